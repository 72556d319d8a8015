/*
 * Shows one listing identified by the goodsid and goods_type launch extras and lets the user
 * collect it, book it, report it or call. onCreate binds views, asks for the saved collect state,
 * builds an empty banner and the dialogs, then requests the details. The detail callback stores
 * mEducation, appends media URLs to mPictureList, fills the views, rebuilds the banner and, for a
 * logged-in user, asks whether the listing is already booked. onViewClicked then reads the shared
 * state in mEducation, isCollect, isRelea and mGoTV's label to choose between booking and calling.
 * The detail request runs on mQueue and the others on mRequestQueue.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.customView.CommonPromptDialog;
import com.lanritor.baixingguanjia.entity.Education;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Picture;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAppointmentActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.IndividualServiceActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerVideoPagerAdapter;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MyDialog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EducationDetailActivity extends BaseActivity implements OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * These are the what tags passed with each queued request; every onSucceed below compares what
     * against its own tag before reading the response.
     */
    private static final int HTTP_REQUEST = 0;
    private static final int REQUEST_WHAT = 1;
    private static final int HTTP_REQUEST_IS_AAP = 2;
    private static final int HTTP_REQUEST_COLLECT = 3;

    private static final int REQUEST_WHAT_DETILES = 4;
    private static final int HTTP_REQUEST_APP = 5;            //预约
    @Bind(R.id.iv_detai_img)
    ConvenientBanner mBanner;

    private BannerVideoPagerAdapter bannerVideoPagerAdapter;
    /**
     * Banner entries are a one-letter prefix, "v" for the video or "i" for an image, followed by
     * REQUESTURL_IMAGE and the server path. The list starts empty and is filled by the detail
     * callback.
     */
    private List<String> mPictureList = new ArrayList<>();

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.tv_car_detail_buy)
    TextView mGoTV;

    @Bind(R.id.name)
    TextView mHouseNameTV;
    @Bind(R.id.creatortime)
    TextView mReleaseTimeTV;
    @Bind(R.id.price)
    TextView mPriceTV;
    @Bind(R.id.rmb)
    TextView mRmbTV;
    @Bind(R.id.iv_good_detai_back)
    ImageView mBack;
    @Bind(R.id.iv_good_detai_collect_select)
    ImageView mCollectIV;
    @Bind(R.id.collect_tv)
    TextView mCollectTV;
    @Bind(R.id.store_type)
    TextView mStoreTypeTV;


    @Bind(R.id.ll_good_detail_allcollect)
    LinearLayout mAllCollectLL;

    @Bind(R.id.tv_good_detail_shop_cart)
    TextView mLianxita;
    private List<Picture> mGoodsPicList;

    /**
     * Parsed listing. It stays null until a detail response with code "200" arrives, so handlers
     * that may run earlier either check it or fall back to goodsid and goods_type.
     */
    private Education mEducation;
    /**
     * Login prompt shown when a user without an id taps collect; its second option closes it and
     * opens LoginActivity.
     */
    private CommonPromptDialog mDialog;
    /**
     * Queue for the collect, appointment-check and booking requests; the detail request uses
     * mQueue.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    /**
     * Only the value "my" lets a "200" appointment check reveal the phone number and switch the
     * buttons to calling.
     */
    private String flag="m";
    /**
     * Ids from the extras. They are sent with the detail request and used by collect and report
     * while mEducation is still null.
     */
    private String goodsid ="";
    private String goods_type="";
    /**
     * Collect state as last shown. A tap flips it before the server answers, and a server reply
     * overwrites it.
     */
    private boolean isCollect;
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * List index from the caller, -1 when absent. It is posted back through EventBus when the user
     * leaves after booking an offline listing.
     */
    private int position = -1;
    /**
     * Set true only when a booking made on this screen returns "200". The phone image needs it,
     * while the contact layout also accepts the "联系Ta" label.
     */
    private Boolean isRelea=false;        //判断是否预约过

    @Bind(R.id.tv_one_top)
    TextView tvOneTop;
    @Bind(R.id.tv_one_bottom)
    TextView tvOneBottom;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.tv_two_top)
    TextView tvTwoTop;
    @Bind(R.id.tv_two_bottom)
    TextView tvTwoBottom;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.tv_three_top)
    TextView tvThreeTop;
    @Bind(R.id.tv_three_bottom)
    TextView tvThreeBottom;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.tv_four_top)
    TextView tvFourTop;
    @Bind(R.id.tv_four_bottom)
    TextView tvFourBottom;
    @Bind(R.id.ll_four)
    LinearLayout llFour;
    @Bind(R.id.tv_body)
    TextView tvBody;
    @Bind(R.id.ll_body)
    LinearLayout llBody;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.image_body)
    ImageView imageBody;
    @Bind(R.id.tv_body_name)
    TextView tvBodyName;
    @Bind(R.id.image_phone)
    ImageView imagePhone;
    @Bind(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;
    @Bind(R.id.ll_chakanquanbu)
    LinearLayout llChakanquanbu;
    @Bind(R.id.ll_pingjia_title)
    RelativeLayout llPingjiaTitle;
    @Bind(R.id.image_pingjia1)
    ImageView imagePingjia1;
    @Bind(R.id.tv_pingjia_name1)
    TextView tvPingjiaName1;
    @Bind(R.id.tv_pingjia_content1)
    TextView tvPingjiaContent1;
    @Bind(R.id.ll_pingjia_content1)
    RelativeLayout llPingjiaContent1;
    @Bind(R.id.image_pingjia2)
    ImageView imagePingjia2;
    @Bind(R.id.tv_pingjia_name2)
    TextView tvPingjiaName2;
    @Bind(R.id.tv_pingjia_content)
    TextView tvPingjiaContent2;
    @Bind(R.id.ll_pingjia_content2)
    RelativeLayout llPingjiaContent2;
    @Bind(R.id.tv_content)
    TextView tvContent;


    @Bind(R.id.lianxita_layout)
    LinearLayout lianxitaLayout;
    @Bind(R.id.image_xiangqingxinxi)
    ImageView imageXiangqingxinxi;
    @Bind(R.id.tv_body_describe)
    TextView tvBodyDescribe;
    @Bind(R.id.ll_shopInfo)
    RelativeLayout llShopInfo;

    /**
     * Booking-success dialog, built once in initDialog and shown by httpAppointment on code "200".
     */
    private Dialog mOkDialog;
    /**
     * Phone prompt; showPhone replaces it with a new dialog on every call.
     */
    private MyDialog myDialog;

    @Bind(R.id.phone)
    ImageView phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_detail);
        // Binding must come first, because initBanner sets the adapter on viewPager and every
        // later step touches bound views. initData runs before httpGetDetiles, so its collect
        // query sends the extras' ids rather than mEducation's.
        ButterKnife.bind(this);
        initView();
        initData();
        initBanner();
        initDialog();
        initListener();
        httpGetDetiles();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing keys fall back to -1, empty strings and "my". With no extras at all the field
        // initialisers stay, so flag remains "m".
        if (extras != null) {
            position = extras.getInt("position", -1);
            goods_type = extras.getString("goods_type", "");
            goodsid = extras.getString("goodsid", "");
            flag = extras.getString("flag", "my");
        }
    }

    private void initView() {

    }

    private void initData() {
        mGoodsPicList = new ArrayList<>();
        // httpCollect reads the user id directly, so the collect query is sent only for a user
        // with a non-null id. The argument true means it only queries, then redraws the collect
        // row.
        if (MyApplication.getUser_2() != null && MyApplication.getUser_2().getUserid() != null)
            httpCollect(true);
    }

    private void initDialog() {
        // Built once here and reused on every collect tap by a user without an id.
        mDialog = new CommonPromptDialog(mContext, R.style.goods_info_dialog);
        mDialog.setMessage(getStrgRes(R.string.notLogin));
        mDialog.setOptionOneClickListener(getStrgRes(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
            }
        });
        mDialog.setOptionTwoClickListener(getStrgRes(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mDialog.dismiss();
                go(LoginActivity.class);
            }
        });


        // Booking-success dialog. Ok opens MyAppointmentActivity and finishes this page; no
        // finishes it after an optional event.
        mOkDialog = new Dialog(this, R.style.goods_info_dialog);
        mOkDialog.setContentView(R.layout.dialog_appointment_success);
        TextView okBtn = (TextView) mOkDialog.findViewById(R.id.btn_ok);
        TextView noBtn = (TextView) mOkDialog.findViewById(R.id.btn_no);

        ImageView imageYuyueBg=(ImageView)mOkDialog.findViewById(R.id.image_yuyue_bg);
        ImageView imageSuccess=(ImageView)mOkDialog.findViewById(R.id.image_success);
        imageYuyueBg.setImageDrawable(getResources().getDrawable(R.drawable.tanchuang_zhonglan));
        imageSuccess.setImageDrawable( getResources().getDrawable(R.drawable.yuyuechenggong_zhonglan));
        okBtn.setBackgroundColor( getResources().getColor(R.color.zhonglan0F81A7));


        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOkDialog.dismiss();
                goAndFinish(MyAppointmentActivity.class);
            }
        });

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mEducation is non-null here because this dialog is shown only after a successful
                // booking, which needs a loaded listing. For an offline listing ("1") opened with
                // a position such as 3, subscribers receive EventFlag("offlineEducation", 3)
                // before the page closes.
                if (mEducation.getOffline().equals("1")) {
                    if (position != -1)
                        EventBus.getDefault().post(new EventFlag("offlineEducation", position));
                }
                finish();
            }
        });
    }

    private void initListener() {
    }

    private void initBanner() {
        // adjustList comes from BaseActivity; when it returns false the list is swapped for a new
        // empty one. A new adapter is made on every call, so calling this again after the list
        // grows shows the new entries. onCreate calls it with an empty list, and the detail
        // callback calls it again.
        if (!adjustList(mPictureList)) {
            mPictureList = new ArrayList<>();
        }
        bannerVideoPagerAdapter = new BannerVideoPagerAdapter(this);
        bannerVideoPagerAdapter.setList(mPictureList);
        viewPager.setAdapter(bannerVideoPagerAdapter);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onItemClick(int position) {
    }

    /**
     * 根据ID获取数据详情
     */
    private void httpGetDetiles() {
        /**
         * 因为我们的请求结果是JSONObject，所以我们使用JsonObjectRequest对象。
         */
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_SERVICE_DTEAIL, RequestMethod.POST);
        /**
         * 添加请求参数。
         */
        request.add("goodsid", goodsid);
        // Both ids come from the extras; empty strings go out when the caller supplied none.
        request.add("goods_type", goods_type);

        /**
         * 这里是tag标记请求，在成功时我们可以根据tag标记判断是哪个请求。
         */
        mQueue.add(REQUEST_WHAT_DETILES,  request, new OnResponseListener<JSONObject>() {
            // The loading indicator is shown when the request starts, and onFinish hides it again
            // for this tag whether the request succeeded or failed.
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            /**
             * 请求结果的回调。
             */
            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST_WHAT_DETILES) {
                    Log.e("tag",response.get().toString());
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = response.get();
                        // getString throws JSONException when code is absent. The catch below only
                        // logs it, so the views keep their layout contents.
                        if (jsonObject.getString("code").equals("200")) {
                            // Any code other than "200" keeps the previous mEducation, which is
                            // null on first load, so the null check on the next line returns
                            // before touching the list or views.
                            mEducation = gson.fromJson(jsonObject.getJSONObject("data").toString(), Education.class);
                        }
                        if (mEducation == null) return;
                        // The video goes first, then the images in server order. For example, a
                        // video "a.mp4" with images "b.jpg" and "c.jpg" yields three entries: "v"
                        // + REQUESTURL_IMAGE + "a.mp4", then the two "i" entries. The video is
                        // added unless its path is the empty string.
                        if (!"".equals(mEducation.getVideo()))
                            mPictureList.add("v" + ConnectUrl.REQUESTURL_IMAGE + mEducation.getVideo());
                        if (mEducation.getImage_url() != null && mEducation.getImage_url().size() != 0) {
                            for (int i = 0; i < mEducation.getImage_url().size(); i++) {
                                mPictureList.add("i" + ConnectUrl.REQUESTURL_IMAGE + mEducation.getImage_url().get(i).toString());
                            }
                        }
                        // The appointment check needs mEducation's ids and a user id, so it can
                        // only start here, after parsing, and only for a logged-in user.
                        if (MyApplication.getUser_2() != null && MyApplication.getUser_2().getUserid() != null) {
                            httpIsAppoinment();
                        }
                        // Views are filled before initBanner rebuilds the adapter from the
                        // now-filled mPictureList.
                        setViewData();
                        initBanner();//reset
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            /**
             * 请求失败的回调。
             */
            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // onFinish for the same tag also calls hideLoading, so the indicator is hidden on
                // failure either way.
                hideLoading();
            }

            /**
             * 请求结束的回调。
             */
            @Override
            public void onFinish(int what) {
                if (what == REQUEST_WHAT_DETILES) {
                    hideLoading();
                }
            }
        });
    }

    private void setViewData() {
        lianxitaLayout.setBackgroundColor(getResources().getColor(R.color.zhonglan0F81A7));
        imageXiangqingxinxi.setImageDrawable(getResources().getDrawable(R.drawable.xiangqingxinxi_zhonglan));
        imagePhone.setImageDrawable(getResources().getDrawable(R.drawable.phone_zhonglan));
        phone.setImageDrawable(getResources().getDrawable(R.drawable.phone_zhonglan));
        mHouseNameTV.setText(mEducation.getTitle());
        // Category "5" shows R.string.geren; null or "4" shows R.string.store; any other value
        // leaves the text from the layout.
        if(mEducation.getCategory()==null){
            mStoreTypeTV.setText(R.string.store);
        }else if(mEducation.getCategory().equals("4")){
            mStoreTypeTV.setText(R.string.store);
        }else if(mEducation.getCategory().equals("5")){
            mStoreTypeTV.setText(R.string.geren);
        }

        mReleaseTimeTV.setText(mEducation.getTime());
        // Price and currency views are always hidden on this page.
        mPriceTV.setVisibility(View.GONE);
        mRmbTV.setVisibility(View.GONE);
        // The phone stays masked until httpIsAppoinment answers "200" with flag "my".
        tvPhone.setText("******");
        tvContent.setText(mEducation.getContent());
        // Repeats the category mapping with null-safe equals; each category ends with the same
        // text as the branch above.
        if( "4".equals(mEducation.getCategory())){
            mStoreTypeTV.setText(R.string.store);
        }else  if( "5".equals(mEducation.getCategory())){
            mStoreTypeTV.setText(R.string.geren);
        }
        tvBodyName.setText(mEducation.getGjName());
        tvBodyDescribe.setText( mEducation.getGjDescribe());
        // The avatar URL is REQUESTURL_IMAGE plus the listing's path, drawn as a circle.
        ImageUtils.setCircleImage(imageBody, ConnectUrl.REQUESTURL_IMAGE + mEducation.getGjUrlImg());
        tvAddress.setText(mEducation.getAddress());
        mHouseNameTV.setText(mEducation.getTitle());
    }

    /**
     * With refreshView true, the request leaves out "boolean", and the reply only sets isCollect
     * and redraws. With false, the tap has already flipped isCollect and redrawn; the new state
     * goes out as "t" or "f", and the reply updates isCollect without redrawing.
     */
    private void httpCollect(final boolean refreshView) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_COLLECT, RequestMethod.POST);
        // Before details load, the extras' ids are sent; afterwards, the listing's own family_id
        // and goods_type are sent.
        if (mEducation == null) {
            request.add("goodsid", goodsid);
        request.add("goodstype", goods_type);
        } else {
            request.add("goodsid", mEducation.getFamily_id());
            request.add("goodstype", mEducation.getGoods_type());
        }
        // Requires a logged-in user; both callers check getUser_2 and its user id first.
        request.add("userid", MyApplication.getUser_2().getUserid());
        if (!refreshView) {
            request.add("boolean", isCollect ? "t" : "f");
        }
        Log.d("收藏", request.getParamKeyValues().values().toString());

        mRequestQueue.add(HTTP_REQUEST_COLLECT, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == HTTP_REQUEST_COLLECT) {
                    response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        // A "206" reply gives true unless code1 is "208". A "207" reply gives
                        // false unless code1 is "200". Any other code leaves isCollect unchanged;
                        // for example, code "207" with code1 "200" ends true. An absent code1
                        // throws after the first assignment and skips the redraw.
                        if (jsonObject.getString("code").equals("206")) {
                            isCollect = true;
                            if (jsonObject.getString("code1").equals("208")) {
                                isCollect = false;
                            }
                        } else if (jsonObject.getString("code").equals("207")) {
                            isCollect = false;
                            if (jsonObject.getString("code1").equals("200")) {
                                isCollect = true;
                            }
                        }


                        // Only the query path redraws; the tap path already redrew before sending.
                        if (refreshView) changeCollectView();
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

    /**
     * Shows the filled icon and R.string.alreadyCollect when collected, and the default icon and
     * R.string.isCollect otherwise.
     */
    private void changeCollectView() {
        if (isCollect) {
            mCollectIV.setImageDrawable(getResources().getDrawable(R.drawable.shoucang));
            mCollectTV.setText(R.string.alreadyCollect);
        } else {
            mCollectIV.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_df));
            mCollectTV.setText(R.string.isCollect);
        }
    }

    /**
     * 是否已预约
     */
    private void httpIsAppoinment() {
        // Uses mEducation's ids and the user id without checks; the only caller runs it after the
        // listing is parsed and the user is confirmed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_IS_APPOINTMENT, RequestMethod.POST);
        request.add("goodsid", mEducation.getFamily_id());
        request.add("goodstype", mEducation.getGoods_type());
        request.add("userid", MyApplication.getUser_2().getUserid());
        Log.d("是否预约", request.getParamKeyValues().values().toString());

        mRequestQueue.add(HTTP_REQUEST_IS_AAP, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == HTTP_REQUEST_IS_AAP) {
                    response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            // Code "200" with flag "my" reveals the phone and hides the collect
                            // row while keeping its space (INVISIBLE). It also shows the number on
                            // mLianxita and relabels mGoTV to "联系Ta", which onViewClicked reads as
                            // permission to call. Other flags keep the mask.
                            if (flag.equals("my")) {
                                tvPhone.setText(mEducation.getPhone());
                                mAllCollectLL.setVisibility(View.INVISIBLE);
                                if (mEducation.getPhone()!= null) {
                                    mLianxita.setText(mEducation.getPhone());
                                }
                                mGoTV.setText("联系Ta");
                            } else {
                                tvPhone.setText("******");
                            }
                        } else if (jsonObject.getString("code").equals("216")) {
                            // Code "216" keeps the mask; any other code leaves the views as
                            // setViewData left them.
                            tvPhone.setText("******");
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

    /**
     * 预约
     */
    private void httpAppointment() {
        // Books the listing and also sends its offline value, which the success dialog later
        // checks. It needs mEducation and a user, which the calling branches confirm.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_SERVICE_APPOINTMENT, RequestMethod.POST);
        request.add("goodsid", mEducation.getFamily_id());
        request.add("goodstype", mEducation.getGoods_type());
        request.add("offline", mEducation.getOffline());
        request.add("userid", MyApplication.getUser_2().getUserid());
        Log.d("预约", request.getParamKeyValues().values().toString());

        mRequestQueue.add(HTTP_REQUEST_APP, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == HTTP_REQUEST_APP) {
                    response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        // info is read before code, so a reply without info throws and shows no
                        // dialog or toast.
                        String info=jsonObject.getString("info");
                        // Code "200" shows the success dialog and sets isRelea, "212" and "213"
                        // show fixed toasts, and any other code shows the server's info text.
                        if (jsonObject.getString("code").equals("200")) {    //预约成功
                            mOkDialog.show();
                            isRelea=true;
                        }else if(jsonObject.getString("code").equals("212")){
                            showToast(R.string.toast_not_appoinment_yourself);
                        }else if (jsonObject.getString("code").equals("213")){
                            showToast(R.string.yuyueFail);
                        }else {
                            showToast(info);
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
                // Hides the loading shown in onStart after success or failure.
                hideLoading();
            }
        });
    }

    /**
     * All taps arrive here from the view binder and are told apart by view id.
     */
    @OnClick({R.id.phone,R.id.iv_good_detai_back, R.id.image_phone, R.id.ll_good_detail_collect, R.id.lianxita_layout, R.id.tv_car_detail_buy, R.id.btn_jubao, R.id.ll_shopInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_detai_back:
                finish();
                break;
            case  R.id.phone:
                // The phone image shows the number only after a booking made on this screen;
                // otherwise it shows a toast.
                if(isRelea ==true){
                    showPhone(mEducation.getPhone());
                }else {
                    showToast("您还没有预约");
                }
                break;
            case R.id.image_phone:
                // Uses getGjPhone, a different getter from the getPhone used by the other call
                // paths, and does nothing before details load.
                if (mEducation != null)
                    showPhone(mEducation.getGjPhone());
                break;
            case R.id.ll_good_detail_collect:        //收藏

                // Users without an id get the login prompt instead of a toggle.
                if (MyApplication.getUser_2() == null || MyApplication.getUser_2().getUserid() == null) {
                    mDialog.show();
                } else {
                    // The order is flip, redraw, then send the new state, so the icon changes at
                    // once; the reply later overwrites isCollect without redrawing.
                    isCollect = !isCollect;
                    changeCollectView();
                    httpCollect(false);
                }
                break;
            case R.id.lianxita_layout:              //预约
                // Only getUser_2 is checked here, not its user id, and taps before details load do
                // nothing.
                if (MyApplication.getUser_2() != null) {
                    if (mEducation != null) {
                        // Either the "联系Ta" label from the appointment check or a booking made on
                        // this screen switches this button from booking to calling. ACTION_CALL is
                        // used when CALL_PHONE is granted; otherwise callPhone opens the dialer
                        // with the number filled in.
                        if (mGoTV.getText().toString().equals("联系Ta")||isRelea==true) {
                            Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+mEducation.getPhone()));
                            // 检查权限(Android6.0以上需要)
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                } else {
                    callPhone(mEducation.getPhone());
                }
                        } else {
                            httpAppointment();
                        }
                    }
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.tv_car_detail_buy:            //联系ta
                if (MyApplication.getUser_2() != null) {
                    if (mEducation != null) {
                        // Unlike lianxita_layout, only the label decides here; without it, the tap
                        // books.
                        if (mGoTV.getText().toString().equals("联系Ta")) {
                            Intent intent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:"+mEducation.getPhone()));
                            // 检查权限(Android6.0以上需要)
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)== PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            } else {
                                callPhone(mEducation.getPhone());
                            }
                        } else {
                            httpAppointment();
                        }
                    }
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.btn_jubao:            //举报

                if (MyApplication.getUser_2() != null) {

                    Bundle bundle = new Bundle();
                    // Before details load, only the extras' ids go to ReportActivity; afterwards,
                    // the listing's ids and its userid as myId are sent.
                    if (mEducation == null) {
                        bundle.putString("goodsid", goodsid);
                        bundle.putString("goodstype", goods_type);
                    } else {
                        bundle.putString("goodsid", mEducation.getFamily_id());
                        bundle.putString("goodstype", mEducation.getGoods_type());
                        bundle.putString("myId", mEducation.getUserid());
                    }
                    go(ReportActivity.class, bundle);
                } else {
                    showToast("请先登录");
                }
                break;

            case R.id.ll_shopInfo:
                // Taps before details load are ignored; afterwards IndividualServiceActivity gets
                // the listing's steward id, promType and name.
                if (mEducation == null) break;
                Intent intent = new Intent(this, IndividualServiceActivity.class);
                intent.putExtra("steward_id", mEducation.getGjId());
                intent.putExtra("promType", mEducation.getGjPromType());
                intent.putExtra("title", mEducation.getGjName());
                startActivity(intent);
                break;
        }
    }
    /**
     * Shows author_mobile in a MyDialog. "取消" closes it, and "呼叫" opens the dialer through
     * callPhone, which uses ACTION_DIAL and so needs no call permission.
     */
    private void showPhone(final String author_mobile){
        myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setMessage(author_mobile);
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onYesOnclick() {
                callPhone(author_mobile);
            }
        });
        myDialog.show();
    }
    /**
     * 根据输入的电话号码,用隐式的方式,启动系统打电话的Activity
     *
     * @param phoneNum //号码
     */
    public void callPhone(String phoneNum) {
        //1.确定Action(隐式)
        Intent intent = new Intent(Intent.ACTION_DIAL);
        //2.确定"号码"
        Uri data = Uri.parse("tel:" + phoneNum);
        //3.设置数据
        intent.setData(data);
        //4.开启Activity
        startActivity(intent);
    }
    @Override
    public void onPause() {
        super.onPause();
        // Stops banner video when the page leaves the foreground; the adapter exists because
        // onCreate always runs initBanner.
        bannerVideoPagerAdapter.stopVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This cancels queued collect, appointment check and booking requests, and the detail
        // request queued on mQueue, then stops both queues.
        mRequestQueue.cancelAll();
        mQueue.cancelAll();
        mRequestQueue.stop();
        mQueue.stop();
    }


}
