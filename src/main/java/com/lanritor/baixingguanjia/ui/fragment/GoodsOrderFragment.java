/*
 * Loads one page at a time from SHOPORDERLIST for the prom_type and status code kept in the
 * arguments, and shows the rows in a pull-to-refresh list. load(1) runs on every onResume and on
 * pull-down and replaces the rows, while pull-up asks for page + 1 and appends. page only moves
 * when the server answers code 200, so a failed next page can simply be pulled again. A tapped row
 * passes its order_sn and order_prom_type to the detail screen.
 */
package com.lanritor.baixingguanjia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.BaseFragment;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.GoodsOrderBean;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianDetailActivity;
import com.lanritor.baixingguanjia.ui.adapter.GoodsOrderListViewAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of OrderManagementActivity: the merchant's (21) or community trade's (24) orders of one
 * status code (31–36, 51–56) from SHOPORDERLIST, pulled down for the first page and up for the
 * next, loaded again when shown again. A row opens OrderManagementJindianDetailActivity.
 */
public class GoodsOrderFragment extends BaseFragment {

    private final List<GoodsOrderBean.DataBean> rows = new ArrayList<>();
    private PullToRefreshListView list;
    private View empty;
    private GoodsOrderListViewAdapter adapter;
    /**
     * The last page loaded successfully; pull-up asks for page + 1.
     */
    private int page = 1;
    /**
     * Made on first use by load and stopped and nulled in onDestroy, so a load after that builds a
     * new queue.
     */
    private RequestQueue queue;

    public GoodsOrderFragment() {
        // The no-argument form stores code 0 and a null prom_type.
        this(0, null);
    }

    /**
     * The values live in the arguments Bundle, which survives when the system recreates the
     * fragment, so load reads them from there and not from fields.
     */
    public GoodsOrderFragment(int code, String prom_type) {
        Bundle args = new Bundle();
        args.putInt("code", code);
        args.putString("prom_type", prom_type);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_goods, container, false);
        list = (PullToRefreshListView) view.findViewById(R.id.goods_list);
        empty = view.findViewById(R.id.goods_empty);
        ((TextView) empty).setText(R.string.shop_orders_empty);
        initRefreshListView(list);
        adapter = new GoodsOrderListViewAdapter(getActivity(), R.layout.item_goods_order, rows);
        list.setAdapter(adapter);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // After pages 1 and 2 have loaded, page is 2, so this asks for 3. If 3 fails, page
                // stays 2 and the next pull asks for 3 again.
                load(page + 1);
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // ListView positions include header views, which the pull-to-refresh list can add.
                // With one header, tapping position 1 gives row 0; a header tap gives a negative
                // index and is ignored, as is anything past the last row.
                int index = position - list.getRefreshableView().getHeaderViewsCount();
                if (index < 0 || index >= rows.size()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", rows.get(index).getOrder_sn());
                bundle.putString("order_prom_type", rows.get(index).getOrder_prom_type());
                go(OrderManagementJindianDetailActivity.class, bundle);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreateView, so returning to this tab or
        // screen always refreshes page 1.
        load(1);
    }

    @Override
    public void onDestroy() {
        // The queue is kept past onDestroyView and stopped only with the fragment.
        if (queue != null) {
            queue.stop();
            queue = null;
        }
        super.onDestroy();
    }

    private void load(final int wanted) {
        final BaseActivity screen = (BaseActivity) getActivity();
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SHOPORDERLIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("prom_type", getArguments().getString("prom_type"));
        request.add("category", getArguments().getInt("code"));
        request.add("page", wanted);
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }
        // The page number is used as the request's what value.
        queue.add(wanted, request, new ReplyListener(screen) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // The pull indicator is stopped before any check, so it ends whatever the server
                // answered.
                list.onRefreshComplete();
                if (wanted == 1) {
                    // Page 1 clears the rows even when the reply is not 200. A failed refresh
                    // therefore shows an empty list with the empty view, not stale rows.
                    rows.clear();
                }
                if (reply.getString("code").equals("200")) {
                    // page follows wanted only on success. Setting it before the reply would skip
                    // a page after a failure.
                    page = wanted;
                    rows.addAll(new Gson().fromJson(reply.toString(), GoodsOrderBean.class).getData());
                } else if (wanted > 1) {
                    screen.showToast(reply.getString("info"));
                }
                adapter.notifyDataSetChanged();
                // The empty view is recomputed after every reply, so it reflects the row count
                // just drawn.
                empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }
}
