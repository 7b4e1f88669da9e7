/*
 * Gson target of the home screen reply. Under data it holds branch-wide and personal clue counts,
 * the helper count, the promo list, today's promo points with their count, today's on-duty helpers
 * and the user's info. Every count is text, so callers parse it before doing arithmetic. A missing
 * key leaves its field null, including the nested today objects. Helpers and promo points share
 * the card fields of TodayListEntityModel, but helpers arrive as the TodayTeacher subtype.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home screen summary. Counts arrive as strings.
 */
public class HomeBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        /**
         * Today's clues of the whole branch.
         */
        @SerializedName("mem_num")
        private String memNum;
        /**
         * Today's clues recorded by the signed-in teacher.
         */
        @SerializedName("mem_num_my")
        private String memNumMy;
        /**
         * Text like the other counts, such as "12"; parse it before comparing or summing, and
         * expect null when the key is absent.
         */
        @SerializedName("teacher_num")
        private String teacherNum;
        @SerializedName("promo_list")
        private List<PromoModel> promoList;
        @SerializedName("today_promo")
        private TodayPromoEntity todayPromo;
        @SerializedName("today_teacher")
        private TodayTeacherEntity todayTeacher;
        @SerializedName("userinfo")
        private UserInfoModel userinfo;

        public String getMemNum() {
            return memNum;
        }

        public String getMemNumMy() {
            return memNumMy;
        }

        public String getTeacherNum() {
            return teacherNum;
        }

        public List<PromoModel> getPromoList() {
            return promoList;
        }

        public TodayPromoEntity getTodayPromo() {
            return todayPromo;
        }

        public TodayTeacherEntity getTodayTeacher() {
            return todayTeacher;
        }

        public UserInfoModel getUserinfo() {
            return userinfo;
        }

        /**
         * Promo points where a helper signed in today; num is their count.
         */
        public static class TodayPromoEntity {

            /**
             * The count arrives as text and is read separately from lists, so the two are not tied
             * together here.
             */
            @SerializedName("num")
            private String num;
            @SerializedName("lists")
            private List<TodayListEntityModel> lists;

            public String getNum() {
                return num;
            }

            public List<TodayListEntityModel> getLists() {
                return lists;
            }
        }

        /**
         * Helpers on duty today.
         */
        public static class TodayTeacherEntity {

            /**
             * Declared with the TodayTeacher element type, so Gson builds that subclass for each
             * entry and helper cards can be told apart from promo cards by their runtime type.
             */
            @SerializedName("lists")
            private List<TodayTeacher> lists;

            public List<TodayTeacher> getLists() {
                return lists;
            }
        }

        /**
         * Its type marks a card as a helper card (PromoSlaveCardListAdapter).
         */
        public static class TodayTeacher extends TodayListEntityModel {
        }
    }
}
