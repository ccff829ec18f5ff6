/*
 * Broadcast receiver that takes the "referrer" extra and keeps it in the static referrer field. It
 * stores the extra under REFERRAL_CODE only when present, so an absent extra leaves any earlier
 * stored code intact.
 */
package com.galvabex.news.app.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
    public static String referrer;
    @Override
    public void onReceive(Context context, Intent intent) {

        referrer=intent.getStringExtra("referrer");
        StoreUserData userData=new StoreUserData(context);
        Log.e("aaa *** ","ReferralCodeDetailes : "+referrer);
        if (referrer!=null) {
            userData.setString(Constant.REFERRAL_CODE,referrer);
        }
    }

}
