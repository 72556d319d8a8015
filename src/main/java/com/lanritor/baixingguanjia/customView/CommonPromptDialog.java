/*
 * Inflates dialog_common_prompt in the constructor and keeps its three TextViews, which setMessage
 * and the two option setters then fill. Each option setter goes through option, which wraps the
 * given DialogInterface listener in a View click listener that passes this dialog and a fixed
 * which code.
 */
package com.lanritor.baixingguanjia.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;

/**
 * A message with two options, each with its text and listener (BUTTON_NEGATIVE for the first,
 * BUTTON_POSITIVE for the second). Callers dismiss it themselves.
 */
public class CommonPromptDialog extends Dialog {

    private final TextView message;
    private final TextView optionOne;
    private final TextView optionTwo;

    public CommonPromptDialog(Context context, int style) {
        super(context, style);
        // setContentView has to run before the findViewById calls, or the lookups find nothing and
        // the final fields hold null.
        setContentView(R.layout.dialog_common_prompt);
        message = (TextView) findViewById(R.id.prompt_message);
        optionOne = (TextView) findViewById(R.id.prompt_option_one);
        optionTwo = (TextView) findViewById(R.id.prompt_option_two);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setOptionOneClickListener(String text, DialogInterface.OnClickListener listener) {
        option(optionOne, text, listener, BUTTON_NEGATIVE);
    }

    public void setOptionTwoClickListener(String text, DialogInterface.OnClickListener listener) {
        option(optionTwo, text, listener, BUTTON_POSITIVE);
    }

    /**
     * The listener is called without a null check, so passing null makes a tap throw. Calling a
     * setter again replaces the earlier click listener and text.
     */
    private void option(TextView button, String text, final DialogInterface.OnClickListener listener, final int which) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing CommonPromptDialog.this lets the listener dismiss the dialog through the
                // DialogInterface it receives.
                listener.onClick(CommonPromptDialog.this, which);
            }
        });
    }
}
