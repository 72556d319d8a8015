/*
 * Shows one housekeeping service and lets the user collect it, book it, call about it or report
 * it. onCreate binds the views and, for a signed-in user, queries the collect state. It then shows
 * an empty carousel and posts the detail request, whose reply fills mKeeping and drives everything
 * after it. Once the details load, setViewData fills the texts and icons and the carousel is
 * rebuilt from the video and image paths. For a signed-in user, an is-appointment query runs that
 * can reveal the phone and switch the bottom button text to "联系Ta". That text, isRelea and
 * isCollect are the shared state onViewClicked reads to choose between calling, booking,
 * collecting or asking the user to log in.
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
import com.google.gson.reflect.TypeToken;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.customView.CommonPromptDialog;
import com.lanritor.baixingguanjia.entity.CommonType;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Housekeeping;
import com.lanritor.baixingguanjia.entity.Picture;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAppointmentActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.IndividualServiceActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerVideoPagerAdapter;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MyDialog;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.bxgj.lib.utils.DateTimeUtils;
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

/**
 * 家政详情
 */
public class HousekeepingDetailActivity extends BaseActivity implements OnItemClickListener, ViewPager.OnPageChangeListener {
    @Bind(R.id.iv_detai_img)
    ConvenientBanner mBanner;
    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Carousel entries. Each is a one-letter kind prefix ("v" for the video, "i" for an image)
     * followed by the full server URL. The detail reply fills it and initBanner hands it to the
     * adapter.
     */
    private List<String> mPictureList = new ArrayList<>();
    /**
     * Its text also acts as state: once httpIsAppoinment sets it to "联系Ta", a tap on it places a
     * call instead of booking.
     */
    @Bind(R.id.tv_car_detail_buy)
    TextView mGoTV;//联系ta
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
    @Bind(R.id.ll_good_detail_collect)
    LinearLayout mCollectLL;
    @Bind(R.id.store_type)
    TextView mStoreTypeTV;
    @Bind(R.id.ll_good_detail_allcollect)
    LinearLayout mAllCollectLL;//所有的收藏按钮进行处理（包括文字和底部按钮）
    /**
     * After a confirmed appointment with a non-null phone, httpIsAppoinment replaces this label
     * with the phone number at 16sp.
     */
    @Bind(R.id.tv_good_detail_shop_cart)
    TextView mLianxita;




    //以下部分8个为标签和描述
    @Bind(R.id.tv_one_top)
    TextView tvOneTop;//服务的类型

    /**
     * setViewData sets this to the fixed caption "服务类型", and tvOneTop above it gets the matched
     * type name.
     */
    @Bind(R.id.tv_one_bottom)
    TextView tvOneBottom;

    @Bind(R.id.ll_one)
    LinearLayout llOne;




    @Bind(R.id.tv_two_top)
    TextView tvTwoTop;

    @Bind(R.id.tv_two_bottom)
    TextView tvTwoBottom;
    /**
     * setViewData hides blocks two to four, so only block one shows on this screen.
     */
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









    //店铺相关
    @Bind(R.id.tv_body)
    TextView tvBody;

    @Bind(R.id.ll_body)
    LinearLayout llBody;


    /**
     * Masked as "******" in initView and stays masked unless the appointment check returns 200
     * while flag is "my".
     */
    @Bind(R.id.tv_phone)
    TextView tvPhone;

    @Bind(R.id.tv_address)
    TextView tvAddress;


    @Bind(R.id.image_body)
    ImageView imageBody;

    @Bind(R.id.tv_body_name)
    TextView tvBodyName;

    /**
     * Opens the call dialog with the steward's own number, not the item's phone.
     */
    @Bind(R.id.image_phone)
    ImageView imagePhone;

    




    //评价相关
    @Bind(R.id.tv_pingjia_num)
    TextView tvPingjiaNum;

    @Bind(R.id.ll_chakanquanbu)
    LinearLayout llChakanquanbu;

    //第一条评价相关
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

    //第二条评价相关

