/*
 * Gson target of the promo save reply. The id in data.promo_id is text and is null when the key is
 * absent.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Id of the promo that promo_add/ created or changed.
 */
public class PromoChangeBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("promo_id")
        private String promoId;

        public String getPromoId() {
            return promoId;
        }
    }
}
