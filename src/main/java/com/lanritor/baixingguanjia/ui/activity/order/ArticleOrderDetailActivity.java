/*
 * Shows one article order passed in by the list screen: its title, publish date, thumbnail,
 * nickname, write-off code, paid amount and its extend entries in a vertical list. getBundleExtras
 * must store the serialized DataBean before onCreate calls initView, which reads it without a null
 * check. The back button closes the screen.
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
import com.lanritor.baixingguanjia.bean.ArticleOrderListBean;
import com.lanritor.baixingguanjia.ui.adapter.ArticleOrderDetailAdapter;
import com.lanritor.baixingguanjia.utils.ImageUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 百家号订单详情
 */

public class ArticleOrderDetailActivity extends BaseActivity {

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
    @Bind(R.id.key)
    TextView key;
    @Bind(R.id.value)
    TextView value;
    private ArticleOrderDetailAdapter advertisingOrderDetailAdapter;
    /**
     * The row received under the key "ArticleOrderListBean". It stays null until getBundleExtras
     * finds that extra.
     */
    private ArticleOrderListBean.DataBean articleOrderListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_order_detail);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        title.setText("订单详情");
        goodsName.setText(articleOrderListBean.getTitle());
        // publish_time is in seconds, hence the factor of 1000: "86400" becomes 86400000 ms before
        // it is formatted as yyyy/MM/dd in the default locale.
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        //获取时间
        long add_time = Long.parseLong(articleOrderListBean.getPublish_time());
        //转化为时间
        String add_time_format = sd.format(new Date(add_time * 1000));
        shopMobile.setText(add_time_format);
        ImageUtils.setDefaultImage(image, ConnectUrl.REQUESTURL_IMAGE+articleOrderListBean.getThumb(), R.drawable.default_pic_show);
        key.setText("核销码");
        // Concatenating with an empty string turns the code into text whatever its type. A null
        // code shows as "null".
        value.setText(""+articleOrderListBean.getWrite_off_code());

        shopName.setText(articleOrderListBean.getNickname());
        // Paid orders show the paid label and the money row. Any other is_pay value hides both,
        // and a null is_pay throws NullPointerException.
        if (articleOrderListBean.getIs_pay().equals("1")) {
            price1.setText("已支付");
            fukuan.setText(articleOrderListBean.getMoney());
            llFukuan.setVisibility(View.VISIBLE);
        } else {
            price1.setVisibility(View.GONE);
            llFukuan.setVisibility(View.GONE);
        }

        // A vertical LinearLayoutManager stacks the extend entries one per row, filled from the
        // adapter's list.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        advertisingOrderDetailAdapter = new ArticleOrderDetailAdapter(this);
        advertisingOrderDetailAdapter.setList(articleOrderListBean.getExtend());
        recyclerview.setAdapter(advertisingOrderDetailAdapter);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            this.articleOrderListBean = (ArticleOrderListBean.DataBean) extras.getSerializable("ArticleOrderListBean");
        }
    }

    /**
     * The generated binder routes taps on back here through a debouncing listener.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {

        finish();
    }
}
