/*
 * Holds the prepay order as one data object of seven strings. Each string is read-only, and the
 * class has no logic of its own beyond carrying them from the reply to the payment call.
 */
package com.lanritor.baixingguanjia.entity;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's WeChat prepay order, handed to the WeChat SDK as a PayReq.
 */
public class PrePayResult {

    /**
     * The whole order sits under the reply's data key, so every getter is reached through
     * getData().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        /**
         * package is a Java keyword, so the field needs another name. This annotation keeps the
         * JSON key package mapped onto packageX; without it the field would stay null.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
