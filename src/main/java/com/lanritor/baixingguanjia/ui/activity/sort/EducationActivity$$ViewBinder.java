/*
 * Binds the education list screen's views to the activity's fields and routes clicks on eight of
 * them to its single click handler. bind walks the layout one id at a time: it finds the view,
 * casts it to the field's declared type and stores it in the target. For clickable views it also
 * attaches a listener that calls onViewClicked. unbind clears the same 24 fields, so views bound
 * here can be released once the screen is gone.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.support.constraint.ConstraintLayout;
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
import com.lanritor.baixingguanjia.customView.ExpandTabView;

/**
 * The type parameter accepts EducationActivity or any subclass, so one binder serves both.
 * ButterKnife reaches this class through the activity's ButterKnife.bind(this) call, using the
 * activity's class name plus the $$ViewBinder suffix.
 */
public class EducationActivity$$ViewBinder<T extends EducationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup. It only holds the view found by the most
        // recent findRequiredView call until castView stores it in its field.
        View view;
        // findRequiredView throws when the id is missing from the inflated layout, and the quoted
        // text names the field in that error. Every id below must therefore exist in the layout,
        // or binding fails at the first missing one.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
        target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        // The debouncing listener suppresses a second click that arrives in quick succession, so a
        // double tap on back triggers finish only once. doClick forwards the clicked view, and
        // onViewClicked switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'mListview'");
        target.mListview = (PullToRefreshListView) finder.castView(view, R.id.listview, "field 'mListview'");
        view = (View) finder.findRequiredView(source, R.id.expandtabTab, "field 'expandTabView'");
        target.expandTabView = (ExpandTabView) finder.castView(view, R.id.expandtabTab, "field 'expandTabView'");
        view = (View) finder.findRequiredView(source, R.id.v_bg, "field 'v_bg'");
        // v_bg is declared as a plain View, so no castView step is needed and no type check
        // happens for it.
        target.v_bg = view;
        // The three ids bound with a listener in this stretch (ll_show_layout, one_location_text,
        // ll_one_menu) are among the eight handled by the activity's switch. A listener added here
        // for an id without a case in that switch would do nothing.
        view = (View) finder.findRequiredView(source, R.id.ll_show_layout, "field 'mLayoutShow' and method 'onViewClicked'");
        target.mLayoutShow = (LinearLayout) finder.castView(view, R.id.ll_show_layout, "field 'mLayoutShow'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_edit_layout, "field 'mLayoutEdit'");
        target.mLayoutEdit = (RelativeLayout) finder.castView(view, R.id.ll_edit_layout, "field 'mLayoutEdit'");
        view = (View) finder.findRequiredView(source, R.id.one_location_text, "field 'onelocationtext' and method 'onViewClicked'");
        target.onelocationtext = (TextView) finder.castView(view, R.id.one_location_text, "field 'onelocationtext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.null_bg, "field 'mNullBg'");
        target.mNullBg = (RelativeLayout) finder.castView(view, R.id.null_bg, "field 'mNullBg'");
        view = (View) finder.findRequiredView(source, R.id.edit, "field 'mEditText'");
        target.mEditText = (EditText) finder.castView(view, R.id.edit, "field 'mEditText'");
        view = (View) finder.findRequiredView(source, R.id.ll_one_back, "field 'llOneBack'");
        target.llOneBack = (LinearLayout) finder.castView(view, R.id.ll_one_back, "field 'llOneBack'");
        view = (View) finder.findRequiredView(source, R.id.two_location_text, "field 'twoLocationText'");
        target.twoLocationText = (TextView) finder.castView(view, R.id.two_location_text, "field 'twoLocationText'");
        view = (View) finder.findRequiredView(source, R.id.ll_two_menu, "field 'llTwoMenu'");
        target.llTwoMenu = (LinearLayout) finder.castView(view, R.id.ll_two_menu, "field 'llTwoMenu'");
        view = (View) finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = (View) finder.findRequiredView(source, R.id.ll_one_menu, "field 'llOneMenu' and method 'onViewClicked'");
        target.llOneMenu = (LinearLayout) finder.castView(view, R.id.ll_one_menu, "field 'llOneMenu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.text_quxiao, "field 'textQuxiao' and method 'onViewClicked'");
        target.textQuxiao = (TextView) finder.castView(view, R.id.text_quxiao, "field 'textQuxiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_two_quxiao, "field 'llTwoQuxiao'");
        target.llTwoQuxiao = (LinearLayout) finder.castView(view, R.id.ll_two_quxiao, "field 'llTwoQuxiao'");
        // Each listener captures the final target parameter, so it keeps calling the instance that
        // was bound here.
        view = (View) finder.findRequiredView(source, R.id.text_sousuo, "field 'textSousuo' and method 'onViewClicked'");
        target.textSousuo = (TextView) finder.castView(view, R.id.text_sousuo, "field 'textSousuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cha, "field 'cha' and method 'onViewClicked'");
        target.cha = (ImageView) finder.castView(view, R.id.cha, "field 'cha'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_header_background, "field 'llHeaderBackground'");
        target.llHeaderBackground = (LinearLayout) finder.castView(view, R.id.ll_header_background, "field 'llHeaderBackground'");
        view = (View) finder.findRequiredView(source, R.id.text_history, "field 'textHistory' and method 'onViewClicked'");
        target.textHistory = (TextView) finder.castView(view, R.id.text_history, "field 'textHistory'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.recy_history, "field 'recyHistory'");
        target.recyHistory = (RecyclerView) finder.castView(view, R.id.recy_history, "field 'recyHistory'");
        view = (View) finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
        target.llHistory = (RelativeLayout) finder.castView(view, R.id.ll_history, "field 'llHistory'");
        view = (View) finder.findRequiredView(source, R.id.ll_listview, "field 'llListview'");
        target.llListview = (ConstraintLayout) finder.castView(view, R.id.ll_listview, "field 'llListview'");
        view = (View) finder.findRequiredView(source, R.id.layout, "field 'layout'");
        target.layout = (LinearLayout) finder.castView(view, R.id.layout, "field 'layout'");
    }

    /**
     * Only the field references are cleared. The click listeners set in bind stay on the views,
     * and any code that reads one of these fields afterwards gets null.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.mListview = null;
        target.expandTabView = null;
        target.v_bg = null;
        target.mLayoutShow = null;
        target.mLayoutEdit = null;
        target.onelocationtext = null;
        target.mNullBg = null;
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
        target.llHeaderBackground = null;
        target.textHistory = null;
        target.recyHistory = null;
        target.llHistory = null;
        target.llListview = null;
        target.layout = null;
    }
}
