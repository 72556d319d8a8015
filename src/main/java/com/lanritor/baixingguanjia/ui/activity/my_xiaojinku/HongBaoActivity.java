/*
 * Pages through the user's records into a pull-to-refresh list. The four protected hooks (title,
 * request, row parser, adapter) let a subclass swap the endpoint and row type while reusing this
 * paging. httpGetList posts user_id and pageFlag, and on code 200 appends each element of "data",
 * parsed by parseRow, to the shared mList. The adapter draws straight from that list.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.HongBaoListBean;
import com.lanritor.baixingguanjia.ui.adapter.my.HongbaoListViewAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 红包领取记录: the user's red packets, paged (pull down for page 1, up for the next). The
 * gold and silver account screen pages its records the same way, through the hooks below.
 */
public class HongBaoActivity extends BaseActivity {

    private PullToRefreshListView mListview;
    private final List<Object> mList = new ArrayList<>();
    private BaseAdapter mAdapter;
    /**
     * The next page to request, not the last one loaded. It starts at 1, becomes 2 once page 1
     * arrives, and so on.
     */
    private int pageFlag = 1;
    private RequestQueue mQueue;

    /**
     * Default hooks, used by the red-packet list; subclasses override them to page other records.
     */
    protected String listTitle() {
        return "红包领取记录";
    }

    protected Request<JSONObject> listRequest() {
        return NoHttp.createJsonObjectRequest(ConnectUrl.HONGBAOLIST, RequestMethod.POST);
    }

    /**
     * Receives one element of the reply's "data" array as JSON text.
     */
    protected Object parseRow(String json) {
        return new Gson().fromJson(json, HongBaoListBean.class);
    }

    protected BaseAdapter newAdapter(List<Object> list) {
        return new HongbaoListViewAdapter(this, R.layout.item_silverlist_recyler, list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQueue = NoHttp.newRequestQueue();
        setContentView(R.layout.activity_hong_bao);
        ((TextView) findViewById(R.id.title)).setText(listTitle());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mListview = (PullToRefreshListView) findViewById(R.id.listview);
        // Built over mList itself, so rows added later appear after notifyDataSetChanged.
        mAdapter = newAdapter(mList);
        mListview.setAdapter(mAdapter);
        initRefreshListView(mListview);
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets to page 1, which makes the reply replace the list instead of
                // extending it.
                pageFlag = 1;
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up asks for pageFlag as it stands, which is one past the last page loaded.
                httpGetList();
            }
        });
        httpGetList();
    }

    @Override
    protected void onDestroy() {
        mQueue.cancelAll();
        mQueue.stop();
        super.onDestroy();
    }

    private void httpGetList() {
        Request<JSONObject> request = listRequest();
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("page", pageFlag);
        mQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (pageFlag == 1) {
                        // Cleared before the code is checked, so a non-200 first page leaves the
                        // list empty.
                        mList.clear();
                    }
                    if (response.get().getString("code").equals("200")) {
                        JSONArray data = response.get().getJSONArray("data");
                        for (int i = 0; i < data.length(); i++) {
                            mList.add(parseRow(data.getJSONObject(i).toString()));
                        }
                        // Only a 200 reply advances the page; after a failure the next pull asks
                        // for the same page again.
                        pageFlag++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                showToast(R.string.server_fail);
            }

            @Override
            public void onFinish(int what) {
                // onFinish follows both success and failure, so the spinner, the refresh state and
                // the empty background are always brought up to date here.
                hideLoading();
                mListview.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                // The null_bg background shows whenever adjustList returns false for mList.
                findViewById(R.id.null_bg).setVisibility(adjustList(mList) ? View.GONE : View.VISIBLE);
            }
        });
    }
}
