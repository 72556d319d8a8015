/*
 * Connects the activity's layout to its fields. bind looks up twelve views by id and stores each
 * one in the matching field of the target. It also puts a debounced click listener on four of them
 * (back, textYuyue, authorPhone, rightImage), and each listener forwards to the target's
 * onViewClicked. The activity reaches bind through ButterKnife.bind in onCreate, after
 * setContentView, so every id must be present in the inflated layout by then. unbind sets the same
 * twelve fields back to null.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class MyAreasActivity$$ViewBinder<T extends MyAreasActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The cast result goes into the field, while the click
    // listener is attached to the uncast view, which is the same object.
    View view;
    // findRequiredView throws instead of returning null when the id is absent, so after bind no
    // field is null. The quoted text names the field and the method in that error.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.column_tv_titel, "field 'columnTvTitel'");
    target.columnTvTitel = finder.castView(view, R.id.column_tv_titel, "field 'columnTvTitel'");
    view = finder.findRequiredView(source, R.id.column_tv_time, "field 'columnTvTime'");
    target.columnTvTime = finder.castView(view, R.id.column_tv_time, "field 'columnTvTime'");
    view = finder.findRequiredView(source, R.id.column_webview, "field 'columnWebview'");
    target.columnWebview = finder.castView(view, R.id.column_webview, "field 'columnWebview'");
    view = finder.findRequiredView(source, R.id.text_yuyue, "field 'textYuyue' and method 'onViewClicked'");
    target.textYuyue = finder.castView(view, R.id.text_yuyue, "field 'textYuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
    target.videoplayer = finder.castView(view, R.id.videoplayer, "field 'videoplayer'");
    view = finder.findRequiredView(source, R.id.author_image, "field 'authorImage'");
    target.authorImage = finder.castView(view, R.id.author_image, "field 'authorImage'");
    view = finder.findRequiredView(source, R.id.author_phone, "field 'authorPhone' and method 'onViewClicked'");
    target.authorPhone = finder.castView(view, R.id.author_phone, "field 'authorPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.author_name, "field 'authorName'");
    target.authorName = finder.castView(view, R.id.author_name, "field 'authorName'");
    view = finder.findRequiredView(source, R.id.author_company, "field 'authorCompany'");
    target.authorCompany = finder.castView(view, R.id.author_company, "field 'authorCompany'");
    view = finder.findRequiredView(source, R.id.right_image, "field 'rightImage' and method 'onViewClicked'");
    target.rightImage = finder.castView(view, R.id.right_image, "field 'rightImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field bound above so the target no longer references the views. The click
    // listeners stay attached to the views themselves.
    target.back = null;
    target.title = null;
    target.columnTvTitel = null;
    target.columnTvTime = null;
    target.columnWebview = null;
    target.textYuyue = null;
    target.videoplayer = null;
    target.authorImage = null;
    target.authorPhone = null;
    target.authorName = null;
    target.authorCompany = null;
    target.rightImage = null;
  }
}
