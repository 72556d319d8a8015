package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * A page of the user's notifications. state "1" marks an unread one; jump names the screen it
 * opens, and parameter carries that screen's id.
 */
public class Message {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String title;
        private String content;
        private String image;
        private String add_time;
        private String state;
        private int jump;
        private String parameter;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImage() {
            return image;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getState() {
            return state;
        }

        public int getJump() {
            return jump;
        }

        public String getParameter() {
            return parameter;
        }
    }
}
