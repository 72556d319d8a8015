package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.widget.filter.MoneyValueFilter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 转账: sends an amount of the user's balance to another user, named by the phone number. The
 * amount and the pay password are asked as 提现 (TiXianActivity) asks them; the backend checks
 * the payee, the password and the amount, and the screen closes once the transfer is made.
 */
public class ZhuanZhangActivity extends BaseActivity {

    private final RequestQueue queue = NoHttp.newRequestQueue();
    private EditText edPhone;
    private EditText edMoney;
    private final PayPasswordPopup payPasswordPopup = new PayPasswordPopup(this) {
        @Override
        void onPassword(String password) {
            transfer(password);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuan_zhang);
        ((TextView) findViewById(R.id.title)).setText("转账");
        ((TextView) findViewById(R.id.text_money)).setText("¥" + MyApplication.getUser_2().getBalance_money());
        edPhone = (EditText) findViewById(R.id.ed_phone);
        edMoney = (EditText) findViewById(R.id.ed_money);
        edMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.text_zhuanzhang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edPhone.getText().toString().isEmpty()) {
                    showToast("请输入对方手机号");
                } else if (edMoney.getText().toString().isEmpty()) {
                    showToast("请输入金额");
                } else if (MyApplication.getUser_2().isIs_set_pay_password()) {
                    payPasswordPopup.show(edMoney.getText().toString());
                } else {
                    showToast("请设置余额支付密码");
                    go(PayPasswordActivity.class);
                }
            }
        });
    }

    /** Posts the user id, the payee's phone, the amount text and the password to ConnectUrl.BALANCETRANSFER. */
    private void transfer(String password) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.BALANCETRANSFER, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("mobile", edPhone.getText().toString());
        request.add("money", edMoney.getText().toString());
        request.add("pay_password", password);
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                String code = reply.getString("code");
                payPasswordPopup.dismiss();
                showToast(reply.getString("info"));
                // 200 closes this screen, 202 opens pay-password setup; any other code only
                // shows the backend's message.
                if (code.equals("200")) {
                    finish();
                } else if (code.equals("202")) {
                    go(PayPasswordActivity.class);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        queue.stop();
    }
}
