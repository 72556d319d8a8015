/*
 * Subclasses supply the kind, the row class and the title, and may override the adapter, the row
 * text, extra request fields and what a tap opens. This base class owns the list, the paging and
 * the network queue. Each load posts kind, xiaoqu, page and any extra fields. A reply for page 1
 * replaces mList and a later page appends to it, while page moves forward only when the code is
 * 200. Subclass adapters are built over the same mList, so each change shows once
 * notifyDataSetChanged runs.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.User;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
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
 * A home-grid module's list of the community's listings (PUBLIC_LISTING_LIST, one kind), ten
 * rows a page: pull down for the first page, up for the next. The signed-in user sees the
 * listings of their community, a guest those of every community.
 */
public abstract class ListingListActivity<T> extends BaseActivity {

    /**
     * Protected and final so subclass adapters can wrap this exact instance; replacing it would
     * leave those adapters showing a stale list.
     */
    protected final List<T> mList = new ArrayList<T>();
    private PullToRefreshListView listView;
    private TextView emptyText;
    private BaseAdapter adapter;
    /**
     * The last page that loaded with code 200; pulling up asks for the one after it.
     */
    private int page = 1;
    private RequestQueue queue;

    /** The listings' kind: housekeeping, recruit, house, car or common. */
    protected abstract String kind();

    protected abstract Class<T> rowClass();

    protected abstract String titleText();

    /** The rows' adapter; by default a title line and a detail line each. */
    protected BaseAdapter adapter() {
        // Rows are drawn from rowTitle and rowDetail; both return "" by default, so a subclass
        // overriding neither gets blank rows.
        return new CommonAdapter<T>(this, R.layout.item_listing, mList) {
            @Override
            protected void convert(ViewHolder holder, T item, int position) {
                ((TextView) holder.getView(R.id.listing_title)).setText(rowTitle(item));
                ((TextView) holder.getView(R.id.listing_detail)).setText(rowDetail(item));
            }
        };
    }

    protected String rowTitle(T item) {
        return "";
    }

    protected String rowDetail(T item) {
        return "";
    }

    /** Extra fields of the list request. */
    protected void addParams(Request<JSONObject> request) {
    }

    /** A tapped row; by default nothing opens. */
    protected void open(T item, int position) {
    }

    /** The extras a listing's detail screen reads. */
    protected Bundle detailExtras(String goodsType, String goodsId, int position) {
        // These keys are read by the detail screens. "flag" is fixed to "goods", and position goes
        // along so a later event can name the row to drop.
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("goods_type", goodsType);
        bundle.putString("goodsid", goodsId);
        bundle.putString("flag", "goods");
        return bundle;
    }

    /** Drops a row that was taken down. */
    protected void removeRow(int position) {
        // A position outside the current list, for example after a reload made the list shorter,
        // is ignored.
        if (position >= 0 && position < mList.size()) {
            mList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_list);
        ((TextView) findViewById(R.id.title)).setText(titleText());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        emptyText = (TextView) findViewById(R.id.listing_empty);
        listView = (PullToRefreshListView) findViewById(R.id.listing_list);
        initRefreshListView(listView);
        // adapter() runs during onCreate, so a subclass adapter must not depend on fields that are
        // set after this point.
        adapter = adapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The positions passed here count the pull-to-refresh header first: position 1 is
                // mList[0], and anything at 0 or past the list is ignored.
                if (position >= 1 && position - 1 < mList.size()) {
                    open(mList.get(position - 1), position - 1);
                }
            }
        });
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<android.widget.ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<android.widget.ListView> refreshView) {
                // For example, after page 3 a pull-up asks for page 4; if that fails, page stays 3
                // and the next pull asks for 4 again.
                load(page + 1);
            }
        });
        queue = NoHttp.newRequestQueue();
        load(1);
    }

    @Override
    protected void onDestroy() {
        // Guarded in case onCreate ended before the queue was made.
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }

    private void load(final int wanted) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_LISTING_LIST, RequestMethod.POST);
        User user = MyApplication.getUser_2();
        request.add("kind", kind());
        // A guest, or a user without a community, sends an empty xiaoqu.
        request.add("xiaoqu", user == null || user.getXiaoqu() == null ? "" : user.getXiaoqu());
        request.add("page", wanted);
        addParams(request);
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // The refresh indicator is stopped first, whatever the reply holds.
                listView.onRefreshComplete();
                // The list is cleared before the code is checked. A page-1 reply with a non-200
                // code therefore leaves the list empty, shows the empty text and raises no toast.
                if (wanted == 1) {
                    mList.clear();
                }
                if (reply.getString("code").equals("200")) {
                    page = wanted;
                    JSONArray data = reply.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // Each row is turned back into a string and parsed by Gson into rowClass,
                        // so the row class's field names have to match the reply's keys.
                        mList.add(new Gson().fromJson(data.getJSONObject(i).toString(), rowClass()));
                    }
                } else if (wanted > 1) {
                    showToast(reply.getString("info"));
                }
                adapter.notifyDataSetChanged();
                // The empty text is shown whenever mList ends up empty after any reply.
                emptyText.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
