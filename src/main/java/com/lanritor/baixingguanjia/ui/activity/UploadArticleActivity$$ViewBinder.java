/*
 * Wires the views of UploadArticleActivity's layout into the activity's fields and sends clicks to
 * its onViewClicked method. bind looks up each id in the source with findRequiredView, casts the
 * view to the field's type with castView, and stores it on the target. Seven of the views also get
 * a DebouncingOnClickListener that passes the clicked view to target.onViewClicked, which switches
 * on the view id. unbind nulls the same fields afterwards, so bind must run first and the two
 * lists of fields must stay in step.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * Generic over T so that one binder serves UploadArticleActivity and any subclass of it. Every
 * field it writes must be non-private in the activity, or the direct assignments below would not
 * compile.
 */
public class UploadArticleActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.UploadArticleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding, after the layout has been inflated. Every lookup is required, so an id
   * missing from the layout stops binding with an error that quotes the description string, rather
   * than leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached right after its field is
    // set, while view still refers to that control.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // DebouncingOnClickListener ignores a click that arrives in the same frame as one already
    // handled, so a quick double tap calls onViewClicked only once. doClick passes the view on so
    // that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    // butOk goes through the same shared handler. In the activity, its id leads to getContent,
    // which validates the form and submits it.
    view = finder.findRequiredView(source, R.id.but_ok, "field 'butOk' and method 'onViewClicked'");
    target.butOk = finder.castView(view, R.id.but_ok, "field 'butOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ed_biaoti, "field 'edBiaoti'");
    target.edBiaoti = finder.castView(view, R.id.ed_biaoti, "field 'edBiaoti'");
    view = finder.findRequiredView(source, R.id.tv_fabushijian, "field 'tvFabushijian'");
    target.tvFabushijian = finder.castView(view, R.id.tv_fabushijian, "field 'tvFabushijian'");
    // A click on imageOne opens the cover-picture popup. A click on imagevideo, further down,
    // opens the video popup; both go through onViewClicked.
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne' and method 'onViewClicked'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhifubtn, "field 'zhifubtn'");
    target.zhifubtn = finder.castView(view, R.id.zhifubtn, "field 'zhifubtn'");
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.ed_kucun, "field 'edKucun'");
    target.edKucun = finder.castView(view, R.id.ed_kucun, "field 'edKucun'");
    view = finder.findRequiredView(source, R.id.hexiaobtn, "field 'hexiaobtn'");
    target.hexiaobtn = finder.castView(view, R.id.hexiaobtn, "field 'hexiaobtn'");
    view = finder.findRequiredView(source, R.id.tv_jieshushijian, "field 'tvJieshushijian'");
    target.tvJieshushijian = finder.castView(view, R.id.tv_jieshushijian, "field 'tvJieshushijian'");
    // The layout id is webview while the field is webxiangqing. castView checks the view against
    // the field's WebView type and fails with the quoted description on a mismatch.
    view = finder.findRequiredView(source, R.id.webview, "field 'webxiangqing'");
    target.webxiangqing = finder.castView(view, R.id.webview, "field 'webxiangqing'");
    // tvTianjialeixing is both bound and clickable. Its clicks reach addView, which appends a row
    // to LinearLayoutMain.
    view = finder.findRequiredView(source, R.id.tv_tianjialeixing, "field 'tvTianjialeixing' and method 'onViewClicked'");
    target.tvTianjialeixing = finder.castView(view, R.id.tv_tianjialeixing, "field 'tvTianjialeixing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifujine, "field 'llZhifujine'");
    target.llZhifujine = finder.castView(view, R.id.ll_zhifujine, "field 'llZhifujine'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    // LinearLayoutMain is the container the activity fills with rows at run time. Binding captures
    // only the container, not the children added to it later.
    view = finder.findRequiredView(source, R.id.LinearLayout_main, "field 'LinearLayoutMain'");
    target.LinearLayoutMain = finder.castView(view, R.id.LinearLayout_main, "field 'LinearLayoutMain'");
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
    view = finder.findRequiredView(source, R.id.imagevideo, "field 'imagevideo' and method 'onViewClicked'");
    target.imagevideo = finder.castView(view, R.id.imagevideo, "field 'imagevideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llJieshushijian is cast to the field's ConstraintLayout type, and the containers below are
    // cast to their own declared types. Changing a container's type in the layout therefore needs
    // a matching change to the activity field.
    view = finder.findRequiredView(source, R.id.ll_jieshushijian, "field 'llJieshushijian'");
    target.llJieshushijian = finder.castView(view, R.id.ll_jieshushijian, "field 'llJieshushijian'");
    view = finder.findRequiredView(source, R.id.ll_kucun, "field 'llKucun'");
    target.llKucun = finder.castView(view, R.id.ll_kucun, "field 'llKucun'");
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
    // ll_wenzhangxiangqing binds only a click handler and no field. It is therefore the one
    // clickable view that unbind below has nothing to clear for.
    view = finder.findRequiredView(source, R.id.ll_wenzhangxiangqing, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every field that bind assigned, in the same order, so the activity keeps no view
   * references afterwards. The click listeners are not removed; they stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.butOk = null;
    target.edBiaoti = null;
    target.tvFabushijian = null;
    target.imageOne = null;
    target.zhifubtn = null;
    target.edMoney = null;
    target.edKucun = null;
    target.hexiaobtn = null;
    target.tvJieshushijian = null;
    target.webxiangqing = null;
    target.tvTianjialeixing = null;
    target.llZhifujine = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.LinearLayoutMain = null;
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
    target.imagevideo = null;
    target.llJieshushijian = null;
    target.llKucun = null;
    target.textQuyu = null;
    target.layoutQuyu = null;
  }
}
