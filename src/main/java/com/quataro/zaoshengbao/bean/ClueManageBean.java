/*
 * Gson-mapped response whose "data" object carries six member, promo and teacher counters. The
 * outer class only exposes the nested DataEntity, which holds those counters.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

public class ClueManageBean extends BaseBean {

    /**
     * Gson leaves this null when the response has no "data" key, so callers should check it before
     * reading any counter.
     */
    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    /**
     * Every counter is kept as the String received, so callers must parse it before doing
     * arithmetic or numeric comparison; a counter whose key is absent stays null.
     */
    public static class DataEntity {

        /**
         * The Java names only mirror the JSON keys in camel case, and the annotation values alone
         * drive the mapping. A field can be renamed safely, but an edited annotation value stops
         * that counter from being filled.
         */
        @SerializedName("mem_num")
        private String memNum;
        @SerializedName("mem_check_num")
        private String memCheckNum;
        @SerializedName("mem_notcheck_num")
        private String memNotcheckNum;
        @SerializedName("promo_num")
        private String promoNum;
        @SerializedName("teacher_num")
        private String teacherNum;
        @SerializedName("mem_notself_num")
        private String memNotselfNum;

        public String getMemNum() {
            return memNum;
        }

        public void setMemNum(String memNum) {
            this.memNum = memNum;
        }

        public String getMemCheckNum() {
            return memCheckNum;
        }

        public void setMemCheckNum(String memCheckNum) {
            this.memCheckNum = memCheckNum;
        }

        public String getMemNotcheckNum() {
            return memNotcheckNum;
        }

        public void setMemNotcheckNum(String memNotcheckNum) {
            this.memNotcheckNum = memNotcheckNum;
        }

        public String getPromoNum() {
            return promoNum;
        }

        public void setPromoNum(String promoNum) {
            this.promoNum = promoNum;
        }

        public String getTeacherNum() {
            return teacherNum;
        }

        public void setTeacherNum(String teacherNum) {
            this.teacherNum = teacherNum;
        }

        public String getMemNotselfNum() {
            return memNotselfNum;
        }

        public void setMemNotselfNum(String memNotselfNum) {
            this.memNotselfNum = memNotselfNum;
        }

    }
}
