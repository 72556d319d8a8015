/*
 * Lists the user's payment records from PAYMENTRECORDS, adding one page each time the list is
 * scrolled down to its end. httpGetList sends the current page number and appends the reply's rows
 * to the list the adapter shows. page and more are shared between the scroll listener and the
 * reply: more blocks new requests while one is pending, and page moves forward only when a reply
 * succeeds.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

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
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.PaymentRecordsBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.PaymentRecordsAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 生活缴费记录: the user's paid bills and phone top-ups (PAYMENTRECORDS), newest first; the next
 * page loads when the list is scrolled to its end.
 */
public class PaymentRecordsActivity extends BaseActivity {

    private final List<PaymentRecordsBean.ListBean> rows = new ArrayList<>();
    private final RequestQueue queue = NoHttp.newRequestQueue();
    private PaymentRecordsAdapter adapter;
    private TextView nullBg;
    private int page = 1;
    /**
     * Cleared while a request is pending. A reply without code "200" leaves it false, so after a
     * failure scrolling requests nothing more on this screen.
     */
    private boolean more = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_li_shi_ji_lu);
        ((TextView) findViewById(R.id.title)).setText(R.string.payment_records);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        nullBg = (TextView) findViewById(R.id.null_bg);
        RecyclerView list = (RecyclerView) findViewById(R.id.recyclerview);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PaymentRecordsAdapter(this);
        adapter.setList(rows);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Loads only on a downward scroll that has reached the bottom
                // (canScrollVertically(1) is false) and when no request is pending.
                if (dy > 0 && !view.canScrollVertically(1) && more) {
                    httpGetList();
                }
            }
        });
        httpGetList();
    }

    private void httpGetList() {
        // Cleared before sending, so scroll events during the wait do not queue duplicate pages.
        more = false;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PAYMENTRECORDS, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("page", page);
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                if (reply.getString("code").equals("200")) {
                    rows.addAll(new Gson().fromJson(reply.toString(), PaymentRecordsBean.class).getList());
                    adapter.notifyDataSetChanged();
                    // After the first successful reply, page goes from 1 to 2, the next page to
                    // ask for.
                    page++;
                    more = true;
                }
                // The empty background shows whenever adjustList reports false, including after a
                // failed reply.
                nullBg.setVisibility(adjustList(rows) ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops this instance's own queue, created with its field.
        queue.stop();
        super.onDestroy();
    }
}
