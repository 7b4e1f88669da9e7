/*
 * Gson model of the reply to saving a show: BaseBean's status and msg plus a data object carrying
 * the share title, description, logo URL and link.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to creating or changing a show: the link to share it with.
 */
public class AddExhibitionBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    /**
     * Reads status and msg through BaseBean's getters because those fields are private there.
     */
    @Override
    public String toString() {
        return "AddExhibitionBean{" +
                "status=" + getStatus() +
                ", msg='" + getMsg() + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataEntity {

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

        public String getShareDesc() {
            return shareDesc;
        }

        public String getShareLogo() {
            return shareLogo;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        /**
         * Strings are quoted, so a missing value prints as 'null' and an empty one as ''.
         */
        @Override
        public String toString() {
            return "DataEntity{" +
                    "shareTitle='" + shareTitle + '\'' +
                    ", shareDesc='" + shareDesc + '\'' +
                    ", shareLogo='" + shareLogo + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    '}';
        }
    }
}
