/*
 * Gson holder for the token string, read from the JSON key tokan.
 */
package com.elbefen.fullscreenvideostatus.Model;

import com.google.gson.annotations.SerializedName;

public class Tokan {

    @SerializedName("tokan")
    public String tokan;

}
