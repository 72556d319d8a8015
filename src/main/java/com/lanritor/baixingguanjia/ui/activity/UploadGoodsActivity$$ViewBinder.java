/*
 * Connects UploadGoodsActivity's view fields to the inflated layout and routes taps on six of
 * those views to its onViewClicked method. bind looks each view up by resource id, casts it to the
 * field's declared type and stores it on the target. For each clickable view it then attaches a
 * debouncing listener that forwards the tapped view. unbind later clears every field that bind
 * set, and the activity's code relies on bind having run before it touches any of these fields.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * Typed on T so the same binder serves UploadGoodsActivity and any subclass of it; the fields it
 * writes must stay non-private for the direct assignments below to compile.
 */
public class UploadGoodsActivity$$ViewBinder<T extends UploadGoodsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through the finder, so source may be the activity itself or another root
   * view. findRequiredView fails with an error that quotes the description string when an id is
   * absent, so every view listed here must exist in the layout the activity inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener below is attached right after its own
    // lookup, before the local is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the view against the field's type and reports a mismatch with the
    // description text, instead of a bare ClassCastException.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener lets one click through, then drops clicks on any debounced view
    // until a runnable it posts re-enables them, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id; one method serves
        // all six clickable views.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are only looked up and stored; title, for instance, gets its text
    // in the activity's initView.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // Taps on but_ok reach judgeData through onViewClicked; the debouncing listener reduces a
    // quick double tap to one call.
    view = finder.findRequiredView(source, R.id.but_ok, "field 'butOk' and method 'onViewClicked'");
    target.butOk = finder.castView(view, R.id.but_ok, "field 'butOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_b, "field 'llB'");
    target.llB = finder.castView(view, R.id.ll_b, "field 'llB'");
    view = finder.findRequiredView(source, R.id.ed_biaoti, "field 'edBiaoti'");
    target.edBiaoti = finder.castView(view, R.id.ed_biaoti, "field 'edBiaoti'");
    view = finder.findRequiredView(source, R.id.tv_yuan, "field 'tvYuan'");
    target.tvYuan = finder.castView(view, R.id.tv_yuan, "field 'tvYuan'");
    view = finder.findRequiredView(source, R.id.ed_shop_price, "field 'edShopPrice'");
    target.edShopPrice = finder.castView(view, R.id.ed_shop_price, "field 'edShopPrice'");
    view = finder.findRequiredView(source, R.id.tv_yuan2, "field 'tvYuan2'");
    target.tvYuan2 = finder.castView(view, R.id.tv_yuan2, "field 'tvYuan2'");
    view = finder.findRequiredView(source, R.id.ed_market_price, "field 'edMarketPrice'");
    target.edMarketPrice = finder.castView(view, R.id.ed_market_price, "field 'edMarketPrice'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    // ll_wenzhangxiangqing is bound both as a field and as a click target; its tap opens the
    // detail editor in the activity.
    view = finder.findRequiredView(source, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing' and method 'onViewClicked'");
    target.llWenzhangxiangqing = finder.castView(view, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two check boxes, choujiangbtn here and homeservicebtn below, get no click listener from
    // this binder; the activity attaches checked-change listeners to them in initView.
    view = finder.findRequiredView(source, R.id.choujiangbtn, "field 'choujiangbtn'");
    target.choujiangbtn = finder.castView(view, R.id.choujiangbtn, "field 'choujiangbtn'");
    view = finder.findRequiredView(source, R.id.ed_zhongjian1, "field 'edZhongjian1'");
    target.edZhongjian1 = finder.castView(view, R.id.ed_zhongjian1, "field 'edZhongjian1'");
    view = finder.findRequiredView(source, R.id.ed_zhongjian2, "field 'edZhongjian2'");
    target.edZhongjian2 = finder.castView(view, R.id.ed_zhongjian2, "field 'edZhongjian2'");
    view = finder.findRequiredView(source, R.id.ed_zhongjian3, "field 'edZhongjian3'");
    target.edZhongjian3 = finder.castView(view, R.id.ed_zhongjian3, "field 'edZhongjian3'");
    view = finder.findRequiredView(source, R.id.ed_zhongjian4, "field 'edZhongjian4'");
    target.edZhongjian4 = finder.castView(view, R.id.ed_zhongjian4, "field 'edZhongjian4'");
    view = finder.findRequiredView(source, R.id.ed_jiangpin1, "field 'edJiangpin1'");
    target.edJiangpin1 = finder.castView(view, R.id.ed_jiangpin1, "field 'edJiangpin1'");
    view = finder.findRequiredView(source, R.id.ed_zhongjian5, "field 'edZhongjian5'");
    target.edZhongjian5 = finder.castView(view, R.id.ed_zhongjian5, "field 'edZhongjian5'");
    view = finder.findRequiredView(source, R.id.ed_jiangpin2, "field 'edJiangpin2'");
    target.edJiangpin2 = finder.castView(view, R.id.ed_jiangpin2, "field 'edJiangpin2'");
    view = finder.findRequiredView(source, R.id.ed_zhongjian6, "field 'edZhongjian6'");
    target.edZhongjian6 = finder.castView(view, R.id.ed_zhongjian6, "field 'edZhongjian6'");
    view = finder.findRequiredView(source, R.id.ll_choujian, "field 'llChoujian'");
    target.llChoujian = finder.castView(view, R.id.ll_choujian, "field 'llChoujian'");
    view = finder.findRequiredView(source, R.id.ed_kucun, "field 'edKucun'");
    target.edKucun = finder.castView(view, R.id.ed_kucun, "field 'edKucun'");
    view = finder.findRequiredView(source, R.id.text_jiangpin1, "field 'textJiangpin1'");
    target.textJiangpin1 = finder.castView(view, R.id.text_jiangpin1, "field 'textJiangpin1'");
    view = finder.findRequiredView(source, R.id.text_jiangpin2, "field 'textJiangpin2'");
    target.textJiangpin2 = finder.castView(view, R.id.text_jiangpin2, "field 'textJiangpin2'");
    view = finder.findRequiredView(source, R.id.text_jiangpin3, "field 'textJiangpin3'");
    target.textJiangpin3 = finder.castView(view, R.id.text_jiangpin3, "field 'textJiangpin3'");
    view = finder.findRequiredView(source, R.id.text_jiangpin4, "field 'textJiangpin4'");
    target.textJiangpin4 = finder.castView(view, R.id.text_jiangpin4, "field 'textJiangpin4'");
    // image and video open the picture and video choosers through onViewClicked, so both carry the
    // forwarding listener.
    view = finder.findRequiredView(source, R.id.image, "field 'image' and method 'onViewClicked'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.homeservicebtn, "field 'homeservicebtn'");
    target.homeservicebtn = finder.castView(view, R.id.homeservicebtn, "field 'homeservicebtn'");
    view = finder.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_homeservice, "field 'llHomeservice'");
    target.llHomeservice = finder.castView(view, R.id.ll_homeservice, "field 'llHomeservice'");
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ed_chandi, "field 'edChandi'");
    target.edChandi = finder.castView(view, R.id.ed_chandi, "field 'edChandi'");
    view = finder.findRequiredView(source, R.id.ll_chandi, "field 'llChandi'");
    target.llChandi = finder.castView(view, R.id.ll_chandi, "field 'llChandi'");
    view = finder.findRequiredView(source, R.id.ed_changjia, "field 'edChangjia'");
    target.edChangjia = finder.castView(view, R.id.ed_changjia, "field 'edChangjia'");
    view = finder.findRequiredView(source, R.id.ll_changjia, "field 'llChangjia'");
    target.llChangjia = finder.castView(view, R.id.ll_changjia, "field 'llChangjia'");
    view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
    target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
    view = finder.findRequiredView(source, R.id.iv_classify, "field 'ivClassify'");
    target.ivClassify = finder.castView(view, R.id.iv_classify, "field 'ivClassify'");
    // layout_classify is the last clickable view; its case in onViewClicked picks which category
    // popup to show.
    view = finder.findRequiredView(source, R.id.layout_classify, "field 'layoutClassify' and method 'onViewClicked'");
    target.layoutClassify = finder.castView(view, R.id.layout_classify, "field 'layoutClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears each field set in bind so the target no longer holds the views; the click listeners
   * attached in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    // After this call every listed field is null, so any later code on the target that reaches
    // these fields sees null.
    target.back = null;
    target.title = null;
    target.butOk = null;
    target.llB = null;
    target.edBiaoti = null;
    target.tvYuan = null;
    target.edShopPrice = null;
    target.tvYuan2 = null;
    target.edMarketPrice = null;
    target.webview = null;
    target.llWenzhangxiangqing = null;
    target.choujiangbtn = null;
    target.edZhongjian1 = null;
    target.edZhongjian2 = null;
    target.edZhongjian3 = null;
    target.edZhongjian4 = null;
    target.edJiangpin1 = null;
    target.edZhongjian5 = null;
    target.edJiangpin2 = null;
    target.edZhongjian6 = null;
    target.llChoujian = null;
    target.edKucun = null;
    target.textJiangpin1 = null;
    target.textJiangpin2 = null;
    target.textJiangpin3 = null;
    target.textJiangpin4 = null;
    target.image = null;
    target.homeservicebtn = null;
    target.video = null;
    target.llHomeservice = null;
    target.gridview = null;
    target.edChandi = null;
    target.llChandi = null;
    target.edChangjia = null;
    target.llChangjia = null;
    target.textClassify = null;
    target.ivClassify = null;
    target.layoutClassify = null;
  }
}
