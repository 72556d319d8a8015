/*
 * Shows one order looked up by its serial number. onCreate sends a single request, and on code 200
 * copies six fields of "data" into six text views; any other code shows the backend's info and
 * leaves the views as they are.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情: one of the user's orders, of any kind, by its serial number (extra `orderSn`), as
 * PUBLIC_MY_ORDER_DETAILS gives it.
 */
public class OrderDetailActivity extends BaseActivity {

    private final RequestQueue queue = NoHttp.newRequestQueue();
    private String orderSn;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // With no extra the serial is empty, and it is still sent.
        orderSn = extras == null ? "" : extras.getString("orderSn", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ((TextView) findViewById(R.id.title)).setText(R.string.order_detail);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_MY_ORDER_DETAILS, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("order_sn", orderSn);
        queue.add(1, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                if (!"200".equals(reply.getString("code"))) {
                    showToast(reply.getString("info"));
                    return;
                }
                // The view ids and JSON keys below are paired by index; for example, ids[3]
                // (order_amount) gets data's "amount".
                JSONObject data = reply.getJSONObject("data");
                int[] ids = {R.id.order_sn, R.id.order_title, R.id.order_kind, R.id.order_amount, R.id.order_status, R.id.order_time};
                String[] keys = {"order_sn", "title", "kind_name", "amount", "status_name", "create_time"};
                // org.json's getString throws when a key is missing, which ends the loop and
                // leaves the later views unset.
                for (int i = 0; i < ids.length; i++) {
                    ((TextView) findViewById(ids[i])).setText(data.getString(keys[i]));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue when the screen is destroyed.
        queue.stop();
    }
}
