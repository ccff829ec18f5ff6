/*
 * Base class for the app's Robolectric tests. Each test gets a fresh NewsServer before it runs,
 * and the server is stopped after it. The static helpers run the main looper until a condition
 * holds: openMain, row and waitForToast are built on waitFor. signIn performs the login request
 * directly rather than through the screen.
 */
package com.galvabex.news.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvabex.news.app.activity.MainActivity;
import com.galvabex.news.app.admodule.AddShow;
import com.galvabex.news.app.admodule.Constants;
import com.galvabex.news.app.admodule.ErrorListner;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.StoreUserData;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.NewsServer;

/**
 * The host's part for every run: the server stand-in on loopback and Picasso's provider, which
 * Robolectric does not create from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppRun {
    protected NewsServer server;

    @Before
    public void startServer() throws Exception {
        server = NewsServer.start();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper, 10 ms of its clock at a time, until done or 10 s of real time. */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        // Two clocks are advanced. idleFor moves the looper's clock so that posted and delayed
        // tasks run, and the sleep gives threads outside the looper, such as network callbacks,
        // real time to post their results.
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // The condition is checked once more after the loop, so one that became true at the
        // deadline still passes.
        assertTrue("timed out", done.call());
    }

    /** Opens MainActivity and waits for its news list and for the date, ad ids and settings it stores. */
    public static MainActivity openMain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rec_notification);
        final StoreUserData store = new StoreUserData(activity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // getInt gives 0 for an unset key and getString gives "", so these checks wait for
                // each value to be written, not for a particular value.
                return list.getAdapter().getItemCount() > 0 && store.getInt("AD_BANNER_CLICK") != 0
                        && !store.getString("fullScreenAd").isEmpty() && !store.getString("date").isEmpty();
            }
        });
        return activity;
    }

    /** Waits for a toast with this text. */
    public static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A list row, scrolled into view. */
    public static View row(final RecyclerView list, final int position) throws Exception {
        // Scrolling only asks for a layout. The holder exists only after the looper has run that
        // layout pass, hence the wait.
        list.scrollToPosition(position);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.findViewHolderForAdapterPosition(position) != null;
            }
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of one view in a list row. */
    public static String rowText(RecyclerView list, int position, int viewId) throws Exception {
        // The view with viewId must be a TextView, or the cast throws.
        return ((TextView) row(list, position).findViewById(viewId)).getText().toString();
    }

    /**
     * Signs a user in as MainActivity's login does: the login request (Constants.TAG_LOGIN), whose
     * token AddShow stores, then the user id and login state. Gives the user id.
     */
    public static String signIn(final Context context, String socialId) throws Exception {
        // For socialId "7", the name sent is "Reader 7", and the email is built from the same id.
        HashMap<String, String> map = new HashMap<>();
        map.put("name", "Reader " + socialId);
        map.put("email", socialId + "@example.com");
        map.put("social_id", socialId);
        map.put("type", "g");
        // A one-element array, because the anonymous listener can only write through a final
        // reference.
        final String[] answer = new String[1];
        new AddShow().handleCall(context, Constants.TAG_LOGIN, map, new ErrorListner() {
            @Override
            public void onLoaded(String response) {
                answer[0] = response;
            }

            @Override
            public void onFailed(String error) {
                // An error also ends the wait, and the JSON parse below then runs on the error
                // text.
                answer[0] = error;
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return answer[0] != null;
            }
        });
        // The answer must be a JSON object whose data object holds user_id, or a JSONException is
        // thrown.
        String userId = new JSONObject(answer[0]).getJSONObject("data").getString("user_id");
        StoreUserData store = new StoreUserData(context);
        store.setString(Constant.USER_ID, userId);
        // Both values are written so that the app's screens see a signed-in user with this id.
        store.setBoolean(Constant.isLogin, true);
        return userId;
    }
}
