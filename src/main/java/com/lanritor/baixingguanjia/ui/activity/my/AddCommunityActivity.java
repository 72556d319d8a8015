/*
 * Lists the logged-in user's delivery addresses in their community and lets them choose one.
 * getList loads the rows into mList, which the adapter shows; a tap marks the row in the adapter,
 * which fills mSelected, and select then tells the server. Only when the server answers "200" is
 * the chosen Address posted on EventBus and the screen closed; otherwise the server's message
 * shows and the list stays open.
 */
package com.lanritor.baixingguanjia.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.Address;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Xiaoqu;
import com.lanritor.baixingguanjia.ui.adapter.SelectAddressAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择收货地址: the user's delivery addresses in their community (ADDRESSLIST). A tap chooses one
 * (SELECTADDRESS, so the cart's delivery address follows), posts EventFlag("selectedAddress",
 * Address) and closes. Callers put "selectLocation" (the community's name) and "isflag" "1".
 */
public class AddCommunityActivity extends BaseActivity {

    /**
     * Rows shown by the adapter; the same list object is refilled on each reply, so the adapter
     * sees the new rows after notifyDataSetChanged.
     */
    private final List<Xiaoqu> mList = new ArrayList<>();
    /**
     * Shared with the adapter, which writes the chosen address into it; this same object is what
     * the event carries.
     */
    private final Address mSelected = new Address();
    private final RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    private SelectAddressAdapter mAdapter;
    /**
     * The user's community id, taken from the cached user in onCreate and sent with the list
     * request.
     */
    private String village_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_community);
        ((TextView) findViewById(R.id.title)).setText("选择收货地址");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        village_id = MyApplication.getUser_2().getXiaoqu();
        ListView listView = (ListView) findViewById(R.id.listview);
        mAdapter = new SelectAddressAdapter(this, R.layout.item_select_address, mList, mSelected, new LatLng(0, 0));
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter receives position + 1, not the zero-based position; the event's
                // address comes from the binding step below.
                mAdapter.setSelectedAdd(mSelected, position + 1);
                // Binding a row is what copies the chosen entry into mSelected: bind one now, so
                // the event carries it even before the list is laid out again.
                mAdapter.getView(position, null, parent);
                mAdapter.notifyDataSetChanged();
                // The server call uses the tapped row's id from mList, so the request and the
                // event name the same entry.
                select(mList.get(position).getId());
            }
        });
        getList();
    }

    private void getList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDRESSLIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("village_id", village_id);
        // What 0 marks the list request; the selection request uses 1 on the same queue.
        mRequestQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // The list is emptied before parsing, so a non-200 code or a parse error leaves it
                // empty and the empty-state view is set from that.
                mList.clear();
                try {
                    if (response.get().getString("code").equals("200")) {
                        JSONArray data = response.get().getJSONArray("data");
                        Gson gson = new Gson();
                        for (int i = 0; i < data.length(); i++) {
                            mList.add(gson.fromJson(data.getJSONObject(i).toString(), Xiaoqu.class));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mAdapter.notifyDataSetChanged();
                // The empty-state background is hidden when adjustList returns true for the list
                // and shown otherwise.
                findViewById(R.id.null_bg).setVisibility(adjustList(mList) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A failed request keeps whatever rows were shown before.
                showToast(R.string.server_fail);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    private void select(String addressId) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SELECTADDRESS, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("address_id", addressId);
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    if (response.get().getString("code").equals("200")) {
                        // The event carries mSelected itself, filled when the tapped row was
                        // bound.
                        EventBus.getDefault().post(new EventFlag("selectedAddress", mSelected));
                        finish();
                    } else {
                        showToast(response.get().getString("info"));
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
                hideLoading();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending list and selection requests are cancelled, then the queue is stopped.
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
        super.onDestroy();
    }
}
