/*
 * Holds notice categories two levels deep: each category has an id, a name and a list of items
 * that carry only a name.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * Notice categories, each with its items.
 */
public class Notice {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        /**
         * Stays null unless the answer fills it, so guard against null before iterating.
         */
        private List<ListBean> list;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** An item of a category. */
        public static class ListBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
