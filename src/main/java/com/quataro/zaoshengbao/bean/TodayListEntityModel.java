package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One card of the home screen's "today" lists: a promo point or an on-duty helper, with the
 * number of clues recorded there today.
 */
public class TodayListEntityModel {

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
