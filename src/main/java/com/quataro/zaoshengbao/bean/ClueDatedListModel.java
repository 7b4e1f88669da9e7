/*
 * Gson maps one JSON object pairing a "dated" string with a "lists" array of ClueModel entries; a
 * missing key leaves its field null.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ClueDatedListModel {

    @SerializedName("dated")
    private String dated;
    @SerializedName("lists")
    private List<ClueModel> lists;

    public String getDated() {
        return dated;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }

    public List<ClueModel> getLists() {
        return lists;
    }

    public void setLists(List<ClueModel> lists) {
        this.lists = lists;
    }

}
