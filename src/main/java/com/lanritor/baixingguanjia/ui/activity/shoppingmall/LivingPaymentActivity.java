/*
 * Takes a payment amount, either a preset cell from a server-supplied grid or a typed value, and
 * pays it by Alipay, WeChat or account balance. onCreate reads the title and type extras and hides
 * one of the two input fields. It then configures the grid and requests the amount list, whose
 * reply fills the adapter. The chosen amount lives in paymoney, written both by grid taps and by
 * the custom-amount field. The pay button sends one of three requests to the same endpoint,
 * differing in pay_type: Alipay results return through mHandler on the main thread, WeChat hands a
 * request to the WeChat app, and balance payment collects a six-character password in a popup.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.LivingPaymentBean;
import com.lanritor.baixingguanjia.entity.PrePayResult;
import com.lanritor.baixingguanjia.listener.PayResult;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.ui.adapter.LivingPaymentAdapter;
import com.lanritor.baixingguanjia.utils.RegexUtils;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;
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
import com.yongchun.library.utils.GridSpacingItemDecoration;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the grid adapter's click listener, so OnItemClick receives each tapped
 * amount cell.
 */
public class LivingPaymentActivity extends BaseActivity implements LivingPaymentAdapter.ItemClickListener {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView textViewtitle;

    @Bind(R.id.user_phone)
    EditText userPhone;
    @Bind(R.id.user_zidingyi)
    EditText userZidingyi;
    @Bind(R.id.text_jiaofei)
    TextView textJiaofei;


    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    private LivingPaymentAdapter livingPaymentAdapter;
    /**
     * Index of the last tapped grid cell; only OnItemClick writes it.
     */
    private int myposition = 0;
    /**
     * Parsed reply of the amount-list request; stays null until that request returns code "200".
     */
    private LivingPaymentBean livingPaymentBean;
    @Bind(R.id.alipayPay)
    RadioButton alipayPay;
    @Bind(R.id.weChatPay)
    RadioButton weChatPay;
    @Bind(R.id.guanjiaPay)
    RadioButton guanjiaPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup payRadiogroup;
    private IWXAPI api;
    private static final String TAG = "info";
    /**
     * Shared parser for the WeChat prepay reply; the amount-list reply builds its own Gson
     * instance instead.
     */
    private static Gson mGson = new Gson();

