/*
 * Gson target whose helpers sit under data.teacher_list. The list is null rather than empty when
 * the key is absent.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SlaveListBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("teacher_list")
        private List<TeacherModel> teacherList;

        public List<TeacherModel> getTeacherList() {
            return teacherList;
        }
    }
}
