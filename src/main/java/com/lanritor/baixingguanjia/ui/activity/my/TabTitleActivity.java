/*
 * Shows one of the user's lists, split into tabs, and fills it page by page from the endpoint that
 * each subclass gives through url(). onCreate builds the tabs, marks the starting tab before
 * attaching the tab listener, and then makes the first load(1) itself. Every load sends the tab
 * selected when it starts. Its reply is dropped if another tab has been chosen since, so rows only
 * ever hold the current tab's entries. The fields page and rows are shared by the pull-to-refresh
 * listener, the tab listener and the reply handler. open() sends a tapped row to a detail screen
 * chosen by its goods_type.
 */
package com.lanritor.baixingguanjia.ui.activity.my;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.MyRecord;
import com.lanritor.baixingguanjia.ui.activity.detail.EducationDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HousekeepingDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.IdleGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MyHouseKepperGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.PublicWelfareDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.RecruitDetailActivity;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One of the signed-in user's lists, opened at the tab its callers name (int extra `position`, 0
 * when none): the title, the tabs, and the chosen tab's rows from the list's endpoint (user_id,
 * tab, page), ten a page: pull down for the first page, up for the next; a note when there are
 * none. A row shows its title, time and state; a tap opens the listing it names.
 */
public abstract class TabTitleActivity extends BaseActivity {

    /**
     * The adapter's backing list; it is cleared and appended in place, so notifyDataSetChanged
     * alone redraws it.
     */
    private final List<MyRecord> rows = new ArrayList<>();
    private PullToRefreshListView listView;
    private CommonAdapter<MyRecord> adapter;
    /**
     * Index of the selected tab, sent as "tab" with each request. It is sent even when the tab bar
     * is hidden, and then it keeps the extra's value.
     */
    private int position;
    /**
     * Last page that loaded with code 200. A pull-up asks for page + 1, so a failed page is asked
     * for again next time.
     */
    private int page = 1;
    private RequestQueue queue;

    /**
     * String resource id for the header title.
     */
    protected abstract int titleRes();

    /** The tabs' names (a string-array), or 0 for a screen without tabs. */
    protected abstract int tabsRes();

    /** The list's endpoint (a ConnectUrl constant). */
    protected abstract String url();

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing bundle or extra starts on tab 0.
        position = extras == null ? 0 : extras.getInt("position", 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        queue = NoHttp.newRequestQueue();
        setContentView(R.layout.activity_tab_title);
        ((TextView) findViewById(R.id.title)).setText(titleRes());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // tabsRes() of 0 gives an empty array, which falls into the hidden-tab-bar branch below.
        String[] tabs = tabsRes() == 0 ? new String[0] : getResources().getStringArray(tabsRes());
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        for (String tab : tabs) {
            // Adding with false keeps TabLayout from selecting the first tab on its own, so only
            // the select below picks one.
            tabLayout.addTab(tabLayout.newTab().setText(tab), false);
        }
        // An out-of-range position, including any position when there are no tabs, hides the bar.
        // The position is still sent as "tab".
        if (position >= 0 && position < tabs.length) {
            tabLayout.getTabAt(position).select();
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        // Attached after the initial select(), so that select does not start a load; the load(1)
        // at the end of onCreate does that.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs restarts at page 1, and the reply clears the previous tab's rows.
                position = tab.getPosition();
                load(1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        listView = (PullToRefreshListView) findViewById(R.id.listing_list);
        initRefreshListView(listView);
        adapter = new CommonAdapter<MyRecord>(this, R.layout.item_listing, rows) {
            @Override
            protected void convert(ViewHolder holder, MyRecord item, int position) {
                ((TextView) holder.getView(R.id.listing_title)).setText(item.getTitle());
                ((TextView) holder.getView(R.id.listing_detail)).setText((item.getTime() + "  " + item.getState()).trim());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's positions are one ahead of rows, so position 1 is rows[0]. Position 0
                // and anything past the last row are ignored.
                if (position >= 1 && position - 1 < rows.size()) {
                    open(rows.get(position - 1));
                }
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(page + 1);
            }
        });
        load(1);
    }

    private void load(final int wanted) {
        // Captured so the reply can tell whether the user has moved to another tab while the
        // request was in flight.
        final int tab = position;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(url(), RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("tab", tab);
        request.add("page", wanted);
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // A stale reply changes nothing; the newer tab's own request fills the list.
                if (tab != position) {
                    return;
                }
                listView.onRefreshComplete();
                if (wanted == 1) {
                    // Page 1 clears the rows before the code is checked, so a failed refresh
                    // leaves the list empty and shows the empty note.
                    rows.clear();
                }
                if (reply.getString("code").equals("200")) {
                    // page advances only here. For example, with page = 2 a pull-up asks for 3; a
                    // non-200 reply leaves page at 2 and shows the backend's info.
                    page = wanted;
                    rows.addAll(new Gson().<List<MyRecord>>fromJson(reply.getJSONArray("data").toString(),
                            new TypeToken<List<MyRecord>>() { }.getType()));
                } else if (wanted > 1) {
                    // A non-200 reply on page 1 shows no toast; the empty note covers it.
                    showToast(reply.getString("info"));
                }
                adapter.notifyDataSetChanged();
                findViewById(R.id.listing_empty).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Null when onCreate did not get as far as creating the queue.
        if (queue != null) {
            queue.cancelAll();
            queue.stop();
        }
        super.onDestroy();
    }

    /** A tapped row: the listing's detail screen (a steward's goods item for "25"); kinds without one open nothing. */
    protected void open(MyRecord row) {
        Bundle bundle = new Bundle();
        bundle.putString("goods_type", row.getGoods_type());
        bundle.putString("goodsid", row.getGoodsid());
        bundle.putString("flag", "my");
        Class<?> screen;
        switch (row.getGoods_type()) {
            case "6":
                screen = EducationDetailActivity.class;
                break;
            case "3":
                screen = IdleGoodsDetailActivity.class;
                break;
            case "8":
                screen = PublicWelfareDetailActivity.class;
                break;
            case "housekeeping":
                screen = HousekeepingDetailActivity.class;
                break;
            case "recruit":
                screen = RecruitDetailActivity.class;
                break;
            case "25":
                screen = MyHouseKepperGoodsDetailActivity.class;
                // Besides the shared extras, kind "25" also gets the id under "goodsId" and a
                // promType of "25".
                bundle.putString("goodsId", row.getGoodsid());
                bundle.putString("promType", "25");
                break;
            default:
                // Any kind not listed opens nothing.
                return;
        }
        go(screen, bundle);
    }
}
