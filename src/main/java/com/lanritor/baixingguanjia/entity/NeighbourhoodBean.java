/*
 * Holds one page of neighbourhood messages as a list of rows with an id, title, text, picture,
 * time and status.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * A page of neighbourhood messages; status "1" marks an unread one.
 */
public class NeighbourhoodBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String message;
        private String image;
        private String add_time;
        /**
         * Test it with "1".equals(status), which copes with a null status; Message carries the
         * same unread flag as state.
         */
        private String status;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getMessage() {
            return message;
        }

        public String getImage() {
            return image;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getStatus() {
            return status;
        }
    }
}
