/*
 * Wires the payment screen's layout views into the activity's fields and sends their clicks to one
 * handler. bind looks up each view by id, casts it into the matching field, and for back,
 * text_jiaofei, alipayPay and weChatPay attaches a listener that forwards the clicked view to
 * onViewClicked. unbind clears the fields bind set. bind must therefore run before the activity
 * touches these fields.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class LivingPaymentActivity$$ViewBinder<T extends LivingPaymentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without one of these ids makes findRequiredView throw
   * with the quoted description instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'textViewtitle'");
    target.textViewtitle = finder.castView(view, R.id.title, "field 'textViewtitle'");
    view = finder.findRequiredView(source, R.id.user_phone, "field 'userPhone'");
    target.userPhone = finder.castView(view, R.id.user_phone, "field 'userPhone'");
    view = finder.findRequiredView(source, R.id.user_zidingyi, "field 'userZidingyi'");
    target.userZidingyi = finder.castView(view, R.id.user_zidingyi, "field 'userZidingyi'");
    view = finder.findRequiredView(source, R.id.text_jiaofei, "field 'textJiaofei' and method 'onViewClicked'");
    target.textJiaofei = finder.castView(view, R.id.text_jiaofei, "field 'textJiaofei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.alipayPay, "field 'alipayPay' and method 'onViewClicked'");
    target.alipayPay = finder.castView(view, R.id.alipayPay, "field 'alipayPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onViewClicked'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // guanjiaPay and payRadiogroup get no listener; the activity only reads guanjiaPay's checked
    // state when text_jiaofei is tapped.
    view = finder.findRequiredView(source, R.id.guanjiaPay, "field 'guanjiaPay'");
    target.guanjiaPay = finder.castView(view, R.id.guanjiaPay, "field 'guanjiaPay'");
    view = finder.findRequiredView(source, R.id.pay_radiogroup, "field 'payRadiogroup'");
    target.payRadiogroup = finder.castView(view, R.id.pay_radiogroup, "field 'payRadiogroup'");
  }

  /**
   * Nulls the ten fields bind assigned; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.textViewtitle = null;
    target.userPhone = null;
    target.userZidingyi = null;
    target.textJiaofei = null;
    target.recyclerview = null;
    target.alipayPay = null;
    target.weChatPay = null;
    target.guanjiaPay = null;
    target.payRadiogroup = null;
  }
}
