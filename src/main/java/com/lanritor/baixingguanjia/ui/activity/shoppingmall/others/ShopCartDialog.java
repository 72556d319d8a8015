/*
 * A dialog that shows the shopping cart list with an item-count badge, a total price and a
 * delivery-fee line, and offers checkout, close and clear-cart actions. When onCreate binds the
 * views, showTotalPrice first renders from the cart list and bean it was handed, then getGouwuche
 * posts to the server and overwrites that same list in place and refreshes the adapter. clearAll
 * posts a clear request, empties the list, dismisses, and on success calls the OnShopClearAll
 * listener. Both requests share one NoHttp queue, which onStop stops and onStart restarts. setNum
 * and the requests touch the views, so they need onCreate to have run.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall.others;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.PriceActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.GouwuCheAdapter;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.GoodsListBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.GouwucheBean;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONObject;

public class ShopCartDialog  extends Dialog implements View.OnClickListener {
    TextView mtotal_prcie;
    TextView mpeisongfei;
    TextView mtv_jiesuan;
    FrameLayout mFrameLayout;
    TextView mtv_num;
    ListView mlist_pop;
    //底部的清空购物车
    ImageView mimgv_cancle;
    TextView mtv_cancle;
    //pop的关闭
    ImageView imgv_pop;
    Gson gson=null;
    private RelativeLayout mRelativeLayout;

    /**
     * 一个用于请求的队列
     */
    private RequestQueue mRequestQueue =  NoHttp.newRequestQueue() ;
    private Context mContext;
    private GouwucheBean mGouwucheBean;
    private GouwuCheAdapter mGouwuCheAdapter;
    /**
     * The caller's list, filled and cleared in place rather than replaced, so the caller still
     * sees the changes after the dialog closes.
     */
    private List<GouwucheBean.DataBean.CartBean> mCartBeen;
    private DecimalFormat mDecimalFormat;
    private OnShopClearAll mOnShopClearAll;
    /**
     * Stays empty when no user is logged in at construction time, and is sent as-is in both
     * requests.
     */
    private String village_id="";
    /**
     * Set only by onStop, so onStart restarts the queue only after a stop and not on the first
     * show.
     */
    private boolean mQueueStopped;



    public ShopCartDialog(Context context,List<GouwucheBean.DataBean.CartBean> mCartBeen, int themeResId, GouwucheBean mGouwucheBean, GouwuCheAdapter mGouwuCheAdapter) {
        super(context, themeResId);
        mContext=context;
        this.mCartBeen=mCartBeen;
        this.mGouwucheBean=mGouwucheBean;
       this.mGouwuCheAdapter=mGouwuCheAdapter;
        gson=new Gson();
        // Always two decimals, e.g. 22.5 is shown as 22.50 and 3 as 3.00.
        mDecimalFormat = new DecimalFormat("0.00");
        //获取村或者小区的名字的id
        if (MyApplication.getUser_2() != null) {
            village_id = MyApplication.getUser_2().getXiaoqu();
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Restarts requests that were halted when the dialog left the screen, then clears the flag
        // so a later onStart does not start the queue again.
        if (mQueueStopped) {
            mRequestQueue.start();
            mQueueStopped = false;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mRequestQueue.stop();
        mQueueStopped = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cart_popupview);
        //总价格
        mtotal_prcie = (TextView) findViewById(R.id.pop_price);
        mpeisongfei = (TextView) findViewById(R.id.shopping_peisongfei);
        //结算
        mtv_jiesuan = (TextView) findViewById(R.id.shopping_jiesuan);
        mFrameLayout = (FrameLayout) findViewById(R.id.shopping_cart_layout);
        //数量
        mtv_num = (TextView) findViewById(R.id.shopping_cart_num);
        //listview
        mlist_pop = (ListView) findViewById(R.id.shopping_gouwuche_ll);
        //下面的x
        mimgv_cancle = (ImageView) findViewById(R.id.shop_imgv_cancle);
        //清空购物车
        mtv_cancle = (TextView) findViewById(R.id.shop_tv_cancle);

        imgv_pop = (ImageView) findViewById(R.id.pop_imgv);
        //底部
        mRelativeLayout = (RelativeLayout) findViewById(R.id.shop_rrl);
        //点击事件
        mimgv_cancle.setOnClickListener(this);
        mtv_cancle.setOnClickListener(this);
        mtv_jiesuan.setOnClickListener(this);
        imgv_pop.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);
        // Draws from local data first, then asks the server for fresh data.
        showTotalPrice();
    }
    public void setNum(String num){
        // A count of 0 hides the badge, and any other text replaces the badge text; num must not
        // be null, since equals is called on it.
        if(num.equals("0")){
            mtv_num.setVisibility(View.GONE);
        }else {
            mtv_num.setText(""+num);
        }
    }

    /**
     * 外接方法
     * @param onShopClearAll
     */
    public void setOnShopClearAll(OnShopClearAll onShopClearAll){
            this.mOnShopClearAll=onShopClearAll;
    }
    /**
     * 获取购物车的数据
     */
    public void getGouwuche() {
        // The user id comes from MyApplication.getUser_2() without a null check, so a user must be
        // logged in before this runs.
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

                    // Gson cannot read an empty string as an object, so an empty community is
                    // rewritten as null. The pattern only matches when a comma follows, i.e. when
                    // community is not the last key.
                    String tmpStr = response.get().toString().replaceAll("\"community\":\"\",", "\"community\":null,");
                    mGouwucheBean = gson.fromJson(tmpStr, GouwucheBean.class);
                    // A missing community becomes an empty CommunityBean, so the delivery-fee and
                    // isdelver reads below do not hit null.
                    if (mGouwucheBean.getData().getCommunity() == null) {
                        mGouwucheBean.getData().setCommunity(new GouwucheBean.DataBean.CommunityBean());
                    }
                    if (mGouwucheBean.getCode() == 200) {
                        // Clearing first and then adding all server items keeps the list from
                        // holding duplicates of earlier entries.
                        mCartBeen.clear();
                        if ("1".equals(mGouwucheBean.getData().getCommunity().getIsdelver())) {
                            mpeisongfei.setVisibility(View.VISIBLE);
                        } else {
                            // INVISIBLE rather than GONE keeps the fee line's space in the layout
                            // when isdelver is not "1".
                            mpeisongfei.setVisibility(View.INVISIBLE);
                        }
                        mCartBeen.addAll(mGouwucheBean.getData().getCart());
                        mGouwuCheAdapter.notifyDataSetChanged();
                        int num = 0;
                        //商品的总个数.
                        for (GouwucheBean.DataBean.CartBean cartBean : mGouwucheBean.getData().getCart()) {
                            // The badge shows total units, not lines, e.g. two cart lines with
                            // goodsNum 2 and 3 show 5.
                            num += cartBean.getGoodsNum();
                        }
                        //数量
                        mtv_num.setText("" + num);
                        mtv_num.setVisibility(View.VISIBLE);
                        String deliverFeeStr = mGouwucheBean.getData().getCommunity().getDeliverFee();
                        // Float.parseFloat throws on null or on an empty string, so a missing fee
                        // is treated as "0".
                        if (deliverFeeStr == null || "".equals(deliverFeeStr)) {
                            deliverFeeStr = "0";
                        }
                        // The shown price excludes the fee, e.g. countMoney 25.5 with a fee of "3"
                        // gives 22.50; a fee of "0" leaves the total unchanged.
                        String nofee = mDecimalFormat.format((mGouwucheBean.getData().getCountMoney()) - Float.parseFloat(deliverFeeStr));
                        mtotal_prcie.setText("￥" + nofee);
                        //配送费
                        mpeisongfei.setText("另需配送费" + deliverFeeStr + "元");
                    } else if (mGouwucheBean.getCode() == 202) {
                        mCartBeen.clear();
                        mGouwuCheAdapter.notifyDataSetChanged();
                        //底部显示
                        mtv_num.setVisibility(View.GONE);
                        //价钱
                        mtotal_prcie.setText("￥0");
                        //配送费
                        mpeisongfei.setText("另需配送费0元");

                        dismiss();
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

    private void showTotalPrice() {
        // A null or empty list hides both the badge and the list, but the server is still queried
        // below.
        if (mCartBeen != null && mCartBeen.size() > 0) {
            mtv_num.setVisibility(View.VISIBLE);
            int num = 0;
            for (GouwucheBean.DataBean.CartBean cartBean : mCartBeen) {
                num += cartBean.getGoodsNum();
            }
            mtv_num.setText("" + num);
            mlist_pop.setVisibility(View.VISIBLE);
            mlist_pop.setAdapter(mGouwuCheAdapter);
            // Needs the bean passed to the constructor to be non-null whenever the list is
            // non-empty; this value is replaced once getGouwuche's response arrives.
            mtotal_prcie.setText("￥" + mGouwucheBean.getData().getNoFee());
        } else {
            mtv_num.setVisibility(View.GONE);
            mlist_pop.setVisibility(View.GONE);
        }
        // Always runs, so a server result can overwrite what was just drawn from local data.
        getGouwuche();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shopping_jiesuan:
                // Dismissing before starting PriceActivity closes the cart; the activity is
                // started from the context the dialog was built with.
                dismiss();
                mContext.startActivity(new Intent(mContext, PriceActivity.class));
                break;
            case R.id.pop_imgv:
                dismiss();
                break;
            case R.id.shop_rrl:
                dismiss();
                break;
            case R.id.shop_imgv_cancle:
            // The clear icon and the clear text both lead to the same server request.
            case R.id.shop_tv_cancle:
                clearAll();
                break;
        }
    }
    public interface OnShopClearAll{
        void OnShopClearAll();
    }

    /**
     * Like getGouwuche, this needs a logged-in user. The response is read only for its code.
     */
    public void clearAll() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CLEARALL, RequestMethod.POST);
        request.add("village_id", village_id);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        mRequestQueue.add(110, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 110) {
                    GoodsListBean glb = gson.fromJson(response.get().toString(), GoodsListBean.class);
                    // Only a 200 code notifies the listener. Any other code still clears the local
                    // list and closes the dialog, so the view can end up empty while the server
                    // cart is not cleared.
                    if (glb.getCode() == 200) {
                        mCartBeen.clear();
                        mGouwuCheAdapter.notifyDataSetChanged();
                        dismiss();
                        if(mOnShopClearAll!=null){
                            mOnShopClearAll.OnShopClearAll();
                        }
                    }else {
                        mCartBeen.clear();
                        mGouwuCheAdapter.notifyDataSetChanged();
                        dismiss();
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

}
