/*
 * Loads one promoted goods item from the server, fills the banner, prices, sales line and HTML
 * description, and lets the user choose a quantity and buy it. httpDetail runs from onCreate, and
 * until its reply sets detail, every button but back is ignored. Buying needs a logged-in user:
 * httpOrder asks the server for an order number, and pay hands that number, the item, the quantity
 * and the prices to OrderPayActivity. The static instence points at this screen from onCreate
 * until its own onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.Goods;
import com.lanritor.baixingguanjia.entity.GoodsTag;
import com.lanritor.baixingguanjia.entity.HomeJindianGoodsDetailBean;
import com.lanritor.baixingguanjia.entity.SerializableMap;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderPayActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerVideoPagerAdapter;
import com.lanritor.bxgj.lib.utils.DecimalUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * A hot goods item (`eventId`, `goodsId`, `prom_type`): its pictures, price, sales, stock and
 * description (GETGOODS). Buying pre-creates the order (PRECREATE) and pays it on
 * OrderPayActivity, which closes this screen through instence once Alipay has paid.
 */
public class HotGoodsDetailActivity extends BaseActivity implements View.OnClickListener {

    public static Activity instence;

    private final RequestQueue mQueue = NoHttp.newRequestQueue();
    private String eventId;
    private String goodsId;
    private String promType;
    private HomeJindianGoodsDetailBean.DataBean detail;
    private Goods goods;
    /**
     * Chosen quantity, kept between 1 and stock by the minus and plus buttons; stock is read from
     * the detail reply's store count in show.
     */
    private int num = 1;
    private int stock;
    private TextView numText;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            eventId = extras.getString("eventId");
            goodsId = extras.getString("goodsId");
            promType = extras.getString("prom_type");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instence = this;
        setContentView(R.layout.activity_hot_goods_detail);
        ((TextView) findViewById(R.id.title)).setText(R.string.hot_goods_title);
        numText = (TextView) findViewById(R.id.rv_num);
        numText.setText(String.valueOf(num));
        // One listener serves back, minus, plus and buy; onClick tells them apart by view id.
        for (int id : new int[]{R.id.back, R.id.rv_jian, R.id.rv_jia, R.id.hot_buy}) {
            findViewById(id).setOnClickListener(this);
        }
        httpDetail();
    }

    private void httpDetail() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETGOODS, RequestMethod.POST);
        request.add("prom_type", promType);
        request.add("goods_id", goodsId);
        request.add("event_id", eventId);
        // What 0 marks the detail request on this screen's queue; the order request uses 1.
        mQueue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                if (reply.getString("code").equals("200")) {
                    Gson gson = new Gson();
                    // The reply is parsed twice: the whole body into the detail bean used for
                    // display, and its data object into Goods, which pay passes on to
                    // OrderPayActivity.
                    detail = gson.fromJson(reply.toString(), HomeJindianGoodsDetailBean.class).getData();
                    goods = gson.fromJson(reply.getJSONObject("data").toString(), Goods.class);
                    show();
                } else {
                    showToast(reply.getString("info"));
                }
            }
        });
    }

    private void show() {
        stock = Integer.parseInt(detail.getStore_count());
        List<String> pictures = new ArrayList<>();
        if (detail.getImages() != null) {
            for (String image : detail.getImages()) {
                // Each image path is joined to the image base URL and prefixed with "i" before it
                // goes to the banner adapter; a reply without images gives an empty banner list.
                pictures.add("i" + ConnectUrl.REQUESTURL_IMAGE + image);
            }
        }
        BannerVideoPagerAdapter banner = new BannerVideoPagerAdapter(this);
        banner.setList(pictures);
        ((ViewPager) findViewById(R.id.viewpager)).setAdapter(banner);
        ((TextView) findViewById(R.id.hot_name)).setText(detail.getGoods_name());
        ((TextView) findViewById(R.id.hot_price)).setText("¥" + detail.getShop_price());
        TextView market = (TextView) findViewById(R.id.hot_market_price);
        market.setText("¥" + detail.getMarket_price());
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again beside the
        // strike-through on the market price.
        market.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ((TextView) findViewById(R.id.hot_sales)).setText(getString(R.string.hot_sales, detail.getSales_sum(), detail.getStore_count()));
        ((WebView) findViewById(R.id.hot_content)).loadDataWithBaseURL(null, detail.getGoods_content(), "text/html", "UTF-8", null);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (detail == null) {
            return;
        } else if (id == R.id.rv_jian) {
            if (num > 1) {
                num--;
            }
            numText.setText(String.valueOf(num));
        } else if (id == R.id.rv_jia) {
            // The plus button stops at stock: with stock 3 and num 3 the count stays 3 and the
            // stock toast shows; with stock 0 the count stays at 1 and the toast shows.
            if (num < stock) {
                num++;
            } else {
                showToast(getString(R.string.hot_stock, stock));
            }
            numText.setText(String.valueOf(num));
        } else if (MyApplication.getUser_2() == null) {
            showToast("请先登录");
            go(LoginActivity.class);
        } else {
            httpOrder();
        }
    }

    private void httpOrder() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PRECREATE, RequestMethod.POST);
        request.add("goods_id", detail.getGoods_id());
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("prom_type", promType);
        request.add("goods_num", num);
        mQueue.add(1, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                if (reply.getString("code").equals("200")) {
                    pay(reply.getJSONObject("data").getString("order_sn"));
                } else {
                    showToast(reply.getString("info"));
                }
            }
        });
    }

    /** OrderPayActivity's default flag: the item, its count, prices and the order made for it. */
    private void pay(String orderSn) {
        float price = Float.parseFloat(detail.getShop_price());
        SerializableMap specs = new SerializableMap();
        // The item is bought with no specs, so OrderPayActivity gets an empty spec map.
        specs.setGuigeMap(new HashMap<Integer, GoodsTag.Guige>());
        Bundle bundle = new Bundle();
        bundle.putInt("goodnum", num);
        bundle.putString("good_name", detail.getGoods_name());
        bundle.putSerializable("goods", goods);
        bundle.putSerializable("guigemap", specs);
        bundle.putInt("kuncun", stock);
        bundle.putFloat("price", price);
        // The total is price times quantity, passed through DecimalUtils.decimalFormat and parsed
        // back to a float; for example price 12.5 and num 2 give 25.0 before formatting.
        bundle.putFloat("totalPrcie", Float.parseFloat(DecimalUtils.decimalFormat(price * num)));
        bundle.putString("eventId", eventId);
        bundle.putString("orderSnStr", orderSn);
        bundle.putString("fenlei", "");
        bundle.putString("prom_type", promType);
        go(OrderPayActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        mQueue.stop();
        // The static reference is cleared only if it still points here, so destroying an older
        // screen does not drop a newer one.
        if (instence == this) {
            instence = null;
        }
        super.onDestroy();
    }
}
