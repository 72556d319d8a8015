/*
 * Connects the activity's twelve view fields to views in its layout, and later clears them. bind
 * handles the ids one at a time. findRequiredView looks up each id in the source and names the
 * quoted field in any error about that id. castView then converts the view to the field's declared
 * type before it is assigned. unbind sets every one of those same fields back to null, so the two
 * methods must list the same fields. A field added to bind but not to unbind would keep its view
 * reference after unbinding.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class ShequManagementActivity$$ViewBinder<T extends ShequManagementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The target is the activity whose package-visible fields are written directly from this class,
   * which is why those fields cannot be private. The source is what finder searches for each id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup reuses the single local view variable. The description string names the field,
    // so an error about a missing id points to the field that needed it.
    view = finder.findRequiredView(source, R.id.text_merchant_name, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_merchant_name, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.text_merchant_address, "field 'textMerchantAddress'");
    target.textMerchantAddress = finder.castView(view, R.id.text_merchant_address, "field 'textMerchantAddress'");
    view = finder.findRequiredView(source, R.id.text_head_name, "field 'textHeadName'");
    target.textHeadName = finder.castView(view, R.id.text_head_name, "field 'textHeadName'");
    view = finder.findRequiredView(source, R.id.text_head_phone, "field 'textHeadPhone'");
    target.textHeadPhone = finder.castView(view, R.id.text_head_phone, "field 'textHeadPhone'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view = finder.findRequiredView(source, R.id.iv_id_card_positive, "field 'ivIdCardPositive'");
    target.ivIdCardPositive = finder.castView(view, R.id.iv_id_card_positive, "field 'ivIdCardPositive'");
    view = finder.findRequiredView(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
    target.ivIdCardReverse = finder.castView(view, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
    view = finder.findRequiredView(source, R.id.text_merchant_fenlei, "field 'textMerchantFenlei'");
    target.textMerchantFenlei = finder.castView(view, R.id.text_merchant_fenlei, "field 'textMerchantFenlei'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.text_merchant_xiangxijieshao, "field 'textMerchantXiangxijieshao'");
    target.textMerchantXiangxijieshao = finder.castView(view, R.id.text_merchant_xiangxijieshao, "field 'textMerchantXiangxijieshao'");
    view = finder.findRequiredView(source, R.id.rl_act, "field 'rlAct'");
    target.rlAct = finder.castView(view, R.id.rl_act, "field 'rlAct'");
  }

  /**
   * Dropping these references lets the views be released once the layout is gone, even while the
   * activity object itself is still reachable.
   */
  @Override public void unbind(T target) {
    target.textMerchantName = null;
    target.textMerchantAddress = null;
    target.textHeadName = null;
    target.textHeadPhone = null;
    target.ivBusinessLicense = null;
    target.ivIdCardPositive = null;
    target.ivIdCardReverse = null;
    target.textMerchantFenlei = null;
    target.back = null;
    target.title = null;
    target.textMerchantXiangxijieshao = null;
    target.rlAct = null;
  }
}
