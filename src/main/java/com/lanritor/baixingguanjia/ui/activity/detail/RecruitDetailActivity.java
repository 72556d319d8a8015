/*
 * Shows the detail page for one recruitment listing and lets a signed-in user favourite it, book
 * it, call a contact, report it or open the craftsman's shop. onCreate binds the views, shows an
 * empty media pager, builds the dialogs and posts a detail request. That reply fills mRecruit,
 * builds the media list, fills the views and rebuilds the pager, and for a signed-in user it also
 * asks whether the listing is already booked. Favourite and booking requests share mRequestQueue,
 * the detail request uses mQueue, and onDestroy cancels and stops both queues. Each onSucceed
 * checks its what code before touching any view.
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
import com.lanritor.baixingguanjia.entity.Picture;
import com.lanritor.baixingguanjia.entity.Recruit;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招聘求职类商品详情
 */

public class RecruitDetailActivity extends BaseActivity implements OnItemClickListener, ViewPager.OnPageChangeListener {

    /**
     * These are request what codes; each listener's onSucceed acts only when the code matches its
     * own request. REQUEST_WHAT_DETILES goes on mQueue and the others on mRequestQueue.
     */
    private static final int HTTP_REQUEST_IS_AAP = 2;
    private static final int HTTP_REQUEST_COLLECT = 3;

    private static final int REQUEST_WHAT_DETILES = 4;
    private static final int HTTP_REQUEST_APP = 5;

    @Bind(R.id.iv_detai_img)
    ConvenientBanner mBanner;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    @Bind(R.id.tv_car_detail_buy)
    TextView mGoTV;
    @Bind(R.id.name)
    TextView mRecruitTV;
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
    private List<String> fuliList;
    private List<Picture> mGoodsPicList;

    /**
     * Holds the pager's media entries. Each one is a one-letter type prefix, "v" for video or "i"
     * for image, followed by the full URL. The list starts empty, so the first initBanner shows
     * nothing until the details arrive.
     */
    private List<String> mPictureList = new ArrayList<>();
    private BannerVideoPagerAdapter bannerVideoPagerAdapter;

    /**
     * The listing being shown. It is first taken from the launch extras, then replaced by the
     * detail reply when that reply's code is "200". It stays null until one of these succeeds, so
     * click branches that read it check for null first.
     */
    private Recruit mRecruit;

    /**
     * This login prompt is shown when a signed-out user taps favourite; its yes button opens
     * LoginActivity.
     */
    private CommonPromptDialog mDialog;

    /**
     * Queue for the favourite, booking-status and booking requests; mQueue below carries only the
     * detail request.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    /**
     * The favourite state. The click handler flips it before the server is told, and each
     * httpCollect reply may overwrite it.
     */
    private boolean isCollect;
    private String goods_type = "";
    private String goodsid = "";
    private RequestQueue mQueue = NoHttp.newRequestQueue();
    private int position = -1;
    /**
     * Shown after a successful booking; OK opens MyAppointmentActivity and finishes this screen,
     * while No only closes the dialog.
     */
    private Dialog mOkDialog;
    /**
     * Becomes true only after a booking succeeds on this screen and never goes back to false. It
     * unlocks the phone icon and lets the buy button call instead of booking again.
     */
    private Boolean isRelea = false;
    /**
     * httpIsAppoinment compares this with "my" to decide whether a booked user sees the contact
     * phone. The field starts as "m" but getBundleExtras defaults it to "my". So launch extras
     * without a "flag" key reveal the phone, while no extras at all keep it masked.
     */
    private String flag = "m";

