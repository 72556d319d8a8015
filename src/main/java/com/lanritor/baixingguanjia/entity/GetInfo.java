package com.lanritor.baixingguanjia.entity;

/**
 * GET_INFO's answer as the information screens read it: the user's brand plan.
 */
public class GetInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BrandplanBean brandplan;

        public BrandplanBean getBrandplan() {
            return brandplan;
        }

        public static class BrandplanBean {

            private String name;
            private String category_name;
            private String address;
            private String user_name;
            private String mobile;
            private String business_license;
            private String front_identity_documents;
            private String back_identity_documents;

            public String getName() {
                return name;
            }

            public String getCategory_name() {
                return category_name;
            }

            public String getAddress() {
                return address;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getMobile() {
                return mobile;
            }

            public String getBusiness_license() {
                return business_license;
            }

            public String getFront_identity_documents() {
                return front_identity_documents;
            }

            public String getBack_identity_documents() {
                return back_identity_documents;
            }
        }
    }
}
