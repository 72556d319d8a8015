/*
 * Shows a goods management screen: a header with an upload action on the right, above two tabbed
 * pages of all goods and goods awaiting review, with ViewPager scrolling turned off through
 * setScrollable(false). The prom_type read from the launching bundle is given to both fragments
 * when they are built. It is also forwarded to UploadGoodsActivity when the upload text is tapped.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.baixingguanjia.ui.fragment.AllGoodsFragment;
import com.lanritor.baixingguanjia.ui.fragment.AuditGoodsFragment;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class GoodsManagementActivity extends BaseActivity {
    /**
     * Tab labels in page order: index 0 labels the all-goods fragment and index 1 the review
     * fragment, so this array and fragmentList must keep the same length and order.
     */
    private String[] titles = {"全部商品", "待审核"};
    private MyFragmentPagerAdapter adapter;
    private List<Fragment> fragmentList;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.header_layout)
    RelativeLayout headerLayout;
    @Bind(R.id.viewpager)
    CustomScrollViewPager viewpager;
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    //标题
    private String texttitle;
    private String prom_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_management);
        // Must follow setContentView so the views exist; every use of the bound fields below
        // depends on this call.
        ButterKnife.bind(this);
        title.setText("商品管理");
        rightText.setText("上传商品");
        rightText.setVisibility(View.VISIBLE);
        viewpager.setScrollable(false);
        fragmentList = new ArrayList<>();
        // Each fragment receives whatever prom_type holds at this moment; later changes to the
        // field do not reach it.
        fragmentList.add(new AllGoodsFragment(prom_type));//全部商品
        fragmentList.add(new AuditGoodsFragment(prom_type));
        adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList,
                titles);

        viewpager.setAdapter(adapter);
        // The tabs are built from the adapter's pages and titles, so the adapter is set on the
        // pager first.
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(XTabLayout.MODE_FIXED);
    }


    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A null bundle leaves texttitle and prom_type as null.
        if (bundle != null) {
            texttitle = bundle.getString("title");
            prom_type = bundle.getString("prom_type");
        }
    }

    @OnClick({R.id.back, R.id.right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.right_text:
                Log.e("goodsmanprom_type", prom_type);
                Bundle bundle = new Bundle();
                bundle.putString("prom_type", prom_type);
                go(UploadGoodsActivity.class, bundle);
                break;
        }
    }
}
