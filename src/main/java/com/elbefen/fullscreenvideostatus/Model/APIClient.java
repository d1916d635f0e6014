package com.elbefen.fullscreenvideostatus.Model;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import o.m0;
import okhttp3.ResponseBody;
import retrofit2.Converter;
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
        retrofitBuilder.baseUrl(System.getProperty("backend.url", "http://203.0.113.10/") + "api/");
        retrofitBuilder.addCallAdapterFactory(r.d.FACTORY);
        // The report reply (o.m0) is never read: its body is closed and dropped.
        retrofitBuilder.addConverterFactory(new Converter.Factory() {
            @Override
            public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
                if (type != m0.class) return null;
                return (Converter<ResponseBody, m0>) body -> {
                    body.close();
                    return null;
                };
            }
        });
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        return retrofitBuilder.build();
    }
}
