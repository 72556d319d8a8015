/*
 * Connects the views of the shop detail layout to HomeJindianShopInfoActivity's fields and routes
 * taps on five of them to its onViewClicked(View). bind looks up each of twelve ids in source
 * through the ButterKnife Finder, casts the result to the field's type and stores it on target.
 * unbind clears those same twelve fields. bind must run after the layout is set, or the required
 * lookups fail.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class HomeJindianShopInfoActivity$$ViewBinder<T extends HomeJindianShopInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup fails with an error naming the quoted field when the id is absent from
   * source, so every id here must exist in the layout the activity inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // The description names the method too because this view also gets a click handler; the same
    // found view object receives both the field assignment and the listener.
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a rapid double
    // tap reaches onViewClicked once; the tapped view is passed on so the switch there can tell
    // which id fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_mobile, "field 'shopMobile' and method 'onViewClicked'");
    target.shopMobile = finder.castView(view, R.id.shop_mobile, "field 'shopMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.shop_address, "field 'shopAddress'");
    target.shopAddress = finder.castView(view, R.id.shop_address, "field 'shopAddress'");
    view = finder.findRequiredView(source, R.id.image_xiangqingxinxi, "field 'imageXiangqingxinxi'");
    target.imageXiangqingxinxi = finder.castView(view, R.id.image_xiangqingxinxi, "field 'imageXiangqingxinxi'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack' and method 'onViewClicked'");
    target.ivGoodDetaiBack = finder.castView(view, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xiangxidizhi, "field 'llXiangxidizhi' and method 'onViewClicked'");
    target.llXiangxidizhi = finder.castView(view, R.id.ll_xiangxidizhi, "field 'llXiangxidizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_go_shop_info, "field 'tvGoShopInfo' and method 'onViewClicked'");
    target.tvGoShopInfo = finder.castView(view, R.id.tv_go_shop_info, "field 'tvGoShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container gets no listener; the activity only toggles its visibility by promType.
    view = finder.findRequiredView(source, R.id.ll_dianhuaandxiangxi, "field 'llDianhuaandxiangxi'");
    target.llDianhuaandxiangxi = finder.castView(view, R.id.ll_dianhuaandxiangxi, "field 'llDianhuaandxiangxi'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.image = null;
    target.tvShopName = null;
    target.llShop = null;
    target.shopMobile = null;
    target.shopAddress = null;
    target.imageXiangqingxinxi = null;
    target.tvContent = null;
    target.ivGoodDetaiBack = null;
    target.llXiangxidizhi = null;
    target.tvGoShopInfo = null;
    target.llDianhuaandxiangxi = null;
  }
}
