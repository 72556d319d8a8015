/*
 * Attaches EnterStoreActivity's views to its fields. bind looks up each view by id in source,
 * casts it to the field's declared type and stores it on target, all 32 in one pass through a
 * single reused local. Ten of those views also get a click listener that forwards to
 * target.onViewClicked, so one method handles every tap and tells them apart by view id. unbind
 * sets the same 32 fields back to null and leaves the listeners on the views.
 */
package com.lanritor.baixingguanjia.ui.activity.release;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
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
 * T is generic so the binder serves EnterStoreActivity and any subclass of it; every write goes
 * through target.
 */
public class EnterStoreActivity$$ViewBinder<T extends EnterStoreActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides where views are looked up, so source can be the activity or a view root. The
   * description string given with each lookup is used in the error raised when an id is missing or
   * has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, so a layout without one of these ids
    // stops binding at that view and every field after it stays unassigned.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the view against the declared type of back, an ImageView; a view of another
    // class fails here with the given description.
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The listener holds target rather than the view and passes the clicked view p0, so
    // onViewClicked can switch on its id. DebouncingOnClickListener drops a click that arrives
    // while an earlier one is still pending on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views whose description names only a field, like this one, get no listener; only those
    // described with "and method" forward clicks.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.right_text, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_text, "field 'rightText'");
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
    view = finder.findRequiredView(source, R.id.text_merchant_name, "field 'textMerchantName'");
    target.textMerchantName = finder.castView(view, R.id.text_merchant_name, "field 'textMerchantName'");
    view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'etMerchantName'");
    target.etMerchantName = finder.castView(view, R.id.et_merchant_name, "field 'etMerchantName'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.text_dianpuxiangqing, "field 'textDianpuxiangqing'");
    target.textDianpuxiangqing = finder.castView(view, R.id.text_dianpuxiangqing, "field 'textDianpuxiangqing'");
    // Each clickable view gets its own listener instance, but all of them call the same
    // onViewClicked, so a new clickable id also needs a case in that switch.
    view = finder.findRequiredView(source, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing' and method 'onViewClicked'");
    target.llWenzhangxiangqing = finder.castView(view, R.id.ll_wenzhangxiangqing, "field 'llWenzhangxiangqing'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_classify, "field 'textClassify'");
    target.textClassify = finder.castView(view, R.id.text_classify, "field 'textClassify'");
    // layoutClassify is the row that opens the category popup; its field is a LinearLayout, which
    // the cast checks against.
    view = finder.findRequiredView(source, R.id.layout_classify, "field 'layoutClassify' and method 'onViewClicked'");
    target.layoutClassify = finder.castView(view, R.id.layout_classify, "field 'layoutClassify'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_classify, "field 'IvClassify'");
    target.IvClassify = finder.castView(view, R.id.iv_classify, "field 'IvClassify'");
    view = finder.findRequiredView(source, R.id.ll_location, "field 'llLocation' and method 'onViewClicked'");
    target.llLocation = finder.castView(view, R.id.ll_location, "field 'llLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_merchant_dingaddress is stored in a TextView field while et_merchant_xiangaddress below
    // goes to an EditText; the cast follows each field's declared type, not the id's name.
    view = finder.findRequiredView(source, R.id.et_merchant_dingaddress, "field 'tvMerchantdingAddress'");
    target.tvMerchantdingAddress = finder.castView(view, R.id.et_merchant_dingaddress, "field 'tvMerchantdingAddress'");
    view = finder.findRequiredView(source, R.id.et_merchant_xiangaddress, "field 'tvMerchantxiangAddress'");
    target.tvMerchantxiangAddress = finder.castView(view, R.id.et_merchant_xiangaddress, "field 'tvMerchantxiangAddress'");
    view = finder.findRequiredView(source, R.id.text_head_name, "field 'textHeadName'");
    target.textHeadName = finder.castView(view, R.id.text_head_name, "field 'textHeadName'");
    view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
    target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
    view = finder.findRequiredView(source, R.id.text_head_phone, "field 'textHeadPhone'");
    target.textHeadPhone = finder.castView(view, R.id.text_head_phone, "field 'textHeadPhone'");
    view = finder.findRequiredView(source, R.id.head_phone, "field 'headPhone'");
    target.headPhone = finder.castView(view, R.id.head_phone, "field 'headPhone'");
    view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // butSubmit is the last view whose tap reaches onViewClicked's submit branch, where the form
    // is checked and sent.
    view = finder.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
    target.butSubmit = finder.castView(view, R.id.but_submit, "field 'butSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_xianglocation, "field 'llXianglocation'");
    target.llXianglocation = finder.castView(view, R.id.ll_xianglocation, "field 'llXianglocation'");
    view = finder.findRequiredView(source, R.id.image_fengmian, "field 'imageFengmian' and method 'onViewClicked'");
    target.imageFengmian = finder.castView(view, R.id.image_fengmian, "field 'imageFengmian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // video is an ImageView that shows the chosen clip's frame; taps on it open the video popup
    // through onViewClicked.
    view = finder.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
    target.video = finder.castView(view, R.id.video, "field 'video'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // gridview only gets its field here; its layout manager, spacing and adapter are set later by
    // the activity.
    view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
    target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
    view = finder.findRequiredView(source, R.id.ll_dianpuimage, "field 'llDianpuimage'");
    target.llDianpuimage = finder.castView(view, R.id.ll_dianpuimage, "field 'llDianpuimage'");
    // edBusinessTime is the last lookup; if any earlier required view is missing, binding has
    // already stopped before this point.
    view = finder.findRequiredView(source, R.id.ed_business_time, "field 'edBusinessTime'");
    target.edBusinessTime = finder.castView(view, R.id.ed_business_time, "field 'edBusinessTime'");
  }

  /**
   * Clears, in the same order, every field that bind set, so the activity stops holding the views.
   * The click listeners stay attached to the views, and any use of these fields after this sees
   * null.
   */
  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.rightText = null;
    target.headerLayout = null;
    target.textMerchantName = null;
    target.etMerchantName = null;
    target.webview = null;
    target.textDianpuxiangqing = null;
    target.llWenzhangxiangqing = null;
    target.textClassify = null;
    target.layoutClassify = null;
    target.IvClassify = null;
    target.llLocation = null;
    target.tvMerchantdingAddress = null;
    target.tvMerchantxiangAddress = null;
    target.textHeadName = null;
    target.headName = null;
    target.textHeadPhone = null;
    target.headPhone = null;
    target.ivBusinessLicense = null;
    target.llBusinessLicense = null;
    target.ivIdCardPositive = null;
    target.llIdCardPositive = null;
    target.ivIdCardReverse = null;
    target.llIdCardReverse = null;
    target.butSubmit = null;
    target.llXianglocation = null;
    target.imageFengmian = null;
    target.video = null;
    target.gridview = null;
    target.llDianpuimage = null;
    target.edBusinessTime = null;
  }
}
