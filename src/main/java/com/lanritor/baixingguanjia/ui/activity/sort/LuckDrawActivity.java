/*
 * Runs the prize draw screen. On creation it sizes its layout from the screen width and posts a
 * check request; a successful check fills the winners list. Tapping the draw area posts a draw
 * request and, on code 200, shows a full-screen popup. Tapping the prizes area shows a popup that
 * lists six prizes from the check response. Both requests go through one queue that is created on
 * first use and stopped on destroy, and both popups dim the window to 0.7 alpha until a shared
 * dismiss listener restores it.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.CheckRaffleBean;
import com.lanritor.baixingguanjia.bean.LuckDrawBean;
import com.lanritor.baixingguanjia.ui.adapter.WinnersListAdapter;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 抽奖页面
 */
public class LuckDrawActivity extends BaseActivity {

    @Bind(R.id.red_background)
    RelativeLayout redBackground;
    @Bind(R.id.ll_luckdraw_prize)
    LinearLayout llLuckdrawPrize;
    @Bind(R.id.view_prizes)
    LinearLayout viewPrizes;
    @Bind(R.id.prizes_list)
    RecyclerView prizesList;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Created in initView but attached to prizesList only after the check request returns code
     * 200, so the list shows nothing until then.
     */
    private WinnersListAdapter winnersListAdapter;
    /**
     * These three come from the extras keys "ordersn", "prom_type" and "commonid". Both requests
     * send them as sn, prom_type and id.
     */
    private String ordersn;
    private String promType;
    private String commonid;
    /**
     * Holds whichever popup was shown last. Both dialog methods overwrite it, and the blank-area
     * click listeners dismiss through it.
     */
    private PopupWindow menu_popupWindow;
    private LuckDrawBean luckDrawBean;
    /**
     * Stays null until a check request succeeds with code 200, and showDialog returns early while
     * it is null.
     */
    private CheckRaffleBean checkRaffleBean;
    /**
     * Shared by both requests and stopped in onDestroy.
     */
    private RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        // Binding must come before initView, which resizes the bound views. initView must come
        // before httpCheckRaffle, because its success callback uses the adapter that initView
        // creates.
        ButterKnife.bind(this);
        initView();
        httpCheckRaffle();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue exists only once a request has been sent, so it can still be null here.
        if (mQueue != null) {
            mQueue.stop();
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // With null extras the three request fields stay null.
        if (extras != null) {
            ordersn = extras.getString("ordersn");
            promType = extras.getString("prom_type");
            commonid = extras.getString("commonid");

        }
    }

    private void initView() {
        int width = new ScreenUtil(this).getScreenSize("width");//手机屏幕像素宽度

        // Multiplying before dividing keeps integer precision, and the background keeps a 540:1408
        // width-to-height ratio. For a 1080 px wide screen, 1080*1408/540 = 2816.
        int baseheight = width * 1408 / 540;//最底层界面高度
        // With the same 1080 px width, (int)(1080*0.6/5.7) = 113 px is inset on each side.
        int setmarginLR = (int) (width * 0.6 / 5.7);//最上层界面的左右偏移量（单位px）
        ViewGroup.LayoutParams redbackgroundlp = redBackground.getLayoutParams();
        redbackgroundlp.height = baseheight;        //调整最底层界面的高度
        redBackground.setLayoutParams(redbackgroundlp);

        // The heights and top margins below are fifteenths of baseheight. With 2816, the draw area
        // is 2816*4/15 = 750 px tall and starts (int)(2816*3.5/15) = 657 px down.
        RelativeLayout.LayoutParams buttonlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, baseheight * 4 / 15);
        buttonlp.setMargins(setmarginLR, (int) (baseheight * 3.5 / 15), setmarginLR, 0);              //调整“抽奖”按钮的上边距,左右距离
        llLuckdrawPrize.setLayoutParams(buttonlp);

