/*
 * Attaches the search screen's views to a HomeSeachActivity. bind looks up each required view by
 * id, casts it into the matching field, and sends clicks on the back and search views to the
 * activity's onViewClicked. unbind clears the same four fields so the activity stops holding
 * references to the views.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class HomeSeachActivity$$ViewBinder<T extends HomeSeachActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text is used only in the error raised when the layout has no view with this
    // id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap does not finish the screen twice or send two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The edit box and the result list only get their fields set; neither gets a click listener.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view = finder.findRequiredView(source, R.id.text_sousuo, "field 'textSousuo' and method 'onViewClicked'");
    target.textSousuo = finder.castView(view, R.id.text_sousuo, "field 'textSousuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.home_listviewpolicy, "field 'homeListviewpolicy'");
    target.homeListviewpolicy = finder.castView(view, R.id.home_listviewpolicy, "field 'homeListviewpolicy'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.edit = null;
    target.textSousuo = null;
    target.homeListviewpolicy = null;
  }
}
