/*
 * Serializable promo summary, used as the element type of promoLists in ExhibitionMainBean. It
 * offers two views of the title and a pass check on the state code.
 */
package com.quataro.zaoshengbao.bean;

import android.text.Html;
import android.text.Spanned;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShowExtendModel implements Serializable {

    @SerializedName("promo_id")
    private String promoId;
    @SerializedName("title")
    private String title;
    @SerializedName("logo")
    private String logo;
    @SerializedName("state")
    private String state;
    @SerializedName("state_tip")
    private String stateTip;
    @SerializedName("mem_pre")
    private String memPre;
    @SerializedName("mem_num")
    private String memNum;

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    /**
     * Wraps every parenthesized part in small tags before HTML parsing, so "Fair(Beijing)" renders
     * "(Beijing)" smaller. The title must be non-null.
     */
    public Spanned getTitleSpanned() {
        return Html.fromHtml(title.replace("(", "<small>(").replace(")", ")</small>"));
    }

    /**
     * Returns the text before the first "(": "Fair(Beijing)" gives "Fair", "(x)" gives "", and a
     * title with no "(" comes back whole. A null title throws NullPointerException.
     */
    public String getTitle() {
        if (title.contains("(")) {
            return title.substring(0, title.indexOf("("));
        } else {
            return title;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStateTip() {
        return stateTip;
    }

    public void setStateTip(String stateTip) {
        this.stateTip = stateTip;
    }

    public String getMemPre() {
        return memPre;
    }

    public void setMemPre(String memPre) {
        this.memPre = memPre;
    }

    public String getMemNum() {
        return memNum;
    }

    public void setMemNum(String memNum) {
        this.memNum = memNum;
    }

    /**
     * Only the exact string "2" counts as passed; null or any other value, including " 2", gives
     * false.
     */
    public boolean isPass() {
        return "2".equals(state);
    }
}
