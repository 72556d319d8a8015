/*
 * Binds the two views of a home top-row holder, the category text and its enclosing layout. Each
 * one is looked up by id in the source, required to be present, cast to the field's type and
 * stored on the target. unbind sets both fields back to null.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class HomeRecyclerTopAdapter$ViewHolder$$ViewBinder<T extends HomeRecyclerTopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homefragment_tv_home, "field 'homefragmentTvHome'");
    target.homefragmentTvHome = finder.castView(view, R.id.homefragment_tv_home, "field 'homefragmentTvHome'");
    view = finder.findRequiredView(source, R.id.homefragment_ll_home, "field 'homefragmentLlHome'");
    target.homefragmentLlHome = finder.castView(view, R.id.homefragment_ll_home, "field 'homefragmentLlHome'");
  }

  /**
   * Clearing the fields lets the holder let go of the views it was bound to.
   */
  @Override public void unbind(T target) {
    target.homefragmentTvHome = null;
    target.homefragmentLlHome = null;
  }
}
