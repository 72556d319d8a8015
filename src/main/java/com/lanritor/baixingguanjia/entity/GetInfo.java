package com.lanritor.baixingguanjia.entity;

import com.lanritor.baixingguanjia.bean.BrandPlanBean;

/**
 * GET_INFO's answer as the information screens read it: the user's brand plan.
 */
public class GetInfo {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private BrandPlanBean.DataBean.BrandplanBean brandplan;

        public BrandPlanBean.DataBean.BrandplanBean getBrandplan() {
            return brandplan;
        }
    }
}
