/*
 * Observable lesson row that data-binding layouts watch; Gson or the setters fill it. Each setter
 * stores its value and then notifies only that property, so bound views refresh one field at a
 * time. The change registry is transient, so it is rebuilt after Java deserialization and created
 * lazily when a callback is first added.
 */
package com.quataro.zaoshengbao.bean;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;

import moe.renbezo.network.BR;

public class LessonModel implements Observable, Serializable {

    /**
     * All six values, prices and start date included, are strings, and no parsing or validation
     * happens in this class.
     */
    @SerializedName("desc")
    private String desc;
    @SerializedName("lesson_id")
    private String lessonID;
    @SerializedName("now_price")
    private String nowPrice;
    @SerializedName("original_price")
    private String originalPrice;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("lesson_name")
    private String lessonName;

    // Ids passed to notifyChange are the generated data binding property ids.
    private transient PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    @Bindable
    public String getLessonID() {
        return lessonID;
    }

    /**
     * Notification runs after assignment, so a callback that reads the getter sees the new value;
     * setting an equal value still notifies.
     */
    public void setLessonID(String lessonID) {
        this.lessonID = lessonID;
        pcr.notifyChange(this, BR.lessonID);
    }

    @Bindable
    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
        pcr.notifyChange(this, BR.lessonName);
    }

    @Bindable
    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
        pcr.notifyChange(this, BR.startDate);
    }

    @Bindable
    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
        pcr.notifyChange(this, BR.originalPrice);
    }

    @Bindable
    public String getNowPrice() {
        return nowPrice;
    }

    public void setNowPrice(String nowPrice) {
        this.nowPrice = nowPrice;
        pcr.notifyChange(this, BR.nowPrice);
    }

    @Bindable
    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        pcr.notifyChange(this, BR.desc);
    }

    /**
     * Java deserialization does not run this class's field initializers, and pcr is transient, so
     * it is recreated here; the setters can then notify before any callback is added.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        pcr = new PropertyChangeRegistry();
    }

    /**
     * The registry is created first if it is null, so a callback can be registered on any
     * instance.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (pcr == null) {
            pcr = new PropertyChangeRegistry();
        }
        pcr.add(callback);
    }

    /**
     * Removal is skipped when no registry exists, since there is nothing to remove from.
     */
    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (pcr != null) {
            pcr.remove(callback);
        }
    }
}
