/*
 * Shows a confirm-order screen for one goods item passed in the extras and turns it into a server
 * order. onCreate binds the views, fills them from the goods bean and requests the default
 * address; onRestart repeats that request, and a selectedAddress event can replace the shown
 * address. The less and more buttons keep payNum between 1 and the stock count and recompute the
 * total from the unit price. Submit posts the goods, user, promotion type and quantity, and on
 * success passes the order number and amounts to OrderPayActivity and closes this screen. Both
 * requests share one lazily created queue, which is stopped in onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.lanritor.baixingguanjia.entity.Address;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.HomeJindianGoodsDetailBean;
import com.lanritor.baixingguanjia.ui.activity.my.AddCommunityActivity;
import com.lanritor.bxgj.lib.utils.DecimalUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class SiRenguanjiaConfirmOrderActivity extends BaseActivity {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.image_address)
    ImageView imageAddress;
    @Bind(R.id.username)
    TextView username;
    @Bind(R.id.phone)
    TextView phone;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.ll_address)
    RelativeLayout llAddress;
    @Bind(R.id.image_good)
    ImageView imageGood;
    @Bind(R.id.good_name)
    TextView goodName;
    @Bind(R.id.price1)
    TextView price1;
    @Bind(R.id.goods_num)
    TextView goodsNum;
    @Bind(R.id.less)
    TextView less;
    @Bind(R.id.num)
    TextView num;
    @Bind(R.id.more)
    TextView more;
    @Bind(R.id.submit)
    TextView submit;
    @Bind(R.id.price)
    TextView sumprice;

    /**
     * Last address set by a default-address reply or a selectedAddress event; null until one of
     * them arrives.
     */
    Address mAddress;
    private HomeJindianGoodsDetailBean homeJindianGoodsDetailBean;
    private String promType;
    /**
     * Quantity to order; starts at 1 and is kept between 1 and storeNum by the less and more
     * handlers.
     */
    int payNum = 1;
    /**
     * Unit price parsed from shop_price in initView; totalPrcie is always payNum times this value.
     */
    float price;
    float totalPrcie;
    /**
     * Stock count parsed from store_count, used as the upper limit for payNum.
     */
    int storeNum;
    /**
     * Region ids copied from the default address when its reply has code 200.
     */
    private String shengid, shiid,quid,xiaoquid;
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_si_renguanjia_confirm_order);
        // Views must be bound before initView and before any response callback writes to them.
        ButterKnife.bind(this);
        initView();
        httpDefautAddress();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatch of pending requests; nulling it lets
        // getRequestQueue build a fresh queue if one is needed again.
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Creates the queue on first use and reuses it for both the address and the order request.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = NoHttp.newRequestQueue();
        }
        return requestQueue;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Callers must pass HomeJindianGoodsDetailBean, because initView dereferences it with no
        // null check.
        if (extras != null) {
            homeJindianGoodsDetailBean = (HomeJindianGoodsDetailBean) extras.getSerializable("HomeJindianGoodsDetailBean");
            promType = extras.getString("promType");
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the default address each time the screen returns to the foreground, for
        // example after the address picker; a code-200 reply replaces mAddress.
        httpDefautAddress();
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        // Only the selectedAddress flag is handled; the flag must be non-null and the event's
        // object must be an Address, or the cast throws.
        if (eventFlag.getFlag().equals("selectedAddress")) {
            mAddress = (Address) eventFlag.getObject();

            // The street part is appended only when present, since concatenating null would put
            // the text "null" into the address.
            if (mAddress.getLongAddress() != null) {

                address.setText(mAddress.getShengname() + mAddress.getShiname() + mAddress.getQuname() + mAddress.getXiaoquname() + mAddress.getLongAddress());
            } else {
                address.setText(mAddress.getShengname() + mAddress.getShiname() + mAddress.getQuname() + mAddress.getXiaoquname());
            }

        }
    }

    private void initView() {
        title.setText(R.string.confirmOrderTitle);
        // User fields are filled only when a user object exists, while the request methods below
        // call getUser_2() without this check.
        if (MyApplication.getUser_2() != null) {
            username.setText(MyApplication.getUser_2().getNickname());
            phone.setText(MyApplication.getUser_2().getPhone());
        }
        // store_count and shop_price must be numeric strings; a non-numeric value makes parseInt
        // or parseFloat throw here.
        storeNum = Integer.parseInt(homeJindianGoodsDetailBean.getData().getStore_count());
        goodName.setText(homeJindianGoodsDetailBean.getData().getGoods_name());
        Glide.with(this).load(ConnectUrl.REQUESTURL_IMAGE + homeJindianGoodsDetailBean.getData().getOriginal_img()).into(imageGood);
        price1.setText(homeJindianGoodsDetailBean.getData().getShop_price());
        price = Float.parseFloat(homeJindianGoodsDetailBean.getData().getShop_price());
        // total for the initial quantity of one
        totalPrcie = price;
        // The first total shows the raw shop_price string, while later totals go through
        // DecimalUtils.decimalFormat.
        sumprice.setText(homeJindianGoodsDetailBean.getData().getShop_price());
    }

    /**
     * 获取默认地址
     */
    private void httpDefautAddress() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_PROUCT_GET_DEF_ADDRESS, RequestMethod.POST);
        // Needs a logged-in user; what=1 tags the request, and the callbacks below act only on
        // that tag.
        request.add("user_id", MyApplication.getUser_2().getUserid());
        RequestQueue mQueue = getRequestQueue();
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Log.e("tag", response.get().toString());
                    JSONObject jsonObject = null;
                    try {
                        Gson gson = new Gson();
                        jsonObject = response.get();
                        String code = jsonObject.getString("code");
                        // Any code other than 200 leaves mAddress and the region ids unchanged.
                        if (code.equals("200")) {

                            // Gson turns the string form of the data object into an Address.
                            mAddress = gson.fromJson(jsonObject.get("data").toString(), Address.class);
                            shengid = mAddress.getShengid();
                            shiid = mAddress.getShiid();
                            quid = mAddress.getQuid();
                            xiaoquid = mAddress.getXiaoquid();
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
                // Runs at the end of the request and shows whatever mAddress holds; unlike
                // onEvent, it leaves out the street part.
                if (what == 1) {
                    if (mAddress != null) {
                        address.setText(mAddress.getShengname() + mAddress.getShiname() + mAddress.getQuname() + mAddress.getXiaoquname());
                    }
                    hideLoading();
                }

            }
        });

    }

    @OnClick({R.id.submit, R.id.back, R.id.more, R.id.ll_address, R.id.less})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit:
                httpOrder();
                break;
            case R.id.back:
                finish();
                break;
            case R.id.more:
                // Increments only while payNum is below the stock count: with storeNum 3, taps
                // take payNum from 1 to 2 to 3 and then do nothing; with price 12.5 and payNum 3
                // the total becomes 37.5.
                if (payNum < storeNum) {
                    showToast("" + storeNum);
                    payNum = payNum + 1;
                    num.setText("" + payNum);
                    goodsNum.setText("x" + payNum);
                    // The total is recomputed from the unit price each time rather than added to,
                    // so it always matches payNum times price.
                    totalPrcie = payNum * price;
                    sumprice.setText(DecimalUtils.decimalFormat(totalPrcie));
                }
                break;
            case R.id.ll_address:
                Bundle bundle1 = new Bundle();
                // The picker opens with isflag set to 1 and an empty selectLocation; the chosen
                // address is applied only when a selectedAddress event arrives.
                bundle1.putString("selectLocation", "");
                bundle1.putString("isflag", "1");
                go(AddCommunityActivity.class, bundle1);
                break;
            case R.id.less:
                showToast("" + storeNum);
                // Decrements only while payNum is above 1, so the quantity never drops below 1;
                // because more never raises payNum past storeNum, the upper check holds whenever
                // payNum is above 1.
                if (payNum>1&&payNum <= storeNum ) {
                    payNum = payNum - 1;
                    num.setText("" + payNum);
                    goodsNum.setText("x" + payNum);
                    totalPrcie = payNum * price;
                    sumprice.setText(DecimalUtils.decimalFormat(totalPrcie));
                }


                break;
        }
    }

    private void httpOrder() {
        // Sends the current quantity with the goods id, user id and promotion type; the server's
        // code decides whether an order number comes back.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PRECREATE, RequestMethod.POST);
        request.add("goods_id", homeJindianGoodsDetailBean.getData().getGoods_id());
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("prom_type", promType);
        request.add("goods_num", payNum);
        final RequestQueue mQueue = getRequestQueue();
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Log.e("tag", response.get().toString());
                    JSONObject jsonObject = null;
                    try {
                        Gson gson = new Gson();
                        jsonObject = response.get();
                        String resultCode = jsonObject.getString("code");
                        // info is read before the code is checked, so a reply without an info key
                        // ends in the JSONException catch even with code 200, and nothing is
                        // shown.
                        String info = jsonObject.getString("info");
                        if (resultCode.equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            String order_sn = data.getString("order_sn");

                            Bundle bundle = new Bundle();
                            // The payment screen receives the quantity, unit price and total as
                            // computed here, together with the order number and goods details.
                            bundle.putInt("payNum", payNum);
                            bundle.putFloat("price", price);
                            bundle.putFloat("totalPrcie", totalPrcie);
                            bundle.putString("image", homeJindianGoodsDetailBean.getData().getOriginal_img());
                            bundle.putString("order_sn", order_sn);
                            bundle.putString("goodsname", homeJindianGoodsDetailBean.getData().getGoods_name());
                            bundle.putString("flag", "3");
                            bundle.putString("goods_id", homeJindianGoodsDetailBean.getData().getGoods_id());
                            bundle.putString("prom_type", promType);
                            go(OrderPayActivity.class, bundle);
                            // Closing this screen after starting the payment one means Back from
                            // payment does not return to an order that was already created.
                            finish();
                        } else if (resultCode.equals("202")) {
                            showToast(info);
                        } else if (resultCode.equals("201")) {
                            showToast(info);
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
                // Hides the loading indicator at the end of every order request, whatever the
                // outcome.
                hideLoading();
            }
        });

    }

}
