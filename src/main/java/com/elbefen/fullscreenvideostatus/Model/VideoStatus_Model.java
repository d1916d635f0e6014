/*
 * Plain title and video URL pair with getters and setters; the fields are public too, so either
 * route reads and writes the same values.
 */
package com.elbefen.fullscreenvideostatus.Model;

public class VideoStatus_Model {

    public String title;
    public String videourl;

    public String gettitle() {
        return title;
    }

    public void settitle(String title) {
        this.title = title;
    }

    public String getVideourl() {
        return videourl;
    }

    public void setVideourl(String videourl) {
        this.videourl = videourl;
    }

}
