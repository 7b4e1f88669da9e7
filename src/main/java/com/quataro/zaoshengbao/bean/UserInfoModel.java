/*
 * Observable teacher profile mapped by Gson and bound to views. Every setter stores its value and
 * then fires that property's id so bound views refresh. toString lists all nine fields, and
 * hashCode is taken from that string. The registry is created with each instance, and the callback
 * methods use it directly.
 */
package com.quataro.zaoshengbao.bean;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.PropertyChangeRegistry;

import com.google.gson.annotations.SerializedName;

import moe.renbezo.network.BR;

public class UserInfoModel implements Observable {

    @SerializedName("branch_title")
    private String branchTitle;
    @SerializedName("branch_addr")
    private String branchAddr;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("teacher_title")
    private String teacherTitle;
    @SerializedName("teacher_logo")
    private String teacherLogo;
    /**
     * Maps the JSON key "postion"; only this annotation ties it to the position accessors.
     */
    @SerializedName("postion")
    private String position;
    @SerializedName("teacher_num")
    private String teacherNum;
    /**
     * Counts arrive as strings and are held as-is, so they must be parsed before numeric use.
     */
    @SerializedName("promo_num")
    private String promoNum;
    @SerializedName("mobile")
    private String mobile;

    // Ids passed to notifyChange are the generated data binding property ids.
    private PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    @Bindable
    public String getBranchTitle() {
        return branchTitle;
    }

    public void setBranchTitle(String branchTitle) {
        this.branchTitle = branchTitle;
        pcr.notifyChange(this, BR.branchTitle);
    }

    @Bindable
    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
        pcr.notifyChange(this, BR.teacherId);
    }

    @Bindable
    public String getTeacherTitle() {
        return teacherTitle;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
        pcr.notifyChange(this, BR.teacherTitle);
    }

    @Bindable
    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
        pcr.notifyChange(this, BR.position);
    }

    @Bindable
    public String getTeacherNum() {
        return teacherNum;
    }

    public void setTeacherNum(String teacherNum) {
        this.teacherNum = teacherNum;
        pcr.notifyChange(this, BR.teacherNum);
    }

    @Bindable
    public String getPromoNum() {
        return promoNum;
    }

    public void setPromoNum(String promoNum) {
        this.promoNum = promoNum;
        pcr.notifyChange(this, BR.promoNum);
    }

    @Bindable
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
        pcr.notifyChange(this, BR.mobile);
    }

    /**
     * Concatenates all nine fields in declaration order, and a null field prints as the word null.
     * hashCode derives from this text, so adding, removing or reordering fields here changes every
     * hash.
     */
    @Override
    public String toString() {
        return "UserInfoModel{" +
                "branchTitle='" + branchTitle + '\'' +
                ", branchAddr='" + branchAddr + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", teacherTitle='" + teacherTitle + '\'' +
                ", teacherLogo='" + teacherLogo + '\'' +
                ", position='" + position + '\'' +
                ", teacherNum='" + teacherNum + '\'' +
                ", promoNum='" + promoNum + '\'' +
                ", mobile='" + mobile +
                '}';
    }

    @Bindable
    public String getBranchAddr() {
        return branchAddr;
    }

    public void setBranchAddr(String branchAddr) {
        this.branchAddr = branchAddr;
        pcr.notifyChange(this, BR.branchAddr);
    }

    @Bindable
    public String getTeacherLogo() {
        return teacherLogo;
    }

    public void setTeacherLogo(String teacherLogo) {
        this.teacherLogo = teacherLogo;
        pcr.notifyChange(this, BR.teacherLogo);
    }

    /**
     * Hashes the toString text, so two instances with the same nine values get the same hash. Any
     * setter call that changes a value also changes the hash, so an instance kept in a hash-based
     * collection must not be edited while stored there.
     */
    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    /**
     * Adds straight to the registry created by the field initializer, so callbacks work from
     * construction onward.
     */
    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.add(onPropertyChangedCallback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback onPropertyChangedCallback) {
        pcr.remove(onPropertyChangedCallback);
    }
}
