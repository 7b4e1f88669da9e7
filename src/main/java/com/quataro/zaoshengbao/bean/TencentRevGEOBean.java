/*
 * Gson target of the reverse geocoder reply, read directly rather than through BaseBean. A caller
 * checks status, then reads the short address through
 * getResult().getFormattedAddresses().getRough(). Each step in that chain is null when its key is
 * missing from the reply.
 */
package com.quataro.zaoshengbao.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of Tencent's reverse geocoder (ws/geocoder/v1/): status 0 is success, otherwise message
 * tells why.
 */
public class TencentRevGEOBean {

    /**
     * An int that defaults to 0 when the key is missing, so a missing status reads the same as
     * success. Check result for null as well.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("result")
    private ResultEntity result;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ResultEntity getResult() {
        return result;
    }

    public static class ResultEntity {

        /**
         * Null when the reply has no formatted_addresses, so guard it before calling getRough.
         */
        @SerializedName("formatted_addresses")
        private FormattedAddressesEntity formattedAddresses;

        public FormattedAddressesEntity getFormattedAddresses() {
            return formattedAddresses;
        }

        public static class FormattedAddressesEntity {

            /**
             * Short form of the address.
             */
            @SerializedName("rough")
            private String rough;

            public String getRough() {
                return rough;
            }
        }
    }
}
