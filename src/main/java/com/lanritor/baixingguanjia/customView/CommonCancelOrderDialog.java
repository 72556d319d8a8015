/*
 * Builds a confirm/cancel dialog from dialog_cancel_order, with a title, an HTML-formatted
 * message, an image, two text buttons and a close icon. The constructor inflates the layout and
 * attaches all click handlers at once. From then on, the setters only change widget content or
 * swap listener fields. The confirm button forwards to the option-one listener. The cancel button
 * and the close icon both forward to the option-two listener. None of the handlers closes the
 * dialog, so the caller's listener has to do that.
 */
package com.lanritor.baixingguanjia.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;

public class CommonCancelOrderDialog extends Dialog {
    private Context mContext;
    private TextView okBtn, noBtn;
    private TextView textTv;
    private DialogInterface.OnClickListener optionOneClickListener, optionTwoClickListener;
    private ImageView guanbiImg;
    private String oktext;
    private String notext;
    private String text;
    private String texttitle;
    private Drawable image;
    private ImageView imageIV;
    private TextView texttitleTv;

    public CommonCancelOrderDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
        initListener();
    }

    private void initView() {
        setContentView(R.layout.dialog_cancel_order);
        okBtn = findViewById(R.id.btn_ok);
        noBtn = findViewById(R.id.btn_no);
        textTv = findViewById(R.id.num);
        texttitleTv = findViewById(R.id.text_success);
        guanbiImg = findViewById(R.id.image_guanbi);
        imageIV = findViewById(R.id.image_success);
    }

    /**
     * Applies the drawable to the image view at once, so it also updates a dialog that is already
     * showing.
     */
    public void setImage(Drawable image) {
        this.image = image;
        imageIV.setImageDrawable(image);
    }

    /**
     * Shows the title as plain text, unlike setTextTv, which parses its argument as HTML.
     */
    public void setTexttitle(String texttitle) {
        this.text = texttitle;
        texttitleTv.setText(texttitle);
    }

    /**
     * The message is parsed as HTML, so a tag such as <b>2</b> renders bold, and a literal
     * less-than sign must be written as &lt;.
     */
    public void setTextTv(String text) {
        this.text = text;
        textTv.setText(Html.fromHtml(text));
    }

    public void setNotext(String notext) {
        this.notext = notext;
        noBtn.setText(notext);
    }

    public void setOktext(String oktext) {
        this.oktext = oktext;
        okBtn.setText(oktext);
    }

    /**
     * Every handler passes BUTTON_POSITIVE as the which argument, so one listener shared by both
     * options cannot tell the buttons apart by that value. Each listener is called without a null
     * check and must be set before its control is tapped.
     */
    private void initListener() {
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionOneClickListener.onClick(CommonCancelOrderDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionTwoClickListener.onClick(CommonCancelOrderDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
        // Tapping the close icon has the same effect as pressing the cancel button.
        guanbiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                optionTwoClickListener.onClick(CommonCancelOrderDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void setOptionOneClickListener(DialogInterface.OnClickListener optionOneClickListener) {
        this.optionOneClickListener = optionOneClickListener;
    }

    public void setOptionTwoClickListener(DialogInterface.OnClickListener optionTwoClickListener) {
        this.optionTwoClickListener = optionTwoClickListener;
    }
}
