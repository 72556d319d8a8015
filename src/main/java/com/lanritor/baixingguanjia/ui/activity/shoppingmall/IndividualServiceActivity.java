/*
 * Shows one steward's profile, star score, label chips and goods grid, and lets the user submit a
 * new score with labels. onCreate reads title, steward_id and promType from the intent, initView
 * prepares the two-column grid and the village id from saved preferences, and http posts
 * steward_id and prom_type, then fills the header, rating bar, chips and adapter from the reply.
 * Tapping ll_chongxinpingfen after data has loaded opens a bottom popup whose rating bar and label
 * grid write ratingStr and label_1 to label_6, and the popup's cancel button posts them through
 * httpScoreIsSelected. Goods taps route to one of two detail screens by promType.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.GradeItemBean;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.entity.StewardIndexBean;
import com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MyHouseKepperGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.adapter.IndividualServiceAdapter;
import com.lanritor.baixingguanjia.ui.adapter.MyHouseKepperPoptextAdapter;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.baixingguanjia.utils.UnitUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yongchun.library.utils.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//个人服务
public class IndividualServiceActivity extends BaseActivity implements MyHouseKepperPoptextAdapter.OnItemClickListener, IndividualServiceAdapter.ItemClickListener {
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.image_headerimg)
    ImageView imageHeaderimg;
    @Bind(R.id.text_name)
    TextView textName;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.ll_chongxinpingfen)
    LinearLayout llChongxinpingfen;
    @Bind(R.id.ll_gerenxinxi)
    RelativeLayout llGerenxinxi;
    @Bind(R.id.image_fuwuneirong)
    ImageView imageFuwuneirong;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_pingjia)
    LinearLayout llPingjia;
    /**
     * Recreated on every popup open; the cancel button's listener dismisses whichever instance is
     * current.
     */
    private PopupWindow menu_popupWindow;
    private String steward_id;
    private String village_id;
    private StewardIndexBean stewardIndexBean;
    private MyHouseKepperPoptextAdapter myHouseKepperPoptextAdapter;
    private String ScoreIsSelected;
    /**
     * Score sent to the server, set from the popup's rating bar when it opens and on each change,
     * as Float text such as "3.0".
     */
    String ratingStr;
    /**
     * Each label flag is "0" or "1" and maps to the popup label at index 0 to 5; all six are reset
     * to "0" each time the popup opens.
     */
    private String label_1 = "0";
    private String label_2 = "0";
    private String label_3 = "0";
    private String label_4 = "0";
    private String label_5 = "0";
    private String label_6 = "0";
    @Bind(R.id.room_ratingbar)
    RatingBar roomRatingbar;
    private IndividualServiceAdapter individualServiceAdapter;
    /**
     * Read from preferences under the key MyTotalLinkage, only when still null, to get the chosen
     * village.
     */
    private Sheng userSheng;
    /**
     * Decides both the is_industry flag in the comment request and which detail screen a goods tap
     * opens.
     */
    private String textprom_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must follow setContentView so the ids resolve against this layout.
        setContentView(R.layout.activity_individual_service);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String texttitle = intent.getStringExtra("title");
        steward_id = intent.getStringExtra("steward_id");
        textprom_type = intent.getStringExtra("promType");
        title.setText(texttitle);
        // initView has to run before http, because the response handler calls setList on the
        // adapter created there and passes village_id, which is also set there.
        initView();
        http();
    }

    private void initView() {
        //商品列表
        recyclerview.setLayoutManager(new GridLayoutManager(this, 2));
        // The span count 2 matches the GridLayoutManager above, and true adds spacing on the outer
        // edges too.
        recyclerview.addItemDecoration(new GridSpacingItemDecoration(2, 30, true));
        recyclerview.setHasFixedSize(true);
        individualServiceAdapter = new IndividualServiceAdapter(this);
        // The adapter is created here but only attached to the list once the steward data arrives.
        individualServiceAdapter.setItemClickListener(this);

        if (userSheng == null) {
            userSheng = (Sheng) SPUtils.get(this, "MyTotalLinkage", Sheng.class);
        }

        // village_id is set only when a village with a non-empty name is stored; otherwise it
        // stays null and null goes to the adapter.
        if (userSheng != null && userSheng.getXiaoqu() != null) {
            if (!TextUtils.isEmpty(userSheng.getXiaoqu().getName())) {


                village_id = userSheng.getXiaoqu().getId();
            }
        }
        }

        /**
         * Each call builds its own request queue and stops it in onFinish, so nothing is left
         * running after one reply.
         */
        private void http() {
            Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.HOUSEKEEPERINDEX, RequestMethod.POST);
            request.add("steward_id", steward_id);
            request.add("prom_type",textprom_type);
            final RequestQueue requestQueue = NoHttp.newRequestQueue();
            requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
                @Override
                public void onStart(int what) {
                    showLoading();
                }

                @Override
                public void onSucceed(int what, Response<JSONObject> response) {
                    // The what value 1 matches the id given to requestQueue.add, which tells this
                    // reply apart.
                    if (1 == what) {
                        JSONObject jsonObject = response.get();
                        Log.e("大管家", response.get().toString());
                        try {
                            // code is compared as a string; a missing code throws JSONException,
                            // which is caught and only printed, and codes other than 200 and 400
                            // change nothing on screen.
                            if (jsonObject.getString("code").equals("200")) {
                                stewardIndexBean = new Gson().fromJson(response.get().toString(), StewardIndexBean.class);

                                textName.setText(stewardIndexBean.getData().getSteward().getUser_name());
                                textPhone.setText(stewardIndexBean.getData().getSteward().getPhone());
                                ImageUtils.setCircleImage(imageHeaderimg, ConnectUrl.REQUESTURL_IMAGE + stewardIndexBean.getData().getSteward().getUrl_img());
                                roomRatingbar.setNumStars(5);
                                roomRatingbar.setStepSize(1);
                                // With five stars and a step of 1 the bar shows the steward score
                                // on a five-point scale.
                                roomRatingbar.setRating((float) (stewardIndexBean.getData().getSteward().getSteward_score() / 1.0));
                                // Each steward label becomes one chip appended to llPingjia;
                                // existing children are kept, so the chips follow whatever the
                                // layout already holds.
                                if (stewardIndexBean.getData().getSteward().getSteward_label().size() > 0) {
                                    for (int i = 0; i < stewardIndexBean.getData().getSteward().getSteward_label().size(); i++) {
                                        TextView textpinglun = new TextView(IndividualServiceActivity.this);
                                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        // 10 dp of left margin and side padding are turned into
                                        // pixels, so chips keep the same spacing at any screen
                                        // density.
                                        layoutParams.setMargins(UnitUtils.dp2px(IndividualServiceActivity.this, 10), 0, 0, 0);
                                        textpinglun.setLayoutParams(layoutParams);
                                        textpinglun.setPadding(UnitUtils.dp2px(IndividualServiceActivity.this, 10), 0, UnitUtils.dp2px(IndividualServiceActivity.this, 10), 0);
                                        textpinglun.setText(stewardIndexBean.getData().getSteward().getSteward_label().get(i));
                                        textpinglun.setTextSize(12);
                                        textpinglun.setTextColor(IndividualServiceActivity.this.getResources().getColor(R.color.black));
                                        textpinglun.setBackground(IndividualServiceActivity.this.getResources().getDrawable(R.drawable.background_corner_textview_shenlan_color_line));
                                        llPingjia.addView(textpinglun);
                                    }
                                }
                                // The adapter is attached only here, so on failure or a non-200
                                // code the grid stays empty.
                                individualServiceAdapter.setList(stewardIndexBean.getData().getGoods_list(), village_id);
                                recyclerview.setAdapter(individualServiceAdapter);
                            } else if (jsonObject.getString("code").equals("400")) {
                                // Prefixing the empty string makes the toast text a plain string
                                // even if info holds a number.
                                Toast.makeText(IndividualServiceActivity.this, "" + jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailed(int what, Response<JSONObject> response) {
                    // Only the loading state is cleared on failure; no message is shown.
                    hideLoading();
                }

                @Override
                public void onFinish(int what) {
                    hideLoading();
                    // Stopping the queue ends the worker threads created for this one request.
                    requestQueue.stop();
                }
            });
        }

    @OnClick({R.id.back, R.id.ll_chongxinpingfen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_chongxinpingfen:
                // The popup builds its label grid from stewardIndexBean, so before the first
                // successful load the tap is ignored.
                if (stewardIndexBean != null) {
                    showMenuPopwindow();
                }
                break;
        }
    }

    /**
     * 评论
     */
    private void showMenuPopwindow() {
        // The first child of the content frame only supplies a window to anchor the popup to.
        View parent = ((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
        // Inflated with no parent, so the popup's own views are found through mView rather than
        // through the activity.
        View mView = LinearLayout.inflate(this, R.layout.layout_popup_pingfen, null);
        TextView cancelBtn = (TextView) mView.findViewById(R.id.cancelBtn);
        RatingBar ratingBar = (RatingBar) mView.findViewById(R.id.room_ratingbar);
        cancelBtn .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("aaaaaaa", ratingStr+"***" +label_1+"***" +label_2+"***" +label_3+"***" +label_4+"***" +label_5+"***" +label_6);
                httpScoreIsSelected();
                menu_popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.pop_recy);
        // Full screen width and as tall as its content, shown along the bottom edge.
        menu_popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置SelectPicPopupWindow弹出窗体可点击
        menu_popupWindow.setTouchable(true);
        menu_popupWindow.setOutsideTouchable(true);
        // A non-null background drawable is what lets outside touches and back dismiss the popup
        // on older Android versions.
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        menu_popupWindow.getContentView().setFocusableInTouchMode(true);
        menu_popupWindow.setFocusable(true);
        menu_popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        ratingBar.setNumStars(5);
        //可以点击的步数
        ratingBar.setStepSize(1);
        // Taken before the change listener is attached, so if the user never touches the stars the
        // initial rating is sent, e.g. "0.0".
        ratingStr = ratingBar.getRating() + "";
        // Reset so selections from an earlier popup do not carry into this submission.
        label_1 = "0";
        label_2 = "0";
        label_3 = "0";
        label_4 = "0";
        label_5 = "0";
        label_6 = "0";
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myHouseKepperPoptextAdapter = new MyHouseKepperPoptextAdapter(this);
        myHouseKepperPoptextAdapter.setOnItemClickListener(this);
        // Each label string is wrapped in a DataBean whose checked flag the adapter reports back
        // through onItemClick, in the same index order as the labels.
        List<GradeItemBean.DataBean> itemlist = new ArrayList<>();
        // Labels past the sixth still appear in the grid, but onItemClick maps no flag to them.
        for (int i = 0; i < stewardIndexBean.getData().getLabel().size(); i++) {
            GradeItemBean.DataBean dataBean = new GradeItemBean.DataBean();
            dataBean.setValues(stewardIndexBean.getData().getLabel().get(i));
            itemlist.add(dataBean);
        }
        myHouseKepperPoptextAdapter.setList(stewardIndexBean.getData().getLabel(), itemlist);
        recyclerView.setAdapter(myHouseKepperPoptextAdapter);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Float concatenation gives text such as 4.0f becoming "4.0", which is sent as the
                // score.
                ratingStr = rating + "";
            }
        });
    }
    //评论
    private void httpScoreIsSelected() {
        // Sends the current ratingStr and six label flags; it reads these fields at call time, so
        // it must run after the popup has set them.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.HOUSEKEEPERCOMMENT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("steward_id", steward_id);
        request.add("score", ratingStr);
        request.add("label_1", label_1);
        request.add("label_2", label_2);
        request.add("label_3", label_3);
        request.add("label_4", label_4);
        request.add("label_5", label_5);
        request.add("label_6", label_6);
        // Comparing from the literal side keeps a null promType from throwing; only "99" sends
        // is_industry 1, all else sends 0.
        if("99".equals(textprom_type)){
            request.add("is_industry","1");

        }else {
            request.add("is_industry","0");

        }
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (1 == what) {
                    JSONObject jsonObject = response.get();
                    Log.e("大管家", response.get().toString());
                    try {
                        // Any code other than 200, or a reply with no code, shows the failure
                        // toast.
                        if (jsonObject.getString("code").equals("200")) {
                            showToast("评价成功");
                        } else {
                            showToast("评价失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("评价失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // A failed request clears the loading state without telling the user, unlike a
                // non-200 reply.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                requestQueue.stop();
            }
        });
    }

    @Override
    public void onItemClick(List<GradeItemBean.DataBean> itemlist) {
        for (int i = 0; i < itemlist.size(); i++) {
            if (itemlist.get(i).isIschecked() == true){
                stewardIndexBean.getData().getLabel().get(i);
                // The log reads the label at the same index, which relies on the list having the
                // same order and length as the steward's labels.
                Log.e("选中", stewardIndexBean.getData().getLabel().get(i));
                if(i==0){
                    label_1="1";
                }else  if(i==1){
                    label_2="1";
                }else  if(i==2){
                    label_3="1";
                }else  if(i==3){
                    label_4="1";
                }else  if(i==4){
                    label_5="1";
                }else  if(i==5){
                    label_6="1";
                }
            }else {
                Log.e("取消选中", stewardIndexBean.getData().getLabel().get(i));
                // Indexes from 6 upward fall through both chains and are only logged.
                if(i==0){
                    label_1="0";
                }else  if(i==1){
                    label_2="0";
                }else  if(i==2){
                    label_3="0";
                }else  if(i==3){
                    label_4="0";
                }else  if(i==4){
                    label_5="0";
                }else  if(i==5){
                    label_6="0";
                }
            }
        }
    }

    @Override
    public void click(String goodsId) {
        switch (textprom_type) {
            case "22":
            case "24":
                Bundle bundle = new Bundle();
                bundle.putString("goodsid", goodsId);
                bundle.putString("promType", textprom_type);
                // go is inherited from BaseActivity and carries the bundle, unlike the explicit
                // Intent used for the other branch.
                go(HomeJindianGoodsDetailActivity.class, bundle);

                break;
            case "25":
            case "99":
                Intent intent = new Intent(this, MyHouseKepperGoodsDetailActivity.class);
                intent.putExtra("goodsId", goodsId);
                intent.putExtra("promType", textprom_type);
                startActivity(intent);
                break;
        }
    }
}
