/*
 * Connects the activity's layout views to its fields and sends their clicks to its one click
 * handler. bind looks up each view by resource id in source, requiring it to exist, casts it to
 * the field's declared type and assigns it. For back, rightText, layoutGold, layoutSilver,
 * textChongzhi, textTixian and textZhuanzhuang it also attaches a listener that calls
 * onViewClicked with the clicked view. unbind clears every field that bind set, so it belongs
 * after bind, once the views are no longer needed.
 */
package com.lanritor.baixingguanjia.ui.activity.my_xiaojinku;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class ZhangHuMingXiActivity$$ViewBinder<T extends ZhangHuMingXiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The activity calls ButterKnife.bind(this), so source is the activity itself. findRequiredView
   * throws instead of returning null when an id is absent, so a layout missing any of these ids
   * stops binding at that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reusing it does not change which handler runs.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // A debouncing listener drops a rapid repeat tap, so one tap does not open the same screen
    // twice.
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
    // Every listener calls the same onViewClicked, which tells the views apart only by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.gold, "field 'gold'");
    target.gold = finder.castView(view, R.id.gold, "field 'gold'");
    view = finder.findRequiredView(source, R.id.layout_gold, "field 'layoutGold' and method 'onViewClicked'");
    target.layoutGold = finder.castView(view, R.id.layout_gold, "field 'layoutGold'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.silver, "field 'silver'");
    target.silver = finder.castView(view, R.id.silver, "field 'silver'");
    view = finder.findRequiredView(source, R.id.layout_silver, "field 'layoutSilver' and method 'onViewClicked'");
    target.layoutSilver = finder.castView(view, R.id.layout_silver, "field 'layoutSilver'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_chongzhi, "field 'textChongzhi' and method 'onViewClicked'");
    target.textChongzhi = finder.castView(view, R.id.text_chongzhi, "field 'textChongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tixian, "field 'textTixian' and method 'onViewClicked'");
    target.textTixian = finder.castView(view, R.id.text_tixian, "field 'textTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_zhuanzhuang, "field 'textZhuanzhuang' and method 'onViewClicked'");
    target.textZhuanzhuang = finder.castView(view, R.id.text_zhuanzhuang, "field 'textZhuanzhuang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.textMoney = null;
    target.gold = null;
    target.layoutGold = null;
    target.silver = null;
    target.layoutSilver = null;
    target.textChongzhi = null;
    target.textTixian = null;
    target.textZhuanzhuang = null;
  }
}
