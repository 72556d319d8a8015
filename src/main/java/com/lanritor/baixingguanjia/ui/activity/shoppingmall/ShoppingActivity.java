/*
 * Runs a village store screen: categories on the left, goods on the right, and a cart with a count
 * badge, a total, a delivery fee and a bottom dialog. initData takes the village id from the
 * logged-in user and fires the goods-list and cart requests together; either reply may arrive
 * first. Both handlers therefore copy cart counts onto matching goods entries by id. Plus and
 * minus taps in the cart list go through addGouwuche, and those in the goods list go through
 * addgoods. Both post an absolute count to the add-to-cart endpoint and then reload the cart.
 * Every request uses one NoHttp queue and the what value 110.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.entity.XiaoquchashiBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.GouwuCheAdapter;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.LeftLvAdapter;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.RightRcAdapter;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.GoodsDetailR;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.GoodsListBean;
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
 * Serves as the click listener for the checkout text and the cart icon. It also serves as
 * RightRcAdapter's listener for plus and minus taps on goods rows.
 */
public class ShoppingActivity extends BaseActivity implements View.OnClickListener, RightRcAdapter.itemClickListener {


    @Bind(R.id.title)
    TextView title;

    private LeftLvAdapter mLeftLvAdapter;
    private RightRcAdapter mRightRcAdapter;

