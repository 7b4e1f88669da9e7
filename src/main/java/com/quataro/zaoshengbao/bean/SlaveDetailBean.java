/*
 * Gson target listing one helper's clues per day under data.lists. Each entry pairs a day with a
 * count, both as text, and the list is null when the key is missing.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A helper's clues counted per day.
 */
public class SlaveDetailBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("lists")
        private List<ListsEntity> lists;

        public List<ListsEntity> getLists() {
            return lists;
        }

        public static class ListsEntity {

            @SerializedName("dated")
            private String dated;
            /**
             * A count as text, such as "7"; parse it before plotting or summing, and guard against
             * null.
             */
            @SerializedName("mem_num")
            private String memNum;

            public String getDated() {
                return dated;
            }

            public String getMemNum() {
                return memNum;
            }
        }
    }
}
