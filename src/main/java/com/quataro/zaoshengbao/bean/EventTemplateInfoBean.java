/*
 * Gson reads a reply into this class, with the template's default title and rules in data.act. A
 * caller reaches them through getData().getAct(). Gson leaves a field null when its key is
 * missing, so check both steps before using title or role.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Default title and rules of an event template.
 */
public class EventTemplateInfoBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("act")
        private ActEntity act;

        public ActEntity getAct() {
            return act;
        }

        public static class ActEntity {

            @SerializedName("title")
            private String title;
            @SerializedName("role")
            private String role;

            public String getTitle() {
                return title;
            }

            public String getRole() {
                return role;
            }
        }
    }
}
