package com.lanritor.baixingguanjia.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanritor.baixingguanjia.R;

/**
 * A bottom popup of choices: each choice in the layout (by id) calls the listener, "取消" closes it.
 * The listener dismisses the popup itself. (It holds its PopupWindow rather than being one, so
 * that showAtLocation(findViewById(..), ..) has one meaning.)
 */
class ChoicePopupWindow {

    private final PopupWindow window;

    ChoicePopupWindow(Activity context, int layout, View.OnClickListener listener, int... choices) {
        View content = View.inflate(context, layout, null);
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int id : choices) {
            content.findViewById(id).setOnClickListener(listener);
        }
        content.findViewById(R.id.popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        window.dismiss();
    }
}
