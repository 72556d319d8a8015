/*
 * Connects each annotated view field of AllStateActivity to the view with the matching id in the
 * given source, and clears those fields again. bind looks up every id with findRequiredView, which
 * throws an exception quoting the field description if the id is absent. It then casts the view to
 * the field's type through castView, which also names the field when the type does not match.
 * AllStateActivity.onCreate calls ButterKnife.bind after setContentView, so the ids can be found,
 * and before init, which reads these fields. unbind sets the same fields back to null.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

/**
 * The type bound T lets this binder serve AllStateActivity or a subclass of it, writing the
 * package-visible fields of the target directly.
 */
public class AllStateActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.shoppingmall.AllStateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order, and the first missing or mistyped view stops the whole bind with
   * an exception, leaving the later fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // into castView.
    View view;
    // The third argument is only text for error messages, so it must name the field for a failure
    // to point at the right place.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = (ImageView) finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'mRightText'");
    target.mRightText = (TextView) finder.castView(view, R.id.right_text, "field 'mRightText'");
    // allstate_title is the status heading that initData and CancleOrder rewrite.
    view = finder.findRequiredView(source, R.id.allstate_title, "field 'allstatetitle'");
    target.allstatetitle = (TextView) finder.castView(view, R.id.allstate_title, "field 'allstatetitle'");
    view = finder.findRequiredView(source, R.id.allstate_cancle, "field 'allstateCancle'");
    target.allstateCancle = (TextView) finder.castView(view, R.id.allstate_cancle, "field 'allstateCancle'");
    // The ListView receives its OrderPriceLvAdapter in init, so this binding must already exist
    // when init runs.
    view = finder.findRequiredView(source, R.id.price_lv, "field 'mPriceLv'");
    target.mPriceLv = (ListView) finder.castView(view, R.id.price_lv, "field 'mPriceLv'");
    view = finder.findRequiredView(source, R.id.allstate_baoguo, "field 'mAllstateBaoguo'");
    target.mAllstateBaoguo = (ImageView) finder.castView(view, R.id.allstate_baoguo, "field 'mAllstateBaoguo'");
    view = finder.findRequiredView(source, R.id.price_rv_one, "field 'mPriceRvOne'");
    target.mPriceRvOne = (RelativeLayout) finder.castView(view, R.id.price_rv_one, "field 'mPriceRvOne'");
    view = finder.findRequiredView(source, R.id.allstate_bian, "field 'mAllstateBian'");
    target.mAllstateBian = (ImageView) finder.castView(view, R.id.allstate_bian, "field 'mAllstateBian'");
    view = finder.findRequiredView(source, R.id.price_xiaoqu, "field 'mPriceXiaoqu'");
    target.mPriceXiaoqu = (TextView) finder.castView(view, R.id.price_xiaoqu, "field 'mPriceXiaoqu'");
    view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
    target.mTextView3 = (TextView) finder.castView(view, R.id.textView3, "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.price_peisongfei, "field 'mPricePeisongfei'");
    target.mPricePeisongfei = (TextView) finder.castView(view, R.id.price_peisongfei, "field 'mPricePeisongfei'");
    view = finder.findRequiredView(source, R.id.price_peisong, "field 'mPricePeisong'");
    target.mPricePeisong = (LinearLayout) finder.castView(view, R.id.price_peisong, "field 'mPricePeisong'");
    view = finder.findRequiredView(source, R.id.price_line, "field 'mPriceLine'");
    target.mPriceLine = (TextView) finder.castView(view, R.id.price_line, "field 'mPriceLine'");
    view = finder.findRequiredView(source, R.id.price_tv_one, "field 'mPriceTvOne'");
    target.mPriceTvOne = (TextView) finder.castView(view, R.id.price_tv_one, "field 'mPriceTvOne'");
    view = finder.findRequiredView(source, R.id.price_xiaoji, "field 'mPriceXiaoji'");
    target.mPriceXiaoji = (TextView) finder.castView(view, R.id.price_xiaoji, "field 'mPriceXiaoji'");
    // This icon and the text view bound next both reach the same dial branch in the activity's
    // onClick.
    view = finder.findRequiredView(source, R.id.allstate_imgv_dianhua, "field 'mAllstateImgvDianhua'");
    target.mAllstateImgvDianhua = (ImageView) finder.castView(view, R.id.allstate_imgv_dianhua, "field 'mAllstateImgvDianhua'");
    view = finder.findRequiredView(source, R.id.allstate_tv_dianhua, "field 'mAllstateTvDianhua'");
    target.mAllstateTvDianhua = (TextView) finder.castView(view, R.id.allstate_tv_dianhua, "field 'mAllstateTvDianhua'");
    view = finder.findRequiredView(source, R.id.allstate_two, "field 'mAllstateTwo'");
    target.mAllstateTwo = (RelativeLayout) finder.castView(view, R.id.allstate_two, "field 'mAllstateTwo'");
    view = finder.findRequiredView(source, R.id.allstate_three, "field 'mAllstateThree'");
    target.mAllstateThree = (TextView) finder.castView(view, R.id.allstate_three, "field 'mAllstateThree'");
    view = finder.findRequiredView(source, R.id.allstate_peisongY, "field 'mAllstatePeisongY'");
    target.mAllstatePeisongY = (TextView) finder.castView(view, R.id.allstate_peisongY, "field 'mAllstatePeisongY'");
    view = finder.findRequiredView(source, R.id.allstate_four, "field 'mAllstateFour'");
    target.mAllstateFour = (TextView) finder.castView(view, R.id.allstate_four, "field 'mAllstateFour'");
    view = finder.findRequiredView(source, R.id.allstate_dizhi, "field 'mAllstateDizhi'");
    target.mAllstateDizhi = (TextView) finder.castView(view, R.id.allstate_dizhi, "field 'mAllstateDizhi'");
    view = finder.findRequiredView(source, R.id.allstate_five, "field 'mAllstateFive'");
    target.mAllstateFive = (RelativeLayout) finder.castView(view, R.id.allstate_five, "field 'mAllstateFive'");
    view = finder.findRequiredView(source, R.id.allstate_six, "field 'mAllstateSix'");
    target.mAllstateSix = (TextView) finder.castView(view, R.id.allstate_six, "field 'mAllstateSix'");
    view = finder.findRequiredView(source, R.id.allstate_dingdan, "field 'mAllstateDingdan'");
    target.mAllstateDingdan = (TextView) finder.castView(view, R.id.allstate_dingdan, "field 'mAllstateDingdan'");
    view = finder.findRequiredView(source, R.id.allstate_seven, "field 'mAllstateSeven'");
    target.mAllstateSeven = (TextView) finder.castView(view, R.id.allstate_seven, "field 'mAllstateSeven'");
    view = finder.findRequiredView(source, R.id.allstate_dingdanTime, "field 'mAllstateDingdanTime'");
    target.mAllstateDingdanTime = (TextView) finder.castView(view, R.id.allstate_dingdanTime, "field 'mAllstateDingdanTime'");
    view = finder.findRequiredView(source, R.id.allstate_eight, "field 'mAllstateEight'");
    target.mAllstateEight = (TextView) finder.castView(view, R.id.allstate_eight, "field 'mAllstateEight'");
    view = finder.findRequiredView(source, R.id.allstate_dingdanState, "field 'mAllstateDingdanState'");
    target.mAllstateDingdanState = (TextView) finder.castView(view, R.id.allstate_dingdanState, "field 'mAllstateDingdanState'");
    view = finder.findRequiredView(source, R.id.allstate_pingjia, "field 'allstatePingjia'");
    target.allstatePingjia = (TextView) finder.castView(view, R.id.allstate_pingjia, "field 'allstatePingjia'");
    // The review and receipt views are bound whether or not they are visible; initData shows the
    // receipt view only for a home-delivered order waiting to be received.
    view = finder.findRequiredView(source, R.id.allstate_shouhuo, "field 'allstateShouhuo'");
    target.allstateShouhuo = (TextView) finder.castView(view, R.id.allstate_shouhuo, "field 'allstateShouhuo'");
  }

  /**
   * Clears every field set in bind so the activity stops holding the views; a field added to bind
   * needs a matching line here, or its view stays referenced.
   */
  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mRightText = null;
    target.allstatetitle = null;
    target.allstateCancle = null;
    target.mPriceLv = null;
    target.mAllstateBaoguo = null;
    target.mPriceRvOne = null;
    target.mAllstateBian = null;
    target.mPriceXiaoqu = null;
    target.mTextView3 = null;
    target.mPricePeisongfei = null;
    target.mPricePeisong = null;
    target.mPriceLine = null;
    target.mPriceTvOne = null;
    target.mPriceXiaoji = null;
    target.mAllstateImgvDianhua = null;
    target.mAllstateTvDianhua = null;
    target.mAllstateTwo = null;
    target.mAllstateThree = null;
    target.mAllstatePeisongY = null;
    target.mAllstateFour = null;
    target.mAllstateDizhi = null;
    target.mAllstateFive = null;
    target.mAllstateSix = null;
    target.mAllstateDingdan = null;
    target.mAllstateSeven = null;
    target.mAllstateDingdanTime = null;
    target.mAllstateEight = null;
    target.mAllstateDingdanState = null;
    target.allstatePingjia = null;
    target.allstateShouhuo = null;
  }
}