    /**
     * ButterKnife.bind must run before the init steps because they all touch bound fields.
     * initBanner creates the adapter that onPause relies on. httpGetDetiles comes last because its
     * reply fills the views and rebuilds the pager.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_detail);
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
        if (extras != null) {
            mRecruit = (Recruit) extras.getSerializable("recruit");
            position = extras.getInt("position", -1);
            goods_type = extras.getString("goods_type", "");
            goodsid = extras.getString("goodsid", "");
            flag = extras.getString("flag", "my");
        }
    }

    private void initView() {

        mStoreTypeTV.setVisibility(View.GONE);
    }


    private void initData() {

        mGoodsPicList = new ArrayList<>();
        // httpCollect reads the user id without checking it, so only a signed-in user with an id
        // runs the initial favourite query. Passing true makes the reply redraw the favourite
        // icon.
        if (MyApplication.getUser_2() != null && MyApplication.getUser_2().getUserid() != null)
            httpCollect(true);
    }

    private void initDialog() {
        mDialog = new CommonPromptDialog(mContext, R.style.goods_info_dialog);
        mDialog.setMessage(getStrgRes(R.string.notLogin));
        mDialog.setOptionOneClickListener(getStrgRes(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.dismiss();
                    }
                });
        mDialog.setOptionTwoClickListener(getStrgRes(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDialog.dismiss();
                        go(LoginActivity.class);
                    }
                });

        // The booking-success dialog is built once here and reused by httpAppointment; its images
        // and OK button colour are set to the green/blue variant.
        mOkDialog = new Dialog(this, R.style.goods_info_dialog);
        mOkDialog.setContentView(R.layout.dialog_appointment_success);
        TextView okBtn = (TextView) mOkDialog.findViewById(R.id.btn_ok);
        TextView noBtn = (TextView) mOkDialog.findViewById(R.id.btn_no);
        ImageView imageYuyueBg = (ImageView) mOkDialog.findViewById(R.id.image_yuyue_bg);
        ImageView imageSuccess = (ImageView) mOkDialog.findViewById(R.id.image_success);

        imageYuyueBg.setImageDrawable(getResources().getDrawable(R.drawable.tanchuang_green));
        imageSuccess.setImageDrawable(getResources().getDrawable(R.drawable.yuyuechenggong_green));
        okBtn.setBackgroundColor(getResources().getColor(R.color.blueTopic));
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
                mOkDialog.dismiss();
            }
        });
    }


    private void initListener() {
    }


    /**
     * 轮播图控件
     */
    private void initBanner() {
        // When adjustList returns false, the list is replaced with a new empty one, so the adapter
        // never receives the list it rejected.
        if (!adjustList(mPictureList)) {
            mPictureList = new ArrayList<>();
        }

        // initBanner runs twice: from onCreate with the empty list, and again after the details
        // load. Each call builds a new adapter and sets it on viewPager, replacing the previous
        // one.
        bannerVideoPagerAdapter = new BannerVideoPagerAdapter(this);
        bannerVideoPagerAdapter.setList(mPictureList);
        viewPager.setAdapter(bannerVideoPagerAdapter);
    }

    /**
     * 轮播图点击回调
     *
     * @param position 轮播图下标
     */
    @Override
    public void onItemClick(int position) {

    }


