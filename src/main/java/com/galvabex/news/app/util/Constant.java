/*
 * String keys shared across the app. In the shown code, REFERRAL_CODE is the StoreUserData key
 * written when a referrer arrives, and BANNER_AD is the StoreUserData key that holds the banner ad
 * unit id. Several entries share a string: NAME and PARAM_NAME are both "name", and CODE and
 * PARAM_CODE are both "code", so they address the same field. Fields not marked final can be
 * reassigned at runtime, and every later reader then sees the new key.
 */
package com.galvabex.news.app.util;

public class Constant {

    public static String isLogin = "isLogin";
    public static String NAME = "name";
    public static String EMAIL = "email";
    public static String SOCIAL_ID = "social_id";
    public static String is_signup = "is_signup";
    public static String TYPE = "type";
    public static String CODE = "code";
    public static String REFERRAL_CODE = "referral_code";
    /**
     * The key is "userID" in camel case, and lookups are case-sensitive, so "user_id" would not
     * match.
     */
    public static String USER_ID = "userID";
    public static final String CURRENT_BALANCE = "current_balance";
    public static String DATE = "date";

    public static final String AD_BANNER = "AD_BANNER";
    public static final String AD_BANNER_CLICK = "AD_BANNER_CLICK";
    public static final String AD_INTERSTITIAL = "AD_INTERSTITIAL";
    public static final String AD_CLICK = "AD_CLICK";
    public static final String AD_IMP = "AD_IMP";
    public static final String AD_REWARD_VIDEO = "AD_REWARD_VIDEO";
    public static final String AD_WEB_CLICK = "AD_WEB_CLICK";
    public static final String AD_CLICK_MSG = "AD_CLICK_MSG";
    public static final String AD_INSTALL_MSG = "AD_INSTALL_MSG";
    public static final String IS_CLICK = "IS_CLICK";
    public static final String IS_ACTION = "IS_ACTION";
    public static final String HOW_IT_WORK = "HOW_IT_WORK";
    public static final String FULL_SCREEN_AD = "fullScreenAd";
    public static final String KIIP_APP_KEY = "KIIP_APP_KEY";
    public static final String KIIP_APP_SECRET = "KIIP_APP_SECRET";
    public static final String KIIP_MOMENT_ID = "KIIP_MOMENT_ID";
    public static final String API_AD = "";

    public static int TASK_CALL_FLAG = 101;

    public static String BANNER_AD="banner_ad";
    public static String VIDEO_AD="video_ad";

    public static String FULLJOKE="fulljoke";

    public static String NEWSTITLE="newtitle";
    public static String NEWSIMAGE="newsimage";


    public static final String PARAM_CODE = "code";
    public static final String PARAM_EMAIL = "email";
    /**
     * The string is "address", not "description", so this constant matches keys named "address".
     */
    public static final String PARAM_DESCRIPTION = "address";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_SOCIAL_ID = "social_id";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_PAGE = "page";
    public static final String PARAM_AMOUNT = "amount";
    public static final String PARAM_APP_ID = "app_id";
}
