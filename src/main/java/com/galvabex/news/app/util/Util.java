/*
 * Static helpers for ads and for counting apps on the device. getAdview builds a smart banner
 * whose unit id comes from StoreUserData under BANNER_AD, then starts loading it with the plain
 * request from getAdRequest.
 */
package com.galvabex.news.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class Util {

    public static AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    // check number of installed non system application from device
    public static int getInstalledAppCount(Context context) {
        int count = 0;
        final PackageManager pm = context.getPackageManager();
        // Flag 0 asks for basic info only. An app counts when FLAG_SYSTEM is clear, so 40 packages
        // with 28 system ones gives 12.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        for (ApplicationInfo packageInfo : packages) {
            if ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                count++;
            }
        }
        return count;
    }

    public static AdView getAdview(Context mContext){
        AdView mAdView = new AdView(mContext);
        StoreUserData userData = new StoreUserData(mContext);
        mAdView.setAdSize(AdSize.SMART_BANNER);
        mAdView.setAdUnitId(userData.getString(Constant.BANNER_AD));
        // Loading starts here, before the caller attaches the view to a layout.
        mAdView.loadAd(getAdRequest());

        return mAdView;
    }
}
