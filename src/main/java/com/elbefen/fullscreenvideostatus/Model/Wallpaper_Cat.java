/*
 * Gson shape of the wallpaper-category response, a data array of category name and index strings,
 * with setters for building entries by hand.
 */
package com.elbefen.fullscreenvideostatus.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Wallpaper_Cat {

    @SerializedName("data")
    public List<Wallpaper> data = new ArrayList<>();

    public static class Wallpaper {

        /**
         * JSON keys are Wall_category and Wall_indexNumber; setCategory and setIndexNumber write
         * these same two fields.
         */
        @SerializedName("Wall_category")
        public String Wall_category;
        @SerializedName("Wall_indexNumber")
        public String Wall_indexNumber;

        public void setCategory(String category) {
            this.Wall_category = category;
        }

        public void setIndexNumber(String indexNumber) {
            this.Wall_indexNumber = indexNumber;
        }

    }

}
