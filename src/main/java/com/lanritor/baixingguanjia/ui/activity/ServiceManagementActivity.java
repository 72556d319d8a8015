/*
 * Runs the brand-number manager, whose three tabs map by index onto pages: info, articles, orders.
 * show() makes one tab visible and calls reload(). reload() fetches every page of articles or
 * orders for the shown tab, and does nothing for the info tab. Each onResume asks GET_INFO with
 * prom_type "23". The answer sets hasPlan and the right-hand label, and the shown tab is reloaded.
 * One queue carries every request, and onDestroy cancels and stops it.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.ArticleList;
import com.lanritor.baixingguanjia.entity.GetArticleOrderList;
import com.lanritor.baixingguanjia.ui.adapter.ArticleManageAdapter;
import com.lanritor.baixingguanjia.ui.adapter.OrderDocumentsAdapter;
import com.lanritor.baixingguanjia.ui.fragment.article.BusinessInformationFragment;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The brand number's manager (prom_type 23), in three tabs: the business information
 * (BusinessInformationFragment), the user's articles (ArticleManageAdapter: edit opens
 * UploadArticleActivity) and the orders of those articles (OrderDocumentsAdapter: 核销 writes
 * one off). The title bar's right text applies for the brand number, or updates it once there is
 * one (RegisterServiceActivity with "update").
 */
public class ServiceManagementActivity extends BaseActivity {

    /**
     * Created with the activity; every request here, including the recursive page loads, goes
     * through it.
     */
    private final RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * Filled in place by loadPage and never replaced; handed to ArticleManageAdapter at creation.
     */
    private final List<ArticleList.DataBean> articles = new ArrayList<>();
    private final List<GetArticleOrderList.DataBean> orders = new ArrayList<>();
    /**
     * tabs and pages share indexes: 0 info, 1 articles, 2 orders.
     */
    private TextView[] tabs;
    private View[] pages;
    /**
     * Visible only when the shown list tab loaded no rows; the info tab always hides it.
     */
    private TextView empty;
    private TextView rightText;
    private ArticleManageAdapter articleAdapter;
    private OrderDocumentsAdapter orderAdapter;
    /**
     * Index of the visible tab; reload() and so each write-off and resume refetch only that tab.
     */
    private int shown;
    /**
     * Set from each GET_INFO reply; false until the first reply comes in.
     */
    private boolean hasPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_management);
        ((TextView) findViewById(R.id.title)).setText(R.string.service_management);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightText = (TextView) findViewById(R.id.right_text);
        rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // With true, RegisterServiceActivity opens to update the existing brand number
                // instead of applying for one.
                bundle.putBoolean("update", hasPlan);
                go(RegisterServiceActivity.class, bundle);
            }
        });
        empty = (TextView) findViewById(R.id.service_empty);
        RecyclerView articleList = (RecyclerView) findViewById(R.id.service_articles);
        articleList.setLayoutManager(new LinearLayoutManager(this));
        articleAdapter = new ArticleManageAdapter(this, articles);
        articleList.setAdapter(articleAdapter);
        orderAdapter = new OrderDocumentsAdapter(this, R.layout.item_order_documents, orders);
        orderAdapter.setItemClickListener(new OrderDocumentsAdapter.ItemClickListener() {
            @Override
            public void itemClick(String order_sn, int postion) {
                // Only the order number is used; the position is ignored.
                writeOff(order_sn);
            }
        });
        ((ListView) findViewById(R.id.service_orders)).setAdapter(orderAdapter);
        // Added once here into service_info; it stays in place while that page is hidden.
        getSupportFragmentManager().beginTransaction().add(R.id.service_info, new BusinessInformationFragment()).commit();
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_info), (TextView) findViewById(R.id.tab_articles),
                (TextView) findViewById(R.id.tab_orders)};
        // Must keep the same order as tabs, since show() pairs them by index.
        pages = new View[]{findViewById(R.id.service_info), articleList, findViewById(R.id.service_orders)};
        for (int i = 0; i < tabs.length; i++) {
            // A final copy, so each listener keeps its own index.
            final int tab = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(tab);
                }
            });
        }
        // Starts on the info tab; reload() then only hides the empty text and fetches nothing.
        show(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // What the forms opened from here changed: the plan, an article, and so its orders.
        checkPlan();
        // onCreate's show(0) already ran reload(), so on first start the shown tab is reloaded
        // twice; on tab 0 neither call fetches.
        reload();
    }

    @Override
    protected void onDestroy() {
        // cancelAll drops requests still waiting, so no answer() runs on a destroyed screen; stop
        // then ends the queue.
        queue.cancelAll();
        queue.stop();
        super.onDestroy();
    }

    private void show(int tab) {
        shown = tab;
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
            pages[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
        }
        reload();
    }

    private void reload() {
        if (shown == 1) {
            loadAll(ConnectUrl.GETARTICLELIST, ArticleList.DataBean.class, articles);
        } else if (shown == 2) {
            loadAll(ConnectUrl.GETARTICLEORDERLIST, GetArticleOrderList.DataBean.class, orders);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    /** The right text: apply while the user has no brand number, else update it. */
    private void checkPlan() {
        // Codes "200" and "203" both count as a plan, the same rule MerchantEntries uses.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("prom_type", "23");
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                String code = reply.getString("code");
                hasPlan = code.equals("200") || code.equals("203");
                rightText.setText(hasPlan ? R.string.service_update : R.string.service_apply);
                rightText.setVisibility(View.VISIBLE);
            }
        });
    }

    /** Asks url for page after page of the user's rows until one comes back short, then shows them all. */
    private <T> void loadAll(final String url, final Class<T> type, final List<T> rows) {
        // A fresh list for each load, so the shown rows keep their old contents until the last
        // page arrives.
        final List<T> loaded = new ArrayList<>();
        loadPage(url, type, loaded, rows, 1);
    }

    private <T> void loadPage(final String url, final Class<T> type, final List<T> loaded, final List<T> rows, final int page) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        // Pages are numbered from 1.
        request.add("page", page);
        // The page number doubles as the request's what id.
        queue.add(page, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // A code other than "200" counts as an empty page, which ends the loop.
                JSONArray data = reply.getString("code").equals("200") ? reply.getJSONArray("data") : new JSONArray();
                for (int i = 0; i < data.length(); i++) {
                    loaded.add(new Gson().fromJson(data.getJSONObject(i).toString(), type));
                }
                // A full page of 10 may have more behind it. With 23 rows, pages 1 and 2 bring 10
                // each and page 3 brings 3 and stops, showing 23. With exactly 20, page 3 comes
                // back empty and ends the loop.
                if (data.length() == 10) {
                    loadPage(url, type, loaded, rows, page + 1);
                    return;
                }
                // Cleared and refilled in place so the adapter keeps working on the same list.
                rows.clear();
                rows.addAll(loaded);
                // Both adapters are told, since loadPage does not know which list it filled.
                articleAdapter.notifyDataSetChanged();
                orderAdapter.notifyDataSetChanged();
                // Even when rows is empty, the lists were updated above, so no old rows stay
                // behind the empty text.
                empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void writeOff(String orderSn) {
        // Marks one order, by its order_sn, as used.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ARTICLEORDERWRITEOFF, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("order_sn", orderSn);
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // The info text is shown whatever the code, then the shown tab reloads so the
                // order's new state appears.
                showToast(reply.getString("info"));
                reload();
            }
        });
    }
}
