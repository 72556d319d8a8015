/*
 * The "all goods" tab of MerchantGoodsFragment: it asks for status "" and shows the shared rows
 * through an AllGoodsAdapter that reports its two buttons back here. The edit button passes
 * prom_type and the goods id to UploadGoodsActivity. The take-down button posts GOODSOFFSALE and,
 * on code 200, removes that row locally and redraws through changed(), with no reload.
 */
package com.lanritor.baixingguanjia.ui.fragment;

import android.os.Bundle;
import android.widget.BaseAdapter;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.ui.activity.UploadGoodsActivity;
import com.lanritor.baixingguanjia.ui.adapter.AllGoodsAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部商品: the merchant's goods on sale or awaiting review (AllGoodsAdapter). 编辑 opens the item
 * in UploadGoodsActivity; 下架 takes it down (GOODSOFFSALE) and out of the list.
 */
public class AllGoodsFragment extends MerchantGoodsFragment implements AllGoodsAdapter.ItemClickListener {

    public AllGoodsFragment() {
        // The no-argument form stores a null prom_type in the arguments.
        this(null);
    }

    public AllGoodsFragment(String prom_type) {
        super(prom_type);
    }

    @Override
    protected String status() {
        return "";
    }

    @Override
    protected BaseAdapter adapter() {
        // The adapter wraps the base class's rows list itself, so the base's loads and the removal
        // below show once changed() notifies it.
        AllGoodsAdapter adapter = new AllGoodsAdapter(getActivity(), R.layout.item_merchant_goods, rows);
        adapter.setItemClickListener(this);
        return adapter;
    }

    @Override
    public void bianjiClick(String gid) {
        Bundle bundle = new Bundle();
        bundle.putString("prom_type", promType());
        bundle.putString("goodsId", gid);
        go(UploadGoodsActivity.class, bundle);
    }

    @Override
    public void xiajiaClick(String gid, final int position) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODSOFFSALE, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("goods_id", gid);
        // queue is the base class's queue, made in onCreateView, so this only works while the view
        // exists. The toast shows the server's info whether or not the take-down succeeded.
        queue.add(0, request, new ReplyListener(screen()) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                showToast(reply.getString("info"));
                // position comes from the moment of the tap; the bound check keeps a reply that
                // arrives after rows shrank, e.g. through a reload to fewer rows, from throwing.
                if (reply.getString("code").equals("200") && position < rows.size()) {
                    rows.remove(position);
                    changed();
                }
            }
        });
    }
}
