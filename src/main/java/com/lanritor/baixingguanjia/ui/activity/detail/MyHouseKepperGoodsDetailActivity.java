/*
 * Shows the detail of one goods item and lets the user buy it, call the shop or collect it.
 * onCreate reads goodsId and promType from the Intent, queues the detail request and sets up the
 * media pager. When a user with an id is present, it also asks the server for the item's collect
 * state. The detail response fills mPictureList with the video and image entries, writes the text,
 * shop avatar and HTML description into the views, and rebuilds the pager adapter. Every request
 * goes through one NoHttp queue, which onDestroy cancels and stops.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.lanritor.baixingguanjia.entity.HomeJindianGoodsDetailBean;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.order.SiRenguanjiaConfirmOrderActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerVideoPagerAdapter;
import com.lanritor.baixingguanjia.utils.ImageUtils;
import com.lanritor.baixingguanjia.utils.MyDialog;
import com.lanritor.baixingguanjia.utils.MyWebViewClient;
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

public class MyHouseKepperGoodsDetailActivity extends BaseActivity implements OnItemClickListener,
                                                                              ViewPager.OnPageChangeListener {

  @Bind(R.id.iv_detai_img) ConvenientBanner mBanner;
  @Bind(R.id.rmb) TextView rmb;
  @Bind(R.id.price) TextView price;
  @Bind(R.id.market_price) TextView marketPrice;
  @Bind(R.id.name) TextView name;
  @Bind(R.id.image_user) ImageView image;
  @Bind(R.id.image_xiangqingxinxi) ImageView imageXiangqingxinxi;
  @Bind(R.id.tv_content) WebView tvContent;
  @Bind(R.id.text_buy) TextView textBuy;
  @Bind(R.id.iv_good_detai_back) ImageView ivGoodDetaiBack;
  @Bind(R.id.iv_good_detai_collect_select) ImageView mCollectIV;
  @Bind(R.id.collect_tv) TextView mCollectTV;
  @Bind(R.id.text_shop_name) TextView textShopName;
  @Bind(R.id.image_phone) ImageView imagePhone;
  @Bind(R.id.ll_good_detail_bottom) LinearLayout llGoodDetailBottom;

  @Bind(R.id.viewpager) ViewPager viewpager;
  private BannerVideoPagerAdapter bannerVideoPagerAdapter;
  private HomeJindianGoodsDetailBean homeJindianGoodsDetailBean;

  private List<String> mPictureList;
  /**
   * Read once in onCreate and sent as the goods id by both the detail request and the collect
   * request.
   */
  private String goodsId;


  private RequestQueue mRequestQueue = NoHttp.newRequestQueue();

  /**
   * Local collect state: the button flips it before posting, and a query response overwrites it
   * from the server codes.
   */
  private boolean isCollect;
  private CommonPromptDialog mDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_house_kepper_goods_detail);
    ButterKnife.bind(this);
    Intent intent = getIntent();
    // httpGetList runs before initBanner, but its response arrives later through the queue. By
    // then initBanner has created mPictureList, which the response appends to.
    goodsId = intent.getStringExtra("goodsId");
    promType = intent.getStringExtra("promType");
    httpGetList();
    initBanner();
    initData();
    initDialog();
  }



  /**
   * The user id is checked here because httpCollect reads getUserid without its own null check.
   */
  private void initData() {

    if (MyApplication.getUser_2() != null && MyApplication.getUser_2()
                                                          .getUserid() != null) {
      // true means this is a query: no boolean parameter is sent, and the response is used to
      // redraw the collect button.
      httpCollect(true);
    }
  }

  /**
   * Called twice: once from onCreate with an empty list, and again after the detail response. Each
   * call creates a fresh adapter over the current list and sets it on the pager.
   */
  private void initBanner() {

    // Unless adjustList accepts mPictureList, a new empty list replaces it. On the first call this
    // is what creates the list.
    if (!adjustList(mPictureList)) {
      mPictureList = new ArrayList<>();
    }
    bannerVideoPagerAdapter=new BannerVideoPagerAdapter(this);
    bannerVideoPagerAdapter.setList(mPictureList);
    viewpager.setAdapter(bannerVideoPagerAdapter);
  }

  private void httpGetList() {

    Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.HOUSEKEEPERGETGOODS, RequestMethod
            .POST);
    if (MyApplication.getUser_2() != null) {
      request.add("user_id", MyApplication.getUser_2().getUserid());
    }
    request.add("goods_id", goodsId);
    mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
      @Override
      public void onStart(int what) {
        showLoading();
      }

      @Override
      public void onSucceed(int what, Response<JSONObject> response) {
        if (what == 1) {
          JSONObject jsonObject = response.get();
          try {
            // The code is compared as a string here, so "200" succeeds but any other value leaves
            // the views unset.
            if (jsonObject.getString("code").equals("200")) {
              Log.e("返回数据", "商品列表onSucceed: " + response.get().toString());
              homeJindianGoodsDetailBean = new Gson().fromJson(response.get().toString(), HomeJindianGoodsDetailBean.class);
              // The video, if present, is added before the images, so it becomes the pager's first
              // page.
              if(!"".equals(homeJindianGoodsDetailBean.getData().getVideo())){
                // Each entry is tagged with a leading letter, "v" for video and "i" for image, so
                // one string list can carry both kinds. For example, a video path a.mp4 becomes
                // "v" followed by REQUESTURL_IMAGE and a.mp4.
                mPictureList.add("v"+ConnectUrl.REQUESTURL_IMAGE+homeJindianGoodsDetailBean.getData().getVideo());
              }
              if(adjustList(homeJindianGoodsDetailBean.getData().getImages())){
                for (int i = 0; i < homeJindianGoodsDetailBean.getData().getImages().size(); i++) {
                  mPictureList.add("i"+ConnectUrl.REQUESTURL_IMAGE
                          + homeJindianGoodsDetailBean.getData().getImages().get(i).toString());
                }
              }
              setViewData();
              // The adapter is rebuilt only after the list is filled. The one set in onCreate was
              // built over the empty list.
              initBanner();
            } else if (jsonObject.getInt("code") == 202) {
            }
          } catch (JSONException e) {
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
  private void setViewData() {

    name.setText(homeJindianGoodsDetailBean.getData().getGoods_name());
    price.setText(homeJindianGoodsDetailBean.getData().getShop_price());
    // The market price is hidden, yet its text and strike-through are still prepared, so making it
    // visible is enough to show it.
    marketPrice.setVisibility(View.GONE);
    marketPrice.setText("市场价" + homeJindianGoodsDetailBean.getData().getMarket_price());
    // setFlags replaces all paint flags, so anti-aliasing has to be listed again next to the
    // strike-through flag.
    marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

    ImageUtils.setCircleImage(image,
            ConnectUrl.REQUESTURL_IMAGE + homeJindianGoodsDetailBean.getData()
            .getShop_info()
            .getImage());
    setWebview(homeJindianGoodsDetailBean.getData().getGoods_content());
  }

  @Override
  public void onItemClick(int position) {
  }

  /**
   * One handler serves all four clickable views and picks the action by view id.
   */
  @OnClick({R.id.text_buy, R.id.iv_good_detai_back, R.id.image_phone, R.id.ll_good_detail_collect})
  public void onViewClicked(View view) {

    switch (view.getId()) {
      case R.id.text_buy:
        Bundle bundle = new Bundle();
        // The order screen receives the whole detail bean plus promType. If the detail request has
        // not succeeded yet, the bean is still null.
        bundle.putSerializable("HomeJindianGoodsDetailBean",homeJindianGoodsDetailBean);
        bundle.putString("promType",promType);
        go(SiRenguanjiaConfirmOrderActivity.class,bundle);
        break;
      case R.id.iv_good_detai_back:
        finish();
        break;
      case R.id.image_phone:
        if (homeJindianGoodsDetailBean != null) {
          showPhone(homeJindianGoodsDetailBean.getData().getShop_info().getShop_mobile());
        }
        break;
      case R.id.ll_good_detail_collect:
        if (MyApplication.getUser_2() != null && MyApplication.getUser_2()
                                                              .getUserid() != null) {
          // The flag and the icon change before the request is sent. httpCollect(false) then posts
          // the new state and does not redraw from the response.
          isCollect = !isCollect;
          changeCollectView();
          httpCollect(false);
        } else {
          // Without a logged-in user, the prompt from initDialog is shown, and its confirm button
          // opens LoginActivity.
          mDialog.show();
        }
        break;
    }
  }

  private MyDialog myDialog;

  /**
   * Builds a new dialog on every call, showing the number with cancel and call buttons.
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
    // ACTION_DIAL only opens the dialer with the number filled in. The user still places the call,
    // so no call permission is used.
    Intent intent = new Intent(Intent.ACTION_DIAL);
    Uri data = Uri.parse("tel:" + phoneNum);
    intent.setData(data);
    startActivity(intent);
  }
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
  }

  /**
   * refreshView chooses between two modes. In query mode (true) no boolean is sent and the button
   * is redrawn from the reply. In update mode (false) the current isCollect is sent as "t" or "f",
   * and the button, already redrawn by the click, is left alone.
   */
  private void httpCollect(final boolean refreshView) {
    Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_COLLECT, RequestMethod.POST);
    request.add("goodsid", goodsId);
    request.add("goodstype", "goods");
    request.add("userid", MyApplication.getUser_2()
                                       .getUserid());
    if (!refreshView) {
      request.add("boolean", isCollect ? "t" : "f");
    }
    Log.d("收藏", request.getParamKeyValues().values().toString());

    // The request code HTTP_REQUEST_COLLECT is what onSucceed checks to tell this reply apart from
    // the detail request's code 1.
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
            // Codes map to state as follows. "206" sets collected unless code1 is "208", and "207"
            // sets not collected unless code1 is "200". For example, code 207 with code1 200 gives
            // true. Any other code leaves isCollect unchanged.
            if (jsonObject.getString("code")
                          .equals("206")) {
              isCollect = true;
              // If code1 is missing, getString throws, the catch skips the redraw, and isCollect
              // keeps the value just set above.
              if (jsonObject.getString("code1")
                            .equals("208")) {
                isCollect = false;
              }
            } else if (jsonObject.getString("code")
                                 .equals("207")) {
              isCollect = false;
              if (jsonObject.getString("code1")
                            .equals("200")) {
                isCollect = true;
              }
            }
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
   * Only redraws the icon and label from isCollect and sends nothing.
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

  private static final int HTTP_REQUEST_COLLECT = 3;
  private static final int REQUEST_WHAT_DETILES = 4;
  private static final int HTTP_REQUEST_APP = 5;
  private String promType;


  private void setWebview(String html){
    WebSettings settings = tvContent.getSettings();
    // 设置支持JavaScript执行
    settings.setJavaScriptEnabled(true);
    settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
    settings.setBuiltInZoomControls(true);
    settings.setSupportZoom(true);
    tvContent.setVerticalScrollBarEnabled(false);
    // The HTML is loaded with a null base URL, so the description's links and images must be
    // absolute to load.
    tvContent.setWebViewClient(new MyWebViewClient(tvContent));
    tvContent.loadDataWithBaseURL(null,html,"text/html","UTF-8",null);
  }

  private Dialog mOkDialog;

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
    // Stops any video the pager adapter is playing, so it does not keep playing while the screen
    // is hidden.
    bannerVideoPagerAdapter.stopVideo();
  }

  @Override
  protected void onDestroy() {
    // Both calls come before super.onDestroy, so pending requests are cancelled and the queue is
    // stopped before the activity is torn down.
    mRequestQueue.cancelAll();
    mRequestQueue.stop();
    super.onDestroy();
  }
}
