/*
 * Takes an amount and a payment method, then starts a payment for that amount. A tap on the
 * recharge view posts the user id and the amount to the WeChat or Alipay endpoint, depending on
 * the radio choice. A response with code 200 passes the returned data to the matching SDK. The
 * WeChat path sends a PayReq and closes the activity. The Alipay path runs payV2 on a worker
 * thread and posts the result to mHandler, which shows a toast on the main thread. onViewClicked,
 * reached through the generated binder, handles the back button and the history link.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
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

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.PrePayResult;
import com.lanritor.baixingguanjia.listener.PayResult;
import com.lanritor.baixingguanjia.widget.filter.MoneyValueFilter;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ChongZhiActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.ll_chongzhijine)
    LinearLayout llChongzhijine;
    @Bind(R.id.weChatPay)
    RadioButton weChatPay;
    @Bind(R.id.alipayPay)
    RadioButton alipayPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup payRadiogroup;
    @Bind(R.id.ll_zhifufangshi)
    LinearLayout llZhifufangshi;
    @Bind(R.id.text_chongzhi)
    TextView textChongzhi;

    /**
     * Replaced by a fresh Bundle on every onViewClicked call; only the history case puts anything
     * in it.
     */
    Bundle bundle;

    /**
     * Tag that goAlipay puts on its result message and that mHandler checks to recognise it.
     */
    private final static int SDK_PAY_FLAG = 2;
    private static Gson mGson = new Gson();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chong_zhi);
        // Binding has to run before initView and ininster because both use the bound fields. It
        // also installs the binder's click listeners, and ininster later replaces the one on
        // textChongzhi.
        ButterKnife.bind(this);

        initView();
        ininster();
    }

    private void initView() {
        title.setText("充值");
        rightText.setText("历史记录");
        rightText.setVisibility(View.VISIBLE);
        //限制2位小数
        edMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
    }

    private void ininster() {
        // A one-element array lets the anonymous listeners below read and change the choice. The
        // value 1 selects Alipay and 2 selects WeChat. It stays at 2 until the radio group reports
        // a change.
        final int[] payway = {2};//1 alipay 2 weChat
        payRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any other checked id, including -1 when the group is cleared, keeps the previous
                // choice.
                switch (checkedId) {
                    case R.id.weChatPay:
                        payway[0] =2;
                        break;
                    case R.id.alipayPay:
                        payway[0] =1;
                        break;
                }

            }
        });
        // Replaces the listener the binder set on this view, so a tap here starts a payment and
        // never reaches onViewClicked.
        textChongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected. Any other text the money filter let through is
                // sent unchanged as the money parameter.
                if (edMoney.getText().toString().isEmpty()){
                    Toast.makeText(ChongZhiActivity.this,"请输入充值金额",Toast.LENGTH_SHORT).show();
                }else {
                    if (payway[0] ==1){
                        httpAlipay();
                    }else {
                        httpwxAlipay();
                    }
                }
            }
        });

    }

    private void httpwxAlipay() {
        // Posts the current user's id and the amount text to the WeChat endpoint. The request has
        // the same shape as the one in httpAlipay.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.WXBALANCE, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("money", edMoney.getText().toString());
        // A new queue is created for each call and captured by the listener, so onFinish stops
        // exactly the queue this request used.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {


            public void onStart(int what) {
                showLoading(false);
            }

            public void onSucceed(int what, Response<JSONObject> response) {
                // 2 is the what value passed to add above; responses with any other value are
                // ignored.
                if (what==2){
                    PrePayResult jsonTest = new PrePayResult();
                    try {
                        JSONObject jsonObject = response.get();
                        String resultCode = jsonObject.getString("code");
                        Log.e("result",response.get().toString());
                        if (resultCode.equals("200")) {
                            // The value is discarded, but getString throws JSONException when the
                            // "data" key is missing, which sends the response to the catch block
                            // instead of into weChat.
                            jsonObject.getString("data");
                             // Gson maps the whole response object onto PrePayResult, not just
                             // "data"; weChat then reads the signing fields from its data part.
                             jsonTest = mGson.fromJson(jsonObject.toString(),PrePayResult.class);
                            weChat(jsonTest);
                        } else {
                            showToast("调用微信失败");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

            }

            // A failed request still triggers onFinish, so loading is hidden here and again there.
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
                showToast("服务器连接失败");
            }

            public void onFinish(int what) {
                hideLoading();
                mQueue.stop();
            }
        });
    }


    private IWXAPI api;
    private void weChat(PrePayResult jsonTest) {

        // A new API handle is created on each call and stored in api; the same app id is used
        // again when registering below.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(ChongZhiActivity.this, "您没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            final PayReq req = new PayReq();
            req.appId = jsonTest.getData().getAppid();
            req.partnerId = jsonTest.getData().getPartnerid();
            req.prepayId = jsonTest.getData().getPrepayid();
            req.nonceStr = jsonTest.getData().getNoncestr();
            req.timeStamp = jsonTest.getData().getTimestamp();
            req.packageValue = jsonTest.getData().getPackageX();
            req.sign = jsonTest.getData().getSign();
            api.registerApp("YOUR_WECHAT_APP_ID");
            api.sendReq(req);
            // The activity closes as soon as the request is handed to WeChat, so no payment result
            // comes back to this screen. When WeChat is not installed, the screen stays open.
            finish();
        }
    }

    private void httpAlipay() {
        // Differs from httpwxAlipay in three ways: it uses the Alipay endpoint, it passes "data"
        // on as an order string, and its onFailed shows no toast.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.BALANCEALIPAY, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("money", edMoney.getText().toString());
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {


            public void onStart(int what) {
                showLoading(false);
            }

            public void onSucceed(int what, Response<JSONObject> response) {
                if (what==2){
                    try {
                        JSONObject jsonObject = response.get();
                        String resultCode = jsonObject.getString("code");
                        Log.e("result",response.get().toString());
                        if (resultCode.equals("200")) {
                            // The "data" value is passed unchanged to PayTask.payV2 as the order
                            // string.
                            String orderInfo =jsonObject.getString("data");
                            goAlipay(orderInfo);

                        } else {
                            showToast("调用支付宝失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }

            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            public void onFinish(int what) {
                hideLoading();
                mQueue.stop();
            }
        });
    }


    /**
     * 用于启动支付宝支付
     */
    private void goAlipay(final String orderInfo) {
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on the thread started below
                // and not on the main thread.
                PayTask alipay = new PayTask(ChongZhiActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("msp", result.toString());

                // The worker thread must not touch the UI, so the result map is wrapped in a
                // message and handed to mHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中发起支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The handler is created while the activity is being constructed on the main thread, so
     * handleMessage runs there and can show toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("alipay", resultInfo);
                    Log.d("alipaystatus", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(ChongZhiActivity.this, "支付成功，请到订单中查看", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any status other than 9000 shows this message, whatever the cause.
                        Toast.makeText(ChongZhiActivity.this, "您取消了支付，请到订单中支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @OnClick({R.id.back, R.id.right_text, R.id.ed_money, R.id.weChatPay, R.id.alipayPay, R.id.text_chongzhi})
    public void onViewClicked(View view) {
        // A fresh bundle is made on every click, so no extra from an earlier click carries over.
        bundle = new Bundle();
        // Only back and right_text do anything here. ed_money and the two radio buttons fall
        // through to default, and text_chongzhi is handled by the listener set in ininster.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                bundle.putString("type","2");
                // The history screen receives "type" as "2" in the bundle.
                go(LiShiJiLuActivity.class,bundle);
                break;
            default:
                break;
        }
    }
}
