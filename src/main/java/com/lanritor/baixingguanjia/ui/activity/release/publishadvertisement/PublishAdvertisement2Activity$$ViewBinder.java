/*
 * Connects the detail screen's fields to the views of its inflated layout and wires three of those
 * views to the screen's click handler. bind looks up each view by resource id in the given source,
 * casts it to the field's declared type and stores it on the target. unbind later sets every one
 * of those fields back to null. bind must run after the layout is in place, because every lookup
 * is required and fails otherwise. After unbind, the target's view fields can no longer be used.
 */
package com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * Typed on the screen class or a subclass of it, so every assignment below compiles against the
 * target's package-visible view fields.
 */
public class PublishAdvertisement2Activity$$ViewBinder<T extends PublishAdvertisement2Activity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence, and the shared view local holds only the most recently
   * found view. A click listener therefore has to be attached right after its own lookup, before
   * the local is reassigned.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field and method in the message. A layout that drops any of these ids fails here
    // rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView casts to the field's declared type (an ImageView for back) and reports the
    // description if the view in the layout is of another class.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener collapses rapid repeated taps into a single call, so a double tap on
    // back reaches onViewClicked once; the handler then branches on the view id it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Header title; the screen writes its title text into this view right after binding.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.ed_biaoti, "field 'edBiaoti'");
    target.edBiaoti = finder.castView(view, R.id.ed_biaoti, "field 'edBiaoti'");
    view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne'");
    target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'");
    // The WebView that the screen later fills with the ad's HTML body.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing'");
    target.llWenzhangxiangqing = finder.castView(view, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing'");
    // LinearLayoutMain is the container that the screen's appointment rows are appended to,
    // although the screen finds that container again by id rather than through this field.
    view = finder.findRequiredView(source, R.id.LinearLayout_main, "field 'LinearLayoutMain'");
    target.LinearLayoutMain = finder.castView(view, R.id.LinearLayout_main, "field 'LinearLayoutMain'");
    view = finder.findRequiredView(source, R.id.tv_tianjialeixing, "field 'tvTianjialeixing'");
    target.tvTianjialeixing = finder.castView(view, R.id.tv_tianjialeixing, "field 'tvTianjialeixing'");
    // Checkbox for payment. For this box and the other two checkboxes bound here, only the field
    // is set; their change listeners are installed by the screen itself.
    view = finder.findRequiredView(source, R.id.zhifubtn, "field 'zhifubtn'");
    target.zhifubtn = finder.castView(view, R.id.zhifubtn, "field 'zhifubtn'");
    view = finder.findRequiredView(source, R.id.ed_money, "field 'edMoney'");
    target.edMoney = finder.castView(view, R.id.ed_money, "field 'edMoney'");
    view = finder.findRequiredView(source, R.id.ll_zhifujine, "field 'llZhifujine'");
    target.llZhifujine = finder.castView(view, R.id.ll_zhifujine, "field 'llZhifujine'");
    view = finder.findRequiredView(source, R.id.text_bankuai, "field 'textBankuai'");
    target.textBankuai = finder.castView(view, R.id.text_bankuai, "field 'textBankuai'");
    view = finder.findRequiredView(source, R.id.layout_bankuai, "field 'layoutBankuai'");
    target.layoutBankuai = finder.castView(view, R.id.layout_bankuai, "field 'layoutBankuai'");
    view = finder.findRequiredView(source, R.id.text_quyu, "field 'textQuyu'");
    target.textQuyu = finder.castView(view, R.id.text_quyu, "field 'textQuyu'");
    view = finder.findRequiredView(source, R.id.layout_quyu, "field 'layoutQuyu'");
    target.layoutQuyu = finder.castView(view, R.id.layout_quyu, "field 'layoutQuyu'");
    view = finder.findRequiredView(source, R.id.tv_kaishi, "field 'tvKaishi'");
    target.tvKaishi = finder.castView(view, R.id.tv_kaishi, "field 'tvKaishi'");
    view = finder.findRequiredView(source, R.id.layout_kaishi, "field 'layoutKaishi'");
    target.layoutKaishi = finder.castView(view, R.id.layout_kaishi, "field 'layoutKaishi'");
    view = finder.findRequiredView(source, R.id.tv_jieshu, "field 'tvJieshu'");
    target.tvJieshu = finder.castView(view, R.id.tv_jieshu, "field 'tvJieshu'");
    view = finder.findRequiredView(source, R.id.layout_jieshu, "field 'layoutJieshu'");
    target.layoutJieshu = finder.castView(view, R.id.layout_jieshu, "field 'layoutJieshu'");
    // edToufangfenshu is bound plainly; the text watcher that recomputes the estimate is added by
    // the screen.
    view = finder.findRequiredView(source, R.id.ed_toufangfenshu, "field 'edToufangfenshu'");
    target.edToufangfenshu = finder.castView(view, R.id.ed_toufangfenshu, "field 'edToufangfenshu'");
    view = finder.findRequiredView(source, R.id.text_yuji, "field 'textYuji'");
    target.textYuji = finder.castView(view, R.id.text_yuji, "field 'textYuji'");
    // Second of the views routed to onViewClicked; for this id the screen opens its revoke
    // confirmation dialog.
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
    view = finder.findRequiredView(source, R.id.image_xiajiantoukaishi, "field 'imageXiajiantoukaishi'");
    target.imageXiajiantoukaishi = finder.castView(view, R.id.image_xiajiantoukaishi, "field 'imageXiajiantoukaishi'");
    view = finder.findRequiredView(source, R.id.image_xiajiantoujieshu, "field 'imageXiajiantoujieshu'");
    target.imageXiajiantoujieshu = finder.castView(view, R.id.image_xiajiantoujieshu, "field 'imageXiajiantoujieshu'");
    view = finder.findRequiredView(source, R.id.choujiangbtn, "field 'choujiangbtn'");
    target.choujiangbtn = finder.castView(view, R.id.choujiangbtn, "field 'choujiangbtn'");
    // The edZhongjian and edJiangpin fields are bound one id each. The screen fills them by raffle
    // list position, so swapping two ids here would swap which entries they display.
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
    // The four textJiangpin views show the keys of the first four raffle entries once the ad data
    // arrives.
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
    // Image view that later receives a frame read from the ad's video, when the ad has one.
    view = finder.findRequiredView(source, R.id.imagevideo, "field 'imagevideo'");
    target.imagevideo = finder.castView(view, R.id.imagevideo, "field 'imagevideo'");
    // Third and last view routed to onViewClicked; for this id the screen opens the appointment
    // list.
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'tvUsername'");
    target.tvUsername = finder.castView(view, R.id.tv_username, "field 'tvUsername'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.text_bai1, "field 'textBai1'");
    target.textBai1 = finder.castView(view, R.id.text_bai1, "field 'textBai1'");
    view = finder.findRequiredView(source, R.id.text_bai2, "field 'textBai2'");
    target.textBai2 = finder.castView(view, R.id.text_bai2, "field 'textBai2'");
    view = finder.findRequiredView(source, R.id.text_bai3, "field 'textBai3'");
    target.textBai3 = finder.castView(view, R.id.text_bai3, "field 'textBai3'");
    view = finder.findRequiredView(source, R.id.text_bai4, "field 'textBai4'");
    target.textBai4 = finder.castView(view, R.id.text_bai4, "field 'textBai4'");
    view = finder.findRequiredView(source, R.id.text_bai5, "field 'textBai5'");
    target.textBai5 = finder.castView(view, R.id.text_bai5, "field 'textBai5'");
    view = finder.findRequiredView(source, R.id.text_bai6, "field 'textBai6'");
    target.textBai6 = finder.castView(view, R.id.text_bai6, "field 'textBai6'");
    // Last lookup. Because each lookup throws on a missing id, reaching the end of bind means
    // every field above was assigned.
    view = finder.findRequiredView(source, R.id.rl_act, "field 'rlAct'");
    target.rlAct = finder.castView(view, R.id.rl_act, "field 'rlAct'");
  }

  /**
   * Releases the target's references to its views by nulling each field that bind assigned; the
   * views and their listeners are not modified here.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same sequence bind assigned them, which makes it easy to check
    // that a field added to bind is also cleared here.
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
    target.imagevideo = null;
    target.rightText = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.textBai1 = null;
    target.textBai2 = null;
    target.textBai3 = null;
    target.textBai4 = null;
    target.textBai5 = null;
    target.textBai6 = null;
    // After this line every view field of the target is null, so screen code that runs after
    // unbind and reads any of them will fail.
    target.rlAct = null;
  }
}
