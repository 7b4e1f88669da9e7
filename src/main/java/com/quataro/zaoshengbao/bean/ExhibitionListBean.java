/*
 * Gson target for a reply whose shows sit under data.lists. The list is null, not empty, when the
 * key is absent.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExhibitionListBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("lists")
        private List<ShowModel> lists;

        public List<ShowModel> getLists() {
            return lists;
        }
    }
}
