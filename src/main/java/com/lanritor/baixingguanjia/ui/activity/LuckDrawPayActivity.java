/*
 * Shows an order's title and amount and lets the user pay it through Alipay, WeChat Pay or an
 * in-app balance guarded by a six-character pay password, then offers a red-envelope lottery once
 * payment succeeds. On creation it reads the order data from the launch extras, binds views,
 * registers on EventBus and asks the server whether this order earns a raffle chance, keeping the
 * answer in checkRaffleBean. The pay button picks a path by the checked radio button; each path
 * posts the order to its own endpoint and then either hands the reply to a payment SDK or finishes
 * the balance payment directly. Success arrives through the Alipay handler, the balance response,
 * or a success MessageEvent, and each of these shows the red-envelope popup only when the raffle
 * check has already produced a bean with a non-empty first message.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.CheckRaffleBean;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.PrePayResult;
import com.lanritor.baixingguanjia.listener.PayResult;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.others.MessageEvent;
import com.lanritor.baixingguanjia.ui.activity.sort.LuckDrawActivity;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LuckDrawPayActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.right_text)
    TextView mRightText;
    @Bind(R.id.center)
    TextView mCenter;
    /*--------------------------------  */
    @Bind(R.id.online_dizhi)
    TextView mOnlineDizhi;
    @Bind(R.id.online_price)
    TextView mOnlinePrice;
    @Bind(R.id.online_one)
    RelativeLayout mOnlineOne;
    /* ---------------------*/

    /*线上支付*/
    @Bind(R.id.alipayPay)
    RadioButton mAlipayPay;
    @Bind(R.id.weChatPay)
    RadioButton mWeChatPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup mPayRadiogroup;
    @Bind(R.id.online_zhifu)
    TextView mOnlineZhifu;
    @Bind(R.id.guanjiaPay)
    RadioButton guanjiaPay;
    /**
     * Order amount as a string, sent unchanged as order_amount and shown after a yen sign; it
     * becomes 0.00 when the extra is missing or empty.
     */
    private String mMoney;
    /**
     * Holds whichever popup was created last: the password popup first, later replaced by the
     * red-envelope popup, so a dismiss call acts on the most recent one.
     */
    private PopupWindow menu_popupWindow;
    /**
     * The six one-character boxes of the password popup; they mirror the hidden password field one
     * character each.
     */
    private TextView ed1,ed2,ed3,ed4,ed5,ed6;
    private String mOrder_sn;
    /**
     * Shared queue for the Alipay and WeChat requests, stopped in onDestroy; the balance and
     * raffle requests each create their own queue instead.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private String title;
    private static final String TAG = "info";
    private IWXAPI api;

    /**
     * Order identifiers from the extras, sent with the raffle check and passed on to
     * LuckDrawActivity when the lottery button is tapped.
     */
    private String commonid;
    private String xiaoqu;
    private String promType;
    /**
     * Filled by httpCheckRaffle; it stays null until that response arrives, or for good if the
     * response has no readable code, and each success path checks it before showing the
     * red-envelope popup.
     */
    private CheckRaffleBean checkRaffleBean;
    private DecimalFormat decimalFormat;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound ids cannot be found.
        setContentView(R.layout.activity_luck_draw_pay);
        // setStatusBarColor exists only from Android 5.0, and the system-bar flag is needed for
        // the color to be drawn.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.blueTopic));
        }
        ButterKnife.bind(this);
        decimalFormat = new DecimalFormat("0.00");
        // Registered before any request starts so a later success MessageEvent reaches
        // onHandleMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        initView();
        initListener();
        // The raffle check starts at once so its answer is usually known before a payment
        // completes; if a payment finishes first, no popup appears because checkRaffleBean is
        // still null.
        httpCheckRaffle();
    }

    private void initView() {
        mBack.setOnClickListener(this);
        mTitle.setText("在线支付");
        mRightText.setVisibility(View.GONE);
        // The string is shown as received, with no formatting: money 12.5 shows as ¥12.5, and the
        // default shows as ¥0.00.
        mOnlinePrice.setText("\u00a5" + mMoney);
        mOnlineDizhi.setText(""+title);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            mOrder_sn = extras.getString("orderSn");
            mMoney = extras.getString("money");
            title = extras.getString("title");
            commonid = extras.getString("commonid");
            promType = extras.getString("prom_type");
            // A missing or empty amount becomes 0.00, so the price text shows a number and the
            // later Float.valueOf in weChat gets a parseable value.
            if (mMoney == null || mMoney.isEmpty()) {
                mMoney = "0.00";
            }

            // A missing title becomes empty so the address line shows nothing instead of the word
            // null.
            if (title == null || title.isEmpty()) {
                title = "";
            }
        }
    }

    public void initListener() {
        // Only the pay button is wired here; the back button gets its listener in initView.
        mOnlineZhifu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            // The radio buttons are tested in a fixed order, Alipay, then WeChat, then balance; if
            // none is checked the click does nothing.
            case R.id.online_zhifu:
                //线上支付按钮的点击事件
                if (mAlipayPay.isChecked()) {
                    Toast.makeText(this, "支付宝支付", Toast.LENGTH_SHORT).show();
                    httpAlipay();
                } else if (mWeChatPay.isChecked()) {
                    Toast.makeText(this, "微信支付", Toast.LENGTH_SHORT).show();
                    httpwxAlipay();
                }else if(guanjiaPay.isChecked()) {
                    Toast.makeText(this, "管家支付", Toast.LENGTH_SHORT).show();
                    // Balance payment needs a pay password on the stored user; without one the
                    // user is sent to PayPasswordActivity instead of seeing the popup.
                    if (MyApplication.getUser_2().isIs_set_pay_password()) {
                        showToast("管家支付");
                        showPayPasswordDialog();
                    } else {
                        showToast("请设置余额支付密码");
                        go(PayPasswordActivity.class);
                    }
                }
                break;
        }
    }

    public void showInput(final EditText et) {
        Handler handler = new Handler();
        // The keyboard request is posted to the main looper rather than made at once, so it runs
        // after the current call chain, once the popup holding the field is on screen.
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et, 2);
            }
        }, 0);
    }
    /**
     * Builds the password popup: a hidden EditText takes the input while six TextViews display it.
     * The popup is 80 dp narrower than the screen and 250 dp tall, and sits 100 dp below the top.
     */
    private void showPayPasswordDialog() {
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View mView = LinearLayout.inflate(this, R.layout.layout_popwindow_paypassword, null);
        TextView text_money=mView.findViewById(R.id.text_money);
        EditText edPassword=mView.findViewById(R.id.ed_password);
        ImageView image_guanbi=mView.findViewById(R.id.image_guanbi);
        ed1=mView.findViewById(R.id.ed1);
        ed2=mView.findViewById(R.id.ed2);
        ed3=mView.findViewById(R.id.ed3);
        ed4=mView.findViewById(R.id.ed4);
        ed5=mView.findViewById(R.id.ed5);
        ed6 = mView.findViewById(R.id.ed6);
        int width = new ScreenUtil(this).getScreenSize("width");
        int height=   new ScreenUtil(this).getScreenSize("height");
        menu_popupWindow = new PopupWindow(mView,width-UnitUtils.dp2px(this,80), UnitUtils.dp2px(this,250));
        menu_popupWindow.setOutsideTouchable(true);
        // Setting a background drawable, even an empty one, lets the popup close on an outside
        // touch together with setOutsideTouchable.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL,0,UnitUtils.dp2px(this,100));
        menu_popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Returning false passes every touch on to the popup's normal handling.
        menu_popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        showInput(edPassword);
        // Dims the activity window to 70 percent while the popup is up; the dismiss listener below
        // restores full opacity.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f; // 0.0-1.0
                getWindow().setAttributes(lp);
            }
        });
        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
        // Each change in the hidden field runs textWatcher, which redraws the six boxes and pays
        // once six characters are present.
        edPassword.addTextChangedListener(textWatcher);
        text_money.setText("\u00a5"+mMoney);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        // All six boxes are cleared first, so deleting a character empties its box instead of
        // leaving the old one shown.
        @Override
        public void afterTextChanged(Editable s) {
            //如果检测到变化,说明有输入,往里面填充文字
            ed1.setText("");
            ed2.setText("");
            ed3.setText("");
            ed4.setText("");
            ed5.setText("");
            ed6.setText("");
            if (s.toString()!=null){
                if (s.toString().length()>0){
                    ed1.setText(s.toString().substring(0,1));
                }
                if (s.toString().length()>1){
                    ed2.setText(s.toString().substring(1,2));
                }
                if (s.toString().length()>2){
                    ed3.setText(s.toString().substring(2,3));
                }
                if (s.toString().length()>3){
                    ed4.setText(s.toString().substring(3,4));
                }
                if (s.toString().length()>4){
                    ed5.setText(s.toString().substring(4,5));
                }
                // A sixth character fills the last box and submits the whole text as the password:
                // typing 123456 shows 1 to 6 in the boxes and calls httpyueAlipay with 123456. Any
                // later change that still leaves six or more characters submits again.
                if (s.toString().length()>5){
                    ed6.setText(s.toString().substring(5,6));
                    httpyueAlipay(s.toString());
                }
            }
        }
    };
    /**
     * Posts order number, amount and password to the balance endpoint on a fresh queue, which
     * onFinish stops after this single request.
     */
    private void httpyueAlipay(String password) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.BALANCEAPPPAY, RequestMethod.POST);
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        request.add("order_sn", mOrder_sn);
        request.add("order_amount", mMoney);
        request.add("pay_password",password);
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Only code 200 closes the popup. The dismiss must come before
                        // showHongbaoDialog, because that method reassigns menu_popupWindow;
                        // called afterwards it would close the new popup. Other codes leave the
                        // password popup open and show nothing.
                        if (jsonObject.getString("code").equals("200")) {
                            showToast(jsonObject.getString("info"));
                            menu_popupWindow.dismiss();
                            if (checkRaffleBean!=null && !"".equals(checkRaffleBean.getRed_msg_1()))
                                showHongbaoDialog();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "支付结果: " + response.get().toString());
                }
            }
            @Override
            public void onFailed(int what, Response<JSONObject> response) {
            }
            @Override
            public void onFinish(int what) {
                hideLoading();
                mQueue.stop();
            }
        });
    }

    //支付宝支付请求
    public void httpAlipay() {
        // Asks the server for a signed Alipay order string for this order and amount; onSucceed
        // acts only on request id 2.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_PROUCT_ALIPAY, RequestMethod.POST);
        request.add("order_sn", mOrder_sn);
        request.add("order_amount", mMoney);
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 2) {
                    String orderInfo = null;
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            // The data field holds the order string, passed unchanged to the
                            // Alipay SDK.
                            orderInfo = jsonObject.getString("data");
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
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map returns
     * to the main thread through mHandler with what set to SDK_PAY_FLAG.
     */
    private void goAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(LuckDrawPayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Message code shared by goAlipay and mHandler; it equals the Alipay request id, but the two
     * are checked in separate places.
     */
    private static final int SDK_PAY_FLAG = 2;
    /**
     * Created on the main thread, so its handleMessage runs there and can show toasts and popups
     * for the Alipay result.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("alipay", resultInfo);
                    Log.d("alipaystatus", resultStatus);
                    // Status 9000 leads only to the optional red-envelope popup; any other status,
                    // a cancel included, shows a toast and posts a finish MessageEvent.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if (checkRaffleBean!=null && !"".equals(checkRaffleBean.getRed_msg_1()))
                            showHongbaoDialog();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(LuckDrawPayActivity.this, "您取消了支付，请到订单中支付", Toast.LENGTH_SHORT).show();
                        // This class's own subscriber reacts only to success, so the finish event
                        // is meant for other subscribers.
                        EventBus.getDefault().post(new MessageEvent("finish"));
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * One Gson instance, shared by all instances of this activity, parses WeChat prepay replies.
     */
    private static Gson mGson = new Gson();
    /**
     * Requests WeChat prepay data with only the order number, no amount, on the shared queue with
     * request id 2.
     */
    public void httpwxAlipay() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_PROUCT_WXALIPAY, RequestMethod.POST);
        request.add("order_sn", mOrder_sn);
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 2) {
                    PrePayResult preparePay = new PrePayResult();
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            jsonObject.getString("data");
                            // The whole response object is parsed, not just data, so PrePayResult
                            // must mirror the full reply; weChat then reads the fields through
                            // getData().
                            PrePayResult jsonTest = mGson.fromJson(jsonObject.toString(), com.lanritor.baixingguanjia.entity.PrePayResult.class);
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
     * Copies the prepay fields one to one into a PayReq and sends it to the WeChat app; nothing is
     * sent when WeChat is not installed.
     */
    private void weChat(PrePayResult result) {
        api = WXAPIFactory.createWXAPI(LuckDrawPayActivity.this, "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(LuckDrawPayActivity.this, "您没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            PayReq req = new PayReq();
            req.appId = result.getData().getAppid();
            req.partnerId = result.getData().getPartnerid();
            req.prepayId = result.getData().getPrepayid();
            req.nonceStr = result.getData().getNoncestr();
            req.timeStamp = result.getData().getTimestamp();
            req.packageValue = result.getData().getPackageX();
            req.sign = result.getData().getSign();
            api.registerApp("YOUR_WECHAT_APP_ID");
            api.sendReq(req);
            // Posts the amount under the tag wxentry. Float.valueOf needs mMoney to be numeric:
            // 12.50 becomes 12.5, and the default 0.00 becomes 0.0.
            EventBus.getDefault().post(new EventFlag("wxentry", Float.valueOf(mMoney)));
        }
    }

    /**
     * Runs on the main thread for each MessageEvent; only the text success is acted on, with the
     * same raffle-bean check as the other payment paths.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessage(MessageEvent msg) {
        switch (msg.getMessage()) {
            case "success":
                if (checkRaffleBean!=null && !"".equals(checkRaffleBean.getRed_msg_1()))
                    showHongbaoDialog();
                break;
        }
    }

    /**
     * Shows a full-screen popup with the five raffle messages. It reads checkRaffleBean without a
     * null check, so callers check the bean before calling it.
     */
    private void showHongbaoDialog() {
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View view = LinearLayout.inflate(this, R.layout.dialog_common_style, null);
        final ImageView imageBg = (ImageView) view.findViewById(R.id.image_bg);
        LinearLayout llKongbai = (LinearLayout) view.findViewById(R.id.ll_kongbai);
        LinearLayout llKongbai2 = (LinearLayout) view.findViewById(R.id.ll_kongbai2);
        TextView textRedMsg1 = (TextView) view.findViewById(R.id.text_red_msg_1);
        TextView textRedMsg2 = (TextView) view.findViewById(R.id.text_red_msg_2);
        TextView textRedMsg3 = (TextView) view.findViewById(R.id.text_red_msg_3);
        TextView textRedMsg4 = (TextView) view.findViewById(R.id.text_red_msg_4);
        TextView textRedMsg5 = (TextView) view.findViewById(R.id.text_red_msg_5);
        final TextView textPay = (TextView) view.findViewById(R.id.text_pay);
        // The lottery button starts hidden and the empty-envelope image is set; both change only
        // when the bean's code is 200.
        textPay.setVisibility(View.GONE);
        int width = new ScreenUtil(this).getScreenSize("width");
        int height = new ScreenUtil(this).getScreenSize("height");
        menu_popupWindow = new PopupWindow(view, width, height);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f; // 0.0-1.0
                getWindow().setAttributes(lp);
            }
        });
        // Tapping either blank area closes the popup, and the dismiss listener then restores
        // window opacity.
        llKongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
        llKongbai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
        imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_null));
        textRedMsg1.setText(checkRaffleBean.getRed_msg_1());
        textRedMsg2.setText(checkRaffleBean.getRed_msg_2());
        textRedMsg3.setText(checkRaffleBean.getRed_msg_3());
        textRedMsg4.setText(checkRaffleBean.getRed_msg_4());
        textRedMsg5.setText(checkRaffleBean.getRed_msg_5());
        // With code 200 the full envelope image and a lottery button appear; the button opens
        // LuckDrawActivity with the order number, promotion type and common id.
        if (checkRaffleBean.getCode() == 200) {
            imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_bg));
            textPay.setText("去抽奖");
            textPay.setVisibility(View.VISIBLE);
            textPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ordersn", mOrder_sn);
                    bundle.putString("prom_type", promType);
                    bundle.putString("commonid", commonid);
                    go(LuckDrawActivity.class, bundle);
                }
            });
        }
    }
    //判断是否有红包机会
    private void httpCheckRaffle() {
        // Sends promotion type, user id, order number and common id, read after getBundleExtras
        // has run, on its own queue, which onFinish stops.
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(
                ConnectUrl.CHECKRAFFLE, RequestMethod.POST);
        mRequest.add("prom_type", promType);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("sn", mOrder_sn);
        mRequest.add("id", commonid);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.e("result", response.get().toString());
                        // Both branches parse the same bean, so it is set for any reply whose code
                        // can be read, and the code stays in the bean for showHongbaoDialog to
                        // test. A reply without a code field throws before parsing and leaves the
                        // bean null.
                        if (jsonObject.getString("code").equals("200")) {
                            checkRaffleBean = new Gson().fromJson(response.get().toString(), CheckRaffleBean.class);
                        } else {
                            checkRaffleBean = new Gson().fromJson(response.get().toString(), CheckRaffleBean.class);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("result1", jsonObject.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                mQueue.stop();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus and stops the shared Alipay and WeChat queue; the balance and
        // raffle queues stop themselves in their own onFinish.
        EventBus.getDefault().unregister(this);
        mQueue.stop();
        super.onDestroy();
    }
}
