/*
 * Shows the detail screen for one shop order, identified by the "orderSn" extra, and offers
 * cancel, confirm-receipt, review and call-the-store actions. init wires the views and sends the
 * detail request. Its success handler parses the same JSON twice, into mGlb and mOrder, fills the
 * goods list and fees, then calls initData for the status heading and setMsg for the shop,
 * address, time and payment text. The action methods read mGlb, mOrder or mOrder_id, so they rely
 * on that detail response having arrived with code 200. All requests go through the one NoHttp
 * queue that onDestroy cancels and stops.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.SuperMarketOrderDetailsBean;
import com.lanritor.baixingguanjia.customView.CommonCancelOrderDialog;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.OrderPriceLvAdapter;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.OrderPriceBean;
import com.lanritor.bxgj.lib.utils.DateTimeUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own View.OnClickListener, so the cancel, dial, review and receipt views share one
 * onClick, while the back button has a separate listener.
 */
public class AllStateActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.right_text)
    TextView mRightText;
    @Bind(R.id.allstate_title)
    TextView allstatetitle;
    @Bind(R.id.allstate_cancle)
    TextView allstateCancle;
    @Bind(R.id.price_lv)
    ListView mPriceLv;
    @Bind(R.id.allstate_baoguo)
    ImageView mAllstateBaoguo;
    @Bind(R.id.price_rv_one)
    RelativeLayout mPriceRvOne;
    @Bind(R.id.allstate_bian)
    ImageView mAllstateBian;
    @Bind(R.id.price_xiaoqu)
    TextView mPriceXiaoqu;
    @Bind(R.id.textView3)
    TextView mTextView3;
    @Bind(R.id.price_peisongfei)
    TextView mPricePeisongfei;
    @Bind(R.id.price_peisong)
    LinearLayout mPricePeisong;
    @Bind(R.id.price_line)
    TextView mPriceLine;
    @Bind(R.id.price_tv_one)
    TextView mPriceTvOne;
    @Bind(R.id.price_xiaoji)
    TextView mPriceXiaoji;
    @Bind(R.id.allstate_imgv_dianhua)
    ImageView mAllstateImgvDianhua;
    @Bind(R.id.allstate_tv_dianhua)
    TextView mAllstateTvDianhua;
    @Bind(R.id.allstate_two)
    RelativeLayout mAllstateTwo;
    @Bind(R.id.allstate_three)
    TextView mAllstateThree;
    @Bind(R.id.allstate_peisongY)
    TextView mAllstatePeisongY;
    @Bind(R.id.allstate_four)
    TextView mAllstateFour;
    @Bind(R.id.allstate_dizhi)
    TextView mAllstateDizhi;
    @Bind(R.id.allstate_five)
    RelativeLayout mAllstateFive;
    @Bind(R.id.allstate_six)
    TextView mAllstateSix;
    @Bind(R.id.allstate_dingdan)
    TextView mAllstateDingdan;
    @Bind(R.id.allstate_seven)
    TextView mAllstateSeven;
    @Bind(R.id.allstate_dingdanTime)
    TextView mAllstateDingdanTime;
    @Bind(R.id.allstate_eight)
    TextView mAllstateEight;
    @Bind(R.id.allstate_dingdanState)
    TextView mAllstateDingdanState;
    @Bind(R.id.allstate_pingjia)
    TextView allstatePingjia;  //评价
    @Bind(R.id.allstate_shouhuo)
    TextView allstateShouhuo;   //收货
    /**
     * Order number read from the "orderSn" extra; it is sent as order_sn in the detail request and
     * shown in setMsg.
     */
    private String mOrder_sn;
    private float mCountMoney;
    /**
     * Order id as text, filled from mOrder once the detail loads; CancleOrder sends it, so it is
     * null before then.
     */
    private String mOrder_id;
    /**
     * Backing list for mPriceLvAdapter; it is cleared and refilled in place, never replaced, so
     * the adapter keeps working on the same list.
     */
    private List<OrderPriceBean.DataBean.GoodsBean> mCartBeen;
    private OrderPriceLvAdapter mPriceLvAdapter;
    /**
     * Single queue for every request on this screen; onDestroy cancels and stops it.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    Gson gson = new Gson();
    /**
     * Detail response parsed as SuperMarketOrderDetailsBean; initData, showOkDialog and
     * httpOrderOperation read it, and it stays null until a code 200 response.
     */
    private SuperMarketOrderDetailsBean mOrder;
    private int mDeliverFee;
    /**
     * Detail response parsed as OrderPriceBean; its code decides how onSucceed proceeds, and
     * setMsg and the dial branch read from it.
     */
    private OrderPriceBean mGlb;
    /**
     * Holds whichever confirmation dialog was built last; the listeners of both the cancel and the
     * receipt dialog dismiss through this field.
     */
    private CommonCancelOrderDialog commonCancelOrderDialog;
    private Dialog mPingjiaDialog;
    /**
     * Review text copied from the dialog just before httpOrderOperation sends it as the content
     * parameter.
     */
    private String mPingjiaStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_state);
        // setStatusBarColor exists from API 21, and the status bar background is only painted by
        // the window with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set, hence the version check and the
        // flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.blueTopic));
        }
        // Must come after setContentView so the ids exist, and before init, which uses the bound
        // fields.
        ButterKnife.bind(this);

        init();

    }


    public void init() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllStateActivity.this.finish();
            }
        });

        // The shared header's title and right text are hidden; the order status is shown in
        // allstatetitle instead.
        mTitle.setVisibility(View.GONE);
        mRightText.setVisibility(View.GONE);

        Bundle extras = getIntent().getExtras();
        // Without extras no request is sent and the screen keeps its layout defaults.
        if (extras != null) {
            mOrder_sn = extras.getString("orderSn"); // 订单编号
            // The request is only queued here; its success handler fills mCartBeen and
            // mPriceLvAdapter, which are created a few lines below.
            getDingdancanshu();
        }
        mCartBeen = new ArrayList<>();
        mPriceLvAdapter = new OrderPriceLvAdapter(mCartBeen, this);
        mPriceLv.setAdapter(mPriceLvAdapter);

        allstateCancle.setOnClickListener(this);
        mAllstateImgvDianhua.setOnClickListener(this);
        mAllstateTvDianhua.setOnClickListener(this);
        allstatePingjia.setOnClickListener(this);
        allstateShouhuo.setOnClickListener(this);
    }


    /**
     * 初始化状态
     */
    private void initData() {
        // Order status 3 wins over everything else; otherwise pay status 0 means awaiting payment
        // and keeps the cancel button. Paid orders hide it, and status 4 reads as completed for
        // shipping code "1000" and as delivered otherwise. For example order_status 1, pay_status
        // 1, shipping_status 1 and shipping code "2" give the awaiting-receipt title and show the
        // receipt button. Any other paid combination leaves the title unchanged.
        if (mOrder.getData().getOrder().getOrder_status() == 3) { //判断是等待支付还是已经取消
            allstatetitle.setText("已取消");
            allstateCancle.setVisibility(View.GONE);
        } else if (mOrder.getData().getOrder().getPay_status() == 0) {  //等待支付
            allstatetitle.setText("等待支付");
            allstateCancle.setVisibility(View.VISIBLE);
        } else {
            allstateCancle.setVisibility(View.GONE);
            if (mOrder.getData().getOrder().getOrder_status() == 4) { // 已完成
                // Shipping code "1000" is the self-pickup case, as setMsg's own comment marks it.
                if ("1000".equals(mOrder.getData().getOrder().getShipping_code())) {
                    allstatetitle.setText("已完成");
                } else {
                    allstatetitle.setText("已配送");
                }
            } else {
                if (1 == mOrder.getData().getOrder().getShipping_status()) {
                    if ("1000".equals(mOrder.getData().getOrder().getShipping_code())) {
                        allstatetitle.setText("待自提");
                    } else {
                        allstatetitle.setText("待收货");
                        // This is the only place in the shown code that makes the receipt button
                        // visible, and it runs after mOrder is set, which showOkDialog relies on.
                        allstateShouhuo.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * 网络请求大参数
     */
    public void getDingdancanshu() {

        // Posts order_sn under request id 110; onSucceed checks that id before parsing.
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ORDERDETAIL, RequestMethod.POST);
        request.add("order_sn", mOrder_sn);
        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {


            }


            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if (what == 110) {
                    // The response is first read as OrderPriceBean to get its code; only code 200
                    // leads to the second parse into SuperMarketOrderDetailsBean.
                    mGlb = gson.fromJson(response.get().toString(), OrderPriceBean.class);

                    if (mGlb.getCode() == 200) {
                        mOrder = gson.fromJson(response.get().toString(), SuperMarketOrderDetailsBean.class);
                        // A non-empty shipping price shows the fee row, so "5" gives "¥5"; null or
                        // empty prints "¥0" and leaves the row's visibility as the layout sets it.
                        if (mGlb.getData().getOrder().getShippingPrice() != null && !mGlb.getData().getOrder().getShippingPrice().equals("")) {
                            mPricePeisong.setVisibility(View.VISIBLE);
                            mPricePeisongfei.setText("¥" + mGlb.getData().getOrder().getShippingPrice());
                        } else {
                            mPricePeisongfei.setText("¥" + 0);

                        }
                        // The list is refilled in place and the adapter notified, so the price
                        // ListView shows exactly the returned goods.
                        mCartBeen.clear();
                        mCartBeen.addAll(mGlb.getData().getGoods());
                        mPriceLvAdapter.notifyDataSetChanged();
                        // Float.parseFloat throws on a non-numeric goods price, which would stop
                        // the handler before the status and details are filled.
                        mCountMoney = Float.parseFloat(mGlb.getData().getOrder().getGoodsPrice());
                        mPriceXiaoji.setText("" + mGlb.getData().getOrder().getGoodsPrice());
                        mDeliverFee = mGlb.getData().getDeliverFee();

                        // mOrder and mOrder_id are set before the two calls below, since initData
                        // reads mOrder and setMsg reads mGlb.
                        mOrder_id = mOrder.getData().getOrder().getOrder_id() + "";
                        initData();
                        setMsg();
                    } else if (mGlb.getCode() == 202) {

                        // Code 202 empties the goods list but leaves mOrder and the rest of the
                        // screen untouched; other codes do nothing.
                        mCartBeen.clear();
                        mPriceLvAdapter.notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A failed request only shows the server-failure toast; a non-200 code arrives in
                // onSucceed instead.
                showToast(R.string.server_fail);
            }

            @Override
            public void onFinish(int what) {

            }
        });

    }


    public void setMsg() {

        // Spaces are removed from the community id before the suffix is added, so "A B" becomes
        // "AB店" in the shop label.
        String address = mGlb.getData().getOrder().getCommunityId().replace(" ", "") + "店";

        mPriceXiaoqu.setText("百姓管家超市（" + address + ")");

        //送达时间
        if (mGlb.getData().getOrder().getShippingCode().equals("1000")) {
            //自提
            mAllstatePeisongY.setText("到店自取");
        } else {
            // Home delivery shows the order's distribution time, in minutes, after the fixed
            // prefix.
            mAllstatePeisongY.setText("尽快送达" + mGlb.getData().getOrder().getDistributionTime() + "分钟");

        }


        OrderPriceBean.DataBean.OrderBean order = mGlb.getData().getOrder();
        // Name and mobile go on the first line, separated by two spaces; province, city, district,
        // community id and address are joined with no separator on the second.
        mAllstateDizhi.setText(mGlb.getData().getOrder().getNickname() +
                "  " + mGlb.getData().getOrder().getMobile() +
                "\n" + order.getSheng() + order.getShi() + order.getQu() + order.getCommunityId() + order.getAddress());
        mAllstateDingdan.setText(mOrder_sn);
        // addTime is turned into a string before DateTimeUtils.times formats it for display.
        mAllstateDingdanTime.setText(DateTimeUtils.times("" + mGlb.getData().getOrder().getAddTime()));
        // Pay codes "1", "2" and "3" map to the Alipay, WeChat and 管家支付 texts; any other value
        // shows the unpaid text.
        if (mGlb.getData().getOrder().getPayCode().equals("1")) {
            mAllstateDingdanState.setText("支付宝");
        } else if (mGlb.getData().getOrder().getPayCode().equals("2")) {
            mAllstateDingdanState.setText("微信");
        } else if (mGlb.getData().getOrder().getPayCode().equals("3")) {
            mAllstateDingdanState.setText("管家支付");
        } else {
            mAllstateDingdanState.setText("未支付");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.allstate_cancle:  //取消订单
                showCancelDialog();
                break;
            case R.id.allstate_pingjia:  //评价
                showPingjiaDialog();    //选择评价内容
                break;
            case R.id.allstate_shouhuo:  //收货
                showOkDialog();
                break;
            case R.id.allstate_imgv_dianhua:   //拨打电话
            // The dial icon and the dial text share this branch through fall-through.
            case R.id.allstate_tv_dianhua:
                // Dial taps do nothing until the detail has loaded with code 200, because the call
                // needs the store phone from mGlb.
                if (mGlb != null && mGlb.getCode() == 200) {
                    call(mGlb.getData().getOrder().getCommunityPhone());
                }
                break;
        }
    }

    /**
     * 确认收货
     */
    private void httpOk(String orderSn) {

        // Sends the user id, the order number and category "99" to the status-update endpoint
        // under request id 1.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.UPDATEORDERSTATUS, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("order_sn", orderSn);
        request.add("category", "99");
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = response.get();
                        // Code "200" shows the server's info text and closes the screen; any other
                        // code shows the info text and stays. A missing code or info key raises
                        // JSONException, which is only printed.
                        if (jsonObject.getString("code").equals("200")) {
                            showToast(jsonObject.getString("info"));
                            finish();
                        } else {
                            showToast(jsonObject.getString("info"));
                        }

                        Log.e("result", response.get().toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // onFailed and onFinish both hide the loading indicator that onStart shows.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    private void showPingjiaDialog() {
        // A new dialog is built on each tap, so text from an earlier review is not kept.
        mPingjiaDialog = new Dialog(this, R.style.Dialog);
        mPingjiaDialog.setContentView(R.layout.dialog_appointment_evaluate);

        TextView submit = (TextView) mPingjiaDialog.findViewById(R.id.submit);
        final EditText contentET = (EditText) mPingjiaDialog.findViewById(R.id.content_edit);
        contentET.setHint("请输入评价内容");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty text only shows a toast and keeps the dialog open; otherwise the text is
                // stored in mPingjiaStr before httpOrderOperation reads it, and then the dialog
                // closes.
                if (TextUtils.isEmpty(contentET.getText().toString())) {
                    showToast("请输入评价内容");
                } else {
                    mPingjiaStr = contentET.getText().toString();
                    httpOrderOperation("pingjia");
                    mPingjiaDialog.dismiss();
                }
            }
        });
        mPingjiaDialog.show();
    }

    private void showCancelDialog() {
        // Option one sends CancleOrder and closes the dialog; option two only closes it.
        commonCancelOrderDialog = new CommonCancelOrderDialog(AllStateActivity.this, R.style.goods_info_dialog);
        commonCancelOrderDialog
                .setOptionOneClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //确认取消订单
                        CancleOrder();
                        commonCancelOrderDialog.dismiss();
                    }
                });
        commonCancelOrderDialog
                .setOptionTwoClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commonCancelOrderDialog.dismiss();
                    }
                });
        commonCancelOrderDialog.show();
    }

    private void showOkDialog() {
        commonCancelOrderDialog = new CommonCancelOrderDialog(AllStateActivity.this, R.style.goods_info_dialog);
        // Reuses the cancel dialog class with a different prompt; option one sends httpOk with the
        // order number taken from mOrder.
        commonCancelOrderDialog.setTextTv("确定已收到货物？");
        commonCancelOrderDialog
                .setOptionOneClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //确认收货
                        httpOk(mOrder.getData().getOrder().getOrder_sn());
                        commonCancelOrderDialog.dismiss();
                    }
                });
        commonCancelOrderDialog
                .setOptionTwoClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        commonCancelOrderDialog.dismiss();
                    }
                });
        commonCancelOrderDialog.show();
    }

    private void httpOrderOperation(final String flag) {
        Request<JSONObject> request = null;
        // For "pingjia" the review text, the order id as goodstype and the user id are posted to
        // the comment endpoint.
        if (flag.equals("pingjia")) {
            request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_COMMENT_ORDER, RequestMethod.POST);
            request.add("content", mPingjiaStr);
            request.add("goodstype", mOrder.getData().getOrder().getOrder_id());
            request.add("user_id", MyApplication.getUser_2().getUserid());
        }

        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = response.get();
                        // Only code "200" for the review flag shows the server's info text; other
                        // codes end without a message apart from hiding the loading indicator.
                        if (jsonObject.getString("code").equals("200")) {
                            if (flag.equals("pingjia")) {
                                showToast(jsonObject.getString("info"));
                            }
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
     * 取消订单
     */

    public void CancleOrder() {

        // Posts the user id and mOrder_id, which is set only after a code 200 detail response.
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CANCLEORDER, RequestMethod.POST);

        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("order_id", mOrder_id);
        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if (what == 110) {

                    JSONObject object = response.get();
                    try {
                        // On code "200" the screen switches to the cancelled state the same way
                        // initData shows order status 3, without reloading the detail; failures
                        // and other codes change nothing.
                        if (object.getString("code").equals("200")) {
                            allstateCancle.setVisibility(View.GONE);
                            Toast.makeText(AllStateActivity.this, "取消成功", Toast.LENGTH_SHORT).show();
                            allstatetitle.setText("已取消");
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

    private void call(String phone) {
        // A null or empty number only shows a toast.
        if (phone == null || phone.equals("")) {
            Toast.makeText(this, "商家未提供联系方式", Toast.LENGTH_SHORT).show();
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and the queue stopped before super.onDestroy, so requests
        // still in flight are dropped when the screen closes.
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
        super.onDestroy();
    }

}
