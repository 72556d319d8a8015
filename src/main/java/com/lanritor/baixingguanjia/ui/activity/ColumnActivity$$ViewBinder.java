/*
 * Connects ColumnActivity's view fields to the views in its inflated layout and sends six of those
 * views' clicks to the activity's single onViewClicked handler. bind looks up each view by id in
 * the source, casts it to the field's type and stores it on the target. For the clickable ones it
 * also attaches a debounced listener. unbind later nulls every stored field, so bind must run
 * before the activity touches any of them and unbind ends their use.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * Generic over T so the same binder also serves subclasses of ColumnActivity, whose inherited
 * fields it fills the same way.
 */
public class ColumnActivity$$ViewBinder<T extends ColumnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for each lookup, because every cast result is stored straight into
    // its field.
    View view;
    // findRequiredView fails with an exception that quotes the description text when the id is
    // absent from the layout, so every view listed here must exist in it.
    view = finder.findRequiredView(source, R.id.column_tv_titel, "field 'columnTvTitel'");
    target.columnTvTitel = finder.castView(view, R.id.column_tv_titel, "field 'columnTvTitel'");
    view = finder.findRequiredView(source, R.id.column_tv_time, "field 'columnTvTime'");
    target.columnTvTime = finder.castView(view, R.id.column_tv_time, "field 'columnTvTime'");
    view = finder.findRequiredView(source, R.id.column_webview, "field 'columnWebview'");
    target.columnWebview = finder.castView(view, R.id.column_webview, "field 'columnWebview'");
    view = finder.findRequiredView(source, R.id.column_tv_readnum, "field 'columnTvReadnum'");
    target.columnTvReadnum = finder.castView(view, R.id.column_tv_readnum, "field 'columnTvReadnum'");
    // The description names both the field and the method, so a missing view's error says that the
    // click handler needs it too.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener drops a second tap that lands before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text_yuyue, "field 'textYuyue' and method 'onViewClicked'");
    target.textYuyue = finder.castView(view, R.id.text_yuyue, "field 'textYuyue'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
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
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.author_name, "field 'authorName'");
    target.authorName = finder.castView(view, R.id.author_name, "field 'authorName'");
    view = finder.findRequiredView(source, R.id.author_company, "field 'authorCompany'");
    target.authorCompany = finder.castView(view, R.id.author_company, "field 'authorCompany'");
    view = finder.findRequiredView(source, R.id.text_pinglun, "field 'textPinglun' and method 'onViewClicked'");
    target.textPinglun = finder.castView(view, R.id.text_pinglun, "field 'textPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.text_thumbs_num, "field 'textThumbsNum'");
    target.textThumbsNum = finder.castView(view, R.id.text_thumbs_num, "field 'textThumbsNum'");
    // The row around the like checkbox is wired to onViewClicked like the others; the checkbox
    // itself gets no listener here.
    view = finder.findRequiredView(source, R.id.ll_thumbs, "field 'llThumbs' and method 'onViewClicked'");
    target.llThumbs = finder.castView(view, R.id.ll_thumbs, "field 'llThumbs'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.image_Forward, "field 'imageForward' and method 'onViewClicked'");
    target.imageForward = finder.castView(view, R.id.image_Forward, "field 'imageForward'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_thumbs, "field 'checkboxThumbs'");
    target.checkboxThumbs = finder.castView(view, R.id.checkbox_thumbs, "field 'checkboxThumbs'");
    // Bound with no click handler; the activity only holds the reference.
    view = finder.findRequiredView(source, R.id.llllll, "field 'llllll'");
    target.llllll = finder.castView(view, R.id.llllll, "field 'llllll'");
  }

  /**
   * Clears all eighteen fields that bind sets. The click listeners stay on the views, but dropping
   * these references stops the target from keeping the view tree alive.
   */
  @Override
  public void unbind(T target) {
    target.columnTvTitel = null;
    target.columnTvTime = null;
    target.columnWebview = null;
    target.columnTvReadnum = null;
    target.back = null;
    target.title = null;
    target.textYuyue = null;
    target.videoplayer = null;
    target.authorImage = null;
    target.authorPhone = null;
    target.authorName = null;
    target.authorCompany = null;
    target.textPinglun = null;
    target.textThumbsNum = null;
    target.llThumbs = null;
    target.imageForward = null;
    target.checkboxThumbs = null;
    target.llllll = null;
  }
}