    @Bind(R.id.image_pingjia2)
    ImageView imagePingjia2;

    @Bind(R.id.tv_pingjia_name2)
    TextView tvPingjiaName2;


    @Bind(R.id.tv_pingjia_content)
    TextView tvPingjiaContent2;

    @Bind(R.id.ll_pingjia_content2)
    RelativeLayout llPingjiaContent2;

    @Bind(R.id.tv_content)
    TextView tvContent;//内容描述


    @Bind(R.id.lianxita_layout)
    LinearLayout lianxitaLayout;

    @Bind(R.id.image_xiangqingxinxi)
    ImageView imageXiangqingxinxi;

    /**
     * Offers the item's phone only when isRelea is true, which a successful booking in this
     * session sets.
     */
    @Bind(R.id.phone)
    ImageView phone;

    @Bind(R.id.tv_body_describe)
    TextView tvBodyDescribe;

    @Bind(R.id.ll_shopInfo)
    RelativeLayout llShopInfo;



    /**
     * initBanner builds a new adapter on every call. onPause calls stopVideo on it, which is safe
     * because initBanner already runs in onCreate.
     */
    private BannerVideoPagerAdapter bannerVideoPagerAdapter;

    /**
     * Carries the collect, is-appointment and appointment requests. The detail request runs on
     * mQueue; both queues are cancelled and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();

    /**
     * The init steps run in a fixed order. The views must be bound before initView touches them,
     * and the detail request goes last so its reply finds the views, dialogs and adapter already
     * in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_detail);
        // Binding must follow setContentView, because the binder looks up the ids in this layout
        // and throws when one is missing.
        ButterKnife.bind(this);
        initView();
        initData();
        initBanner();
        initDialog();
        initListener();
        httpGetDetiles();
    }

    /**
     * goods_type and goodsid come from the extras. They identify the item for the detail, collect
     * and report calls until mKeeping arrives.
     */
    private String goods_type = "";
    private String goodsid = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            position = extras.getInt("position", -1);
            goods_type = extras.getString("goods_type", "");
            goodsid = extras.getString("goodsid", "");
            flag = extras.getString("flag", "my");
        }
    }

    /**
     * Price and currency are hidden for this item type, and the phone is masked until an
     * appointment is confirmed.
     */
    private void initView() {
        mPriceTV.setVisibility(View.GONE);
        mRmbTV.setVisibility(View.GONE);
        tvPhone.setText("******");

    }

    /**
     * The collect query needs a signed-in user with a userid. It runs before the details load, so
     * httpCollect falls back to the ids from the extras.
     */
    private void initData() {
        mGoodsPicList = new ArrayList<>();
        if (MyApplication.getUser_2() != null) {
            if (MyApplication.getUser_2().getUserid() != null) {
                // true means query only: no "boolean" parameter is sent, and the icon is redrawn
                // from the reply.
                httpCollect(true);
            }
        }
    }

    /**
     * Login prompt. Cancel just closes it; yes closes it and opens LoginActivity. It is shown when
     * a tap on collect finds no usable user.
     */
    private CommonPromptDialog mDialog;


    /**
     * Shown by httpAppointment on a successful booking.
     */
    private Dialog mOkDialog;


    private void initDialog() {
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


        mOkDialog = new Dialog(this, R.style.goods_info_dialog);
        mOkDialog.setContentView(R.layout.dialog_appointment_success);
        TextView okBtn = (TextView) mOkDialog.findViewById(R.id.btn_ok);
        TextView noBtn = (TextView) mOkDialog.findViewById(R.id.btn_no);
        ImageView imageYuyueBg = (ImageView) mOkDialog.findViewById(R.id.image_yuyue_bg);//预约成功图片
        ImageView imageSuccess = (ImageView) mOkDialog.findViewById(R.id.image_success);//预约成功图片
        // The success dialog is tinted yellow with the same colour that setViewData applies to the
        // contact bar.
        imageYuyueBg.setImageDrawable(getResources().getDrawable(R.drawable.tanchuang_huang));
        imageSuccess.setImageDrawable(getResources().getDrawable(R.drawable.yuyuechenggong_huang));
        okBtn.setBackgroundColor(getResources().getColor(R.color.huangF5BA33));
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOkDialog.dismiss();
                // OK closes the dialog, opens the appointment list and finishes this screen.
                goAndFinish(MyAppointmentActivity.class);
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mKeeping is set here because this dialog only appears after a booking reply,
                // which needs mKeeping. When offline is "1" and a list position was passed in, an
                // "offlineKeeping" EventFlag carrying that position is posted before the screen
                // closes.
                if (mKeeping.getOffline().equals("1")) {
                    if (position != -1) {
                        EventBus.getDefault().post(new EventFlag("offlineKeeping", position));
                    }
                }
                finish();
            }
        });
    }

    private void initListener() {

    }

    /**
     * If adjustList rejects the current list, an empty one replaces it. The first call from
     * onCreate shows an empty carousel. The call after the detail reply attaches a new adapter
     * with the filled list.
     */
    private void initBanner() {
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
     * Current collect state. A tap flips it before the request is sent, and the reply then
     * overwrites it.
     */
    private boolean isCollect;
    private static final int HTTP_REQUEST_COLLECT = 3;

    /**
     * 查询或切换收藏状态
     */
    private void httpCollect(final boolean refreshView) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_COLLECT, RequestMethod.POST);

        // Before the details load, the ids come from the extras. After that, they come from
        // mKeeping's husbandryid and goods_type.
        if (mKeeping == null) {
            request.add("goodsid", goodsid);
            request.add("goodstype", goods_type);
        } else {
            request.add("goodsid", mKeeping.getHusbandryid());
            request.add("goodstype", mKeeping.getGoods_type());
        }

        // Requires getUser_2() to be non-null with a userid; both callers check this first.
        request.add("userid", MyApplication.getUser_2().getUserid());
        // When refreshView is false, the already-flipped isCollect is sent as "t" or "f".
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
                        // Reply decoding examples. Code "206" with code1 "208" gives false, and
                        // "206" with any other code1 gives true. Code "207" with code1 "200" gives
                        // true, and "207" otherwise gives false. Any other code leaves isCollect
                        // unchanged. A missing code1 throws after isCollect was already set from
                        // code, which also skips the redraw.
                        if (jsonObject.getString("code").equals("206")) {//收藏状态
                            isCollect = true;
                            if (jsonObject.getString("code1").equals("208")) {
                                isCollect = false;
                            }
                        } else if (jsonObject.getString("code").equals("207")) {//未收藏状态
                            isCollect = false;
                            if (jsonObject.getString("code1").equals("200")) {
                                isCollect = true;
                            }
                        }
                        // Only the initial query redraws. After a tap, the icon was already
                        // redrawn from the flipped flag, so a differing reply changes isCollect
                        // but not the icon.
                        if (refreshView) {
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
     * Picks the icon and label from isCollect alone; it has no other inputs.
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
     * 服务详情服务接口
     */
    private static final int REQUEST_WHAT_DETILES = 4;
    /**
     * A separate queue that carries only the detail request.
     */
    private RequestQueue mQueue = NoHttp.newRequestQueue();


    /**
     * Sends the ids from the extras; mKeeping does not exist yet at this point.
     */
    private void httpGetDetiles() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_SERVICE_DTEAIL, RequestMethod.POST);
        request.add("goodsid", goodsid);
        request.add("goods_type", goods_type);

        mQueue.add(REQUEST_WHAT_DETILES, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

                // The loading indicator shown here is hidden in onFailed and again in onFinish.
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST_WHAT_DETILES) {
                    Log.e("tag", response.get().toString());
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = response.get();

                        // Only code "200" fills mKeeping. Any other reply leaves it null and the
                        // method returns early, so the screen keeps its initial texts.
                        if (jsonObject.getString("code").equals("200")) {

                            JSONObject data = jsonObject.getJSONObject("data");
                            mKeeping = gson.fromJson(data.toString(), Housekeeping.class);

                        }
                        if (mKeeping == null) {
                            return;
                        }

                        setViewData();//最主要的数据放到了这里进行处理

                        //第一条轮播图片应该是视频  v
                        if (!"".equals(mKeeping.getVideo())) {
                            // Unless the video field is the empty string, the video comes first.
                            // For a path p, the entry is "v" + REQUESTURL_IMAGE + p.
                            mPictureList.add("v" + ConnectUrl.REQUESTURL_IMAGE + mKeeping.getVideo());
                        }


                        if (mKeeping.getImage_url() != null) {

                            if (mKeeping.getImage_url().size() != 0) {

                                // Images follow in server order. With a video and two images, the
                                // list reads v, i, i.
                                for (int i = 0; i < mKeeping.getImage_url().size(); i++) {
                                    mPictureList.add("i" + ConnectUrl.REQUESTURL_IMAGE + mKeeping.getImage_url().get(i).toString());
                                }

                            }

                        }



                        if (MyApplication.getUser_2() != null) {
                            if (MyApplication.getUser_2().getUserid() != null) {
                                // The appointment check needs mKeeping's ids, so it is only sent
                                // from here, after the details have loaded.
                                httpIsAppoinment();
                            }
                        }

                        mHouseNameTV.setText("" + mKeeping.getTitle());
                        // Rebuilds the carousel now that mPictureList is filled.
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
                if (what == REQUEST_WHAT_DETILES) {

                    hideLoading();
                }
            }
        });
    }

    private List<Picture> mGoodsPicList;

    /**
     * 设置数据
     */
    private void setViewData() {


        // Applies the yellow theme to the contact bar and the two phone icons.
        lianxitaLayout.setBackgroundColor(getResources().getColor(R.color.huangF5BA33));
        imageXiangqingxinxi.setImageDrawable(getResources().getDrawable(R.drawable.xiangqingxinxi_huang));
        imagePhone.setImageDrawable(getResources().getDrawable(R.drawable.phone_huang));
        phone.setImageDrawable(getResources().getDrawable(R.drawable.phone_huang));


        // Category "4" shows the shop label and "5" the personal label. Any other value leaves the
        // layout's text.
        if (mKeeping.getCategory().equals("4")) {
            mStoreTypeTV.setText(R.string.store);
        } else if (mKeeping.getCategory().equals("5")) {
            mStoreTypeTV.setText(R.string.geren);
        }
        mReleaseTimeTV.setText(DateTimeUtils.formatdian(mKeeping.getAdd_time()));
        // The value from getTime() is what finally shows, since it is set after the formatted
        // add_time.
        mReleaseTimeTV.setText(mKeeping.getTime());


        mHouseNameTV.setText("" + mKeeping.getTitle());
        //内容
          tvContent.setText(mKeeping.getContent());
          //预约服务地址的区域等
          tvAddress.setText(mKeeping.getQuname()+"-"+mKeeping.getXiaoquname());

          tvOneBottom.setText("服务类型");


          llTwo.setVisibility(View.GONE);


          llThree.setVisibility(View.GONE);




          llFour.setVisibility(View.GONE);



          //管家名称、描述和头像
          tvBodyName.setText(mKeeping.getGjName());
          tvBodyDescribe.setText(mKeeping.getGjDescribe());
          // The avatar URL is the image base URL plus the steward's image path.
          ImageUtils.setCircleImage(imageBody,ConnectUrl.REQUESTURL_IMAGE+mKeeping.getGjUrlImg());


        // Type names are read from the "HouseKeepingType" cache. When the list is null or no id
        // equals mKeeping's type, tvOneTop keeps its layout text. If several ids match, the last
        // one wins.
        List<CommonType> mTList = (List<CommonType>) SPUtils.get(HousekeepingDetailActivity.this,
                "HouseKeepingType", new TypeToken<List<CommonType>>() {}.getType());
        if (mTList != null) {
            for (int i = 0; i < mTList.size(); i++) {

                if(mTList.get(i).getId().equals(mKeeping.getType())){

                    tvOneTop.setText(mTList.get(i).getName());//赋值标签上面的东西

                }
            }
        }




    }

    private static final int HTTP_REQUEST_IS_AAP = 2;//是否预约过了
    /**
     * Only "my" lets a confirmed appointment reveal the phone. The initializer "m" applies when no
     * extras arrive.
     */
    private String flag = "m";

    /**
     * Requires mKeeping and a user with a userid. Its only caller, the detail reply, checks both.
     */
    private void httpIsAppoinment() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_IS_APPOINTMENT, RequestMethod.POST);
        request.add("goodsid", mKeeping.getHusbandryid());
        request.add("goodstype", mKeeping.getGoods_type());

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

                        // Code 200 with flag "my" reveals the phone and hides the collect area.
                        // INVISIBLE keeps the area's space in the layout. It also switches mGoTV
                        // to "联系Ta", which makes the bottom actions place calls. Code 200 with
                        // another flag, or code 216, keeps the mask. Any other code changes
                        // nothing.
                        if (jsonObject.getString("code").equals("200")) {//已经预约
                            if (flag.equals("my")) {
                                tvPhone.setText(mKeeping.getPhone());//预约过了设置手机号
                                mAllCollectLL.setVisibility(View.INVISIBLE);//此时隐藏掉收藏文字和按钮
                                //只有预约过了才可以显示联系电话出来   该地方可以显示但是需要修改tv_good_detail_shop_cart的文字
                                if(mKeeping.getPhone()!=null){
                                    mLianxita.setText(mKeeping.getPhone());
                                    mLianxita.setTextSize(16);

                                }
                                mGoTV.setText("联系Ta");


                            } else {
                                tvPhone.setText("******");
                            }


                        } else if (jsonObject.getString("code").equals("216")) {//未预约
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
     * 预约接口
     */

    private static final int HTTP_REQUEST_APP = 5;

    /**
     * Sends the item ids, its offline flag and the userid. Both callers check first that a user
     * exists and mKeeping is loaded.
     */
    private void httpAppointment() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_SERVICE_APPOINTMENT, RequestMethod.POST);
        request.add("goodsid", mKeeping.getHusbandryid());
        request.add("goodstype", mKeeping.getGoods_type());
        request.add("offline", mKeeping.getOffline());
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
                        // info is read before code, so a reply without info throws into the catch
                        // and no toast or dialog appears.
                        String info = jsonObject.getString("info");
                        if (jsonObject.getString("code").equals("200")) {//预约成功
                            mOkDialog.show();
                            // isRelea unlocks the contact icon and the call branch of
                            // lianxita_layout for the rest of this session.
                            isRelea = true;
                        } else if (jsonObject.getString("code").equals("212")) {//自己不能预约自己
                            showToast(R.string.toast_not_appoinment_yourself);
                        } else if (jsonObject.getString("code").equals("213")) {//预约失败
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

            }

            @Override
            public void onFinish(int what) {
                // onFinish hides the loading indicator whatever the outcome.
                hideLoading();
            }
        });
    }


    @OnClick({R.id.phone,R.id.iv_good_detai_back, R.id.image_phone, R.id.ll_good_detail_collect, R.id.lianxita_layout, R.id.tv_car_detail_buy, R.id.btn_jubao,R.id.ll_shopInfo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // Before any successful booking in this session, only a toast is shown.
                if (isRelea) {
                    showPhone(mKeeping.getPhone());
                } else {
                    showToast("您还没有预约");
                }
                break;
            case R.id.iv_good_detai_back:
                finish();
                break;
            case R.id.image_phone:
                if (mKeeping != null) {
                    // Does nothing until the details have loaded.
                    showPhone(mKeeping.getGjPhone());
                }
                break;
            case R.id.ll_good_detail_collect:
                if (MyApplication.getUser_2() != null) {
                    if (MyApplication.getUser_2().getUserid() != null) {
                        // The icon flips at once, and the request sends the new state. See
                        // httpCollect for how the reply is applied.
                        isCollect = !isCollect;
                        changeCollectView();
                        httpCollect(false);
                    } else {
                        mDialog.show();
                    }
                } else {
                    mDialog.show();
                }
                break;
            case R.id.lianxita_layout://联系ta 或者是预约
                if (MyApplication.getUser_2() != null) {
                    if (mKeeping != null) {
                        // This area also calls once isRelea is set, while tv_car_detail_buy checks
                        // only the text. ACTION_CALL needs CALL_PHONE to be granted already; if it
                        // is not, callPhone opens the dialer instead.
                        if (mGoTV.getText().toString().equals("联系Ta")||(isRelea)) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mKeeping.getPhone()));
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            } else {
                                callPhone(mKeeping.getPhone());
                            }
                        } else {
                            // Not yet in the contact state and no booking this session, so the tap
                            // books the service.
                            httpAppointment();
                        }
                    }
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.tv_car_detail_buy:
                if (MyApplication.getUser_2() != null) {
                    if (mKeeping != null) {
                        // Decides on the button text alone, which only httpIsAppoinment changes.
                        if (mGoTV.getText().toString().equals("联系Ta")) {
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mKeeping.getPhone()));
                            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                                startActivity(intent);
                            } else {
                                callPhone(mKeeping.getPhone());
                            }
                        } else {
                            httpAppointment();
                        }
                    }
                } else {
                    showToast("请先登录");
                }
                break;
            case R.id.btn_jubao://举报
                if (MyApplication.getUser_2() != null) {
                    Bundle bundle = new Bundle();
                    // Before the details load, the report uses the ids from the extras and an
                    // empty myId. Afterwards, it uses mKeeping's ids and owner.
                    if (mKeeping == null) {
                        bundle.putString("goodsid", goodsid);
                        bundle.putString("goodstype", goods_type);
                        bundle.putString("myId", "");
                    } else {
                        bundle.putString("goodsid",  mKeeping.getHusbandryid());
                        bundle.putString("goodstype", mKeeping.getGoods_type());
                        bundle.putString("myId",  mKeeping.getUserid() + "");
                    }
                    go(ReportActivity.class,bundle);
                } else {
                    showToast("请先登录");
                }
                break;

            case R.id.ll_shopInfo://跳到店铺首页
               if (mKeeping != null) {
                // Opens the steward's service page with the steward's id, promotion type and name.
                Intent intent = new Intent(this, IndividualServiceActivity.class);
                intent.putExtra("steward_id", mKeeping.getGjId());
                intent.putExtra("promType", mKeeping.getGjPromType());
                intent.putExtra("title", mKeeping.getGjName());
                startActivity(intent);
               }

                break;






        }
    }
    private MyDialog myDialog;
    /**
     * Builds a new dialog on each call. "呼叫" passes the number to callPhone, and "取消" closes the
     * dialog.
     */
    private void showPhone(final String author_mobile) {
        myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setMessage(author_mobile);
        myDialog.setNoOnclickListener("取消",
                new MyDialog.onNoOnclickListener() {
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
        // ACTION_DIAL only fills in the dialer and needs no call permission; the user still
        // presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops carousel video playback when the screen leaves the foreground.
        bannerVideoPagerAdapter.stopVideo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending detail, collect and appointment callbacks so they do not touch views
        // after destroy, and stops both queues.
        mRequestQueue.cancelAll();
        mQueue.cancelAll();
        mRequestQueue.stop();
        mQueue.stop();
    }




    /**
     * Null until a detail reply with code "200"; the click handlers check it before reading from
     * it.
     */
    private Housekeeping mKeeping;
    /**
     * -1 means no list position was passed in, and then the success dialog's cancel posts no
     * event.
     */
    private int position = -1;
    /**
     * Set only by a successful booking reply. The boxed value is auto-unboxed where it is tested.
     */
    private Boolean isRelea = false;
}
