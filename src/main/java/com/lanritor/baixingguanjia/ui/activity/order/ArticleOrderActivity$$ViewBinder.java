/*
 * Connects the order list screen's six annotated fields to views in its inflated layout and
 * releases them again. bind looks up each id in source and casts the found view to the field's
 * declared type, so it must run after the content view is set. The quoted text beside each id is
 * the description ButterKnife reports when a view is missing or of the wrong type.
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

public class ArticleOrderActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.order.ArticleOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.null_image, "field 'nullImage'");
    target.nullImage = finder.castView(view, R.id.null_image, "field 'nullImage'");
    view = finder.findRequiredView(source, R.id.null_bg, "field 'nullBg'");
    target.nullBg = finder.castView(view, R.id.null_bg, "field 'nullBg'");
    view = finder.findRequiredView(source, R.id.list_layout, "field 'listLayout'");
    target.listLayout = finder.castView(view, R.id.list_layout, "field 'listLayout'");
  }

  /**
   * Nulls every field that bind filled, so the target no longer holds references to its views once
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mListview = null;
    target.nullImage = null;
    target.nullBg = null;
    target.listLayout = null;
  }
}
