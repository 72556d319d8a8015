package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * CATEGORY_LIST's answer: the categories of a group of shops.
 */
public class HomeJindianCategoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A category: its id, name and icon path. */
    public static class DataBean {
        private String id;
        private String name;
        private String image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }
}
