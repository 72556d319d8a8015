/*
 * Links BusinessInformationFragment's eight @Bind fields, five text views and three image views,
 * to views in its layout. bind finds each id in source, casts the view and stores it on the
 * target. unbind sets the same eight fields to null. The fragment's ButterKnife.bind and unbind
 * calls reach this class, and its network callback returns early once textMerchantName is null
 * again.
 */
package com.lanritor.baixingguanjia.ui.fragment.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class BusinessInformationFragment$$ViewBinder<T extends BusinessInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the id is missing, so the fields
    // bound after that point stay unset.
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
  }

  @Override
  public void unbind(T target) {
    target.textMerchantName = null;
    target.textMerchantAddress = null;
    target.textHeadName = null;
    target.textHeadPhone = null;
    target.ivBusinessLicense = null;
    target.ivIdCardPositive = null;
    target.ivIdCardReverse = null;
    target.textMerchantFenlei = null;
  }
}
