/*
 * Holds the article-info answer: an outer wrapper whose only content is data, and a nested record
 * with the article's text, media, payment, booking-form and raffle settings. The form rows and
 * prizes reuse GetArticleInfoBean's and CheckRaffleBean's nested types, so a change there changes
 * this shape too. Each field is private with only a getter, so callers can read it but not change
 * it.
 */
package com.lanritor.baixingguanjia.entity;

import com.lanritor.baixingguanjia.bean.CheckRaffleBean;

import java.util.List;

/**
 * ARTICLE_INFO's answer: the author's article, for editing.
 */
public class GetArticle {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /** Times are Unix seconds; extend begins with the username and mobile rows; raffle holds the six prizes. */
    public static class DataBean {

        private String title;
        private String thumb;
        private String video;
        /**
         * An int flag here, while GetArticleInfoBean carries is_extend as a String, so compare
         * with 1 here and "1" there.
         */
        private int is_extend;
        private int is_pay;
        /**
         * Money, stock and times come as strings, so parse them before arithmetic; multiply the
         * seconds by 1000 for millisecond APIs, e.g. "60" becomes 60000.
         */
        private String money;
        private String store_count;
        private String content;
        private String pay_time_end;
        private String publish_time;
        private List<GetArticleInfoBean.DateBean.ExtendBean> extend;
        private int is_raffle;
        private List<CheckRaffleBean.RaffleBean> raffle;

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getVideo() {
            return video;
        }

        public int getIs_extend() {
            return is_extend;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getMoney() {
            return money;
        }

        public String getStore_count() {
            return store_count;
        }

        public String getContent() {
            return content;
        }

        public String getPay_time_end() {
            return pay_time_end;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public List<GetArticleInfoBean.DateBean.ExtendBean> getExtend() {
            return extend;
        }

        public int getIs_raffle() {
            return is_raffle;
        }

        public List<CheckRaffleBean.RaffleBean> getRaffle() {
            return raffle;
        }
    }
}
