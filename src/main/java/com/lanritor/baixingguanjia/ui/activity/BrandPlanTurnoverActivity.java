/*
 * Shows a brand plan's turnover and opens follow-on screens chosen by the plan's prom_type. The
 * title, prom_type and an optional serialized BrandPlanBean come from the launching extras; if no
 * bean arrives, onCreate posts the user id and prom_type to the info endpoint and fills in the
 * turnover once a 200 reply is parsed. Taps on the goods, order and seller rows each pass
 * prom_type onward, and the order and seller rows pick different target activities by its value.
 * The bean is shared state: it decides whether the request is made, supplies the turnover text and
 * is handed to several seller screens.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.BrandPlanBean;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.release.CommunityTradeActivity;
import com.lanritor.baixingguanjia.ui.activity.release.EnterStoreActivity;
import com.lanritor.baixingguanjia.ui.activity.release.HousekeeperReleaseActivity;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class BrandPlanTurnoverActivity extends BaseActivity {


    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.tv_turnover)
    TextView tvTurnover;
    @Bind(R.id.iv_goods)
    LinearLayout ivGoods;
    @Bind(R.id.iv_order)
    LinearLayout ivOrder;
    @Bind(R.id.iv_seller)
    LinearLayout ivSeller;
    @Bind(R.id.back)
    ImageView back;

    /**
     * Stays empty when no extras bundle arrives, so the title shows blank text.
     */
    private String texttitle = "";
    private String prom_type;
    private BrandPlanBean brandPlanBean;
    /**
     * Replaced with a fresh Bundle on every tap, so values from an earlier tap never carry into
     * the next screen.
     */
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding because the binder looks the views up in it, and
        // the title text can only be set after binding has filled the field.
        setContentView(R.layout.activity_brand_plan_turnover);
        ButterKnife.bind(this);
        title.setText(texttitle);
        initView();
        // A bean passed in by the launcher skips the network call; otherwise initView has just
        // done nothing and the reply fills in the turnover later.
        if (brandPlanBean==null){
            getInfodata();
        }
    }

    /**
     * Does nothing without a bean; with a bean whose turnover is 1200, the text reads ¥1200.
     */
    private void initView() {
        if (brandPlanBean!=null){
            tvTurnover.setText("¥"+brandPlanBean.getData().getTurnover());
        }

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Keys missing from a non-null bundle set these fields to null rather than keeping their
        // defaults.
        if (extras!=null){
            texttitle = extras.getString("title");
            prom_type = extras.getString("prom_type");
            brandPlanBean = (BrandPlanBean) extras.getSerializable("brandPlanBean");

        }
    }


    @OnClick({R.id.back, R.id.iv_goods, R.id.iv_order, R.id.iv_seller})
    public void onViewClicked(View view) {
        bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_goods://商品管理

                bundle.putString("prom_type",prom_type);
                // Goods management receives prom_type whatever its value.
                go(GoodsManagementActivity.class,bundle);
                break;
            case R.id.iv_order://订单管理
                bundle.putString("prom_type",prom_type);
                // For example, "21" or "24" opens OrderManagementActivity, "22" or "25" opens
                // OrderManagementJindianActivity, and any other value opens nothing.
                if (prom_type.equals("21")||prom_type.equals("24")){
                    go(OrderManagementActivity.class,bundle);
                }else if (prom_type.equals("22")||prom_type.equals("25")){
                    go(OrderManagementJindianActivity.class,bundle);
                }
                break;
            case R.id.iv_seller:

                bundle.putString("prom_type",prom_type);
                // "21" opens merchant registration with jumptype 5 and no bean, while "22", "24"
                // and "25" each pass the bean to their own release screen; any other value opens
                // nothing.
                if (prom_type.equals("21")) {
                    Intent intent=new Intent(BrandPlanTurnoverActivity.this,RegisterMerchantActivity.class);
                    intent.putExtra("jumptype",5);
                    startActivity(intent);

                } else if (prom_type.equals("22")) {//进店
                    Intent intent=new Intent(BrandPlanTurnoverActivity.this,EnterStoreActivity.class);
                    intent.putExtra("brandPlanBean",brandPlanBean);
                    startActivity(intent);
                } else if (prom_type.equals("24")) {
                    Intent intent=new Intent(BrandPlanTurnoverActivity.this,CommunityTradeActivity.class);

                    intent.putExtra("brandPlanBean",brandPlanBean);
                    startActivity(intent);

                } else if (prom_type.equals("25")) {
                    Intent intent=new Intent(BrandPlanTurnoverActivity.this,HousekeeperReleaseActivity.class);
                    intent.putExtra("brandPlanBean",brandPlanBean);
                    startActivity(intent);

                }
                break;
        }
    }

    /**
     * 获取品牌计划信息
     */
    private void getInfodata() {
        // Each call creates its own request queue, which onFinish stops once this single request
        // completes.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id",MyApplication.getUser_2().getUserid());
        request.add("prom_type", prom_type);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();

        // The id 1 given here comes back as what, which onSucceed checks before reading the body.
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @SuppressLint("ResourceType")
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if (what == 1) {


                    Log.e("返回数据", "onSucceed: " + response.get().toString());
                    JSONObject jsonObject = response.get();

                    try {
                        // Code 200 stores the bean and shows its turnover; 203 stores the parsed
                        // bean without updating the screen; any other code leaves the bean
                        // unchanged. A missing "code" key throws JSONException, which is only
                        // printed.
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("返回数据", "200: " + response.get().toString());
                            brandPlanBean = new Gson().fromJson(response.get().toString(), BrandPlanBean.class);
                            initView();

                        } else if (jsonObject.getString("code").equals("203")) {
                            brandPlanBean = new Gson().fromJson(response.get().toString(), BrandPlanBean.class);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }


            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // onFinish also hides the loading view, which covers the success path, since
                // onSucceed never hides it.
                hideLoading();

            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                // Stopping ends the queue's worker threads; the queue is local to this call, so
                // nothing else uses it afterwards.
                requestQueue.stop();

            }
        });
    }
}
