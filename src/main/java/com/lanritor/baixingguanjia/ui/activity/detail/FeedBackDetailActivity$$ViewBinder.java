/*
 * Looks up six views by id in the given source and stores each, cast to its field's type, on a
 * FeedBackDetailActivity; unbind clears the same six fields. bind has to run after the activity's
 * layout is set, as the activity does right after setContentView.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class FeedBackDetailActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.detail.FeedBackDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description string when the id is absent, so a layout
    // missing any of these ids stops binding there; castView then converts the view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.content_text, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.content_text, "field 'contentText'");
  }

  @Override
  public void unbind(T target) {
    // Once these references are cleared, the fields must not be used until bind runs again.
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.headerLayout = null;
    target.layout = null;
    target.contentText = null;
  }
}
