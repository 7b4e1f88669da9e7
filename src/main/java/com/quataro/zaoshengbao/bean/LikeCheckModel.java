/*
 * Gson target of a like check, with the rating code in data.type as text. Compare it with equals
 * against "1" or "2"; == on strings tests identity, and the field is null if the key is missing.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * type: "0" not rated, "1" liked, "2" disliked.
 */
public class LikeCheckModel extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("type")
        private String type;

        public String getType() {
            return type;
        }
    }
}
