/*
 * Lists the signed-in user's orders for one category code from ORDERLIST and carries out the row
 * buttons that JindianAndGuanjiaOrderAdapter reports through the two listener interfaces. page
 * holds the next page to ask for: httpGetList sends it, and a success sets it one past the page
 * answered, so pull-up keeps appending while pull-down and getMsgAgin go back to 1. Order-changing
 * actions ask first, through confirm or the comment dialog, then send through act, whose success
 * reloads the tab. Every request shares mQueue and the Reply listener, which shows loading while
 * it runs.
 */
package com.lanritor.baixingguanjia.ui.fragment.orderfragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseFragment;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.customView.CommonCancelOrderDialog;
import com.lanritor.baixingguanjia.entity.Order;
import com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MyHouseKepperGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderPayActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.AllStateActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity;
import com.lanritor.baixingguanjia.ui.adapter.my.JindianAndGuanjiaOrderAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the user's orders (ORDERLIST with the tab's code as category, paged: pull down for
 * the first page, up for the next). The row actions cancel (CANCLEORDER), pay (OnLineActivity
 * for the supermarket, else OrderPayActivity), confirm receipt (UPDATEORDERSTATUS), delete
 * (DELETEORDER) and comment (PUBLIC_COMMENT_ORDER), then reload; a row opens the supermarket
 * order (AllStateActivity) or the item bought.
 */
