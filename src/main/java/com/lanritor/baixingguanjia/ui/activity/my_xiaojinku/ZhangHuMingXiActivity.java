/*
 * Shows the user's balance, gold and silver figures and opens the top-up, withdraw, transfer,
 * history and account screens. onCreate binds the views, sets the header text and calls
 * getUserMoney. onRestart calls getUserMoney again, so the figures refresh when the user comes
 * back from another screen. getUserMoney either fills the views from the user cached in
 * MyApplication or posts the user id to the money endpoint through mQueue, then writes the
 * returned figures into that cached user and the views. The activity owns the queue and shuts it
 * down in onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.User;
import com.lanritor.baixingguanjia.ui.activity.my.MyAccountActivity;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ZhangHuMingXiActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.gold)
    TextView gold;
    @Bind(R.id.layout_gold)
    RelativeLayout layoutGold;
    @Bind(R.id.silver)
    TextView silver;
    @Bind(R.id.layout_silver)
    RelativeLayout layoutSilver;
    @Bind(R.id.text_chongzhi)
    TextView textChongzhi;
    @Bind(R.id.text_tixian)
    TextView textTixian;
    @Bind(R.id.text_zhuanzhuang)
    TextView textZhuanzhuang;
    /**
     * A new bundle is made on each click, so extras from an earlier click never carry over to the
     * next screen.
     */
    Bundle bundle;

    RequestQueue mQueue = NoHttp.newRequestQueue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhang_hu_ming_xi);
        // This must run after setContentView and before initView, because initView and
        // getUserMoney read the bound fields.
        ButterKnife.bind(this);
        initView();
        getUserMoney();
    }

    private void initView() {
        title.setText("账户明细");
        rightText.setText("历史记录");
        rightText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        getUserMoney();
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled and the queue stopped before the activity goes away, so
        // no further responses are handled for views that are being torn down.
        mQueue.cancelAll();
        mQueue.stop();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.text_chongzhi, R.id.right_text, R.id.text_tixian, R.id.layout_gold, R.id.layout_silver, R.id.text_zhuanzhuang})
    public void onViewClicked(View view) {
        bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_chongzhi:
                go(ChongZhiActivity.class);
                break;
            case R.id.right_text:
                bundle.putString("type", "1");
                go(LiShiJiLuActivity.class, bundle);
                break;
            case R.id.text_tixian:
                go(TiXianActivity.class);
                break;
            case R.id.layout_gold:
                bundle.putString("viewFlag", "gold");
                go(MyAccountActivity.class, bundle);
                break;
            case R.id.layout_silver:
                bundle.putString("viewFlag", "silver");
                go(MyAccountActivity.class, bundle);
                break;
            case R.id.text_zhuanzhuang:
                go(ZhuanZhangActivity.class);
                break;
        }
    }

    public void getUserMoney() {
        String balance_money, user_gold, user_money;

        // The branch depends on the cached user from MyApplication.getUser_2(). The first branch
        // shows cached figures without any request, and the second fetches them from the server.
        if (MyApplication.getUser_2() == null) {
            balance_money = MyApplication.getUser_2().getBalance_money();//余额
            user_money = MyApplication.getUser_2().getUser_money();//银两
            user_gold = MyApplication.getUser_2().getUser_gold();//金币
            textMoney.setText("￥" + balance_money);
            gold.setText(user_gold + "银两");
            silver.setText(user_money + "银两");
        } else {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETUSERMONEY, RequestMethod.POST);
            request.add("userid", MyApplication.getUser_2().getUserid());
            // The request is tagged with what = 1, and onSucceed acts only on that tag, so any
            // other tag reaching this listener is ignored.
            mQueue.add(1, request, new OnResponseListener<JSONObject>() {
                @Override
                public void onStart(int what) {
                    showLoading();
                }

                @Override
                public void onSucceed(int what, Response<JSONObject> response) {
                    if (what == 1) {
                        try {
                            JSONObject jsonObject = response.get();
                            // Only code "200" changes anything, so any other code leaves the
                            // cached user and the views as they were. All three getString calls
                            // run before any setter, so a missing key throws JSONException, which
                            // is printed, before any value is written.
                            if (jsonObject.getString("code").equals("200")) {
                                JSONObject jsonData = jsonObject.getJSONObject("data");
                                String user_money = jsonData.getString("user_money");//银两
                                String user_gold = jsonData.getString("user_gold");//金币
                                String balance_money = jsonData.getString("balance_money");//余额
                                // The new figures are written into the cached user and stored back
                                // with setUser, so later calls to getUser_2 see them.
                                User user = MyApplication.getUser_2();
                                user.setUser_gold(user_gold);
                                user.setUser_money(user_money);
                                user.setBalance_money(balance_money);
                                MyApplication.setUser(user);
                                textMoney.setText("¥" + balance_money);
                                gold.setText(user_gold + "两");
                                silver.setText(user_money + "两");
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
                    // onFinish follows both success and failure, so the loading indicator shown in
                    // onStart is hidden on every path, not only in onFailed.
                    hideLoading();
                }
            });
        }
    }

}
