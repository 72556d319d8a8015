package com.lanritor.baixingguanjia.entity;

/**
 * A shop in GETENTERLIST's list: its owner's id, headline service, name, phone, starting price,
 * distance in metres and pictures.
 */
public class HomeJindianTuijianBean {

    private String user_id;
    private String name;
    private String shop_mobile;
    private String shop_name;
    private String shop_price;
    private int distance;
    private String images;
    private String original_img;

    public String getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public int getDistance() {
        return distance;
    }

    public String getImages() {
        return images;
    }

    public String getOriginal_img() {
        return original_img;
    }
}
