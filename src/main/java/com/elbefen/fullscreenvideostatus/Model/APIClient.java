/*
 * Builds Retrofit clients with Gson conversion for the backend. Every getter makes a fresh
 * Retrofit instance, and the three APIInterface getters return identical services.
 */
package com.elbefen.fullscreenvideostatus.Model;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    public static APIInterface getTokan() {
        return build().create(APIInterface.class);
    }

    public static APIInterface getWallpaperTokan() {
        return build().create(APIInterface.class);
    }

    public static APIInterface getClient() {
        return build().create(APIInterface.class);
    }

    public static Retrofit getReportClient() {
        return build();
    }

    private static Retrofit build() {
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // The backend.url system property, or the built-in default, is followed directly by api/,
        // so the property must end in a slash for relative endpoint paths to resolve under api/.
        retrofitBuilder.baseUrl(System.getProperty("backend.url", "http://203.0.113.10/") + "api/");
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return retrofitBuilder.build();
    }
}
