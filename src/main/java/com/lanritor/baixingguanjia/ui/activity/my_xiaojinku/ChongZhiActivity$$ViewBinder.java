/*
 * Connects a ChongZhiActivity's views to its fields once its layout is set. bind looks up each id
 * in the source, casts the view to the field's type and stores it on the target. For six of the
 * ten views, bind also attaches a click listener that passes the clicked view to
 * target.onViewClicked. unbind clears the ten fields again. The description string given to each
 * lookup is the text the finder reports when a view is missing or has the wrong type.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class ChongZhiActivity$$ViewBinder<T extends ChongZhiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error instead of returning null when the layout has no view with
    // this id, so every field bound here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // A DebouncingOnClickListener ignores a click that arrives before the main thread has
    // re-enabled clicks after the previous debounced click, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney' and method 'onViewClicked'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_chongzhijine, "field 'llChongzhijine'");
    target.llChongzhijine = finder.castView(view, R.id.ll_chongzhijine, "field 'llChongzhijine'");
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay' and method 'onViewClicked'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.alipayPay, "field 'alipayPay' and method 'onViewClicked'");
    target.alipayPay = finder.castView(view, R.id.alipayPay, "field 'alipayPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_radiogroup, "field 'payRadiogroup'");
    target.payRadiogroup = finder.castView(view, R.id.pay_radiogroup, "field 'payRadiogroup'");
    view = finder.findRequiredView(source, R.id.ll_zhifufangshi, "field 'llZhifufangshi'");
    target.llZhifufangshi = finder.castView(view, R.id.ll_zhifufangshi, "field 'llZhifufangshi'");
    view = finder.findRequiredView(source, R.id.text_chongzhi, "field 'textChongzhi' and method 'onViewClicked'");
    target.textChongzhi = finder.castView(view, R.id.text_chongzhi, "field 'textChongzhi'");
    // ChongZhiActivity sets its own listener on this view right after binding, which replaces this
    // one, so taps on it do not reach onViewClicked through here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to
    // their views.
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.edMoney = null;
    target.llChongzhijine = null;
    target.weChatPay = null;
    target.alipayPay = null;
    target.payRadiogroup = null;
    target.llZhifufangshi = null;
    target.textChongzhi = null;
  }
}
