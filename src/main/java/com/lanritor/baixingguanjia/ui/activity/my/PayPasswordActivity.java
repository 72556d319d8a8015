/*
 * Sets the user's six-digit pay password on the server. submit checks the two entries, posts the
 * first with the user id, and on code "200" marks the cached user as having a pay password, hands
 * it back to MyApplication.setUser and closes.
 */
package com.lanritor.baixingguanjia.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.User;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets, or resets, the user's six-digit balance pay password (SETPAYPASSWORD).
 */
public class PayPasswordActivity extends BaseActivity {

    private EditText password;
    private EditText passwordAgain;
    /**
     * Created in onCreate, used by submit and stopped in onDestroy.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        requestQueue = NoHttp.newRequestQueue();
        ((TextView) findViewById(R.id.title)).setText("设置支付密码");
        password = (EditText) findViewById(R.id.pay_password);
        passwordAgain = (EditText) findViewById(R.id.pay_password_again);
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

    @Override
    protected void onDestroy() {
        requestQueue.stop();
        super.onDestroy();
    }

    private void submit() {
        String first = password.getText().toString();
        // matches checks the whole string, so exactly six digits pass: "123456" passes, "12345"
        // and "1234567" fail. The text is not trimmed, so a leading or trailing space also fails.
        if (!first.matches("\\d{6}")) {
            showToast("请输入六位数字密码");
            return;
        }
        // The second entry must equal the first exactly; it is checked only after the first passes
        // the digit rule.
        if (!first.equals(passwordAgain.getText().toString())) {
            showToast("两次输入的密码不一致");
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SETPAYPASSWORD, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("pay_password", first);
        requestQueue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                try {
                    // The server's info is shown for any code; the user's flag is changed only on
                    // "200".
                    showToast(response.get().getString("info"));
                    if (response.get().getString("code").equals("200")) {
                        // The flag is set on the cached user object, which is then handed back to
                        // MyApplication.setUser before the screen closes.
                        User user = MyApplication.getUser_2();
                        user.setIs_set_pay_password(true);
                        MyApplication.setUser(user);
                        finish();
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged; the screen stays open and onFinish still
                    // hides the loading view.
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
}
