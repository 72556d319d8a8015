/*
 * Presents the registration-success dialog from dialog_register_success, with confirm and cancel
 * buttons and a close icon. The constructor inflates the layout and binds all three handlers, so
 * callers only need to register the two listeners before showing it. The confirm button goes to
 * the option-one listener. The cancel button and the close icon both go to the option-two
 * listener, and none of the handlers dismisses the dialog.
 */
package com.lanritor.baixingguanjia.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;

/**
 * 注册成功弹框
 */
public class CommonRegusterSuccessDialog extends Dialog {

    private Context mContext;
    private TextView okBtn;
    private TextView noBtn;
    private ImageView guanbiImg;
    private DialogInterface.OnClickListener optionOneClickListener, optionTwoClickListener;

    public CommonRegusterSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.dialog_register_success);
        okBtn = findViewById(R.id.btn_ok);
        noBtn = findViewById(R.id.btn_no);
        guanbiImg = findViewById(R.id.image_guanbi);
    }

    /**
     * Both listeners must be set before the dialog is shown, because each handler calls its
     * listener without a null check. Every handler passes BUTTON_POSITIVE, so the which argument
     * does not tell the buttons apart.
     */
    private void initListener() {
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionOneClickListener.onClick(CommonRegusterSuccessDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionTwoClickListener.onClick(CommonRegusterSuccessDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        // Tapping the close icon is treated the same as pressing cancel.
        guanbiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionTwoClickListener.onClick(CommonRegusterSuccessDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * 设置第一个按钮的监听
     */
    public void setOptionOneClickListener(DialogInterface.OnClickListener optionOneClickListener) {
        this.optionOneClickListener = optionOneClickListener;
    }

    /**
     * 设置第二个按钮的监听
     */
    public void setOptionTwoClickListener(DialogInterface.OnClickListener optionTwoClickListener) {
        this.optionTwoClickListener = optionTwoClickListener;
    }
}
