/*
 * Gson target whose data.url holds the address a QR code is drawn from. It is null when the key is
 * absent.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * URL the invite or reservation QR code encodes.
 */
public class QrCodeUrl extends BaseBean {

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
