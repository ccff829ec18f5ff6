/*
 * Stand-in for Google Play services' sign-in: the account that the user chose.
 */
package com.google.android.gms.auth.api.signin;

import java.io.Serializable;

/**
 * Serializable here so it travels in an intent extra; Play services' account is Parcelable.
 */
public class GoogleSignInAccount implements Serializable {
    private final String id;
    private final String displayName;
    private final String email;

    public GoogleSignInAccount(String id, String displayName, String email) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }
}
