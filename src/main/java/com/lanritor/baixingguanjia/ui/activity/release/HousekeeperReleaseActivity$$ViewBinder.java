/*
 * Connects the activity's view fields to the views in its layout and sends taps on eight of those
 * views to the activity's single onViewClicked handler. bind looks up each id in the source
 * through the Finder and casts the view to the field's declared type. The quoted description
 * strings name the field, and the method where one applies. ButterKnife puts them into the error
 * it raises when a required view is missing or has the wrong type. unbind sets the same 27 fields
 * back to null, so the activity no longer holds references to the views.
 */
package com.lanritor.baixingguanjia.ui.activity.release;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * T is bounded by HousekeeperReleaseActivity, so the binder can assign that class's
 * package-visible fields directly and call its onViewClicked.
 */
public class HousekeeperReleaseActivity$$ViewBinder<T extends HousekeeperReleaseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup. Where a listener is attached, it is attached right
   * after the matching field assignment, while view still holds that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled,
    // so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the tapped view. onViewClicked tells the taps
        // apart with a switch on the view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.text_merchant_name, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_merchant_name, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'etMerchantName'");
    target.etMerchantName = finder.castView(view, R.id.et_merchant_name, "field 'etMerchantName'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.text_dianpuxiangqing, "field 'textDianpuxiangqing'");
    target.textDianpuxiangqing = finder.castView(view, R.id.text_dianpuxiangqing, "field 'textDianpuxiangqing'");
    // This row is both a stored field and a click target. Its tap opens the introduction editor in
    // the activity.
    view = finder.findRequiredView(source, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing' and method 'onViewClicked'");
    target.llWenzhangxiangqing = finder.castView(view, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
    target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
    view = finder.findRequiredView(source, R.id.layout_classify, "field 'layoutClassify' and method 'onViewClicked'");
    target.layoutClassify = finder.castView(view, R.id.layout_classify, "field 'layoutClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_classify, "field 'IvClassify'");
    target.IvClassify = finder.castView(view, R.id.iv_classify, "field 'IvClassify'");
    view = finder.findRequiredView(source, R.id.text_head_name, "field 'textHeadName'");
    target.textHeadName = finder.castView(view, R.id.text_head_name, "field 'textHeadName'");
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.text_head_phone, "field 'textHeadPhone'");
    target.textHeadPhone = finder.castView(view, R.id.text_head_phone, "field 'textHeadPhone'");
    view = finder.findRequiredView(source, R.id.head_phone, "field 'headPhone'");
    target.headPhone = finder.castView(view, R.id.head_phone, "field 'headPhone'");
    // Each of the three image slots (licence, ID front, ID back) gets its own listener. All three
    // lead to the same handler, which then records which slot was tapped.
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense'");
    target.llBusinessLicense = finder.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'");
    view = finder.findRequiredView(source, R.id.iv_id_card_positive, "field 'ivIdCardPositive' and method 'onViewClicked'");
    target.ivIdCardPositive = finder.castView(view, R.id.iv_id_card_positive, "field 'ivIdCardPositive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_id_card_positive, "field 'llIdCardPositive'");
    target.llIdCardPositive = finder.castView(view, R.id.ll_id_card_positive, "field 'llIdCardPositive'");
    view = finder.findRequiredView(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse' and method 'onViewClicked'");
    target.ivIdCardReverse = finder.castView(view, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_id_card_reverse, "field 'llIdCardReverse'");
    target.llIdCardReverse = finder.castView(view, R.id.ll_id_card_reverse, "field 'llIdCardReverse'");
    // The submit button also goes through onViewClicked, where every validation step runs before
    // the request is sent.
    view = finder.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
    target.butSubmit = finder.castView(view, R.id.but_submit, "field 'butSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is declared as a TextView, so castView accepts any TextView subclass at this id,
    // including an EditText.
    view = finder.findRequiredView(source, R.id.et_merchant_xiaoquaddress, "field 'etMerchantXiaoquaddress'");
    target.etMerchantXiaoquaddress = finder.castView(view, R.id.et_merchant_xiaoquaddress, "field 'etMerchantXiaoquaddress'");
    // Tapping the community row opens the community picker. The picked value comes back to the
    // activity through an event, not through this listener.
    view = finder.findRequiredView(source, R.id.ll_xiaoqulocation, "field 'llXiaoqulocation' and method 'onViewClicked'");
    target.llXiaoqulocation = finder.castView(view, R.id.ll_xiaoqulocation, "field 'llXiaoqulocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_act, "field 'rlAct'");
    target.rlAct = finder.castView(view, R.id.rl_act, "field 'rlAct'");
    // This is the last binding. The activity hides this layout as soon as its view setup runs.
    view = finder.findRequiredView(source, R.id.ll_dianpuimage, "field 'llDianpuimage'");
    target.llDianpuimage = finder.castView(view, R.id.ll_dianpuimage, "field 'llDianpuimage'");
  }

  /**
   * Clears each field set in bind. The click listeners stay attached to the views themselves; only
   * the activity's references to the views are dropped.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.headerLayout = null;
    target.textMerchantName = null;
    target.etMerchantName = null;
    target.webview = null;
    target.textDianpuxiangqing = null;
    target.llWenzhangxiangqing = null;
    target.textClassify = null;
    target.layoutClassify = null;
    target.IvClassify = null;
    target.textHeadName = null;
    target.headName = null;
    target.textHeadPhone = null;
    target.headPhone = null;
    target.ivBusinessLicense = null;
    target.llBusinessLicense = null;
    target.ivIdCardPositive = null;
    target.llIdCardPositive = null;
    target.ivIdCardReverse = null;
    target.llIdCardReverse = null;
    target.butSubmit = null;
    target.etMerchantXiaoquaddress = null;
    target.llXiaoqulocation = null;
    target.rlAct = null;
    target.llDianpuimage = null;
  }
}
