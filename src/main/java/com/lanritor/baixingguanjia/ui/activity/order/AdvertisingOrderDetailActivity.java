/*
 * Shows the details of a single advertising order, received as a serialized DataBean under the key
 * "AdvertisingOrderListBean", the key the list screen uses when an item is tapped. initView reads
 * that bean, so it relies on getBundleExtras having stored it before onCreate reaches initView. If
 * the key is absent, the bean is null and the first getter call throws. The ad name, start date,
 * image, nickname and payment status fill the header, and the bean's extend list feeds a vertical
 * RecyclerView.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.bean.AdvertisingOrderListBean;
import com.lanritor.baixingguanjia.ui.adapter.AdvertisingOrderDetailAdapter;
import com.lanritor.baixingguanjia.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 广告订单详情
 */

public class AdvertisingOrderDetailActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.shop_mobile)
    TextView shopMobile;
    @Bind(R.id.shop_name)
    TextView shopName;
    @Bind(R.id.price1)
    TextView price1;
    @Bind(R.id.distance)
    TextView distance;
    @Bind(R.id.fukuan)
    TextView fukuan;
    @Bind(R.id.ll_fukuan)
    RelativeLayout llFukuan;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private AdvertisingOrderDetailAdapter advertisingOrderDetailAdapter;
    private String category;    //类别
    private AdvertisingOrderListBean.DataBean articleOrderListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_order_detail);
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        title.setText("订单详情");
        goodsName.setText(articleOrderListBean.getAd_name());
        //开始时间
        long add_time = Long.parseLong(articleOrderListBean.getStart_time());
        shopMobile.setText(sdf.format(new Date(add_time * 1000L)) + "");
        ImageUtils.setDefaultImage(image, ConnectUrl.REQUESTURL_IMAGE + articleOrderListBean.getAd_code(), R.drawable.default_pic_show);
        shopName.setText(articleOrderListBean.getNickname());
        //是否付款  1已付款
        if (articleOrderListBean.getIs_pay() == 1) {
            price1.setText("已支付");
            fukuan.setText(articleOrderListBean.getMoney());
            llFukuan.setVisibility(View.VISIBLE);
        } else {
            price1.setVisibility(View.GONE);
            llFukuan.setVisibility(View.GONE);
        }

        // A LinearLayoutManager with no orientation given lays the extend entries out vertically.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        advertisingOrderDetailAdapter = new AdvertisingOrderDetailAdapter(this);
        // The list is handed to the adapter before the adapter is attached, so the first layout
        // pass already has the data.
        advertisingOrderDetailAdapter.setList(articleOrderListBean.getExtend());
        recyclerview.setAdapter(advertisingOrderDetailAdapter);


    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            articleOrderListBean = (AdvertisingOrderListBean.DataBean) extras.getSerializable("AdvertisingOrderListBean");
        }
    }

    /**
     * The click is wired both by this annotation and explicitly in the generated binder, and both
     * routes lead to finish.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
