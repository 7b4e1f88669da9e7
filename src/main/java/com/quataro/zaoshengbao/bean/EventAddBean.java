/*
 * Gson-mapped response whose "data" object is read into a ShareModel; the field stays null if that
 * key is absent.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

public class EventAddBean extends BaseBean {

    @SerializedName("data")
    private ShareModel data;

    public ShareModel getData() {
        return data;
    }

    public void setData(ShareModel data) {
        this.data = data;
    }
}
