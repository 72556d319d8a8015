/*
 * The constructor sets the layout and keeps its three text views. setMessage and the two setters
 * can then be called in any order, and a repeated call replaces what the earlier call set. Neither
 * button closes the dialog by itself.
 */
package com.lanritor.baixingguanjia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;

/**
 * A question with two answers: a message, a "no" button and a "yes" button, each with its
 * text and listener. Callers dismiss it themselves.
 */
public class MyDialog extends Dialog {

    private final TextView message;
    private final TextView no;
    private final TextView yes;

    public MyDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_my);
        message = (TextView) findViewById(R.id.my_dialog_message);
        no = (TextView) findViewById(R.id.my_dialog_no);
        yes = (TextView) findViewById(R.id.my_dialog_yes);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    /**
     * listener must not be null, since the click calls it without a check.
     */
    public void setNoOnclickListener(String text, final onNoOnclickListener listener) {
        no.setText(text);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoClick();
            }
        });
    }

    /**
     * Unlike the write-off dialog, "yes" hands nothing back, so any state the answer needs must
     * live with the listener.
     */
    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        yes.setText(text);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYesOnclick();
            }
        });
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }
}
