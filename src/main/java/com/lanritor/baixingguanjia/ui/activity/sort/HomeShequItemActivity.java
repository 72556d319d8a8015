/*
 * Shows a paged, pull-to-refresh list of goods for one category and location. Extras supply the
 * category id, the title and the shengId, shiId, quId and xiaoquId filters. initView sets up the
 * adapter over mList and sends the first POST, and pull gestures repeat that request. Each
 * response parses "data" into beans appended to mList, while onFinish redraws the adapter and
 * advances pageFlag, so the page number and the list are state shared across requests. Tapping a
 * row opens the shop detail screen, and the request queue is stopped in onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.GoodsListBean;
import com.lanritor.baixingguanjia.entity.HomeJindianTuijianBean;
import com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianShopInfoActivity;
import com.lanritor.baixingguanjia.ui.adapter.HomeShequItemAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeShequItemActivity extends BaseActivity {
    /**
     * The adapter holds this same list, so changes made here appear after notifyDataSetChanged in
     * onFinish.
     */
    List<HomeJindianTuijianBean> mList;
    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;
    private HomeShequItemAdapter mAdapter;
    /**
     * This is the page number sent with each request. It starts at 1, goes up in onFinish after
     * every request, and goes back to 1 on pull-down. Example: the first load sends page 1 and
     * leaves 2, and a pull-up then sends 2 and leaves 3.
     */
    private int pageFlag = 1;
    private String dianId;
    private GoodsListBean goodsListBean;
    private RequestQueue mQueue;
    /**
     * This is the title text set by initView. It is overwritten by the "dianname" extra whenever
     * extras are present.
     */
    private String dianname = "社区商品";
    String shengId = "";
    String shiId = "";
    String quId = "";
    String xiaoquId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_shequ_item);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initListener() {
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The position is shifted by one, so position 1 maps to mList.get(0). That bean's
                // user id is sent as "goodsid", with the same promType 24 that the list request
                // uses.
                bundle.putString("goodsid", mList.get(position - 1).getUser_id() + "");
                bundle.putString("promType", "24");
                go(HomeJindianShopInfoActivity.class, bundle);
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the response handler clear mList before appending, so the
                // rows are replaced rather than extended.
                pageFlag = 1;
                if (dianId != null) httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up keeps pageFlag as the previous onFinish left it, so it asks for the next
                // page. Both gestures skip the request when no dianId was supplied.
                if (dianId != null) httpGetList();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            // Bundle.getString returns null for a missing key, so when extras exist without a key,
            // that field becomes null rather than keeping its initial value.
            dianId = extras.getString("dianId");
            dianname = extras.getString("dianname");
            shengId = extras.getString("shengId");
            shiId = extras.getString("shiId");
            quId = extras.getString("quId");
            xiaoquId = extras.getString("xiaoquId");
        }
    }

    private void initView() {
        initRefreshListView(mListview);
        title.setText(dianname);
        headerLayout.setBackground(getResources().getDrawable(R.drawable.header_title_background_huang));
        mList = new ArrayList<>();
        mAdapter = new HomeShequItemAdapter(this, R.layout.item_layout_honejindiantuijian, mList);
        mAdapter.setPromType("24");
        mListview.setAdapter(mAdapter);
        // The first load runs without the dianId check that the refresh listeners apply.
        httpGetList();
    }

    private void httpGetList() {
        // The request is a POST with fixed prom_type 24, status 2 and is_on_sale 1, plus the
        // category, the location filters and the current page.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETENTERLIST, RequestMethod.POST);
        request.add("prom_type", "24");
        request.add("cat_id", dianId);
        request.add("status", 2);
        request.add("is_on_sale", 1);
        request.add("sheng", shengId);
        request.add("chengshi", shiId);
        request.add("qu", quId);
        request.add("xiaoqu", xiaoquId);
        request.add("page", pageFlag);
        // The queue is created once, on first use, and then reused. Every request is added with
        // what = 1, which onSucceed checks before handling the response.
        if (mQueue == null) mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // The list is cleared only when pageFlag is 1 at response time, as on the
                        // first load and after a pull-down.
                        if (pageFlag == 1) {
                            mList.clear();
                        }

                        // On code "200" each element of "data" is appended as a bean. Code 202 on
                        // the first page empties the list; past the last page it keeps the rows.
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("返回数据", "店铺列表onSucceed: " + response.get().toString());

                            goodsListBean = new Gson().fromJson(response.get().toString(), GoodsListBean.class);
                            JSONArray array = jsonObject.getJSONArray("data");

                            if (array != null && array.length() == 0) {

                            }
                            // Each element is turned back into text and parsed by Gson into a
                            // bean, keeping server order after any rows already in mList.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject1 = array.getJSONObject(i);
                                Gson gson = new Gson();
                                HomeJindianTuijianBean common = gson.fromJson(jsonObject1.toString(), HomeJindianTuijianBean.class);
                                mList.add(common);


                            }
                        } else if (jsonObject.getInt("code") == 202 && pageFlag == 1) {
                            mList.clear();
                        }


                    } catch (JSONException e) {
                        // If parsing fails partway, the rows appended before the failure stay in
                        // mList, and only a toast reports the server failure.
                        showToast(R.string.server_fail);
                    }
                }

            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // This only hides the loading view; onFinish still runs afterwards, so pageFlag
                // advances even when nothing was loaded.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                // Ends the loading view and the pull animation, redraws the list from mList, and
                // moves pageFlag on for the next pull-up.
                hideLoading();
                mListview.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                pageFlag++;

            }
        });
    }

    /**
     * This is also reached through the binder's debounced listener on the back view.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before httpGetList has created the queue.
        if (mQueue != null) mQueue.stop();
        super.onDestroy();
    }
}
