/*
 * Binds the activity's views by id and wires two of them to its click handler. bind looks up each
 * required view in the source, casts it into the matching field on the target, and gives back and
 * ll_chongxinpingfen a debouncing listener that forwards to onViewClicked. unbind nulls the same
 * fields. bind has to run before any bound field is read.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * The generic T lets the binder also serve subclasses of the activity, since it only touches the
 * fields and the method it declares.
 */
public class IndividualServiceActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.shoppingmall.IndividualServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the description
    // string names the field and method in that error, so renaming a field means updating this
    // text too.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Both clickable views share onViewClicked, which switches on the id of the view passed in as
    // p0; the debouncing base class drops rapid repeat clicks before they reach the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.image_headerimg, "field 'imageHeaderimg'");
    target.imageHeaderimg = finder.castView(view, R.id.image_headerimg, "field 'imageHeaderimg'");
    view = finder.findRequiredView(source, R.id.text_name, "field 'textName'");
    target.textName = finder.castView(view, R.id.text_name, "field 'textName'");
    view = finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
    target.textPhone = finder.castView(view, R.id.text_phone, "field 'textPhone'");
    // The layout's id for this view has to match the case label in onViewClicked, or taps on it do
    // nothing.
    view = finder.findRequiredView(source, R.id.ll_chongxinpingfen, "field 'llChongxinpingfen' and method 'onViewClicked'");
    target.llChongxinpingfen = finder.castView(view, R.id.ll_chongxinpingfen, "field 'llChongxinpingfen'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_gerenxinxi, "field 'llGerenxinxi'");
    target.llGerenxinxi = finder.castView(view, R.id.ll_gerenxinxi, "field 'llGerenxinxi'");
    view = finder.findRequiredView(source, R.id.image_fuwuneirong, "field 'imageFuwuneirong'");
    target.imageFuwuneirong = finder.castView(view, R.id.image_fuwuneirong, "field 'imageFuwuneirong'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    // This is the activity's own rating bar; the popup layout reuses the same id but is looked up
    // in its own inflated view.
    view = finder.findRequiredView(source, R.id.room_ratingbar, "field 'roomRatingbar'");
    target.roomRatingbar = finder.castView(view, R.id.room_ratingbar, "field 'roomRatingbar'");
    view = finder.findRequiredView(source, R.id.ll_pingjia, "field 'llPingjia'");
    target.llPingjia = finder.castView(view, R.id.ll_pingjia, "field 'llPingjia'");
  }

  @Override
  public void unbind(T target) {
    // Only references are cleared; the click listeners set in bind stay on the views.
    target.back = null;
    target.title = null;
    target.imageHeaderimg = null;
    target.textName = null;
    target.textPhone = null;
    target.llChongxinpingfen = null;
    target.llGerenxinxi = null;
    target.imageFuwuneirong = null;
    target.recyclerview = null;
    target.roomRatingbar = null;
    target.llPingjia = null;
  }
}
