/*
 * Wraps a GoogleSignInClient for one activity. The constructor builds the client with the default
 * options, and signIn starts the chooser under RC_SIGN_IN. The host activity must pass its own
 * onActivityResult calls on to this class, which sorts the result into one of three listener
 * callbacks.
 */
package com.galvabex.news.app.util;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Google sign-in for an activity: signIn opens the account chooser, and the activity hands its
 * result to onActivityResult, which tells the listener.
 */
public class GoogleUtils {
    /**
     * The host activity must not use this code for other requests. Results with any other code are
     * ignored.
     */
    public static final int RC_SIGN_IN = 9001;
    private Activity activity;
    private GoogleSignInClient googleSignInClient;
    private GoogleListener googleListener;

    public interface GoogleListener {
        void onConnectionFailed(int errorCode, String errorMessage);

        void onLoginSuccess(GoogleSignInAccount acct);

        void onFailed(Status status);
    }

    public GoogleUtils(Activity activity) {
        this.activity = activity;
        googleSignInClient = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN);
    }

    public void setGoogleListener(GoogleListener googleListener) {
        this.googleListener = googleListener;
    }

    public void signIn() {
        activity.startActivityForResult(googleSignInClient.getSignInIntent(), RC_SIGN_IN);
    }

    public void signOut() {
        // The returned Task is not kept, so a caller cannot tell when sign-out has finished.
        googleSignInClient.signOut();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are delivered only if a listener was set before the chooser returned; without
        // one the result is dropped. resultCode is not read, because the outcome comes from the
        // data Intent.
        if (requestCode != RC_SIGN_IN || googleListener == null) {
            return;
        }
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
        if (result.isSuccess()) {
            googleListener.onLoginSuccess(result.getSignInAccount());
        } else if (result.getStatus().getStatusCode() == CommonStatusCodes.NETWORK_ERROR) {
            googleListener.onConnectionFailed(result.getStatus().getStatusCode(), result.getStatus().getStatusMessage());
        } else {
            googleListener.onFailed(result.getStatus());
        }
    }
}
