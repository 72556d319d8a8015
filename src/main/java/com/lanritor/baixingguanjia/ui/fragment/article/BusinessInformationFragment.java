/*
 * Fills a page for the current user with merchant name, category, address, contact name, phone and
 * three document images. onActivityCreated runs initData, which posts user_id and prom_type 23 to
 * ConnectUrl.GET_INFO on a new queue that is stopped when the request finishes. On code "200" the
 * reply is parsed into GetInfo and its brandplan values fill the text views, while Glide loads
 * each image from ConnectUrl.REQUESTURL_IMAGE joined with the stored path. Any other code shows a
 * short toast, and a failure changes nothing on screen.
 */
package com.lanritor.baixingguanjia.ui.fragment.article;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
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
 * A simple {@link Fragment} subclass.
 */
public class BusinessInformationFragment extends Fragment {
    @Bind(R.id.text_merchant_name)
    TextView textMerchantName;//商家名称
    @Bind(R.id.text_merchant_address)
    TextView textMerchantAddress;//商家地址
    @Bind(R.id.text_head_name)
    TextView textHeadName;//法人
    @Bind(R.id.text_head_phone)
    TextView textHeadPhone;//联系电话
    @Bind(R.id.iv_business_license)
    ImageView ivBusinessLicense;
    @Bind(R.id.iv_id_card_positive)
    ImageView ivIdCardPositive;
    @Bind(R.id.iv_id_card_reverse)
    ImageView ivIdCardReverse;
    private static final int REQUEST_CODE = 1;
    @Bind(R.id.text_merchant_fenlei)
    TextView textMerchantFenlei;//商家分类
    private List<CategoryBean.DataBean> list;
    private GetInfo getInfo;

    public BusinessInformationFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business_information, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * The what code for the single request; onSucceed acts only on this value.
     */
    private static final int REQUEST = 0;

    private void initData() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GET_INFO, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        // prom_type is sent as the string 23, not as a number.
        request.add("prom_type", "23");
        final RequestQueue mRequestQueue = NoHttp.newRequestQueue();

        mRequestQueue.add(REQUEST, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }


            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == REQUEST) {
                    // Returns when the views have been unbound in onDestroyView or the fragment is
                    // detached, because the setText calls need the views and Glide.with needs the
                    // activity.
                    if (textMerchantName == null || getActivity() == null) {
                        return;
                    }
                    JSONObject jsonObject = response.get();
                    try {
                        // The code is read as a string and compared with "200". A reply without
                        // code throws JSONException, which is printed and skipped, and the log
                        // line below still runs.
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            Gson gson = new Gson();
                            getInfo = gson.fromJson(response.get().toString(), GetInfo.class);
                            textMerchantName.setText(getInfo.getData().getBrandplan().getName());
                            // Concatenating with an empty string turns the value into a String for
                            // setText, so a null category shows as the text null.
                            textMerchantFenlei.setText("" + getInfo.getData().getBrandplan().getCategory_name());
                            textMerchantAddress.setText(getInfo.getData().getBrandplan().getAddress());
                            textHeadName.setText(getInfo.getData().getBrandplan().getUser_name());
                            textHeadPhone.setText(getInfo.getData().getBrandplan().getMobile());
                            // Each image URL is the image base address followed by the path from
                            // the reply. The three loads differ only in the field read and the
                            // target view.
                            Glide.with(getActivity()).load(ConnectUrl.REQUESTURL_IMAGE + getInfo.getData().getBrandplan().getBusiness_license()).into(ivBusinessLicense);
                            Glide.with(getActivity()).load(ConnectUrl.REQUESTURL_IMAGE + getInfo.getData().getBrandplan().getFront_identity_documents()).into(ivIdCardPositive);
                            Glide.with(getActivity()).load(ConnectUrl.REQUESTURL_IMAGE + getInfo.getData().getBrandplan().getBack_identity_documents()).into(ivIdCardReverse);


                        } else {
                            Toast.makeText(getActivity(), "无数据", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "onSucceed: " + response.get().toString());

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                // Stops the queue once its one request ends; initData builds a new queue each time
                // it runs.
                mRequestQueue.stop();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
