/*
 * Runs the checkout screen for one order: the amount and title come from the launching intent, and
 * the order is paid by Alipay, WeChat or account balance. Each payment path sends a NoHttp request
 * on the shared mQueue and then hands the server's reply to the matching payment SDK or to the
 * balance endpoint. A raffle check made at startup fills checkRaffleBean, and every success path
 * reads it to decide whether to show the red-packet popup. The popups share the menu_popupWindow
 * field, and a Handler and EventBus bring the Alipay result and outside events back to the UI
 * thread.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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

/**
 * Handles clicks for the back button and the pay button itself; initListener and init register it,
 * and onClick switches on the view id.
 */
public class OnLineActivity extends BaseActivity implements View.OnClickListener {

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
    @Bind(R.id.alipayPay)
    RadioButton mAlipayPay;
    @Bind(R.id.weChatPay)
    RadioButton mWeChatPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup mPayRadiogroup;
    @Bind(R.id.online_zhifu)
    TextView mOnlineZhifu;
    /**
     * Third payment choice; onClick only opens the password popup for it when the current user has
     * a pay password set.
     */
    @Bind(R.id.guanjiaPay)//管家支付
    RadioButton guanjiaPay;
    /**
     * mOrder_sn, mMoney, title and xiaoqu are read once from the intent in init; mOrder_sn and
     * mMoney are then sent with every payment request.
     */
    private String mOrder_sn;
    private String mMoney;
    private String title;
    private String xiaoqu;

    private static final String TAG = "info";
    /**
     * Message code that goAlipay sends to mHandler; handleMessage only acts on messages with this
     * value.
     */
    private static final int SDK_PAY_FLAG = 2;
    private IWXAPI api;
    /**
     * Chooses which way init fills the address line; it defaults to false when the intent lacks
     * the extra.
     */
    private boolean isChaoshi;

