/*
 * Stand-in for Google's AdMob SDK: the banner is a plain box with the word "Ad"; a tap on it
 * leaves the app, as an ad's click-through does, and reports onAdLeftApplication.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends TextView {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.rgb(255, 213, 79));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (adListener != null) {
                    adListener.onAdLeftApplication();
                }
            }
        });
    }

    public void setAdSize(AdSize adSize) {
        // Sets LinearLayout params, e.g. 50 dp at density 2 gives 100 px; AdMob's setAdSize sets
        // no layout params and throws when called twice.
        int height = (int) (adSize.heightDp * getResources().getDisplayMetrics().density);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
    }

    public void setAdUnitId(String adUnitId) {
        // The box is the same for every ad unit.
    }

    public void loadAd(AdRequest adRequest) {
        // The box is the ad: there is nothing to fetch.
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
