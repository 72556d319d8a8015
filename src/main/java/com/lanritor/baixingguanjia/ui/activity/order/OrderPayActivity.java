/*
 * Shows one order's goods summary and takes payment by Alipay, WeChat Pay or account balance
 * entered as a six-character password. getBundleExtras reads the order from one of three extras
 * layouts, chosen by flag "1", "2" or "3". onCreate then binds the views, fills the summary in
 * initdata, wires the pay button in ininster, and asks the server in httpCheckRaffle whether the
 * order qualifies for a raffle. The Alipay order string is passed to PayTask on a worker thread
 * and comes back through mHandler. WeChat prepay data goes to the WeChat SDK, and the balance
 * password is posted to the server as soon as six characters are typed. After a successful
 * payment, including a "success" MessageEvent, the stored checkRaffleBean decides whether a
 * red-packet popup appears, and that popup can lead on to LuckDrawActivity.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.IdRes;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.BaseAppManager;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.CheckRaffleBean;
import com.lanritor.baixingguanjia.entity.Goods;
import com.lanritor.baixingguanjia.entity.GoodsTag;
import com.lanritor.baixingguanjia.entity.PrePayResult;
import com.lanritor.baixingguanjia.entity.SerializableMap;
import com.lanritor.baixingguanjia.listener.PayResult;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.others.MessageEvent;
import com.lanritor.baixingguanjia.ui.activity.sort.LuckDrawActivity;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;
import com.lanritor.bxgj.lib.utils.DecimalUtils;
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

public class OrderPayActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.image_good)
    ImageView imageGood;
    @Bind(R.id.good_name)
    TextView goodName;
    @Bind(R.id.type_tv)
    TextView typeTv;
    @Bind(R.id.price1)
    TextView price1;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    @Bind(R.id.alipayPay)
    RadioButton alipayPay;
    @Bind(R.id.weChatPay)
    RadioButton weChatPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup payRadiogroup;
    @Bind(R.id.submit_pay)
    TextView submitPay;
    String fenlei;
    String good_name;
    private IWXAPI api;
    /**
     * One NoHttp queue is shared by all four requests of this screen. onDestroy stops it.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    String order_amount;
    String goodsId;
    String user_id;
    String orderSnStr;
    /**
     * initdata builds this from the spec map as item ids joined by "_", so ids 12 and 7 give
     * "12_7". It stays "" when there is no map.
     */
    String attr_id = "";
    String src;
    float price;
    int payNum = 1;
    /**
     * This is the amount shown, and the amount sent for flags "1" and "3". Flag "1" takes it from
     * extras. Otherwise initdata recomputes it as payNum * price, so 3 × 9.9 gives 29.7.
     */
    float totalPrcie;
    String eventId = "";
    /**
     * Selects the extras layout and the source of the amount. Any value other than "1", "2" or "3"
     * leaves the fields at their defaults, and initdata then uses its last branch.
     */
    String flag = "1";
    /**
     * This is the "what" code of the balance-payment request; that listener handles only responses
     * carrying it. httpCheckRaffle also uses 1, but through its own listener.
     */
    private static final int REQUEST_WHAT_ALIPAY = 1;
    private static final String TAG = "info";
    /**
     * Message code that goAlipay uses to hand the PayTask result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 2;
    /**
     * The six password cells of the balance popup. showPayPasswordDialog assigns them, and it must
     * run before textWatcher fires.
     */
    private TextView ed1, ed2, ed3, ed4, ed5, ed6;
    /**
     * Redraws every cell from the whole text on each change, one character per cell. For example,
     * "123" puts "1", "2" and "3" in ed1 to ed3 and leaves ed4 to ed6 empty.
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
            // Clearing first makes a deleted character disappear from its cell. Without it, a
            // shorter text would leave the old digits showing.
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
                    // Runs on every change that leaves six or more characters, and sends the full
                    // text as the password.
                    httpyueAlipay(s.toString());
                }
            }
        }
    };


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.d("alipay", resultInfo);
                    Log.d("alipaystatus", resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(OrderPayActivity.this, "支付成功，请到订单中查看", Toast.LENGTH_SHORT).show();
                        // Closes the goods detail screen through its static instance reference.
                        BaseAppManager.getInstance().finishActivity(HotGoodsDetailActivity.instence);
                        // The popup appears only if the raffle check has already returned and its
                        // first message is not empty. Unlike the balance path, this path does not
                        // finish the activity.
                        if (null != checkRaffleBean && !"".equals(checkRaffleBean.getRed_msg_1())) {
                            showHongbaoDialog();
                        }
                    } else {
                        // Any status other than success is reported as a cancelled payment.
                        Toast.makeText(OrderPayActivity.this, "您取消了支付，请到订单中支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    private static final int REQUEST_WHAT = 0;
    private static Gson mGson = new Gson();
    /**
     * Stays null until httpCheckRaffle gets a parseable reply, whatever its code. All three
     * success paths read it.
     */
    private CheckRaffleBean checkRaffleBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        // Binding must come before init and initdata, which write to the bound views.
        ButterKnife.bind(this);
        // Registration lets onHandleMessage receive MessageEvents; onDestroy undoes it.
        EventBus.getDefault().register(this);
        init();
        initdata();
        ininster();
        // Sent last because it reads promType, orderSnStr and goodsId, and the current user.
        httpCheckRaffle();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops events from reaching a destroyed activity. Stopping the
        // queue ends request dispatch for this screen.
        EventBus.getDefault().unregister(this);
        mQueue.stop();
        super.onDestroy();
    }

    private void init() {
        title.setText("订单支付");
        title.setTextColor(Color.WHITE);
    }

    /**
     * Set only for flag "1". initdata uses it as the fallback image source.
     */
    Goods mGoods;
    /**
     * Spec choices, present only for flag "1"; initdata turns them into attr_id, the image and the
     * total.
     */
    Map<Integer, GoodsTag.Guige> mGuigeMap;
    int storeNum;
    private String promType;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, every field keeps its default and flag stays "1", while mGoods stays
        // null.
        if (extras != null) {
            flag = extras.getString("flag", "1");
            // This layout requires the "goods" and "guigemap" extras. If either is missing, the
            // dereference on the next lines throws.
            if (flag.equals("1")) {
                payNum = extras.getInt("goodnum", 1);
                good_name = extras.getString("good_name");
                mGoods = (Goods) extras.getSerializable("goods");
                goodsId = mGoods.getGoods_id();
                mGuigeMap = ((SerializableMap) extras.getSerializable("guigemap")).getGuigeMap();
                storeNum = extras.getInt("kuncun", 1);
                price = extras.getFloat("price", 0);
                totalPrcie = extras.getFloat("totalPrcie", 0);
                eventId = extras.getString("eventId");
                orderSnStr = extras.getString("orderSnStr");
                fenlei = extras.getString("fenlei");
                promType = extras.getString("prom_type");
            } else if (flag.equals("2")) {
                orderSnStr = extras.getString("order_sn", "0");
                order_amount = extras.getString("order_amount");
                goodsId = extras.getString("goods_id", "0");
                user_id = extras.getString("user_id", "0");
                good_name = extras.getString("good_name", "0");
                price = (float) extras.getDouble("goods_price", 0);
                payNum = extras.getInt("payNum", 1);
                fenlei = extras.getString("fenlei", "0");
                src = extras.getString("src");
                promType = extras.getString("prom_type");
            } else if (flag.equals("3")) {
                orderSnStr = extras.getString("order_sn", "0");
                goodsId = extras.getString("goods_id", "0");
                good_name = extras.getString("goodsname", "0");
                price = extras.getFloat("price", 0);
                payNum = extras.getInt("payNum", 1);
                src = extras.getString("image");
                promType = extras.getString("prom_type");
            }

        }
    }

    private void initdata() {
        if (flag.equals("1")) {
            goodName.setText(good_name);
            typeTv.setText(fenlei);
            price1.setText("¥ " + DecimalUtils.decimalFormat(price));
            goodsNum.setText("x" + payNum);
            submitPay.setText("确认支付 ¥" + DecimalUtils.decimalFormat(totalPrcie));
        } else if (flag.equals("3")) {
            goodName.setText(good_name);
            typeTv.setText(fenlei);
            price1.setText("¥ " + DecimalUtils.decimalFormat(price));
            goodsNum.setText("x" + payNum);
            totalPrcie = payNum * price;
            submitPay.setText("确认支付 ¥" + DecimalUtils.decimalFormat(totalPrcie));

        } else {
            goodName.setText(good_name);
            price1.setText("¥ " + DecimalUtils.decimalFormat(price));
            goodsNum.setText("x" + payNum);
            totalPrcie = payNum * price;
            submitPay.setText("确认支付 ¥" + DecimalUtils.decimalFormat(totalPrcie));
        }
        // Each spec entry adds its item id to attr_id and overwrites src. The image therefore
        // comes from whichever entry the map iterates last.
        if (mGuigeMap != null && mGuigeMap.size() != 0) {
            for (Map.Entry<Integer, GoodsTag.Guige> entry : mGuigeMap.entrySet()) {
                GoodsTag.Guige item = entry.getValue();
                attr_id = attr_id + item.getItem_id() + "_";
                src = item.getSrc();
            }
        }
        // Drops the trailing separator, so "12_7_" becomes "12_7".
        if (!attr_id.equals("")) {
            attr_id = attr_id.substring(0, attr_id.length() - 1);
        }
        // A spec or extras image takes precedence over the goods' original image. For flags "2"
        // and "3" with no src, no image is set.
        if (src != null && !src.equals("")) {
            ImageUtils.setConrnerImage(imageGood, ConnectUrl.REQUESTURL_IMAGE + src);
        } else {
            if (mGoods != null) {
                ImageUtils.setAutoSizeConrnerImage(imageGood, ConnectUrl.REQUESTURL_IMAGE + mGoods.getOriginal_img());
            }
        }
        // With specs present, this overrides the totalPrcie read from extras with payNum * price.
        if (mGuigeMap != null && mGuigeMap.size() != 0) {
            typeTv.setText(fenlei);
            price1.setText("¥ " + DecimalUtils.decimalFormat(price));
            goodsNum.setText("x" + payNum);
            totalPrcie = payNum * price;
            submitPay.setText("确认支付 ¥" + DecimalUtils.decimalFormat(totalPrcie));
        }
    }


    private void ininster() {
        // A one-element array lets the anonymous listeners change the choice. The default, 1, pays
        // by Alipay.
        final int[] payway = {1};
        payRadiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.alipayPay:
                        payway[0] = 1;

                        break;
                    case R.id.weChatPay:
                        payway[0] = 2;

                        break;
                    // Balance payment. This id is not one of the bound fields; it is matched only
                    // through checkedId.
                    case R.id.guanjiaPay:
                        payway[0] = 3;

                        break;
                    default:
                        break;
                }
            }
        });
        submitPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payway[0] == 1) {
                    httpAlipay();
                } else if (payway[0] == 2) {
                    httpwxAlipay();
                } else if (payway[0] == 3) {
                    // Balance payment needs a logged-in user. With none, the click does nothing.
                    // Without a pay password, the user is sent to set one.
                    if (null != MyApplication.getUser_2()) {
                        if (MyApplication.getUser_2().isIs_set_pay_password()) {
                            showPayPasswordDialog();
                        } else {
                            showToast("请设置余额支付密码");
                            go(PayPasswordActivity.class);
                        }
                    }
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private PopupWindow menu_popupWindow;

    /**
     * Posting, even with zero delay, makes the keyboard request run on a later pass of the main
     * loop rather than inside the current call.
     */
    public void showInput(final EditText et) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) et.getContext().getSystemService(Service.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
            }
        }, 0);
    }

    /**
     * Reuses the menu_popupWindow field that showHongbaoDialog also assigns. httpyueAlipay
     * dismisses whichever popup that field holds.
     */
    private void showPayPasswordDialog() {
        final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        final View mView = LinearLayout.inflate(OrderPayActivity.this, R.layout.layout_popwindow_paypassword, null);
        ImageView imageGuan = (ImageView) mView.findViewById(R.id.image_guanbi);
        TextView text_money = (TextView) mView.findViewById(R.id.text_money);
        EditText edPassword = (EditText) mView.findViewById(R.id.ed_password);
        ed1 = (TextView) mView.findViewById(R.id.ed1);
        ed2 = (TextView) mView.findViewById(R.id.ed2);
        ed3 = (TextView) mView.findViewById(R.id.ed3);
        ed4 = (TextView) mView.findViewById(R.id.ed4);
        ed5 = (TextView) mView.findViewById(R.id.ed5);
        ed6 = (TextView) mView.findViewById(R.id.ed6);
        //屏幕宽度
        int width = new ScreenUtil(OrderPayActivity.this).getScreenSize("width");
        //屏幕高度
        int height = new ScreenUtil(OrderPayActivity.this).getScreenSize("height");
        // The popup is the screen width minus 80dp wide and 250dp tall. On a 1080px-wide screen at
        // density 3, that is 840px by 750px.
        menu_popupWindow = new PopupWindow(mView, width - UnitUtils.dp2px(this, 80), UnitUtils.dp2px(this, 250));
        menu_popupWindow.setOutsideTouchable(true);  //设置窗口外可点击取消
        // A background drawable, even one with no bitmap, is what lets outside touches dismiss the
        // popup on older Android versions.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null)); //设置一个背景
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UnitUtils.dp2px(this, 100));//在 parent 顶部居中、下移 100dp 的位置显示

        menu_popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        menu_popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves each touch to the popup's normal handling.
                return false;
            }
        });
        showInput(edPassword);
        // Dims the activity to 0.7 while the popup is open; the dismiss listener restores it to 1.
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

        // The password is typed into this EditText, and textWatcher copies it into the six cells.
        edPassword.addTextChangedListener(textWatcher);
        if (flag.equals("1")) {
            text_money.setText("¥" + DecimalUtils.decimalFormat(totalPrcie));
        } else if (flag.equals("3")) {
            text_money.setText("¥" + DecimalUtils.decimalFormat(totalPrcie));
        } else {
            text_money.setText("¥" + DecimalUtils.decimalFormat(totalPrcie));
        }
    }

    /**
     * Flags "1" and "3" send totalPrcie as the amount, and other flags send the order_amount
     * string from extras. A "200" code means the payment succeeded. After success, the red-packet
     * popup is shown if raffle data allows it; otherwise the activity finishes.
     */
    private void httpyueAlipay(String yue_password) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.BALANCEAPPPAY, RequestMethod.POST);
        if (flag.equals("1")) {
            request.add("order_sn", orderSnStr);
            request.add("order_amount", totalPrcie);
            request.add("pay_password", yue_password);
        } else if (flag.equals("3")) {
            request.add("order_sn", orderSnStr);
            request.add("order_amount", totalPrcie);
            request.add("pay_password", yue_password);
        } else {
            request.add("order_sn", orderSnStr);
            request.add("order_amount", order_amount);
            request.add("pay_password", yue_password);
        }
        mQueue.add(REQUEST_WHAT_ALIPAY, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                switch (what) {
                    case REQUEST_WHAT_ALIPAY:
                        JSONObject jsonObject = response.get();
                        try {
                            // If "code" or "info" is missing, getString throws JSONException. It
                            // is only printed, so the password popup stays open.
                            if (jsonObject.getString("code").equals("200")) {
                                showToast(jsonObject.getString("info"));
                                // Dismissing before showHongbaoDialog matters. That method puts a
                                // new popup in menu_popupWindow, and a later dismiss would close
                                // the new popup.
                                menu_popupWindow.dismiss();
                                if (null != checkRaffleBean && !"".equals(checkRaffleBean.getRed_msg_1())) {
                                    showHongbaoDialog();
                                } else {
                                    finish();
                                }
                            } else {
                                showToast(jsonObject.getString("info"));
                                // On a refused payment the popup closes, so the user must press
                                // pay again to retry.
                                menu_popupWindow.dismiss();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("返回数据", "支付结果: " + response.get().toString());
                        break;
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                showToast(R.string.server_fail);
                // A network failure also closes the password popup.
                menu_popupWindow.dismiss();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });

    }

    /**
     * The server signs the order and returns the Alipay order string in "data", which goAlipay
     * passes to the SDK. The request uses code 2, which onSucceed checks.
     */
    private void httpAlipay() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_PROUCT_ALIPAY, RequestMethod.POST);
        if (flag.equals("1")) {
            request.add("order_sn", orderSnStr);
            request.add("order_amount", totalPrcie);
        } else if (flag.equals("3")) {
            request.add("order_sn", orderSnStr);
            request.add("order_amount", totalPrcie);
        } else {
            request.add("order_sn", orderSnStr);
            request.add("order_amount", order_amount);
        }
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                switch (what) {
                    case 2:
                        try {
                            JSONObject jsonObject = response.get();
                            // Any code other than "200" only shows a toast, and no SDK call is
                            // made.
                            if (jsonObject.getString("code").equals("200")) {
                                final String orderInfo = jsonObject.getString("data");
                                goAlipay(orderInfo);
                            } else {
                                showToast("调用支付宝失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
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
     * Only the order number is sent; the amount is not passed, unlike the other two payment
     * requests.
     */
    private void httpwxAlipay() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_PROUCT_WXALIPAY, RequestMethod.POST);
        request.add("order_sn", orderSnStr);
        mQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                switch (what) {
                    case 2:
                        PrePayResult jsonTest = new PrePayResult();
                        try {
                            JSONObject jsonObject = response.get();
                            if (jsonObject.getString("code").equals("200")) {
                                // This throws JSONException when "data" is absent, so such a reply
                                // goes to the catch and weChat is not called.
                                jsonObject.getString("data");
                                // Gson parses the whole reply, and the fields of its data object
                                // fill the PayReq in weChat.
                                jsonTest = mGson.fromJson(jsonObject.toString(), PrePayResult.class);
                                weChat(jsonTest);
                            } else {
                                showToast("调用微信失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;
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
     * Stops with a toast if WeChat is not installed. Otherwise it copies the server's prepay
     * fields into a PayReq, registers the app and sends the request. The payment result is not
     * returned to this method.
     */
    private void weChat(PrePayResult result) {
        api = WXAPIFactory.createWXAPI(OrderPayActivity.this, "YOUR_WECHAT_APP_ID", true);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(OrderPayActivity.this, "您没有安装微信，请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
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
        }
    }

    /**
     * EventBus delivers this on the main thread. Only the "success" message is handled, using the
     * same popup condition as the Alipay path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessage(MessageEvent msg) {
        switch (msg.getMessage()) {
            case "success":
                if (null != checkRaffleBean && !"".equals(checkRaffleBean.getRed_msg_1())) {
                    showHongbaoDialog();
                }
                break;
        }
    }

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on its own thread. The result
     * Map is then posted to mHandler for handling on the main thread.
     */
    private void goAlipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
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

    /**
     * Shows a full-screen popup with the five raffle messages. Callers must check that
     * checkRaffleBean is non-null first, because it is dereferenced without a check.
     */
    private void showHongbaoDialog() {
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View view = LinearLayout.inflate(OrderPayActivity.this, R.layout.dialog_common_style, null);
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
        //屏幕宽度
        int width = new ScreenUtil(OrderPayActivity.this).getScreenSize("width");
        //屏幕高度
        int height = new ScreenUtil(OrderPayActivity.this).getScreenSize("height");
        // Covers the whole screen, so the two blank areas serve as the way to close it.
        menu_popupWindow = new PopupWindow(view, width, height);
        //让整个窗口对用户是否可见，决定了是否响应触屏事件
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);//可以获取焦点
        menu_popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        //调暗窗口，突出popupwindow
        WindowManager.LayoutParams lp = ((Activity) OrderPayActivity.this).getWindow().getAttributes();
        lp.alpha = 0.7f;
        ((Activity) OrderPayActivity.this).getWindow().setAttributes(lp);
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = ((Activity) OrderPayActivity.this).getWindow().getAttributes();
                lp.alpha = 1f;
                ((Activity) OrderPayActivity.this).getWindow().setAttributes(lp);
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
        // Starts with the empty-packet background. Only a bean code of 200 switches to the prize
        // background and reveals the draw button.
        imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_null));
        textRedMsg1.setText(checkRaffleBean.getRed_msg_1());
        textRedMsg2.setText(checkRaffleBean.getRed_msg_2());
        textRedMsg3.setText(checkRaffleBean.getRed_msg_3());
        textRedMsg4.setText(checkRaffleBean.getRed_msg_4());
        textRedMsg5.setText(checkRaffleBean.getRed_msg_5());
        if (checkRaffleBean.getCode() == 200) {
            imageBg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_bg));
            textPay.setText("去抽奖");
            textPay.setVisibility(View.VISIBLE);
            textPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // LuckDrawActivity receives the order number, prom_type and goods id. This
                    // screen finishes so that back does not return to it.
                    Bundle bundle = new Bundle();
                    bundle.putString("ordersn", orderSnStr);
                    bundle.putString("prom_type", promType);
                    bundle.putString("commonid", goodsId);
                    go(LuckDrawActivity.class, bundle);
                    finish();
                }
            });
        }
    }

    /**
     * Sent from onCreate, so its reply may arrive after a payment. A payment that succeeds before
     * the reply shows no popup. It requires MyApplication.getUser_2() to be non-null.
     */
    private void httpCheckRaffle() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.CHECKRAFFLE, RequestMethod.POST);
        mRequest.add("prom_type", promType);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("sn", orderSnStr);
        mRequest.add("id", goodsId);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                switch (what) {
                    case 1:
                        JSONObject jsonObject = response.get();
                        try {
                            Log.e("result", response.get().toString());
                            if (jsonObject.getString("code").equals("200")) {
                                // Both branches store the parsed bean. The code inside it is what
                                // showHongbaoDialog checks to decide whether to show the draw
                                // button.
                                checkRaffleBean = new Gson().fromJson(response.get().toString(), CheckRaffleBean.class);
                            } else {
                                checkRaffleBean = new Gson().fromJson(response.get().toString(), CheckRaffleBean.class);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.e("result1", jsonObject.toString());
                        break;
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
