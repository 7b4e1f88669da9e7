/*
 * Holds the four share fields as text under their JSON keys. Unlike the read-only beans it has
 * setters, so a share can be filled or changed in code as well as read by Gson. All fields are
 * String, which keeps the Serializable contract intact.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The web link a show or event is shared as. Serializable because ShowModel carries one.
 */
public class ShareModel implements Serializable {

    @SerializedName("share_title")
    private String shareTitle;
    @SerializedName("share_desc")
    private String shareDesc;
    @SerializedName("share_logo")
    private String shareLogo;
    @SerializedName("share_url")
    private String shareUrl;

    public String getShareTitle() {
        return shareTitle;
    }

    /**
     * Each setter overwrites one field and accepts null; nothing here checks the value.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareLogo() {
        return shareLogo;
    }

    public void setShareLogo(String shareLogo) {
        this.shareLogo = shareLogo;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public String toString() {
        // Lists all four fields in a fixed order, quoted; a null field prints as 'null', e.g.
        // shareUrl='null'.
        return "ShareModel{" +
                "shareTitle='" + shareTitle + '\'' +
                ", shareDesc='" + shareDesc + '\'' +
                ", shareLogo='" + shareLogo + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                '}';
    }
}
