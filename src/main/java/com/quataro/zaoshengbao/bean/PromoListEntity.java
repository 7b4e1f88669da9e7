/*
 * Gson-mapped model for one promo list entry: six string fields are filled from the JSON keys
 * named in their annotations, and the class meets the data-binding Observable contract by handing
 * callback registration to a PropertyChangeRegistry. Only setTitle sends a change notification;
 * every other setter just stores its value, so bound views see those changes only on a full
 * rebind.
 */
package com.quataro.zaoshengbao.bean;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import moe.renbezo.network.BR;

public class PromoListEntity implements Observable{
    @SerializedName("promo_id")
    private String promoId;
    @SerializedName("title")
    private String title;
    @SerializedName("mem_num")
    private String memNum;
    @SerializedName("teacher_num")
    private String teacherNum;
    /**
     * Kept as a String exactly as received; any numeric use needs parsing by the caller.
     */
    @SerializedName("lng")
    private String lng;
    @SerializedName("lat")
    private String lat;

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
        // The id sent is BR.memNum, not BR.title, so views bound to title are not refreshed.
        pcr.notifyChange(this, BR.memNum);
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

    /**
     * Holds the callbacks that add/removeOnPropertyChangedCallback register and that setTitle
     * notifies; it is created with each instance, before any callback can be added.
     */
    private PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.remove(onPropertyChangedCallback);
    }
}
