/*
 * Sends the user's Alipay account and account holder name to BINDALIPAY and closes on success. The
 * submit button checks both fields, posts them with the user id through a queue created in
 * onCreate and stopped in onDestroy, and shows the server's reply.
 */
package com.lanritor.baixingguanjia.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds the Alipay account that withdrawals are paid to (BINDALIPAY).
 */
public class BindingAlipayActivity extends BaseActivity {

    private EditText account;
    private EditText name;
    /**
     * Created in onCreate and stopped in onDestroy; submit adds to it, so it exists before the
     * first tap.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_alipay);
        requestQueue = NoHttp.newRequestQueue();
        ((TextView) findViewById(R.id.title)).setText("绑定支付宝");
        account = (EditText) findViewById(R.id.alipay_account);
        name = (EditText) findViewById(R.id.alipay_name);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Both fields must be non-empty; this check reads the raw text, while the values sent are
        // trimmed.
        if (TextUtils.isEmpty(account.getText()) || TextUtils.isEmpty(name.getText())) {
            showToast("请填写支付宝账号和姓名");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.BINDALIPAY, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("alipay_account", account.getText().toString().trim());
        request.add("alipay_name", name.getText().toString().trim());
        requestQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // The server's info is shown for any code; only "200" closes the screen, so
                    // the fields stay filled for another try.
                    showToast(response.get().getString("info"));
                    if (response.get().getString("code").equals("200")) {
                        finish();
                    }
                } catch (JSONException e) {
                    // A reply without code or info is only logged, and the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A network or server failure shows the generic failure toast; onFinish hides the
                // loading view in both cases.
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
        requestQueue.stop();
        super.onDestroy();
    }
}
