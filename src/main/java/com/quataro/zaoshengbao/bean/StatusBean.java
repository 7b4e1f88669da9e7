package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Clue counts grouped by promo point (mode "1") or by helper (mode "2").
 */
public class StatusBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("total")
        private TotalEntity total;

        public TotalEntity getTotal() {
            return total;
        }

        public static class TotalEntity {

            @SerializedName("list")
            private List<ListEntity> list;

            public List<ListEntity> getList() {
                return list;
            }
        }

        /**
         * One group: key_id and key_title are the promo's or helper's id and name, num its clues
         * and check_num the verified ones among them.
         */
        public static class ListEntity {

            @SerializedName("key_id")
            private String keyId;
            @SerializedName("key_title")
            private String keyTitle;
            @SerializedName("num")
            private String num;
            @SerializedName("check_num")
            private String checkNum;

            public String getKeyId() {
                return keyId;
            }

            public String getKeyTitle() {
                return keyTitle;
            }

            public void setKeyTitle(String keyTitle) {
                this.keyTitle = keyTitle;
            }

            public String getNum() {
                return num;
            }

            public String getCheckNum() {
                return checkNum;
            }
        }
    }
}