    /**
     * Phone number captured when the pay button is tapped; httpAlipay and httpwxAlipay send this
     * snapshot, while http rereads the field.
     */
    private String userphone;
    /**
     * Category from the launching intent, 0 when absent. It picks which input field shows, decides
     * whether the phone is validated, and is sent with every request.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_payment);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        type = intent.getIntExtra("type", 0);
        // With type 4 the phone field stays and the custom-amount field hides; every other type
        // shows the amount field and hides the phone field.
        if (type == 4) {
            userZidingyi.setVisibility(View.GONE);
        } else {
            userPhone.setVisibility(View.GONE);
        }
        textViewtitle.setText(title);

        // initView must run first, because the amount-list reply calls setList on
        // livingPaymentAdapter, which initView creates.
        initView();
        initLinstener();
    }

    /**
     * One request queue per activity, created with the instance fields and stopped in onDestroy so
     * it does not outlive the screen.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();

    @Override
    protected void onDestroy() {
        mQueue.stop();
        super.onDestroy();
    }

    private void initLinstener() {
        // Requests the amount options for this type; the listener tells the reply apart by what 1.
        Request<JSONObject> Gsonrequest = NoHttp.createJsonObjectRequest(ConnectUrl.PAYMONEY, RequestMethod.POST);
        Gsonrequest.add("type", type + "");
        mQueue.add(1, Gsonrequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (1 == what) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Only code "200" fills the grid. Any other code, or a failed request,
                        // leaves the RecyclerView without an adapter, so no amounts are shown.
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("金额按钮", jsonObject.getString("data"));
                            Gson gson = new Gson();
                            // The whole reply is parsed into LivingPaymentBean, and its data list
                            // becomes the adapter's rows. The adapter is attached here rather than
                            // in initView.
                            livingPaymentBean = gson.fromJson(response.get().toString(), LivingPaymentBean.class);
                            livingPaymentAdapter.setList(livingPaymentBean.getData());
                            recyclerview.setAdapter(livingPaymentAdapter);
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

            }
        });


    }

    private void initView() {
        // Restricts the custom amount with MoneyValueFilter set to 2 digits.
        userZidingyi.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        // The span count 3 is repeated in the spacing decoration so the gaps line up with the
        // columns.
        recyclerview.setLayoutManager(new GridLayoutManager(LivingPaymentActivity.this, 3));
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(3, 30, true));
        recyclerview.setHasFixedSize(true);

        livingPaymentAdapter = new LivingPaymentAdapter(this);
        livingPaymentAdapter.setItemClickListener(this);
        // Typing a custom amount replaces any grid choice: paymoney takes the text, and -1 goes to
        // the adapter's getIndex before a redraw. OnItemClick passes the tapped position to the
        // same method.
        userZidingyi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                paymoney = s.toString();
                livingPaymentAdapter.getIndex(-1);
                livingPaymentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sends the balance payment with the typed password for the current paymoney. On code "200" it
     * shows the server's info text, dismisses the password popup and closes the screen; any other
     * code shows info and leaves the popup open. onFinish clears paying in every outcome, so a
     * later edit of the password can send again.
     */
    private void http(String password) {
        String userphone = userPhone.getText().toString().trim();
        Log.e("充值缴费", userphone + "=====" + paymoney);

        Request<JSONObject> Gsonrequest = NoHttp.createJsonObjectRequest(ConnectUrl.ADAPPPAY, RequestMethod.POST);
        Gsonrequest.add("user_id", MyApplication.getUser_2().getUserid());
        Gsonrequest.add("type", type + "");
        Gsonrequest.add("phone", userphone);
        Gsonrequest.add("money", paymoney);
        // The balance path sends pay_type "3"; the Alipay and WeChat paths send "1" and "2" to the
        // same endpoint.
        Gsonrequest.add("pay_type", "3");
        Gsonrequest.add("pay_password", password);

        mQueue.add(1, Gsonrequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (1 == what) {
                    JSONObject jsonObject = response.get();
                    Log.e("缴费", response.get().toString());
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("缴费", jsonObject.getString("data"));
                            Toast.makeText(LivingPaymentActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            menu_popupWindow.dismiss();
                            finish();
                        } else {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                showToast("网络异常，请稍后重试");
            }

            @Override
            public void onFinish(int what) {
                paying = false;
            }
        });
    }

    /**
     * Receives the tapped cell's position and its categoryId, and the categoryId string becomes
     * the amount sent to the server.
     */
    @Override
    public void OnItemClick(int position, String categoryId) {
        myposition = position;
        // The field must be cleared first. setText fires afterTextChanged, which sets paymoney to
        // "" and passes index -1; the next lines then overwrite both with the tapped cell's
        // values. In the reverse order the tap would be wiped out.
        userZidingyi.setText("");
        paymoney = categoryId;
        livingPaymentAdapter.getIndex(position);
        livingPaymentAdapter.notifyDataSetChanged();
    }

    private PopupWindow menu_popupWindow;

