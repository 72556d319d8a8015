/*
 * Collects a six-character pay password in a popup over the activity and passes it to the
 * subclass's onPassword. show inflates the layout and sizes the window to the screen width less
 * 80dp, by 250dp tall. It also dims the activity window until dismissal and raises the soft
 * keyboard on the password field. Each edit runs textWatcher, which refills the six boxes from the
 * field's text and hands the full text on once it reaches six characters. Every call to show
 * builds a new popup and new box references.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Editable;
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
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.utils.ScreenUtil;
import com.lanritor.baixingguanjia.utils.UnitUtils;

/**
 * The popup in which the wallet's withdrawal (TiXianActivity) and transfer (ZhuanZhangActivity)
 * ask the pay password: six boxes over one field; the sixth character hands it to onPassword.
 */
abstract class PayPasswordPopup {

    /**
     * The owner window: its content root anchors the popup, and its alpha is lowered while the
     * popup is open.
     */
    private final Activity activity;
    /**
     * Created in show, so dismiss relies on show having run first on this instance.
     */
    private PopupWindow menu_popupWindow;

    private TextView    ed1, ed2, ed3, ed4, ed5, ed6;// 六个密码的小正方形

    PayPasswordPopup(Activity activity) {
        this.activity = activity;
    }

    /** Sends the request with the password typed. */
    abstract void onPassword(String password);

    void dismiss() {
        menu_popupWindow.dismiss();
    }

    /**
     * The keyboard request is posted with zero delay, so it runs on a later turn of the current
     * thread's message loop, after show has returned. SHOW_FORCED asks for the keyboard even
     * though the user has not touched the field.
     */
    public void showInput(final EditText et) {

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, InputMethodManager.SHOW_FORCED);
            }
        }, 0);
    }

    /**
     * 输入余额支付密码
     */
    void show(String money) {
        // The first child of the content frame is the activity's own layout root, used here only
        // as the anchor for showAtLocation.
        final View parent = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View mView;
        mView = LinearLayout.inflate(activity, R.layout.layout_popwindow_paypassword, null);
        final TextView text_money = (TextView) mView.findViewById(R.id.text_money);
        final EditText edPassword = (EditText) mView.findViewById(R.id.ed_password);
        ImageView image_guanbi = (ImageView) mView.findViewById(R.id.image_guanbi);
        ed1 = (TextView) mView.findViewById(R.id.ed1);
        ed2 = (TextView) mView.findViewById(R.id.ed2);
        ed3 = (TextView) mView.findViewById(R.id.ed3);
        ed4 = (TextView) mView.findViewById(R.id.ed4);
        ed5 = (TextView) mView.findViewById(R.id.ed5);
        ed6 = (TextView) mView.findViewById(R.id.ed6);
        int width = new ScreenUtil(activity).getScreenSize("width");
        new ScreenUtil(activity).getScreenSize("height");
        menu_popupWindow = new PopupWindow(mView, width - UnitUtils.dp2px(activity, 80), UnitUtils.dp2px(activity, 250));
        menu_popupWindow.setOutsideTouchable(true);
        menu_popupWindow.setBackgroundDrawable(new BitmapDrawable(activity.getResources(),(Bitmap) null));// 不设置的话，点击外面，popwindow不消失
        menu_popupWindow.setFocusable(true);// 此处要是有输入框的话，要求为true;
        // The popup is centred horizontally and placed 100dp below the top of the window.
        menu_popupWindow.showAtLocation(parent, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, UnitUtils.dp2px(activity, 100));
        menu_popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Returning false leaves every touch to the popup's normal handling, so an outside touch
        // still closes it as setOutsideTouchable allows.
        menu_popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        showInput(edPassword);
        // The window is dimmed to 0.7 alpha here, and the dismiss listener sets it back to 1. That
        // covers every way the popup closes: the close icon, an outside touch or dismiss.
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.7f;
        activity.getWindow().setAttributes(lp);
        menu_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
            }
        });
        image_guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menu_popupWindow.dismiss();
            }
        });

        edPassword.addTextChangedListener(textWatcher);
        // Shows the same amount text that is later sent.
        text_money.setText("¥"+money);
    }

    /**
     * 把输入的支付密码逐位显示在六个方框中，满六位后提交
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // All six boxes are cleared first and then refilled one character each from the current
        // text, so deletions show at once. For example, "12345" fills ed1 to ed5 and leaves ed6
        // blank. A sixth character fills ed6 and calls onPassword with the whole string.
        @Override
        public void afterTextChanged(Editable s) {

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
                if (s.toString().length() > 5) {
                    ed6.setText(s.toString().substring(5, 6));
                    onPassword(s.toString());

                }
            }
        }
    };
}
