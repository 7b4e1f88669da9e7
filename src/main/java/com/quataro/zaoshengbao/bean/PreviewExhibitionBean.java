package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * templet_str is the HTML page of the template filled with the posted fields.
 */
public class PreviewExhibitionBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("templet_str")
        private String templetStr;

        public String getTempletStr() {
            return templetStr;
        }
    }
}
