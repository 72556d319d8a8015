package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.ui.activity.my.BindingAlipayActivity;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;
import com.lanritor.baixingguanjia.widget.filter.MoneyValueFilter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现
 */
public class TiXianActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.right_text)
    TextView rightText;
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.ll_tixianjine)
    LinearLayout llTixianjine;
    @Bind(R.id.weChatPay)
    RadioButton weChatPay;
    @Bind(R.id.alipayPay)
    RadioButton alipayPay;
    @Bind(R.id.pay_radiogroup)
    RadioGroup payRadiogroup;
    @Bind(R.id.ll_zhifufangshi)
    LinearLayout llZhifufangshi;
    @Bind(R.id.text_tixian)
    TextView textTixian;
    private PopupWindow menu_popupWindow;

    private TextView    ed1, ed2, ed3, ed4, ed5, ed6;// 六个密码的小正方形
    Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian);
        ButterKnife.bind(this);
        title.setText("提现");
        rightText.setText("历史记录");
        rightText.setVisibility(View.VISIBLE);
        edMoney.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
    }

    @OnClick({R.id.back, R.id.right_text, R.id.text_tixian})
    public void onViewClicked(View view) {
        // A fresh Bundle on each click keeps extras from an earlier click from carrying over.
        bundle=new Bundle();
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.right_text:
                bundle.putString("type","3");
                go(LiShiJiLuActivity.class,bundle);
                break;
            case R.id.text_tixian:
                // Only empty text is rejected here. Any other text is shown in the popup and sent
                // as "money" exactly as typed.
                if (edMoney.getText().toString().isEmpty()){
                    Toast.makeText(this,"请输入金额",Toast.LENGTH_SHORT).show();
                }else {
                // If no user is stored, the click does nothing.
                if (MyApplication.getUser_2() != null) {
                    // The password popup opens only when a pay password already exists. Otherwise
                    // the user is sent to set one.
                    if (MyApplication.getUser_2().isIs_set_pay_password()) {
                        showPayPasswordDialog();
                    } else {
                        showToast("请设置余额支付密码");
                        go(PayPasswordActivity.class);
                    }
                }
                }
                break;
        }
    }

    public void showInput(final EditText et) {

        // A zero delay still defers the call until after the current message, so the keyboard is
        // requested once the popup is showing.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
            }
        }, 0);
    }

    /**
     * 输入余额支付密码
     */
    private void showPayPasswordDialog() {
        // The first child of the content view is used only as the anchor whose window token
        // showAtLocation needs.
        final View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View mView;
        mView = LinearLayout.inflate(TiXianActivity.this, R.layout.layout_popwindow_paypassword, null);
        final TextView text_money = (TextView) mView.findViewById(R.id.text_money);
        final EditText edPassword = (EditText) mView.findViewById(R.id.ed_password);
        ImageView image_guanbi = (ImageView) mView.findViewById(R.id.image_guanbi);
        ed1 = (TextView) mView.findViewById(R.id.ed1);
        ed2 = (TextView) mView.findViewById(R.id.ed2);
        ed3 = (TextView) mView.findViewById(R.id.ed3);
        ed4 = (TextView) mView.findViewById(R.id.ed4);
        ed5 = (TextView) mView.findViewById(R.id.ed5);
        ed6 = (TextView) mView.findViewById(R.id.ed6);
        int width = new ScreenUtil(this).getScreenSize("width");
        new ScreenUtil(this).getScreenSize("height");
        // Width is the screen minus 80dp and height is fixed at 250dp. For example, a 1080px
        // screen at density 3 gives 1080 - 240 = 840px wide and 750px high.
        menu_popupWindow = new PopupWindow(mView, width - UnitUtils.dp2px(this, 80), UnitUtils.dp2px(this, 250));
        menu_popupWindow.setOutsideTouchable(true);
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));// 不设置的话，点击外面，popwindow不消失
        menu_popupWindow.setFocusable(true);// 此处要是有输入框的话，要求为true;
        menu_popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UnitUtils.dp2px(this, 100));
        menu_popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning false leaves every touch to the popup's normal handling.
        menu_popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        showInput(edPassword);
        // Dim this window while the popup is up. The dismiss listener puts alpha back to 1 however
        // the popup closes: the close button, an outside tap, or a server reply.
        final WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });
        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });

        edPassword.addTextChangedListener(textWatcher);
        // Shows the same amount text that initData later sends.
        text_money.setText("¥"+edMoney.getText().toString());
    }

    /**
     * 把输入的支付密码逐位显示在六个方框中，满六位后提交提现
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Clear all six boxes before refilling them, so deleting a character blanks its box
            // instead of leaving the old digit.
            ed1.setText("");
            ed2.setText("");
            ed3.setText("");
            ed4.setText("");
            ed5.setText("");
            ed6.setText("");

            if (s.toString() != null) {

                if (s.toString().length() > 0) {
                    ed1.setText(s.toString().substring(0, 1));
                }
                if (s.toString().length() > 1) {
                    ed2.setText(s.toString().substring(1, 2));
                }
                if (s.toString().length() > 2) {
                    ed3.setText(s.toString().substring(2, 3));
                }
                if (s.toString().length() > 3) {
                    ed4.setText(s.toString().substring(3, 4));
                }
                if (s.toString().length() > 4) {
                    ed5.setText(s.toString().substring(4, 5));
                }
                // The sixth character triggers the request. Any later edit that keeps six or more
                // characters sends it again, and characters past the sixth are never shown.
                if (s.toString().length() > 5) {
                    ed6.setText(s.toString().substring(5, 6));
                    initData(s.toString());

                }
            }
        }
    };

    /**
     * Posts user id, the amount text and the six-character password to ConnectUrl.ALIPAYCASH.
     */
    private void initData(String password) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ALIPAYCASH, RequestMethod.POST);
        request.add("user_id", "" + MyApplication.getUser_2().getUserid());
        request.add("money", edMoney.getText().toString());
        request.add("pay_password",password);
        RequestQueue mQueue = NoHttp.newRequestQueue();
        // The request id 1 is the value onSucceed checks before reading the reply.
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        String code = response.get().getString("code");
                        String info = response.get().getString("info");
                        // The popup closes for every parsed code, which also restores the window
                        // alpha through the dismiss listener. If "code" or "info" is missing, the
                        // JSONException skips this and the popup stays open.
                        menu_popupWindow.dismiss();
                        // 200 closes this screen. 201 opens Alipay binding and 202 opens
                        // pay-password setup. Every other code only shows the server's message.
                        if (code.equals("200")) {
                            Toast.makeText(TiXianActivity.this, "" + info, Toast.LENGTH_SHORT).show();
                            TiXianActivity.this.finish();
                        }else if (code.equals("201")) {
                            showToast(info);
                            go(BindingAlipayActivity.class);
                        }else if (code.equals("202")) {
                            showToast(info);
                            go(PayPasswordActivity.class);
                        }else if (code.equals("203")) {
                            showToast(info);
                        }else if (code.equals("204")) {
                            showToast(info);
                        } else {
                            showToast(info);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
            }

            @Override
            public void onFinish(int what) {
                // Runs after success or failure, so the loader from onStart is always hidden.
                hideLoading();
            }
        });
    }

}