    /**
     * 收藏
     *
     * @param changeView 为 true 时只查询收藏状态并更新界面
     */
    private void httpCollect(final boolean changeView) {
        // The caller must have a signed-in user. The listing key comes from mRecruit when it is
        // loaded, otherwise from the extras. So the query from initData, which runs before the
        // details arrive, uses goodsid and goods_type unless a recruit was passed in.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_COLLECT, RequestMethod.POST);
        if (mRecruit == null) {
            request.add("goodsid", goodsid);
            request.add("goodstype", goods_type);
        } else {
            request.add("goodsid", mRecruit.getItem_id());
            request.add("goodstype", mRecruit.getGoods_type());
        }
        request.add("userid", MyApplication.getUser_2().getUserid());
        // On a toggle, the state to store goes as "t" or "f". The click handler has already
        // flipped isCollect, so tapping an item that is not favourited sends "t".
        if (!changeView)
            request.add("boolean", isCollect ? "t" : "f");
        Log.d("收藏", request.getParamKeyValues().values().toString());

        mRequestQueue.add(HTTP_REQUEST_COLLECT, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if (what == HTTP_REQUEST_COLLECT) {
                    int request = response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        // Code "206" means favourited unless code1 is "208"; "207" means not
                        // favourited unless code1 is "200". For example, code "207" with code1
                        // "200" ends with isCollect true. Any other code leaves isCollect
                        // unchanged. A missing key throws JSONException, which is only logged.
                        if (jsonObject.getString("code").equals("206")) {
                            //收藏成功 (收藏)
                            isCollect = true;
                            if (jsonObject.getString("code1").equals("208")) {
                                //用户已收藏，取消收藏成功
                                isCollect = false;
                            }
                        } else if (jsonObject.getString("code").equals("207")) {
                            //取消收藏成功(已收藏)
                            isCollect = false;
                            if (jsonObject.getString("code1").equals("200")) {
                                //用户未收藏，现在收藏成功
                                isCollect = true;
                            }
                        }

                        //更新界面
                        if (changeView) {
                            // Only the query path redraws. On a toggle the icon already shows the
                            // flipped state, so if the reply sets isCollect differently, the icon
                            // keeps the old look until the next redraw.
                            changeCollectView();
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
     * 是否收藏界面更新
     */
    private void changeCollectView() {
        // Maps isCollect to one of two icon-and-label pairs. Call it after any change to isCollect
        // that should become visible.
        if (isCollect) {
            mCollectIV.setImageDrawable(getResources().getDrawable(R.drawable.shoucang));
            mCollectTV.setText(R.string.alreadyCollect);
        } else {
            mCollectIV.setImageDrawable(getResources().getDrawable(R.drawable.icon_like_df));
            mCollectTV.setText(R.string.isCollect);
        }
    }


    /**
     * 请求服务详情数据
     */
    private void httpGetDetiles() {
        // The detail request is keyed only by goodsid and goods_type from the extras, never by
        // mRecruit.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_SERVICE_DTEAIL, RequestMethod.POST);

        request.add("goodsid", goodsid);
        request.add("goods_type", goods_type);

        mQueue.add(REQUEST_WHAT_DETILES, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST_WHAT_DETILES) {
                    Log.e("tag", response.get().toString());
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = response.get();
                        // A code other than "200" keeps any recruit passed in the extras, so the
                        // page can still render from it. Only when neither source gave one does
                        // the method return with nothing shown.
                        if (jsonObject.getString("code").equals("200")) {
                            mRecruit = gson.fromJson(jsonObject.getJSONObject("data").toString(), Recruit.class);
                        }
                        if (mRecruit == null) {
                            return;
                        }
                        // The video entry is added before the images, so it becomes the pager's
                        // first page. For example, video "a.mp4" with images "x.jpg" and "y.jpg"
                        // gives "v"+base+"a.mp4", "i"+base+"x.jpg", "i"+base+"y.jpg". Any video
                        // value other than the empty string adds an entry.
                        if (!"".equals(mRecruit.getVideo())) {
                            mPictureList.add("v" + ConnectUrl.REQUESTURL_IMAGE + mRecruit.getVideo());
                        }

                        if (mRecruit.getImage_url() != null && mRecruit.getImage_url().size() != 0) {
                            for (int i = 0; i < mRecruit.getImage_url().size(); i++) {
                                mPictureList.add("i" + ConnectUrl.REQUESTURL_IMAGE + mRecruit.getImage_url().get(i).toString());
                            }
                        }


                        // httpIsAppoinment reads mRecruit, so it must run after mRecruit is set
                        // above. It runs only for a signed-in user with an id.
                        if (MyApplication.getUser_2() != null && MyApplication.getUser_2().getUserid() != null) {
                            httpIsAppoinment();
                        }
                        // setViewData dereferences mRecruit, which the null return above guards.
                        // initBanner then rebuilds the pager with the entries just added.
                        setViewData();

                        initBanner();

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                // onFinish hides the loading view started in onStart, whether the request
                // succeeded or failed.
                if (what == REQUEST_WHAT_DETILES)
                    hideLoading();

            }
        });
    }

    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.tv_one_bottom)
    TextView tvOneBottom;
    @Bind(R.id.tv_one_top)
    TextView tvOneTop;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.tv_two_top)
    TextView tvTwoTop;
    @Bind(R.id.tv_two_bottom)
    TextView tvTwoBottom;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.tv_three_top)
    TextView tvThreeTop;
    @Bind(R.id.tv_three_bottom)
    TextView tvThreeBottom;
    @Bind(R.id.ll_four)
    LinearLayout llFour;
    @Bind(R.id.tv_four_top)
    TextView tvFourTop;
    @Bind(R.id.tv_four_bottom)
    TextView tvFourBottom;
    @Bind(R.id.ll_body)
    LinearLayout llBody;
    @Bind(R.id.tv_body)
    TextView tvBody;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.image_phone)
    ImageView imagePhone;
    @Bind(R.id.tv_body_name)
    TextView tvBodyName;
    @Bind(R.id.image_body)
    ImageView imageBody;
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

    @Bind(R.id.linearlayout_content)
    LinearLayout linearlayoutContent;
    @Bind(R.id.tv_body_describe)
    TextView tvBodyDescribe;
    @Bind(R.id.ll_shopInfo)
    RelativeLayout llShopInfo;
    @Bind(R.id.phone)
    ImageView phone;

    /**
     * Applies the green/blue images, then copies listing fields into the text views; the
     * descriptions value goes into mPriceTV. tvContent is filled, but its container
     * linearlayoutContent is hidden. The craftsman avatar URL is the image base URL plus gjUrlImg.
     */
    private void setViewData() {

        lianxitaLayout.setBackgroundColor(getResources().getColor(R.color.blueTopic));
        imageXiangqingxinxi.setImageDrawable(getResources().getDrawable(R.drawable.xiangqingxinxi_green));
        imagePhone.setImageDrawable(getResources().getDrawable(R.drawable.phone_green));
        phone.setImageDrawable(getResources().getDrawable(R.drawable.phone_green));

        mRecruitTV.setText(mRecruit.getTitle());
        mReleaseTimeTV.setText(mRecruit.getTime());
        mPriceTV.setText(mRecruit.getDescriptions());
        tvPhone.setText(mRecruit.getPhone());
        tvAddress.setText(mRecruit.getAddress());
        tvContent.setText(mRecruit.getContent());
        linearlayoutContent.setVisibility(View.GONE);

        tvBody.setText(mRecruit.getCreator());
        tvBodyName.setText(mRecruit.getGjName());
        tvBodyDescribe.setText(mRecruit.getGjDescribe());
        ImageUtils.setCircleImage(imageBody, ConnectUrl.REQUESTURL_IMAGE + mRecruit.getGjUrlImg());

    }


    /**
     * 是否预约
     */
    private void httpIsAppoinment() {
        // Asks whether the signed-in user has booked this listing. It needs mRecruit and a
        // signed-in user, which its caller checks.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_IS_APPOINTMENT, RequestMethod.POST);
        request.add("goodsid", mRecruit.getItem_id());
        request.add("goodstype", mRecruit.getGoods_type());
        request.add("userid", MyApplication.getUser_2().getUserid());
        Log.d("是否预约", request.getParamKeyValues().values().toString());

        mRequestQueue.add(HTTP_REQUEST_IS_AAP, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if (what == HTTP_REQUEST_IS_AAP) {

                    int request = response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        // When code "200" says the listing is booked, the screen reveals the phone
                        // only if flag is "my". It then hides the favourite area, puts the number
                        // on mLianxita and relabels mGoTV "联系Ta", the text the click handler tests
                        // to call instead of booking. A booked user with another flag, or code
                        // "216", sees "******". Any other code leaves the number that setViewData
                        // wrote.
                        if (jsonObject.getString("code").equals("200")) {
                            //该用户已预约
                            if (flag.equals("my")) {
                                tvPhone.setText(mRecruit.getPhone());
                                mAllCollectLL.setVisibility(View.INVISIBLE);
                                if (mRecruit.getPhone() != null) {
                                    mLianxita.setText(mRecruit.getPhone());
                                    mLianxita.setTextSize(16);
                                }
                                mGoTV.setText("联系Ta");
                            } else {
                                tvPhone.setText("******");
                            }
                        } else if (jsonObject.getString("code").equals("216")) {
                            //该用户未预约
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
        // Books the listing, sending its offline value along with the ids. onStart shows loading
        // and onFinish hides it.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_SERVICE_APPOINTMENT, RequestMethod.POST);
        request.add("goodsid", mRecruit.getItem_id());
        request.add("goodstype", mRecruit.getGoods_type());
        request.add("offline", mRecruit.getOffline());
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

                    int request = response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        // "info" is read before the code is checked, so a reply without it throws
                        // and no branch runs. Otherwise 200 opens the success dialog, 212 and 213
                        // show fixed messages, and any other code shows info.
                        String info = jsonObject.getString("info");
                        if (jsonObject.getString("code").equals("200")) {
                            //预约成功
                            mOkDialog.show();
                            // This unlocks calling from the phone icon and the buy button for the
                            // rest of this screen's life.
                            isRelea = true;
                        } else if (jsonObject.getString("code").equals("212")) {
                            showToast(R.string.toast_not_appoinment_yourself);
                        } else if (jsonObject.getString("code").equals("213")) {
                            showToast(R.string.yuyueFail);
                        } else {
                            showToast(info);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                showToast(R.string.server_fail);
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }


    @OnClick({R.id.phone,R.id.iv_good_detai_back, R.id.image_phone, R.id.ll_good_detail_collect, R.id.lianxita_layout, R.id.tv_car_detail_buy, R.id.btn_jubao, R.id.ll_shopInfo})
    public void onViewClicked(View view) {
        // One handler serves all eight ids. Branches that use mRecruit or the user check them
        // first, except R.id.phone, which relies on isRelea being true only after a booking that
        // needed mRecruit.
        switch (view.getId()) {
            case R.id.phone:
                if (isRelea) {
                    showPhone(mRecruit.getPhone());
                }else {
                    showToast("您还没有预约");
                }

                break;
            case R.id.iv_good_detai_back:
                finish();
                break;
            // This branch shows the craftsman's number (gjPhone), not the listing's phone, and
            // needs no booking.
            case R.id.image_phone:
                //工匠电话
                if (mRecruit != null) {
                    showPhone(mRecruit.getGjPhone());
                }

                break;

            case R.id.ll_good_detail_collect:
                //点击收藏
                if (MyApplication.getUser_2() != null && MyApplication.getUser_2().getUserid() != null) {
                    // The state is flipped and redrawn first so the tap responds at once, then
                    // sent to the server; the reply may overwrite isCollect.
                    isCollect = !isCollect;
                    changeCollectView();
                    httpCollect(false);
                } else {
                    mDialog.show();
                }
                break;

            case R.id.lianxita_layout:
                //联系ta

                if (MyApplication.getUser_2() != null) {
                    // Once httpIsAppoinment has relabelled mGoTV "联系Ta", this row calls; otherwise
                    // it books. Unlike the tv_car_detail_buy branch, it does not check isRelea.
                    if (mRecruit != null) {
                        if (mGoTV.getText().toString().equals("联系Ta")) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mRecruit.getPhone()));
                            // ACTION_CALL dials at once and needs CALL_PHONE. Without that
                            // permission callPhone opens the dialer instead.
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            } else {
                                callPhone(mRecruit.getPhone());
                            }
                        } else
                            httpAppointment();
                    }
                } else {
                    showToast("请先登录");
                }
                break;

            case R.id.tv_car_detail_buy:
                if (MyApplication.getUser_2() != null) {
                    if (mRecruit != null) {
                        // Calls when the label reads "联系Ta" or a booking succeeded on this screen,
                        // and books otherwise. The permission check works as in the branch above.
                        if (mGoTV.getText().toString().equals("联系Ta") || isRelea) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mRecruit.getPhone()));
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            } else {
                                callPhone(mRecruit.getPhone());
                            }
                        } else {
                            httpAppointment();
                        }
                    }
                } else {
                    showToast("请先登录");
                }

                break;
            case R.id.btn_jubao:
                if (MyApplication.getUser_2() != null) {
                    Bundle bundle = new Bundle();
                    // Without a loaded listing, only the extras keys are passed; with one, the
                    // owner's id also goes as "myId".
                    if (mRecruit == null){
                        bundle.putString("goodsid", goodsid);
                        bundle.putString("goodstype", goods_type);
                    }else {
                        bundle.putString("goodsid", mRecruit.getItem_id()+"");
                        bundle.putString("goodstype", mRecruit.getGoods_type());
                        bundle.putString("myId", mRecruit.getUserid());
                    }
                    go(ReportActivity.class, bundle);
                } else {
                    showToast("请先登录");
                }

                break;
            case R.id.ll_shopInfo:
                //进入工匠店
                if (mRecruit != null) {
                    // Opens the craftsman's shop, passing its id, its promotion type and its name
                    // as the title.
                    Intent intent = new Intent(this, IndividualServiceActivity.class);
                    intent.putExtra("steward_id", mRecruit.getGjId());
                    intent.putExtra("promType", mRecruit.getGjPromType());
                    intent.putExtra("title", mRecruit.getGjName());
                    startActivity(intent);
                }

                break;
        }
    }

    private MyDialog myDialog;


    /**
     * Shows the number in a confirmation dialog; "呼叫" hands it to callPhone and "取消" closes the
     * dialog. Each call creates a new MyDialog and stores it in myDialog so the listeners can
     * dismiss it.
     */
    private void showPhone(final String author_mobile) {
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

    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in and needs no CALL_PHONE
        // permission, which is why the call branches use this method as their fallback.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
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
    public void onPause() {
        super.onPause();

        // Stops the pager's video when the screen is left. The adapter exists because onCreate's
        // initBanner always creates one.
        bannerVideoPagerAdapter.stopVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests and stops both queues as the activity is destroyed, so no reply
        // is handled against its views afterwards.
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
        mQueue.cancelAll();
        mQueue.stop();
    }

}
