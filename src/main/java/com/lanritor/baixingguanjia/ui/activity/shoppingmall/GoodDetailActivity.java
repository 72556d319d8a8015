/*
 * Shows one item passed in the intent extras and lets the user change its cart count, while
 * keeping a cart summary (item count, total without fee, delivery fee) in step with the server.
 * Every count change, from this page's buttons or from the cart adapter's row callback, goes
 * through addGouwuche, which posts the new absolute count ("-1" once it reaches zero) and on
 * success re-fetches the cart with getGouwuche. getGouwuche empties and refills mCartBeen, the
 * list shared with the adapter and the cart dialog. mDataBean's goodsNum is changed before the
 * request is sent and restored from mRvNum if it fails. All requests use one NoHttp queue, which
 * onDestroy cancels and stops along with unregistering from EventBus.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.XiaoquchashiBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.GouwuCheAdapter;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.GouwucheBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.others.MessageEvent;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.others.ShopCartDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One onClick serves back, plus, minus, checkout and cart-layout clicks; init registers this
 * activity as the listener for those five views.
 */
public class GoodDetailActivity extends AppCompatActivity implements View.OnClickListener {


    @Bind(R.id.goods_imgv)
    ImageView mGoodsImgv;
    @Bind(R.id.goods_title)
    TextView mGoodsTitle;
    @Bind(R.id.goods_price)
    TextView mGoodsPrice;
    @Bind(R.id.goods_yuexiao)
    TextView mGoodsYuexiao;
    @Bind(R.id.rv_jian)
    ImageView mRvJian;
    @Bind(R.id.rv_num)
    TextView mRvNum;
    @Bind(R.id.rv_jia)
    ImageView mRvJia;
    @Bind(R.id.ff)
    FrameLayout mFf;
    @Bind(R.id.pop_price)
    TextView mtv_total_prcie;      //总合计
    @Bind(R.id.shopping_peisongfei)
    TextView mtv_peisongfei;      //配送费
    @Bind(R.id.shopping_cart_bottom)
    LinearLayout mShoppingCartBottom;
    @Bind(R.id.pop_imgv)
    ImageView mPopImgv;
    @Bind(R.id.shopping_cart_layout)
    FrameLayout mShoppingCartLayout;
    @Bind(R.id.shopping_cart_num)
    TextView mtv_cart_num;        //购物车商品总数量
    @Bind(R.id.shopping_jiesuan)
    TextView mShoppingJiesuan;
    @Bind(R.id.goodsdetail_back)
    ImageView imgv_back;
    @Bind(R.id.goods_you)
    LinearLayout goodsYou;
    @Bind(R.id.goods_wu)
    LinearLayout goodsWu;
    Bundle mBundle = null;
    /**
     * Item shown on this page, read from the "data" extra; its goodsNum is the local count that
     * mRvNum displays.
     */
    private XiaoquchashiBean.DataBean.ListBean mDataBean = null;
    Gson gson = null;
    /**
     * Both request types are queued with what code 110, but each has its own listener, so their
     * responses stay apart.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    private GouwucheBean mGouwucheBean;        //购物车数据bean
    /**
     * Same list instance the adapter and ShopCartDialog hold; it is only cleared and refilled,
     * never reassigned, so all three see one cart.
     */
    private List<GouwucheBean.DataBean.CartBean> mCartBeen; //购物车数据
    private int allGoodsNum = 0;        //购物车内所以商品数量
    private GouwuCheAdapter mGouwuCheAdapter; //购物车adapter
    private DecimalFormat mDecimalFormat; //保存两位小数
    private boolean isJia = true; //加入购物车还是减出购物车
    private boolean isR = true; // 按钮加为true；减为false
    private ShopCartDialog mDialog;
    /**
     * Stays empty when there is no logged-in user; it is sent with every cart request.
     */
    private String village_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_detail);
        // setStatusBarColor exists only from API 21.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorHint));
        }
        // Must come before initView and init, which use the bound views.
        ButterKnife.bind(this);
        if (MyApplication.getUser_2() != null) {
            village_id = MyApplication.getUser_2().getXiaoqu();
        }
        // initView creates mCartBeen and the adapter, and initData sets mDataBean, before any
        // click or response can read them.
        initView();
        init();
        initData();
        getGouwuche();
        // Created after getGouwuche is queued, but NoHttp delivers the response in a later
        // callback on the main thread, after onCreate has returned.
        mDecimalFormat = new DecimalFormat("0.00");

        // 注册事件
        EventBus.getDefault().register(this);
    }

    public void init() {
        mRvJia.setOnClickListener(this);
        mRvJian.setOnClickListener(this);
        imgv_back.setOnClickListener(this);
        mShoppingJiesuan.setOnClickListener(this);
        mShoppingCartLayout.setOnClickListener(this);
    }

    //购物车内添加的商品
    private void initView() {
        gson = new Gson();
        mCartBeen = new ArrayList<GouwucheBean.DataBean.CartBean>();
        mGouwuCheAdapter = new GouwuCheAdapter(GoodDetailActivity.this, mCartBeen);
        mGouwuCheAdapter.setOnJiaJianclickListernerP(new GouwuCheAdapter.OnJiaJianclickListernerP() {

            @Override
            public void OnJiaJIanclickListenerP(int goods_id, int position, int id, int goods_num) {
                int goodsNum = mDataBean.getGoodsNum();
                switch (id) {
                    case R.id.rv_jian:
                        // The int id is turned into a string to compare with mDataBean's string
                        // id.
                        if (mDataBean.getGoods_id().equals("" + goods_id)) {
                            isR = false;
                            // The count never drops below zero, but minus at zero still sends
                            // "-1".
                            if (goodsNum > 0) {
                                mDataBean.setGoodsNum(goodsNum - 1);
                            }
                            addGouwuche("" + mDataBean.getGoods_id(), mDataBean.getGoodsNum() == 0 ? "-1" : "" + mDataBean.getGoodsNum());
                        } else {
                            isJia = false;
                            addGouwuche("" + goods_id, goods_num - 1 == 0 ? "-1" : "" + (goods_num - 1));
                        }
                        break;
                    case R.id.rv_jia:
                        if (mDataBean.getGoods_id().equals("" + goods_id)) {
                            isR = true;
                            mDataBean.setGoodsNum(goodsNum + 1);
                            addGouwuche("" + mDataBean.getGoods_id(), mDataBean.getGoodsNum() + "");
                        } else {
                            isJia = true;
                            addGouwuche("" + goods_id, (goods_num + 1) + "");
                        }
                        break;
                }
            }
        });
    }


    /**
     * Items with store_count "0" or is_show "1" show the goodsWu panel; all others show goodsYou.
     */
    public void initData() {
        mBundle = getIntent().getExtras();

        if (mBundle != null) {
            mDataBean = (XiaoquchashiBean.DataBean.ListBean) mBundle.getSerializable("data");
            if (mDataBean.getStore_count().equals("0") || mDataBean.getIs_show().equals("1")) {
                goodsYou.setVisibility(View.GONE);
                goodsWu.setVisibility(View.VISIBLE);
            } else {
                goodsYou.setVisibility(View.VISIBLE);
                goodsWu.setVisibility(View.GONE);
            }
        }
        // Without a bean, setMsg is skipped and only a toast is shown.
        if (mDataBean != null) {
            setMsg();
        } else {
            Toast.makeText(GoodDetailActivity.this, "携带数据问题", Toast.LENGTH_SHORT).show();
        }

    }

    private void setMsg() {
        // Image URL is the REQUESTURL_IMAGE prefix plus the item's original_img path; ic_camera
        // shows while loading.
        Glide.with(GoodDetailActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + mDataBean.getOriginal_img()).placeholder(R.mipmap.ic_camera).into(mGoodsImgv);
        mGoodsTitle.setText(mDataBean.getGoods_name());
        mGoodsPrice.setText(mDataBean.getShop_price());
        mGoodsYuexiao.setText("月销10笔");
        // onFailed parses this text back into the count, so it must stay a plain integer string.
        mRvNum.setText(mDataBean.getGoodsNum() + "");
    }

    @Override
    public void onClick(View v) {
        // Count before this click; the plus and minus cases below change it in mDataBean first,
        // then send the result.
        int goodsNum = mDataBean.getGoodsNum();
        switch (v.getId()) {
            case R.id.goodsdetail_back:
                finish();
                break;
            case R.id.rv_jian:
                // 这就执行了加入购物车的逻辑；
                if (goodsNum > 0) {
                    mDataBean.setGoodsNum(goodsNum - 1);
                }
                // Same rule as the adapter path: reaching 0 sends "-1", any other count is sent as
                // is.
                addGouwuche("" + mDataBean.getGoods_id(), mDataBean.getGoodsNum() == 0 ? "-1" : "" + mDataBean.getGoodsNum());
                break;
            case R.id.rv_jia:
                mDataBean.setGoodsNum(goodsNum + 1);
                addGouwuche("" + mDataBean.getGoods_id(), mDataBean.getGoodsNum() + "");
                break;
            case R.id.shopping_jiesuan:
                // Checks the cart as cached by the last getGouwuche response.
                if (mCartBeen.size() > 0) {
                    Intent intent2 = new Intent(this, PriceActivity.class);
                    startActivity(intent2);
                } else {
                    Toast.makeText(GoodDetailActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.shopping_cart_layout:
                // The refresh is asynchronous, so the dialog opens on the current cached list; the
                // refill reaches it later through the shared list.
                getGouwuche();
                showCartDialog();
                break;
            default:
                break;
        }
    }


    //添加购物车
    public void addGouwuche(final String goosd_id, final String goods_num) {
        // goods_num is the new total for the item, not a step, e.g. going from 2 to 3 sends "3".
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDTOCART, RequestMethod.POST);
        request.add("village_id", village_id);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("goods_id", goosd_id);
        request.add("goods_num", goods_num);
        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 110) {
                    JSONObject object = response.get();
                    try {
                        String code = object.getString("code");
                        if (code.equals("200")) {   //获取添加购物车数据
                            // Only the item shown here updates mRvNum, and only after the server
                            // accepts the change.
                            if (goosd_id.equals(mDataBean.getGoods_id() + "")) {
                                mRvNum.setText(mDataBean.getGoodsNum() + "");
                            }
                            // Refreshes this page's cart, and the open dialog's own copy if one
                            // exists.
                            getGouwuche();
                            if (mDialog != null) {
                                mDialog.getGouwuche();
                            }
                            // Sums the cart as currently cached; when getGouwuche's response
                            // arrives it sets mtv_cart_num again from the refreshed list.
                            int num = 0;
                            for (GouwucheBean.DataBean.CartBean cartBean : mCartBeen) {
                                num += cartBean.getGoodsNum();
                            }

                            mtv_cart_num.setText(num + "");
                            mGouwuCheAdapter.notifyDataSetChanged();
                        } else if (code.equals("202")) {
                            Toast.makeText(GoodDetailActivity.this, object.getString("info"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // 恢复为最后一次成功显示的数量，并重新获取购物车
                if (goosd_id.equals(mDataBean.getGoods_id() + "")) {
                    // Restores the last accepted count, e.g. mRvNum shows "2", plus sets 3, the
                    // request fails, and goodsNum goes back to 2.
                    mDataBean.setGoodsNum(Integer.parseInt(mRvNum.getText().toString()));
                }
                getGouwuche();
            }

            @Override
            public void onFinish(int what) {
            }

        });
    }

    //获取购物车数据
    public void getGouwuche() {
        // Without a user no request is sent, and the cart views keep their layout values.
        if (MyApplication.getUser_2() == null) {
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETCARTDETAIL, RequestMethod.POST);
        request.add("village_id", village_id);
        request.add("user_id", MyApplication.getUser_2().getUserid());

        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 110) {
                    mGouwucheBean = gson.fromJson(response.get().toString(), GouwucheBean.class);
                    if (mGouwucheBean.getCode() == 200) {
                        Log.e("price---", mGouwucheBean.getData().getCommunity().getIsdelver());
                        mCartBeen.clear();
                        // isdelver "1" shows the delivery-fee label; any other value hides it but
                        // keeps its space.
                        if (mGouwucheBean.getData().getCommunity().getIsdelver().equals("1")) {
                            mtv_peisongfei.setVisibility(View.VISIBLE);
                        } else {
                            mtv_peisongfei.setVisibility(View.INVISIBLE);
                        }
                        mCartBeen.addAll(mGouwucheBean.getData().getCart());
                        mGouwuCheAdapter.notifyDataSetChanged();

                        int num = 0;
                        // Total count is the sum over rows, e.g. rows with 2 and 3 give 5.
                        for (GouwucheBean.DataBean.CartBean cartBean : mCartBeen) {
                            num += cartBean.getGoodsNum();
                        }
                        allGoodsNum = num;
                        mtv_cart_num.setText(num + "");
                        mtv_cart_num.setVisibility(View.VISIBLE);
                        String deliverFeeStr = mGouwucheBean.getData().getCommunity().getDeliverFee();
                        // A missing or empty fee counts as "0".
                        if (deliverFeeStr == null || "".equals(deliverFeeStr)) {
                            deliverFeeStr = "0";
                        }
                        // Shown total leaves out the fee: countMoney 25.5 with fee "5" shows
                        // "¥20.50".
                        String nofee = mDecimalFormat.format(mGouwucheBean.getData().getCountMoney() - Float.parseFloat(deliverFeeStr));
                        mtv_total_prcie.setText("¥" + nofee);
                        if (mGouwucheBean.getData().getCommunity().getIsdelver().equals("1")) {
                            mtv_peisongfei.setText("另需配送费" + mGouwucheBean.getData().getCommunity().getDeliverFee() + "元");
                        }
                        // Stored in the bean that is also passed to ShopCartDialog.
                        mGouwucheBean.getData().setNoFee("" + nofee);
                    } else if (mGouwucheBean.getCode() == 202) {
                        mCartBeen.clear();
                        mGouwuCheAdapter.notifyDataSetChanged();
                        mtv_cart_num.setVisibility(View.GONE);
                        mtv_total_prcie.setText("¥0");
                        mtv_peisongfei.setText("另需配送费0元");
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

    public void  showCartDialog(){
        // An empty cart opens no dialog.
        if (mCartBeen != null && mCartBeen.size() > 0) {
            mDialog = new ShopCartDialog(GoodDetailActivity.this, mCartBeen, R.style.cartdialog,mGouwucheBean,mGouwuCheAdapter);
            Window window = mDialog.getWindow();
            // The layout attributes are set after show(), making the dialog full width at the
            // bottom with the screen behind it dimmed to 0.5.
            mDialog.show();
            //这里直接设置宽高为不多次在定义getWindwo，设置宽高
            WindowManager.LayoutParams params = window.getAttributes();   //获取对话框当前的参数值
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0.5f;
            window.setAttributes(params);

            // Clearing the cart resets this item's count to 0, and setMsg redraws mRvNum as "0"
            // before the cart is fetched again.
            mDialog.setOnShopClearAll(new ShopCartDialog.OnShopClearAll() {
                @Override
                public void OnShopClearAll() {
                    // 重置详情页的购物车数
                    mDataBean.setGoodsNum(0);
                    setMsg();

                    getGouwuche();
                }
            });
            // Closing the dialog re-fetches the cart so this page shows any changes made in it.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    getGouwuche();
                }
            });
        }
    }

    /**
     * Runs on the main thread; only a "finish" message is acted on, and it closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessage(MessageEvent msg) {
        switch (msg.getMessage()) {
            case "finish":
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
        // Cancels pending requests so their callbacks stop reaching this page, then stops the
        // queue.
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
    }
}
