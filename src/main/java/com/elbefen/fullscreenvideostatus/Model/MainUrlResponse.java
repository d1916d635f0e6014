/*
 * Gson shape of the main-URL response: an APIlinks array whose entries each carry a videoStatusAPI
 * string.
 */
package com.elbefen.fullscreenvideostatus.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MainUrlResponse {

    @SerializedName("APIlinks")
    public List<APIlink> aPIlinks = new ArrayList<>();

    public static class APIlink {

        @SerializedName("videoStatusAPI")
        public String videoStatusAPI;

    }

}
