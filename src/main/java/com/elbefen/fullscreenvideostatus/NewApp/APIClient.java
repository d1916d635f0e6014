/*
 * Builds the Retrofit instance for this package's HTTP calls, with Gson turning JSON replies into
 * objects. Its OkHttp client runs every response through an interceptor, which passes it to
 * getResponseString to load the whole body into memory before Retrofit's converter reads it.
 */
package com.elbefen.fullscreenvideostatus.NewApp;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class APIClient {

    /**
     * A new OkHttpClient and Retrofit are built on every call, and nothing is cached between
     * calls.
     */
    public static Retrofit getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request request = chain.request();
                // The request is sent first, so the interceptor only ever sees the server's reply,
                // and the same response object is returned to Retrofit.
                Response response = chain.proceed(request);
                // Get the response string
                getResponseString(response);
                return response;
            }
        });

        OkHttpClient client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();

        // The base URL comes from the backend.url system property, with a fixed default when it is
        // unset; Retrofit rejects a base URL that does not end in a slash.
        retrofitBuilder.baseUrl(System.getProperty("backend.url", "http://203.0.113.10/"));
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.client(client);

        Retrofit retrofit = retrofitBuilder.build();
        return retrofit;
    }

    public static String getResponseString(Response response) {
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        // Buffer the entire body.
        try {
            // Long.MAX_VALUE asks the source to read up to the end of the stream; an IOException
            // is only printed, which leaves whatever was read so far in the buffer.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            charset = contentType.charset(Charset.forName("UTF-8"));
        }

        // clone reads a copy, so the buffered bytes remain for the next reader of the body;
        // contentType.charset falls back to UTF-8 when the header names no charset.
        return (charset == null)? " ": buffer.clone().readString(charset);
    }
}
