/*
 * A top-level list of DataBean rows, each with an id, a title and a publish_time as text. The list
 * is null when the answer lacks data.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * GETARTICLELIST's answer: the user's own articles.
 */
public class ArticleList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** publish_time is Unix seconds. */
    public static class DataBean {

        private String article_id;
        private String title;
        /**
         * Kept as a String, so it must be parsed to a number before being turned into a time.
         */
        private String publish_time;

        public String getArticle_id() {
            return article_id;
        }

        public String getTitle() {
            return title;
        }

        public String getPublish_time() {
            return publish_time;
        }
    }
}
