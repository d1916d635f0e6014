/*
 * Gson shape of one wallpaper page: total pages, records per page and the WallDatum entries.
 */
package com.elbefen.fullscreenvideostatus.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WallPaper_List {

    @SerializedName("totalPages")
    public Integer totalPages;
    @SerializedName("recordsPage")
    public int recordsPage;
    @SerializedName("data")
    public List<WallDatum> data = new ArrayList<>();

    public List<WallDatum> getData() {
        return data;
    }

}
