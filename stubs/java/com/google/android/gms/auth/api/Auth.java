/*
 * Stand-in for Google Play services' sign-in (play-services-auth), which no served registry has.
 * Only what the app's GoogleUtils calls.
 */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();
}
