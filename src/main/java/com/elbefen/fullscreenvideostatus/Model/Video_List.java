/*
 * Gson shape of one page of videos: the page count, records per page, and this page's entries with
 * id, title, thumbnail and video URL.
 */
package com.elbefen.fullscreenvideostatus.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Video_List {

    @SerializedName("totalPages")
    public Integer totalPages;
    @SerializedName("recordsPage")
    public int recordsPage;
    @SerializedName("data")
    public List<Datum> data = new ArrayList<>();

    public static class Datum {

        @SerializedName("ID")
        public Integer iD;
        @SerializedName("title")
        public String title;
        @SerializedName("thumb")
        public String thumb;
        @SerializedName("video")
        public String video;

        public Integer getID() {
            return iD;
        }

        public String getTitle() {
            return title;
        }

    }

}
