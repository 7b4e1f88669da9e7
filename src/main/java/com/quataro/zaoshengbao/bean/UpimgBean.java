/*
 * Gson target whose data.url holds the uploaded image's address, or null when the key is absent.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Address of the uploaded image.
 */
public class UpimgBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
