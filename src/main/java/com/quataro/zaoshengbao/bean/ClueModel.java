/*
 * Gson model of one clue, with every field kept as the server's string; implementing Serializable
 * lets it travel in a Bundle or an Intent extra.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One clue (a lead): the child, the parent's phone, where it was recorded and its level.
 */
public class ClueModel implements Serializable {

    @SerializedName("babyname")
    private String babyname;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("promo_title")
    private String promoTitle;
    /**
     * levelId is a string id, and levelTitle is its display label.
     */
    @SerializedName("level_id")
    private String levelId;
    @SerializedName("level_title")
    private String levelTitle;
    /**
     * Kept exactly as the server formats it; nothing here parses it.
     */
    @SerializedName("readable_date")
    private String readableDate;

    public String getBabyname() {
        return babyname;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPromoTitle() {
        return promoTitle;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getLevelTitle() {
        return levelTitle;
    }

    public String getReadableDate() {
        return readableDate;
    }
}
