/*
 * Robolectric tests for reading news and earning coins: opening an item from MainActivity's list
 * through a full-screen ad dialog, DetailActivity's reading timer, ad click-throughs that pay task
 * bonuses, the install task and the share buttons. State is seeded in a StoreUserData bound to the
 * application, mostly under keys that end in today's date, and results are read back from that
 * store and from the balance the server keeps for each user. Timed steps are crossed by advancing
 * the main looper with idleFor, so each test idles long enough to pass the delay it checks.
 * Helpers wait on conditions rather than sleeping.
 */
package com.galvabex.news.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvabex.news.app.activity.DetailActivity;
import com.galvabex.news.app.activity.MainActivity;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.StoreUserData;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class NewsTest extends AppRun {
    /**
     * The store is bound to the application, not an activity, so values can be seeded before any
     * activity is built.
     */
    private final StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
    /**
     * Today's date in the yyyy-MM-dd form that the start stores under date, as StartTest checks;
     * the daily counter keys append it.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    private final String impressions = "task_impression" + today;
    /**
     * Set by startMain to the news list that row() reads from.
     */
    private RecyclerView list;

    /** Opens MainActivity, as a reader who used the app earlier today, and waits for its news and settings. */
    private MainActivity startMain() throws Exception {
        // Seeded before the activity starts, so the app finds today's date already stored.
        store.setString("date", today);
        MainActivity activity = openMain();
        list = activity.findViewById(R.id.rec_notification);
        return activity;
    }

    /**
     * Matches the exact Dialog class, so a subclass such as an AlertDialog shown in the meantime
     * does not end the wait.
     */
    private Dialog waitForAd() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.getClass() == Dialog.class && dialog.isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    private void waitForBalance(final String socialId, final int balance) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return server.user(socialId).getInt("balance") == balance;
            }
        });
    }

    /**
     * Builds DetailActivity with the same title and description extras the list sends, taken from
     * the server's news item at that position; no image extra is set.
     */
    private DetailActivity openDetail(int position) throws Exception {
        JSONObject item = server.news().getJSONObject(position);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra(Constant.FULLJOKE, item.getString("description")).putExtra(Constant.NEWSTITLE, item.getString("title"));
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    /** Opens the detail for a signed-in reader with the start's task settings and this impression count. */
    private DetailActivity openDetailSignedIn(String socialId, int impressionCount) throws Exception {
        signIn(RuntimeEnvironment.getApplication(), socialId);
        store.setString("date", today);
        // No MainActivity is opened here, so the two task values it would store from the server
        // settings at the start are copied into the store by hand.
        store.setInt("AD_CLICK", server.settings().getJSONObject("task").getInt("click"));
        store.setInt("AD_BANNER_CLICK", server.settings().getJSONObject("task").getInt("banner_click"));
        store.setInt(impressions, impressionCount);
        return openDetail(0);
    }

    @Test
    public void aTappedRowShowsTheAdThenTheItemsDetail() throws Exception {
        MainActivity activity = startMain();
        // Tapping a row shows the ad dialog, and a toast reports the news count.
        row(list, 1).findViewById(R.id.relItem).performClick();
        Dialog ad = waitForAd();
        assertEquals("Your news count :- 1", ShadowToast.getTextOfLatestToast());
        // The detail intent is read only after the ad is dismissed and the looper drained.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        JSONObject item = server.news().getJSONObject(1);
        assertEquals(item.getString("title"), ((TextView) detail.findViewById(R.id.joke_title)).getText().toString());
        assertEquals(item.getString("description"), ((TextView) detail.findViewById(R.id.joke)).getText().toString());
        final ImageView image = detail.findViewById(R.id.img_news);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The image loads asynchronously; the wait ends once a bitmap 400 pixels wide is
                // set.
                return ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 400;
            }
        });

        // An ad that fails to load (no ad unit id stored) opens the detail at once.
        store.setString("fullScreenAd", "");
        // The read-more link of another row opens its detail as well.
        row(list, 0).findViewById(R.id.tv_readmore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        intent = shadowOf(activity).getNextStartedActivity();
        item = server.news().getJSONObject(0);
        assertEquals(item.getString("description"), intent.getStringExtra(Constant.FULLJOKE));
        assertEquals(item.getString("title"), intent.getStringExtra(Constant.NEWSTITLE));
        // Only the ending is compared, which allows a prefix before the item's image value.
        assertTrue(intent.getStringExtra(Constant.NEWSIMAGE).endsWith(item.getString("image")));
    }

    @Test
    public void theReadingTimerEndsInTheReadNewsBonus() throws Exception {
        // Starts signed in with one impression already counted today.
        DetailActivity detail = openDetailSignedIn("r-1", 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six seconds in, the countdown shows between 1 and 9 seconds left.
        int left = Integer.parseInt(((TextView) detail.findViewById(R.id.txt_time)).getText().toString());
        assertTrue(left > 0 && left < 10);
        // Another six seconds passes the end of the timer, which pays one coin and raises today's
        // impressions from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        waitForBalance("r-1", 1);
        assertEquals(2, store.getInt(impressions));

        // Back within the first second, before the countdown: no count and no bonus.
        openDetail(0).onBackPressed();
        // Twelve seconds is longer than the full run above needed, so a count still at 2 shows
        // that leaving early stopped the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(2, store.getInt(impressions));
    }

    @Test
    public void leavingThroughTheInterstitialEndsInTheTaskBonus() throws Exception {
        MainActivity activity = startMain();
        signIn(activity, "r-2");
        // Five impressions so far today, so reading this item makes 6.
        store.setInt(impressions, 5);
        row(list, 0).findViewById(R.id.relItem).performClick();
        Dialog ad = waitForAd();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        // The dialog's first content child is the ad view. Clicking it leaves through the ad, and
        // after 11 seconds the server pays the 10-coin task bonus.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        waitForBalance("r-2", 10);
        assertEquals(6, store.getInt(impressions));
        // Today's click-task counter and total-task counter each reach 1.
        assertEquals(1, store.getInt("task_clicked" + today));
        assertEquals(1, store.getInt("totaltask" + today));

        // With no click task set, the ad shows and its click-through starts nothing.
        ad.dismiss();
        // With AD_CLICK at 0, the same click adds no task, and totaltask stays at 1.
        store.setInt("AD_CLICK", 0);
        row(list, 1).findViewById(R.id.relItem).performClick();
        ad = waitForAd();
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(1, store.getInt("totaltask" + today));
    }

    @Test
    public void leavingThroughTheDetailBannerEndsInTheCoin() throws Exception {
        // Starts signed in with seven impressions today.
        DetailActivity detail = openDetailSignedIn("r-3", 7);
        ((LinearLayout) detail.findViewById(R.id.adview)).getChildAt(0).performClick();
        // After clicking the banner's first child and waiting 16 seconds, one coin is paid and
        // impressions go from 7 to 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        waitForBalance("r-3", 1);
        assertEquals(8, store.getInt(impressions));

        // With no banner task set, a click-through starts nothing.
        store.setInt("AD_BANNER_CLICK", 0);
        ((LinearLayout) detail.findViewById(R.id.adview)).getChildAt(0).performClick();
        // Idling the same 16 seconds now leaves the count at 8.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertEquals(8, store.getInt(impressions));
    }

    @Test
    public void anInstalledAppEndsTheInstallTaskInTheTaskBonus() throws Exception {
        signIn(RuntimeEnvironment.getApplication(), "r-4");
        store.setString("date", today);
        // Five tasks are already done today, and an undated task_impression key holds 24; the
        // install should make totaltask 6, pay 10 coins and reset that key to 0.
        store.setInt("totaltask" + today, 5);
        store.setInt("task_impression", 24);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The package is installed while the activity is paused; the test expects the resume that
        // follows to detect it.
        main.pause();
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.installed";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        main.resume();
        waitForBalance("r-4", 10);
        assertEquals(6, store.getInt("totaltask" + today));
        assertEquals(0, store.getInt("task_impression"));
    }

    @Test
    public void aCoinWithoutAValidTokenShowsTheServersMessage() throws Exception {
        // Seeds a user id and a token that the server does not accept, without any sign-in.
        store.setString(Constant.USER_ID, "99");
        store.setString("token", "expired");
        store.setInt(impressions, 1);
        openDetail(0);
        // Idling past the reading timer leads to a coin request; the server refuses it, and its
        // message is shown as a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        waitForToast("Please login to earn coins.");
    }

    @Test
    public void theShareButtonsSendTheTextWithTheReferrerLink() throws Exception {
        // signIn returns the user id, and the referrer link must carry it.
        String userId = signIn(RuntimeEnvironment.getApplication(), "r-5");
        MainActivity activity = startMain();
        String link = "https://play.google.com/store/apps/details?id=com.galvabex.news.app&referrer=" + userId;
        String description = server.news().getJSONObject(2).getString("description");
        // All three buttons on a list row, and the same three on the detail, send the same share
        // text.
        for (int id : new int[] {R.id.share, R.id.like, R.id.fav}) {
            row(list, 2).findViewById(id).performClick();
            assertShares(shadowOf(activity).getNextStartedActivity(), description, link);
        }
        Activity detail = openDetail(2);
        for (int id : new int[] {R.id.share, R.id.like, R.id.fav}) {
            detail.findViewById(id).performClick();
            assertShares(shadowOf(detail).getNextStartedActivity(), description, link);
        }
    }

    private static void assertShares(Intent intent, String description, String link) {
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // The text must start with the item's description and end with the click line that carries
        // the referrer link; the full text is the failure message.
        assertTrue(text, text.startsWith(description) && text.endsWith("Click: " + link));
    }
}
