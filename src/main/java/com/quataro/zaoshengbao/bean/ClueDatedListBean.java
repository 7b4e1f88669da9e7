/*
 * Gson model of a level-filtered clue list: data.lists holds the date groups as
 * ClueDatedListModel, and data.stat holds the total and the per-level counts.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Clues of one level grouped by date, with the per-level counts shown above them.
 */
public class ClueDatedListBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("lists")
        private List<ClueDatedListModel> lists;
        @SerializedName("stat")
        private StaticEntity stat;

        /**
         * Null when the key is absent, because Gson leaves fields it does not find unset; callers
         * must check before iterating.
         */
        public List<ClueDatedListModel> getLists() {
            return lists;
        }

        public StaticEntity getStat() {
            return stat;
        }

        /**
         * lists holds one entry per level filter, in the order of the four status views.
         */
        public static class StaticEntity {

            /**
             * total and mem_num arrive as strings and are kept unparsed, so they can be shown
             * without any number conversion.
             */
            @SerializedName("total")
            private String total;
            /**
             * has_crm is a JSON boolean; a missing key leaves it false.
             */
            @SerializedName("has_crm")
            private boolean hasCrm;
            @SerializedName("lists")
            private List<StatEntity> lists;

            public String getTotal() {
                return total;
            }

            public boolean hasCrm() {
                return hasCrm;
            }

            public List<StatEntity> getLists() {
                return lists;
            }

            /**
             * One level's label and member count; its position in lists decides which status view
             * it fills.
             */
            public static class StatEntity {

                @SerializedName("title")
                private String title;
                @SerializedName("mem_num")
                private String memNum;

                public String getTitle() {
                    return title;
                }

                public String getMemNum() {
                    return memNum;
                }
            }
        }
    }
}
