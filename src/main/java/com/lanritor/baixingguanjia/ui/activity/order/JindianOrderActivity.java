/*
 * Shows the user's orders of one category in a tabbed pager, with one list fragment per order
 * status. The category string from the launch extras picks both the title text and the tab set.
 * initView and initData both call equals on it, so it must be set, and be one of the five known
 * values, before onCreate builds the screen. Selecting a tab, or coming back to the activity,
 * makes the fragments reload. The activity owns a network request queue and shuts it down in
 * onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.GoodsOrderBean;
import com.lanritor.baixingguanjia.ui.adapter.GoodsOrderListViewAdapter;
import com.lanritor.baixingguanjia.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.baixingguanjia.ui.fragment.orderfragment.JindianAndGuanjiaOrderFragment;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JindianOrderActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.more_iv)
    ImageView mMore;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewPager)
    CustomScrollViewPager viewPager;

    private GoodsOrderListViewAdapter mAdapter;
    private List<GoodsOrderBean.DataBean> mList;
    /**
     * Request code attached to the list request; onSucceed handles a reply only when its what
     * value matches this code.
     */
    private static final int REQUEST = 0;
    /**
     * Created with the activity; onDestroy cancels its pending requests and stops it.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    private int pageFlag;
    MyFragmentPagerAdapter adapter;
    private String[] titles;
    private List<Fragment> fragments;

    /**
     * Kept as fields so onRestart can reach each tab; mFifthFragment stays null for the four-tab
     * categories, jindian and sirenguanjia.
     */
    private JindianAndGuanjiaOrderFragment mFirstFragment, mSecondFragment,
            mThirdFragment, mFourthFragment, mFifthFragment;

    private String category;//标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);

        ButterKnife.bind(this);

        // initView runs first, and initData ends by switching the tab mode to fixed, so the
        // scrollable mode set in initView does not last.
        initView();
        initData();
        viewPager.setScrollable(false);

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        // A category outside these five leaves the title text unchanged, and a null category
        // throws on this equals call.
        if (category.equals("jindian")){
            mTitle.setText("门店订单");

        } else if (category.equals("sirenguanjia")){
            mTitle.setText("私人管家订单");
        } else if (category.equals("shequmaoyi")){
            mTitle.setText("社区贸易订单");
        }
        else if (category.equals("chaoshi")){
            mTitle.setText("超市订单");
        }
        else if (category.equals("shangcheng")){
            mTitle.setText("商城订单");
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            category = extras.getString("category");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mFirstFragment.getMsgAgin();
        mSecondFragment.getMsgAgin();
        mThirdFragment.getMsgAgin();
        mFourthFragment.getMsgAgin();
        if (mFifthFragment != null) {
            mFifthFragment.getMsgAgin();
        }


    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and the queue is stopped before super.onDestroy, so
        // queued work does not outlive the activity.
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Index of the tab shown first; 0 selects the first fragment in the list.
     */
    private int page = 0;

    private void initData() {

        // Each branch fills titles and fragments with the same count, four or five, in the same
        // order, and gives every fragment its own integer status code.
        fragments = new ArrayList<>();

        if (category.equals("jindian")){
            titles = new String[]{"全部", "待付款", "待使用", "已完成"};
            mFirstFragment = new JindianAndGuanjiaOrderFragment(41);
            mSecondFragment = new JindianAndGuanjiaOrderFragment(42);
            mThirdFragment = new JindianAndGuanjiaOrderFragment(43);
            mFourthFragment = new JindianAndGuanjiaOrderFragment(45);
            fragments.add(mFirstFragment);
            fragments.add(mSecondFragment);
            fragments.add(mThirdFragment);
            fragments.add(mFourthFragment);
        }

        else if (category.equals("sirenguanjia")){
            titles = new String[]{"全部", "待付款", "待使用", "已完成"};
            mFirstFragment = new JindianAndGuanjiaOrderFragment(61);
            mSecondFragment = new JindianAndGuanjiaOrderFragment(62);
            mThirdFragment = new JindianAndGuanjiaOrderFragment(63);
            mFourthFragment = new JindianAndGuanjiaOrderFragment(65);
            fragments.add(mFirstFragment);
            fragments.add(mSecondFragment);
            fragments.add(mThirdFragment);
            fragments.add(mFourthFragment);
        }
        else if (category.equals("shequmaoyi")){
            titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
            mFirstFragment = new JindianAndGuanjiaOrderFragment(51);
            mSecondFragment = new JindianAndGuanjiaOrderFragment(52);
            mThirdFragment = new JindianAndGuanjiaOrderFragment(53);
            mFourthFragment = new JindianAndGuanjiaOrderFragment(54);
            mFifthFragment = new JindianAndGuanjiaOrderFragment(55);
            fragments.add(mFirstFragment);
            fragments.add(mSecondFragment);
            fragments.add(mThirdFragment);
            fragments.add(mFourthFragment);
            fragments.add(mFifthFragment);
        }
        else if (category.equals("chaoshi")){
            titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
            mFirstFragment = new JindianAndGuanjiaOrderFragment(21);
            mSecondFragment = new JindianAndGuanjiaOrderFragment(22);
            mThirdFragment = new JindianAndGuanjiaOrderFragment(23);
            mFourthFragment = new JindianAndGuanjiaOrderFragment(24);
            mFifthFragment = new JindianAndGuanjiaOrderFragment(25);
            fragments.add(mFirstFragment);
            fragments.add(mSecondFragment);
            fragments.add(mThirdFragment);
            fragments.add(mFourthFragment);
            fragments.add(mFifthFragment);
        }
        else if (category.equals("shangcheng")){
            titles = new String[]{"全部", "待付款", "待发货", "待收货", "已完成"};
            mFirstFragment = new JindianAndGuanjiaOrderFragment(31);
            mSecondFragment = new JindianAndGuanjiaOrderFragment(32);
            mThirdFragment = new JindianAndGuanjiaOrderFragment(33);
            mFourthFragment = new JindianAndGuanjiaOrderFragment(34);
            mFifthFragment = new JindianAndGuanjiaOrderFragment(35);
            fragments.add(mFirstFragment);
            fragments.add(mSecondFragment);
            fragments.add(mThirdFragment);
            fragments.add(mFourthFragment);
            fragments.add(mFifthFragment);
        }
        // If category matched no branch, fragments is empty and titles is still null when both are
        // passed to the adapter.
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(page);
        // A limit of 4 keeps up to four pages on each side of the current one alive, so with at
        // most five tabs every fragment stays created and can be told to reload.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setOnTabSelectedListener(new MyOnTabSelectedListener(viewPager));
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    /**
     * Moves the pager to the chosen tab without animation and makes that tab's fragment reload its
     * data.
     */
    public class MyOnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        private final ViewPager mViewPager;

        public MyOnTabSelectedListener(ViewPager viewPager) {
            mViewPager = viewPager;
        }

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition(),
                    false);
            // The loop acts only where the index equals the tab position, so for tab 2 it calls
            // getMsgAgin on fragments.get(2) alone. The cast holds because every entry added to
            // fragments is a JindianAndGuanjiaOrderFragment.
            for (int i = 0; i < fragments.size(); i++) {
                if (i == tab.getPosition()) {
                    JindianAndGuanjiaOrderFragment fragment = (JindianAndGuanjiaOrderFragment) fragments.get(i);
                    fragment.getMsgAgin();
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }

    /**
     * Posts a list query for the current user to ConnectUrl.ORDERLIST with category 1,
     * order_prom_type "21" and page pageFlag, which is 0 unless changed, tagged with REQUEST.
     */
    private void httpGetList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ORDERLIST, RequestMethod
                .POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("category", 1);
        request.add("order_prom_type", "21");
        request.add("page", pageFlag);
        mRequestQueue.add(REQUEST, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                // When the body's code field is the string "200", the whole JSON is parsed into
                // GoodsOrderBean, and its data list is stored in mList and wrapped in a new
                // GoodsOrderListViewAdapter. Any other code leaves both fields unchanged. A body
                // with no code field raises JSONException, which is only printed.
                if (what == REQUEST) {
                    Gson gson = new Gson();
                    Log.e("success", response.get().toString());
                    try {
                        if (response.get().getString("code").equals("200")) {
                            GoodsOrderBean appointment = gson.fromJson(response.get().toString(), GoodsOrderBean.class);
                            mList = appointment.getData();
                            mAdapter = new GoodsOrderListViewAdapter(JindianOrderActivity.this, R.layout.item_goods_order, mList);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both onFailed and onFinish hide the loading indicator.
            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });

    }
}