        RelativeLayout.LayoutParams buttonlpprize = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UnitUtils.dp2px(LuckDrawActivity.this, 20));
        // With 2816, the prizes link starts 2816*8/15 = 1501 px down and is 20 dp tall.
        buttonlpprize.setMargins(0, baseheight * 8 / 15, 0, 0);               //调整“查看大奖”按钮的上边距
        viewPrizes.setLayoutParams(buttonlpprize);

        RelativeLayout.LayoutParams prizelistlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // With 2816, the winners list is 807 px tall and starts 1783 px down, inset by the same
        // side margin as the draw area.
        prizelistlp.height = (int) (baseheight * 4.3 / 15);
        prizelistlp.setMargins(setmarginLR, (int) (baseheight * 9.5 / 15), setmarginLR, 0);          //调整中奖人名单RecyclerView的上边距
        prizesList.setLayoutParams(prizelistlp);


        scrollview.scrollTo(0, 0);
        prizesList.setLayoutManager(new LinearLayoutManager(LuckDrawActivity.this));
        winnersListAdapter = new WinnersListAdapter(LuckDrawActivity.this);

    }


    /**
     * Posts prom_type, id, user_id and sn to the check endpoint, taking user_id from the user that
     * MyApplication holds. The request code 1 is the value onSucceed tests.
     */
    private void httpCheckRaffle() {
        final Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.CHECKRAFFLE, RequestMethod.POST);
        mRequest.add("prom_type", promType);
        mRequest.add("id", commonid);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("sn", ordersn);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        // The queue is created once and reused by later calls.
        if (mQueue == null) mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int i) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.e("result", response.get().toString());
                        // Only code "200" fills the list, and other codes are just logged. A
                        // missing "code" key throws a JSONException, which is printed; the result1
                        // log still runs afterwards.
                        if (jsonObject.getString("code").equals("200")) {
                            // The same response text is parsed again with Gson. Its data list
                            // feeds the adapter, and the bean is kept so showDialog can read the
                            // raffle entries.
                            checkRaffleBean = new Gson().fromJson(response.get().toString(), CheckRaffleBean.class);
                            winnersListAdapter.setList(checkRaffleBean.getData());
                            // The adapter is attached only here, after it has been given its list.
                            prizesList.setAdapter(winnersListAdapter);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("result1", jsonObject.toString());
                }
            }

            @Override
            public void onFailed(int i, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int i) {
                // Pairs with showLoading in onStart, so the loading indicator is hidden whether
                // the request succeeds or fails.
                hideLoading();
            }
        });
    }

    /**
     * Sends the same four parameters as httpCheckRaffle but to the draw endpoint. Each tap on the
     * draw area sends one request through the shared queue.
     */
    private void httpGetContent() {
        final Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.COMMONRAFFLE, RequestMethod.POST);
        mRequest.add("prom_type", promType);
        mRequest.add("id", commonid);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("sn", ordersn);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        if (mQueue == null) mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int i) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        Log.e("result", response.get().toString());
                        // Code 200 parses the draw result and shows the red packet popup. Code 202
                        // shows the server's info text as a toast, and any other code is only
                        // logged.
                        if (jsonObject.getString("code").equals("200")) {
                            luckDrawBean = new Gson().fromJson(response.get().toString(), LuckDrawBean.class);
                            showHongbaoDialog();
                        }else if(jsonObject.getString("code").equals("202")){
                            showToast(jsonObject.getString("info"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("result1", jsonObject.toString());
                }
            }

            @Override
            public void onFailed(int i, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int i) {
                hideLoading();
            }
        });
    }

    private void showDialog() {
        // 奖品数据尚未加载成功时不弹出
        if (checkRaffleBean == null) {
            return;
        }
        // The popup is anchored to the first child of the activity's content frame and centred on
        // screen.
        final View view1 = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final View luckDrawPopView = LinearLayout.inflate(LuckDrawActivity.this, R.layout.dialog_luckdraw_success, null);


        LinearLayout ll_kongbai = (LinearLayout) luckDrawPopView.findViewById(R.id.ll_kongbai);

        TextView text_prizes1 = (TextView) luckDrawPopView.findViewById(R.id.text_prizes1);
        TextView text_prizes2 = (TextView) luckDrawPopView.findViewById(R.id.text_prizes2);
        TextView text_prizes3 = (TextView) luckDrawPopView.findViewById(R.id.text_prizes3);
        TextView text_prizes4 = (TextView) luckDrawPopView.findViewById(R.id.text_prizes4);
        TextView text_prizes5 = (TextView) luckDrawPopView.findViewById(R.id.text_prizes5);
        TextView text_prizes6 = (TextView) luckDrawPopView.findViewById(R.id.text_prizes6);

        int width = new ScreenUtil(LuckDrawActivity.this).getScreenSize("width");//手机屏幕像素宽度
        int height = new ScreenUtil(LuckDrawActivity.this).getScreenSize("height");//手机屏幕像素高度

        // The popup is as wide as the screen minus 80 dp and half as tall as the screen, for
        // example 960 px on a 1920 px tall screen.
        menu_popupWindow = new PopupWindow(luckDrawPopView,
                // 设置布局的参数
                width - UnitUtils.dp2px(LuckDrawActivity.this, 80), height / 2);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);  // 设置非PopupWindow区域可触摸
        // A background drawable is set, even one wrapping no bitmap, together with outside
        // touchability, so touches outside the popup can close it.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true); // 获取焦点
        menu_popupWindow.showAtLocation(view1, Gravity.CENTER, 0,
                0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole activity window while the popup is open, and poponDismissListener sets
        // alpha back to 1.
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        menu_popupWindow.setOnDismissListener(new poponDismissListener());

        // Reads the first six raffle entries by index, one key per text view, so the check
        // response must list at least six.
        text_prizes1.setText(checkRaffleBean.getRaffle().get(0).getKey());
        text_prizes2.setText(checkRaffleBean.getRaffle().get(1).getKey());
        text_prizes3.setText(checkRaffleBean.getRaffle().get(2).getKey());
        text_prizes4.setText(checkRaffleBean.getRaffle().get(3).getKey());
        text_prizes5.setText(checkRaffleBean.getRaffle().get(4).getKey());
        text_prizes6.setText(checkRaffleBean.getRaffle().get(5).getKey());



        //点击空白，pop消失事件监听
        ll_kongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
    }

    /**
     * Shared by both popups, it restores full window alpha whichever way the popup closes, whether
     * by a blank-area tap or a touch outside it.
     */
    class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1f;
            getWindow().setAttributes(lp);

        }

    }

    /**
     * Called only from the draw request's code-200 branch, after luckDrawBean is set; the text
     * fills below depend on that.
     */
    private void showHongbaoDialog() {
        final View view1 = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        final View alertView = LinearLayout.inflate(LuckDrawActivity.this, R.layout.dialog_common_style, null);
        ImageView image_bg = (ImageView) alertView.findViewById(R.id.image_bg);
        LinearLayout ll_kongbai = (LinearLayout) alertView.findViewById(R.id.ll_kongbai);
        LinearLayout ll_kongbai2 = (LinearLayout) alertView.findViewById(R.id.ll_kongbai2);
        TextView text_red_msg_1 = (TextView) alertView.findViewById(R.id.text_red_msg_1);
        TextView text_red_msg_2 = (TextView) alertView.findViewById(R.id.text_red_msg_2);
        TextView text_red_msg_3 = (TextView) alertView.findViewById(R.id.text_red_msg_3);
        TextView text_red_msg_4 = (TextView) alertView.findViewById(R.id.text_red_msg_4);
        TextView text_red_msg_5 = (TextView) alertView.findViewById(R.id.text_red_msg_5);
        TextView text_pay = (TextView) alertView.findViewById(R.id.text_pay);
        // The pay label in the shared dialog layout is hidden for this result.
        text_pay.setVisibility(View.GONE);

        int width = new ScreenUtil(LuckDrawActivity.this).getScreenSize("width");//手机屏幕像素宽度
        int height = new ScreenUtil(LuckDrawActivity.this).getScreenSize("height");//手机屏幕像素高度

        // Unlike the prizes popup, this one covers the full screen width and height.
        menu_popupWindow = new PopupWindow(alertView,
                // 设置布局的参数
                width, height);
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);  // 设置非PopupWindow区域可触摸
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true); // 获取焦点
        menu_popupWindow.showAtLocation(view1, Gravity.CENTER, 0,
                0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        //添加pop窗口关闭事件
        menu_popupWindow.setOnDismissListener(new poponDismissListener());

        text_red_msg_1.setText(luckDrawBean.getData().getRed_msg_1());
        text_red_msg_2.setText(luckDrawBean.getData().getRed_msg_2());
        text_red_msg_3.setText(luckDrawBean.getData().getRed_msg_3());
        text_red_msg_4.setText(luckDrawBean.getData().getRed_msg_4());
        text_red_msg_5.setText(luckDrawBean.getData().getRed_msg_5());
        // Always sets the hongbao_null image, whatever the response contains.
        image_bg.setImageDrawable(getResources().getDrawable(R.drawable.hongbao_null));


        //点击空白，pop消失事件监听
        ll_kongbai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });

        // Either blank area dismisses the popup, and dismissing triggers the listener that removes
        // the dim.
        ll_kongbai2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });
    }

    /**
     * The draw area sends a draw request. The prizes area opens the prize popup, which does
     * nothing until the check request has succeeded.
     */
    @OnClick({R.id.ll_luckdraw_prize, R.id.view_prizes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_luckdraw_prize://抽奖事件
                httpGetContent();
                break;
            case R.id.view_prizes:
                showDialog();
                break;
        }
    }
}
