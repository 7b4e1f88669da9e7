package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A show or event template. function "1" is a show (lesson) template, "2" an event template; url
 * is its demo page. Serializable because a banner carries one.
 */
public class ShowTemplateModel implements Serializable {

    @SerializedName("templet_id")
    private String templetID;
    @SerializedName("function")
    private String function;
    @SerializedName("title")
    private String title;
    @SerializedName("pic")
    private String pic;
    @SerializedName("url")
    private String url;

    public String getTempletID() {
        return templetID;
    }

    public String getFunction() {
        return function;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getUrl() {
        return url;
    }
}
