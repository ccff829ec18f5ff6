/*
 * Builds what a server call needs: a random session key and a Retrofit client for the main server
 * or the ad server. Both clients take their base address through getUrl, and decodeString turns
 * Base64 answers back into text.
 */
package com.galvabex.news.app.admodule;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;

import retrofit2.Retrofit;

/**
 * The server calls' helpers: the session key, the API clients and the names of the server's paths.
 */
public class AndroidUtils {
    /** The system property that holds the server's address. */
    public static final String SERVER_URL = "server.url";
    /**
     * 62 characters, so each of the 16 picks in getSsn is one of 62 equally likely values, about
     * 95 bits in all.
     */
    private static final String SSN_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /** A new 16-character session key. */
    public static String getSsn() {
        StringBuilder ssn = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            ssn.append(SSN_CHARS.charAt(random.nextInt(SSN_CHARS.length())));
        }
        return ssn.toString();
    }

    /**
     * A hidden name stays as it stands, an opaque name of the server's path. The two server
     * addresses are the server-address setting.
     */
    public static String getUrl(byte[] hidden) {
        // Arrays.equals compares contents, so any array holding the same bytes as either constant
        // also selects the property. An unset property gives null.
        if (Arrays.equals(hidden, Constants.BASE_URL) || Arrays.equals(hidden, Constants.AD_BASE_URL)) {
            return System.getProperty(SERVER_URL);
        }
        return new String(hidden, StandardCharsets.UTF_8).trim();
    }

    public static API callAPI() {
        // A new Retrofit instance is built on each call. Retrofit rejects a null base URL, so the
        // property must be set before this runs.
        return new Retrofit.Builder().baseUrl(getUrl(Constants.BASE_URL)).build().create(API.class);
    }

    public static API callAdAPI() {
        return new Retrofit.Builder().baseUrl(getUrl(Constants.AD_BASE_URL)).build().create(API.class);
    }

    /** The ad server's answer, which comes as Base64. */
    public static String decodeString(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
