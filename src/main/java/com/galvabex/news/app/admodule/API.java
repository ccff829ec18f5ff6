/*
 * Retrofit endpoints used by AddShow, with the endpoint path passed in as the method path segment.
 * callData posts the encrypted data and device info as a form with extra headers, while getAdId
 * and getDate are plain GETs.
 */
package com.galvabex.news.app.admodule;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface API {
    @FormUrlEncoded
    @POST("{method}")
    Call<ResponseBody> callData(@HeaderMap Map<String, String> header, @Path("method") String method, @Field("data") String data, @Field("d_info") String d_info);

    @GET("{method}")
    Call<ResponseBody> getAdId(@Path("method") String method, @Query("app") String app);

    @GET("{method}")
    Call<ResponseBody> getDate(@Path("method") String method);
}
