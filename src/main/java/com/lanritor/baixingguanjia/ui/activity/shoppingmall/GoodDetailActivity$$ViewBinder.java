/*
 * Connects each view field of a GoodDetailActivity to its view in the layout, looked up by
 * resource id, and clears those same fields again. bind must run before the activity reads any of
 * these fields, which is why the activity calls ButterKnife.bind right after setContentView.
 * unbind sets every field bind assigned back to null, so the two methods must always list the same
 * eighteen fields.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

/**
 * The bound type T is any GoodDetailActivity, so one binder also serves subclasses, whose
 * inherited fields it fills the same way.
 */
public class GoodDetailActivity$$ViewBinder<T extends GoodDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each found view is cast and stored before the next
    // lookup overwrites it.
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from source,
    // instead of returning null, and castView then casts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.goods_imgv, "field 'mGoodsImgv'");
    target.mGoodsImgv = finder.castView(view, R.id.goods_imgv, "field 'mGoodsImgv'");
    view = finder.findRequiredView(source, R.id.goods_title, "field 'mGoodsTitle'");
    target.mGoodsTitle = finder.castView(view, R.id.goods_title, "field 'mGoodsTitle'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, R.id.goods_price, "field 'mGoodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_yuexiao, "field 'mGoodsYuexiao'");
    target.mGoodsYuexiao = finder.castView(view, R.id.goods_yuexiao, "field 'mGoodsYuexiao'");
    view = finder.findRequiredView(source, R.id.rv_jian, "field 'mRvJian'");
    target.mRvJian = finder.castView(view, R.id.rv_jian, "field 'mRvJian'");
    view = finder.findRequiredView(source, R.id.rv_num, "field 'mRvNum'");
    target.mRvNum = finder.castView(view, R.id.rv_num, "field 'mRvNum'");
    view = finder.findRequiredView(source, R.id.rv_jia, "field 'mRvJia'");
    target.mRvJia = finder.castView(view, R.id.rv_jia, "field 'mRvJia'");
    // Field names do not all match their ids: goodsdetail_back fills imgv_back, and below
    // pop_price fills mtv_total_prcie and shopping_cart_num fills mtv_cart_num.
    view = finder.findRequiredView(source, R.id.goodsdetail_back, "field 'imgv_back'");
    target.imgv_back = finder.castView(view, R.id.goodsdetail_back, "field 'imgv_back'");
    view = finder.findRequiredView(source, R.id.ff, "field 'mFf'");
    target.mFf = finder.castView(view, R.id.ff, "field 'mFf'");
    view = finder.findRequiredView(source, R.id.pop_price, "field 'mtv_total_prcie'");
    target.mtv_total_prcie = finder.castView(view, R.id.pop_price, "field 'mtv_total_prcie'");
    view = finder.findRequiredView(source, R.id.shopping_peisongfei, "field 'mtv_peisongfei'");
    target.mtv_peisongfei = finder.castView(view, R.id.shopping_peisongfei, "field 'mtv_peisongfei'");
    view = finder.findRequiredView(source, R.id.shopping_cart_bottom, "field 'mShoppingCartBottom'");
    target.mShoppingCartBottom = finder.castView(view, R.id.shopping_cart_bottom, "field 'mShoppingCartBottom'");
    view = finder.findRequiredView(source, R.id.pop_imgv, "field 'mPopImgv'");
    target.mPopImgv = finder.castView(view, R.id.pop_imgv, "field 'mPopImgv'");
    view = finder.findRequiredView(source, R.id.shopping_cart_layout, "field 'mShoppingCartLayout'");
    target.mShoppingCartLayout = finder.castView(view, R.id.shopping_cart_layout, "field 'mShoppingCartLayout'");
    view = finder.findRequiredView(source, R.id.shopping_cart_num, "field 'mtv_cart_num'");
    target.mtv_cart_num = finder.castView(view, R.id.shopping_cart_num, "field 'mtv_cart_num'");
    view = finder.findRequiredView(source, R.id.shopping_jiesuan, "field 'mShoppingJiesuan'");
    target.mShoppingJiesuan = finder.castView(view, R.id.shopping_jiesuan, "field 'mShoppingJiesuan'");
    view = finder.findRequiredView(source, R.id.goods_you, "field 'goodsYou'");
    target.goodsYou = finder.castView(view, R.id.goods_you, "field 'goodsYou'");
    view = finder.findRequiredView(source, R.id.goods_wu, "field 'goodsWu'");
    target.goodsWu = finder.castView(view, R.id.goods_wu, "field 'goodsWu'");
  }

  /**
   * Drops every view reference set in bind, leaving the activity's fields null.
   */
  @Override
  public void unbind(T target) {
    target.mGoodsImgv = null;
    target.mGoodsTitle = null;
    target.mGoodsPrice = null;
    target.mGoodsYuexiao = null;
    target.mRvJian = null;
    target.mRvNum = null;
    target.mRvJia = null;
    target.imgv_back = null;
    target.mFf = null;
    target.mtv_total_prcie = null;
    target.mtv_peisongfei = null;
    target.mShoppingCartBottom = null;
    target.mPopImgv = null;
    target.mShoppingCartLayout = null;
    target.mtv_cart_num = null;
    target.mShoppingJiesuan = null;
    target.goodsYou = null;
    target.goodsWu = null;
  }
}
