/*
 * Runs the home screen: a tab pager with one page, a navigation drawer whose items depend on the
 * stored login flag, and Google sign-in that posts the account to a login endpoint. On create it
 * starts three requests through AddShow.handleCall (date, ad ids, settings), and their callbacks
 * save the results in StoreUserData, which the drawer and the task checks read back. Sign-in is a
 * chain: loginBtn calls googleUtils.signIn, onActivityResult hands RC_SIGN_IN results to
 * googleUtils, its listener calls callLoginApi, and that saves the user fields and sets isLogin
 * for the next drawer open. A task counter under "task_impression" goes up when a
 * Constant.TASK_CALL_FLAG result returns OK, and onResume checks it with a per-date task total and
 * the installed app count to grant a coin bonus.
 */
package com.galvabex.news.app.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.galvabex.news.app.R;
import com.galvabex.news.app.adapter.DrawerRecyclerAdapter;
import com.galvabex.news.app.adapter.ViewPagerAdapter;
import com.galvabex.news.app.admodule.AddShow;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.ErrorListner;
import com.galvabex.news.app.databinding.ActivityMainBinding;
import com.galvabex.news.app.fragment.MorningJokeFragment;
import com.galvabex.news.app.pojo.DrawerListPojo;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.GoogleUtils;
import com.galvabex.news.app.util.StoreUserData;
import com.galvabex.news.app.util.Util;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    ActivityMainBinding binding;
    Context context;
    GoogleUtils googleUtils;
    /**
     * dialog is shared by getDate, callLoginApi, callAddCoinApi and the Google listener callbacks,
     * which show and dismiss it in turn.
     */
    ProgressDialog dialog, progressDialog;
    DrawerRecyclerAdapter adapter;
    /**
     * Backing list for the drawer adapter; initDrawerItem clears and refills it on every drawer
     * open.
     */
    ArrayList<DrawerListPojo> arrayList = new ArrayList<DrawerListPojo>();
    /**
     * Request body reused by both the login call and the coin call; callAddCoinApi clears it
     * first, so login fields left in it are not sent with the coin request.
     */
    HashMap<String, String> map = new HashMap<String, String>();
    private StoreUserData storeUserData;
    /**
     * Installed app count from Util.getInstalledAppCount, taken in onCreate and refreshed only
     * when onResume grants the bonus; onResume compares the live count against it.
     */
    private int installAppCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        googleUtils = new GoogleUtils(this);

        // dialog must exist before getDate runs below, because getDate shows it at once.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Please Wait...");


        context = this;
        storeUserData = new StoreUserData(context);

        // The three requests start only after dialog and storeUserData exist, since getDate shows
        // dialog and every callback writes into storeUserData.
        getDate();
        getAds();
        getSetting();
        // Baseline that onResume uses to detect exactly one new install.
        installAppCount = Util.getInstalledAppCount(this);

        binding.menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        // Shows the name and email saved by an earlier login; initDrawerItem refreshes them on
        // each drawer open.
        binding.userName.setText(storeUserData.getString(Constant.NAME));
        binding.userEmail.setText(storeUserData.getString(Constant.EMAIL));


        binding.loginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sign-in result comes back through onActivityResult, which hands it to
                // googleUtils, and googleUtils then calls the listener set below.
                googleUtils.signIn();
                binding.drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String errorMessage) {
                dialog.dismiss();
                Log.d("googleutils", "onConnectionFailed : " + errorCode + " : " + errorMessage);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount acct) {
                // Builds the login body from the Google account, the fixed type "g" and any stored
                // referral code, sends it, then signs out of the Google session. Any exception
                // while reading the account or sending is caught and only dismisses dialog.
                try {
                        map.put("name", acct.getDisplayName());
                        map.put("email", acct.getEmail());
                        map.put("social_id", acct.getId());
                        map.put("type", "g");
                        map.put("code", storeUserData.getString(Constant.REFERRAL_CODE));
                        callLoginApi(map);
                        googleUtils.signOut();
                        Log.d("googleutils", "onLoginSuccess : " + acct.getId() + " : " + acct.getDisplayName());
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                }
            }


            @Override
            public void onFailed(Status status) {
                // A failed sign-in only dismisses dialog and logs the status; the drawer and the
                // stored login state stay unchanged.
                dialog.dismiss();
                Log.d("googleutils", "onFailed : " + status.getStatusCode() + " : " + status.getStatusMessage());
            }
        });

        binding.drawerRecycler.setLayoutManager(new LinearLayoutManager(this));


        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);

        // The pager gets its adapter before the tabs are attached, so setupWithViewPager can make
        // one tab per page; the offscreen limit is then set to the tab count, which keeps every
        // page alive (one page here).
        setupViewPager();
        binding.tablayout.setupWithViewPager(binding.pager);
        binding.pager.setOffscreenPageLimit(binding.tablayout.getTabCount());

        binding.drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Rebuilding on each open lets the drawer reflect a login that finished while it
                // was closed.
                initDrawerItem();
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Runs last because it walks the tab views that setupWithViewPager created.
        setCustomFont();

    }

    /**
     * Walks tablayout's first child (the strip of tab views) and each tab's children, and sets the
     * Netbold font from assets on every TextView it finds. It expects child 0 and each tab to be
     * ViewGroups, since both casts are unchecked.
     */
    public void setCustomFont() {
        ViewGroup vg = (ViewGroup) binding.tablayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        int tabChildCount;
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            tabChildCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild)
                            .setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Netbold.otf"));
                }
            }
        }
    }

    /**
     * Registers the single MorningJokeFragment page; its title "Love Shayari" becomes the tab
     * label once tablayout is bound.
     */
    private void setupViewPager() {
        final ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new MorningJokeFragment(), "Love Shayari");

        binding.pager.setAdapter(adapter);
    }

    //initializ item in Navigation drawer
    public void initDrawerItem() {
        DrawerListPojo home = new DrawerListPojo("Home", R.drawable.home);
        DrawerListPojo wallet = new DrawerListPojo("Wallet", R.drawable.wallet);
        DrawerListPojo invite = new DrawerListPojo("Invite", R.drawable.invitation);
        DrawerListPojo rateus = new DrawerListPojo("Rate Us", R.drawable.star);
        DrawerListPojo logout = new DrawerListPojo("Logout", R.drawable.logout);

        if (storeUserData.getBoolean(Constant.isLogin) == true) {
            binding.loginBtn.setVisibility(View.GONE);
            binding.txtGoogle.setVisibility(View.GONE);

            binding.userName.setVisibility(View.VISIBLE);
            binding.userEmail.setVisibility(View.VISIBLE);
            // Clearing first stops repeated drawer opens from appending duplicate items.
            arrayList.clear();
            arrayList.add(home);
            arrayList.add(wallet);
            arrayList.add(invite);
            arrayList.add(rateus);
            arrayList.add(logout);

            binding.userName.setText(storeUserData.getString(Constant.NAME));
            binding.userEmail.setText(storeUserData.getString(Constant.EMAIL));
        } else {
            binding.loginBtn.setVisibility(View.VISIBLE);
            binding.txtGoogle.setVisibility(View.VISIBLE);


            binding.userName.setVisibility(View.GONE);
            binding.userEmail.setVisibility(View.GONE);
            arrayList.clear();
            arrayList.add(home);
            arrayList.add(rateus);
        }
        adapter = new DrawerRecyclerAdapter(MainActivity.this, arrayList, binding.drawerLayout);
        binding.drawerRecycler.setAdapter(adapter);
    }


    /**
     * Shows dialog unless it is already showing, posts the map to the login endpoint, and on a
     * reply saves user_id, name, email, social_id, is_signup, the token and isLogin=true in that
     * order. If a key is missing, JSONException stops the writes at that point, before isLogin is
     * set: with no is_signup, for example, the user id, name, email and social id are saved but
     * the user stays logged out.
     */
    private void callLoginApi(HashMap<String, String> map) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        new AddShow().handleCall(MainActivity.this, Constants.TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    String token = data.getString("token");

                    storeUserData.setString(Constant.USER_ID, data.getString("user_id"));
                    storeUserData.setString(Constant.NAME, data.getString("name"));
                    storeUserData.setString(Constant.EMAIL, data.getString("email"));
                    storeUserData.setString(Constant.SOCIAL_ID, data.getString("social_id"));
                    storeUserData.setString(Constant.is_signup, data.getString("is_signup"));
                    new StoreUserData(MainActivity.this).setString("token", token);
                    storeUserData.setBoolean(Constant.isLogin, true);
                    Toast.makeText(context, "Login Successfully", Toast.LENGTH_SHORT).show();


                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(context, response, Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GoogleUtils.RC_SIGN_IN) {
            googleUtils.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == Constant.TASK_CALL_FLAG) {
            if (resultCode == RESULT_OK) {
                updateAdCounter();
            }
        }

    }

    /**
     * Fetches ad unit ids and, only when status is "1", stores the banner, fullscreen and video
     * ids with every backslash removed, so an escaped a\/b is saved as a/b. The fullscreen id goes
     * under the literal key "fullScreenAd" while the other two use Constant keys. Failures and
     * unparsable replies are ignored.
     */
    private void getAds() {
        HashMap hashMap = new HashMap();
        new AddShow().handleCall(this, Constants.TAG_ADS, hashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        String banner = jsonObject1.getString("banner").replace("\\", "");
                        String full = jsonObject1.getString("fullscreen").replace("\\", "");
                        String video = jsonObject1.getString("video").replace("\\", "");

                        storeUserData.setString(Constant.BANNER_AD, banner);
                        storeUserData.setString("fullScreenAd", full);
                        storeUserData.setString(Constant.VIDEO_AD, video);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String response) {

            }
        });
    }

    /**
     * On status "1" it stores a second set of ad ids under the AD_* keys, the task counts imp,
     * click, web_click and banner_click as ints, and three message texts, then reads the update
     * block and the installed versionCode; any other status shows the server msg. A missing key
     * throws JSONException at that point, so values stored before it stay saved and the rest are
     * skipped.
     */
    private void getSetting() {
        HashMap hashMap = new HashMap();
        new AddShow().handleCall(this, Constants.TAG_GET_SETTING, hashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                Log.d("Setting", "onLoaded: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("1")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        JSONObject ads_id = jsonObject1.getJSONObject("ads_id");
                        storeUserData.setString("AD_BANNER", ads_id.getString("banner").replace("\\", ""));
                        storeUserData.setString("AD_INTERSTITIAL", ads_id.getString("fullscreen").replace("\\", ""));
                        storeUserData.setString("AD_REWARD_VIDEO", ads_id.getString("video").replace("\\", ""));

                        JSONObject obj = jsonObject1.getJSONObject("task");
                        storeUserData.setInt("AD_IMP", obj.getInt("imp"));
                        storeUserData.setInt("AD_CLICK", obj.getInt("click"));
                        storeUserData.setInt("AD_WEB_CLICK", obj.getInt("web_click"));
                        storeUserData.setInt("AD_BANNER_CLICK", obj.getInt("banner_click"));

                        storeUserData.setString("AD_CLICK_MSG", jsonObject1.getString("click_msg"));
                        storeUserData.setString("AD_INSTALL_MSG", jsonObject1.getString("install_msg"));
                        storeUserData.setString("HOW_IT_WORK", jsonObject1.getString("how_it_work"));

                        JSONObject object = jsonObject1.getJSONObject("update");
                        int latest_version = object.getInt("version");
                        String message = object.getString("message");
                        String skip = object.getString("skip");
                        String link = object.getString("link");

                        PackageInfo pInfo = null;
                        try {
                            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        int current_version = pInfo.versionCode;

                    } else {
                        Toast.makeText(MainActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailed(String response) {

            }
        });
    }

    /**
     * Shows dialog, then stores the raw response both under "date" and in Constant.DATE; the
     * stored date is part of the per-day task key that onResume reads.
     */
    private void getDate() {
        dialog.show();
        HashMap hashMap = new HashMap();
        new AddShow().handleCall(this, Constants.TAG_DATE, hashMap, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                dialog.dismiss();
                storeUserData.setString("date", response);
                Constant.DATE = response;

            }


            @Override
            public void onFailed(String response) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, response, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        int imp = storeUserData.getInt("task_impression");
        if (storeUserData.getInt("totaltask" + storeUserData.getString("date")) == 5) {
            if (imp == 24) {
                if (installAppCount + 1 == Util.getInstalledAppCount(this)) {
                    installAppCount = Util.getInstalledAppCount(this);
                    //add coin logic
                    callAddCoinApi();
                    updateAdCounter();
                    int i = storeUserData.getInt("task_clicked");
                    i = i + 1;
                    storeUserData.setInt("task_clicked", i);
                    int totaltask = storeUserData.getInt("totaltask" + storeUserData.getString("date"));
                    totaltask += 1;
                    storeUserData.setInt("totaltask" + storeUserData.getString("date"), totaltask);
                    storeUserData.setInt("task_impression", 0);
                }
            }
        }
    }

    /**
     * Adds one to task_impression up to a cap of 25: 24 becomes 25, and 25 stays 25.
     */
    public void updateAdCounter() {
        int imp = storeUserData.getInt("task_impression");
        int maxImpression = 25;
        if (imp < maxImpression) {
            imp += 1;
            storeUserData.setInt("task_impression", imp);
        }
    }

    /**
     * Sends a fixed 10-coin "Task Bonus" using the shared map, cleared first. Only a status "0"
     * reply is reported, with the server's msg, so a success gives no message.
     */
    public void callAddCoinApi() {
        dialog.show();
        map.clear();
        map.put("title", "Task Bonus");
        map.put("amount", String.valueOf(10));
        new AddShow().handleCall(MainActivity.this, Constants.TAG_ADD_COIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                dialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getString("status").equals("0")) {
                        Toast.makeText(MainActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    Toast.makeText(MainActivity.this, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailed(String response) {
                dialog.dismiss();
                Toast.makeText(MainActivity.this, response, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
