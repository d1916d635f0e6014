/*
 * Gson model for the app-list reply: a MESSAGE string plus a DATA array, where each element
 * becomes a DATum describing one app by name, icon URLs and store package name. NewApp_Adapter
 * reads these entries to fill its rows.
 */
package com.elbefen.fullscreenvideostatus.NewApp;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MoreAppList {

    @SerializedName("DATA")
    public List<DATum> dATA = new ArrayList<>();
    @SerializedName("MESSAGE")
    public String mESSAGE;

    public List<DATum> getDATA() {
        return dATA;
    }

    /**
     * Replaces the list reference outright; an adapter already holding the old list keeps showing
     * it.
     */
    public void setDATA(List<DATum> dATA) {
        this.dATA = dATA;
    }

    public String getMESSAGE() {
        return mESSAGE;
    }

    public void setMESSAGE(String mESSAGE) {
        this.mESSAGE = mESSAGE;
    }

    public class DATum {

        @SerializedName("ID")
        public Integer iD;
        @SerializedName("Icon")
        public String icon;
        @SerializedName("IconInter")
        public String iconInter;
        @SerializedName("IconNativ")
        public String iconNative;
        @SerializedName("Name")
        public String name;
        @SerializedName("PackageName")
        public String packageName;

        public Integer getID() {
            return iD;
        }

        public void setID(Integer iD) {
            this.iD = iD;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getIconInter() {
            return iconInter;
        }

        public void setIconInter(String iconInter) {
            this.iconInter = iconInter;
        }

        public String getIconNative() {
            return iconNative;
        }

        public void setIconNative(String iconNative) {
            this.iconNative = iconNative;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

    }

}
