/*
 * Stand-in for Google Play services' sign-in: reads the sign-in screen's result. The result holds
 * the account the user chose; without one, the status that the screen reported, or a cancel.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // Reads Serializable extras, where Play services reads Parcelable ones.
        if (data != null && data.getSerializableExtra(EXTRA_ACCOUNT) != null) {
            return new GoogleSignInResult((GoogleSignInAccount) data.getSerializableExtra(EXTRA_ACCOUNT), new Status(CommonStatusCodes.SUCCESS, null));
        }
        if (data != null && data.getSerializableExtra(EXTRA_STATUS) != null) {
            return new GoogleSignInResult(null, (Status) data.getSerializableExtra(EXTRA_STATUS));
        }
        return new GoogleSignInResult(null, new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled"));
    }
}
