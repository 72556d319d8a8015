/*
 * Connects the order detail screen's thirteen annotated fields to views in its layout, and wires
 * taps on the back button to the activity's onViewClicked. bind looks up each id in source and
 * casts the view to the field's type, so the layout must be inflated first and must contain every
 * id, including key and value. Otherwise the lookup fails with the quoted description. unbind
 * clears the fields again.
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

public class ArticleOrderDetailActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.order.ArticleOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the back field and its click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Tapping back calls onViewClicked through ButterKnife's debouncing listener, which ignores
    // further clicks until it re-enables itself after the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.shop_mobile, "field 'shopMobile'");
    target.shopMobile = finder.castView(view, R.id.shop_mobile, "field 'shopMobile'");
    view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
    target.shopName = finder.castView(view, R.id.shop_name, "field 'shopName'");
    view = finder.findRequiredView(source, R.id.price1, "field 'price1'");
    target.price1 = finder.castView(view, R.id.price1, "field 'price1'");
    view = finder.findRequiredView(source, R.id.distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.fukuan, "field 'fukuan'");
    target.fukuan = finder.castView(view, R.id.fukuan, "field 'fukuan'");
    view = finder.findRequiredView(source, R.id.ll_fukuan, "field 'llFukuan'");
    target.llFukuan = finder.castView(view, R.id.ll_fukuan, "field 'llFukuan'");
    // recyclerview is only looked up here; the activity's initView sets its layout manager and
    // adapter later.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.key, "field 'key'");
    target.key = finder.castView(view, R.id.key, "field 'key'");
    view = finder.findRequiredView(source, R.id.value, "field 'value'");
    target.value = finder.castView(view, R.id.value, "field 'value'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listener set in bind stays on the back view and still
    // holds target.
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
    target.recyclerview = null;
    target.key = null;
    target.value = null;
  }
}
