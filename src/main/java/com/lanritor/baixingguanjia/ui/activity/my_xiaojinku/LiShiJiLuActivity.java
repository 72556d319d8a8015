/*
 * Loads one page of the user's balance records, of the kind given by the "type" extra. The title
 * follows that type. The whole reply is parsed into LiShiJiLuListBean, and its data list replaces
 * the adapter's list. There is no paging: only page 1 is ever asked for.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.LiShiJiLuListBean;
import com.lanritor.baixingguanjia.ui.adapter.my.LishijiluListAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史记录: the user's balance records of `type` "1" (all), "2" (top-ups) or "3" (withdrawals).
 */
public class LiShiJiLuActivity extends BaseActivity {

    private String type;
    private LishijiluListAdapter adapter;
    private TextView nullBg;
    private RequestQueue requestQueue;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // A missing bundle or extra falls back to "1", the full history.
        type = extras == null ? "1" : extras.getString("type", "1");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_shi_ji_lu);
        ((TextView) findViewById(R.id.title)).setText("2".equals(type) ? "充值记录" : "3".equals(type) ? "提现记录" : "历史记录");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nullBg = (TextView) findViewById(R.id.null_bg);
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LishijiluListAdapter(this);
        list.setAdapter(adapter);
        httpGetList();
    }

    private void httpGetList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.MONEYRECORD, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", type);
        // Always the first page; later pages are never requested.
        request.add("page", 1);
        if (requestQueue == null) {
            // Created on the first load, which is why onDestroy checks it for null.
            requestQueue = NoHttp.newRequestQueue();
        }
        requestQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (response.get().getString("code").equals("200")) {
                        // The whole reply is parsed, not just "data"; the bean's data field
                        // carries the rows.
                        LiShiJiLuListBean bean = new Gson().fromJson(response.get().toString(), LiShiJiLuListBean.class);
                        adapter.setList(bean.getData());
                        adapter.notifyDataSetChanged();
                        // The note hides when adjustList accepts the new rows and shows when it
                        // does not.
                        nullBg.setVisibility(adjustList(bean.getData()) ? View.GONE : View.VISIBLE);
                    } else {
                        // A non-200 reply shows the note but leaves whatever rows the adapter
                        // already held.
                        nullBg.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A network failure only shows a toast and does not change the null_bg state.
                showToast(R.string.server_fail);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
