/*
 * Shows a success notice from dialog_appointment_success, with a message, a title, a background
 * image, a title image, one action button and a close icon. Layout lookup and click binding happen
 * in the constructor. The public setters write straight to the widgets, so they also take effect
 * while the dialog is showing. The button and the close icon both call the option-one listener,
 * which is registered through setOptionOneClickListener. The dialog never dismisses itself.
 */
package com.lanritor.baixingguanjia.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;

public class CommonReceiverSuccessDialog extends Dialog {

    private Context mContext;
    private TextView okBtn;
    private ImageView noBtn;
    private TextView num, textSuccess;
    private ImageView imageYuyueBg, imageSuccess;
    private DialogInterface.OnClickListener optionOneClickListener, optionTwoClickListener;

    public CommonReceiverSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.dialog_appointment_success);
        okBtn = findViewById(R.id.btn_ok);
        num = findViewById(R.id.num);
        textSuccess = findViewById(R.id.text_success);
        noBtn = findViewById(R.id.image_guanbi);
        imageYuyueBg = findViewById(R.id.image_yuyue_bg);
        imageSuccess = findViewById(R.id.image_success);
    }

    private void initListener() {
        // Register the option-one listener before showing the dialog. It is invoked without a null
        // check and receives BUTTON_POSITIVE from either control.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionOneClickListener.onClick(CommonReceiverSuccessDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        // The close icon routes to the same listener as the action button, so tapping either one
        // has the same outcome.
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionOneClickListener.onClick(CommonReceiverSuccessDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    /**
     * 设置消息的内容
     */
    public void setMessage(String message) {
        num.setText(message);
    }

    public void setMessageTitle(String message) {
        textSuccess.setText(message);
    }

    /**
     * 设置图片背景
     */
    public void setImageBg(Drawable drawable) {
        imageYuyueBg.setImageDrawable(drawable);
    }

    /**
     * 设置标题图片
     */
    public void setImageTitle(Drawable drawable) {
        imageSuccess.setImageDrawable(drawable);
    }

    /**
     * Takes a packed ARGB color value, not a resource id. For example, 0xFFFF0000 paints the
     * button opaque red, while a raw R.color id would be read as some arbitrary color. Resolve the
     * resource through the context first.
     */
    public void setOkBtnBackground(int color) {
        okBtn.setBackgroundColor(color);
    }

    /**
     * 设置第一个按钮的监听
     */
    public void setOptionOneClickListener(String optionOne, DialogInterface.OnClickListener optionOneClickListener) {
        this.optionOneClickListener = optionOneClickListener;
    }

    /**
     * 设置第二个按钮的监听
     */
    public void setOptionTwoClickListener(DialogInterface.OnClickListener optionTwoClickListener) {
        this.optionTwoClickListener = optionTwoClickListener;
    }


}
