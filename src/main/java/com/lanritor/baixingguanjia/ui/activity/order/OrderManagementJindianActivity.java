/*
 * Shows orders in three tabs backed by GoodsOrderJindianFragment pages and passes the prom_type
 * extra to each of them without checking it. Unlike the six-tab order screen, the tab set does not
 * depend on prom_type. Both screens inflate the same layout, activity_order_management.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.baixingguanjia.ui.fragment.GoodsOrderJindianFragment;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderManagementJindianActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;
    @Bind(R.id.tabLayout)
    XTabLayout tablayout;
    @Bind(R.id.viewpager)
    CustomScrollViewPager viewpager;
    MyFragmentPagerAdapter adapter;
    /**
     * Three titles, matched by position to the fragments that initView adds.
     */
    private String[] titles = new String[]{"全部订单", "已支付", "已核销"};

    private String prom_type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_management);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            prom_type = extras.getString("prom_type");
        }
    }

    private void initView() {
        title.setText("订单管理");
        viewpager.setScrollable(false);
        List<Fragment> fragmentList = new ArrayList<>();
        // Status codes 41, 42 and 45 go to the three tabs in that order; prom_type is only passed
        // along, so a null value does not fail here.
        fragmentList.add(new GoodsOrderJindianFragment(41,prom_type));
        fragmentList.add(new GoodsOrderJindianFragment(42,prom_type));
        fragmentList.add(new GoodsOrderJindianFragment(45,prom_type));
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(1);
    }

    /**
     * Called by the binder's debounced listener on the back view; finishing the activity is its
     * only action.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
