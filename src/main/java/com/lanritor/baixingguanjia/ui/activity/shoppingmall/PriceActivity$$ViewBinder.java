/*
 * Binds the checkout screen's views to PriceActivity's fields and releases them again. bind looks
 * up each id in source through the finder, casts the view to the field's type and assigns it;
 * unbind clears the same fields. bind must run after the layout is inflated. Every field it writes
 * has to stay non-private in PriceActivity, because it is assigned directly from here.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

/**
 * Typed to T so that any subclass of PriceActivity can use this binder; the fields it sets are the
 * ones declared on PriceActivity.
 */
public class PriceActivity$$ViewBinder<T extends PriceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view here is required. findRequiredView throws if an id is absent from source, naming
   * the field from its description string, so a layout missing any of these ids fails at bind time
   * rather than later with a null field. castView throws if the view is not of the field's type,
   * for example if price_lv were not a ListView.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // Reused for every lookup; it only holds the current view between the find and the cast.
    View view;
    // mBack, mTitle and mRightText are title bar views: PriceActivity sets the title text, hides
    // the right text and makes back finish the screen.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'mRightText'");
    target.mRightText = (TextView) finder.castView(view, R.id.right_text, "field 'mRightText'");
    view = finder.findRequiredView(source, R.id.price_tv_dizhi, "field 'mPriceTvDizhi'");
    target.mPriceTvDizhi = (TextView) finder.castView(view, R.id.price_tv_dizhi, "field 'mPriceTvDizhi'");
    view = finder.findRequiredView(source, R.id.price_next, "field 'mPriceNext'");
    target.mPriceNext = (ImageView) finder.castView(view, R.id.price_next, "field 'mPriceNext'");
    view = finder.findRequiredView(source, R.id.price_ll_below, "field 'mPriceLlBelow'");
    target.mPriceLlBelow = (LinearLayout) finder.castView(view, R.id.price_ll_below, "field 'mPriceLlBelow'");
    view = finder.findRequiredView(source, R.id.price_msg, "field 'mPriceMsg'");
    target.mPriceMsg = (TextView) finder.castView(view, R.id.price_msg, "field 'mPriceMsg'");
    view = finder.findRequiredView(source, R.id.price_dizhi, "field 'mPriceDizhi'");
    target.mPriceDizhi = (RelativeLayout) finder.castView(view, R.id.price_dizhi, "field 'mPriceDizhi'");
    view = finder.findRequiredView(source, R.id.price_rv_one, "field 'mPriceRvOne'");
    target.mPriceRvOne = (RelativeLayout) finder.castView(view, R.id.price_rv_one, "field 'mPriceRvOne'");
    view = finder.findRequiredView(source, R.id.price_imgv_jinkuai, "field 'mPriceImgvJinkuai'");
    target.mPriceImgvJinkuai = (ImageView) finder.castView(view, R.id.price_imgv_jinkuai, "field 'mPriceImgvJinkuai'");
    view = finder.findRequiredView(source, R.id.price_ll_two, "field 'mPriceLlTwo'");
    target.mPriceLlTwo = (LinearLayout) finder.castView(view, R.id.price_ll_two, "field 'mPriceLlTwo'");
    view = finder.findRequiredView(source, R.id.price_peisongfei_ll, "field 'mPricePeisongfeiLL'");
    target.mPricePeisongfeiLL = (LinearLayout) finder.castView(view, R.id.price_peisongfei_ll, "field 'mPricePeisongfeiLL'");
    view = finder.findRequiredView(source, R.id.price_xiaoqu, "field 'mPriceXiaoqu'");
    target.mPriceXiaoqu = (TextView) finder.castView(view, R.id.price_xiaoqu, "field 'mPriceXiaoqu'");
    view = finder.findRequiredView(source, R.id.price_line, "field 'mPriceLine'");
    target.mPriceLine = (TextView) finder.castView(view, R.id.price_line, "field 'mPriceLine'");
    view = finder.findRequiredView(source, R.id.price_tv_one, "field 'mPriceTvOne'");
    target.mPriceTvOne = (TextView) finder.castView(view, R.id.price_tv_one, "field 'mPriceTvOne'");
    view = finder.findRequiredView(source, R.id.price_xiaoji, "field 'mPriceXiaoji'");
    target.mPriceXiaoji = (TextView) finder.castView(view, R.id.price_xiaoji, "field 'mPriceXiaoji'");
    view = finder.findRequiredView(source, R.id.price_bot_xiaoji, "field 'mPriceBotXiaoji'");
    target.mPriceBotXiaoji = (TextView) finder.castView(view, R.id.price_bot_xiaoji, "field 'mPriceBotXiaoji'");
    view = finder.findRequiredView(source, R.id.price_ll_jinkuai, "field 'mPriceLlJinkuai'");
    target.mPriceLlJinkuai = (LinearLayout) finder.castView(view, R.id.price_ll_jinkuai, "field 'mPriceLlJinkuai'");
    view = finder.findRequiredView(source, R.id.price_imgv_daodian, "field 'mPriceImgvDaodian'");
    target.mPriceImgvDaodian = (ImageView) finder.castView(view, R.id.price_imgv_daodian, "field 'mPriceImgvDaodian'");
    view = finder.findRequiredView(source, R.id.price_ll_daodian, "field 'mPriceLlDaodian'");
    target.mPriceLlDaodian = (LinearLayout) finder.castView(view, R.id.price_ll_daodian, "field 'mPriceLlDaodian'");
    view = finder.findRequiredView(source, R.id.price_xiadan, "field 'mPriceXiadan'");
    target.mPriceXiadan = (TextView) finder.castView(view, R.id.price_xiadan, "field 'mPriceXiadan'");
    // The list that PriceActivity fills with cart rows through its adapter.
    view = finder.findRequiredView(source, R.id.price_lv, "field 'mPriceLv'");
    target.mPriceLv = (ListView) finder.castView(view, R.id.price_lv, "field 'mPriceLv'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
    target.mTextView3 = (TextView) finder.castView(view, R.id.textView3, "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.price_peisongfei, "field 'mPricePeisongfei'");
    target.mPricePeisongfei = (TextView) finder.castView(view, R.id.price_peisongfei, "field 'mPricePeisongfei'");
    view = finder.findRequiredView(source, R.id.price_peisong, "field 'mPricePeisong'");
    target.mPricePeisong = (LinearLayout) finder.castView(view, R.id.price_peisong, "field 'mPricePeisong'");
    // The field name must match the activity's exact spelling, myuji_time, or this assignment will
    // not compile.
    view = finder.findRequiredView(source, R.id.yuji_time, "field 'myuji_time'");
    target.myuji_time = (TextView) finder.castView(view, R.id.yuji_time, "field 'myuji_time'");
  }

  /**
   * Nulls each field that bind assigned, so the activity no longer holds the views; any use of
   * those fields after this gives a NullPointerException. A field added to bind should also be
   * cleared here.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mPriceTvDizhi = null;
    target.mPriceNext = null;
    target.mPriceLlBelow = null;
    target.mPriceMsg = null;
    target.mPriceDizhi = null;
    target.mPriceRvOne = null;
    target.mPriceImgvJinkuai = null;
    target.mPriceLlTwo = null;
    target.mPricePeisongfeiLL = null;
    target.mPriceXiaoqu = null;
    target.mPriceLine = null;
    target.mPriceTvOne = null;
    target.mPriceXiaoji = null;
    target.mPriceBotXiaoji = null;
    target.mPriceLlJinkuai = null;
    target.mPriceImgvDaodian = null;
    target.mPriceLlDaodian = null;
    target.mPriceXiadan = null;
    target.mPriceLv = null;
    target.mTextView3 = null;
    target.mPricePeisongfei = null;
    target.mPricePeisong = null;
    target.myuji_time = null;
  }
}
