/*
 * Binds sixteen views onto a HomeJindianGoodsDetailActivity and puts a click listener on five of
 * them: the shop row, the phone icon, the buy button, the back arrow and the address row. Every
 * listener forwards to the activity's single onViewClicked, which tells them apart by view id.
 * unbind clears the sixteen fields again.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class HomeJindianGoodsDetailActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is stored on the target before the
    // next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rmb, "field 'rmb'");
    target.rmb = finder.castView(view, R.id.rmb, "field 'rmb'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.market_price, "field 'marketPrice'");
    target.marketPrice = finder.castView(view, R.id.market_price, "field 'marketPrice'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    // The description names both the field and the click method, so a failed lookup reports both
    // uses of this id.
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a fast
    // double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged, because onViewClicked switches on its id
        // to decide what to do.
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
    view = finder.findRequiredView(source, R.id.text_buy, "field 'textBuy' and method 'onViewClicked'");
    target.textBuy = finder.castView(view, R.id.text_buy, "field 'textBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack' and method 'onViewClicked'");
    target.ivGoodDetaiBack = finder.castView(view, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_detai_img, "field 'ivDetaiImg'");
    target.ivDetaiImg = finder.castView(view, R.id.iv_detai_img, "field 'ivDetaiImg'");
    // The address row is the last binding, so the address and shop click handlers can rely on
    // every field already being set once bind returns.
    view = finder.findRequiredView(source, R.id.ll_xiangxidizhi, "field 'llXiangxidizhi' and method 'onViewClicked'");
    target.llXiangxidizhi = finder.castView(view, R.id.ll_xiangxidizhi, "field 'llXiangxidizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the five listeners stay attached to their views and still hold a
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.rmb = null;
    target.price = null;
    target.marketPrice = null;
    target.name = null;
    target.image = null;
    target.tvShopName = null;
    target.llShop = null;
    target.shopMobile = null;
    target.shopAddress = null;
    target.imageXiangqingxinxi = null;
    target.tvContent = null;
    target.textBuy = null;
    target.ivGoodDetaiBack = null;
    target.ivDetaiImg = null;
    target.llXiangxidizhi = null;
  }
}
