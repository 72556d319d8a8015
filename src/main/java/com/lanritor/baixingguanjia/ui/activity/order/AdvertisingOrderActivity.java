/*
 * Shows the current user's advertising orders in a pull-to-refresh list that is loaded page by
 * page with POST requests. onCreate binds the views, wraps mList in the adapter, wires item taps
 * and pull gestures, then requests the first page. Each successful response parses its entries
 * into mList, which the adapter reads directly, and advances pageFlag. Pulling down resets
 * pageFlag to 1 so the next response replaces the list instead of extending it. When any request
 * finishes, the view switches between the list and an empty background according to the inherited
 * adjustList check.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.AdvertisingOrderListBean;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告订单列表
 */
public class AdvertisingOrderActivity extends BaseActivity {

    private static final int REQUEST = 0;

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;

    @Bind(R.id.listview)
    PullToRefreshListView mListview;    //下拉刷新的ListView
    @Bind(R.id.null_image)
    ImageView nullImage;
    @Bind(R.id.null_bg)
    RelativeLayout nullBg;
    @Bind(R.id.list_layout)
    ConstraintLayout listLayout;
    private MyAdapter mAdapter;
    private Request<JSONObject> request;
    private RequestQueue mQueue;
    /**
     * Page number sent with the next request; it only moves forward after a response with code
     * 200.
     */
    private int pageFlag = 1;   //默认第一页
    private String category;    //类别
    /**
     * Shared by the adapter, the item click handler and the response handler, so all three always
     * see the same entries.
     */
    List<AdvertisingOrderListBean.DataBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_order);
        // Views must be bound before initView and initData touch mTitle and mListview.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();

        //获取列表信息
        httpGetList();

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initView() {
        mTitle.setText("广告订单");
        //初始化PullToRefreshListView
        initRefreshListView(mListview);
        pageFlag = 1;

    }

    private void initData() {
        mList = new ArrayList<>();
        mList.clear();
        // The adapter keeps this same list, so later edits to mList appear after
        // notifyDataSetChanged without building a new adapter.
        mAdapter = new MyAdapter(this, R.layout.item_layout_myarticlead, mList);
        mListview.setAdapter(mAdapter);
    }

    private void initListener() {
        //Item跳转
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position is taken as one greater than the list index, so the first order
                // arrives as position 1 and maps to mList index 0.
                AdvertisingOrderListBean.DataBean dataBean = mList.get(position - 1);
                bundle.putSerializable("AdvertisingOrderListBean", dataBean);
                go(AdvertisingOrderDetailActivity.class, bundle);
            }
        });

        //下拉刷新、上拉加载更多
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Going back to page 1 makes onSucceed clear mList before adding the fresh
                // results.
                pageFlag = 1;
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Requests whatever pageFlag holds, which is the page after the last one that
                // loaded with code 200.
                httpGetList();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // Category is read only when extras are present; otherwise it stays null.
            category = extras.getString("category");
        }
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            // Stops the queue's dispatching before the activity goes away; the queue exists only
            // once a request has been made.
            mQueue.stop();
        }
        super.onDestroy();
    }

    /***
     * 获取广告列表接口
     * */
    private void httpGetList() {
        // A new request is built on every call, carrying the user ID and the current page.
        request = NoHttp.createJsonObjectRequest(ConnectUrl.GETUSERADORDERLIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("page", pageFlag);
        // The queue is created lazily on the first call and reused for every later page.
        if (mQueue == null) {
            mQueue = NoHttp.newRequestQueue();
        }
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    // Clearing happens before parsing, so on page 1 the old entries are gone even
                    // if the body turns out to be invalid.
                    if (pageFlag == 1) {
                        mList.clear();
                    }
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getInt("code") == 200) {
                            // For example, after page 1 loads, pageFlag becomes 2, so the next
                            // pull-up asks for page 2.
                            pageFlag++;
                            JSONArray array = jsonObject.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject Object = array.getJSONObject(i);
                                Gson gson = new Gson();
                                // Each array element is serialised back to text and mapped by Gson
                                // onto a DataBean.
                                AdvertisingOrderListBean.DataBean common = gson.fromJson(Object.toString(), AdvertisingOrderListBean.DataBean.class);
                                mList.add(common);
                            }

                        } else if (jsonObject.getInt("code") == 202 && pageFlag == 1) {
                            mList.clear();
                        }
                    } catch (JSONException e) {

                    }
                }
            }

            // On a failed request the list keeps its current contents and pageFlag is unchanged.
            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                // Runs after the request ends: it hides the loader, stops the refresh animation,
                // redraws the rows and picks which of the two layouts is visible.
                hideLoading();
                mListview.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                if (!adjustList(mList)) {
                    nullBg.setVisibility(View.VISIBLE);
                    listLayout.setVisibility(View.GONE);
                } else {
                    nullBg.setVisibility(View.GONE);
                    listLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Raw CommonAdapter: convert ignores the item argument and reads the entry from mList by
     * position.
     */
    class MyAdapter extends CommonAdapter {

        public MyAdapter(Context context, int layoutId, List datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(com.zhy.adapter.abslistview.ViewHolder holder, Object item, int position) {
            TextView title = holder.getView(R.id.goods_name);      //标题
            TextView time = holder.getView(R.id.shop_mobile);   //投放时间
            TextView location = holder.getView(R.id.shop_name);  //投放位置
            TextView price = holder.getView(R.id.price1);        //状态
            ImageView imageView = holder.getView(R.id.image);

            AdvertisingOrderListBean.DataBean common = mList.get(position);
            title.setText(common.getAd_name());

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            // start_time is a string of seconds since the epoch, so "1500000000" becomes
            // 1500000000000 ms here; a non-numeric value makes parseLong throw.
            long add_time = Long.parseLong(common.getStart_time());
            String timeString = sdf.format(new Date(add_time * 1000L));
            time.setText(timeString);

            // The image URL is the image base address followed by the ad code.
            ImageUtils.setDefaultImage(imageView, ConnectUrl.REQUESTURL_IMAGE + common.getAd_code(), R.drawable.default_pic_show);
            location.setText(common.getNickname());

            //是否支付
            if (common.getIs_pay() == 1) {
                price.setText("已支付");
                price.setVisibility(View.VISIBLE);
            } else {
                price.setVisibility(View.GONE);
            }
        }
    }
}
