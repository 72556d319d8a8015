package com.lanritor.baixingguanjia.bean;

import java.util.List;

/**
 * HOUSEKEEPERMAIN's answer: the community's housekeeper phone, the personal services (data) and
 * the main stewards (data_center), each a name, an icon path and the steward's user id.
 */
public class MyHousekeeperMainBean {

    private String master_phone;
    private List<DataBean> data;
    private List<DataCenterBean> data_center;

    public String getMaster_phone() {
        return master_phone;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<DataCenterBean> getData_center() {
        return data_center;
    }

    public static class DataBean {
        private String cat_motel_name;
        private String cat_motel_ico;
        private String user_id;

        public String getCat_motel_name() {
            return cat_motel_name;
        }

        public String getCat_motel_ico() {
            return cat_motel_ico;
        }

        public String getUser_id() {
            return user_id;
        }
    }

    public static class DataCenterBean extends DataBean {
    }
}
