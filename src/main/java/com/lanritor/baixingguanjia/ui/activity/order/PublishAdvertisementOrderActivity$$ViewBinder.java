/*
 * Binds the twelve views of the order-payment screen into the activity's fields and releases them
 * again. bind looks up each id in the source with findRequiredView, then casts the result to the
 * field's widget type with castView. The quoted field name passed with each call is the text used
 * in the error raised when a view is missing or has the wrong type. unbind sets the same twelve
 * fields to null so the activity stops holding views after teardown.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity; it writes
 * package-visible fields directly, so each bound field must stay non-private.
 */
public class PublishAdvertisementOrderActivity$$ViewBinder<T extends PublishAdvertisementOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each raw view is held only until it has been cast
        // and stored.
        View view;
        // findRequiredView fails at bind time instead of leaving a null field, so every id here
        // must exist in the layout passed as source.
        view = (View) finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.right_text, "field 'mRightText'");
        target.mRightText = (TextView) finder.castView(view, R.id.right_text, "field 'mRightText'");
        view = (View) finder.findRequiredView(source, R.id.center, "field 'mCenter'");
        target.mCenter = (TextView) finder.castView(view, R.id.center, "field 'mCenter'");
        view = (View) finder.findRequiredView(source, R.id.online_dizhi, "field 'mOnlineDizhi'");
        target.mOnlineDizhi = (TextView) finder.castView(view, R.id.online_dizhi, "field 'mOnlineDizhi'");
        view = (View) finder.findRequiredView(source, R.id.online_price, "field 'mOnlinePrice'");
        target.mOnlinePrice = (TextView) finder.castView(view, R.id.online_price, "field 'mOnlinePrice'");
        view = (View) finder.findRequiredView(source, R.id.online_one, "field 'mOnlineOne'");
        target.mOnlineOne = (RelativeLayout) finder.castView(view, R.id.online_one, "field 'mOnlineOne'");
        view = (View) finder.findRequiredView(source, R.id.alipayPay, "field 'mAlipayPay'");
        target.mAlipayPay = (RadioButton) finder.castView(view, R.id.alipayPay, "field 'mAlipayPay'");
        view = (View) finder.findRequiredView(source, R.id.weChatPay, "field 'mWeChatPay'");
        target.mWeChatPay = (RadioButton) finder.castView(view, R.id.weChatPay, "field 'mWeChatPay'");
        view = (View) finder.findRequiredView(source, R.id.pay_radiogroup, "field 'mPayRadiogroup'");
        target.mPayRadiogroup = (RadioGroup) finder.castView(view, R.id.pay_radiogroup, "field 'mPayRadiogroup'");
        view = (View) finder.findRequiredView(source, R.id.online_zhifu, "field 'mOnlineZhifu'");
        target.mOnlineZhifu = (TextView) finder.castView(view, R.id.online_zhifu, "field 'mOnlineZhifu'");
        // The activity declares guanjiaPay far below its other bound fields; binding does not
        // depend on declaration order, only on the id and the field name.
        view = (View) finder.findRequiredView(source, R.id.guanjiaPay, "field 'guanjiaPay'");
        target.guanjiaPay = (RadioButton) finder.castView(view, R.id.guanjiaPay, "field 'guanjiaPay'");
    }

    @Override
    public void unbind(T target) {
        // Must clear exactly the fields that bind set; a field added to bind but not here would
        // keep its view alive after unbind.
        target.mBack = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mCenter = null;
        target.mOnlineDizhi = null;
        target.mOnlinePrice = null;
        target.mOnlineOne = null;
        target.mAlipayPay = null;
        target.mWeChatPay = null;
        target.mPayRadiogroup = null;
        target.mOnlineZhifu = null;
        target.guanjiaPay = null;
    }
}