    /**
     * Handles the four views that have click bindings; guanjiaPay is only read here, never
     * clicked.
     */
    @OnClick({R.id.back, R.id.text_jiaofei, R.id.alipayPay, R.id.weChatPay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_jiaofei:
                userphone = userPhone.getText().toString().trim();
                // The phone is validated only for type 4, the only type whose phone field is
                // visible.
                if (4 == type && !RegexUtils.isMobileExact(userphone)) {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                    break;
                }
                // An amount counts as chosen when the custom field has text or paymoney is
                // non-empty. A grid tap empties the field but sets paymoney, so either source
                // passes this check.
                if (!userZidingyi.getText().toString().isEmpty() || !"".equals(paymoney)) {
                    // The radio buttons are tested in the order Alipay, WeChat, balance; if none
                    // is checked, tapping the button does nothing.
                    if (alipayPay.isChecked()) {
                        Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
                        httpAlipay();
                    } else if (weChatPay.isChecked()) {
                        Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
                        httpwxAlipay();
                    } else if (guanjiaPay.isChecked()) {
                        // Balance payment needs the user to have a pay password already. Without
                        // one, the user goes to PayPasswordActivity and no popup opens.
                        if (MyApplication.getUser_2().isIs_set_pay_password()) {
                            showPayPasswordDialog();
                        } else {
                            Toast.makeText(this, "请设置余额支付密码", Toast.LENGTH_SHORT).show();
                            go(PayPasswordActivity.class);
                        }

                    }

                } else {
                    Toast.makeText(this, "请选择充值金额", Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * The keyboard request is posted to the main thread's queue rather than run immediately, so it
     * runs after the current pass, once the popup's window has been shown.
     */
    public void showInput(final EditText et) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 2);
            }
        }, 0);
    }

    /**
     * Six display cells for the password characters; each showPayPasswordDialog call reassigns
     * them, and textWatcher writes them.
     */
    private TextView ed1, ed2, ed3, ed4, ed5, ed6;

    /**
     * Opens the balance password popup over the content root: 80dp narrower than the screen, 250dp
     * tall, 100dp from the top. While it is open the activity window is dimmed to alpha 0.7, and
     * alpha returns to 1 on any dismissal (the close icon, an outside touch or a successful
     * payment). edPassword gets textWatcher, so typing both fills the cells and triggers the
     * payment request.
     */
    private void showPayPasswordDialog() {
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View mView = LinearLayout.inflate(this, R.layout.layout_popwindow_paypassword, null);
        TextView text_money = (TextView) mView.findViewById(R.id.text_money);
        ImageView imageGuan = (ImageView) mView.findViewById(R.id.image_guanbi);
        EditText edPassword = (EditText) mView.findViewById(R.id.ed_password);

        ed1 = (TextView) mView.findViewById(R.id.ed1);
        ed2 = (TextView) mView.findViewById(R.id.ed2);
        ed3 = (TextView) mView.findViewById(R.id.ed3);
        ed4 = (TextView) mView.findViewById(R.id.ed4);
        ed5 = (TextView) mView.findViewById(R.id.ed5);
        ed6 = (TextView) mView.findViewById(R.id.ed6);

        ScreenUtil su = new ScreenUtil(this);
        int width = su.getScreenSize("width");
        menu_popupWindow = new PopupWindow(mView, width - UnitUtils.dp2px(this, 80), UnitUtils.dp2px(this, 250));
        menu_popupWindow.setOutsideTouchable(true);

        // PopupWindow needs a background drawable before outside touches can dismiss it. A
        // BitmapDrawable with no bitmap provides one without drawing anything.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UnitUtils.dp2px(this, 100));
        menu_popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning false passes every touch on to the popup's normal handling.
        menu_popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        showInput(edPassword);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        imageGuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });

        edPassword.addTextChangedListener(textWatcher);
        // Shows the amount with a yuan sign; it is the same paymoney string the request will send.
        text_money.setText("¥" + paymoney);
    }

    /**
     * Blocks overlapping balance requests: textWatcher sets it before calling http, and http's
     * onFinish clears it.
     */
    private boolean paying;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // All six cells are cleared first, so deleting characters also empties the cells past
            // the new length. For example, after a deletion leaves "123", ed1 to ed3 hold 1, 2, 3
            // and ed4 to ed6 are blank.
            ed1.setText("");
            ed2.setText("");
            ed3.setText("");
            ed4.setText("");
            ed5.setText("");
            ed6.setText("");
            if (s.toString() != null) {
                if (s.toString().length() > 0) {
                    ed1.setText(s.toString().substring(0, 1));
                }
                if (s.toString().length() > 1) {
                    ed2.setText(s.toString().substring(1, 2));
                }
                if (s.toString().length() > 2) {
                    ed3.setText(s.toString().substring(2, 3));
                }
                if (s.toString().length() > 3) {
                    ed4.setText(s.toString().substring(3, 4));
                }
                if (s.toString().length() > 4) {
                    ed5.setText(s.toString().substring(4, 5));
                }
                if (s.toString().length() > 5) {
                    ed6.setText(s.toString().substring(5, 6));
                    // The request fires when the text holds six or more characters and no balance
                    // payment request is pending; a later edit sends it again with the whole text
                    // only after the previous one finishes. Only the first six characters fill the boxes.
                    if (!paying) {
                        paying = true;
                        http(s.toString());
                    }
                }
            }
        }
    };

    /**
     * Asks the server for an Alipay order string for paymoney and passes the data field to
     * goAlipay. The loading indicator shows in onStart and is hidden in both onFailed and
     * onFinish. The request uses SDK_PAY_FLAG as its what; mHandler checks the same value, but the
     * two channels are separate.
     */
    public void httpAlipay() {
        Request<JSONObject> Gsonrequest = NoHttp.createJsonObjectRequest(ConnectUrl.ADAPPPAY, RequestMethod.POST);
        Gsonrequest.add("user_id", MyApplication.getUser_2().getUserid());
        Gsonrequest.add("type", type + "");
        Gsonrequest.add("phone", userphone);
        Gsonrequest.add("money", paymoney);
        Gsonrequest.add("pay_type", "1");

        mQueue.add(SDK_PAY_FLAG, Gsonrequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == SDK_PAY_FLAG) {
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            String orderInfo = jsonObject.getString("data");
                            goAlipay(orderInfo);
                        } else {
                            showToast("调用支付宝失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map returns
     * to the main thread through mHandler with what SDK_PAY_FLAG.
     */
    private void goAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(LivingPaymentActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private static final int SDK_PAY_FLAG = 2;
    /**
     * Created on the main thread and bound to its looper, so handleMessage runs there and can show
     * Toasts. Every status other than the success code shows the same cancellation message,
     * including real failures.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.d("alipay", resultInfo);
                    Log.d("alipaystatus", resultStatus);

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(LivingPaymentActivity.this, "支付成功，请到订单中查看", Toast.LENGTH_SHORT).show();

                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(LivingPaymentActivity.this, "您取消了支付，请到订单中支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private String paymoney = "";

    /**
     * The same request as httpAlipay, but with pay_type "2". On code "200" the whole reply is
     * parsed into PrePayResult, whose data holds the fields weChat copies into a PayReq.
     */
    public void httpwxAlipay() {
        Request<JSONObject> Gsonrequest = NoHttp.createJsonObjectRequest(ConnectUrl.ADAPPPAY, RequestMethod.POST);
        Gsonrequest.add("user_id", MyApplication.getUser_2().getUserid());
        Gsonrequest.add("type", type + "");
        Gsonrequest.add("phone", userphone);
        Gsonrequest.add("money", paymoney);
        Gsonrequest.add("pay_type", "2");

        mQueue.add(SDK_PAY_FLAG, Gsonrequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == SDK_PAY_FLAG) {
                    PrePayResult prePayResult = new PrePayResult();
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            Object orderInfo = jsonObject.getString("data");
                            PrePayResult jsonTest = mGson.fromJson(jsonObject.toString(), PrePayResult.class);
                            weChat(jsonTest);
                        } else {
                            showToast("调用微信失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    /**
     * If the WeChat app is missing, only a Toast shows. Otherwise it copies the server's prepay
     * fields into a PayReq, registers the app id, sends the request and posts an EventFlag tagged
     * "wxentry" carrying the amount as a float. For example, paymoney "50.5" posts 50.5f.
     */
    private void weChat(PrePayResult s) {
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        boolean isPaySupported = api.isWXAppInstalled();
        if (!isPaySupported) {
            Toast.makeText(this, "您没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            PayReq req = new PayReq();
            req.appId = s.getData().getAppid();
            req.partnerId = s.getData().getPartnerid();
            req.prepayId = s.getData().getPrepayid();
            req.nonceStr = s.getData().getNoncestr();
            req.timeStamp = s.getData().getTimestamp();
            req.packageValue = s.getData().getPackageX();
            req.sign = s.getData().getSign();
            api.registerApp("WX_APP_ID_PLACEHOLDER");

            api.sendReq(req);
            EventBus.getDefault().post(new EventFlag("wxentry", Float.valueOf(paymoney)));
        }
    }

}
