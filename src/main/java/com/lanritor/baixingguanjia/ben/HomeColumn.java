/*
 * A flat holder for one article row, read through getters and never set in code.
 */
package com.lanritor.baixingguanjia.ben;

/**
 * An article row of the home page; add_time in milliseconds.
 */
public class HomeColumn {

    private String article_id;
    private String thumb;
    private String title;
    private String author;
    private String click;
    /**
     * add_time is a boxed Long, so it is null when absent, and unboxing it to long then throws a
     * NullPointerException.
     */
    private Long add_time;

    public String getArticle_id() {
        return article_id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getAuthor() {
        return author;
    }

    public String getClick() {
        return click;
    }

    public Long getAdd_time() {
        return add_time;
    }
}
