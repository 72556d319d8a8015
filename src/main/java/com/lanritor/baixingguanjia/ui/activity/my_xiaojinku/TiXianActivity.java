/*
 * Withdrawal screen where the user enters an amount, limited by a money filter, and submits it
 * with a pay password. Tapping the submit view checks that an amount was typed and that the
 * logged-in user has a pay password set, then opens PayPasswordPopup with the amount. The popup's
 * onPassword callback calls initData, which posts user id, amount and password to
 * ConnectUrl.ALIPAYCASH on a queue created on first use. The response code picks the next step:
 * 200 finishes the screen, 201 opens Alipay binding, 202 opens pay-password setup, and any other
 * code only shows the server's message. The queue is stopped in onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.ui.activity.my.BindingAlipayActivity;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.widget.filter.MoneyValueFilter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.ll_tixianjine)
    LinearLayout llTixianjine;
    @Bind(R.id.weChatPay)
    RadioButton weChatPay;
    @Bind(R.id.alipayPay)
    RadioButton alipayPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup payRadiogroup;
    @Bind(R.id.ll_zhifufangshi)
    LinearLayout llZhifufangshi;
    @Bind(R.id.text_tixian)
    TextView textTixian;
    /**
     * Replaced with a fresh Bundle on every click; only the history branch fills it.
     */
    Bundle bundle;
    /**
     * Null until the first submit; initData creates it and onDestroy stops and clears it.
     */
    private RequestQueue mQueue;
    /**
     * Built as a field initializer with this activity; onPassword hands the entered password to
     * initData, which reads the amount from edMoney again when the request is built.
     */
    private final PayPasswordPopup payPasswordPopup = new PayPasswordPopup(this) {
        @Override
        void onPassword(String password) {
            initData(password);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        title.setText("提现");
        rightText.setText("历史记录");
        rightText.setVisibility(View.VISIBLE);
        // The filter is set to 2 digits; the field can still be empty, and the submit branch
        // checks for that.
        edMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
    }

    @Override
    protected void onDestroy() {
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.right_text, R.id.text_tixian})
    public void onViewClicked(View view) {
        bundle=new Bundle();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.right_text:
                // The string "3" is passed under key "type" to the history screen unchanged.
                bundle.putString("type","3");
                go(LiShiJiLuActivity.class,bundle);
                break;
            case R.id.text_tixian:
                // Only emptiness is checked here; any non-empty text the filter lets through goes
                // on to the popup and the server.
                if (edMoney.getText().toString().isEmpty()){
                    Toast.makeText(this,"请输入金额",Toast.LENGTH_SHORT).show();
                }else {
                // If no user is stored, the tap does nothing and shows no message.
                if (MyApplication.getUser_2() != null) {
                    if (MyApplication.getUser_2().isIs_set_pay_password()) {
                        payPasswordPopup.show(edMoney.getText().toString());
                    } else {
                        showToast("请设置余额支付密码");
                        go(PayPasswordActivity.class);
                    }
                }
                }
                break;
        }
    }

    /**
     * Reached only through the popup, which is opened only after getUser_2() returned a non-null
     * user.
     */
    private void initData(String password) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ALIPAYCASH, RequestMethod.POST);
        request.add("user_id", "" + MyApplication.getUser_2().getUserid());
        request.add("money", edMoney.getText().toString());
        request.add("pay_password",password);
        // A single queue is reused for repeated submits from the same screen.
        if (mQueue == null) {
            mQueue = NoHttp.newRequestQueue();
        }
        // The what value 1 is the one onSucceed checks before handling the body.
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        // getString throws JSONException if either key is absent; the catch below
                        // then only prints it, so the popup stays open and no toast appears.
                        String code = response.get().getString("code");
                        String info = response.get().getString("info");
                        // Dismissed before branching, so the popup closes for every code,
                        // including errors.
                        payPasswordPopup.dismiss();
                        if (code.equals("200")) {
                            Toast.makeText(TiXianActivity.this, "" + info, Toast.LENGTH_SHORT).show();
                            TiXianActivity.this.finish();
                        }else if (code.equals("201")) {
                            showToast(info);
                            // Code 201 sends the user to bind an Alipay account after the message
                            // is shown.
                            go(BindingAlipayActivity.class);
                        }else if (code.equals("202")) {
                            showToast(info);
                            // Code 202 sends the user to the pay-password screen, the same target
                            // as the unset-password case in onViewClicked.
                            go(PayPasswordActivity.class);
                        }else if (code.equals("203")) {
                            // Codes 203 and 204 are handled exactly like the final else: only the
                            // server message is shown.
                            showToast(info);
                        }else if (code.equals("204")) {
                            showToast(info);
                        } else {
                            showToast(info);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure, closing the loading indicator opened in onStart.
                hideLoading();
            }
        });
    }

}
