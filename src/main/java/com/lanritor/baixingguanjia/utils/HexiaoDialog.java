/*
 * The constructor sets the layout and finds the code box and both buttons once; each setter then
 * gives one button its label and its click handler. The code box is read only when "yes" is
 * tapped, so the listener gets whatever the box holds at that moment.
 */
package com.lanritor.baixingguanjia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;

/**
 * Asks for the write-off code the customer shows: a code box, a "no" button and a "yes" button
 * that hands the typed code on. Callers dismiss it themselves.
 */
public class HexiaoDialog extends Dialog {

    private final EditText code;
    private final TextView no;
    private final TextView yes;

    public HexiaoDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_hexiao);
        code = (EditText) findViewById(R.id.hexiao_code);
        no = (TextView) findViewById(R.id.hexiao_no);
        yes = (TextView) findViewById(R.id.hexiao_yes);
    }

    /**
     * A second call replaces both the label and the handler. listener must not be null, since the
     * click calls it without a check.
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

    public void setYesOnclickListener(String text, final onYesOnclickListener listener) {
        yes.setText(text);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so " 1234 " with stray spaces arrives as "1234", and an empty or
                // all-space box arrives as "".
                listener.onYesOnclick(code.getText().toString().trim());
            }
        });
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesOnclick(String number);
    }
}
