/*
 * Gson target for a reply listing articles under data.lists. The list is null rather than empty
 * when the key is missing.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KnownListBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("lists")
        private List<KnownModel> lists;

        public List<KnownModel> getLists() {
            return lists;
        }
    }
}
