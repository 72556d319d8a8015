/*
 * Wires the housekeeper screen's layout views into the activity's fields and routes its taps to
 * one handler. bind looks up fifteen view ids in the given source and casts each result into the
 * matching field of the target. For eight of those views it also attaches a listener that forwards
 * the tapped view to onViewClicked, which branches on the view id. unbind clears the same fields,
 * so it belongs after bind.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * The type bound T lets one binder serve the activity or any subclass of it, because every field
 * and onViewClicked is reached through target.
 */
public class MyHouseKepperActivity$$ViewBinder<T extends MyHouseKepperActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each view is written into its field before its
    // listener is attached.
    View view;
    // findRequiredView throws an exception naming the quoted description if the id is absent from
    // the source, so a missing view stops binding instead of leaving a null field; castView throws
    // the same way when the view's type does not fit the field.
    view = finder.findRequiredView(source, R.id.text_jilu, "field 'textJilu'");
    target.textJilu = finder.castView(view, R.id.text_jilu, "field 'textJilu'");
    view = finder.findRequiredView(source, R.id.ll_shenghuojiaofeijilu, "field 'llShenghuojiaofeijilu' and method 'onViewClicked'");
    target.llShenghuojiaofeijilu = finder.castView(view, R.id.ll_shenghuojiaofeijilu, "field 'llShenghuojiaofeijilu'");
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap runs onViewClicked
    // once; each listener passes the tapped view so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_wuyefei, "field 'imageWuyefei' and method 'onViewClicked'");
    target.imageWuyefei = finder.castView(view, R.id.image_wuyefei, "field 'imageWuyefei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_dianfei, "field 'imageDianfei' and method 'onViewClicked'");
    target.imageDianfei = finder.castView(view, R.id.image_dianfei, "field 'imageDianfei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shuifei, "field 'imageShuifei' and method 'onViewClicked'");
    target.imageShuifei = finder.castView(view, R.id.image_shuifei, "field 'imageShuifei'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_shoujichongzhi, "field 'imageShoujichongzhi' and method 'onViewClicked'");
    target.imageShoujichongzhi = finder.castView(view, R.id.image_shoujichongzhi, "field 'imageShoujichongzhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view and the next five, including both grids, are bound as fields only and get no
    // listener.
    view = finder.findRequiredView(source, R.id.ll_shenghuojiaofei, "field 'llShenghuojiaofei'");
    target.llShenghuojiaofei = finder.castView(view, R.id.ll_shenghuojiaofei, "field 'llShenghuojiaofei'");
    view = finder.findRequiredView(source, R.id.text_daguanjia, "field 'textDaguanjia'");
    target.textDaguanjia = finder.castView(view, R.id.text_daguanjia, "field 'textDaguanjia'");
    view = finder.findRequiredView(source, R.id.ll_daguanjia, "field 'llDaguanjia'");
    target.llDaguanjia = finder.castView(view, R.id.ll_daguanjia, "field 'llDaguanjia'");
    view = finder.findRequiredView(source, R.id.text_gerenfuwu, "field 'textGerenfuwu'");
    target.textGerenfuwu = finder.castView(view, R.id.text_gerenfuwu, "field 'textGerenfuwu'");
    // The field name differs from the id here: the gridView id is stored in mGridView.
    view = finder.findRequiredView(source, R.id.gridView, "field 'mGridView'");
    target.mGridView = finder.castView(view, R.id.gridView, "field 'mGridView'");
    view = finder.findRequiredView(source, R.id.gridView2, "field 'gridView2'");
    target.gridView2 = finder.castView(view, R.id.gridView2, "field 'gridView2'");
    view = finder.findRequiredView(source, R.id.ll_hujiaoguanjia, "field 'llHujiaoguanjia' and method 'onViewClicked'");
    target.llHujiaoguanjia = finder.castView(view, R.id.ll_hujiaoguanjia, "field 'llHujiaoguanjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_yezhufankui, "field 'tvYezhufankui' and method 'onViewClicked'");
    target.tvYezhufankui = finder.castView(view, R.id.tv_yezhufankui, "field 'tvYezhufankui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind set; the click listeners stay on the views and still hold a
   * reference to target.
   */
  @Override
  public void unbind(T target) {
    target.textJilu = null;
    target.llShenghuojiaofeijilu = null;
    target.imageWuyefei = null;
    target.imageDianfei = null;
    target.imageShuifei = null;
    target.imageShoujichongzhi = null;
    target.llShenghuojiaofei = null;
    target.textDaguanjia = null;
    target.llDaguanjia = null;
    target.textGerenfuwu = null;
    target.mGridView = null;
    target.gridView2 = null;
    target.llHujiaoguanjia = null;
    target.back = null;
    target.tvYezhufankui = null;
  }
}
