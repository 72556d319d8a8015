/*
 * Order payment screen: it reads an order number and amount from the launch extras, shows the
 * amount, and pays by whichever radio button is checked: Alipay, WeChat, or account balance with a
 * six-digit password typed into a popup. On creation it binds views, registers with EventBus and
 * asks the server whether the order earns a draw, keeping the parsed reply in checkRaffleBean.
 * After a balance payment with code "200", an Alipay status of "9000", or a "success"
 * MessageEvent, showHongbaoDialog runs if that reply exists and has a non-empty first message. All
 * requests share one NoHttp queue stopped in onDestroy, and both popups share menu_popupWindow and
 * dim the window while open.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PublishAdvertisementOrderActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.right_text)
    TextView mRightText;
    @Bind(R.id.center)
    TextView mCenter;
    @Bind(R.id.online_dizhi)
    TextView mOnlineDizhi;
    @Bind(R.id.online_price)
    TextView mOnlinePrice;
    @Bind(R.id.online_one)
    RelativeLayout mOnlineOne;
    @Bind(R.id.weChatPay)
    RadioButton mWeChatPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup mPayRadiogroup;
    @Bind(R.id.online_zhifu)
    TextView mOnlineZhifu;
    /**
     * Kept as text: sent as order_amount, shown after "￥" and in the password popup, and parsed
     * with Float.valueOf when a WeChat payment is sent.
     */
    private String paymoney;
    /**
     * Order number sent with every request and passed to the draw screen.
     */
    private String sn;
    /**
     * Single queue for all requests on this screen; stopping it in onDestroy ends pending work
     * along with the screen.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private IWXAPI api;
    private static final String TAG = "info";
    /**
     * Holds whichever popup was shown last; showHongbaoDialog replaces the password popup's
     * reference, so dismiss calls reach only the newest one.
     */
    private PopupWindow menu_popupWindow;
    /**
     * The six digit boxes exist only after showPayPasswordDialog assigns them; textWatcher writes
     * to them, so it must not fire before that popup is built.
     */
    private TextView ed1;
    private TextView ed2;
    private TextView ed3;
    private TextView ed4;
    private TextView ed5;
    private TextView ed6;
    /**
     * Mirrors the password field into six boxes, one character each. For "1234", ed1 to ed4 show
     * 1, 2, 3, 4 and ed5, ed6 stay blank. A request is sent on every change that leaves six or
     * more characters; characters past the sixth appear in no box but are sent.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // All boxes are cleared first so a deleted character disappears; the checks below then
            // refill only the positions that still exist.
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
                    httpyueAlipay(s.toString());

                }
            }
        }
    };
    @Bind(R.id.alipayPay)
    RadioButton mAlipayPay;
    /**
     * Shared Gson instance used to parse the WeChat prepay reply.
     */
    private static Gson mGson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_advertisement_order);
        // Views must be bound before init and initListener touch them.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        init();
        initListener();
        // The draw check is asynchronous; checkRaffleBean stays null until it succeeds, and each
        // payment path skips the popup while it is null.
        httpCheckRaffle();
    }

    @Override
    protected void onDestroy() {
        // Unregistering matches the register in onCreate so events stop reaching a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        mQueue.stop();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            sn = extras.getString("sn");
            paymoney = extras.getString("paymoney");
        }
    }

    /**
     * Shows the amount as "￥" plus paymoney; a missing extra shows "￥null".
     */
    public void init() {
        mBack.setOnClickListener(this);
        mTitle.setText("订单支付");
        mRightText.setVisibility(View.GONE);
        mOnlinePrice.setText("￥" + paymoney);

    }

    public void initListener() {
        mOnlineZhifu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.online_zhifu:
                if (mAlipayPay.isChecked()){
                    Toast.makeText(this,"支付宝支付" , Toast.LENGTH_SHORT).show();
                    httpAlipay();
                } else if (mWeChatPay.isChecked()){
                    Toast.makeText(this,"微信支付" ,Toast.LENGTH_SHORT).show();
                    httpwxAlipay();
                } else if (guanjiaPay.isChecked() && MyApplication.getUser_2()!=null){
                    // With no balance password set, the user is sent to PayPasswordActivity
                    // instead of the password popup.
                    if (MyApplication.getUser_2().isIs_set_pay_password()){
                        showPayPasswordDialog();
                    }else{
                        showToast("请设置余额支付密码");
                        go(PayPasswordActivity.class);
                    }
                }
                break;
        }
    }

    //动态自动弹出键盘并获取焦点
    public void showInput(final EditText et) {
        // Posting with zero delay runs the request after the current message, once the popup
        // holding the field has been shown.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 2);
            }
        }, 0);

    }

    @Bind(R.id.guanjiaPay)
    RadioButton guanjiaPay;
    /**
     * Builds and shows the balance-password popup; the typed password reaches httpyueAlipay only
     * through textWatcher, attached at the end.
     */
    private void showPayPasswordDialog() {
        //找到activity最底层的父容器
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        //创建popupwindow的布局
        View mView = LinearLayout.inflate(this, R.layout.layout_popwindow_paypassword, null);
        ImageView imageGuan = (ImageView) mView.findViewById(R.id.image_guanbi);
        TextView text_money = (TextView) mView.findViewById(R.id.text_money);
        EditText edPassword = (EditText) mView.findViewById(R.id.ed_password);
        ed1 = (TextView) mView.findViewById(R.id.ed1);
        ed2 = (TextView) mView.findViewById(R.id.ed2);
        ed3 = (TextView) mView.findViewById(R.id.ed3);
        ed4 = (TextView) mView.findViewById(R.id.ed4);
        ed5 = (TextView) mView.findViewById(R.id.ed5);
        ed6 = (TextView) mView.findViewById(R.id.ed6);

        //创建popupwindow
        int width = new ScreenUtil(this).getScreenSize("width");
        new ScreenUtil(this).getScreenSize("height");
        // Width is screen width less 80dp, height is a fixed 250dp, both converted by
        // UnitUtils.dp2px.
        menu_popupWindow = new PopupWindow(mView, width - UnitUtils.dp2px(this, 80), UnitUtils.dp2px(this, 250));
        menu_popupWindow.setOutsideTouchable(true);
        //这句设置使得手机返回键可以关闭PopupWindow
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        //获得焦点  不然EditText获得不到焦点
        menu_popupWindow.setFocusable(true);

        //显示PopupWindow
        menu_popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UnitUtils.dp2px(this, 100));

        menu_popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        menu_popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        //弹出键盘
        showInput(edPassword);
        //设置背景透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 0.7 while the popup is open; the dismiss listener restores 1 on
        // every way of closing it.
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
        // Connects the hidden password field to textWatcher, which fills the boxes and sends the
        // payment at six characters.
        edPassword.addTextChangedListener(textWatcher);
        // The amount is shown as plain text here, without the "￥" added in init.
        text_money.setText(paymoney);
    }

    /**
     * Pays from the account balance with order number, amount and the typed password, using the
     * activity's queue. Only code "200" closes the popup. For any other code or a network failure,
     * a toast is shown and the popup stays open. For a body without "code", nothing is shown.
     */
    private void httpyueAlipay(String passworld) {
        // Request id 1 is also used by httpCheckRaffle; each request carries its own listener, so
        // replies do not mix.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.BALANCEAPPPAY, RequestMethod.POST);
        request.add("order_sn", sn);
        request.add("order_amount", paymoney);
        request.add("pay_password", passworld);
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, final Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            showToast(jsonObject.getString("info"));
                            menu_popupWindow.dismiss();
                            //检测是否有红包
                            if (checkRaffleBean != null && !"".equals(checkRaffleBean.getRed_msg_1())) {
                                showHongbaoDialog();
                            }
                        } else {
                            showToast(jsonObject.getString("info"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logs the raw reply whether or not the code was "200".
                    Log.e("返回数据", "支付结果: " + response.get().toString());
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

    /**
     * Message id that tags Alipay results sent from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 2;

    /**
     * Asks the server for a signed Alipay order string, found under "data" when code is "200", and
     * passes it to goAlipay; any other code shows a toast only.
     */
    public void httpAlipay() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_PROUCT_ALIPAY, RequestMethod.POST);
        request.add("order_sn", sn);
        request.add("order_amount", paymoney);
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, final Response<JSONObject> response) {
                if (what == 2) {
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
                // hideLoading also runs in onFinish, so on failure it is called twice.
                showToast(R.string.server_fail);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();

            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread; its result map goes
     * back to the main thread through mHandler tagged SDK_PAY_FLAG.
     */
    private void goAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayTask alipay = new PayTask(PublishAdvertisementOrderActivity.this);
                //这里的orderInfo为支付宝APP支付请求参数字符串，主要包含商家的订单信息，key=value形式，以&连接。
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The UI must not be touched from this thread, so the result is posted instead of
                // handled here.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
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
                    // Only "9000" counts as paid here; any other status, including one still
                    // pending, shows the cancel toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (checkRaffleBean != null && !"".equals(checkRaffleBean.getRed_msg_1())) {
                            showHongbaoDialog();
                        }
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        Toast.makeText(PublishAdvertisementOrderActivity.this, "您取消了支付，请到订单中支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Requests WeChat prepay data for the order number only; the amount is not sent. Uses request
     * id 2 like httpAlipay.
     */
    public void httpwxAlipay() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_PROUCT_WXALIPAY, RequestMethod.POST);
        request.add("order_sn", sn);
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, final Response<JSONObject> response) {
                if (what == 2) {
                    PrePayResult jsonTest = new PrePayResult();
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            String orderInfo = jsonObject.getString("data");
                            // The whole reply, not only "data", is parsed into PrePayResult;
                            // weChat then reads the fields from its getData().
                            jsonTest = mGson.fromJson(jsonObject.toString(), PrePayResult.class);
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
                showToast(R.string.server_fail);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }


    //微信调起支付
    private void weChat(PrePayResult prePayResult) {
        // If WeChat is not installed, only a toast is shown and no request or event is sent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        if (!api.isWXAppInstalled()) {//判断是否安装了微信客户端
            Toast.makeText(PublishAdvertisementOrderActivity.this, "您没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            PayReq req = new PayReq();
            req.appId = prePayResult.getData().getAppid();
            req.partnerId = prePayResult.getData().getPartnerid();
            req.prepayId = prePayResult.getData().getPrepayid();
            req.nonceStr = prePayResult.getData().getNoncestr();
            req.timeStamp = prePayResult.getData().getTimestamp();
            req.packageValue = prePayResult.getData().getPackageX();
            req.sign = prePayResult.getData().getSign();
            // The app is registered just before sendReq so the request goes out under this app id.
            api.registerApp("YOUR_WX_APP_ID");//注册微信
            api.sendReq(req);//开始微信支付
            // Posted right after the request is handed to WeChat, before any payment result is
            // known. Float.valueOf throws if paymoney is null or not a number, for example
            // "12.5元".
            EventBus.getDefault().post(new EventFlag("wxentry", Float.valueOf(paymoney)));
        }

    }

    //**********************检测红包**************************************
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessage(MessageEvent msg) {
        switch (msg.getMessage()) {
            case "success":
                if (checkRaffleBean != null && !"".equals(checkRaffleBean.getRed_msg_1())) {
                    showHongbaoDialog();
                }
                break;
        }
    }

    /**
     * Full-screen draw popup; callers check that checkRaffleBean is non-null and has a first
     * message. It opens with the hongbao_null image and no button; a stored code of 200 swaps in
     * hongbao_bg and shows the button to LuckDrawActivity.
     */
    private void showHongbaoDialog() {
        //找到activity最底层的父容器
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View view = LinearLayout.inflate(this, R.layout.dialog_common_style, null);
        ImageView imageBg = (ImageView) view.findViewById(R.id.image_bg);
        LinearLayout llKongbai = (LinearLayout) view.findViewById(R.id.ll_kongbai);
        LinearLayout llKongbai2 = (LinearLayout) view.findViewById(R.id.ll_kongbai2);
        TextView textRedMsg1 = (TextView) view.findViewById(R.id.text_red_msg_1);
        TextView textRedMsg2 = (TextView) view.findViewById(R.id.text_red_msg_2);
        TextView textRedMsg3 = (TextView) view.findViewById(R.id.text_red_msg_3);
        TextView textRedMsg4 = (TextView) view.findViewById(R.id.text_red_msg_4);
        TextView textRedMsg5 = (TextView) view.findViewById(R.id.text_red_msg_5);
        TextView textPay = (TextView) view.findViewById(R.id.text_pay);
        textPay.setVisibility(View.GONE);
        //设置pupopwindow的屏幕
        int width = new ScreenUtil(this).getScreenSize("width");
        int height = new ScreenUtil(this).getScreenSize("height");
        menu_popupWindow = new PopupWindow(view, width, height);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        //该方法使得返回键可以关闭pupopwindow
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // Lets the content view take focus so the back key reaches the focusable popup.
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //设置背景透明度
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        //当popupwindow消失时回复alpha 为1
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

        // Both blank areas close the popup, which also restores full window brightness.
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

        // Code 200 is the only case with a way forward to the draw; other codes only show the five
        // messages.
        if (checkRaffleBean.getCode() == 200) {
            imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_bg));
            textPay.setText("去抽奖");
            textPay.setVisibility(View.VISIBLE);

            textPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("ordersn", sn);
                    bundle.putString("prom_type", "0");
                    go(LuckDrawActivity.class, bundle);
                    // The payment screen closes after opening the draw, passing the order number
                    // and prom_type "0" used in the check.
                    finish();
                }

            });
        }
    }

    /**
     * Parsed draw-check reply; stays null if the check fails or has not returned yet.
     */
    private CheckRaffleBean checkRaffleBean;

    /**
     * Asks whether this order (prom_type "0") earns a draw. Calls getUserid on getUser_2() with no
     * null check, so a user must exist when the screen is created.
     */
    private void httpCheckRaffle() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.CHECKRAFFLE, RequestMethod.POST);
        mRequest.add("prom_type", "0");
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());  //用户id
        mRequest.add("sn", sn);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, final Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.e("result", response.get().toString());
                        // Both branches store the parsed reply, so a bean is kept for any code;
                        // the code only decides later whether showHongbaoDialog offers the draw
                        // button.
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
            }
        });
    }

}
