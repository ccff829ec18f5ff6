/*
 * Checks what MainActivity's start does against the server. The list must show every news title in
 * order, and the store must get today's date, the full-screen ad id and both task values. With the
 * server stopped, the start must show the error toast and leave no dialog showing.
 */
package com.galvabex.news.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.galvabex.news.app.activity.MainActivity;
import com.galvabex.news.app.util.StoreUserData;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class StartTest extends AppRun {

    @Test
    public void startShowsTheNewsAndStoresDateAdsAndSettings() throws Exception {
        MainActivity activity = openMain();
        RecyclerView list = activity.findViewById(R.id.rec_notification);
        StoreUserData store = new StoreUserData(activity);
        // The count is checked first, so the loop below covers the whole list.
        assertEquals(server.news().length(), list.getAdapter().getItemCount());
        for (int i = 0; i < server.news().length(); i++) {
            assertEquals(server.news().getJSONObject(i).getString("title"), rowText(list, i, R.id.tv_text));
        }
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), store.getString("date"));
        JSONObject settings = server.settings();
        assertEquals(settings.getJSONObject("ads_id").getString("fullscreen"), store.getString("AD_INTERSTITIAL"));
        assertEquals(settings.getJSONObject("task").getInt("click"), store.getInt("AD_CLICK"));
        assertEquals(settings.getJSONObject("task").getInt("banner_click"), store.getInt("AD_BANNER_CLICK"));
    }

    @Test
    public void aStartWithoutTheServerEndsItsWaitWithTheError() throws Exception {
        server.stop();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The toast text is matched exactly as the app spells it, trailing space included.
        waitForToast("Error While Rtriving ");
        // Every dialog shown during the start must be closed once the failure arrives.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
