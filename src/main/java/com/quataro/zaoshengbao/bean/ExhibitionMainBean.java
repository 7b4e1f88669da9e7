/*
 * Gson-mapped response for a screen built from one "data" object holding four parts side by side:
 * a statistics block, a promo list, a template list and a banner list. ShowStaticEntity holds
 * scalar figures and branch contact text. BannerListModel holds image links plus an optional
 * template reference. Each list stays null when its key is missing from the JSON, so consumers
 * must check it before iterating.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ExhibitionMainBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        @SerializedName("show_static")
        private ShowStaticEntity showStatic;
        /**
         * Entries are ShowExtendModel, whose getTitle and getTitleSpanned both require a non-null
         * title in each entry.
         */
        @SerializedName("promo_lists")
        private List<ShowExtendModel> promoLists;
        /**
         * The JSON key is spelled "show_templet_lists", and the annotation must match it exactly
         * for this list to be filled.
         */
        @SerializedName("show_templet_lists")
        private List<ShowTemplateModel> showTempletLists;
        /**
         * The field name differs from the key "banner_lists", so only this annotation links them.
         * Without it, Gson would look for a "bannerList" key instead.
         */
        @SerializedName("banner_lists")
        private List<BannerListModel> bannerList;

        public List<BannerListModel> getBannerList() {
            return bannerList;
        }

        public void setBannerList(List<BannerListModel> bannerList) {
            this.bannerList = bannerList;
        }

        public ShowStaticEntity getShowStatic() {
            return showStatic;
        }

        public void setShowStatic(ShowStaticEntity showStatic) {
            this.showStatic = showStatic;
        }

        public List<ShowExtendModel> getPromoLists() {
            return promoLists;
        }

        public void setPromoLists(List<ShowExtendModel> promoLists) {
            this.promoLists = promoLists;
        }

        public List<ShowTemplateModel> getShowTempletLists() {
            return showTempletLists;
        }

        public void setShowTempletLists(List<ShowTemplateModel> showTempletLists) {
            this.showTempletLists = showTempletLists;
        }


        /**
         * All six values are plain strings copied from the JSON, counts included, so any numeric
         * use needs parsing by the caller; a missing key gives null.
         */
        public static class ShowStaticEntity {

            @SerializedName("show_num")
            private String showNum;
            @SerializedName("mem_num")
            private String memNum;
            @SerializedName("demo_url")
            private String demoUrl;
            @SerializedName("branch_title")
            private String branchTitle;
            @SerializedName("branch_addr")
            private String branchAddr;
            @SerializedName("branch_mobile")
            private String branchMobile;

            public String getShowNum() {
                return showNum;
            }

            public void setShowNum(String showNum) {
                this.showNum = showNum;
            }

            public String getMemNum() {
                return memNum;
            }

            public void setMemNum(String memNum) {
                this.memNum = memNum;
            }

            public String getDemoUrl() {
                return demoUrl;
            }

            public void setDemoUrl(String demoUrl) {
                this.demoUrl = demoUrl;
            }

            public String getBranchTitle() {
                return branchTitle;
            }

            public void setBranchTitle(String branchTitle) {
                this.branchTitle = branchTitle;
            }

            public String getBranchAddr() {
                return branchAddr;
            }

            public void setBranchAddr(String branchAddr) {
                this.branchAddr = branchAddr;
            }

            public String getBranchMobile() {
                return branchMobile;
            }

            public void setBranchMobile(String branchMobile) {
                this.branchMobile = branchMobile;
            }
        }
        /**
         * Serializable, so a banner can be written through Java serialization. That succeeds only
         * if the referenced model is serializable too whenever it is non-null.
         */
        public static class BannerListModel implements Serializable{
            /**
             * With no annotation, Gson fills this only from a JSON key literally named "model";
             * otherwise it stays null until setModel is called.
             */
            private ShowTemplateModel model;

            @SerializedName("logo")
            private String logo;
            @SerializedName("qr")
            private String qr;
            @SerializedName("url")
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getQr() {
                return qr;
            }

            public void setQr(String qr) {
                this.qr = qr;
            }

            public ShowTemplateModel getModel() {
                return model;
            }

            public void setModel(ShowTemplateModel model) {
                this.model = model;
            }
        }
    }
}
