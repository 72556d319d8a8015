/*
 * Holds the signed-in user as filled from the backend's JSON. The ids, names and phone are
 * read-only, while the three money fields and the pay-password flag have setters, so they can
 * change on the same object without building a new User. The home screen reads xiaoqu and
 * xiaoquname from this object whenever no community pick is saved.
 */
package com.lanritor.baixingguanjia.entity;

/**
 * The signed-in user, as the backend's sign-in gives it. Money amounts are Strings.
 */
public class User {

    private String userid;
    private String username;
    private String nickname;
    private String phone;
    /**
     * The user's own community id; HomePage sends it as the community to load for a signed-in user
     * with no saved pick.
     */
    private String xiaoqu;
    /**
     * The name shown next to that id on the home screen in the same fallback case.
     */
    private String xiaoquname;
    private String qu_id;
    /**
     * All three money values are text as sent; any arithmetic on them must parse them first.
     */
    private String user_money;
    private String user_gold;
    private String balance_money;
    /**
     * The getter name isIs_set_pay_password follows from the field keeping the JSON key's is_
     * prefix. Renaming the field would change the key it is read from.
     */
    private boolean is_set_pay_password;

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getXiaoqu() {
        return xiaoqu;
    }

    public String getXiaoquname() {
        return xiaoquname;
    }

    public String getQu_id() {
        return qu_id;
    }

    public String getUser_money() {
        return user_money;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public String getUser_gold() {
        return user_gold;
    }

    public void setUser_gold(String user_gold) {
        this.user_gold = user_gold;
    }

    public String getBalance_money() {
        return balance_money;
    }

    public void setBalance_money(String balance_money) {
        this.balance_money = balance_money;
    }

    public boolean isIs_set_pay_password() {
        return is_set_pay_password;
    }

    public void setIs_set_pay_password(boolean is_set_pay_password) {
        this.is_set_pay_password = is_set_pay_password;
    }
}
