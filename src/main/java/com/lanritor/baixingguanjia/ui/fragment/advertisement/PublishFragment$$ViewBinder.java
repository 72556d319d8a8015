/*
 * Connects PublishFragment's four @Bind fields to views in its layout. bind looks up each id in
 * source, casts the view to the field's type and assigns it, and unbind sets the same four fields
 * to null. The fragment's ButterKnife.bind and ButterKnife.unbind calls lead here, and its late
 * network callbacks test the nulls that unbind leaves.
 */
package com.lanritor.baixingguanjia.ui.fragment.advertisement;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;

public class PublishFragment$$ViewBinder<T extends PublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is absent from source, so the
    // fields listed after a missing view stay unset.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.ll_listview, "field 'llListview'");
    target.llListview = finder.castView(view, R.id.ll_listview, "field 'llListview'");
    view = finder.findRequiredView(source, R.id.null_image, "field 'nullImage'");
    target.nullImage = finder.castView(view, R.id.null_image, "field 'nullImage'");
    view = finder.findRequiredView(source, R.id.null_bg, "field 'mNullBg'");
    target.mNullBg = finder.castView(view, R.id.null_bg, "field 'mNullBg'");
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
    target.llListview = null;
    target.nullImage = null;
    target.mNullBg = null;
  }
}
