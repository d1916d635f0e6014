/*
 * One wallpaper entry from JSON: a title plus small and large image URLs; the full-screen adapter
 * loads large.
 */
package com.elbefen.fullscreenvideostatus.Model;

import com.google.gson.annotations.SerializedName;

public class WallDatum {

    @SerializedName("title")
    public String title;
    @SerializedName("small")
    public String small;
    @SerializedName("large")
    public String large;

    public String getTitle() {
        return title;
    }

    public String getLarge() {
        return large;
    }

}
