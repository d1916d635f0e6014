/*
 * Retrofit endpoints for the backend: a token fetch, a main-URL lookup, video and wallpaper
 * categories and pages, and a report post. The authorized calls take the whole Authorization
 * header value from the caller.
 */
package com.elbefen.fullscreenvideostatus.Model;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {

    @GET("token")
    Call<Tokan> Tokan_Url();

    @GET("video_categories")
    Call<CategoryList> doGetCategory(@Header("Authorization") String auth);

    @GET("main_url")
    Call<MainUrlResponse> Main_Url();

    @GET
    Call<Video_List> doGetList(@Url String url, @Header("Authorization") String auth, @Query("page") String page, @Query("cat_id") String categoryId);

    @GET("wallpaper_categories")
    Call<Wallpaper_Cat> GetWallpaper_list(@Header("Authorization") String auth);

    @GET("wallpapers")
    Call<WallPaper_List> Wallpaper(@Header("Authorization") String auth, @Query("page") String page, @Query("cat_id") String categoryId);

    /**
     * The body is sent as given, without the Gson converter, because it is already a RequestBody.
     */
    @POST("report")
    Call<ResponseBody> onReportVideo(@Body RequestBody body);

}
