/*
 * Stand-in for Google Play services' sign-in: hands out the sign-in client.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;

public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        // Ignores the options, unlike Play services, whose client applies them.
        return new GoogleSignInClient(activity);
    }
}
