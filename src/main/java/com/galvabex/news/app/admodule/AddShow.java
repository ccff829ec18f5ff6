/*
 * Sends the app's requests to its server and hands the results to an ErrorListner. handleCall
 * flattens a key/value map into one string. CallFinalApi encrypts that string, together with
 * getDeviceInfo's string, under the session value from AndroidUtils.getSsn, picks the endpoint
 * with getUrlForTag, and sends it through Retrofit, or through AsyncHttpClient when a file is
 * attached. Each reply is split into a 16-character key and the ciphertext, then decrypted. A
 * successful login or signup stores the returned token in StoreUserData, and every later call
 * except login sends it back as the token header.
 */
package com.galvabex.news.app.admodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import com.galvabex.news.app.util.StoreUserData;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddShow {
    public static final String d1 = "KEY_";
    /**
     * Builds one "||"-separated string of manufacturer, model, app version, ANDROID_ID and the
     * other fields, which CallFinalApi encrypts and sends as d_info. A null or empty manufacturer,
     * model or version becomes "unknown". For example, manufacturer M, model X and version 1.0
     * give a string starting "name=M||model=X||".
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceInfo(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

        String manufacturer=Build.MANUFACTURER;
        String model=Build.MODEL;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.getDeviceId();
        } catch (Exception e){
            e.getMessage();
        }
        String version = "2.4.4";

        // If the package lookup throws, the default version above is kept and nothing is reported.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
        }

        if (manufacturer == null || manufacturer.equals("")) {
            manufacturer = "unknown";
        }

        if (model == null || model.equals("")) {
            model = "unknown";
        }

        if (version == null || version.equals("")) {
            version = "unknown";
        }
        return "name=" + manufacturer + "||model=" + model + "||imei=3481125896581195" + "||version=" + version + "||udid=" + androidId;
    }

    /**
     * Joins the map as key=value pairs separated by "::" in the map's iteration order, so {a=1,
     * b=2} gives "a=1::b=2". A null or empty map sends an empty string, and keys and values are
     * inserted as they are. Any exception is only printed, and the listener is not called.
     */
    public void handleCall(final Context context, final int tag, Map<String, String> data, final ErrorListner listner) {
        try {
            StringBuilder d = new StringBuilder();
            if (data != null && data.size() > 0) {
                for (String keys : data.keySet()) {
                    if (d.length() > 0) {
                        d.append("::");
                    }
                    d.append(keys + "=" + data.get(keys));
                }
            }
            CallFinalApi(context, listner, tag, d.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the map the same way as the map-only overload, then hands off to the multipart
     * CallFinalApi with the file. Exceptions thrown there, such as from encryption, are printed
     * here without notifying the listener.
     */
    public void handleCall(final Context context, final int tag, Map<String, String> data, File file, final ErrorListner listner) {
        try {
            StringBuilder d = new StringBuilder();
            if (data != null && data.size() > 0) {
                for (String keys : data.keySet()) {
                    if (d.length() > 0) {
                        d.append("::");
                    }
                    d.append(keys + "=" + data.get(keys));
                }
            }
            CallFinalApi(context, listner, tag, d.toString(), file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retrofit path. The payload and device info are encrypted even for the GET tags, which never
     * send them.
     */
    public void CallFinalApi(final Context context, final ErrorListner listner, final int tag, String data) {
        try {
            // The same ssn is the encryption key for both values and, trimmed, the session header
            // value.
            final String ssn = AndroidUtils.getSsn();
            String encryptedData = Security.encrypt(data, ssn);
            Log.d("Data", "Encrypted Data : " + encryptedData);
            String encryptedInfo = Security.encrypt(getDeviceInfo(context), ssn);
            Log.d("Data", "Device Info : " + getDeviceInfo(context));
            Log.d("Data", "Encrypted Device Info : " + encryptedInfo);

            Map<String, String> header = new HashMap<String, String>();
            header.put(Constants.HEADER_1, ssn.trim());
            // The token saved after a successful login or signup is sent on every later call
            // except TAG_LOGIN. A missing or empty token leaves the header out.
            String hData = new StoreUserData(context).getString(Constants.HEADER_2);
            if (hData != null && hData.length() > 0 && tag != Constants.TAG_LOGIN) {
                header.put(Constants.HEADER_2, hData);
            }
            Call<ResponseBody> calls;
            // TAG_DATE and TAG_AD are GETs without headers or body: the date comes from callAPI,
            // and the ad id comes from callAdAPI with the package name as the app query. Every
            // other tag is a form POST of data and d_info with the headers.
            if (tag == Constants.TAG_AD || tag == Constants.TAG_DATE) {
                if (tag == Constants.TAG_DATE) {
                    calls = AndroidUtils.callAPI().getDate(AndroidUtils.getUrl(getUrlForTag(tag)));
                } else {
                    calls = AndroidUtils.callAdAPI().getAdId(AndroidUtils.getUrl(getUrlForTag(tag)), context.getPackageName());
                }
            } else {
                calls = AndroidUtils.callAPI().callData(header, AndroidUtils.getUrl(getUrlForTag(tag)), encryptedData, encryptedInfo);
            }
            // enqueue runs the request asynchronously, so CallFinalApi returns before either
            // listener method is called.
            calls.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful() && response.body() != null) {
                            // Date responses go to the listener as received. Ad responses pass
                            // through AndroidUtils.decodeString first, and an empty ad body is
                            // reported as a failure.
                            if (tag == Constants.TAG_AD || tag == Constants.TAG_DATE) {
                                if (tag == Constants.TAG_DATE) {
                                    listner.onLoaded(response.body().string());
                                } else {
                                    String strResponse = response.body().string();
                                    if (!strResponse.equals("")) {
                                        listner.onLoaded(AndroidUtils.decodeString(strResponse));
                                    } else {
                                        listner.onFailed("Error");
                                    }
                                }
                            } else {
                                // A body shorter than 16 characters makes substring throw, and the
                                // catch below then reports "Error".
                                String strResponse = response.body().string();
                                // The first 16 characters of the response are the decryption key
                                String key = strResponse.substring(0, 16);
                                String encrypted = strResponse.substring(16);
                                String decrypted = Security.decrypt(encrypted, key);
                                // For login and signup, the decrypted JSON must have status "1",
                                // and then data.token is stored under the token key for later
                                // headers. Otherwise msg goes to onFailed. A missing field throws
                                // into the catch.
                                if (tag == Constants.TAG_LOGIN || tag == Constants.TAG_SIGNUP) {
                                    JSONObject obj = new JSONObject(decrypted);
                                    if (obj.getString("status").equalsIgnoreCase("1")) {
                                        StoreUserData store = new StoreUserData(context);
                                        store.setString(Constants.HEADER_2, obj.getJSONObject("data").getString("token"));
                                        listner.onLoaded(decrypted);
                                    } else {
                                        listner.onFailed(obj.getString("msg"));
                                    }
                                } else {
                                    listner.onLoaded(decrypted);
                                }
                            }
                        } else {
                            // A non-success status or a null body reports the HTTP status message.
                            listner.onFailed(response.message());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        listner.onFailed("Error");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network or conversion failures all map to one fixed message.
                    listner.onFailed("Error While Rtriving ");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Multipart variant used when a file is attached: data, d_info and file are posted with
     * AsyncHttpClient to BASE_URL joined with the tag's path. It has no special case for TAG_AD or
     * TAG_DATE, so every reply is split and decrypted.
     */
    public void CallFinalApi(final Context context, final ErrorListner listner, final int tag, String data, File file) {
        final String ssn = AndroidUtils.getSsn();
        String encryptedData = Security.encrypt(data, ssn);
        Log.d("Data", "Encrypted Data : " + encryptedData);
        String encryptedInfo = Security.encrypt(getDeviceInfo(context), ssn);
        Log.d("Data", "Device Info : " + getDeviceInfo(context));
        Log.d("Data", "Encrypted Device Info : " + encryptedInfo);
        RequestParams params = new RequestParams();
        params.put("data", encryptedData);
        params.put("d_info", encryptedInfo);
        // A file that cannot be opened ends the call with onFailed before any request is made.
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listner.onFailed("Something went wrong. Please try again");
            return;
        }
        AsyncHttpClient client = new AsyncHttpClient();
        client.addHeader(Constants.HEADER_1, ssn.trim());
        String hData = new StoreUserData(context).getString(Constants.HEADER_2);
        if (hData != null && hData.length() > 0 && tag != Constants.TAG_LOGIN) {
            client.addHeader(Constants.HEADER_2, hData);
        }
        // 60000 ms gives a 60-second timeout for the upload.
        client.setTimeout(60000);
        client.post(AndroidUtils.getUrl(Constants.BASE_URL) + AndroidUtils.getUrl(getUrlForTag(tag)), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    // The body is decoded with the platform default charset, then split into the
                    // 16-character key and the ciphertext as in the Retrofit path. A short body is
                    // caught and reported.
                    String strResponse = new String(responseBody);
                    // The first 16 characters of the response are the decryption key
                    String key = strResponse.substring(0, 16);
                    String encrypted = strResponse.substring(16);
                    String decrypted = Security.decrypt(encrypted, key);
                    listner.onLoaded(decrypted);
                } catch (Exception e) {
                    e.printStackTrace();
                    listner.onFailed("Something went wrong. Please try again");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                listner.onFailed("Something went wrong. Please try again");
            }
        });
    }

    /**
     * Maps a request tag to its endpoint bytes, which AndroidUtils.getUrl turns into the path
     * string. An unknown tag yields an empty array rather than an exception.
     */
    private byte[] getUrlForTag(int tag) {
        byte[] url;
        switch (tag) {
            case Constants.TAG_LOGIN:
                url = Constants.URL_LOGIN;
                break;
            case Constants.TAG_SIGNUP:
                url = Constants.URL_SIGNUP;
                break;
            case Constants.TAG_AD:
                url = Constants.URL_AD;
                break;
            case Constants.TAG_DATE:
                url = Constants.URL_DATE;
                break;
            case Constants.TAG_ADS:
                url = Constants.URL_ADS;
                break;
            case Constants.TAG_ADD_COIN:
                url = Constants.URL_ADD_COIN;
                break;
            case Constants.TAG_GET_JOKE:
                url = Constants.URL_GET_JOKE;
                break;
            case Constants.TAG_BALANCE:
                url = Constants.URL_BALANCE;
                break;
            case Constants.TAG_GET_NOTIFICATION:
                url = Constants.URL_GET_NOTIFICATION;
                break;
            case Constants.TAG_GET_NETWORK:
                url = Constants.URL_GET_NETWORK;
                break;
            case Constants.TAG_GET_NEWS:
                url = Constants.URL_GET_NEWS;
                break;
            case Constants.TAG_GET_SETTING:
                url = Constants.URL_GET_SETTING;
                break;
            case Constants.TAG_GET_TRANSACTION:
                url = Constants.URL_GET_TRANSACTION;
                break;
            case Constants.TAG_MAKE_REQUEST:
                url = Constants.URL_MAKE_REQUEST;
                break;
            default:
                url = new byte[0];
        }
        return url;
    }
}
