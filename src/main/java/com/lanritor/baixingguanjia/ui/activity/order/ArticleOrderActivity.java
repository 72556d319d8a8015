/*
 * Shows article orders for the user id held by MyApplication as a paged pull-to-refresh list, and
 * opens a detail screen for a tapped row. onCreate binds the views, builds the adapter over mList,
 * requests page 1 and then attaches the click and refresh listeners. Each httpGetList call posts
 * the user id and pageFlag, appends the parsed rows to mList and advances pageFlag. The adapter
 * and the click handler both read that one mList, so their positions line up. When a request ends,
 * the list is redrawn and an empty-state background is shown or hidden.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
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
import com.lanritor.baixingguanjia.bean.ArticleOrderListBean;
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
 * 百家号订单列表
 */

public class ArticleOrderActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    private MyAdapter mAdapter;
    /**
     * Next page number to request. It is 1 on creation and after a pull-down, and goes up by one
     * after each page that loads with code 200.
     */
    private int pageFlag;
    private final static int REQUEST = 0;
    List<ArticleOrderListBean.DataBean> mList;
    /**
     * Taken from the launching extras and passed on unchanged to the detail screen; it stays null
     * if no extras arrive.
     */
    private String category;
    @Bind(R.id.null_image)
    ImageView nullImage;
    @Bind(R.id.null_bg)
    RelativeLayout nullBg;
    @Bind(R.id.list_layout)
    ConstraintLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_order);
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initView() {
        mTitle.setText("百家号订单");
        initRefreshListView(mListview);
    }

    private void initData() {
        pageFlag = 1;
        mList = new ArrayList<>();
        mAdapter = new MyAdapter(this, R.layout.item_layout_myarticlead, mList);
        mListview.setAdapter(mAdapter);
        // The first request goes out here with pageFlag 1, before any pull gesture, so the list
        // fills as soon as the screen opens.
        httpGetList();
    }

    private void initListener() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Positions from the pull-to-refresh list are one ahead of the data index, so
                // tapping position 1 opens mList.get(0). The whole row is passed in serialized
                // form, together with category.
                ArticleOrderListBean.DataBean dataBean = mList.get(i - 1);
                bundle.putSerializable("ArticleOrderListBean", dataBean);
                bundle.putString("category", category);
                go(ArticleOrderDetailActivity.class, bundle);
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset before requesting, so the response handler clears mList and reloads from
                // the first page.
                pageFlag = 1;
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Leaves pageFlag as the last success set it, so the next page is appended. If the
                // previous request failed, the same page is asked for again.
                httpGetList();
            }
        });

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            this.category = extras.getString("category");
        }
    }

    private void httpGetList() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.GETUSERARTICLEORDERLIST, RequestMethod.POST);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("page", pageFlag);

        // A new queue is created for each call and stopped in onFinish. The request's what is
        // fixed at 1, which onSucceed checks before handling the response.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject result = response.get();
                    try {
                        //第一页时先清空集合
                        if (pageFlag == 1) {
                            mList.clear();
                        }
                        // For page 1 the list is already cleared before this check, so a
                        // first-page reply with any other code still leaves the list empty. A
                        // reply with no code field throws JSONException and ends in the
                        // server-failure toast.
                        if (result.getString("code").equals("200")) {

                            Log.e("返回数据", "订单列表onSucceed: " + response.get().toString());
                            JSONArray datas = result.getJSONArray("data");
                            if (datas != null) {
                                if (datas.length() == 0) {

                                }

                            }

                            // Each element is mapped separately to a DataBean with Gson and
                            // appended, so page 2 rows follow page 1 rows in mList.
                            for (int i = 0; i < datas.length(); i++) {
                                JSONObject object = datas.getJSONObject(i);
                                Gson gson = new Gson();
                                ArticleOrderListBean.DataBean common = gson.fromJson(object.toString(), ArticleOrderListBean.DataBean.class);
                                mList.add(common);
                            }
                            pageFlag++;
                        } else if (result.getInt("code") == 202 && pageFlag == 1) {
                            mList.clear();
                        }
                    } catch (JSONException e) {
                        showToast(R.string.server_fail);
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                // Runs once the request ends, after onSucceed or onFailed, so the spinner, the
                // pull indicator and the adapter are brought back in step with mList here.
                hideLoading();
                mListview.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                // The page advances only after a page is loaded successfully. A pull-up then asks
                // for the next page, and a pull-down resets it to 1 first.
                mQueue.stop();
                // nullBg is shown when adjustList returns false for mList and is hidden otherwise.
                if (!adjustList(mList)) {
                    nullBg.setVisibility(View.VISIBLE);
                } else {
                    nullBg.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * Row adapter over the same mList the activity fills. convert reads the row from mList by
     * position rather than from item, which gives the same bean because both refer to one list.
     */
    class MyAdapter extends CommonAdapter {

        public MyAdapter(Context context, int layoutId, List datas) {
            super(context, layoutId, datas);
        }

        @Override
        protected void convert(ViewHolder vh, Object item, int position) {
            TextView goods_name = vh.getView(R.id.goods_name);
            TextView shop_mobile = vh.getView(R.id.shop_mobile);
            TextView shop_name = vh.getView(R.id.shop_name);
            TextView price1 = vh.getView(R.id.price1);
            ImageView image = vh.getView(R.id.image);
            ArticleOrderListBean.DataBean articleOrderListBean = mList.get(position);
            goods_name.setText(articleOrderListBean.getTitle());
            // publish_time holds seconds and is multiplied by 1000 to get milliseconds for Date,
            // so "60" becomes 60000 ms. A non-numeric value makes parseLong throw
            // NumberFormatException.
            SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
            //获取时间
            long add_time = Long.parseLong(articleOrderListBean.getPublish_time());
            //转化为时间
            String add_time_format = sd.format(new Date(add_time * 1000));
            shop_mobile.setText(add_time_format);
            ImageUtils.setDefaultImage(image, ConnectUrl.REQUESTURL_IMAGE+articleOrderListBean.getThumb(), R.drawable.default_pic_show);
            shop_name.setText(articleOrderListBean.getNickname());
            // Rows are recycled, so the paid label is made visible explicitly when is_pay is "1"
            // and hidden for any other value. A null is_pay throws here.
            if (articleOrderListBean.getIs_pay().equals("1")) {
                price1.setText("已支付");
                price1.setVisibility(View.VISIBLE);
            } else {
                price1.setVisibility(View.GONE);
            }


        }
    }
}
