/*
 * Fills ListingListActivity's hooks for the "common" kind. The module id from the launching extras
 * goes into every list request, and the module's name becomes the title. Rows show the title and
 * then the content and time.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;

import com.lanritor.baixingguanjia.entity.ListingBean;
import com.yanzhenjie.nohttp.rest.Request;

import org.json.JSONObject;

/** Any other home-grid module: `id` (the module's id) and `iconnane` (its name, the title). */
public class CommonListActivity extends ListingListActivity<ListingBean> {

    /**
     * The empty defaults keep the request field and the title non-null when there are no extras or
     * a key is missing.
     */
    private String id = "";
    private String name = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            id = extras.getString("id", "");
            name = extras.getString("iconnane", "");
        }
    }

    @Override
    protected String kind() {
        return "common";
    }

    @Override
    protected Class<ListingBean> rowClass() {
        return ListingBean.class;
    }

    @Override
    protected String titleText() {
        return name;
    }

    @Override
    protected void addParams(Request<JSONObject> request) {
        // Sent next to kind, xiaoqu and page, so the server can narrow the shared "common" kind to
        // this one module.
        request.add("id", id);
    }

    @Override
    protected String rowTitle(ListingBean item) {
        return item.getTitle();
    }

    @Override
    protected String rowDetail(ListingBean item) {
        return item.getContent() + "  " + item.getTime();
    }
}
