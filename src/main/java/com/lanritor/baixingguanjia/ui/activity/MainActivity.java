/*
 * Shows the home page and a grid of entry buttons, with this activity as the click listener of
 * every entry id. onClick opens three entries (login, supermarket, update goods) for anyone. Every
 * other entry first needs MyApplication.getUser_2() to be non-null; otherwise it toasts and opens
 * LoginActivity. Lifecycle steps are passed on: HomePage gets created, resumed, paused and
 * destroyed. MerchantEntries checks on each resume for a plan made on a sign-up form. The back key
 * first hides the MessageEntry overlay.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.User;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ChoujiangActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ZhangHuMingXiActivity;
import com.lanritor.baixingguanjia.ui.activity.order.JindianOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.JindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SuperMarketActivity;
import com.lanritor.baixingguanjia.ui.activity.order.AdvertisingOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.order.ArticleOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.release.AdvertisementActivity;
import com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement.PublishAdvertisementActivity;

/**
 * The launcher: the app's home (HomePage) and, below it, an entry for each screen that nothing
 * else in the app starts. Entries whose screens read the signed-in user send a guest to
 * LoginActivity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the guest text or the user's nickname and phone, refreshed on every onResume.
     */
    private TextView userText;
    /**
     * Built with this activity as their home before onCreate runs; they only keep the reference
     * until used.
     */
    private final MerchantEntries merchants = new MerchantEntries(this);
    private final MessageEntry messages = new MessageEntry(this);
    private final HomePage home = new HomePage(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userText = (TextView) findViewById(R.id.main_user);
        // HomePage's first lifecycle step, taken once the layout is set; resumed, paused and
        // destroyed follow below.
        home.created();
        // Every id here must exist in activity_main, or findViewById returns null and
        // setOnClickListener throws.
        int[] entries = {R.id.entry_login, R.id.entry_follow, R.id.entry_wallet, R.id.entry_choujiang,
                R.id.entry_supermarket_stub, R.id.entry_jindian_goods,
                R.id.entry_orders_jindian, R.id.entry_orders_guanjia, R.id.entry_orders_shequ,
                R.id.entry_orders_chaoshi, R.id.entry_orders_shangcheng,
                R.id.entry_article_order, R.id.entry_ad_order, R.id.entry_publish_ad, R.id.entry_my_ads, R.id.entry_upload_article,
                R.id.entry_register_service, R.id.entry_service_management,
                R.id.entry_merchant_21, R.id.entry_merchant_22, R.id.entry_merchant_24, R.id.entry_merchant_25,
                R.id.entry_shequ_management, R.id.entry_update_goods, R.id.entry_messages};
        for (int id : entries) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each resume, so a sign-in finished in LoginActivity shows as soon as the
        // user comes back.
        User user = MyApplication.getUser_2();
        userText.setText(user == null ? getString(R.string.main_guest)
                : getString(R.string.main_user, user.getNickname(), user.getPhone()));
        // After a sign-up form opened by MerchantEntries, this asks GET_INFO again and welcomes a
        // plan that now exists.
        merchants.resumed();
        home.resumed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        home.paused();
    }

    @Override
    protected void onDestroy() {
        home.destroyed();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // These three are checked before the sign-in test, so a guest reaches them.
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
        // Entries past this point reach code that reads getUser_2().getUserid(), e.g.
        // MerchantEntries.ask, which would throw for a guest.
        if (MyApplication.getUser_2() == null) {
            showToast("请先登录");
            go(LoginActivity.class);
            return;
        }
        switch (v.getId()) {
            case R.id.entry_follow:
                go(FollowActivity.class);
                break;
            case R.id.entry_wallet:
                go(ZhangHuMingXiActivity.class);
                break;
            case R.id.entry_choujiang:
                go(ChoujiangActivity.class);
                break;
            case R.id.entry_jindian_goods:
                // Gives the bundle {dianId: "2201", promType: "22"}.
                go(JindianActivity.class, extras("dianId", "2201", "promType", "22"));
                break;
            case R.id.entry_orders_jindian:
                // All five order entries open the same screen; only the "category" extra differs.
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
                // These indexes point into MerchantEntries.PROM_TYPES: 0 → "21", 1 → "22", 2 →
                // "24", 3 → "25", matching the entry ids.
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
                // Shows the notifications overlay over this home, with a fresh fragment each time.
                messages.open();
                break;
            case R.id.entry_shequ_management:
                // Uses the key "prom_type", unlike the "promType" key sent to JindianActivity
                // above.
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
        // close() returns true only when the overlay was visible and is now hidden; that back
        // press is used up and the activity stays.
        if (!messages.close()) {
            super.onBackPressed();
        }
    }

    /** Extras from key, value pairs. */
    private static Bundle extras(String... keysAndValues) {
        Bundle bundle = new Bundle();
        // Steps two at a time, and i + 1 < length drops an unpaired last key: extras("a", "1",
        // "b") gives only a → "1".
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        return bundle;
    }
}
