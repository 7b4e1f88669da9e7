package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Common part of every server reply: status 1 is success, any other value is a refusal whose msg
 * is shown to the user.
 */
public class BaseBean {

    @SerializedName("status")
    private int status;
    @SerializedName("msg")
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