    @Bind(R.id.shopping_lv_left)
    RecyclerView mShoppingLvLeft;
    @Bind(R.id.shopping_rv_right)
    RecyclerView mShoppingRvRight;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.shopping_gouwuche_ll)
    ListView mGouwuCheLv;
    private List<GoodsDetailR.DataBean> mDataBeanList;
    private GouwuCheAdapter mGouwuCheAdapter;
    private List<GoodsListBean.DataBean> mDataBeen;
    /**
     * Holds the cart rows shown by mGouwuCheAdapter and handed to ShopCartDialog. It is cleared
     * and refilled in place, so the list given to the adapter in initView stays the one being
     * changed.
     */
    private List<GouwucheBean.DataBean.CartBean> mCartBeen;
    private ShopCartDialog mDialog;
    @Bind(R.id.pop_imgv)
    ImageView mimgv;
    @Bind(R.id.shopping_rv_gouwuche)
    RelativeLayout mrv_gouwuche;
    @Bind(R.id.shopping_jiesuan)
    TextView mtv_jiesuan;
    @Bind(R.id.shopping_cart_num)
    TextView mtv_cart_num;
    @Bind(R.id.pop_price)
    TextView mtv_total_prcie;
    @Bind(R.id.shopping_peisongfei)
    TextView mtv_peisongfei;
    /**
     * Holds the last parsed cart reply. It is passed to ShopCartDialog, and a 200 reply stores the
     * total without the delivery fee on it.
     */
    private GouwucheBean mGouwucheBean;
    @Bind(R.id.shop_name)
    TextView mtv_name;
    private Sheng userSheng;

    Gson gson = null;
    /**
     * One queue carries every request of the screen; onDestroy cancels it and stops it.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    private boolean isShow = false;
    /**
     * isJia records whether the last cart-row tap was plus or minus. addGouwuche's reply reads it
     * together with isRight, which cart-row taps set to false.
     */
    private boolean isJia = true;
    private boolean isRight = true;
    private XiaoquchashiBean xiaoquchashiBean;
    /**
     * Holds the count and id of the tapped cart row, captured before the request. addGouwuche's
     * reply computes the new local count from mGoodsNum.
     */
    private int mGoodsNum;
    private int mGoodsId;
    private String mCar_id;
    private LinearSmoothScroller smoothScroller;
    /**
     * Sum of all cart counts from the last 200 cart reply.
     */
    private int allGoodsNum = 0;
    private DecimalFormat mDecimalFormat;
    /**
     * On message 110, sums goodsNum over mCartBeen into the badge; for example, counts 2 and 3
     * show 5.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 110:
                    int num = 0;
                    for (GouwucheBean.DataBean.CartBean cartBean : mCartBeen) {
                        int goodsNum = cartBean.getGoodsNum();
                        num += goodsNum;
                    }
                    mtv_cart_num.setText(num + "");
                    break;
            }
        }
    };
    private boolean isRjia = true;
    /**
     * Empty until initData reads it from the logged-in user, and sent with every request.
     */
    private String village_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping);
        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.blueTopic));
        }
        // Must follow setContentView so the bound ids can be found.
        ButterKnife.bind(this);
        // initView creates the adapters that initListener attaches listeners to and that the
        // request callbacks fill, so this order is required.
        initView();
        initData();
        initListener();

        isBindEventBusHere();


        mDecimalFormat = new DecimalFormat("0.00");
        // Subscribes onHandleMessage; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the adapters. The left and right adapters get their data and are attached to their
     * RecyclerViews only when the goods-list reply arrives.
     */
    private void initView() {
        gson = new Gson();
        title.setText("小区超市");
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLeftLvAdapter = new LeftLvAdapter(this);
        mShoppingLvLeft.setLayoutManager(new LinearLayoutManager(this));
        mShoppingRvRight.setLayoutManager(new LinearLayoutManager(this));
        mRightRcAdapter = new RightRcAdapter(this);
        mRightRcAdapter.setItemClickListener(this);
        mCartBeen = new ArrayList<>();
        mGouwuCheAdapter = new GouwuCheAdapter(this, mCartBeen);
        mGouwuCheLv.setAdapter(mGouwuCheAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_jiesuan:
                // Checkout opens PriceActivity only when the cart has at least one row.
                if (mCartBeen.size() > 0) {
                    Intent tmpI = new Intent(ShoppingActivity.this, PriceActivity.class);
                    startActivity(tmpI);
                } else {
                    Toast.makeText(ShoppingActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.pop_imgv:
                // The reload is asynchronous, so showCartDialog on the next line works with
                // mCartBeen as it was before this reply.
                getGouwuche();
                showCartDialog();


                isShow = !isShow ? true : false;
                break;
        }
    }

    public void initListener() {
        mimgv.setOnClickListener(this);
        mtv_jiesuan.setOnClickListener(this);

        // A category tap highlights that category. It then jumps the right list to the adapter
        // position equal to the category's index.
        mLeftLvAdapter.setOnRecyclerViewItemClickListener(new LeftLvAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String catId, String name) {
                mLeftLvAdapter.setThisPosition(position);
                mLeftLvAdapter.notifyDataSetChanged();
                mShoppingRvRight.getLayoutManager().scrollToPosition(position);
            }
        });

        //创建一个平稳的滚动器
        smoothScroller = new LinearSmoothScroller(this) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // Handles plus and minus taps on a cart row. The new absolute count is sent to the server.
        mGouwuCheAdapter.setOnJiaJianclickListernerP(new GouwuCheAdapter.OnJiaJianclickListernerP() {
            @Override
            public void OnJiaJIanclickListenerP(int goods_id, int position, int id, int goods_num) {

                mGoodsNum = mCartBeen.get(position).getGoodsNum();
                mGoodsId = mCartBeen.get(position).getGoodsId();
                isRight = false;
                switch (id) {

                    case R.id.rv_jia:
                        isJia = true;

                        // Plus sends the count increased by one; a row holding 3 sends "4".
                        addGouwuche(mCartBeen.get(position).getGoodsId() + "", (mGoodsNum + 1) + "", position);

                        break;
                    case R.id.rv_jian:
                        isJia = false;
                        // Minus sends the count decreased by one, except that 1 sends "-1" instead
                        // of "0". So 4 sends "3", and 1 sends "-1".
                        addGouwuche(mCartBeen.get(position).getGoodsId() + "", (mGoodsNum - 1) == 0 ? "-1" : (mGoodsNum - 1) + "", position);

                        break;
                }
            }
        });

    }

    /**
     * Without a logged-in user, village_id stays empty, and getGouwuche returns without a request.
     */
    public void initData() {
        if (MyApplication.getUser_2() != null) {
            village_id = MyApplication.getUser_2().getXiaoqu();

        }


        getLeftColumn();
        getGouwuche();
    }

    /**
     * Loads the categories and their goods, fills both list adapters, and stores the result in
     * xiaoquchashiBean for the count copying done by the cart handlers.
     */
    public void getLeftColumn() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETGOODSLIST, RequestMethod.POST);
        request.add("village_id", village_id);
        request.add("client", "android");
        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 110) {
                    JSONObject object = response.get();
                    try {
                        // The code is compared as the string "200". Any other code leaves both
                        // lists unset.
                        if (object.getString("code").equals("200")) {
                            Log.e("两侧列表", response.get().toString());
                            Gson gson = new Gson();
                            xiaoquchashiBean = gson.fromJson(response.get().toString(), XiaoquchashiBean.class);
                            mLeftLvAdapter.setList(xiaoquchashiBean.getData());
                            mShoppingLvLeft.setAdapter(mLeftLvAdapter);
                            mRightRcAdapter.setMapList(xiaoquchashiBean.getData());
                            mShoppingRvRight.setAdapter(mRightRcAdapter);
                            // If the cart reply came first, copies each cart count onto the goods
                            // entry whose goods_id equals the cart goodsId as text. For example,
                            // goodsId 15 matches "15".
                            if (mCartBeen != null) {
                                for (GouwucheBean.DataBean.CartBean cartBean : mCartBeen) {
                                    boolean tmp = false;
                                    for (int i = 0; i < xiaoquchashiBean.getData().size(); i++) {

                                        for (int j = 0; j < xiaoquchashiBean.getData().get(i).getList().size(); j++) {
                                            if (xiaoquchashiBean.getData().get(i).getList().get(j).getGoods_id().equals(cartBean.getGoodsId() + "")) {
                                                (xiaoquchashiBean.getData().get(i).getList().get(j)).setGoodsNum(cartBean.getGoodsNum());
                                                tmp = true;
                                                break;
                                            }
                                        }
                                        // tmp ends the category search at the first match, so a
                                        // goods id listed in two categories gets the count only in
                                        // the first.
                                        if (tmp) {
                                            break;
                                        }
                                    }
                                }
                                mRightRcAdapter.notifyDataSetChanged();
                            }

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
                hideLoading();
            }
        });
    }

    /**
     * Reloads the cart and redraws the badge, total, delivery fee and goods counts from it.
     */
    public void getGouwuche() {
        if (MyApplication.getUser_2() == null) {
            return;
        }
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETCARTDETAIL, RequestMethod.POST);

        request.add("village_id", village_id);
        request.add("user_id", MyApplication.getUser_2().getUserid());

        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 110) {
                    // The bound text views may be null here, for example after unbind, so they are
                    // looked up again by id.
                    if (mtv_cart_num == null) {
                        mtv_cart_num = (TextView) findViewById(R.id.shopping_cart_num);
                    }
                    if (mtv_total_prcie == null) {
                        mtv_total_prcie = (TextView) findViewById(R.id.pop_price);
                    }


                    // 空字符串/空数组替换为 null，以便 Gson 解析为对象
                    String tmpStr = response.get().toString().replaceAll("\"community\":\"\",", "\"community\":null,").replaceAll("\"user\":\\[\\],", "\"user\":null,");
                    mGouwucheBean = gson.fromJson(tmpStr, GouwucheBean.class);
                    // A missing community is replaced by an empty one, so the getIsdelver and
                    // getDeliverFee calls below have an object to read.
                    if (mGouwucheBean.getData().getCommunity() == null) {
                        mGouwucheBean.getData().setCommunity(new GouwucheBean.DataBean.CommunityBean());

                    }
                    // 200 rebuilds the cart, 202 empties it, and any other code leaves the screen
                    // as it was.
                    // Each cart reply starts every goods' count from 0; a 200 then copies the
                    // cart's counts onto them.
                    if (xiaoquchashiBean != null && (mGouwucheBean.getCode() == 200 || mGouwucheBean.getCode() == 202)) {
                        for (XiaoquchashiBean.DataBean dataBean : xiaoquchashiBean.getData()) {
                            for (XiaoquchashiBean.DataBean.ListBean goods : dataBean.getList()) {
                                goods.setGoodsNum(0);
                            }
                        }
                        mRightRcAdapter.notifyDataSetChanged();
                    }
                    if (mGouwucheBean.getCode() == 200) {
                        mCartBeen.clear();


                        if (mtv_peisongfei == null) {
                            mtv_peisongfei = (TextView) findViewById(R.id.shopping_peisongfei);
                        }


                        // The fee line shows only when isdelver is "1". INVISIBLE keeps its space
                        // in the layout.
                        if ("1".equals(mGouwucheBean.getData().getCommunity().getIsdelver())) {
                            mtv_peisongfei.setVisibility(View.VISIBLE);
                        } else {
                            mtv_peisongfei.setVisibility(View.INVISIBLE);
                        }


                        // Refills the list in place; see the field comment.
                        mCartBeen.addAll(mGouwucheBean.getData().getCart());

                        mGouwuCheAdapter.notifyDataSetChanged();
                        int num = 0;
                        for (GouwucheBean.DataBean.CartBean cartBean : mCartBeen) {
                            int goodsNum = cartBean.getGoodsNum();
                            num += goodsNum;

                            // Same goods-count copy as in getLeftColumn, done per cart row while
                            // summing the badge total.
                            if (xiaoquchashiBean != null) {
                                boolean tmp = false;
                                for (int i = 0; i < xiaoquchashiBean.getData().size(); i++) {

                                    for (int j = 0; j < xiaoquchashiBean.getData().get(i).getList().size(); j++) {
                                        if (xiaoquchashiBean.getData().get(i).getList().get(j).getGoods_id().equals(cartBean.getGoodsId() + "")) {
                                            (xiaoquchashiBean.getData().get(i).getList().get(j)).setGoodsNum(cartBean.getGoodsNum());
                                            tmp = true;
                                            break;
                                        }
                                    }
                                    if (tmp) {
                                        break;
                                    }
                                }
                            }
                        }
                        mRightRcAdapter.notifyDataSetChanged();
                        allGoodsNum = num;
                        mtv_cart_num.setText(num + "");
                        mtv_cart_num.setVisibility(View.VISIBLE);
                        String deliverFeeStr = mGouwucheBean.getData().getCommunity().getDeliverFee();

                        // A null or empty fee counts as "0".
                        if (deliverFeeStr == null || "".equals(deliverFeeStr)) {
                            deliverFeeStr = "0";
                        }

                        // The shown total excludes the fee. For example, countMoney 25.5 and fee
                        // "3" give 22.5, formatted as "22.50" and shown as "¥22.50".
                        String nofee = mDecimalFormat.format(mGouwucheBean.getData().getCountMoney() - Float.parseFloat(deliverFeeStr));
                        mtv_total_prcie.setText("¥" + nofee);


                        // The fee label uses the fee text as received, not the formatted number.
                        mtv_peisongfei.setText("另需配送费" + deliverFeeStr + "元");
                        mGouwucheBean.getData().setNoFee(nofee + "");


                    } else if (mGouwucheBean.getCode() == 202) {
                        mCartBeen.clear();
                        mGouwuCheAdapter.notifyDataSetChanged();
                        mtv_cart_num.setVisibility(View.GONE);
                        mtv_total_prcie.setText("¥0");
                        mtv_peisongfei.setText("另需配送费" + 0 + "元");
                    }
                }

            }

            // Both onFailed and onFinish hide the loading view.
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
     * Posts an absolute count for one goods item, then updates the local cart row and reloads the
     * cart. The position argument must index mCartBeen.
     */
    public void addGouwuche(String goosd_id, String goods_num, int position) {


        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDTOCART, RequestMethod.POST);

        request.add("village_id", village_id);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("goods_id", goosd_id);
        request.add("goods_num", goods_num);


        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 110) {
                    JSONObject object = response.get();
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (code.equals("200")) {


                            // isRight is false after a cart-row tap. That path adjusts the local
                            // row before the reload.
                            if (!isRight) {
                                if (isJia) {
                                    // Sets the row to the count captured before the request plus
                                    // one, then asks for the server's cart.
                                    mCartBeen.get(position).setGoodsNum(mGoodsNum + 1);
                                    getGouwuche();
                                } else {
                                    // Minus lowers the row by one; a row that held 1 is also
                                    // removed from the list.
                                    if (mGoodsNum > 0) {
                                        mCartBeen.get(position).setGoodsNum(mGoodsNum - 1);
                                        if (mGoodsNum == 1) {
                                            mCartBeen.remove(position);
                                        }
                                    }
                                    getGouwuche();
                                }

                                // Asks the cart dialog to reload as well; mDialog is assigned only
                                // in showCartDialog, so a cart row tapped before that has none.
                                if (mDialog != null) mDialog.getGouwuche();


                                // Recomputes the badge from the locally changed rows while the
                                // cart reload is pending. The reload's reply then overwrites these
                                // numbers.
                                int num = 0;
                                for (GouwucheBean.DataBean.CartBean cartBean : mCartBeen) {
                                    int goodsNum = cartBean.getGoodsNum();
                                    num += goodsNum;

                                    boolean tmp = false;
                                    // Same goods-count copy as in getLeftColumn, skipped while
                                    // xiaoquchashiBean is null.
                                    for (int i = 0; xiaoquchashiBean != null && i < xiaoquchashiBean.getData().size(); i++) {

                                        for (int j = 0; j < xiaoquchashiBean.getData().get(i).getList().size(); j++) {
                                            if (xiaoquchashiBean.getData().get(i).getList().get(j).getGoods_id().equals(cartBean.getGoodsId() + "")) {
                                                (xiaoquchashiBean.getData().get(i).getList().get(j)).setGoodsNum(cartBean.getGoodsNum());
                                                tmp = true;
                                                break;
                                            }
                                        }

                                        if (tmp) {
                                            break;
                                        }
                                    }
                                }
                                mRightRcAdapter.notifyDataSetChanged();


                                mtv_cart_num.setText(num + "");

                                mGouwuCheAdapter.notifyDataSetChanged();
                                // The cart is requested again here, on top of the request made in
                                // the branch above.
                                getGouwuche();
                            } else {


                                // Goods-list path: redraws the goods list and reloads the cart.
                                mRightRcAdapter.notifyDataSetChanged();
                                getGouwuche();
                            }


                        } else if (code.equals("202")) {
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
     * 展示购物车Dialog
     */
    public void showCartDialog() {
        if (mCartBeen != null && mCartBeen.size() > 0) {
            mDialog = new ShopCartDialog(ShoppingActivity.this, mCartBeen, R.style.cartdialog, mGouwucheBean, mGouwuCheAdapter);
            Window window = mDialog.getWindow();
            //点击空白区域关闭
            mDialog.setCanceledOnTouchOutside(true);
            mDialog.show();

            // Lays the dialog along the bottom at full width, with a half dim behind it.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.dimAmount = 0.5f;//灰度值 0~1
            window.setAttributes(params);
            // Clearing the cart in the dialog reloads the cart here.
            mDialog.setOnShopClearAll(new ShopCartDialog.OnShopClearAll() {
                @Override
                public void OnShopClearAll() {
                    getGouwuche();
                }
            });

            // Closing the dialog reloads the cart, so changes made inside it show on this screen.
            mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {

                    getGouwuche();
                }
            });


        }
    }

    /**
     * A "finish" event closes this screen; any other message is ignored. The event is delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleMessage(MessageEvent msg) {
        String message = msg.getMessage();
        switch (message) {
            case "finish":
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Reloads the cart on return to this screen, for example after PriceActivity.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getGouwuche();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Unregisters from EventBus and cancels queued requests, so no reply reaches this activity
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
    }

    /**
     * Goods-list counterpart of addGouwuche: it posts the absolute count, and only a 200 reply
     * reloads the cart.
     */
    private void addgoods(String goosd_id, String goods_num) {


        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDTOCART, RequestMethod.POST);

        request.add("village_id", village_id);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("goods_id", goosd_id);
        request.add("goods_num", goods_num);


        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 110) {
                    JSONObject object = response.get();
                    String code = null;
                    try {
                        code = object.getString("code");
                        if (code.equals("200")) {
                            getGouwuche();
                        } else if (code.equals("202")) {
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
     * Both plus and minus send the count that the goods entry in xiaoquchashiBean holds at the
     * moment of the tap. The cart reload then overwrites that entry's count.
     */
    @Override
    public void itemJiaJianclick(String goods_id, int position, int subPosition, int id, int goods_num) {
        switch (id) {
            case R.id.rv_jia:
                addgoods(goods_id, (xiaoquchashiBean.getData().get(position).getList().get(subPosition).getGoodsNum()) + "");


                break;
            case R.id.rv_jian:
                addgoods(goods_id, (xiaoquchashiBean.getData().get(position).getList().get(subPosition).getGoodsNum()) + "");


                break;
        }
    }
}
