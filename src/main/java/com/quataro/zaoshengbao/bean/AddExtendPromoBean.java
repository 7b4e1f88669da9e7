/*
 * Gson model: BaseBean's status and msg plus a data object whose only field, dated, is the date
 * string the server sends back.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Date the attached extension promo was recorded.
 */
public class AddExtendPromoBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("dated")
        private String dated;

        public String getDated() {
            return dated;
        }
    }
}
