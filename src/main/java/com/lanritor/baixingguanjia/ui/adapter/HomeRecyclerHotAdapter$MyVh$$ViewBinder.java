/*
 * Links the nine view fields of the hot-item view holder to views in its inflated item layout, and
 * clears those links again. bind looks up each id through the Finder, then casts the view to the
 * field's declared type. The quoted field name is passed along so a failed lookup or cast can name
 * the field. unbind nulls the same nine fields, so the holder no longer references the views.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.lanritor.baixingguanjia.R;

public class HomeRecyclerHotAdapter$MyVh$$ViewBinder<T extends HomeRecyclerHotAdapter.MyVh>
    implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each id is found first and cast second.
    View view;
    // A required lookup means the item layout must contain every one of these ids, or binding
    // fails for the whole holder.
    view = (View) finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = (View) finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) finder.castView(view, R.id.num, "field 'num'");
    view = (View) finder.findRequiredView(source, R.id.describe, "field 'describe'");
    target.describe = (TextView) finder.castView(view, R.id.describe, "field 'describe'");
    view = (View) finder.findRequiredView(source, R.id.countdownView, "field 'countdownView'");
    target.countdownView = (CountdownView) finder.castView(view, R.id.countdownView, "field 'countdownView'");
    view = (View) finder.findRequiredView(source, R.id.countdownView2, "field 'countdownView2'");
    target.countdownView2 = (CountdownView) finder.castView(view, R.id.countdownView2, "field 'countdownView2'");
    view = (View) finder.findRequiredView(source, R.id.hot_time, "field 'hotTime'");
    target.hotTime = (TextView) finder.castView(view, R.id.hot_time, "field 'hotTime'");
    view = (View) finder.findRequiredView(source, R.id.ll_jinriremai, "field 'llJinriremai'");
    target.llJinriremai = (LinearLayout) finder.castView(view, R.id.ll_jinriremai, "field 'llJinriremai'");
    view = (View) finder.findRequiredView(source, R.id.finish_event, "field 'finishEvent'");
    target.finishEvent = (RelativeLayout) finder.castView(view, R.id.finish_event, "field 'finishEvent'");
    view = (View) finder.findRequiredView(source, R.id.not_finish, "field 'notFinish'");
    target.notFinish = (RelativeLayout) finder.castView(view, R.id.not_finish, "field 'notFinish'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind set, in the same order, so none keeps its old view.
    target.image = null;
    target.num = null;
    target.describe = null;
    target.countdownView = null;
    target.countdownView2 = null;
    target.hotTime = null;
    target.llJinriremai = null;
    target.finishEvent = null;
    target.notFinish = null;
  }

}
