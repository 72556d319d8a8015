package com.lanritor.baixingguanjia.ui.activity.detail;

/**
 * One public welfare listing (extras position, goods_type, goodsid, flag): shown, collected,
 * booked and reported as an education listing is, from the same endpoints.
 */
public class PublicWelfareDetailActivity extends EducationDetailActivity {
}
