/*
 * Promo record mapped by Gson in which only the title is observable. setTitle stores the value and
 * fires the BR.title change so bound views refresh, while the id, counts and coordinates change
 * silently. The registry is created with each instance, and the add and remove methods use it
 * directly.
 */
package com.quataro.zaoshengbao.bean;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import moe.renbezo.network.BR;

public class PromoModel implements Observable {

    @SerializedName("promo_id")
    private String promoId;
    @SerializedName("title")
    private String title;
    @SerializedName("mem_num")
    private String memNum;
    @SerializedName("teacher_num")
    private String teacherNum;
    /**
     * Longitude and latitude are kept as strings, so map or distance code must parse them; each is
     * null when the JSON omits it.
     */
    @SerializedName("lng")
    private String lng;
    @SerializedName("lat")
    private String lat;

    private PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    public String getPromoId() {
        return promoId;
    }

    public void setPromoId(String promoId) {
        this.promoId = promoId;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        pcr.notifyChange(this, BR.title);
    }

    public String getMemNum() {
        return memNum;
    }

    public void setMemNum(String memNum) {
        this.memNum = memNum;
    }

    public String getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.remove(onPropertyChangedCallback);
    }
}
