/*
 * A plain mutable data holder with one private field per value and a matching getter and setter
 * for each, and no checks or conversions in any accessor. It declares no constructor, so a new
 * instance starts from Java defaults until set: null for the String and Object fields and 0 for
 * the int fields. toString renders every field into one string.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean;

public class PeiSongBean {
    private String phone;
    /**
     * Stored as an int, while community_id below is a String, so code that compares ids across
     * these fields has to convert one side.
     */
    private int wuyeid;
    private String tel;
    private int userid;
    private String community_id;
    private String creator;
    private String city;
    /**
     * Typed as Object rather than String, so any value can be held; getContent returns it uncast,
     * and callers must check its runtime type before using it.
     */
    private Object content;
    /**
     * Also an Object like content, so getTitle gives no String guarantee.
     */
    private Object title;
    private String area;
    private String address;
    /**
     * An int id, while qu next to it is a String; the two are kept separately and nothing here
     * ties one to the other.
     */
    private int qu_id;
    private String pro;
    private String qu;
    private String add_time;
    private String shi;
    private String xiaoqu;
    private String sheng;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getWuyeid() {
        return wuyeid;
    }

    public void setWuyeid(int wuyeid) {
        this.wuyeid = wuyeid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getCommunity_id() {
        return community_id;
    }

    public void setCommunity_id(String community_id) {
        this.community_id = community_id;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public Object getTitle() {
        return title;
    }

    public void setTitle(Object title) {
        this.title = title;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getQu_id() {
        return qu_id;
    }

    public void setQu_id(int qu_id) {
        this.qu_id = qu_id;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public String getQu() {
        return qu;
    }

    public void setQu(String qu) {
        this.qu = qu;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getShi() {
        return shi;
    }

    public void setShi(String shi) {
        this.shi = shi;
    }

    public String getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(String xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    public String getSheng() {
        return sheng;
    }

    public void setSheng(String sheng) {
        this.sheng = sheng;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and the int and Object fields are not. A null
        // field prints as the text null, and content and title print through their own toString,
        // e.g. a fresh instance gives phone='null', wuyeid=0.
        return "PeiSongBean{" +
                "phone='" + phone + '\'' +
                ", wuyeid=" + wuyeid +
                ", tel='" + tel + '\'' +
                ", userid=" + userid +
                ", community_id='" + community_id + '\'' +
                ", creator='" + creator + '\'' +
                ", city='" + city + '\'' +
                ", content=" + content +
                ", title=" + title +
                ", area='" + area + '\'' +
                ", address='" + address + '\'' +
                ", qu_id=" + qu_id +
                ", pro='" + pro + '\'' +
                ", qu='" + qu + '\'' +
                ", add_time='" + add_time + '\'' +
                ", shi='" + shi + '\'' +
                ", xiaoqu='" + xiaoqu + '\'' +
                ", sheng='" + sheng + '\'' +
                '}';
    }
}
