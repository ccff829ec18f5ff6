/*
 * Shows the user's balance, with a card that opens RedeemActivity, a back button and a banner ad.
 * initView first shows the balance cached under "current_balance", then callBalanceApi asks the
 * server and overwrites both the text and the cache. The screen therefore shows the last known
 * value until the reply arrives, or for good if the request fails.
 */
package com.galvabex.news.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.galvabex.news.app.R;
import com.galvabex.news.app.admodule.AddShow;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.ErrorListner;
import com.galvabex.news.app.databinding.ActivityRecordBinding;
import com.galvabex.news.app.util.StoreUserData;
import com.galvabex.news.app.util.Util;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordActivity extends AppCompatActivity {
    ActivityRecordBinding transactionBinding;
    Context context;
    ProgressDialog dialog;
    StoreUserData storeUserData;
    private final String[] mTitles = {"Transaction", "Redeem"};
    HashMap<String, String> map = new HashMap<String, String>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    int page = 0;
    private boolean isDataAvilable = true;
    boolean onLoadCalled = false;
    Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transactionBinding = DataBindingUtil.setContentView(this, R.layout.activity_record);
        context = this;
        initView();
    }

    private void initView() {
        storeUserData = new StoreUserData(context);
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please Wait...");

        transactionBinding.txtBalance.setText(storeUserData.getString("current_balance"));
        // Empties mFragments before the rest of the setup so the list starts out empty.
        mFragments.clear();

        callBalanceApi();

        transactionBinding.cardviewRedeemHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        transactionBinding.cardViewRedeemNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, RedeemActivity.class));
            }
        });
        // Inserts the ad view built by Util.getAdview into the layout's adView container.
        transactionBinding.adView.addView(Util.getAdview(context));

        transactionBinding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * On status "1", a balance equal to the text "null" is shown and cached as "0", and any other
     * string is shown and cached as it is. Other statuses show the server's msg, an unparsable
     * reply shows a fixed error, and onFailed does nothing, which leaves the cached value on
     * screen.
     */
    private void callBalanceApi() {
        new AddShow().handleCall(context, Constants.TAG_BALANCE, new HashMap(), new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String balance = data.getString("balance");
                        if (!balance.equals("null") && balance != null) {
                            transactionBinding.txtBalance.setText(balance + "");
                            storeUserData.setString("current_balance", balance + "");
                        } else {
                            transactionBinding.txtBalance.setText("0");
                            storeUserData.setString("current_balance", "0");
                        }
                    } else {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String response) {

            }
        });
    }
}
