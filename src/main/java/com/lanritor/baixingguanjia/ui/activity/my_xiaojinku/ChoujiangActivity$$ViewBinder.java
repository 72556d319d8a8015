/*
 * Binds the four views of a ChoujiangActivity by id and casts them into its fields. Only back gets
 * a listener, which sends clicks to the no-argument onViewClicked. unbind clears the four fields
 * but leaves that listener on the view.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;

public class ChoujiangActivity$$ViewBinder<T extends ChoujiangActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error when the id is absent, so the activity's layout
    // has to contain all four views.
    view = finder.findRequiredView(source, R.id.listview, "field 'mListview'");
    target.mListview = finder.castView(view, R.id.listview, "field 'mListview'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.null_bg, "field 'mNullBg'");
    target.mNullBg = finder.castView(view, R.id.null_bg, "field 'mNullBg'");
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mListview = null;
    target.mTitle = null;
    target.mNullBg = null;
    target.back = null;
  }
}
