/*
 * Shows one news item passed in through the launching intent and ties reading it to a per-date
 * impression counter kept in StoreUserData. On open, either a one-second delay leads into a
 * ten-second reading countdown whose end rewards a coin, or, when the counter sits on a multiple
 * of the configured ad-click intervals, a message is shown instead. On those impressions, leaving
 * the app through a banner starts a fifteen-second timer that advances the counter and rewards.
 * The share buttons send the text with a store link carrying the user id as referrer.
 */
package com.galvabex.news.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galvabex.news.app.R;
import com.galvabex.news.app.admodule.AddShow;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.ErrorListner;
import com.galvabex.news.app.pojo.NotificationPojo;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.StoreUserData;
import com.galvabex.news.app.util.Util;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {
    TextView txt_time, joke, joketitle;
    LinearLayout adview, adview1;
    ArrayList<NotificationPojo.DataMyNetworkGson> arrayList = new ArrayList<>();
    ImageView img_news, back, fav, like, share;
    int position;
    CountDownTimer countDownTimer;
    Handler handler;
    StoreUserData storeUserData;
    /**
     * Preference key for the impression count; suffixing the stored date gives each date its own
     * counter.
     */
    private String impression_count;
    private String ad_clicked;
    /**
     * Request parameters for the coin call, reused across calls and cleared before each fill.
     */
    private HashMap<String, String> map = new HashMap<>();

    /**
     * Set when the reading countdown ends so the next onBackPressed rewards instead of closing the
     * screen.
     */
    boolean timercompleted = false;
    private int installAppCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        storeUserData = new StoreUserData(DetailActivity.this);

        impression_count = "task_impression" + storeUserData.getString("date");

        ad_clicked = "task_clicked" + storeUserData.getString("date");
        installAppCount = 0;
        txt_time = findViewById(R.id.txt_time);
        joke = findViewById(R.id.joke);
        joketitle = findViewById(R.id.joke_title);
        adview = findViewById(R.id.adview);
        adview1 = findViewById(R.id.adview1);
        back = findViewById(R.id.back);
        fav = findViewById(R.id.fav);
        like = findViewById(R.id.like);
        share = findViewById(R.id.share);
        img_news = findViewById(R.id.img_news);

        // The reading timer only runs when this impression is not due for an ad click
        if (!(storeUserData.getString(Constant.USER_ID).isEmpty())) {
            // With both intervals set, the timer runs only when the count is a multiple of
            // neither; e.g. AD_CLICK 3, AD_BANNER_CLICK 5 and count 7 give remainders 1 and 2, so
            // it starts, while count 15 blocks it. A zero interval skips the modulo, which would
            // divide by zero.
            if (!(storeUserData.getInt("AD_CLICK") == 0) && !(storeUserData.getInt("AD_BANNER_CLICK") == 0)) {
                if (!(storeUserData.getInt(impression_count) % storeUserData.getInt("AD_CLICK") == 0) && !(storeUserData.getInt(impression_count) % storeUserData.getInt("AD_BANNER_CLICK") == 0)) {
                    timer();
                }
            } else {
                timer();
            }
        }

        final String detailJoke = getIntent().getStringExtra(Constant.FULLJOKE);
        final String newsimage = getIntent().getStringExtra(Constant.NEWSIMAGE);
        final String news_title = getIntent().getStringExtra(Constant.NEWSTITLE);
        arrayList = (ArrayList<NotificationPojo.DataMyNetworkGson>) getIntent().getSerializableExtra("jokearray");
        // Defaults to position 0 when the "postion" extra is absent.
        position = getIntent().getIntExtra("postion", 0);
        joke.setText(detailJoke);
        joketitle.setText(news_title);
        // Picasso shows the news drawable until the image loads, then resizes it to 400 by 400.
        Picasso.get().load(newsimage).placeholder(R.drawable.news).resize(400, 400).into(img_news);

        AdView bannerView = Util.getAdview(DetailActivity.this);
        bannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                // Leaving via a banner counts only on a banner-click impression: a nonzero
                // AD_BANNER_CLICK that divides the count. The zero test comes first so the modulo
                // never divides by zero.
                if (!(storeUserData.getInt("AD_BANNER_CLICK") == 0) && storeUserData.getInt(impression_count) % storeUserData.getInt("AD_BANNER_CLICK") == 0) {

                    // ad_left_timer is started through runOnUiThread, so its countdown and Toast
                    // are set off from the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ad_left_timer.start();
                        }
                    });
                }
            }
        });
        adview.addView(bannerView);

        // A second banner with the same leave-app rule, placed in adview1.
        AdView topBannerView = Util.getAdview(DetailActivity.this);
        topBannerView.setAdListener(new AdListener() {
            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                if (!(storeUserData.getInt("AD_BANNER_CLICK") == 0) && storeUserData.getInt(impression_count) % storeUserData.getInt("AD_BANNER_CLICK") == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ad_left_timer.start();
                        }
                    });
                }
            }
        });
        adview1.addView(topBannerView);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Store link with the user id appended as the referrer query parameter; the fav, like and
        // share buttons all send the same text with it.
        String longurl = Uri.parse("https://play.google.com/store/apps/details?id=" + DetailActivity.this.getPackageName()).buildUpon().appendQueryParameter("referrer", storeUserData.getString(Constant.USER_ID)).build().toString();
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, detailJoke + "\n\n\n\nDownload App and get Paytm Cash.\n\nClick: " + longurl);
                startActivity(i);

            }
        });
        like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, detailJoke + "\n\n\n\nDownload App and get Paytm Cash.\n\nClick: " + longurl);
                startActivity(i);
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.putExtra(Intent.EXTRA_TEXT, detailJoke + "\n\n\n\nDownload App and get Paytm Cash.\n\nClick: " + longurl);
                startActivity(i);
            }
        });
        if (!(storeUserData.getString(Constant.USER_ID).isEmpty())) {
            // A count of 0 is a multiple of any interval, so it is excluded; with interval 5 the
            // message shows at counts 5, 10, 15 and so on.
            if (!(storeUserData.getInt("AD_BANNER_CLICK") == 0) && !(storeUserData.getInt(impression_count) == 0)) {
                if ((storeUserData.getInt(impression_count) % storeUserData.getInt("AD_BANNER_CLICK") == 0)) {

                    Toast.makeText(this, storeUserData.getString("AD_CLICK_MSG"), Toast.LENGTH_LONG).show();
                }
            }
        }

    }

    /**
     * Advances the impression count unless it currently sits on an ad-click multiple, so the user
     * keeps landing on that impression until it is served. Counts that are multiples of the banner
     * interval are advanced by ad_left_timer instead. With either interval zero the count always
     * rises by one.
     */
    public void updateAdCounter() {
        if (storeUserData.getInt("AD_CLICK") == 0 || storeUserData.getInt("AD_BANNER_CLICK") == 0) {
            int intimpression = storeUserData.getInt(impression_count);
            intimpression++;
            storeUserData.setInt(impression_count, intimpression);
        } else if (!(storeUserData.getInt(impression_count) % storeUserData.getInt("AD_CLICK") == 0) && !(storeUserData.getInt(impression_count) % storeUserData.getInt("AD_BANNER_CLICK") == 0)) {
            int intimpression = storeUserData.getInt(impression_count);
            intimpression++;
            storeUserData.setInt(impression_count, intimpression);
        }
    }


    /**
     * Waits one second through handler, then counts down ten seconds, writing the remaining
     * seconds into txt_time each tick. handler and countDownTimer stay in fields so onBackPressed
     * can cancel both if the user leaves early.
     */
    private void timer() {


        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                countDownTimer = new CountDownTimer(10 * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        Log.d("Left Time **** : ", "" + millisUntilFinished / 1000);
                        txt_time.setText("" + millisUntilFinished / 1000);

                    }

                    @Override
                    public void onFinish() {
                        // Hides the countdown and flags completion before calling onBackPressed,
                        // which in that state updates the counter and requests the coin but does
                        // not close the screen; a later press closes it.
                        txt_time.setVisibility(View.GONE);
                        timercompleted = true;


                        onBackPressed();


                    }
                }.start();
            }
        }, 1000);

    }


    /**
     * Fifteen-second timer started only after the user leaves through a banner on a banner-click
     * impression; on finish it moves the counter past that multiple and requests the coin.
     */
    private CountDownTimer ad_left_timer = new CountDownTimer(15 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            Log.d("Time **** : ", "" + millisUntilFinished / 1000);
        }

        @Override
        public void onFinish() {
            Toast.makeText(DetailActivity.this, "15 सेकंड पूरा हो गया है", Toast.LENGTH_SHORT).show();

            int intimpression = storeUserData.getInt(impression_count);
            intimpression++;
            storeUserData.setInt(impression_count, intimpression);

            callAddCoinApi();

        }
    };

    /**
     * Requests a one-coin "Read News Bonus" through AddShow with TAG_ADD_COIN. A reply with status
     * "0" shows its msg, an unparsable reply shows a generic failure toast, and onFailed does
     * nothing.
     */
    public void callAddCoinApi() {

        // The map is a field shared across calls, so old entries are cleared first.
        map.clear();
        map.put("title", "Read News Bonus");
        map.put("amount", String.valueOf(1));
        new AddShow().handleCall(this, Constants.TAG_ADD_COIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    if (object.getString("status").equals("0")) {

                        Toast.makeText(DetailActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    Toast.makeText(DetailActivity.this, "Failed to retrieve data.", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {

            }
        });
    }


    @Override
    public void onBackPressed() {
        if (timercompleted) {
            timercompleted = false;
            updateAdCounter();
            callAddCoinApi();
        } else {

            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            super.onBackPressed();
        }
    }
}
