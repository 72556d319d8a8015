/*
 * Binds OnLineActivity's view fields to views in its layout and later releases them. bind looks up
 * each layout id in source, casts the view to the type of the matching field and stores it on
 * target. unbind clears the same twelve fields, so bind must run before any of those fields are
 * read, and unbind leaves them null.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class OnLineActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines uses findRequiredView, which in ButterKnife throws instead of returning
   * null when the id is absent, and passes the field description so the error names the field.
   * castView then converts the view to the field's declared type, for example ImageView for mBack
   * and RadioButton for the three payment options.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'mRightText'");
    target.mRightText = finder.castView(view, R.id.right_text, "field 'mRightText'");
    view = finder.findRequiredView(source, R.id.center, "field 'mCenter'");
    target.mCenter = finder.castView(view, R.id.center, "field 'mCenter'");
    view = finder.findRequiredView(source, R.id.online_dizhi, "field 'mOnlineDizhi'");
    target.mOnlineDizhi = finder.castView(view, R.id.online_dizhi, "field 'mOnlineDizhi'");
    view = finder.findRequiredView(source, R.id.online_price, "field 'mOnlinePrice'");
    target.mOnlinePrice = finder.castView(view, R.id.online_price, "field 'mOnlinePrice'");
    view = finder.findRequiredView(source, R.id.online_one, "field 'mOnlineOne'");
    target.mOnlineOne = finder.castView(view, R.id.online_one, "field 'mOnlineOne'");
    view = finder.findRequiredView(source, R.id.alipayPay, "field 'mAlipayPay'");
    target.mAlipayPay = finder.castView(view, R.id.alipayPay, "field 'mAlipayPay'");
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'mWeChatPay'");
    target.mWeChatPay = finder.castView(view, R.id.weChatPay, "field 'mWeChatPay'");
    view = finder.findRequiredView(source, R.id.pay_radiogroup, "field 'mPayRadiogroup'");
    target.mPayRadiogroup = finder.castView(view, R.id.pay_radiogroup, "field 'mPayRadiogroup'");
    view = finder.findRequiredView(source, R.id.online_zhifu, "field 'mOnlineZhifu'");
    target.mOnlineZhifu = finder.castView(view, R.id.online_zhifu, "field 'mOnlineZhifu'");
    view = finder.findRequiredView(source, R.id.guanjiaPay, "field 'guanjiaPay'");
    target.guanjiaPay = finder.castView(view, R.id.guanjiaPay, "field 'guanjiaPay'");
  }

  /**
   * Sets exactly the twelve fields that bind filled back to null, so the activity stops referring
   * to its views; any code that reads these fields after this call must handle null.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.mCenter = null;
    target.mOnlineDizhi = null;
    target.mOnlinePrice = null;
    target.mOnlineOne = null;
    target.mAlipayPay = null;
    target.mWeChatPay = null;
    target.mPayRadiogroup = null;
    target.mOnlineZhifu = null;
    target.guanjiaPay = null;
  }
}
