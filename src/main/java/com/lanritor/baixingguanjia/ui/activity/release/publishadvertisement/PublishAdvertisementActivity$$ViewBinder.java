/*
 * Connects the views of a PublishAdvertisementActivity layout to that activity's fields and click
 * handling. bind looks up each view by its R.id in the given source, casts it to the type of the
 * matching target field and stores it there. Ten of these views also get a debouncing click
 * listener that forwards the clicked view to target.onViewClicked, so that single method has to
 * tell the views apart. unbind sets the same 43 fields back to null. bind must run before the
 * activity reads any of these fields, and after unbind they read as null again.
 */
package com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * Binder for PublishAdvertisementActivity or a subclass, so the target fields and onViewClicked
 * must be reachable from this package and typed to match the views in the layout.
 */
public class PublishAdvertisementActivity$$ViewBinder<T extends PublishAdvertisementActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run strictly in source order. If a view is missing from source, findRequiredView
   * throws at that lookup, so the fields bound before it stay set and the later ones stay null.
   * The quoted descriptions serve only as text for such error messages.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each setOnClickListener call acts on the view found by
    // the lookup just before it, so lookups and listener calls must stay paired in this order.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView converts the found View to the declared type of back. If the layout holds a view of
    // another type under R.id.back, binding fails here with an exception naming the field.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener drops a second tap that arrives while a click is still being
    // handled, so a quick double tap reaches onViewClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged. All ten listeners call the same onViewClicked,
        // so that method has to branch on p0's id to know which view was tapped.
        target.onViewClicked(p0);
      }
    });
    // title and headerLayout are stored only, with no listener, so taps on them never reach
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.ed_biaoti, "field 'edBiaoti'");
    target.edBiaoti = finder.castView(view, R.id.ed_biaoti, "field 'edBiaoti'");
    // imageOne is both stored and clickable. Its field is set before the listener is attached, so
    // onViewClicked can already read target.imageOne when the first click arrives.
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne' and method 'onViewClicked'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // webview is stored only. Loading content or configuring it is left to the activity.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing' and method 'onViewClicked'");
    target.llWenzhangxiangqing = finder.castView(view, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name LinearLayoutMain keeps the capital letter of its id, R.id.LinearLayout_main,
    // while the other fields are camel-cased from lower-case ids.
    view = finder.findRequiredView(source, R.id.LinearLayout_main, "field 'LinearLayoutMain'");
    target.LinearLayoutMain = finder.castView(view, R.id.LinearLayout_main, "field 'LinearLayoutMain'");
    view = finder.findRequiredView(source, R.id.tv_tianjialeixing, "field 'tvTianjialeixing' and method 'onViewClicked'");
    target.tvTianjialeixing = finder.castView(view, R.id.tv_tianjialeixing, "field 'tvTianjialeixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // zhifubtn, edMoney and llZhifujine are stored only. Any change handling on these views has to
    // be added by the activity itself.
    view = finder.findRequiredView(source, R.id.zhifubtn, "field 'zhifubtn'");
    target.zhifubtn = finder.castView(view, R.id.zhifubtn, "field 'zhifubtn'");
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.ll_zhifujine, "field 'llZhifujine'");
    target.llZhifujine = finder.castView(view, R.id.ll_zhifujine, "field 'llZhifujine'");
    view = finder.findRequiredView(source, R.id.text_bankuai, "field 'textBankuai'");
    target.textBankuai = finder.castView(view, R.id.text_bankuai, "field 'textBankuai'");
    // For bankuai, quyu, kaishi and jieshu, the layout_ view carries the click listener and the
    // text_ or tv_ view beside it is only stored. A tap therefore reports the layout's id to
    // onViewClicked, not the text view's id.
    view = finder.findRequiredView(source, R.id.layout_bankuai, "field 'layoutBankuai' and method 'onViewClicked'");
    target.layoutBankuai = finder.castView(view, R.id.layout_bankuai, "field 'layoutBankuai'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_quyu, "field 'textQuyu'");
    target.textQuyu = finder.castView(view, R.id.text_quyu, "field 'textQuyu'");
    view = finder.findRequiredView(source, R.id.layout_quyu, "field 'layoutQuyu' and method 'onViewClicked'");
    target.layoutQuyu = finder.castView(view, R.id.layout_quyu, "field 'layoutQuyu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_kaishi, "field 'tvKaishi'");
    target.tvKaishi = finder.castView(view, R.id.tv_kaishi, "field 'tvKaishi'");
    view = finder.findRequiredView(source, R.id.layout_kaishi, "field 'layoutKaishi' and method 'onViewClicked'");
    target.layoutKaishi = finder.castView(view, R.id.layout_kaishi, "field 'layoutKaishi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jieshu, "field 'tvJieshu'");
    target.tvJieshu = finder.castView(view, R.id.tv_jieshu, "field 'tvJieshu'");
    view = finder.findRequiredView(source, R.id.layout_jieshu, "field 'layoutJieshu' and method 'onViewClicked'");
    target.layoutJieshu = finder.castView(view, R.id.layout_jieshu, "field 'layoutJieshu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edToufangfenshu and textYuji are stored only. Nothing here links the input to the text view,
    // so any update of one from the other must come from the activity.
    view = finder.findRequiredView(source, R.id.ed_toufangfenshu, "field 'edToufangfenshu'");
    target.edToufangfenshu = finder.castView(view, R.id.ed_toufangfenshu, "field 'edToufangfenshu'");
    view = finder.findRequiredView(source, R.id.text_yuji, "field 'textYuji'");
    target.textYuji = finder.castView(view, R.id.text_yuji, "field 'textYuji'");
    // butOk is the ninth view with a listener. Its clicks go through the same debounce as the
    // others.
    view = finder.findRequiredView(source, R.id.but_ok, "field 'butOk' and method 'onViewClicked'");
    target.butOk = finder.castView(view, R.id.but_ok, "field 'butOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llB and the two image_xiajiantou views are stored only, so the activity can change their
    // visibility or images without this binder taking part.
    view = finder.findRequiredView(source, R.id.ll_b, "field 'llB'");
    target.llB = finder.castView(view, R.id.ll_b, "field 'llB'");
    view = finder.findRequiredView(source, R.id.image_xiajiantoukaishi, "field 'imageXiajiantoukaishi'");
    target.imageXiajiantoukaishi = finder.castView(view, R.id.image_xiajiantoukaishi, "field 'imageXiajiantoukaishi'");
    view = finder.findRequiredView(source, R.id.image_xiajiantoujieshu, "field 'imageXiajiantoujieshu'");
    target.imageXiajiantoujieshu = finder.castView(view, R.id.image_xiajiantoujieshu, "field 'imageXiajiantoujieshu'");
    // choujiangbtn is stored without a listener, unlike butOk, so it never calls onViewClicked
    // through this binder.
    view = finder.findRequiredView(source, R.id.choujiangbtn, "field 'choujiangbtn'");
    target.choujiangbtn = finder.castView(view, R.id.choujiangbtn, "field 'choujiangbtn'");
    // The ed_zhongjian and ed_jiangpin lookups interleave, with jiangpin1 after zhongjian4 and
    // jiangpin2 after zhongjian5. Each lookup is independent, so this order only decides which
    // field is set first, or where binding stops if a view is missing.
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
    // llChoujian, the four text_jiangpin views, yuyuebtn and llTijiaoziliao are stored only, with
    // no listeners.
    view = finder.findRequiredView(source, R.id.ll_choujian, "field 'llChoujian'");
    target.llChoujian = finder.castView(view, R.id.ll_choujian, "field 'llChoujian'");
    view = finder.findRequiredView(source, R.id.text_jiangpin1, "field 'textJiangpin1'");
    target.textJiangpin1 = finder.castView(view, R.id.text_jiangpin1, "field 'textJiangpin1'");
    view = finder.findRequiredView(source, R.id.text_jiangpin2, "field 'textJiangpin2'");
    target.textJiangpin2 = finder.castView(view, R.id.text_jiangpin2, "field 'textJiangpin2'");
    view = finder.findRequiredView(source, R.id.text_jiangpin3, "field 'textJiangpin3'");
    target.textJiangpin3 = finder.castView(view, R.id.text_jiangpin3, "field 'textJiangpin3'");
    view = finder.findRequiredView(source, R.id.text_jiangpin4, "field 'textJiangpin4'");
    target.textJiangpin4 = finder.castView(view, R.id.text_jiangpin4, "field 'textJiangpin4'");
    view = finder.findRequiredView(source, R.id.yuyuebtn, "field 'yuyuebtn'");
    target.yuyuebtn = finder.castView(view, R.id.yuyuebtn, "field 'yuyuebtn'");
    view = finder.findRequiredView(source, R.id.ll_tijiaoziliao, "field 'llTijiaoziliao'");
    target.llTijiaoziliao = finder.castView(view, R.id.ll_tijiaoziliao, "field 'llTijiaoziliao'");
    // imagevideo is the last view bound and the tenth one given a listener.
    view = finder.findRequiredView(source, R.id.imagevideo, "field 'imagevideo' and method 'onViewClicked'");
    target.imagevideo = finder.castView(view, R.id.imagevideo, "field 'imagevideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity no longer holds
   * references to these views. Only the fields are cleared, and the click listeners set in bind
   * stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.headerLayout = null;
    target.edBiaoti = null;
    target.imageOne = null;
    target.webview = null;
    target.llWenzhangxiangqing = null;
    target.LinearLayoutMain = null;
    target.tvTianjialeixing = null;
    target.zhifubtn = null;
    target.edMoney = null;
    target.llZhifujine = null;
    target.textBankuai = null;
    target.layoutBankuai = null;
    target.textQuyu = null;
    target.layoutQuyu = null;
    target.tvKaishi = null;
    target.layoutKaishi = null;
    target.tvJieshu = null;
    target.layoutJieshu = null;
    target.edToufangfenshu = null;
    target.textYuji = null;
    target.butOk = null;
    target.llB = null;
    target.imageXiajiantoukaishi = null;
    target.imageXiajiantoujieshu = null;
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
    target.textJiangpin1 = null;
    target.textJiangpin2 = null;
    target.textJiangpin3 = null;
    target.textJiangpin4 = null;
    target.yuyuebtn = null;
    target.llTijiaoziliao = null;
    // This is the last assignment. Any field added to bind needs a matching null assignment here,
    // or it will keep its view after unbind.
    target.imagevideo = null;
  }
}
