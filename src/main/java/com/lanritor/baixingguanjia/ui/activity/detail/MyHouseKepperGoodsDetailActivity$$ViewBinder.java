/*
 * Binds the detail screen's views to the fields of a MyHouseKepperGoodsDetailActivity and wires
 * its click handlers. bind looks up each view by resource id in the given source, casts it to the
 * field's type and stores it on the target. For four views it also installs a click listener, and
 * every one of them forwards to the same target.onViewClicked, which switches on the view id.
 * unbind clears the stored view fields, so they stop holding onto views after unbinding.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanritor.baixingguanjia.R;

/**
 * The type bound T is what lets bind assign the activity's package-visible view fields directly.
 */
public class MyHouseKepperGoodsDetailActivity$$ViewBinder<T extends MyHouseKepperGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description instead of returning null when the id is absent
    // from the layout, so every view bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.iv_detai_img, "field 'mBanner'");
    target.mBanner = finder.castView(view, R.id.iv_detai_img, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.rmb, "field 'rmb'");
    target.rmb = finder.castView(view, R.id.rmb, "field 'rmb'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.market_price, "field 'marketPrice'");
    target.marketPrice = finder.castView(view, R.id.market_price, "field 'marketPrice'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.image_user, "field 'image'");
    target.image = finder.castView(view, R.id.image_user, "field 'image'");
    view = finder.findRequiredView(source, R.id.image_xiangqingxinxi, "field 'imageXiangqingxinxi'");
    target.imageXiangqingxinxi = finder.castView(view, R.id.image_xiangqingxinxi, "field 'imageXiangqingxinxi'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // The description names both the field and the method because this one view is stored on the
    // target and also receives the click listener.
    view = finder.findRequiredView(source, R.id.text_buy, "field 'textBuy' and method 'onViewClicked'");
    target.textBuy = finder.castView(view, R.id.text_buy, "field 'textBuy'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap on
    // buy does not open the order screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack' and method 'onViewClicked'");
    target.ivGoodDetaiBack = finder.castView(view, R.id.iv_good_detai_back, "field 'ivGoodDetaiBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_good_detai_collect_select, "field 'mCollectIV'");
    target.mCollectIV = finder.castView(view, R.id.iv_good_detai_collect_select, "field 'mCollectIV'");
    view = finder.findRequiredView(source, R.id.collect_tv, "field 'mCollectTV'");
    target.mCollectTV = finder.castView(view, R.id.collect_tv, "field 'mCollectTV'");
    view = finder.findRequiredView(source, R.id.text_shop_name, "field 'textShopName'");
    target.textShopName = finder.castView(view, R.id.text_shop_name, "field 'textShopName'");
    view = finder.findRequiredView(source, R.id.image_phone, "field 'imagePhone' and method 'onViewClicked'");
    target.imagePhone = finder.castView(view, R.id.image_phone, "field 'imagePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'");
    target.llGoodDetailBottom = finder.castView(view, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // This view gets only a listener and no field, so unbind has nothing to clear for it, and its
    // listener stays attached.
    view = finder.findRequiredView(source, R.id.ll_good_detail_collect, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind stay on their views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.mBanner = null;
    target.rmb = null;
    target.price = null;
    target.marketPrice = null;
    target.name = null;
    target.image = null;
    target.imageXiangqingxinxi = null;
    target.tvContent = null;
    target.textBuy = null;
    target.ivGoodDetaiBack = null;
    target.mCollectIV = null;
    target.mCollectTV = null;
    target.textShopName = null;
    target.imagePhone = null;
    target.llGoodDetailBottom = null;
    target.viewpager = null;
  }
}
