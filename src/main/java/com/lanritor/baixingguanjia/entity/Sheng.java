package com.lanritor.baixingguanjia.entity;

/**
 * A chosen area: the province, with the city, district and community chosen under it (each may be null).
 */
public class Sheng extends Place {

    private Shi shi;
    private Qu qu;
    private Xiaoqu xiaoqu;

    public Shi getShi() {
        return shi;
    }

    public void setShi(Shi shi) {
        this.shi = shi;
    }

    public Qu getQu() {
        return qu;
    }

    public void setQu(Qu qu) {
        this.qu = qu;
    }

    public Xiaoqu getXiaoqu() {
        return xiaoqu;
    }

    public void setXiaoqu(Xiaoqu xiaoqu) {
        this.xiaoqu = xiaoqu;
    }

    /** The shis under this one, as an area picker lists them. */
    private java.util.List<Shi> shiList;

    public java.util.List<Shi> getShiList() {
        return shiList;
    }
}
