/*
 * Binds the twelve view fields of OrderPayActivity to views found by resource id, and clears them
 * again. bind looks up each id with findRequiredView and then casts the result to the field's
 * declared type. A missing id or a view of another type therefore fails when binding, not when the
 * field is first used. unbind sets every field that bind assigned back to null, so the activity
 * stops holding those views.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = (TextView) finder.castView(view, R.id.right_text, "field 'rightText'");
    view = (View) finder.findRequiredView(source, R.id.image_good, "field 'imageGood'");
    target.imageGood = (ImageView) finder.castView(view, R.id.image_good, "field 'imageGood'");
    view = (View) finder.findRequiredView(source, R.id.good_name, "field 'goodName'");
    target.goodName = (TextView) finder.castView(view, R.id.good_name, "field 'goodName'");
    view = (View) finder.findRequiredView(source, R.id.type_tv, "field 'typeTv'");
    target.typeTv = (TextView) finder.castView(view, R.id.type_tv, "field 'typeTv'");
    view = (View) finder.findRequiredView(source, R.id.price1, "field 'price1'");
    target.price1 = (TextView) finder.castView(view, R.id.price1, "field 'price1'");
    view = (View) finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = (TextView) finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = (View) finder.findRequiredView(source, R.id.alipayPay, "field 'alipayPay'");
    target.alipayPay = (RadioButton) finder.castView(view, R.id.alipayPay, "field 'alipayPay'");
    view = (View) finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay'");
    target.weChatPay = (RadioButton) finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view = (View) finder.findRequiredView(source, R.id.pay_radiogroup, "field 'payRadiogroup'");
    target.payRadiogroup = (RadioGroup) finder.castView(view, R.id.pay_radiogroup, "field 'payRadiogroup'");
    view = (View) finder.findRequiredView(source, R.id.submit_pay, "field 'submitPay'");
    target.submitPay = (TextView) finder.castView(view, R.id.submit_pay, "field 'submitPay'");
  }

  /**
   * This must null exactly the fields that bind assigned. If a new binding is added above without
   * a matching line here, that view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.imageGood = null;
    target.goodName = null;
    target.typeTv = null;
    target.price1 = null;
    target.goodsNum = null;
    target.alipayPay = null;
    target.weChatPay = null;
    target.payRadiogroup = null;
    target.submitPay = null;
  }
}
