/*
 * Gson target for a reply whose promos sit under data.promo_list. The list is null rather than
 * empty when that key is missing.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PromoListBean extends BaseBean {

    @SerializedName("data")
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {

        @SerializedName("promo_list")
        private List<PromoModel> promoList;

        public List<PromoModel> getPromoList() {
            return promoList;
        }
    }
}
