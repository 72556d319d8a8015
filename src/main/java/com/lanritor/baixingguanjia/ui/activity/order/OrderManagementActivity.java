/*
 * Shows orders in six status tabs for one promotion type, which is passed in as the prom_type
 * extra. Only prom_type "21" and "24" are handled. Each creates six GoodsOrderFragment pages, each
 * with its own status code and the same prom_type. The tab strip is linked to the pager, and the
 * back button closes the screen.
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
import com.lanritor.baixingguanjia.ui.fragment.GoodsOrderFragment;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class OrderManagementActivity extends BaseActivity {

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
     * Six tab titles, in the same order in which initView adds the fragments.
     */
    private String[] titles = new String[]{"全部订单", "待确认", "待发货","已发货", "已成交", "退货"};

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
        // prom_type must be non-null because equals is called on it; any value other than "21" or
        // "24" leaves fragmentList empty, which gives a pager with no pages.
        if(prom_type.equals("21")){
            // Codes run from 31 to 36 for "21" and from 51 to 56 for "24", one per title and in
            // the same order.
            fragmentList.add(new GoodsOrderFragment(31,prom_type));
            fragmentList.add(new GoodsOrderFragment(32,prom_type));
            fragmentList.add(new GoodsOrderFragment(33,prom_type));
            fragmentList.add(new GoodsOrderFragment(34,prom_type));
            fragmentList.add(new GoodsOrderFragment(35,prom_type));
            fragmentList.add(new GoodsOrderFragment(36,prom_type));
        }else if(prom_type.equals("24")){
            fragmentList.add(new GoodsOrderFragment(51,prom_type));
            fragmentList.add(new GoodsOrderFragment(52,prom_type));
            fragmentList.add(new GoodsOrderFragment(53,prom_type));
            fragmentList.add(new GoodsOrderFragment(54,prom_type));
            fragmentList.add(new GoodsOrderFragment(55,prom_type));
            fragmentList.add(new GoodsOrderFragment(56,prom_type));
        }
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewpager.setAdapter(adapter);
        // Linking comes after setAdapter, so the tabs are built from an adapter that is already in
        // place.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(1);
    }

    /**
     * Bound to the back view through this activity's view binder, which debounces the taps.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }
}
