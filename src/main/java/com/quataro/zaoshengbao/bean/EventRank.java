/*
 * Gson model of an event ranking: BaseBean's status and msg plus data.rank_lists, one entry per
 * sign-up with the child's name, the phone number and num.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The sign-ups of one event, best first: num is the count the event ranks them by.
 */
public class EventRank extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * The list order is the rank order; nothing here sorts it.
         */
        @SerializedName("rank_lists")
        private List<RankListsEntity> rankLists;

        public List<RankListsEntity> getRankLists() {
            return rankLists;
        }

        public static class RankListsEntity {

            @SerializedName("babyname")
            private String babyname;
            @SerializedName("mobile")
            private String mobile;
            /**
             * num stays the string that was sent, so comparing entries numerically would need
             * parsing first.
             */
            @SerializedName("num")
            private String num;

            public String getBabyname() {
                return babyname;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
