/*
 * Gson target for the weather reply, with the condition and temperature under data. Both are text
 * as received, e.g. temp "23", and are null when a key is missing.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

public class WeatherBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("weather")
        private String weather;
        @SerializedName("temp")
        private String temp;

        public String getWeather() {
            return weather;
        }

        public String getTemp() {
            return temp;
        }
    }
}
