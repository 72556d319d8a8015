/*
 * Sends a report about one listing with the user's written reason and closes once the server
 * accepts it. The listing id, its type and its poster's id come from the extras and go to
 * PUBLIC_REPORT with the logged-in user's id and the trimmed text.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
 * Reporting a listing (extras goodsid, goodstype, myId = its poster): the reason, sent with
 * PUBLIC_REPORT; the screen closes once the report is taken.
 */
public class ReportActivity extends BaseActivity {

    private String goodsid, goodstype, myId;
    /**
     * Created on the first send and stopped in onDestroy only if it exists.
     */
    private RequestQueue queue;

    @Override
    protected void getBundleExtras(Bundle extras) {
        goodsid = extras.getString("goodsid");
        goodstype = extras.getString("goodstype");
        myId = extras.getString("myId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        ((TextView) findViewById(R.id.title)).setText(R.string.report_title);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.report_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(((EditText) findViewById(R.id.report_content)).getText().toString().trim());
            }
        });
    }

    private void send(String content) {
        // The text is trimmed before this check, so whitespace alone counts as empty and only the
        // hint toast shows.
        if (content.isEmpty()) {
            showToast(getStrgRes(R.string.report_hint));
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_REPORT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("goodsid", goodsid);
        request.add("goodstype", goodstype);
        request.add("myId", myId);
        request.add("content", content);
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }
        // Each tap while the screen is open adds one more request to the queue.
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // The server's info message is shown whatever the code; only code "200" closes the
                // screen, so after a refusal the user can edit the text and send again.
                showToast(reply.getString("info"));
                if (reply.getString("code").equals("200")) {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
