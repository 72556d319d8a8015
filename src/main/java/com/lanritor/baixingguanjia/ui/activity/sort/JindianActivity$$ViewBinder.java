/*
 * Wires JindianActivity's view fields to the views of its inflated layout and sends clicks on
 * seven of them to the single onViewClicked handler. bind looks up each id through the Finder and
 * casts the view into the matching target field. Where the description string names onViewClicked,
 * it also attaches a debouncing click listener. unbind clears the same 22 fields, so the field set
 * in bind and unbind must be kept in step whenever a view is added or removed.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * The bound T extends JindianActivity, and being in the same package is what lets this class
 * assign the activity's package-private fields directly.
 */
public class JindianActivity$$ViewBinder<T extends JindianActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * With ButterKnife.bind(this) in the activity, source is the activity itself. The single local
     * view is reused for every lookup, so each listener must be attached before view is reassigned
     * to the next id.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted description
        // names the field and method that needed it. castView then converts the view to the
        // field's declared type, failing on a type mismatch.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener ignores a click that arrives before the main thread has
        // finished with the previous one, which guards against double taps such as calling finish
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every listener in bind forwards to this same onViewClicked, which tells the
                // views apart by getId().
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
        // From here on, views whose description names only a field are just assigned, with no
        // listener. mLayoutEdit is the row that the activity shows in place of mLayoutShow when
        // search mode opens.
        view = finder.findRequiredView(source, R.id.ll_edit_layout, "field 'mLayoutEdit'");
        target.mLayoutEdit = finder.castView(view, R.id.ll_edit_layout, "field 'mLayoutEdit'");
        view = finder.findRequiredView(source, R.id.one_location_text, "field 'onelocationtext'");
        target.onelocationtext = finder.castView(view, R.id.one_location_text, "field 'onelocationtext'");
        view = finder.findRequiredView(source, R.id.null_bg, "field 'mNullBg'");
        target.mNullBg = finder.castView(view, R.id.null_bg, "field 'mNullBg'");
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
        // textQuxiao and textSousuo are the two buttons whose visibility the activity swaps as the
        // edit text becomes empty or not, so both need a click listener.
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
        // cha clears the entered keyword when clicked.
        view = finder.findRequiredView(source, R.id.cha, "field 'cha' and method 'onViewClicked'");
        target.cha = finder.castView(view, R.id.cha, "field 'cha'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_header_background, "field 'llHeaderBackground'");
        target.llHeaderBackground = finder.castView(view, R.id.ll_header_background, "field 'llHeaderBackground'");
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
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.ll_three_layout, "field 'll_three_layout' and method 'onViewClicked'");
        target.ll_three_layout = finder.castView(view, R.id.ll_three_layout, "field 'll_three_layout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_shangmen, "field 'textShangmen'");
        target.textShangmen = finder.castView(view, R.id.text_shangmen, "field 'textShangmen'");
    }

    /**
     * Nulls each field that bind set, but leaves the click listeners on the views. After this
     * call, any activity code that touches these fields would see null.
     */
    @Override public void unbind(T target) {
        target.back = null;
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
        target.recyclerview = null;
        target.ll_three_layout = null;
        target.textShangmen = null;
    }
}
