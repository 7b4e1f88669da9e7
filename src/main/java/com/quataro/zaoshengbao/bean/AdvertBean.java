/*
 * Gson model: BaseBean's status and msg plus a data object with the advert image URL (logo) and
 * the URL of the page it opens.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Splash advert: the image to show and the page it opens.
 */
public class AdvertBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("logo")
        private String logo;
        @SerializedName("url")
        private String url;

        public String getLogo() {
            return logo;
        }

        public String getUrl() {
            return url;
        }
    }
}
