/*
 * Inflates its layout, attaches a vertical list and an ad view, then requests items each time its
 * view is created. The request goes through AddShow.handleCall with an empty parameter map. The
 * callback closes the progress dialog, parses the JSON with Gson and, when the status is "1",
 * appends the items to the list given to the adapter.
 */
package com.galvabex.news.app.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvabex.news.app.R;
import com.galvabex.news.app.adapter.NotificationAdapter;
import com.galvabex.news.app.admodule.AddShow;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.ErrorListner;
import com.galvabex.news.app.databinding.FragmentMorningJokeBinding;
import com.galvabex.news.app.pojo.NotificationPojo;
import com.galvabex.news.app.util.StoreUserData;
import com.galvabex.news.app.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows the list returned by request {@link Constants#TAG_GET_NEWS} in a vertical RecyclerView,
 * with a banner ad below.
 */
public class MorningJokeFragment extends Fragment {

    FragmentMorningJokeBinding binding;
    Context context;
    ProgressDialog dialog;
    StoreUserData storeUserData;
    NotificationAdapter notificationAdapter;
    /**
     * Passed to the adapter in initView and filled by the request callback.
     */
    ArrayList<NotificationPojo.DataMyNetworkGson> arrayList = new ArrayList<>();
    /**
     * Stays empty; it is sent as the request parameters.
     */
    HashMap<String, String> map = new HashMap<>();
    Gson gson = new Gson();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the returned root is attached by the fragment manager.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_morning_joke, container, false);
        context = getActivity();
        storeUserData=new StoreUserData(context);

        initView();

        return binding.getRoot();
    }

    private void initView() {

        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");

        // Built with arrayList, so the addAll in the callback followed by notifyDataSetChanged is
        // what makes rows appear.
        notificationAdapter = new NotificationAdapter(context, arrayList);
        binding.recNotification.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        binding.recNotification.setAdapter(notificationAdapter);

        binding.adView.addView(Util.getAdview(getActivity()));
        callJokeApi();

    }

    private void callJokeApi() {
        dialog.show();
        // Cleared before each request, so a reload does not append duplicates.
        arrayList.clear();
        new AddShow().handleCall(context, Constants.TAG_GET_NEWS, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
                NotificationPojo notificationPojo = gson.fromJson(response, NotificationPojo.class);

                // A status other than "1" leaves the list empty after the clear above.
                if (notificationPojo.getStatus().equals("1")) {
                    arrayList.addAll(notificationPojo.getData());
                    notificationAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure only the dialog is closed, and the list stays empty.
                if (dialog != null && dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
    }

}
