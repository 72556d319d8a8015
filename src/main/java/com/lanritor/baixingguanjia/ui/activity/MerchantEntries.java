package com.lanritor.baixingguanjia.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.customView.CommonRegusterSuccessDialog;
import com.lanritor.baixingguanjia.ui.activity.release.CommunityTradeActivity;
import com.lanritor.baixingguanjia.ui.activity.release.EnterStoreActivity;
import com.lanritor.baixingguanjia.ui.activity.release.HousekeeperReleaseActivity;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The launcher's merchant entries, one a prom_type: 21 商家, 22 进店, 24 社区贸易, 25 私人管家. A
 * user with a plan of it (approved or under review, GET_INFO) goes to its dashboard
 * (BrandPlanTurnoverActivity); one without signs up on its form (RegisterMerchantActivity with
 * jumptype 1, EnterStoreActivity, CommunityTradeActivity, HousekeeperReleaseActivity). Back from
 * the form (the home resumes), a plan that now exists is met with CommonRegusterSuccessDialog:
 * 确定 opens the dashboard.
 */
final class MerchantEntries {

    static final String[] PROM_TYPES = {"21", "22", "24", "25"};
    private static final int[] TITLES = {R.string.entry_merchant_21, R.string.entry_merchant_22,
            R.string.entry_merchant_24, R.string.entry_merchant_25};
    private static final Class<?>[] FORMS = {RegisterMerchantActivity.class, EnterStoreActivity.class,
            CommunityTradeActivity.class, HousekeeperReleaseActivity.class};
    /** One queue shared by every ask, made on first use. */
    private static RequestQueue queue;
    private final BaseActivity home;
    /** The sign-up form open, as an index of PROM_TYPES; -1 for none. */
    private int signingUp = -1;

    MerchantEntries(BaseActivity home) {
        this.home = home;
    }

    void open(int i) {
        ask(i, false);
    }

    /** The home's onResume: back from a sign-up form, asks whether the plan is there now. */
    void resumed() {
        if (signingUp >= 0) {
            ask(signingUp, true);
            signingUp = -1;
        }
    }

    private void ask(final int i, final boolean afterSignUp) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("prom_type", PROM_TYPES[i]);
        if (queue == null) {
            queue = NoHttp.newRequestQueue();
        }
        queue.add(0, request, new ReplyListener(home) {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                String code = reply.getString("code");
                boolean hasPlan = code.equals("200") || code.equals("203");
                if (afterSignUp) {
                    if (hasPlan) {
                        welcome(i);
                    }
                } else if (hasPlan) {
                    dashboard(i);
                } else {
                    signingUp = i;
                    home.startActivity(new Intent(home, FORMS[i]).putExtra("jumptype", 1));
                }
            }
        });
    }

    private void dashboard(int i) {
        Bundle bundle = new Bundle();
        bundle.putString("title", home.getString(TITLES[i]));
        bundle.putString("prom_type", PROM_TYPES[i]);
        home.go(BrandPlanTurnoverActivity.class, bundle);
    }

    private void welcome(final int i) {
        CommonRegusterSuccessDialog dialog = new CommonRegusterSuccessDialog(home, R.style.Dialog);
        dialog.setOptionOneClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
                dashboard(i);
            }
        });
        dialog.setOptionTwoClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                d.dismiss();
            }
        });
        dialog.show();
    }
}
