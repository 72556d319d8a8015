package com.lanritor.baixingguanjia.entity;

/**
 * One of the user's delivery addresses in a community (ADDRESSLIST): the community's name, the
 * recipient, the phone and the address inside the community. flag marks the chosen one.
 */
public class Xiaoqu {

    private String id;
    private String name;
    private String username;
    private String phone;
    private String address;
    private String street;
    private boolean flag;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUsername() {
        return username;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
