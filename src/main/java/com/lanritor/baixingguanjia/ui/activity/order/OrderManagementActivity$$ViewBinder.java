/*
 * Wires OrderManagementActivity's six view fields to their ids and routes taps on the back view to
 * onViewClicked; unbind nulls every field so the activity no longer holds the views.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class OrderManagementActivity$$ViewBinder<T extends OrderManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This description names both the field and the method, so an error from a missing back view
    // reports both bindings.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener is attached while view still refers to the back view, so it must stay before
    // the next lookup reassigns view. DebouncingOnClickListener drops taps that follow one another
    // too quickly before it calls the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tabLayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.headerLayout = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
