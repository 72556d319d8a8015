/*
 * Shows the gold or silver account records in the inherited list screen, choosing the title and
 * the request type from viewFlag and parsing each row as a SilverListBean for
 * SilverListViewAdapter.
 */
package com.lanritor.baixingguanjia.ui.activity.my;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.SilverListBean;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.HongBaoActivity;
import com.lanritor.baixingguanjia.ui.adapter.my.SilverListViewAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import org.json.JSONObject;

import java.util.List;

/**
 * The user's gold (`viewFlag` "gold") or silver ("silver") account records, paged as the red
 * packets are.
 */
public class MyAccountActivity extends HongBaoActivity {

    private String viewFlag;

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Missing extras or a missing key both fall back to "silver".
        viewFlag = extras == null ? "silver" : extras.getString("viewFlag", "silver");
    }

    @Override
    protected String listTitle() {
        // Only the exact string "gold" gives the gold title; any other value, for example "Gold",
        // is titled as silver but is still sent unchanged as the request type.
        return "gold".equals(viewFlag) ? "金两账户" : "银两账户";
    }

    @Override
    protected Request<JSONObject> listRequest() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ACCOUNTRECORD, RequestMethod.POST);
        request.add("type", viewFlag);
        return request;
    }

    @Override
    protected Object parseRow(String json) {
        return new Gson().fromJson(json, SilverListBean.class);
    }

    @Override
    protected BaseAdapter newAdapter(List<Object> list) {
        return new SilverListViewAdapter(this, R.layout.item_silverlist_recyler, list);
    }
}
