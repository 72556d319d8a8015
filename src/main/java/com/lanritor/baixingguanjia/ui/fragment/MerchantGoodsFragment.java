/*
 * The base of the merchant goods tabs: subclasses choose the status that is sent and build the row
 * adapter over the shared rows list, and onCreateView wires both into a pull-to-refresh list.
 * onCreateView also makes the request queue, registers on the default EventBus and loads page 1;
 * onDestroyView unregisters and stops the queue. A MessageEvent only sets stale, and the reload
 * waits for the next onResume. Subclasses that change rows themselves call changed() to redraw and
 * update the empty view.
 */
package com.lanritor.baixingguanjia.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.BaseFragment;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.entity.GoodsListBean;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.others.MessageEvent;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A merchant's goods of one prom_type (MERCHANTGOODSLIST), page by page: pulled down for the
 * first page, up for the next. Loaded again, once shown again, after an item is saved (MessageEvent
 * "isuploadgoods").
 * status "" lists every item on sale or awaiting review, "0" those awaiting review.
 */
public abstract class MerchantGoodsFragment extends BaseFragment {

    /**
     * Shared with the subclass adapters, which must wrap this same list for loads and removals to
     * appear.
     */
    protected final List<GoodsListBean.DataBean> rows = new ArrayList<>();
    private PullToRefreshListView list;
    private View empty;
    private BaseAdapter adapter;
    /**
     * The last page loaded successfully; pull-up asks for page + 1.
     */
    private int page = 1;
    /**
     * Set by the EventBus event and cleared in onResume, so one reload covers any number of saves
     * made while the tab was hidden.
     */
    private boolean stale;
    /**
     * Protected so subclasses can send their own requests. It is valid only between onCreateView
     * and onDestroyView.
     */
    protected RequestQueue queue;

    /**
     * The prom_type is kept in the arguments so a recreated fragment still has it for promType().
     */
    MerchantGoodsFragment(String promType) {
        Bundle args = new Bundle();
        args.putString("prom_type", promType);
        setArguments(args);
    }

    protected String promType() {
        return getArguments().getString("prom_type");
    }

    /** The status asked for: "" all, "0" awaiting review. */
    protected abstract String status();

    protected abstract BaseAdapter adapter();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_merchant_goods, container, false);
        list = (PullToRefreshListView) view.findViewById(R.id.goods_list);
        empty = view.findViewById(R.id.goods_empty);
        initRefreshListView(list);
        // The subclass's adapter() is called here, after rows exists, and once per view creation.
        adapter = adapter();
        list.setAdapter(adapter);
        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(page + 1);
            }
        });
        // The queue must exist before load(1) below, which adds to it at once.
        queue = NoHttp.newRequestQueue();
        EventBus.getDefault().register(this);
        load(1);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here matches the register in onCreateView, so a recreated view does not
        // register twice.
        EventBus.getDefault().unregister(this);
        queue.stop();
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(MessageEvent event) {
        if ("isuploadgoods".equals(event.getMessage())) {
            // Only "isuploadgoods" marks the list stale; other messages are ignored. The reload
            // itself is left to onResume, since the tab may be in the background when the event
            // arrives.
            stale = true;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before loading, so an event that arrives during the load marks the
        // list stale again for the next resume.
        if (stale) {
            stale = false;
            load(1);
        }
    }

    /** Shows the list again after a change (a row taken out). */
    protected void changed() {
        adapter.notifyDataSetChanged();
        empty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    protected BaseActivity screen() {
        return (BaseActivity) getActivity();
    }

    /**
     * Requests one page for this tab's prom_type and status. Page 1 replaces rows and later pages
     * append; page only moves on a 200 reply.
     */
    private void load(final int wanted) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.MERCHANTGOODSLIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("prom_type", promType());
        request.add("status", status());
        request.add("page", wanted);
        // The page number is used as the request's what value.
        queue.add(wanted, request, new ReplyListener(screen()) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                list.onRefreshComplete();
                // Page 1 clears the rows even when the reply fails, so a failed refresh shows the
                // empty view.
                if (wanted == 1) {
                    rows.clear();
                }
                if (reply.getString("code").equals("200")) {
                    // With page at 2, a successful pull-up sets it to 3. A failure leaves it at 2,
                    // so the next pull asks for 3 again.
                    page = wanted;
                    rows.addAll(new Gson().fromJson(reply.toString(), GoodsListBean.class).getData());
                } else if (wanted > 1) {
                    // Only a failed later page gets a toast; a failed first page is shown by the
                    // empty view alone.
                    screen().showToast(reply.getString("info"));
                }
                changed();
            }
        });
    }
}
