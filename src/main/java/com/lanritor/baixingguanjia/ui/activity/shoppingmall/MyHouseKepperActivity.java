/*
 * Runs the housekeeper home screen: on creation it binds the layout, sets up two four-column grids
 * and posts one request whose reply fills both grids and stores master_phone. Taps reach
 * onViewClicked, which closes the screen, opens a feedback dialog, starts the payment records
 * screen, starts the payment screen with a title and a type code, or offers to call master_phone.
 * Item callbacks from both grid adapters open the individual service screen. Feedback submits go
 * through the queue field, which onDestroy stops, while the list request uses its own queue that
 * stops itself once the reply finishes.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.bean.MyHousekeeperMainBean;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.adapter.MyHouseKepperGridViewAdapter1;
import com.lanritor.baixingguanjia.ui.adapter.MyHouseKepperGridViewAdapter2;
import com.lanritor.baixingguanjia.utils.MyDialog;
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
 * Implementing both adapters' callback interfaces lets the adapters report item taps here through
 * onclick and onclick2.
 */
public class MyHouseKepperActivity extends BaseActivity implements MyHouseKepperGridViewAdapter1.Release1, MyHouseKepperGridViewAdapter2.Release2 {
    private static final String TAG ="MyHouseKepperActivity" ;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.text_jilu)
    TextView textJilu;
    @Bind(R.id.ll_shenghuojiaofeijilu)
    LinearLayout llShenghuojiaofeijilu;
    @Bind(R.id.image_wuyefei)
    LinearLayout imageWuyefei;
    @Bind(R.id.image_dianfei)
    LinearLayout imageDianfei;
    @Bind(R.id.image_shuifei)
    LinearLayout imageShuifei;
    @Bind(R.id.image_shoujichongzhi)
    LinearLayout imageShoujichongzhi;
    @Bind(R.id.ll_shenghuojiaofei)
    RelativeLayout llShenghuojiaofei;
    @Bind(R.id.text_daguanjia)
    TextView textDaguanjia;
    @Bind(R.id.ll_daguanjia)
    RelativeLayout llDaguanjia;
    @Bind(R.id.text_gerenfuwu)
    TextView textGerenfuwu;
    @Bind(R.id.gridView)
    RecyclerView mGridView;
    @Bind(R.id.gridView2)
    RecyclerView gridView2;
    @Bind(R.id.ll_hujiaoguanjia)
    LinearLayout llHujiaoguanjia;
    @Bind(R.id.tv_yezhufankui)
    TextView tvYezhufankui;
    /**
     * A new dialog is created on each feedback tap, and the submit reply's handler dismisses
     * whichever dialog this field holds at that moment.
     */
    private Dialog mDialog;
    private MyHouseKepperGridViewAdapter1 mAdapter;
    private MyHouseKepperGridViewAdapter2 mAdapter2;
    /**
     * mList holds the reply's data array and mList2 its data_center array; they are given to the
     * second and the first adapter respectively.
     */
    private List<MyHousekeeperMainBean.DataBean> mList;
    private List<MyHousekeeperMainBean.DataCenterBean> mList2;
    private String userid;
    /**
     * Stays null until a list reply with code 200 sets it, and showPhone refuses to dial while it
     * is null.
     */
    private String master_phone;
    private MyDialog myDialog;
    /**
     * Used only for feedback submits and stopped in onDestroy; the list request creates a separate
     * queue.
     */
    private RequestQueue queue = NoHttp.newRequestQueue();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run after setContentView so the ids resolve, and before initView,
        // which uses the grids.
        setContentView(R.layout.activity_my_house_kepper);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Layout managers are set now, but the adapters are attached only after a successful list
        // reply, so both grids stay empty until then, and stay empty if the request fails.
        gridView2.setLayoutManager(new GridLayoutManager(this, 4));
        mGridView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new MyHouseKepperGridViewAdapter1(this);
        mAdapter.setRelease1(this);
        mAdapter2 = new MyHouseKepperGridViewAdapter2(this);
        mAdapter2.setRelease2(MyHouseKepperActivity.this);
        // userid is assigned inside httpgetList and again by httploadcontent, so a feedback
        // submit sends the current user's id.
        httpgetList();
    }

    @Override
    protected void onDestroy() {
        // Stops the workers of the feedback queue; the list request's own queue is stopped in its
        // onFinish instead.
        queue.stop();
        super.onDestroy();
    }

    @OnClick({R.id.back, R.id.tv_yezhufankui, R.id.ll_shenghuojiaofeijilu, R.id.image_wuyefei, R.id.image_dianfei, R.id.image_shuifei, R.id.image_shoujichongzhi, R.id.ll_hujiaoguanjia})
    public void onViewClicked(View view) {
        // Each case matches one id from the annotation's list. The four fee tiles share
        // LivingPayment and differ only by title and by type code 1 to 4.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_yezhufankui:
                showpinlunDialog();
                break;
            case R.id.ll_shenghuojiaofeijilu:
                Intent intent = new Intent(this,PaymentRecordsActivity.class);
                startActivity(intent);
                break;
            case R.id.image_wuyefei:
                LivingPayment("物业费", 1);
                break;
            case R.id.image_dianfei:
                LivingPayment("电费", 2);
                break;
            case R.id.image_shuifei:
                LivingPayment("水费", 3);
                break;
            case R.id.image_shoujichongzhi:
                LivingPayment("手机充值", 4);
                break;
            case R.id.ll_hujiaoguanjia:
                showPhone();
                break;
        }
    }

    private void showpinlunDialog() {
        mDialog = new Dialog(this, R.style.Dialog);
        mDialog.setContentView(R.layout.dialog_area_feed_back);
        TextView submit = mDialog.findViewById(R.id.submit);
        final EditText contentET = mDialog.findViewById(R.id.content_edit);
        final EditText phoneET = mDialog.findViewById(R.id.phone_edit);
        contentET.setHint("请输入要反馈的内容");
        mDialog.show();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks compare the raw text, so a field that holds only spaces passes them.
                if ("".equals(contentET.getText().toString())) {
                    Toast.makeText(MyHouseKepperActivity.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else if ("".equals(phoneET.getText().toString())) {
                    Toast.makeText(MyHouseKepperActivity.this, "请输入联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    String content = contentET.getText().toString();
                    String phone = phoneET.getText().toString();
                    // Login is checked only after both fields are filled, so an empty field is
                    // reported first. The dialog stays open in both branches.
                    if (MyApplication.getUser_2() == null) {
                        showToast("请先登录");
                        go(LoginActivity.class);
                    } else {
                        httploadcontent(content, phone);
                    }
                }
            }

        });

    }

    private void httploadcontent(String content, String phone) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_FEEDBACK, RequestMethod.POST);
        // userid is read again here because the user may have logged in after the list request
        // ran; getUser_2 is non-null at this point since the submit handler checked it.
        userid = MyApplication.getUser_2().getUserid();
        request.add("userid", userid);
        request.add("xiaoquid", MyApplication.getUser_2().getQu_id());
        request.add("content", content);
        request.add("phone", phone);
        // The what code 0 tags this submit so that onSucceed can recognise its reply; the list
        // request uses 1.
        queue.add(0, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // Only codes "200" and "202" show the server's info and close the dialog. Any
                // other code, or a malformed reply, leaves it open with an error message.
                if (what == 0) {
                    try {
                        JSONObject jsonObject = response.get();
                        String code = jsonObject.getString("code");
                        if (code.equals("200")) {
                            showToast(jsonObject.getString("info"));
                            mDialog.dismiss();
                        } else if ("202".equals(code)) {
                            showToast(jsonObject.getString("info"));
                            mDialog.dismiss();
                        } else {
                            // optString falls back to the default text when the reply has no info
                            // field, while a reply missing the code field lands in the catch
                            // below.
                            showToast(jsonObject.optString("info", "提交失败"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("提交失败");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Both onFailed and onFinish hide the loading view, so a failed submit shows no
                // message and leaves the dialog open.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
            }
        });
    }

    private void showPhone() {
        // Null when the list reply has not arrived, has failed, or did not carry the number.
        if (master_phone == null) {
            showToast("暂无管家电话");
            return;
        }
        myDialog = new MyDialog(this, R.style.MyDialog);
        myDialog.setMessage(master_phone);
        myDialog.setNoOnclickListener("取消", new MyDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                myDialog.dismiss();
            }
        });
        myDialog.setYesOnclickListener("呼叫", new MyDialog.onYesOnclickListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onYesOnclick() {
                // ACTION_CALL places the call directly instead of opening the dialer, and the lint
                // warning about the call permission is suppressed on this method.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + master_phone));
                startActivity(intent);
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Passes the display title and an int type code as extras; onViewClicked fixes each pair, with
     * type 1 to 4.
     */
    private void LivingPayment(String title, int type) {
        Intent intent = new Intent(this, LivingPaymentActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }

    private void httpgetList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.HOUSEKEEPERMAIN, RequestMethod.POST);
        // With no logged-in user the request is sent without a user_id parameter.
        if (MyApplication.getUser_2() != null) {
            userid = MyApplication.getUser_2().getUserid();
            request.add("user_id", userid);
        }
        // This local queue shadows the field, so onDestroy does not stop it; onFinish stops it
        // after this single request.
        final RequestQueue queue = NoHttp.newRequestQueue();
        queue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Gson gson = new Gson();
                    try {
                        JSONObject jsonObject = response.get();
                        // Any code other than 200 leaves the grids without adapters and
                        // master_phone unchanged; the reply is logged in both cases.
                        if (jsonObject.getString("code").equals("200")) {
                            MyHousekeeperMainBean index = gson.fromJson(jsonObject.toString(), MyHousekeeperMainBean.class);
                            master_phone = index.getMaster_phone();
                            mList = index.getData();
                            mList2 = index.getData_center();
                            // The first adapter receives data_center and drives mGridView, and the
                            // second receives data and drives gridView2.
                            mAdapter.setmList(mList2);
                            mAdapter2.setmList(mList);
                            mGridView.setAdapter(mAdapter);
                            gridView2.setAdapter(mAdapter2);
                        }
                        Log.e("result", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A failed list request shows nothing, and onFinish still hides the loading view and
            // stops the queue.
            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                queue.stop();
            }
        });
    }

    /**
     * Opens the individual service screen with the tapped item's title, its id as steward_id and a
     * fixed promType of 25; position is not used.
     */
    @Override
    public void onclick(int position, String id, String title) {
        Intent intent = new Intent(this, IndividualServiceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("steward_id", id);
        intent.putExtra("promType", "25");
        startActivity(intent);
    }

    /**
     * Behaves exactly like onclick, for taps reported by the second adapter.
     */
    @Override
    public void onclick2(int position, String id, String title) {
        Intent intent = new Intent(this, IndividualServiceActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("steward_id", id);
        intent.putExtra("promType", "25");
        startActivity(intent);
    }
}
