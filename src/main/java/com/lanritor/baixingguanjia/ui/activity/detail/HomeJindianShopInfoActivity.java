/*
 * Shows a shop's detail page: a banner of video and images, the shop name, address, avatar and
 * HTML description, plus actions for calling, opening a map and opening the shop's services.
 * onCreate binds views, sends one POST through a NoHttp queue carrying goodsid and promType, and
 * shows an empty banner. The success callback fills getInfo, author_mobile and mPictureList, then
 * setViewData writes the views and initBanner rebuilds the pager. Handlers that read getInfo do
 * nothing until that response arrives; onPause and onDestroy release the banner video and the
 * queue.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.GetInfo;
import com.lanritor.baixingguanjia.ui.activity.BaiduLocationDetatilActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.IndividualServiceActivity;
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

/**
 * 功能:金典商家详情
 */
public class HomeJindianShopInfoActivity extends BaseActivity {

    @Bind(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Banner entries, each a media URL tagged with a leading "v" for video or "i" for image,
     * appended by the success callback and handed to the adapter in initBanner.
     */
    private List<String> mPictureList;
    private BannerVideoPagerAdapter bannerVideoPagerAdapter;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.tv_shop_name)
    TextView tvShopName;
    @Bind(R.id.ll_shop)
    RelativeLayout llShop;
    @Bind(R.id.shop_mobile)
    ImageView shopMobile;
    @Bind(R.id.shop_address)
    TextView shopAddress;
    @Bind(R.id.image_xiangqingxinxi)
    ImageView imageXiangqingxinxi;
    @Bind(R.id.tv_content)
    WebView tvContent;
    @Bind(R.id.iv_good_detai_back)
    ImageView ivGoodDetaiBack;
    @Bind(R.id.ll_xiangxidizhi)
    LinearLayout llXiangxidizhi;
    @Bind(R.id.tv_go_shop_info)
    TextView tvGoShopInfo;
    @Bind(R.id.ll_dianhuaandxiangxi)
    RelativeLayout llDianhuaandxiangxi;
    private String promType;
    private String goodsid;
    /**
     * Stays null until a "200" response is parsed, which is why the click handlers check it.
     */
    private GetInfo getInfo;
    private MyDialog myDialog;
    private String author_mobile;
    /**
     * Created in httpGetList and cancelled and stopped in onDestroy.
     */
    private RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jindian_shop_info);
        ButterKnife.bind(this);
        // The request is asynchronous, so the banner built next starts empty and is rebuilt by the
        // success callback.
        httpGetList();
        initBanner();
        // The literal comes first so a null promType matches neither branch; any value other than
        // 22 or 24 leaves the container as the layout declares it.
        if ("22".equals(promType)) {
            llDianhuaandxiangxi.setVisibility(View.VISIBLE);
        } else if ("24".equals(promType)) {
            llDianhuaandxiangxi.setVisibility(View.GONE);
        }
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A null bundle leaves promType and goodsid null.
        if (bundle != null) {
            promType = bundle.getString("promType");
            goodsid = bundle.getString("goodsid");
        }
    }

    private void initBanner() {
        // When adjustList does not accept the current list, a new empty list takes its place, so
        // the adapter gets a list and the callback has one to append to.
        if (!adjustList(mPictureList)) {
            mPictureList = new ArrayList<>();
        }
        // A new adapter is made on each call, so the second call after the response replaces the
        // empty pager contents.
        bannerVideoPagerAdapter = new BannerVideoPagerAdapter(this);
        bannerVideoPagerAdapter.setList(mPictureList);
        viewPager.setAdapter(bannerVideoPagerAdapter);
    }

    private void httpGetList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id", goodsid);
        request.add("prom_type", promType);
        mQueue = NoHttp.newRequestQueue();
        // The what value 1 is the tag onSucceed checks before reading the body; onStart and
        // onFinish bracket the request with the loading indicator.
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }


            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Only a code of "200" is handled; 202 and any other code leave the page
                        // unchanged, and a body with no code key lands in the catch.
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("返回数据", "商品列表onSucceed: " + response.get().toString());
                            Gson gson = new Gson();
                            getInfo = gson.fromJson(response.get().toString(), GetInfo.class);
                            author_mobile = getInfo.getData().getShop_info().getShop_mobile();
                            // An empty video string adds nothing; otherwise the video comes first,
                            // so a video value of a.mp4 becomes "v", then the image base URL, then
                            // a.mp4.
                            if (!"".equals(getInfo.getData().getBrandplan().getVideo())) {
                                mPictureList.add("v" + ConnectUrl.REQUESTURL_IMAGE + getInfo.getData().getBrandplan().getVideo());
                            }
                            // Each image follows with an "i" tag, so one video and two images give
                            // three entries in that order.
                            if (adjustList(getInfo.getData().getBrandplan().getEnter_images())) {
                                for (int m = 0; m < getInfo.getData().getBrandplan().getEnter_images().size(); m++) {
                                    mPictureList.add("i" + ConnectUrl.REQUESTURL_IMAGE + getInfo.getData().getBrandplan().getEnter_images().get(m).toString());
                                }
                            }
                            setViewData();
                            initBanner();
                        } else if (jsonObject.getInt("code") == 202) {

                        }
                    } catch (JSONException e) {
                        showToast(R.string.server_fail);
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

    /**
     * Reads everything from getInfo, so it runs only after a successful parse; the avatar URL is
     * the image base URL plus the shop's image path.
     */
    private void setViewData() {
        tvShopName.setText(getInfo.getData().getShop_info().getShop_name());
        shopAddress.setText(getInfo.getData().getShop_info().getShop_address());
        ImageUtils.setCircleImage(image,ConnectUrl.REQUESTURL_IMAGE+getInfo.getData().getShop_info().getImage());
        setWebview(getInfo.getData().getGoods_content());
    }

    /**
     * Both cases that read getInfo return early while it is null; the back arrow and the phone
     * button do not need it.
     */
    @OnClick({R.id.iv_good_detai_back, R.id.tv_go_shop_info, R.id.ll_xiangxidizhi, R.id.shop_mobile, R.id.ll_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_good_detai_back:
                finish();
                break;
            case R.id.tv_go_shop_info:
                if (getInfo == null) {
                    break;
                }
                Intent intent = new Intent(HomeJindianShopInfoActivity.this, IndividualServiceActivity.class);
                intent.putExtra("steward_id", getInfo.getData().getShop_info().getShop_user_id() + "");
                intent.putExtra("promType", promType);
                intent.putExtra("title", getInfo.getData().getShop_info().getShop_name());
                startActivity(intent);
                break;
            case R.id.shop_mobile:
                showPhone();
                break;
            case R.id.ll_xiangxidizhi:
                if (getInfo == null) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putString("address_location_lon", getInfo.getData().getShop_info().getAddress_location_lon());
                bundle.putString("address_location_lat", getInfo.getData().getShop_info().getAddress_location_lat());
                go(BaiduLocationDetatilActivity.class, bundle);
                break;
        }
    }

    /**
     * Builds a fresh dialog on each tap showing author_mobile; cancel closes it and call hands the
     * number to callPhone.
     */
    private void showPhone() {
        myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setMessage(author_mobile);
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
            @SuppressLint("MissingPermission")
            @Override
            public void onYesOnclick() {
                callPhone(author_mobile);
            }
        });
        myDialog.show();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to the
     * user; 12345 becomes the URI tel:12345.
     */
    public void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * Enables JavaScript, forces a single-column layout and turns off zoom and the vertical
     * scrollbar before loading. The HTML comes from the string with no base URL, so relative links
     * in it have no host to resolve against.
     */
    private void setWebview(String str) {
        WebSettings webSettings = tvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);   // 设置支持javascript
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        tvContent.setVerticalScrollBarEnabled(false);
        tvContent.setWebViewClient(new MyWebViewClient(tvContent));
        tvContent.loadDataWithBaseURL(null,str,"text/html", "UTF-8",null);
    }


    @Override
    public void onPause() {
        super.onPause();
        bannerVideoPagerAdapter.stopVideo();
    }

    @Override
    public void onDestroy() {
        // Pending requests are cancelled and the queue stopped before the activity is torn down,
        // so the queue does not keep running past it.
        mQueue.cancelAll();
        mQueue.stop();
        super.onDestroy();
    }
}
