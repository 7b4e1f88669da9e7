package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * URL of the generated .xls export, fetched afterwards by RetrofitNetwork.download.
 */
public class ClueExportBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("excel_path")
        private String excelPath;

        public String getExcelPath() {
            return excelPath;
        }
    }
}
