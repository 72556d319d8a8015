/*
 * Binds the list screen's six view fields to the views with matching IDs in the given source, and
 * clears them again on unbind.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;

public class AdvertisingOrderActivity$$ViewBinder<T extends AdvertisingOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout has no view with this ID, and castView
    // fails if the view is not of the field's type, so a layout change shows up immediately rather
    // than as a later null.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.<ImageView>castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.<TextView>castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.<PullToRefreshListView>castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.null_image, "field 'nullImage'");
    target.nullImage = finder.<ImageView>castView(view, R.id.null_image, "field 'nullImage'");
    view = finder.findRequiredView(source, R.id.null_bg, "field 'nullBg'");
    target.nullBg = finder.<RelativeLayout>castView(view, R.id.null_bg, "field 'nullBg'");
    view = finder.findRequiredView(source, R.id.list_layout, "field 'listLayout'");
    target.listLayout = finder.<ConstraintLayout>castView(view, R.id.list_layout, "field 'listLayout'");
  }

  @Override
  public void unbind(T target) {
    // Each field set in bind is reset here, so the activity no longer refers to its views once
    // unbound.
    target.mBack = null;
    target.mTitle = null;
    target.mListview = null;
    target.nullImage = null;
    target.nullBg = null;
    target.listLayout = null;
  }
}
