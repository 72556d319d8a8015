/*
 * Connects the views of PublicWelfareActivity's layout to its fields and routes their clicks. bind
 * looks up each view by id in source through the ButterKnife Finder, casts it to the field's type
 * and stores it on the target. For the ids whose description also names 'onViewClicked', it
 * attaches a debouncing listener that forwards the clicked view to target.onViewClicked. unbind
 * sets the same fields back to null. bind has to run after the activity's content view is set,
 * because every lookup here is a required one.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class PublicWelfareActivity$$ViewBinder<T extends PublicWelfareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every id: it is looked up, cast into the field, and given
   * a listener where one is needed, before the next id replaces it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not found under source, so
    // a layout missing any of these ids stops binding at that lookup.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled. All eleven listeners call the same onViewClicked with the clicked view, so that
    // method tells them apart only by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_show_layout, "field 'mLayoutShow' and method 'onViewClicked'");
    target.mLayoutShow = finder.castView(view, R.id.ll_show_layout, "field 'mLayoutShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Descriptions without 'method' mark views that are bound as fields only and get no click
    // listener; this is the first of them.
    view = finder.findRequiredView(source, R.id.ll_edit_layout, "field 'mLayoutEdit'");
    target.mLayoutEdit = finder.castView(view, R.id.ll_edit_layout, "field 'mLayoutEdit'");
    // This view gets a listener, but onViewClicked has no case for one_location_text, so its
    // clicks pass through the switch without effect.
    view = finder.findRequiredView(source, R.id.one_location_text, "field 'onelocationtext' and method 'onViewClicked'");
    target.onelocationtext = finder.castView(view, R.id.one_location_text, "field 'onelocationtext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.ll_one_menu, "field 'llOneMenu' and method 'onViewClicked'");
    target.llOneMenu = finder.castView(view, R.id.ll_one_menu, "field 'llOneMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_quxiao, "field 'textQuxiao' and method 'onViewClicked'");
    target.textQuxiao = finder.castView(view, R.id.text_quxiao, "field 'textQuxiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_two_quxiao, "field 'llTwoQuxiao'");
    target.llTwoQuxiao = finder.castView(view, R.id.ll_two_quxiao, "field 'llTwoQuxiao'");
    view = finder.findRequiredView(source, R.id.text_sousuo, "field 'textSousuo' and method 'onViewClicked'");
    target.textSousuo = finder.castView(view, R.id.text_sousuo, "field 'textSousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cha, "field 'cha' and method 'onViewClicked'");
    target.cha = finder.castView(view, R.id.cha, "field 'cha'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_header_background, "field 'llHeaderBackground'");
    target.llHeaderBackground = finder.castView(view, R.id.ll_header_background, "field 'llHeaderBackground'");
    // castView returns the field's declared type, here the PullToRefreshListView wrapper rather
    // than its inner ListView.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    // The three category buttons all forward to onViewClicked, which sets a different category for
    // each id before reloading the list.
    view = finder.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onViewClicked'");
    target.btn1 = finder.castView(view, R.id.btn1, "field 'btn1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onViewClicked'");
    target.btn2 = finder.castView(view, R.id.btn2, "field 'btn2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn3, "field 'btn3' and method 'onViewClicked'");
    target.btn3 = finder.castView(view, R.id.btn3, "field 'btn3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navigation_btn, "field 'navigationBtn'");
    target.navigationBtn = finder.castView(view, R.id.navigation_btn, "field 'navigationBtn'");
    view = finder.findRequiredView(source, R.id.null_image, "field 'nullImage'");
    target.nullImage = finder.castView(view, R.id.null_image, "field 'nullImage'");
    view = finder.findRequiredView(source, R.id.null_bg, "field 'nullBg'");
    target.nullBg = finder.castView(view, R.id.null_bg, "field 'nullBg'");
    view = finder.findRequiredView(source, R.id.text_history, "field 'textHistory' and method 'onViewClicked'");
    target.textHistory = finder.castView(view, R.id.text_history, "field 'textHistory'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recy_history, "field 'recyHistory'");
    target.recyHistory = finder.castView(view, R.id.recy_history, "field 'recyHistory'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'llHistory'");
    target.llHistory = finder.castView(view, R.id.ll_history, "field 'llHistory'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops holding the views.
   * Listeners attached during bind are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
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
    target.llHeaderBackground = null;
    target.listview = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.navigationBtn = null;
    target.nullImage = null;
    target.nullBg = null;
    target.textHistory = null;
    target.recyHistory = null;
    target.llHistory = null;
    target.layout = null;
  }
}
