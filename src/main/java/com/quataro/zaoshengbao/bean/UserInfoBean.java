/*
 * Gson target wrapping the user model in data.userinfo. Both getData and getUserinfo return null
 * when their keys are missing.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

public class UserInfoBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("userinfo")
        private UserInfoModel userinfo;

        public UserInfoModel getUserinfo() {
            return userinfo;
        }
    }
}
