/*
 * Shows one brand plan record for the logged-in user: its name, address, contact person, phone and
 * three document images. onCreate sets the layout, binds views and calls initData. initData posts
 * the user id and prom_type to the GET_INFO endpoint through a NoHttp queue kept in a field. The
 * success callback parses the reply into getInfo and fills the views from its brand plan.
 * onDestroy cancels and stops that queue. prom_type comes from the launch extras through
 * getBundleExtras and is sent as it stands.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.CategoryBean;
import com.lanritor.baixingguanjia.entity.GetInfo;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 社区
 */
public class ShequManagementActivity extends BaseActivity {
    private static final int REQUEST_CODE = 1;
    /**
     * The what value that tags the single request. onSucceed checks it, so replies carrying any
     * other tag are ignored.
     */
    private static final int REQUEST = 0;
    @Bind(R.id.text_merchant_name)
    TextView textMerchantName;
    @Bind(R.id.text_merchant_address)
    TextView textMerchantAddress;
    @Bind(R.id.text_head_name)
    TextView textHeadName;
    @Bind(R.id.text_head_phone)
    TextView textHeadPhone;
    @Bind(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @Bind(R.id.iv_id_card_positive)
    ImageView ivIdCardPositive;
    @Bind(R.id.iv_id_card_reverse)
    ImageView ivIdCardReverse;
    @Bind(R.id.text_merchant_fenlei)
    TextView textMerchantFenlei;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.text_merchant_xiangxijieshao)
    TextView textMerchantXiangxijieshao;
    @Bind(R.id.rl_act)
    LinearLayout rlAct;

    /**
     * Read from the launch extras. It stays null when no extras were given.
     */
    private String prom_type;
    /**
     * Filled only by a reply whose code is 200. The views are populated only when it is non-null.
     */
    private GetInfo.DataBean getInfo;
    private List<CategoryBean.DataBean> list;
    /**
     * Kept in a field so onDestroy can cancel pending work. Each initData call creates a new
     * queue.
     */
    private RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jindian_and_shequ_management);
        // Binding must happen before the title and back fields are used on the next lines, and
        // before any reply reaches the callback that writes into the views.
        ButterKnife.bind(this);
        initData();
        title.setText("私人管家");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The queue is null if initData never ran. Pending requests are cancelled before the queue
        // is stopped, so they are dropped rather than delivered to onSucceed after the activity is
        // gone.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll();
            mRequestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        // Launches without extras skip this step and leave prom_type null.
        if (extras != null) {
            prom_type = extras.getString("prom_type");
        }
    }

    private void initData() {
        // The POST body carries two fields: the current user's id, taken from the
        // application-level user, and prom_type.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("prom_type", prom_type);
        mRequestQueue = NoHttp.newRequestQueue();
        mRequestQueue.add(REQUEST, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {


            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Only the request tagged REQUEST is handled. A reply with any other tag passes
                // through with no effect.
                if (what == REQUEST) {
                    JSONObject jsonObject = response.get();
                    try {
                        // code is compared as a string, so a numeric 200 also matches once
                        // getString renders it as "200". Any other code only shows a short toast.
                        if (jsonObject.getString("code").equals("200")) {
                            Gson gson = new Gson();
                            // The data value is turned back into JSON text and parsed by Gson into
                            // the bean, replacing any earlier value.
                            getInfo = gson.fromJson(jsonObject.get("data").toString(), GetInfo.DataBean.class);

                        } else {
                            Toast.makeText(ShequManagementActivity.this, "无数据", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This check runs after the try block. A non-200 code or a JSONException
                    // therefore leaves getInfo null and the views untouched.
                    if (getInfo != null) {
                        textMerchantName.setText(getInfo.getBrandplan().getName());
                        textMerchantAddress.setText(getInfo.getBrandplan().getAddress());
                        textHeadName.setText(getInfo.getBrandplan().getUser_name());
                        textHeadPhone.setText(getInfo.getBrandplan().getMobile());

                        // Each image address is REQUESTURL_IMAGE with the brand plan's stored path
                        // appended as is. No separator is added here, so the stored path must fit
                        // directly after that prefix.
                        Glide.with(ShequManagementActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + getInfo.getBrandplan().getBusiness_license()).into(ivBusinessLicense);
                        Glide.with(ShequManagementActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + getInfo.getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
                        Glide.with(ShequManagementActivity.this).load(ConnectUrl.REQUESTURL_IMAGE + getInfo.getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);

                    }

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {


            }
        });

    }

}
