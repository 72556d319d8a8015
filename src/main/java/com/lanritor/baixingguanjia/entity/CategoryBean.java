package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * CATEGORY_LIST's answer: the categories of a prom_type.
 */
public class CategoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A category and its sub-categories (list, may be empty). */
    public static class DataBean {

        private String id;
        private String name;
        private List<ListBean> list;
        /** Whether the ad-section picker has this section ticked; not sent by the backend. */
        private transient boolean ischecked;

        public boolean isIschecked() {
            return ischecked;
        }

        public void setIschecked(boolean ischecked) {
            this.ischecked = ischecked;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** A sub-category. */
        public static class ListBean {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
