/*
 * Binds the activity's view fields from its inflated layout, hooks up its click handler, and
 * clears those fields again on unbind. bind looks up each id through the finder, casts the view to
 * the field's declared type and stores it on the target. Seven of the views (back, mLayoutShow,
 * textQuxiao, textSousuo, cha, textHistory, ll_three_layout) also get a listener that forwards to
 * the single onViewClicked method, which tells them apart by view id. unbind sets each of the 21
 * fields that bind assigned back to null.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;

/**
 * Generic over subclasses of the activity so that one binder serves the activity and anything
 * extending it, with field access on the concrete type.
 */
public class HomeJindianActivity$$ViewBinder<T extends HomeJindianActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object the finder searches for ids, the activity itself when bound with
     * ButterKnife.bind(this); target receives the fields.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // becomes part of that error message, so a missing view fails at bind time rather than as
        // a later null dereference.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // re-enabled on the main thread, so a fast double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_show_layout, "field 'mLayoutShow' and method 'onViewClicked'");
        target.mLayoutShow = finder.castView(view, R.id.ll_show_layout, "field 'mLayoutShow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views bound without "and method" in their description only get a field, with no
        // listener; their clicks are not routed to onViewClicked.
        view = finder.findRequiredView(source, R.id.ll_edit_layout, "field 'mLayoutEdit'");
        target.mLayoutEdit = finder.castView(view, R.id.ll_edit_layout, "field 'mLayoutEdit'");
        view = finder.findRequiredView(source, R.id.one_location_text, "field 'onelocationtext'");
        target.onelocationtext = finder.castView(view, R.id.one_location_text, "field 'onelocationtext'");
        view = finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.edit, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.ll_one_back, "field 'llOneBack'");
        target.llOneBack = finder.castView(view, R.id.ll_one_back, "field 'llOneBack'");
        view = finder.findRequiredView(source, R.id.two_location_text, "field 'twoLocationText'");
        target.twoLocationText = finder.castView(view, R.id.two_location_text, "field 'twoLocationText'");
        view = finder.findRequiredView(source, R.id.ll_two_menu, "field 'llTwoMenu'");
        target.llTwoMenu = finder.castView(view, R.id.ll_two_menu, "field 'llTwoMenu'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.ll_one_menu, "field 'llOneMenu'");
        target.llOneMenu = finder.castView(view, R.id.ll_one_menu, "field 'llOneMenu'");
        view = finder.findRequiredView(source, R.id.text_quxiao, "field 'textQuxiao' and method 'onViewClicked'");
        target.textQuxiao = finder.castView(view, R.id.text_quxiao, "field 'textQuxiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_two_quxiao, "field 'llTwoQuxiao'");
        target.llTwoQuxiao = finder.castView(view, R.id.ll_two_quxiao, "field 'llTwoQuxiao'");
        view = finder.findRequiredView(source, R.id.text_sousuo, "field 'textSousuo' and method 'onViewClicked'");
        target.textSousuo = finder.castView(view, R.id.text_sousuo, "field 'textSousuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cha, "field 'cha' and method 'onViewClicked'");
        target.cha = finder.castView(view, R.id.cha, "field 'cha'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_history, "field 'textHistory' and method 'onViewClicked'");
        target.textHistory = finder.castView(view, R.id.text_history, "field 'textHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.recy_history, "field 'recyHistory'");
        target.recyHistory = finder.castView(view, R.id.recy_history, "field 'recyHistory'");
        view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
        target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
        view = finder.findRequiredView(source, R.id.ll_three_layout, "field 'll_three_layout' and method 'onViewClicked'");
        target.ll_three_layout = finder.castView(view, R.id.ll_three_layout, "field 'll_three_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_shangmen, "field 'textShangmen'");
        target.textShangmen = finder.castView(view, R.id.text_shangmen, "field 'textShangmen'");
        // castView checks the found view against the field type, here the pull-to-refresh wrapper
        // rather than a plain ListView, and fails with the description if the layout declares a
        // different widget.
        view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.ll_header_background, "field 'llHeaderBackground'");
        target.llHeaderBackground = finder.castView(view, R.id.ll_header_background, "field 'llHeaderBackground'");
    }

    /**
     * Only the field references are cleared; the listeners set in bind remain attached to the
     * views themselves.
     */
    @Override public void unbind(T target) {
        target.back = null;
        target.mLayoutShow = null;
        target.mLayoutEdit = null;
        target.onelocationtext = null;
        target.mEditText = null;
        target.llOneBack = null;
        target.twoLocationText = null;
        target.llTwoMenu = null;
        target.llSearch = null;
        target.llOneMenu = null;
        target.textQuxiao = null;
        target.llTwoQuxiao = null;
        target.textSousuo = null;
        target.cha = null;
        target.textHistory = null;
        target.recyHistory = null;
        target.llHistory = null;
        target.ll_three_layout = null;
        target.textShangmen = null;
        target.mListview = null;
        target.llHeaderBackground = null;
    }
}
