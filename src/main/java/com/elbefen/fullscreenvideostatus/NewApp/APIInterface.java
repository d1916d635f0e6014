/*
 * Declares one Retrofit call that form-posts an account name and parses the reply into a
 * MoreAppList.
 */
package com.elbefen.fullscreenvideostatus.NewApp;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface APIInterface {

    @FormUrlEncoded
    @POST("console/api/api.php")
    Call<MoreAppList> doGetAppList(@Field("account_name") String first);

}
