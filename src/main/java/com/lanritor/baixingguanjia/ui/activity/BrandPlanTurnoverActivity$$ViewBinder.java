/*
 * Binds the turnover screen's six views into the target activity's fields and sends taps on four
 * of them to one handler; unbind clears the same six fields. For each view it looks the id up in
 * the source, casts it to the field's type and stores it, so a layout lacking any of these ids
 * makes binding fail with the given description text. The back button and the goods, order and
 * seller rows all share onViewClicked, which tells them apart by the tapped view's id.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class BrandPlanTurnoverActivity$$ViewBinder<T extends BrandPlanTurnoverActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the handler, so an error for a missing view shows
    // what depends on it.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Debouncing drops a tap that arrives while an earlier one is still being handled, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title and turnover text get no listener; the activity only fills in their text.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_turnover, "field 'tvTurnover'");
    target.tvTurnover = finder.castView(view, R.id.tv_turnover, "field 'tvTurnover'");
    view = finder.findRequiredView(source, R.id.iv_goods, "field 'ivGoods' and method 'onViewClicked'");
    target.ivGoods = finder.castView(view, R.id.iv_goods, "field 'ivGoods'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_order, "field 'ivOrder' and method 'onViewClicked'");
    target.ivOrder = finder.castView(view, R.id.iv_order, "field 'ivOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_seller, "field 'ivSeller' and method 'onViewClicked'");
    target.ivSeller = finder.castView(view, R.id.iv_seller, "field 'ivSeller'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field set in bind so the activity stops referencing the views; the click listeners
   * stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.tvTurnover = null;
    target.ivGoods = null;
    target.ivOrder = null;
    target.ivSeller = null;
  }
}
