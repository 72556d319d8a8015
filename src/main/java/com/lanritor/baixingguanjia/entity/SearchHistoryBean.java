/*
 * Holds the search history reply's data array as rows of one keyword each, in the order the reply
 * sends them.
 */
package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * SEARCHLIST's answer: the user's keywords, newest first.
 */
public class SearchHistoryBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String keyword;

        public String getKeyword() {
            return keyword;
        }
    }
}
