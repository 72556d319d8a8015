/*
 * Shows the details of one shop order and lets the shop act on it. httpGetList posts the order
 * number and promotion type held from the launch extras. A response with code "200" is parsed into
 * a bean, and setdataView fills the screen and makes the action controls for the order's category
 * visible. Tapping an action stores its name in categoryType and posts a numeric status code
 * through httpOk; when the reply arrives, the handler reads categoryType to decide whether to
 * close the screen. The phone row opens a confirmation dialog and then the dialer.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.OrderManagementJindianDetailBean;
import com.lanritor.baixingguanjia.utils.HexiaoDialog;
import com.lanritor.baixingguanjia.utils.MyDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderManagementJindianDetailActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.goods_image)
    ImageView goodsImage;
    @Bind(R.id.goods_name)
    TextView goodsName;
    @Bind(R.id.goods_price)
    TextView goodsPrice;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    @Bind(R.id.goods_Distributionfee)
    TextView goodsDistributionfee;
    @Bind(R.id.text_Distributionmode)
    TextView textDistributionmode;
    @Bind(R.id.text_Distributionname)
    TextView textDistributionname;
    @Bind(R.id.text_Distributionphone)
    TextView textDistributionphone;
    @Bind(R.id.text_Distributionaddress)
    TextView textDistributionaddress;
    @Bind(R.id.ll_phone)
    LinearLayout llPhone;
    @Bind(R.id.text_Totalprice)
    TextView textTotalprice;
    @Bind(R.id.text_Ordernumber)
    TextView textOrdernumber;
    @Bind(R.id.text_Ordertime)
    TextView textOrdertime;
    @Bind(R.id.text_paymode)
    TextView textPaymode;
    @Bind(R.id.btn_hexiao)
    Button btnHexiao;
    @Bind(R.id.btn_queren)
    Button btnQueren;
    @Bind(R.id.btn_fahuo)
    Button btnFahuo;
    @Bind(R.id.btn_tuihuo)
    Button btnTuihuo;
    @Bind(R.id.btn_yes)
    Button btnYes;
    @Bind(R.id.btn_no)
    Button btnNo;
    @Bind(R.id.ll_tuohuoshenqing)
    LinearLayout llTuohuoshenqing;
    /**
     * Order number from the launch extras, used only to load the details; status updates use
     * order_sn, which comes from the server's reply.
     */
    private String orderSn;
    /**
     * Promotion type from the extras; it is sent with both the details request and every status
     * update.
     */
    private String promtype;
    /**
     * Stays null until a "200" details response arrives. The action cases in onViewClicked read
     * it, so they depend on the details having loaded.
     */
    private OrderManagementJindianDetailBean orderDetailBean;
    private MyDialog myDialog;
    /**
     * Set in setdataView; until then a tap on the phone row passes null to the dialog.
     */
    private String community_phone;
    private String order_sn;
    private HexiaoDialog hexiaoDialog;
    /**
     * Written just before each httpOk call and read in that call's response handler. Because there
     * is only one field, starting a second action before the first reply arrives replaces the
     * value the first reply will see.
     */
    private String categoryType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_management_jindian_detail);
        ButterKnife.bind(this);
        title.setText("订单详情");
        // The request sends orderSn and promtype, so both must already be set from the extras by
        // the time this runs.
        httpGetList();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With no extras, orderSn and promtype stay null.
        if(extras != null){
            orderSn = extras.getString("orderSn");
            promtype = extras.getString("order_prom_type");
        }
    }

    private void httpGetList() {
        // Every call builds its own request queue, and onFinish stops it again; the id 1 passed to
        // add is the "what" value the callbacks check.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETORDERDETAILS, RequestMethod.POST);
        request.add("order_sn",orderSn);
        request.add("order_prom_type",promtype);
        final RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Log.e("success",response.get().toString());
                    try {
                        // The code is compared as the string "200". Any other code leaves the
                        // screen unfilled and shows no message; a missing "code" key raises
                        // JSONException, which is only printed.
                        if (response.get().getString("code").equals("200")) {
                            // The whole response body is parsed again into the bean, so the bean's
                            // fields must match the server's JSON names.
                            orderDetailBean = new Gson().fromJson(response.get().toString(),OrderManagementJindianDetailBean.class);
                            setdataView();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // onFinish hides the loading view again, so both paths end with it hidden.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                // Stopping the queue here matters because every request creates a fresh queue.
                mRequestQueue.stop();
            }
        });
    }

    private void setdataView() {
        // Only the first goods entry is shown. get(0) needs at least one entry; an empty list
        // throws IndexOutOfBoundsException before any text is set.
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE+ orderDetailBean.getData().getGoods().get(0).getOriginal_img()).into(goodsImage);
        goodsName.setText(orderDetailBean.getData().getGoods().get(0).getGoods_name());
        goodsPrice.setText("¥"+orderDetailBean.getData().getGoods().get(0).getGoods_price());
        goodsNum.setText("x"+orderDetailBean.getData().getGoods().get(0).getGoods_num());

        // Shipping code "1000" shows the text for picking up in person; every other code,
        // including null, shows the text for delivery as soon as possible.
        if("1000".equals(orderDetailBean.getData().getOrder().getShipping_code())){
            textDistributionmode.setText("上门自提");
        }else {
            textDistributionmode.setText("尽快送达");
        }
        textDistributionname.setText(orderDetailBean.getData().getOrder().getNickname());
        textDistributionphone.setText(orderDetailBean.getData().getOrder().getMobile());
        // The five address parts are joined with no separators: province, city, district,
        // community id, then the street address.
        textDistributionaddress.setText(orderDetailBean.getData().getOrder().getSheng()+orderDetailBean.getData().getOrder().getShi()+orderDetailBean.getData().getOrder().getQu()+orderDetailBean.getData().getOrder().getCommunity_id()+orderDetailBean.getData().getOrder().getAddress());
        textTotalprice.setText("¥"+orderDetailBean.getData().getOrder().getTotal_amount());
        textOrdernumber.setText(orderDetailBean.getData().getOrder().getOrder_sn());

        // add_time is given in seconds
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
        // Appending "" turns add_time into a string whatever its type, and parseLong throws
        // NumberFormatException on a non-numeric value. Multiplying by 1000L in long arithmetic
        // avoids int overflow; for example 1500000000 seconds becomes 1500000000000 ms.
        long times = Long.parseLong(orderDetailBean.getData().getOrder().getAdd_time()+"");
        String strTime = format.format(new Date(times * 1000L));
        textOrdertime.setText(strTime);

        // Pay codes "1", "2" and "3" all show the pay name followed by the word for payment. Any
        // other code leaves the field with whatever text it had.
        if("1".equals(orderDetailBean.getData().getOrder().getPay_code())){
            textPaymode.setText(orderDetailBean.getData().getOrder().getPay_name()+"支付");
        }else if ("2".equals(orderDetailBean.getData().getOrder().getPay_code())){
            textPaymode.setText(orderDetailBean.getData().getOrder().getPay_name()+"支付");
        }else if ("3".equals(orderDetailBean.getData().getOrder().getPay_code())){
            textPaymode.setText(orderDetailBean.getData().getOrder().getPay_name()+"支付");
        }

        // the order category decides which action is offered
        switch (orderDetailBean.getData().getCategory()){
            case 33:
            case 53:
                btnFahuo.setVisibility(View.VISIBLE);
                break;
            case 38:
            case 58:
                btnTuihuo.setVisibility(View.VISIBLE);
                break;
            case 43:
                btnHexiao.setVisibility(View.VISIBLE);
                break;
            case 50:
            case 30:
                llTuohuoshenqing.setVisibility(View.VISIBLE);
                break;
            case 32:
                btnQueren.setVisibility(View.VISIBLE);
                break;
        }

        // The phone number and server order number are stored for the click handlers; order_sn is
        // what httpOk sends.
        community_phone = orderDetailBean.getData().getOrder().getCommunity_phone();

        order_sn = orderDetailBean.getData().getOrder().getOrder_sn();
    }

    /**
     * Reached through the binder's debounced listeners. The status codes sent are: confirm 11,
     * ship 12, return 14, yes 15 and no 16. The write-off dialog also sends 11, but with the code
     * the user typed.
     */
    @OnClick({R.id.back, R.id.ll_phone, R.id.btn_hexiao, R.id.btn_queren, R.id.btn_fahuo, R.id.btn_tuihuo,
            R.id.btn_yes, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_phone:
                // Passes whatever the details returned; before they load this is null.
                showPhone(community_phone);
                break;
            case R.id.btn_hexiao:
                categoryType = "hexiao";
                showHexiao();
                break;
            case R.id.btn_queren:
                categoryType = "queren";
                // Appending "" turns the stored write-off code into a string, so a null code is
                // sent as "null".
                httpOk(orderDetailBean.getData().getOrder().getWrite_off_code()+"","11");
                break;
            case R.id.btn_fahuo:
                categoryType = "fahuo";
                httpOk(orderDetailBean.getData().getOrder().getWrite_off_code()+"","12");
                break;
            case R.id.btn_tuihuo:
                categoryType = "tuihuo";
                httpOk(orderDetailBean.getData().getOrder().getWrite_off_code()+"","14");
                break;
            case R.id.btn_yes:
                categoryType = "yes";
                httpOk(orderDetailBean.getData().getOrder().getWrite_off_code()+"","15");
                break;
            case R.id.btn_no:
                categoryType = "no";
                httpOk(orderDetailBean.getData().getOrder().getWrite_off_code()+"","16");
                break;
        }
    }

    /**
     * Builds a new dialog on every tap. Empty input shows a toast asking for the write-off code
     * and keeps the dialog open; otherwise the dialog closes and the typed code is posted with
     * category 11.
     */
    private void showHexiao() {
        hexiaoDialog = new HexiaoDialog(this,R.style.MyDialog);
        hexiaoDialog.setNoOnclickListener("取消", new HexiaoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                hexiaoDialog.dismiss();
            }
        });
        hexiaoDialog.setYesOnclickListener("确定", new HexiaoDialog.onYesOnclickListener() {
            @Override
            public void onYesOnclick(String number) {
                if ("".equals(number)){
                    showToast("请输入核销码");
                }else {
                    hexiaoDialog.dismiss();
                    httpOk(number,"11");
                }

            }
        });
        hexiaoDialog.show();
    }

    /**
     * Posts the shop user id from the application object along with promtype, order_sn from the
     * details, the category code and the write-off code; the server's reply is handled using
     * categoryType.
     */
    private void httpOk(String number,String category) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.UPDATEORDERSTATUS, RequestMethod.POST);
        request.add("shop_user_id", MyApplication.getUser_2().getUserid());
        request.add("order_prom_type",promtype);
        request.add("order_sn",order_sn);
        request.add("category",category);
        request.add("write_off_code",number);
        final RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Gson gson = new Gson();
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")){
                            // After a "200" reply, only "hexiao" shows the server's info message
                            // and closes the screen, and "fahuo" closes it without a message;
                            // every other action leaves the screen as it is.
                            switch (categoryType){
                                case "hexiao":
                                    showToast(jsonObject.getString("info"));
                                    finish();
                                    break;
                                case "queren":
                                    break;
                                case "fahuo":
                                    finish();
                                    break;
                                case "tuihuo":
                                    break;
                                case "yes":
                                    break;
                                case "no":
                                    break;
                            }
                        }else {
                            // Any non-"200" reply shows the server's info text, whichever action
                            // was taken.
                            showToast(jsonObject.getString("info"));
                        }
                        // This log runs after the switch, even when finish() has already been
                        // called, because finish does not stop the current method.
                        Log.e("result",response.get().toString());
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
                mRequestQueue.stop();
            }
        });
    }

    /**
     * Shows the number in a dialog; "取消" dismisses it, and "呼叫" opens the dialer without
     * dismissing the dialog.
     */
    private void showPhone(final String author_mobile) {
        myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setMessage(author_mobile);
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onYesOnclick() {
                callPhone(author_mobile);
            }
        });
        myDialog.show();
    }
    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        // A null number gives the URI "tel:null".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
