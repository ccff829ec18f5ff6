/*
 * Stand-in for Google Play services' sign-in: the intent that opens the account chooser, whose
 * result GoogleSignInApi reads. It keeps no session, so signOut has nothing to end.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

public class GoogleSignInClient {
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    /**
     * Returns no Task here, unlike Play services' signOut.
     */
    public void signOut() {
    }
}
