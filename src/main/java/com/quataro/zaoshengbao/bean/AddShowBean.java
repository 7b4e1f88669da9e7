package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to creating or changing an event: the link to share it with.
 */
public class AddShowBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("share")
        private ShareModel share;

        public ShareModel getShare() {
            return share;
        }
    }
}
