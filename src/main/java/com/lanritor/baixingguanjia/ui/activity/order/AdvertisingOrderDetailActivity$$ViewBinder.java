/*
 * Binds the detail screen's eleven view fields to the views with matching IDs, and hooks the back
 * view's clicks to the activity's onViewClicked method.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class AdvertisingOrderDetailActivity$$ViewBinder<T extends AdvertisingOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.<RecyclerView>castView(view, R.id.recyclerview, "field 'recyclerview'");
    // The description names both the field and the method, so a missing back view is reported
    // against both when binding fails.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.<ImageView>castView(view, R.id.back, "field 'back'");
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so repeated taps trigger at most one finish call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View view) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<TextView>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.<ImageView>castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.<TextView>castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.shop_mobile, "field 'shopMobile'");
    target.shopMobile = finder.<TextView>castView(view, R.id.shop_mobile, "field 'shopMobile'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.<TextView>castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.price1, "field 'price1'");
    target.price1 = finder.<TextView>castView(view, R.id.price1, "field 'price1'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.<TextView>castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.fukuan, "field 'fukuan'");
    target.fukuan = finder.<TextView>castView(view, R.id.fukuan, "field 'fukuan'");
    view = finder.findRequiredView(source, R.id.ll_fukuan, "field 'llFukuan'");
    // The payment row is bound separately from the amount text so the whole row can be hidden for
    // unpaid orders.
    target.llFukuan = finder.<RelativeLayout>castView(view, R.id.ll_fukuan, "field 'llFukuan'");
  }

  @Override
  public void unbind(T target) {
    // Unbinding clears the fields only; the click listener stays attached to the back view itself.
    target.recyclerview = null;
    target.back = null;
    target.title = null;
    target.image = null;
    target.goodsName = null;
    target.shopMobile = null;
    target.shopName = null;
    target.price1 = null;
    target.distance = null;
    target.fukuan = null;
    target.llFukuan = null;
  }
}
