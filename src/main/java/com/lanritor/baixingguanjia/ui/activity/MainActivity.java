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
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SuperMarketActivity;
import com.lanritor.baixingguanjia.ui.activity.order.ArticleOrderActivity;

/**
 * The launcher: the app's home, with an entry for each screen that nothing else in the app
 * starts. Entries whose screens read the signed-in user send a guest to LoginActivity.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private TextView userText;
    private final MerchantEntries merchants = new MerchantEntries(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        userText = (TextView) findViewById(R.id.main_user);
        int[] entries = {R.id.entry_login, R.id.entry_follow, R.id.entry_wallet, R.id.entry_choujiang,
                R.id.entry_supermarket, R.id.entry_supermarket_stub,
                R.id.entry_article_search, R.id.entry_article_order, R.id.entry_upload_article,
                R.id.entry_register_service, R.id.entry_service_management,
                R.id.entry_merchant_21, R.id.entry_merchant_22, R.id.entry_merchant_24, R.id.entry_merchant_25,
                R.id.entry_shequ_management, R.id.entry_update_goods};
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
            case R.id.entry_supermarket:
                go(ShoppingActivity.class);
                break;
            case R.id.entry_article_order:
                go(ArticleOrderActivity.class);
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
            case R.id.entry_shequ_management:
                Bundle bundle = new Bundle();
                bundle.putString("prom_type", "25");
                go(ShequManagementActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
