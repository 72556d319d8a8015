/*
 * Shows a paged, pull-to-refresh list of records for the current user, loaded from the
 * RAFFLERECORD endpoint. pageFlag holds the next page to ask for, and each httpGetList posts it.
 * onSucceed either replaces mList (page 1) or appends to it, then increments pageFlag. onFinish
 * refreshes the adapter and shows or hides the empty background. One request queue lasts as long
 * as the activity and is cancelled and stopped in onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.os.Bundle;
import android.view.View;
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
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.ChoujiangListBean;
import com.lanritor.baixingguanjia.ui.adapter.my.ChoujiangListViewAdapter;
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

public class ChoujiangActivity extends BaseActivity {

    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.null_bg)
    RelativeLayout mNullBg;
    /**
     * Shared with the adapter, which displays it. The list is changed in place and announced with
     * notifyDataSetChanged; it is never replaced.
     */
    private List<ChoujiangListBean> mList;
    private ChoujiangListViewAdapter mAdapter;
    /**
     * One queue per activity instance, created with the field and reused by every page request.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private static final int REQUEST_GET_LIST = 2;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Next page to request, starting at 1. onSucceed advances it and a pull-down resets it.
     */
    int pageFlag=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hong_bao);
        ButterKnife.bind(this);
        // The adapter is attached inside initData before the first request goes out, and that
        // request starts before initView sets the refresh mode.
        initData();
        
        initView();
        initListener();
    }

    private void initData() {
        mList = new ArrayList<>();
        mAdapter = new ChoujiangListViewAdapter(this, R.layout.item_silverlist_recyler, mList);
        mListview.setAdapter(mAdapter);
        //请求网络数据
        httpGetList();
    }

    private void initView() {
        mTitle.setText("抽奖记录");
        initRefreshListView(mListview);
        // BOTH turns on both pull-down and pull-up, which map to the two callbacks in
        // initListener.
        mListview.setMode(PullToRefreshBase.Mode.BOTH);


    }

    private void initListener() {
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down restarts from page 1. Pull-up sends pageFlag as it was advanced by the
                // last successful request.
                pageFlag=1;
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Sends the current pageFlag unchanged; after the first load it is already 2.
                httpGetList();
            }
        });
    }



    private void httpGetList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.RAFFLERECORD, RequestMethod.POST);
        request.add("user_id",MyApplication.getUser_2().getUserid());
        // The page number sent with the request is the pageFlag value at send time.
        request.add("page",pageFlag);
        mQueue.add(REQUEST_GET_LIST, request, new OnResponseListener<JSONObject>() {

            public void onStart(int what) {
                showLoading();
            }

            public void onSucceed(int what, Response<JSONObject> response) {
                switch (what) {
                    case REQUEST_GET_LIST:
                        try {
                            // Clearing only for page 1 makes a pull-down replace the list and a
                            // pull-up append to it. The clear happens before the code check, so a
                            // page-1 response whose code is not 200 leaves the list empty.
                            if (pageFlag==1){
                                mList.clear();
                            }
                            Gson gson = new Gson();
                            if (response.get().getString("code").equals("200")) {
                                JSONArray jsonArray = response.get().getJSONArray("data");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    ChoujiangListBean hongbao = gson.fromJson(obj.toString(), ChoujiangListBean.class);
                                    mList.add(hongbao);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Reached after the try whether or not the code was 200 or parsing threw;
                        // only onFailed skips the increment.
                        pageFlag++;
                        break;
                }
            }

            // Leaves pageFlag and mList as they were, so the next pull requests the same page
            // again.
            public void onFailed(int what, Response<JSONObject> response) {

            }

            public void onFinish(int what) {
                hideLoading();
                // pageFlag moves on once per successful request, so a failed page is requested
                // again. For example, two pull-ups after the first load request pages 2 and 3.
                mListview.onRefreshComplete();
                // Runs after success and failure alike, so the list view always shows the current
                // mList and the refresh indicator is dismissed.
                mAdapter.notifyDataSetChanged();

                // The empty background takes the list's place whenever adjustList reports false
                // for mList.
                if (!adjustList(mList)) {
                    mNullBg.setVisibility(View.VISIBLE);
                } else {
                    mNullBg.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the queue is stopped and before the base class
        // tears down the activity.
        mQueue.cancelAll();
        mQueue.stop();
        super.onDestroy();
    }
}
