/*
 * Shows one shop item: it POSTs goodsid and promType to the goods endpoint, then fills in the
 * name, prices, shop info, an HTML description and a swipeable list of video and image URLs.
 * onCreate calls httpGetList and then initBanner. The response arrives later through the queue
 * callbacks, so the first initBanner call creates an empty list and adapter. onSucceed appends to
 * that same list and calls initBanner again, which builds a new adapter over the filled list. The
 * parsed bean is kept for the buy, address and shop taps.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.annotation.SuppressLint;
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
import com.lanritor.baixingguanjia.entity.HomeJindianGoodsDetailBean;
import com.lanritor.baixingguanjia.ui.activity.BaiduLocationDetatilActivity;
import com.lanritor.baixingguanjia.ui.activity.order.SiRenguanjiaConfirmOrderActivity;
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
 * 商品详情
 */

public class HomeJindianGoodsDetailActivity extends BaseActivity implements OnItemClickListener {



    @Bind(R.id.viewpager)
    ViewPager viewPager;
    @Bind(R.id.rmb)
    TextView rmb;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.market_price)
    TextView marketPrice;
    @Bind(R.id.name)
    TextView name;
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
    @Bind(R.id.text_buy)
    TextView textBuy;
    @Bind(R.id.iv_good_detai_back)
    ImageView ivGoodDetaiBack;
    @Bind(R.id.iv_detai_img)
    ConvenientBanner ivDetaiImg;
    @Bind(R.id.ll_xiangxidizhi)
    LinearLayout llXiangxidizhi;
    /**
     * Entries are full URLs, each with a one-letter prefix: v for the video and i for an image.
     */
    private List<String> mPictureList;
    private String goodsid;
    private String promType;
    private HomeJindianGoodsDetailBean homeJindianGoodsDetailBean;
    private String author_mobile;
    private MyDialog myDialog;
    private BannerVideoPagerAdapter bannerVideoPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jindian_goods_detail);
        ButterKnife.bind(this);
        httpGetList();
        initBanner();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            goodsid = extras.getString("goodsid");
            promType = extras.getString("promType");
        }
    }
    /*
  初始化viewpagerBanner
   */
    private void initBanner() {
        // The ConvenientBanner is always hidden; the pictures and the video are shown in viewPager
        // instead.
        ivDetaiImg.setVisibility(View.GONE);
        // When adjustList rejects the current list, it is replaced by a new empty one. This also
        // means onSucceed can add to the list without a null check.
        if (!adjustList(mPictureList)) {
            mPictureList = new ArrayList<>();
        }

        bannerVideoPagerAdapter = new BannerVideoPagerAdapter(this);
        bannerVideoPagerAdapter.setList(mPictureList);
        viewPager.setAdapter(bannerVideoPagerAdapter);

    }

    private void httpGetList() {

        // goodsid and promType must already be set by getBundleExtras. If the extras lacked them,
        // null values are added to the request.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETGOODS, RequestMethod.POST);
        request.add("prom_type", promType);
        request.add("goods_id", goodsid);
        // Each call gets its own queue, which onFinish stops once this single request ends.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // The id 1 is the one passed to mQueue.add above.
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Only code "200" fills the screen. Other codes, or a JSONException, leave
                        // every view unset and the bean null.
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("返回数据", "商品列表onSucceed: " + response.get().toString());
                            homeJindianGoodsDetailBean = new Gson().fromJson(response.get().toString(), HomeJindianGoodsDetailBean.class);
                            author_mobile = homeJindianGoodsDetailBean.getData().getShop_info().getShop_mobile();
//                      viewpager数据

                             if (!"".equals(homeJindianGoodsDetailBean.getData().getVideo())) {
                                // The video is added before the images, so it becomes the first
                                // page. For example, a video path p gives "v" + REQUESTURL_IMAGE +
                                // p.
                                mPictureList.add("v" + ConnectUrl.REQUESTURL_IMAGE + homeJindianGoodsDetailBean.getData().getVideo());
                            }



                            // Each image path q is added as "i" + REQUESTURL_IMAGE + q, keeping
                            // the server's order.
                            if (adjustList(homeJindianGoodsDetailBean.getData().getImages())) {
                              for (int i = 0; i < homeJindianGoodsDetailBean.getData().getImages().size(); i++) {
                                    mPictureList.add("i" + ConnectUrl.REQUESTURL_IMAGE + homeJindianGoodsDetailBean.getData().getImages().get(i).toString());

                                }
                            }

                            // The views are filled first, and then the pager is rebuilt over the
                            // list that now holds the media.
                            setViewData();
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
                // onFinish runs after both success and failure, so the loading indicator is always
                // dismissed.
                hideLoading();
                mQueue.stop();
            }
        });
    }

    private void setViewData() {
        name.setText(homeJindianGoodsDetailBean.getData().getGoods_name());
        price.setText(homeJindianGoodsDetailBean.getData().getShop_price());
        marketPrice.setText("市场价" + homeJindianGoodsDetailBean.getData().getMarket_price());
        // setFlags replaces all existing paint flags, so anti-aliasing is set again together with
        // the strike-through.
        marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);  // 中划线
        tvShopName.setText(homeJindianGoodsDetailBean.getData().getShop_info().getShop_name());
        shopAddress.setText(homeJindianGoodsDetailBean.getData().getShop_info().getShop_address());
        ImageUtils.setCircleImage(image, ConnectUrl.REQUESTURL_IMAGE+homeJindianGoodsDetailBean.getData().getShop_info().getImage());
        setWebview(homeJindianGoodsDetailBean.getData().getGoods_content2());

    }

    /**
     * These five ids are the ones that get listeners, and the switch below handles each of them.
     */
    @OnClick({R.id.shop_mobile, R.id.text_buy, R.id.iv_good_detai_back, R.id.ll_xiangxidizhi, R.id.ll_shop})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.shop_mobile:
                showPhone();
                break;
            case R.id.text_buy:
                // The whole parsed bean is passed as a Serializable, along with promType, to the
                // order confirmation screen.
                bundle = new Bundle();
                bundle.putSerializable("HomeJindianGoodsDetailBean",homeJindianGoodsDetailBean);
                bundle.putString("promType",promType);
                go(SiRenguanjiaConfirmOrderActivity.class, bundle);
                break;
            case R.id.iv_good_detai_back:
                finish();
                break;
            case R.id.ll_xiangxidizhi:
                // Before a successful load the bean is null, so tapping the address row does
                // nothing.
                if (homeJindianGoodsDetailBean == null) break;
                bundle = new Bundle();
                // Longitude and latitude are passed to the map screen as the strings the server
                // returned.
                bundle.putString("address_location_lon",homeJindianGoodsDetailBean.getData().getShop_info().getAddress_location_lon());
                bundle.putString("address_location_lat",homeJindianGoodsDetailBean.getData().getShop_info().getAddress_location_lat());
                go(BaiduLocationDetatilActivity.class, bundle);
                break;
            case R.id.ll_shop:
                if (homeJindianGoodsDetailBean == null) break;
                Intent intent = new Intent(this, IndividualServiceActivity.class);
                // The shop's user id travels as steward_id, with promType and the shop name as the
                // title.
                intent.putExtra("steward_id", homeJindianGoodsDetailBean.getData().getShop_info().getShop_user_id());  // 商家id
                intent.putExtra("promType", promType);   // 类型
                intent.putExtra("title", homeJindianGoodsDetailBean.getData().getShop_info().getShop_name()); //店铺名称
                startActivity(intent);
                break;
                    }
    }

    @Override
    public void onItemClick(int position) {

    }

    /*
    弹出电话弹框
     */
    private void showPhone() {


        // A new dialog is built on every tap. Before the data loads, author_mobile is still null.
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

    public void callPhone(String phoneNum) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 初始化webview
     */
    private void setWebview(String html) {
        WebSettings settings = tvContent.getSettings();
        // JavaScript is turned on for the description HTML. Single-column layout fits it to the
        // screen width, and zoom is disabled.
        settings.setJavaScriptEnabled(true);
        //自适应
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setBuiltInZoomControls(false);// 不显示放大缩小控件
        // 不支持缩放
        settings.setSupportZoom(false);
        tvContent.setVerticalScrollBarEnabled(false);
        tvContent.setWebViewClient(new MyWebViewClient(tvContent));
        // With a null base URL, relative links or image paths inside the HTML have no host to
        // resolve against.
        tvContent.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any video playback when the screen leaves the foreground. The adapter exists from
        // onCreate's initBanner call onward.
        bannerVideoPagerAdapter.stopVideo();
    }
}
