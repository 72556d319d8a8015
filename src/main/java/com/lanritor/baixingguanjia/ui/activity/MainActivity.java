package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.User;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ChoujiangActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ZhangHuMingXiActivity;
import com.lanritor.baixingguanjia.ui.activity.order.JindianOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.MyHouseKepperActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.EducationActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.IdleGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.PublicWelfareActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeShequActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.CommonListActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousePropertyActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousekeepingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.RecruitActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SecondhandCarActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.JindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SuperMarketActivity;
import com.lanritor.baixingguanjia.ui.activity.order.AdvertisingOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.order.ArticleOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.release.AdvertisementActivity;
import com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement.PublishAdvertisementActivity;

/**
 * The launcher: the app's home, with an entry for each screen that nothing else in the app
 * starts. Entries whose screens read the signed-in user send a guest to LoginActivity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView userText;
    private final MerchantEntries merchants = new MerchantEntries(this);
    private final MessageEntry messages = new MessageEntry(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userText = (TextView) findViewById(R.id.main_user);
        int[] entries = {R.id.entry_login, R.id.entry_follow, R.id.entry_wallet, R.id.entry_choujiang,
                R.id.entry_supermarket, R.id.entry_supermarket_stub,
                R.id.entry_jindian, R.id.entry_jindian_goods, R.id.entry_shequ, R.id.entry_housekeeper,
                R.id.entry_hot_goods, R.id.entry_orders_jindian, R.id.entry_orders_guanjia, R.id.entry_orders_shequ,
                R.id.entry_orders_chaoshi, R.id.entry_orders_shangcheng,
                R.id.entry_article_search, R.id.entry_article_order, R.id.entry_ad_order, R.id.entry_publish_ad, R.id.entry_my_ads, R.id.entry_upload_article,
                R.id.entry_register_service, R.id.entry_service_management,
                R.id.entry_merchant_21, R.id.entry_merchant_22, R.id.entry_merchant_24, R.id.entry_merchant_25,
                R.id.entry_shequ_management, R.id.entry_update_goods, R.id.entry_education, R.id.entry_idle_goods, R.id.entry_public_welfare,
                R.id.entry_housekeeping, R.id.entry_recruit, R.id.entry_house, R.id.entry_car, R.id.entry_common,
                R.id.entry_messages};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        User user = MyApplication.getUser_2();
        userText.setText(user == null ? getString(R.string.main_guest)
                : getString(R.string.main_user, user.getNickname(), user.getPhone()));
        merchants.resumed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.entry_login) {
            go(LoginActivity.class);
            return;
        }
        if (v.getId() == R.id.entry_supermarket_stub) {
            go(SuperMarketActivity.class);
            return;
        }
        if (v.getId() == R.id.entry_update_goods) {
            go(UpdateGoodsActivity.class);
            return;
        }
        if (v.getId() == R.id.entry_article_search) {
            go(HomeSeachActivity.class);
            return;
        }
        if (openListing(v.getId())) {
            return;
        }
        if (MyApplication.getUser_2() == null) {
            showToast("请先登录");
            go(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.entry_education:
                go(EducationActivity.class);
                break;
            case R.id.entry_idle_goods:
                go(IdleGoodsActivity.class);
                break;
            case R.id.entry_public_welfare:
                go(PublicWelfareActivity.class);
                break;
            case R.id.entry_follow:
                go(FollowActivity.class);
                break;
            case R.id.entry_wallet:
                go(ZhangHuMingXiActivity.class);
                break;
            case R.id.entry_choujiang:
                go(ChoujiangActivity.class);
                break;
            case R.id.entry_supermarket:
                go(ShoppingActivity.class);
                break;
            case R.id.entry_jindian:
                go(HomeJindianActivity.class, extras("promType", "22"));
                break;
            case R.id.entry_jindian_goods:
                go(JindianActivity.class, extras("dianId", "2201", "promType", "22"));
                break;
            case R.id.entry_shequ:
                go(HomeShequActivity.class, extras("promType", "24"));
                break;
            case R.id.entry_housekeeper:
                go(MyHouseKepperActivity.class);
                break;
            case R.id.entry_hot_goods:
                go(HotGoodsDetailActivity.class, extras("eventId", "1", "goodsId", "11", "prom_type", "21"));
                break;
            case R.id.entry_orders_jindian:
                go(JindianOrderActivity.class, extras("category", "jindian"));
                break;
            case R.id.entry_orders_guanjia:
                go(JindianOrderActivity.class, extras("category", "sirenguanjia"));
                break;
            case R.id.entry_orders_shequ:
                go(JindianOrderActivity.class, extras("category", "shequmaoyi"));
                break;
            case R.id.entry_orders_chaoshi:
                go(JindianOrderActivity.class, extras("category", "chaoshi"));
                break;
            case R.id.entry_orders_shangcheng:
                go(JindianOrderActivity.class, extras("category", "shangcheng"));
                break;
            case R.id.entry_article_order:
                go(ArticleOrderActivity.class);
                break;
            case R.id.entry_ad_order:
                go(AdvertisingOrderActivity.class);
                break;
            case R.id.entry_publish_ad:
                go(PublishAdvertisementActivity.class);
                break;
            case R.id.entry_my_ads:
                go(AdvertisementActivity.class);
                break;
            case R.id.entry_upload_article:
                go(UploadArticleActivity.class);
                break;
            case R.id.entry_register_service:
                go(RegisterServiceActivity.class);
                break;
            case R.id.entry_service_management:
                go(ServiceManagementActivity.class);
                break;
            case R.id.entry_merchant_21:
                merchants.open(0);
                break;
            case R.id.entry_merchant_22:
                merchants.open(1);
                break;
            case R.id.entry_merchant_24:
                merchants.open(2);
                break;
            case R.id.entry_merchant_25:
                merchants.open(3);
                break;
            case R.id.entry_messages:
                messages.open();
                break;
            case R.id.entry_shequ_management:
                Bundle bundle = new Bundle();
                bundle.putString("prom_type", "25");
                go(ShequManagementActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (!messages.close()) {
            super.onBackPressed();
        }
    }

    /** Extras from key, value pairs. */
    private static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }

    /** The home grid's listing modules (cells "2", "5", "1", "7" and another one), open to guests. */
    private boolean openListing(int id) {
        if (id == R.id.entry_housekeeping) {
            go(HousekeepingActivity.class);
        } else if (id == R.id.entry_recruit) {
            go(RecruitActivity.class);
        } else if (id == R.id.entry_house) {
            go(HousePropertyActivity.class);
        } else if (id == R.id.entry_car) {
            go(SecondhandCarActivity.class);
        } else if (id == R.id.entry_common) {
            go(CommonListActivity.class, extras("id", "16", "iconnane", getString(R.string.entry_common_name)));
        } else {
            return false;
        }
        return true;
    }
}
