/*
 * Looks up each view of the order-detail screen in the given source, casts it and stores it in the
 * matching field of the activity. It also attaches a debounced click listener to the eight
 * clickable views, and every one of them forwards to the activity's single onViewClicked handler.
 * bind has to run before the activity reads any of these fields. unbind nulls the same 23 fields
 * so the activity stops pointing at the views.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * T is bounded to the detail activity, and the binder sits in the same package, so it can assign
 * the activity's package-visible fields directly. Renaming a field or making it private would
 * break these assignments.
 */
public class OrderManagementJindianDetailActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each castView and setOnClickListener reads it before
    // the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        // The clicked view is passed through unchanged; the activity tells the controls apart only
        // by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.goods_image, "field 'goodsImage'");
    target.goodsImage = finder.castView(view, R.id.goods_image, "field 'goodsImage'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
    target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
    view = finder.findRequiredView(source, R.id.goods_Distributionfee, "field 'goodsDistributionfee'");
    target.goodsDistributionfee = finder.castView(view, R.id.goods_Distributionfee, "field 'goodsDistributionfee'");
    view = finder.findRequiredView(source, R.id.text_Distributionmode, "field 'textDistributionmode'");
    target.textDistributionmode = finder.castView(view, R.id.text_Distributionmode, "field 'textDistributionmode'");
    view = finder.findRequiredView(source, R.id.text_Distributionname, "field 'textDistributionname'");
    target.textDistributionname = finder.castView(view, R.id.text_Distributionname, "field 'textDistributionname'");
    view = finder.findRequiredView(source, R.id.text_Distributionphone, "field 'textDistributionphone'");
    target.textDistributionphone = finder.castView(view, R.id.text_Distributionphone, "field 'textDistributionphone'");
    view = finder.findRequiredView(source, R.id.text_Distributionaddress, "field 'textDistributionaddress'");
    target.textDistributionaddress = finder.castView(view, R.id.text_Distributionaddress, "field 'textDistributionaddress'");
    // The phone row is a layout rather than a button, but it gets the same forwarding listener, so
    // the whole row is clickable.
    view = finder.findRequiredView(source, R.id.ll_phone, "field 'llPhone' and method 'onViewClicked'");
    target.llPhone = finder.castView(view, R.id.ll_phone, "field 'llPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_Totalprice, "field 'textTotalprice'");
    target.textTotalprice = finder.castView(view, R.id.text_Totalprice, "field 'textTotalprice'");
    view = finder.findRequiredView(source, R.id.text_Ordernumber, "field 'textOrdernumber'");
    target.textOrdernumber = finder.castView(view, R.id.text_Ordernumber, "field 'textOrdernumber'");
    view = finder.findRequiredView(source, R.id.text_Ordertime, "field 'textOrdertime'");
    target.textOrdertime = finder.castView(view, R.id.text_Ordertime, "field 'textOrdertime'");
    view = finder.findRequiredView(source, R.id.text_paymode, "field 'textPaymode'");
    target.textPaymode = finder.castView(view, R.id.text_paymode, "field 'textPaymode'");
    // This button and the five action buttons after it share one handler. Whether each one is
    // visible is decided in the activity, not here.
    view = finder.findRequiredView(source, R.id.btn_hexiao, "field 'btnHexiao' and method 'onViewClicked'");
    target.btnHexiao = finder.castView(view, R.id.btn_hexiao, "field 'btnHexiao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_queren, "field 'btnQueren' and method 'onViewClicked'");
    target.btnQueren = finder.castView(view, R.id.btn_queren, "field 'btnQueren'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_fahuo, "field 'btnFahuo' and method 'onViewClicked'");
    target.btnFahuo = finder.castView(view, R.id.btn_fahuo, "field 'btnFahuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_tuihuo, "field 'btnTuihuo' and method 'onViewClicked'");
    target.btnTuihuo = finder.castView(view, R.id.btn_tuihuo, "field 'btnTuihuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The yes and no buttons are wired the same way; the activity maps them to their own status
    // codes.
    view = finder.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
    target.btnYes = finder.castView(view, R.id.btn_yes, "field 'btnYes'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_no, "field 'btnNo' and method 'onViewClicked'");
    target.btnNo = finder.castView(view, R.id.btn_no, "field 'btnNo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // This container is only stored in a field and gets no click listener; the activity only
    // changes its visibility.
    view = finder.findRequiredView(source, R.id.ll_tuohuoshenqing, "field 'llTuohuoshenqing'");
    target.llTuohuoshenqing = finder.castView(view, R.id.ll_tuohuoshenqing, "field 'llTuohuoshenqing'");
  }

  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.goodsImage = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsNum = null;
    target.goodsDistributionfee = null;
    target.textDistributionmode = null;
    target.textDistributionname = null;
    target.textDistributionphone = null;
    target.textDistributionaddress = null;
    target.llPhone = null;
    target.textTotalprice = null;
    target.textOrdernumber = null;
    target.textOrdertime = null;
    target.textPaymode = null;
    target.btnHexiao = null;
    target.btnQueren = null;
    target.btnFahuo = null;
    target.btnTuihuo = null;
    target.btnYes = null;
    target.btnNo = null;
    target.llTuohuoshenqing = null;
  }
}
