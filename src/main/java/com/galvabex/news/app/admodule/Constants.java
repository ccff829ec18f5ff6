/*
 * Shared constants for AddShow: header names, request tags and endpoint byte arrays. A tag chosen
 * by the caller selects one of the URL_ arrays in AddShow.getUrlForTag. Every array is turned into
 * a string by AndroidUtils.getUrl before it is used.
 */
package com.galvabex.news.app.admodule;

public class Constants {
    /**
     * Header names. HEADER_2 is also the StoreUserData key under which the login or signup token
     * is saved, so the stored value and the header share one name.
     */
    public static final String HEADER_1 = "session";
    public static final String HEADER_2 = "token";
    /**
     * Tag values must stay distinct compile-time constants, because getUrlForTag uses them as
     * switch case labels and CallFinalApi compares them with ==. TAG_AD, TAG_DATE and TAG_LOGIN
     * change how a request is built.
     */
    public static final int TAG_ADS = 10011; //Get Ads
    public static final int TAG_AD = 10007; //Get Ad Id
    public static final int TAG_ADD_COIN = 10003; //Add Coins
    public static final int TAG_BALANCE = 10004; //Get Balance
    public static final int TAG_DATE = 10008; //Get Date
    public static final int TAG_GET_JOKE = 10012; //Get Jokes
    public static final int TAG_GET_NETWORK = 10009; //Get Network
    public static final int TAG_GET_NEWS = 10013; //Get News
    public static final int TAG_GET_NOTIFICATION = 10010; //Get Notification
    public static final int TAG_GET_SETTING = 10014; //Get Settings
    public static final int TAG_GET_TRANSACTION = 10005; //Get Transaction
    public static final int TAG_LOGIN = 10001; //Login User
    public static final int TAG_MAKE_REQUEST = 10006; //Make Request
    public static final int TAG_SIGNUP = 10002; //Sign Up User

    public static final String thing = "KEY_PLACEHOLDER_", d3 = "HOLD";

    //URL Decoding Constants
    public static final byte[] BASE_URL = {78, 119, 119, 109, 53, 88, 67, 119, 78, 115, 100, 75, 73, 121, 51, 105, 47, 122, 100, 75, 89, 72, 111, 68, 72, 79, 99, 65, 78, 67, 77, 88, 49, 52, 78, 100, 53, 69, 97, 51, 103, 101, 77, 84, 106, 52, 76, 73, 83, 81, 98, 86, 107, 119, 61, 61, 10};
    /**
     * Each endpoint array is chosen by its tag in getUrlForTag and only ever used through
     * AndroidUtils.getUrl.
     */
    public static final byte[] URL_LOGIN = {107, 73, 102, 69, 109, 75, 66, 73, 102, 118, 115, 89, 109, 106, 119, 86, 100, 122, 43, 68, 87, 103, 61, 61, 10},
            URL_SIGNUP = {65, 107, 81, 99, 88, 100, 73, 107, 78, 80, 81, 117, 101, 53, 97, 72, 80, 88, 121, 50, 47, 119, 61, 61, 10},
            URL_ADD_COIN = {78, 54, 116, 111, 52, 106, 83, 107, 69, 83, 109, 90, 115, 68, 68, 48, 119, 103, 100, 84, 88, 65, 61, 61, 10},
            URL_BALANCE = {51, 104, 118, 85, 69, 50, 122, 109, 88, 87, 99, 66, 82, 100, 116, 105, 83, 73, 112, 102, 106, 103, 61, 61, 10},
            URL_GET_TRANSACTION = {115, 106, 104, 103, 107, 80, 108, 83, 117, 118, 122, 108, 98, 82, 97, 52, 51, 71, 119, 100, 112, 119, 70, 70, 50, 50, 74, 73, 105, 108, 43, 79, 10},
            URL_MAKE_REQUEST = {85, 68, 68, 55, 75, 65, 81, 57, 88, 51, 86, 48, 99, 110, 72, 109, 55, 71, 66, 98, 100, 120, 105, 67, 71, 83, 106, 56, 54, 72, 107, 122, 10},
            URL_DATE = {108, 69, 81, 52, 111, 81, 106, 68, 89, 112, 85, 89, 103, 104, 107, 111, 47, 79, 104, 53, 77, 119, 61, 61, 10},
            URL_GET_NOTIFICATION = {107, 106, 50, 107, 67, 118, 48, 117, 104, 81, 68, 79, 47, 56, 88, 53, 83, 100, 51, 104, 86, 53, 109, 119, 77, 80, 84, 67, 66, 49, 78, 99, 10},
            URL_ADS = {67, 113, 53, 122, 117, 71, 80, 119, 89, 67, 107, 61, 10},
            URL_GET_JOKE = {115, 118, 54, 106, 57, 120, 106, 72, 88, 65, 73, 97, 114, 110, 100, 121, 52, 48, 88, 110, 54, 65, 61, 61, 10};
    /**
     * URL_AD is requested through callAdAPI. The other endpoints in this group go through callAPI
     * or the upload client.
     */
    public static final byte[] AD_BASE_URL = {80, 113, 76, 89, 65, 50, 90, 66, 88, 79, 74, 77, 112, 69, 119, 104, 79, 116, 48, 67, 79, 54, 74, 88, 112, 87, 81, 114, 85, 52, 73, 104, 55, 76, 77, 99, 72, 111, 66, 84, 51, 68, 48, 61, 10},
            URL_AD = {55, 118, 86, 100, 87, 99, 82, 97, 48, 102, 73, 89, 109, 106, 119, 86, 100, 122, 43, 68, 87, 103, 61, 61, 10},
            URL_GET_NETWORK = {113, 67, 76, 69, 69, 110, 88, 80, 50, 57, 85, 51, 112, 107, 51, 56, 106, 117, 43, 48, 89, 103, 61, 61, 10},
            URL_GET_NEWS = {48, 56, 79, 52, 72, 48, 75, 48, 89, 117, 109, 90, 115, 68, 68, 48, 119, 103, 100, 84, 88, 65, 61, 61, 10},
            URL_GET_SETTING = {100, 87, 102, 83, 65, 107, 53, 76, 108, 53, 69, 66, 82, 100, 116, 105, 83, 73, 112, 102, 106, 103, 61, 61, 10};

}
