/*
 * Shows the bookings on one ad page by page. load posts the user, the ad id and a page number to
 * ADAPPOINTMENTLIST, then appends the rows the adapter shows, or replaces them for page 1. Pull
 * down asks for page 1 and pull up for the page after the last one loaded, so page and bookings
 * are shared by both gestures and by every reply. A tapped row comes back through clickItem with
 * that booking's entries, and a dialog lists them.
 */
package com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.bean.AppointmentListBean;
import com.lanritor.baixingguanjia.customView.CommonAppintmentListDialog;
import com.lanritor.baixingguanjia.ui.adapter.AppointmentListAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The people who booked one of the user's ads (extra "adId"), paged (ADAPPOINTMENTLIST); a row
 * shows that person's form entries in CommonAppintmentListDialog.
 */
public class AppointmentListActivity extends BaseActivity implements AppointmentListAdapter.ItemClickLinstener {

    /**
     * The adapter holds this same list, so each change here needs notifyDataSetChanged before it
     * shows.
     */
    private final List<AppointmentListBean.DataBean> bookings = new ArrayList<>();
    private PullToRefreshListView listView;
    private AppointmentListAdapter adapter;
    private String adId;
    /**
     * The last page loaded successfully. It starts at 1 and moves only when a reply has code
     * "200".
     */
    private int page = 1;
    private final RequestQueue queue = NoHttp.newRequestQueue();

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // adId stays null when the activity was started without extras.
        adId = extras == null ? null : extras.getString("adId");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_order);
        ((TextView) findViewById(R.id.title)).setText(R.string.ad_bookings);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = (PullToRefreshListView) findViewById(R.id.listview);
        initRefreshListView(listView);
        adapter = new AppointmentListAdapter(this, R.layout.item_appointment_list, bookings);
        adapter.setItemClickLinstener(this);
        listView.setAdapter(adapter);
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

    /**
     * wanted is the page asked for, and page is only set to it on success. For example, with page
     * 2 loaded a pull-up asks for 3; if that reply fails, page stays 2 and the next pull-up asks
     * for 3 again.
     */
    private void load(final int wanted) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADAPPOINTMENTLIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("ad_id", adId);
        request.add("page", wanted);
        queue.add(0, request, new ReplyListener(this) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // Ends the pull gesture first, whatever the reply says.
                listView.onRefreshComplete();
                if (wanted == 1) {
                    // A refresh clears the rows before the code is checked, so a failed page 1
                    // leaves the list empty and the empty background shows.
                    bookings.clear();
                }
                if (reply.getString("code").equals("200")) {
                    page = wanted;
                    bookings.addAll(new Gson().fromJson(reply.toString(), AppointmentListBean.class).getData());
                } else if (wanted > 1) {
                    showToast(reply.getString("info"));
                }
                adapter.notifyDataSetChanged();
                findViewById(R.id.null_bg).setVisibility(bookings.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops this instance's own queue, created with the field above.
        queue.stop();
        super.onDestroy();
    }

    @Override
    public void clickItem(List<AppointmentListBean.DataBean.ExtendBean> dataList) {
        final CommonAppintmentListDialog dialog = new CommonAppintmentListDialog(this, R.style.goods_info_dialog);
        dialog.setList(dataList);
        // The dialog's second option only closes it.
        dialog.setOptionTwoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
