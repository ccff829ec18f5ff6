/*
 * Robolectric tests for MainActivity's navigation drawer and Google sign-in. Each test builds the
 * activity with open(), drives the drawer through openDrawer and tapRow, and finishes a sign-in by
 * answering the activity-for-result the login button started, with an account chosen by the test.
 * Outcomes are read from StoreUserData, from the drawer's row labels and from the server object,
 * including the parameters of its last recorded call. tapRow depends on openDrawer to turn a row
 * label into a child index. The last test calls GoogleUtils directly to check how cancelled and
 * failed results reach its listener.
 */
package com.galvabex.news.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galvabex.news.app.activity.InviteActivity;
import com.galvabex.news.app.activity.MainActivity;
import com.galvabex.news.app.activity.RecordActivity;
import com.galvabex.news.app.util.Constant;
import com.galvabex.news.app.util.GoogleUtils;
import com.galvabex.news.app.util.StoreUserData;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class LoginDrawerTest extends AppRun {
    /**
     * Both fields are set by open(); every test must call open() first, because the helpers read
     * them without a null check.
     */
    private MainActivity activity;
    private StoreUserData store;

    /**
     * setup() runs the full create, start and resume lifecycle, so the drawer and its views exist
     * before any helper looks them up.
     */
    private void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        store = new StoreUserData(activity);
    }

    /** Opens the drawer with the menu button and gives the names of its rows. */
    private List<String> openDrawer() throws Exception {
        final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        final RecyclerView rows = activity.findViewById(R.id.drawer_recycler);
        // Closing without animation and clearing the adapter first means the wait below can pass
        // only after the menu click has reopened the drawer and bound its rows again, never on a
        // list left over from an earlier call.
        drawer.closeDrawer(GravityCompat.START, false);
        rows.setAdapter(null);
        activity.findViewById(R.id.menu).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // computeScroll moves the drawer's settle animation forward on each poll.
                drawer.computeScroll();
                // The drawer is ready once every adapter item has a child view, so the loop reads
                // all rows; for example, a logged-out drawer gives two children for two items.
                return rows.getAdapter() != null && rows.getChildCount() == rows.getAdapter().getItemCount();
            }
        });
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Labels are collected in child order, which tapRow then uses as child indexes.
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.txt_name)).getText().toString());
        }
        return names;
    }

    /**
     * Reopens the drawer to map a label to its index, clicks that row and waits for the drawer to
     * close. A label that is not shown gives index -1, getChildAt(-1) returns null, and the click
     * then fails with a NullPointerException.
     */
    private void tapRow(String name) throws Exception {
        RecyclerView rows = activity.findViewById(R.id.drawer_recycler);
        rows.getChildAt(openDrawer().indexOf(name)).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
                drawer.computeScroll();
                // The wait ends only if tapping the row closed the drawer, which also leaves the
                // drawer shut for the next openDrawer.
                return !drawer.isDrawerOpen(GravityCompat.START);
            }
        });
    }

    /** Taps the Google button and answers the sign-in screen with the given result. */
    private void signIn(int resultCode, Intent result) throws Exception {
        openDrawer();
        activity.findViewById(R.id.login_btn).performClick();
        // The button must start an activity for result with request code 9001, the same code the
        // last test passes straight to GoogleUtils.onActivityResult.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(9001, request.requestCode);
        // Hands the result back to the activity as if the sign-in screen had returned it.
        shadowOf(activity).receiveResult(request.intent, resultCode, result);
    }

    /**
     * Puts the account under EXTRA_ACCOUNT; an empty email is passed on unchanged so the refusal
     * test can reach the server with it.
     */
    private Intent chosen(String id, String name, String email) {
        return new Intent().putExtra(GoogleSignInApi.EXTRA_ACCOUNT, new GoogleSignInAccount(id, name, email));
    }

    @Test
    public void googleLoginStoresTheUserAndTheDrawerShowsTheLoggedInRows() throws Exception {
        open();
        // A logged-out drawer has only two rows, and the login button is visible.
        assertEquals(Arrays.asList("Home", "Rate Us"), openDrawer());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.login_btn).getVisibility());

        signIn(Activity.RESULT_OK, chosen("g-1", "Asha", "asha@example.com"));
        waitForToast("Login Successfully");
        assertTrue(store.getBoolean(Constant.isLogin));
        assertEquals("Asha", store.getString(Constant.NAME));
        assertEquals("asha@example.com", store.getString(Constant.EMAIL));
        assertEquals("g-1", store.getString(Constant.SOCIAL_ID));
        // The flag is 1 on the first sign-in of this social id and 0 once the server already knows
        // it, as the second sign-in below shows.
        assertEquals("1", store.getString(Constant.is_signup));
        String userId = store.getString(Constant.USER_ID);
        // The stored user id must be the id the server recorded for this social id.
        assertEquals(server.user("g-1").getString("user_id"), userId);
        assertFalse(store.getString("token").isEmpty());

        // Once logged in, the drawer has five rows, shows the user's name and hides the login
        // button.
        assertEquals(Arrays.asList("Home", "Wallet", "Invite", "Rate Us", "Logout"), openDrawer());
        assertEquals("Asha", ((TextView) activity.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.login_btn).getVisibility());

        // After a logout, the next sign-in of the same account finds the same user.
        tapRow("Logout");
        // Clearing earlier toasts stops the wait below from passing on the first sign-in's toast.
        ShadowToast.reset();
        signIn(Activity.RESULT_OK, chosen("g-1", "Asha", "asha@example.com"));
        waitForToast("Login Successfully");
        assertEquals(userId, store.getString(Constant.USER_ID));
        assertEquals("0", store.getString(Constant.is_signup));
    }

    @Test
    public void drawerRowsOpenTheirScreensAndLogoutEndsTheLogin() throws Exception {
        open();
        // The logged-in values are written after open(), yet the first tapRow already finds
        // Wallet, so the rows follow the store as it is when the drawer opens.
        store.setBoolean(Constant.isLogin, true);
        store.setString(Constant.USER_ID, "7");
        store.setString(Constant.NAME, "Ravi");
        store.setString(Constant.EMAIL, "ravi@example.com");
        store.setString("token", "t");

        tapRow("Home");
        // Home starts no activity; it only closes the drawer.
        assertNull(shadowOf(activity).getNextStartedActivity());
        tapRow("Wallet");
        assertEquals(RecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapRow("Invite");
        assertEquals(InviteActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tapRow("Rate Us");
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate Us opens this package's store page through a market URI.
        assertEquals(Uri.parse("market://details?id=com.galvabex.news.app"), rate.getData());

        tapRow("Logout");
        // Logout resets each seeded value to false or to an empty string, and the drawer goes back
        // to two rows.
        assertFalse(store.getBoolean(Constant.isLogin));
        assertEquals("", store.getString(Constant.USER_ID));
        assertEquals("", store.getString(Constant.NAME));
        assertEquals("", store.getString(Constant.EMAIL));
        assertEquals("", store.getString("token"));
        assertEquals(Arrays.asList("Home", "Rate Us"), openDrawer());
    }

    @Test
    public void theInstallReferrerReachesTheLoginRequest() throws Exception {
        // The referrer broadcast is sent and the looper drained before any activity is built, so
        // the referrer has to be kept from the broadcast until the login request.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "15"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        open();
        signIn(Activity.RESULT_OK, chosen("g-2", "Meera", "meera@example.com"));
        waitForToast("Login Successfully");
        // The last recorded call is the login request: its code parameter carries the referrer,
        // and its type is g.
        Map<String, String> login = server.calls.get(server.calls.size() - 1);
        assertEquals("15", login.get("code"));
        assertEquals("g", login.get("type"));
        // The server also stores the referrer against the new user.
        assertEquals("15", server.user("g-2").getString("referred_by"));
    }

    @Test
    public void aRefusedLoginShowsTheServersMessage() throws Exception {
        open();
        // An account with an empty email is refused by the server, and the toast shows the
        // server's message text.
        signIn(Activity.RESULT_OK, chosen("g-3", "No Mail", ""));
        waitForToast("Email and social id are required.");
        assertFalse(store.getBoolean(Constant.isLogin));
        // No user is created for the refused social id, so server.user gives null.
        assertNull(server.user("g-3"));
    }

    @Test
    public void aCancelledOrUnreachableSignInReachesItsCallback() {
        open();
        final List<String> seen = new ArrayList<>();
        GoogleUtils googleUtils = new GoogleUtils(activity);
        googleUtils.setGoogleListener(new GoogleUtils.GoogleListener() {
            @Override
            public void onConnectionFailed(int errorCode, String errorMessage) {
                seen.add("connection " + errorCode);
            }

            @Override
            public void onLoginSuccess(GoogleSignInAccount acct) {
                seen.add("login " + acct.getId());
            }

            @Override
            public void onFailed(Status status) {
                seen.add("failed " + status.getStatusCode());
            }
        });
        // A cancel with no data intent reaches onFailed with SIGN_IN_CANCELLED, while one carrying
        // a NETWORK_ERROR status reaches onConnectionFailed; seen keeps the call order, so one
        // assertion checks both routes.
        googleUtils.onActivityResult(9001, Activity.RESULT_CANCELED, null);
        googleUtils.onActivityResult(9001, Activity.RESULT_CANCELED,
                new Intent().putExtra(GoogleSignInApi.EXTRA_STATUS, new Status(CommonStatusCodes.NETWORK_ERROR, "offline")));
        assertEquals(Arrays.asList("failed " + GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "connection " + CommonStatusCodes.NETWORK_ERROR), seen);
    }
}
