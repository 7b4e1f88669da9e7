/*
 * Gson-mapped teacher record that is Serializable, so it can be passed whole through Java
 * serialization. Every field is a plain String copied from the JSON, with no observers or derived
 * values.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeacherModel implements Serializable {

    @SerializedName("branch_id")
    private String branchId;
    @SerializedName("branch_title")
    private String branchTitle;
    @SerializedName("teacher_id")
    private String teacherId;
    @SerializedName("teacher_title")
    private String teacherTitle;
    /**
     * Kept as text, so any leading zero or plus sign in the JSON string survives.
     */
    @SerializedName("mobile")
    private String mobile;
    /**
     * Member count as a string; parse it before comparing, since string order puts "10" before
     * "9".
     */
    @SerializedName("mem_num")
    private String memNum;
    /**
     * The JSON key is exactly "postion". The annotation must keep that spelling.
     */
    @SerializedName("postion")
    private String position;

    /**
     * The branch id and branch title are stored independently, and nothing here keeps them
     * consistent with each other.
     */
    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchTitle() {
        return branchTitle;
    }

    public void setBranchTitle(String branchTitle) {
        this.branchTitle = branchTitle;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherTitle() {
        return teacherTitle;
    }

    public void setTeacherTitle(String teacherTitle) {
        this.teacherTitle = teacherTitle;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemNum() {
        return memNum;
    }

    public void setMemNum(String memNum) {
        this.memNum = memNum;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
