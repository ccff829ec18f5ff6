/*
 * Stand-in for Google Play services: the status codes that the sign-in stand-in reports.
 */
package com.google.android.gms.common.api;

public class CommonStatusCodes {
    public static final int SUCCESS = 0;
    public static final int NETWORK_ERROR = 7;
}
