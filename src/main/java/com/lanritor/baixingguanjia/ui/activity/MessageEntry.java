package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.ui.fragment.SystematicNotificationFragment;

/**
 * The launcher's messages section: the signed-in user's notifications
 * (SystematicNotificationFragment) over the whole home, loaded afresh each time it opens; its
 * back arrow and the back key hide it again.
 */
final class MessageEntry {

    private final BaseActivity home;
    private View page;

    MessageEntry(BaseActivity home) {
        this.home = home;
    }

    void open() {
        if (page == null) {
            page = View.inflate(home, R.layout.main_messages, null);
            home.addContentView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            ((TextView) page.findViewById(R.id.title)).setText(R.string.entry_messages);
            page.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
        }
        page.setVisibility(View.VISIBLE);
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_messages, new SystematicNotificationFragment()).commit();
    }

    /** Hides the messages; false when they were not shown. */
    boolean close() {
        if (page == null || page.getVisibility() != View.VISIBLE) {
            return false;
        }
        page.setVisibility(View.GONE);
        home.getSupportFragmentManager().beginTransaction()
                .remove(home.getSupportFragmentManager().findFragmentById(R.id.main_messages)).commit();
        return true;
    }
}
