package com.elbefen.fullscreenvideostatus.NewApp;

import app.annotations.m_2;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;

public interface APIInterface {

    @FormUrlEncoded
    @m_2("console/api/api.php")
    Call<MoreAppList> doGetAppList(@Field("account_name") String first);

}
