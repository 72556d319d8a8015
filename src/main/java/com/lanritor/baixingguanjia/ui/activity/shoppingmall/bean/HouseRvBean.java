/*
 * Holds an int image id and a title string, which the constructor sets together; plain getters and
 * setters read or replace them afterwards.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean;

public class HouseRvBean {
    /**
     * 图片Id
     */
    private int imgv_id;
    /**
     * title
     */
    private String title;

    public HouseRvBean(int imgv_id, String title) {
        this.imgv_id = imgv_id;
        this.title = title;
    }

    public int getImgv_id() {
        return imgv_id;
    }

    public void setImgv_id(int imgv_id) {
        this.imgv_id = imgv_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
