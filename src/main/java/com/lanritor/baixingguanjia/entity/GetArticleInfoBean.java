/*
 * Holds the article-details answer under date: the article's content, its pay and extend flags,
 * its like state and count, and the booking form as ExtendBean rows. GetArticle reuses ExtendBean
 * for its own extend list, so both answers share one row shape.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * ARTICLE_ARTICLEDETAILS's answer, under "date": what ColumnActivity keeps of the article.
 */
public class GetArticleInfoBean {

    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {

        /**
         * Both flags are strings, unlike GetArticle's ints, so compare with equals, e.g.
         * "1".equals(is_extend), which also copes with null.
         */
        private String is_extend;
        private String is_pay;
        private String content;
        private int fabulous;
        private int fabulous_num;
        private List<ExtendBean> extend;

        public String getIs_extend() {
            return is_extend;
        }

        public String getIs_pay() {
            return is_pay;
        }

        public String getContent() {
            return content;
        }

        public int getFabulous() {
            return fabulous;
        }

        public int getFabulous_num() {
            return fabulous_num;
        }

        public List<ExtendBean> getExtend() {
            return extend;
        }

        /** A row of the booking form: its kind (text, select, date, time, username, mobile), label and options. */
        public static class ExtendBean {

            private String input;
            private String name;
            /**
             * The options arrive as one string, not as a list.
             */
            private String option;

            public String getInput() {
                return input;
            }

            public String getName() {
                return name;
            }

            public String getOption() {
                return option;
            }
        }
    }
}