public class JindianAndGuanjiaOrderFragment extends BaseFragment implements
        JindianAndGuanjiaOrderAdapter.OrderOperationListerner, JindianAndGuanjiaOrderAdapter.OnRelaClickListener {

    private final List<Order> mList = new ArrayList<>();
    /**
     * It lives as long as the fragment, not its view. The list loads go in with what 0 and row
     * actions with what 1.
     */
    private final RequestQueue mQueue = NoHttp.newRequestQueue();
    private JindianAndGuanjiaOrderAdapter mAdapter;
    private PullToRefreshListView mListView;
    private TextView mNullBg;
    /**
     * The next page to request, not the last page loaded. After pages 1 and 2 have loaded it is 3.
     */
    private int page = 1;

    public JindianAndGuanjiaOrderFragment() {
        // The no-argument form stores category code 0.
        this(0);
    }

    /** The code is kept in the arguments, from which a fragment the system recreates takes it. */
    public JindianAndGuanjiaOrderFragment(int code) {
        Bundle args = new Bundle();
        args.putInt("code", code);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jindian_guanjia_order, container, false);
        mNullBg = (TextView) view.findViewById(R.id.null_bg);
        mListView = (PullToRefreshListView) view.findViewById(R.id.listview);
        initRefreshListView(mListView);
        mAdapter = new JindianAndGuanjiaOrderAdapter(getActivity(), R.layout.item_jindian_guanjia_order, mList);
        mAdapter.setOrderOperationListerner(this);
        mAdapter.setOnRelaClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // getMsgAgin resets page to 1, so pull-down replaces the list.
                getMsgAgin();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // This sends the current page, which a success has already advanced. A failed page
                // leaves it unchanged, so pulling again retries the same page.
                httpGetList();
            }
        });
        // The fragment and its page can outlive a destroyed view, so a new view starts again from
        // page 1.
        page = 1;
        httpGetList();
        return view;
    }

    /** Loads the first page again (when the tab is chosen or the screen comes back). */
    public void getMsgAgin() {
        // This skips the reload when the fragment has no view, e.g. an action's reply arriving
        // after the view is gone, or a call made before onCreateView, which loads page 1 itself.
        if (getView() == null) {
            return;
        }
        page = 1;
        httpGetList();
    }

    private void httpGetList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ORDERLIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("category", getArguments().getInt("code"));
        request.add("page", page);
        // asked pins the page this request was sent for. page may be changed by another load
        // before the reply, and the clear and the advance must refer to this request.
        final int asked = page;
        mQueue.add(0, request, new Reply() {
            @Override
            void answer(JSONObject reply) throws JSONException {
                // The first page clears the list even if the reply is not 200, so a failed refresh
                // shows the empty background instead of stale orders.
                if (asked == 1) {
                    mList.clear();
                }
                if (reply.getString("code").equals("200")) {
                    JSONArray data = reply.getJSONArray("data");
                    Gson gson = new Gson();
                    for (int i = 0; i < data.length(); i++) {
                        mList.add(gson.fromJson(data.getJSONObject(i).toString(), Order.class));
                    }
                    // If page 2 was asked and answered, page becomes 3. On any other code it is
                    // left alone.
                    page = asked + 1;
                }
            }

            // onFinish runs after success and failure alike, so the pull indicator stops and the
            // empty view updates in both cases; super hides the loading first.
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // Without this check, a reply landing after the view is destroyed would touch
                // views that are no longer shown.
                if (getView() == null) {
                    return;
                }
                mListView.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                mNullBg.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    // ---- row actions

    @Override
    public void onCancelListener(int position) {
        // The Order is taken out before the dialog opens, so the request names the order tapped
        // even if a reload replaces mList while the dialog is up.
        final Order order = mList.get(position);
        confirm(getString(R.string.market_cancel_ask), new Runnable() {
            @Override
            public void run() {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CANCLEORDER, RequestMethod.POST);
                request.add("user_id", MyApplication.getUser_2().getUserid());
                request.add("order_id", order.getOrder_id());
                act(request);
            }
        });
    }

    @Override
    public void onPayListener(int position, int status) {
        Order order = mList.get(position);
        // Status 22 goes to OnLineActivity with isChaoshi set and the supermarket name. Any other
        // status goes to OrderPayActivity with flag "3" and the single goods line of the order.
        if (status == 22) {
            Intent intent = new Intent(getActivity(), OnLineActivity.class);
            intent.putExtra("order_sn", order.getOrder_sn());
            intent.putExtra("money", order.getTotal_amount());
            intent.putExtra("xiaoqu", order.getSupermarket_name());
            intent.putExtra("isChaoshi", true);
            intent.putExtra("prom_type", order.getOrder_prom_type());
            startActivity(intent);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("flag", "3");
        bundle.putString("order_sn", order.getOrder_sn());
        bundle.putString("goods_id", order.getGoods_id());
        bundle.putString("goodsname", order.getGoods_name());
        bundle.putFloat("price", (float) order.getGoods_price());
        bundle.putInt("payNum", order.getGoods_num());
        bundle.putString("image", order.getOriginal_img());
        bundle.putString("prom_type", order.getOrder_prom_type());
        go(OrderPayActivity.class, bundle);
    }

    @Override
    public void onOkListener(int position) {
        final Order order = mList.get(position);
        confirm(getString(R.string.order_receive_ask), new Runnable() {
            @Override
            public void run() {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.UPDATEORDERSTATUS, RequestMethod.POST);
                request.add("user_id", MyApplication.getUser_2().getUserid());
                request.add("order_sn", order.getOrder_sn());
                // Receipt is confirmed by sending category "99" with the order_sn to
                // UPDATEORDERSTATUS.
                request.add("category", "99");
                act(request);
            }
        });
    }

    /** The return button (button5) is never shown. */
    @Override
    public void onTuiListener(int position) {
    }

    @Override
    public void onDeleteListener(int position) {
        final Order order = mList.get(position);
        confirm(getString(R.string.order_delete_ask), new Runnable() {
            @Override
            public void run() {
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.DELETEORDER, RequestMethod.POST);
                request.add("user_id", MyApplication.getUser_2().getUserid());
                request.add("order_sn", order.getOrder_sn());
                act(request);
            }
        });
    }

    @Override
    public void onPingListener(int position) {
        final Order order = mList.get(position);
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog);
        dialog.setContentView(R.layout.dialog_appointment_evaluate);
        final EditText content = (EditText) dialog.findViewById(R.id.content_edit);
        dialog.findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A comment of only spaces trims to empty; the toast shows and the dialog stays
                // open for editing.
                String text = content.getText().toString().trim();
                if (text.isEmpty()) {
                    showToast(getString(R.string.order_comment_empty));
                    return;
                }
                // The dialog is dismissed before the request is sent, and a new dialog is built
                // for every tap.
                dialog.dismiss();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_COMMENT_ORDER, RequestMethod.POST);
                request.add("user_id", MyApplication.getUser_2().getUserid());
                request.add("goodstype", order.getOrder_id());
                request.add("content", text);
                act(request);
            }
        });
        dialog.show();
    }

    @Override
    public void onClickListener(int position) {
        Order order = mList.get(position);
        Bundle bundle = new Bundle();
        // Integer division picks the tens digit of the category. 23 gives 2 and opens the
        // supermarket order by order_sn; 3x opens the hot-goods detail; 6x opens the housekeeper
        // goods detail; anything else, e.g. 41, opens the store goods detail. Each screen gets its
        // own key names, goodsId, goodsid, prom_type or promType, and these must stay as they are.
        switch (order.getCategory() / 10) {
            case 2:
                bundle.putString("orderSn", order.getOrder_sn());
                go(AllStateActivity.class, bundle);
                break;
            case 3:
                bundle.putString("goodsId", order.getGoods_id());
                bundle.putString("prom_type", order.getOrder_prom_type());
                go(HotGoodsDetailActivity.class, bundle);
                break;
            case 6:
                bundle.putString("goodsId", order.getGoods_id());
                bundle.putString("promType", order.getOrder_prom_type());
                go(MyHouseKepperGoodsDetailActivity.class, bundle);
                break;
            default:
                bundle.putString("goodsid", order.getGoods_id());
                bundle.putString("promType", order.getOrder_prom_type());
                go(HomeJindianGoodsDetailActivity.class, bundle);
                break;
        }
    }

    /** Asks before an action; "确定" runs it. */
    private void confirm(String question, final Runnable action) {
        // The first option dismisses the dialog and then runs the action. The second only
        // dismisses, so nothing is sent.
        final CommonCancelOrderDialog dialog = new CommonCancelOrderDialog(getActivity(), R.style.goods_info_dialog);
        dialog.setTextTv(question);
        dialog.setOptionOneClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dialog.dismiss();
                action.run();
            }
        });
        dialog.setOptionTwoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /** Sends a row action; its answer is shown, and the tab reloads after a success. */
    private void act(Request<JSONObject> request) {
        // The server's info is toasted on every reply; only code 200 triggers a reload.
        mQueue.add(1, request, new Reply() {
            @Override
            void answer(JSONObject reply) throws JSONException {
                showToast(reply.getString("info"));
                if (reply.getString("code").equals("200")) {
                    getMsgAgin();
                }
            }
        });
    }

    /** A request's listener: loading shown while it runs, a failure said, the reply to answer(). */
    private abstract class Reply implements OnResponseListener<JSONObject> {

        abstract void answer(JSONObject reply) throws JSONException;

        @Override
        public void onStart(int what) {
            // Each request calls showLoading on start and hideLoading on finish, including a row
            // action sent while a list load is running.
            showLoading();
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            try {
                // A JSONException from answer, e.g. a reply without "code", ends as the
                // server_fail toast; onFinish still runs afterwards.
                answer(response.get());
            } catch (JSONException e) {
                showToast(getString(R.string.server_fail));
            }
        }

        @Override
        public void onFailed(int what, Response<JSONObject> response) {
            // A failed request changes nothing in the list; subclasses of Reply that override
            // onFinish still refresh the views there.
            showToast(getString(R.string.server_fail));
        }

        @Override
        public void onFinish(int what) {
            hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The queue is stopped with the fragment rather than with its view, matching its creation
        // alongside the fragment. Replies after the view is gone are handled by the getView
        // checks.
        mQueue.stop();
    }
}
