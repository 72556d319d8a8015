/*
 * Binds the withdrawal screen's views to the fields of a TiXianActivity. bind looks up each of ten
 * views by id and casts it into the target's field. It also routes taps on back, right_text and
 * text_tixian to the activity's one onViewClicked handler, which tells the three apart by view id.
 * bind must run before the activity reads any of these fields. unbind clears the same ten fields
 * so the activity keeps no view references.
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

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats the id as mandatory in the inflated layout; the description string
    // names the field and method that depend on it, so a lookup problem can be traced to this
    // binding.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener lets a rapid second tap be dropped, so one tap on back finishes the
    // screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title is bound as a field only; it gets no click listener.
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
    // The amount field, the two layout containers, both radio buttons and the radio group are
    // bound without listeners; the activity reads them directly.
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.ll_tixianjine, "field 'llTixianjine'");
    target.llTixianjine = finder.castView(view, R.id.ll_tixianjine, "field 'llTixianjine'");
    view = finder.findRequiredView(source, R.id.weChatPay, "field 'weChatPay'");
    target.weChatPay = finder.castView(view, R.id.weChatPay, "field 'weChatPay'");
    view = finder.findRequiredView(source, R.id.alipayPay, "field 'alipayPay'");
    target.alipayPay = finder.castView(view, R.id.alipayPay, "field 'alipayPay'");
    view = finder.findRequiredView(source, R.id.pay_radiogroup, "field 'payRadiogroup'");
    target.payRadiogroup = finder.castView(view, R.id.pay_radiogroup, "field 'payRadiogroup'");
    view = finder.findRequiredView(source, R.id.ll_zhifufangshi, "field 'llZhifufangshi'");
    target.llZhifufangshi = finder.castView(view, R.id.ll_zhifufangshi, "field 'llZhifufangshi'");
    view = finder.findRequiredView(source, R.id.text_tixian, "field 'textTixian' and method 'onViewClicked'");
    target.textTixian = finder.castView(view, R.id.text_tixian, "field 'textTixian'");
    // Same handler as back and right_text, so onViewClicked must switch on the view id to separate
    // submit from navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only field references are cleared here; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.edMoney = null;
    target.llTixianjine = null;
    target.weChatPay = null;
    target.alipayPay = null;
    target.payRadiogroup = null;
    target.llZhifufangshi = null;
    target.textTixian = null;
  }
}
