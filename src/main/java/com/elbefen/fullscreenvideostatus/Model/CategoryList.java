/*
 * Gson shape of the video-category response: a data array of category name and index strings.
 */
package com.elbefen.fullscreenvideostatus.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CategoryList {

    @SerializedName("data")
    public List<Datum> data = new ArrayList<>();

    public static class Datum {

        @SerializedName("category_name")
        public String category_name;
        @SerializedName("category_index")
        public String category_index;

    }

}
