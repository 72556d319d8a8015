/*
 * Nests a DateBean under the key date, which holds article_list as a list of ArticleListBean rows.
 * Each row keeps every value as a String, so counts and times must be parsed by the caller.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * ARTICLE_ARTICLELIST's answer: the articles found, under "date". add_time is Unix seconds.
 */
public class ArticleBean {

    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {

        /**
         * Null when the answer has no article_list key.
         */
        private List<ArticleListBean> article_list;

        public List<ArticleListBean> getArticle_list() {
            return article_list;
        }

        public static class ArticleListBean {

            private String article_id;
            private String title;
            private String thumb;
            /**
             * click is text and has to be parsed before it can be used as a number.
             */
            private String click;
            private String author;
            /**
             * To use it as a millisecond time, parse it and multiply by 1000, e.g. "1500000000"
             * becomes 1500000000000L.
             */
            private String add_time;

            public String getArticle_id() {
                return article_id;
            }

            public String getTitle() {
                return title;
            }

            public String getThumb() {
                return thumb;
            }

            public String getClick() {
                return click;
            }

            public String getAuthor() {
                return author;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
