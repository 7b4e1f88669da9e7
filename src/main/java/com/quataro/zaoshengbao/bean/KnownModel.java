/*
 * One article as Gson reads it, with every field held as text. The class implements Serializable
 * and all its fields are String, so an instance serializes as a whole.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One article. news_id is a number in text form; the list sorts on it.
 */
public class KnownModel implements Serializable {

    /**
     * Parse this before ordering the list. Compared as text, "10" sorts before "9", while parsed
     * as numbers 9 comes before 10.
     */
    @SerializedName("news_id")
    private String newsId;
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("logo")
    private String logo;
    @SerializedName("pic")
    private String pic;
    @SerializedName("dated")
    private String dated;
    @SerializedName("url")
    private String url;

    public String getNewsId() {
        return newsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogo() {
        return logo;
    }

    public String getPic() {
        return pic;
    }

    public String getDated() {
        return dated;
    }

    public String getUrl() {
        return url;
    }
}
