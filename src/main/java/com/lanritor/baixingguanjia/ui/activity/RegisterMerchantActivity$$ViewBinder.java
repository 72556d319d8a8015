/*
 * Connects the merchant registration activity to its layout. bind looks up each widget by resource
 * id, casts it to the type of the matching field on the activity and stores it there. unbind sets
 * those same fields back to null. Five widgets also get a click listener that forwards to
 * target.onViewClicked, so all their click handling lives in one method that switches on the view
 * id: the three image upload rows, the submit button and the description field. bind has to run
 * after the layout is set, as the activity does right after setContentView, or the lookups fail.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * T is bounded by the activity type so that bind can write the activity's view fields directly;
 * those fields are package-private on the activity, which this class can reach because it sits in
 * the same package.
 */
public class RegisterMerchantActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.RegisterMerchantActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener below is attached right after its own
    // lookup, so at that point view still holds the widget just found.
    View view;
    // findRequiredView throws an exception that quotes the description string when the id is
    // absent from the inflated layout, so every id here must exist in that layout. castView then
    // checks that the widget matches the declared type of the field it is assigned to.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'etMerchantName'");
    target.etMerchantName = finder.castView(view, R.id.et_merchant_name, "field 'etMerchantName'");
    view = finder.findRequiredView(source, R.id.et_merchant_address, "field 'etMerchantAddress'");
    target.etMerchantAddress = finder.castView(view, R.id.et_merchant_address, "field 'etMerchantAddress'");
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.head_phone, "field 'headPhone'");
    target.headPhone = finder.castView(view, R.id.head_phone, "field 'headPhone'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    // The description names both the field and onViewClicked, so a missing row reports that the
    // click binding failed as well as the field.
    view = finder.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onViewClicked'");
    target.llBusinessLicense = finder.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'");
    // The debouncing listener runs doClick only for a click that is not too close to the previous
    // one, so a quick double tap on a row or on submit does not start two pickers or two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          // The clicked view itself is passed on, and the activity tells the five listening
          // widgets apart only by view.getId().
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_id_card_positive, "field 'ivIdCardPositive'");
    target.ivIdCardPositive = finder.castView(view, R.id.iv_id_card_positive, "field 'ivIdCardPositive'");
    view = finder.findRequiredView(source, R.id.ll_id_card_positive, "field 'llIdCardPositive' and method 'onViewClicked'");
    target.llIdCardPositive = finder.castView(view, R.id.ll_id_card_positive, "field 'llIdCardPositive'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
    target.ivIdCardReverse = finder.castView(view, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
    view = finder.findRequiredView(source, R.id.ll_id_card_reverse, "field 'llIdCardReverse' and method 'onViewClicked'");
    target.llIdCardReverse = finder.castView(view, R.id.ll_id_card_reverse, "field 'llIdCardReverse'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
    target.butSubmit = finder.castView(view, R.id.but_submit, "field 'butSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_act, "field 'rlAct'");
    target.rlAct = finder.castView(view, R.id.rl_act, "field 'rlAct'");
    view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
    target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
    view = finder.findRequiredView(source, R.id.head_presentation, "field 'headPresentation' and method 'onViewClicked'");
    target.headPresentation = finder.castView(view, R.id.head_presentation, "field 'headPresentation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_classify, "field 'layoutClassify'");
    target.layoutClassify = finder.castView(view, R.id.layout_classify, "field 'layoutClassify'");
    view = finder.findRequiredView(source, R.id.text_merchant_name, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_merchant_name, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_merchant_address, "field 'textMerchantAddress'");
    target.textMerchantAddress = finder.castView(view, R.id.text_merchant_address, "field 'textMerchantAddress'");
  }

  /**
   * Clears every one of the 21 fields that bind assigned, so the activity no longer holds
   * references to its widgets once it has been unbound.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.headerLayout = null;
    target.etMerchantName = null;
    target.etMerchantAddress = null;
    target.headName = null;
    target.headPhone = null;
    target.ivBusinessLicense = null;
    target.llBusinessLicense = null;
    target.ivIdCardPositive = null;
    target.llIdCardPositive = null;
    target.ivIdCardReverse = null;
    target.llIdCardReverse = null;
    target.butSubmit = null;
    target.rlAct = null;
    target.textClassify = null;
    target.headPresentation = null;
    target.layoutClassify = null;
    target.textMerchantName = null;
    target.textMerchantAddress = null;
  }
}
