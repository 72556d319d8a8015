/*
 * Shows a dialog built from the dialog_publishappointmentlist_success layout, with a close icon
 * and a vertical RecyclerView listing appointment extend entries. The constructor inflates the
 * layout and binds the icon's click handler before any setter runs. After that, setList and
 * setOptionTwoClickListener can be called in any order. setList builds a fresh adapter on each
 * call, and the close icon forwards to whichever listener was set last.
 */
package com.lanritor.baixingguanjia.customView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.bean.AppointmentListBean;
import com.lanritor.baixingguanjia.ui.adapter.AppintmentListExtentAdapter;

import java.util.List;

public class CommonAppintmentListDialog extends Dialog {
    private Context mContext;

    private ImageView noBtn;

    private RecyclerView recyclerView;

    private List<AppointmentListBean.DataBean.ExtendBean> list;

    private DialogInterface.OnClickListener optionTwoClickListener;


    public CommonAppintmentListDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.mContext = context;
        initView();
        initListener();
    }

    /**
     * Replaces the adapter on each call instead of updating the current one, so the rows shown
     * always come from the list passed last.
     */
    public void setList(List<AppointmentListBean.DataBean.ExtendBean> list) {
        this.list = list;
        AppintmentListExtentAdapter appintmentListExtentAdapter = new AppintmentListExtentAdapter(mContext);
        appintmentListExtentAdapter.setList(list);
        recyclerView.setAdapter(appintmentListExtentAdapter);
    }

    private void initView() {
        setContentView(R.layout.dialog_publishappointmentlist_success);
        noBtn = findViewById(R.id.image_guanbi);
        recyclerView = findViewById(R.id.recyclerview);
        // The RecyclerView lays out no rows until it has a layout manager; this one stacks them
        // vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initListener() {
        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog does not dismiss itself and passes BUTTON_POSITIVE. The listener is
                // called without a null check, so it must be set before the icon is tapped.
                optionTwoClickListener.onClick(CommonAppintmentListDialog.this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    public void setOptionTwoClickListener(DialogInterface.OnClickListener optionTwoClickListener) {
        this.optionTwoClickListener = optionTwoClickListener;
    }
}
