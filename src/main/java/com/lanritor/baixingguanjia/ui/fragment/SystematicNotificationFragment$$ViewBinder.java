/*
 * Connects the fragment's recyclerview field to the layout view with id recyclerview when the
 * fragment is bound, and fails if that required view is absent. It sets the field back to null on
 * unbind.
 */
package com.lanritor.baixingguanjia.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;

public class SystematicNotificationFragment$$ViewBinder<T extends SystematicNotificationFragment> implements ButterKnife.ViewBinder<T>{
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    }

    @Override
    public void unbind(T target) {
        target.recyclerview = null;
    }
}
