/*
 * Binds RegisterServiceActivity's view fields to the views of its layout and sets up click
 * handling. bind looks up each id in source through finder and casts the view into the matching
 * target field. For seven of those views it also attaches a listener that forwards clicks to
 * target.onViewClicked. unbind later clears all sixteen fields. bind needs the layout to be in
 * place, because every lookup is a required one.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;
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
 * The type bound T extends RegisterServiceActivity, so subclasses can reuse this binder. It writes
 * the activity's fields directly, so each bound field there must stay accessible from this
 * package.
 */
public class RegisterServiceActivity$$ViewBinder<T extends RegisterServiceActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup. Each setOnClickListener call acts on whatever view was
    // found just before it, so a lookup and its listener must stay together.
    View view;
    // The description string names the field and method that need this id, for the failure raised
    // when source has no such view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on back runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same onViewClicked, which tells the views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'etMerchantName'");
    target.etMerchantName = finder.castView(view, R.id.et_merchant_name, "field 'etMerchantName'");
    view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
    target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
    // layoutClassify is a container, not a text field; its click reaches onViewClicked, which
    // opens the category picker.
    view = finder.findRequiredView(source, R.id.layout_classify, "field 'layoutClassify' and method 'onViewClicked'");
    target.layoutClassify = finder.castView(view, R.id.layout_classify, "field 'layoutClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.head_phone, "field 'headPhone'");
    target.headPhone = finder.castView(view, R.id.head_phone, "field 'headPhone'");
    // headPresentation is an EditText that also takes clicks; the activity uses the click to open
    // a separate editor for its text.
    view = finder.findRequiredView(source, R.id.head_presentation, "field 'headPresentation' and method 'onViewClicked'");
    target.headPresentation = finder.castView(view, R.id.head_presentation, "field 'headPresentation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ll_ containers get no listener; the activity hides each one after a picture is set in
    // the image view beside it.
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
    view = finder.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
    target.butSubmit = finder.castView(view, R.id.but_submit, "field 'butSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlAct is bound only as a field; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.rl_act, "field 'rlAct'");
    target.rlAct = finder.castView(view, R.id.rl_act, "field 'rlAct'");
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.etMerchantName = null;
    target.textClassify = null;
    target.layoutClassify = null;
    target.headName = null;
    target.headPhone = null;
    target.headPresentation = null;
    target.ivBusinessLicense = null;
    target.llBusinessLicense = null;
    target.ivIdCardPositive = null;
    target.llIdCardPositive = null;
    target.ivIdCardReverse = null;
    target.llIdCardReverse = null;
    target.butSubmit = null;
    target.rlAct = null;
  }
}
