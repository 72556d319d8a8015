/*
 * Shows the checkout for the current user's supermarket cart and places the order. onCreate binds
 * the views, and init requests the cart for the user's village. The response fills the item list,
 * the delivery address and shop, the delivery fee, and two totals: one for express delivery and
 * one for pickup. The express and pickup rows switch between those totals without a new request.
 * The order button sends the chosen delivery type and then opens OnLineActivity with the order
 * number and the matching amount. onRestart reloads the cart, so changes made on the address
 * screen show when the user returns.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.lanritor.baixingguanjia.entity.Qu;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.entity.User;
import com.lanritor.baixingguanjia.ui.activity.my.AddCommunityActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.adapter.PriceLvAdapter;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.bean.GouwucheBean;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PriceActivity extends BaseActivity  implements View.OnClickListener {

    /**
     * Created in init and used by the cart callback to parse the response into GouwucheBean.
     */
    Gson gson = null;
    private static final java.lang.String TAG = "PriceActivity";
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.right_text)
    TextView mRightText;
    @Bind(R.id.price_tv_dizhi)
    TextView mPriceTvDizhi;
    @Bind(R.id.price_next)
    ImageView mPriceNext;
    @Bind(R.id.price_ll_below)
    LinearLayout mPriceLlBelow;
    @Bind(R.id.price_msg)
    TextView mPriceMsg;
    @Bind(R.id.price_rv_one)
    RelativeLayout mPriceRvOne;
    @Bind(R.id.price_dizhi)
    RelativeLayout mPriceDizhi;
    @Bind(R.id.price_imgv_jinkuai)
    ImageView mPriceImgvJinkuai;
    @Bind(R.id.price_ll_two)
    LinearLayout mPriceLlTwo;
    @Bind(R.id.price_peisongfei_ll)
    LinearLayout mPricePeisongfeiLL;
    @Bind(R.id.price_xiaoqu)
    TextView mPriceXiaoqu;
    @Bind(R.id.price_line)
    TextView mPriceLine;
    @Bind(R.id.price_tv_one)
    TextView mPriceTvOne;
    @Bind(R.id.price_xiaoji)
    TextView mPriceXiaoji;
    @Bind(R.id.price_bot_xiaoji)
    TextView mPriceBotXiaoji;
    @Bind(R.id.price_ll_jinkuai)
    LinearLayout mPriceLlJinkuai;
    @Bind(R.id.price_imgv_daodian)
    ImageView mPriceImgvDaodian;
    @Bind(R.id.price_ll_daodian)
    LinearLayout mPriceLlDaodian;
    @Bind(R.id.price_xiadan)
    TextView mPriceXiadan;
    @Bind(R.id.price_lv)
    ListView mPriceLv;
    /**
     * Cart total from the server, used as the express total; mNodefee is that total minus the
     * community delivery fee and is used for pickup. Only a code 200 cart response sets either of
     * them.
     */
    private float mCountMoney;
    private float mNodefee;
    private PriceLvAdapter mPriceLvAdapter;
    private List<GouwucheBean.DataBean.CartBean> mCartBeen;
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    private boolean isJinkuai = true;           // 快送 到店默认快送
    private int mDeliverFee = 0;                  //配送费
    /**
     * Sent as deliver_type: "2" for express and "1" for pickup. onClick keeps it in step with
     * isJinkuai.
     */
    private String deliverType = "2";           //快送   到店默认快送
    private String mOrder_sn = "";              //下单返回号

    @Bind(R.id.textView3)
    TextView mTextView3;
    @Bind(R.id.price_peisongfei)
    TextView mPricePeisongfei;

    private String sheng, xiaoquname;
    private String mFirst_shengName;         //详细地址省
    private String mFirst_shiName;         //详细地址市
    private String mFirst_quName;         //详细地址区
    private String mFirst_xiaoquName;         //小区名字
    private Sheng mSheng;
    private String mResu;
    private Qu mQu;
    private DecimalFormat mDecimalFormat;
    private String mCommunityId;
    @Bind(R.id.price_peisong)
    LinearLayout mPricePeisong;
    /**
     * Stays empty when there is no current user at init; it is sent as village_id in both
     * requests.
     */
    private String village_id="";
    private boolean isFirst=true;
    /**
     * Holds the community delivery fee text from the last cart load, so that switching back to
     * express can show it again. A zero or absent fee is stored as "0".
     */
    private String mPeisongfe="";
    private boolean ziti=false;
    @Bind(R.id.yuji_time)
    TextView myuji_time;
    /**
     * setContentView must come before ButterKnife.bind, and bind before init, because init uses
     * the bound views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price);

        // setStatusBarColor exists only from API level 21, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.blueTopic));
        }
        ButterKnife.bind(this);

        init();
        initListener();
        mDecimalFormat = new DecimalFormat("0.00");

    }

    /**
     * Sets up the title bar and an empty list backed by mCartBeen, then starts the first cart
     * load. The adapter keeps this same list instance, which the cart callback clears and refills
     * rather than replaces.
     */
    private void init() {
        if(MyApplication.getUser_2()!=null){village_id=MyApplication.getUser_2().getXiaoqu();}
        gson = new Gson();

        mTitle.setText("订单配送至");
        mRightText.setVisibility(View.GONE);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCartBeen = new ArrayList<>();
        mPriceLvAdapter = new PriceLvAdapter(mCartBeen, this);
        mPriceLv.setAdapter(mPriceLvAdapter);
        getGouwuche();

    }

    private void initListener() {
        mPriceLlJinkuai.setOnClickListener(this);
        mPriceLlDaodian.setOnClickListener(this);
        mPriceXiadan.setOnClickListener(this);
        mPriceDizhi.setOnClickListener(this);
    }

    /**
     * The two delivery rows only change local state and labels. Express shows the fee saved in
     * mPeisongfe and the mCountMoney total; pickup shows ¥0 and mNodefee. Nothing is sent until
     * the order button is pressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_ll_jinkuai:                    //快送
                ziti= false;
                mPricePeisongfei.setText("¥"+mPeisongfe);
                deliverType = "2";
                isJinkuai = true;
                mPriceImgvJinkuai.setImageResource(R.drawable.radiobtn_true);
                mPriceImgvDaodian.setImageResource(R.drawable.radiobtn_false);
                mPriceXiaoji.setText("" + mDecimalFormat.format(mCountMoney));
                mPriceBotXiaoji.setText("¥" + mDecimalFormat.format(mCountMoney));
                break;
            case R.id.price_ll_daodian:                     //到店自提
                ziti=true;
                mPricePeisongfei.setText("¥0");
                deliverType = "1";
                isJinkuai = false;
                mPriceImgvJinkuai.setImageResource(R.drawable.radiobtn_false);
                mPriceImgvDaodian.setImageResource(R.drawable.radiobtn_true);
                mPriceXiaoji.setText("" + mDecimalFormat.format(mNodefee));
                mPriceBotXiaoji.setText("¥" + mDecimalFormat.format(mNodefee));
                break;

            // Opens the community picker with the current community name and isflag "1". Coming
            // back from it triggers onRestart, which reloads the cart.
            case R.id.price_dizhi:
                Bundle bundle = new Bundle();
                bundle.putString("selectLocation", xiaoquname);
                bundle.putString("isflag", "1");
                go(AddCommunityActivity.class, bundle);
                break;
            case R.id.price_xiadan:
                getXiadan();
                break;
        }
    }

    /**
     * Fills the address, contact, shop and fee labels from the cart response. Both cart result
     * codes call it, and for code 200 it runs after the totals are set.
     */
    public void initData(GouwucheBean glb) {
        User user = MyApplication.getUser_2();
        String pos = "";
        if (glb != null) {
            GouwucheBean.DataBean.CommunityBean community = glb.getData().getCommunity();
            if (community != null) {
                // The address is joined from the community fields, with the building, unit and
                // floor words placed between them. With no community, pos stays "" and the address
                // row is hidden below.
                pos = community.getPro() + community.getCity() + community.getArea() + community.getCommunityId()
                        + community.getPhone() + "号楼" + community.getAddress() + "单元"
                        + community.getCreator() + "楼" + community.getTel();
            }
        }
        if (pos == null) {
            pos = user.getXiaoquname();
        }
        mPriceTvDizhi.setText(pos);

        // Visibility depends on the text now in the view: an empty address hides the whole address
        // row and leaves the contact line as it was.
        String result = mPriceTvDizhi.getText().toString();
        if (result != null && !result.equals("")) {
            mPriceDizhi.setVisibility(View.VISIBLE);
            mPriceMsg.setText(user.getNickname() + user.getPhone());
        } else {
            mPriceDizhi.setVisibility(View.GONE);
        }

        if (glb != null) {
            GouwucheBean.DataBean.CommunityBean community = glb.getData().getCommunity();
            if (community != null) {
                mCommunityId = community.getCommunityId();
                mPriceXiaoqu.setText("百姓管家超市（" + mCommunityId + "店)");
                myuji_time.setText("尽快送达["+"预计"+community.getDistime()+"分钟内]");
            }
        }

        GouwucheBean.DataBean.CommunityBean community= glb.getData().getCommunity();
        String deliverFee="";
        if( community !=null){
            deliverFee = community.getDeliverFee();
        }

        // A missing or empty fee counts as "0". In that case the label shows ¥0 and mPeisongfe
        // becomes "0".
        if(deliverFee==null || "".equals(deliverFee)){

            deliverFee ="0";
        }
        // The test compares strings, so a fee such as "0.00" is not treated as zero and shows as
        // ¥0.00 under express. Under pickup the label is ¥0 either way.
        if (!"0".equals(deliverFee)) {
            if (isJinkuai) {
                mPricePeisongfei.setText("¥" + deliverFee);
            } else {
                 mPricePeisongfei.setText("¥0");
            }
        } else {
            mPricePeisongfei.setText("¥0");
        }
        // Saved even while pickup is selected, so switching back to express can show the fee
        // without reloading.
        mPeisongfe=deliverFee;
    }



    /**
     * Reloads the cart each time the activity returns to the front, for example after the
     * community picker.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getGouwuche();
        isFirst=false;
    }

    @Override
    protected void onDestroy() {
        // Cancels pending cart and order requests and stops the queue before the activity is
        // destroyed, so those requests are dropped along with the screen.
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
        super.onDestroy();
    }

    /**
     * Posts the village and user ids and handles the reply under request id 110. Code 200
     * refreshes the list, totals and fee. Code 202 means an empty cart: it only clears the list
     * before calling initData. Any other code changes nothing.
     */
    public void getGouwuche() {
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
                     // an empty "community" string is turned into null so Gson can parse it as an object
                     String tmpStr = response.get().toString().replaceAll("\"community\":\"\",","\"community\":null,");
                     GouwucheBean glb = gson.fromJson(tmpStr, GouwucheBean.class);

                     if (glb.getCode() == 200) {
                         // The data-level fee decides whether the fee row is shown, and the label
                         // itself is shown only when the community's isdelver is "1". initData
                         // runs at the end of this branch and rewrites this text from the
                         // community fee string, so that value is the one that stays on screen.
                         if(glb.getData().getDeliverFee()!=0){
                             if(glb.getData().getCommunity() != null && "1".equals(glb.getData().getCommunity().getIsdelver())){
                                     mPricePeisongfei.setVisibility(View.VISIBLE);
                                     mTextView3.setVisibility(View.VISIBLE);
                             }
                             else{
                                     mPricePeisongfei.setVisibility(View.INVISIBLE);
                                     mTextView3.setVisibility(View.INVISIBLE);
                             }
                             mPricePeisong.setVisibility(View.VISIBLE);
                             if(isJinkuai){
                             mPricePeisongfei.setText("¥" + glb.getData().getDeliverFee());
                             }else{
                                 mPricePeisongfei.setText("¥0");
                             }

                         }else {
                             mPricePeisongfei.setText("¥0");
                         }
                         // Refilled in place because the adapter holds this same list.
                         mCartBeen.clear();
                         mCartBeen.addAll(glb.getData().getCart());
                         mPriceLvAdapter.notifyDataSetChanged();


                         mCountMoney = glb.getData().getCountMoney();
                         float countMoney = glb.getData().getCountMoney();
                         String deliverFeeStr="0";
                         if(glb.getData().getCommunity() !=null){
                              deliverFeeStr = glb.getData().getCommunity().getDeliverFee();
                         }
                        if(deliverFeeStr==null || "".equals(deliverFeeStr)){
                             deliverFeeStr = "0";
                        }
                         // Float.parseFloat throws NumberFormatException on a non-numeric fee
                         // string; empty and null were already turned into "0" just above.
                         float deliverFee = Float.parseFloat(deliverFeeStr);
                         // For a cart total of 25.5 and a fee of "5", the pickup total is 20.5,
                         // shown as 20.50. A fee of "0" makes both totals equal.
                         mNodefee = countMoney - deliverFee;          //到店自提价格

                         // The shown totals follow the current delivery choice, so a reload keeps
                         // what the user picked.
                         mPriceXiaoji.setText("" + mDecimalFormat.format(isJinkuai ? mCountMoney : mNodefee));
                         // The (int) cast drops the fraction, so a fee of "3.5" becomes 3 in the
                         // order request.
                         mDeliverFee = (int) deliverFee;
                         mPriceBotXiaoji.setText("¥" + mDecimalFormat.format(isJinkuai ? mCountMoney : mNodefee));
                         initData(glb);

                     } else if (glb.getCode() == 202) {             //没有购物车商品
                         mCartBeen.clear();
                         mPriceLvAdapter.notifyDataSetChanged();

                         initData(glb);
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


    /**
     * Submits the order under request id 120 with the user, the village and the delivery type.
     * deliver_fee is added only for express with a non-zero mDeliverFee. The request relies on the
     * totals and community id left by the last cart load.
     */
    public void getXiadan() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.LIJIXIADAN, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("village_id", village_id);
        if (mDeliverFee != 0 && deliverType.equals("2")) {
            request.add("deliver_fee", "" + mDeliverFee);
        }
        request.add("deliver_type", deliverType);
        mRequestQueue.add(120, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 120) {
                    JSONObject object = response.get();
                    try {
                        // getString also turns a numeric code into text, so both 200 and "200"
                        // match.
                        if (object.getString("code").equals("200")) {
                            Toast.makeText(PriceActivity.this, "下单成功", Toast.LENGTH_SHORT).show();
                            JSONObject data = object.getJSONObject("data");
                            mOrder_sn = data.getString("order_sn");
                            Intent intent = new Intent(PriceActivity.this, OnLineActivity.class);
                            intent.putExtra("order_sn", mOrder_sn);
                            // The amount passed on is the total shown for the chosen delivery
                            // type: the pickup total for "1", otherwise the express total.
                            if (deliverType.equals("1")) {
                                intent.putExtra("money", "" + mDecimalFormat.format(mNodefee));    // 钱
                            } else {
                                intent.putExtra("money", "" + mDecimalFormat.format(mCountMoney));    // 钱
                            }
                            intent.putExtra("xiaoqu", mCommunityId);          // 商家Id
                            intent.putExtra("isChaoshi", true);     //是否从超市传递下去
                            intent.putExtra("prom_type", "21");
                            startActivity(intent);
                            // Removes this checkout from the back stack once the order exists.
                            finish();
                        } else {
                            // A refused order shows the server's info text and leaves the screen
                            // and the chosen options unchanged.
                            Toast.makeText(PriceActivity.this, object.getString("info"), Toast.LENGTH_SHORT).show();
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

}
