package com.lanritor.baixingguanjia.entity;

import java.util.List;

/**
 * The home page: the category grid (list), the article categories (articlecat) and the hot goods
 * (data).
 */
public class HomeBean {

    private List<ListBean> list;
    private List<ArticlecatBean> articlecat;
    private List<DataBean> data;

    public List<ListBean> getList() {
        return list;
    }

    public List<ArticlecatBean> getArticlecat() {
        return articlecat;
    }

    public List<DataBean> getData() {
        return data;
    }

    /** A grid cell: the id picks the screen it opens; tubiao is its icon's path. */
    public static class ListBean {
        private String id;
        private String name;
        private String tubiao;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTubiao() {
            return tubiao;
        }
    }

    /** An article category tab. */
    public static class ArticlecatBean {
        private String cat_id;
        private String cat_name;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }
    }

    /** A hot goods item; end_time in the backend's seconds. */
    public static class DataBean {
        private String id;
        private String goods_id;
        private String original_img;
        private String sales_sum;
        private long end_time;

        public String getId() {
            return id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getSales_sum() {
            return sales_sum;
        }

        public long getEnd_time() {
            return end_time;
        }
    }
}
