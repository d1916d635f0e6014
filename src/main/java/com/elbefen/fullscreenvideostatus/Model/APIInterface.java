package com.elbefen.fullscreenvideostatus.Model;

import o.j0;
import o.m0;
import r.d;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIInterface {

    @GET("token")
    d<Tokan> Tokan_Url();

    @GET("video_categories")
    d<CategoryList> doGetCategory(@Header("Authorization") String auth);

    @GET("main_url")
    d<MainUrlResponse> Main_Url();

    @GET
    d<Video_List> doGetList(@Url String url, @Header("Authorization") String auth, @Query("page") String page, @Query("cat_id") String categoryId);

    @GET("wallpaper_categories")
    d<Wallpaper_Cat> GetWallpaper_list(@Header("Authorization") String auth);

    @GET("wallpapers")
    d<WallPaper_List> Wallpaper(@Header("Authorization") String auth, @Query("page") String page, @Query("cat_id") String categoryId);

    @POST("report")
    d<m0> onReportVideo(@Body j0 body);

}