    //微信
    private static Gson mGson = new Gson();
    /**
     * Holds the popup shown most recently, the password popup or the red-packet popup; dismiss
     * calls act on whichever was assigned last.
     */
    private PopupWindow menu_popupWindow;
    /**
     * One request queue for all calls from this activity; onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private DecimalFormat decimalFormat; //保留两位小数
    private String commonid; //商品id
    private String promType; //活动类型
    /**
     * Stays null until httpCheckRaffle gets a successful response; each caller of
     * showHongbaoDialog checks it for null first.
     */
    private CheckRaffleBean checkRaffleBean; //抽奖类


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and bind must run before init, because
        // init writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_line);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.blueTopic));
        }
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        decimalFormat = new DecimalFormat("0.00");
        init();
        initListener();
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the activity goes away so EventBus holds no reference to it, and
        // stops the request queue so it ends with the activity.
        EventBus.getDefault().unregister(this);
        mQueue.stop();
        super.onDestroy();
    }

    /**
     * Spreads the hidden password field's text across the six display boxes and submits the
     * balance payment once six characters are present.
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
            // All boxes are cleared first so that deleting a character leaves no stale digit; for
            // example, text "12" ends with ed1="1", ed2="2" and ed3 to ed6 empty.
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
                // The sixth character triggers the request; with text "123456" each box shows one
                // digit and httpyueAlipay receives "123456". Any change while the text is six or
                // more characters long also reaches this branch.
                if (s.toString().length() > 5) {
                    ed6.setText(s.toString().substring(5, 6));
                    httpyueAlipay(s.toString());
                }
            }
        }
    };


    /**
     * Reads the order extras, fills the header and price, then starts the raffle check so that
     * checkRaffleBean may be ready before the user pays.
     */
    public void init() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrder_sn = intent.getStringExtra("order_sn");
            mMoney = intent.getStringExtra("money");//已经算的出来的总价
            title = intent.getStringExtra("title");
            commonid = intent.getStringExtra("commonid");
            xiaoqu = intent.getStringExtra("xiaoqu");
            promType = intent.getStringExtra("prom_type");
            isChaoshi = intent.getBooleanExtra("isChaoshi", false);
        }
        // For this path the title is rebuilt from xiaoqu: a xiaoqu of "A" gives the title "A店" and
        // the label "百姓管家A店".
        if (isChaoshi) {
            mOnlinePrice.setText("￥" + mMoney);
            title = xiaoqu + "店";
            mOnlineDizhi.setText("百姓管家" + title);
        }
        mBack.setOnClickListener(this);
        mTitle.setText("在线支付");
        mRightText.setVisibility(View.GONE);
        // A null mOrder_sn also passes this check, because "".equals(null) is false; only an empty
        // string skips it.
        if (!isChaoshi && !"".equals(mOrder_sn)) {
            mOnlinePrice.setText("￥" + mMoney);
            mOnlineDizhi.setText("" + title);
        }
        // Runs on every create and reads MyApplication.getUser_2() without a null check, so a user
        // must be set before this screen opens.
        httpCheckRaffle();
    }

    public void initListener() {
        mOnlineZhifu.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // On the pay button the checked radio decides the path: Alipay, then WeChat, then balance.
        // If none is checked, nothing happens.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.online_zhifu://支付的点击事件
                if (mAlipayPay.isChecked()) {
//                    调取支付宝
                    httpAlipay();
                } else if (mWeChatPay.isChecked()) {
//                    调取微信
                    httpwxAlipay();
                } else if (guanjiaPay.isChecked()) {
                    // For balance payment nothing happens when there is no user. A user without a
                    // pay password is sent to PayPasswordActivity instead of seeing the popup.
                    if (MyApplication.getUser_2() != null) {
                        if (MyApplication.getUser_2().isIs_set_pay_password()) {
                            showPayPasswordDialog();////输入支付密码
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
     * Requests the soft keyboard for et through InputMethodManager in a posted Runnable.
     */
    public void showInput(final EditText et) {
        Handler handler = new Handler();
        // Posting with zero delay still defers the call until the current work on the main thread
        // has finished, after the popup has been shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 2);

            }
        }, 0);
    }

    ///////输入支付密码显示框
    private TextView ed1;
    /**
     * ed1 to ed6 are assigned only inside showPayPasswordDialog, and textWatcher writes to them,
     * so the watcher must not fire before that method has run.
     */
    private TextView ed2;

    private TextView ed3;

    private TextView ed4;

    private TextView ed5;

    private TextView ed6;

    /**
     * Builds the six-box pay-password popup, shows it near the top, raises the keyboard on the
     * hidden password field and dims the window until the popup closes.
     */
    private void showPayPasswordDialog() {
        //首先得到整个View
        View view = findViewById(android.R.id.content);

        //该View只有一个子View,就是我们的根View
        View parent = ((ViewGroup) view).getChildAt(0);
        //拿到我们popwindow视图
        View mView = View.inflate(OnLineActivity.this, R.layout.layout_popwindow_paypassword, null);

        ImageView imageGuan = (ImageView) mView.findViewById(R.id.image_guanbi);
        TextView text_money = (TextView) mView.findViewById(R.id.text_money);
        EditText edPassword = (EditText) mView.findViewById(R.id.ed_password);
        ed1 = (TextView) mView.findViewById(R.id.ed1);
        ed2 = (TextView) mView.findViewById(R.id.ed2);
        ed3 = (TextView) mView.findViewById(R.id.ed3);
        ed4 = (TextView) mView.findViewById(R.id.ed4);
        ed5 = (TextView) mView.findViewById(R.id.ed5);
        ed6 = (TextView) mView.findViewById(R.id.ed6);
        //         得到屏幕宽度
        ScreenUtil util = new ScreenUtil(this);
        // The popup is the screen width less 80dp wide and 250dp tall; both dp values are
        // converted to pixels through UnitUtils.dp2px.
        int width = util.getScreenSize("width");

//        初始化指定大小的弹窗
        menu_popupWindow = new PopupWindow(mView, width - UnitUtils.dp2px(OnLineActivity.this, 80), UnitUtils.dp2px(OnLineActivity.this, 250));
//        设置Popupwindow可点击
        menu_popupWindow.setTouchable(true);
        // A non-null background drawable together with outside touch lets a tap outside the popup
        // dismiss it, as the comment below says.
        menu_popupWindow.setOutsideTouchable(true);
        //设置点击空白处其他地方消失
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
//        设置PopupWindow的view
        menu_popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UnitUtils.dp2px(OnLineActivity.this, 100));
//        设置PopupWindow的点击事件
        menu_popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch reach the popup's own views as usual.
                return false;
            }
        });
        // The keyboard goes to the hidden EditText; the six TextViews only mirror what is typed
        // into it.
        showInput(edPassword);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the activity to 70 percent opacity; the dismiss listener below sets it back to 1,
        // whether the popup closes by the close icon, an outside tap or a dismiss call.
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
        // The watcher is attached only after ed1 to ed6 have been assigned above, which it relies
        // on.
        edPassword.addTextChangedListener(textWatcher);
        text_money.setText("¥"+mMoney);
    }


    /**
     * 余额付款，支付方法，
     */

    private void httpyueAlipay(String password) {
        // Balance payment: posts the order number, amount and the six-character password. Every
        // outcome dismisses the password popup, and only a reply with code "200" may lead to the
        // raffle popup.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.BALANCEAPPPAY, RequestMethod.POST);
        request.add("order_sn", mOrder_sn);
        request.add("order_amount", mMoney);
        request.add("pay_password", password);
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
                        // The server's info text is shown both on success and on error; a JSON
                        // exception skips the dismiss, leaving the popup open.
                        if (jsonObject.getString("code").equals("200")) {
                            showToast(jsonObject.getString("info"));
                            menu_popupWindow.dismiss();
                            // menu_popupWindow is dismissed before showHongbaoDialog reassigns it,
                            // so the dismiss acts on the password popup.
                            if(checkRaffleBean!=null&&!"".equals(checkRaffleBean.getRed_msg_1())) {
                                showHongbaoDialog();
                            }
                        }else {
                            showToast(jsonObject.getString("info"));
                            menu_popupWindow.dismiss();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "支付结果: " + response.get().toString());
                }

            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A transport failure also closes the popup, so the user must open it again to
                // retry.
                showToast("支付失败，请重试");
                menu_popupWindow.dismiss();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    /**
     * 调用支付宝接口
     */
    public void httpAlipay() {

        // Asks the server for a signed Alipay order string for this order and amount; with code
        // "200" the "data" string goes straight to goAlipay.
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
                    try {
                        JSONObject jsonObject = response.get();

                        // onFinish hides the loading view on every outcome; onFailed also hides
                        // it.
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
     * Alipay's PayTask.payV2 blocks until the payment UI returns, so it runs on a new thread, and
     * the result map is handed to mHandler instead of touching views here.
     */
    private void goAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OnLineActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.d("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // A new thread is started for each payment attempt.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The Handler is created as a field of the activity, which Android constructs on the main
     * thread, so handleMessage runs there and can show Toasts.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("alipay",resultInfo);
                    Log.d("alipaystatus",resultStatus);
                    // Only resultStatus "9000" counts as success; for example, a cancelled payment
                    // with another status falls to the else branch.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OnLineActivity.this, "支付成功，请到订单中查看", Toast.LENGTH_SHORT).show();
                        if(checkRaffleBean!=null&&!"".equals(checkRaffleBean.getRed_msg_1())) {
                            showHongbaoDialog();
                        }
                    } else {
                        // Any other status posts a "finish" MessageEvent for other subscribers and
                        // closes this screen.
                        Toast.makeText(OnLineActivity.this, "您取消了支付，请到订单中支付", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new MessageEvent("finish"));
                        finish();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    //添加微信调用接口

    /**
     * 调用微信接口
     */
    public void httpwxAlipay() {

        // Asks the server for WeChat prepay data for this order; unlike the Alipay call, it sends
        // no amount.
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
                    //解析为对象
                    PrePayResult jsonTest = new PrePayResult();
                    try {
                        JSONObject jsonObject = response.get();

                        if (jsonObject.getString("code").equals("200")) {
                            String orderInfo = jsonObject.getString("data");
                            // The whole reply, not only "data", is mapped to PrePayResult, and
                            // weChat reads the fields under getData().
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
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    /**
     * Builds a WeChat PayReq from the server's prepay fields and sends it through the WeChat API,
     * after checking that the WeChat app is installed.
     */
    private void weChat(PrePayResult jsonTest) {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        /*检查手机或者模拟器是否安装了微信*/
        if (!api.isWXAppInstalled()) {
            Toast.makeText(this, "您没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            PayReq req = new PayReq();
            req.appId = jsonTest.getData().getAppid();
            req.partnerId = jsonTest.getData().getPartnerid();//商户号
            req.prepayId = jsonTest.getData().getPrepayid();//预支付交易会话ID
            req.nonceStr = jsonTest.getData().getNoncestr();//随机字符串
            req.timeStamp = jsonTest.getData().getTimestamp();//时间戳
            req.packageValue = jsonTest.getData().getPackageX();//扩展字段
            req.sign = jsonTest.getData().getSign();//签名
            // The app id is registered just before sendReq, on the same api instance created at
            // the top of this method.
            api.registerApp("YOUR_WECHAT_APP_ID");
            api.sendReq(req);
            // Posts the amount for other subscribers under the "wxentry" flag; mMoney must parse
            // as a float, or Float.valueOf throws here.
            EventBus.getDefault().post(new EventFlag("wxentry",Float.valueOf(mMoney)));
        }
    }


    //接收EventBus消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessage(MessageEvent msg) {
        // A "success" message shows the raffle popup when raffle data is present; every other
        // message text is ignored.
        switch (msg.getMessage()) {
            default:
                break;
            case "success":
                if(checkRaffleBean!=null&&!"".equals(checkRaffleBean.getRed_msg_1())) {
                    showHongbaoDialog();
                }
                break;

        }
    }

    //显示红包抽奖弹窗
    private void showHongbaoDialog() {
        //首先得到整个View
        View view = findViewById(android.R.id.content);

        //该View只有一个子View,就是我们的根View
        View parent = ((ViewGroup) view).getChildAt(0);
        //拿到我们popwindow视图
        View mView = View.inflate(OnLineActivity.this, R.layout.dialog_common_style, null);

        // Fills a full-screen red-packet popup from checkRaffleBean, which must be non-null. The
        // draw button appears only when the bean's code is 200.
        ImageView imageBg = (ImageView) mView.findViewById(R.id.image_bg);
        LinearLayout llKongbai = (LinearLayout) mView.findViewById(R.id.ll_kongbai);
        LinearLayout llKongbai2 = (LinearLayout) mView.findViewById(R.id.ll_kongbai2);
        TextView textRedMsg1 = (TextView) mView.findViewById(R.id.text_red_msg_1);
        TextView textRedMsg2 = (TextView) mView.findViewById(R.id.text_red_msg_2);
        TextView textRedMsg3 = (TextView) mView.findViewById(R.id.text_red_msg_3);
        TextView textRedMsg4 = (TextView) mView.findViewById(R.id.text_red_msg_4);
        TextView textRedMsg5 = (TextView) mView.findViewById(R.id.text_red_msg_5);
        TextView textPay = (TextView) mView.findViewById(R.id.text_pay);
        // The button stays hidden unless the code check at the end shows it.
        textPay.setVisibility(View.GONE);
        //         得到屏幕宽度
        ScreenUtil util = new ScreenUtil(this);
        // The popup uses the full screen width and height and is shown centered.
        int width = util.getScreenSize("width");
        int height = util.getScreenSize("height");
//        初始化指定大小的弹窗
        menu_popupWindow = new PopupWindow(mView, width, height);
//        设置Popupwindow可点击
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        //设置点击空白处其他地方消失
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
//        设置PopupWindow的view
        menu_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);

//        设置蒙层效果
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
        // The plain background and the five messages are set in every case; a code of 200 then
        // replaces the background.
        imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_null));
        textRedMsg1.setText(checkRaffleBean.getRed_msg_1());
        textRedMsg2.setText(checkRaffleBean.getRed_msg_2());
        textRedMsg3.setText(checkRaffleBean.getRed_msg_3());
        textRedMsg4.setText(checkRaffleBean.getRed_msg_4());
        textRedMsg5.setText(checkRaffleBean.getRed_msg_5());
        // The draw button passes the order number, promotion type and product id to
        // LuckDrawActivity and closes this screen.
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
                    // Calling finish right after go means the user does not return to this payment
                    // screen from the raffle.
                    finish();
                }
            });
        }
    }


    /**
     * 抽奖接口，判断是否中奖
     */
    private void httpCheckRaffle() {
        // Asks the server about a raffle for this order, user, promotion type and product; the
        // reply is kept in checkRaffleBean for the payment success paths.
        Request<JSONObject> mRequest;
        mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.CHECKRAFFLE, RequestMethod.POST);
        mRequest.add("prom_type", promType);
        // Calls MyApplication.getUser_2() without a null check, so a user must already be set.
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("sn", mOrder_sn);
        mRequest.add("id", commonid);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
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
                        // Both branches parse the same reply, so a non-200 reply still sets
                        // checkRaffleBean, and its code field then decides the draw button in
                        // showHongbaoDialog.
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

            // On failure checkRaffleBean keeps its earlier value, null on the first call, so no
            // raffle popup appears after payment.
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
