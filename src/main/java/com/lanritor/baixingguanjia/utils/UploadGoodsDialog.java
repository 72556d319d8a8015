/*
 * The constructor only sets the layout, so the button does nothing until setYesOnclickListener
 * gives it a handler. That handler then runs on each tap and does not close the dialog.
 */
package com.lanritor.baixingguanjia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanritor.baixingguanjia.R;

/**
 * "Saved": a note with one button, whose listener the caller gives.
 */
public class UploadGoodsDialog extends Dialog {

    public UploadGoodsDialog(Context context, int style) {
        super(context, style);
        setContentView(R.layout.dialog_upload_goods);
    }

    public void setYesOnclickListener(final onYesOnclickListener listener) {
        // The button is looked up on each call, so a later call replaces the earlier handler.
        findViewById(R.id.upload_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYesOnclick();
            }
        });
    }

    public interface onYesOnclickListener {
        void onYesOnclick();
    }
}
