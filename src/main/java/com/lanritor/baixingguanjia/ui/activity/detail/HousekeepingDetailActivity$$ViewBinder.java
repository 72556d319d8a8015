/*
 * Looks up each view that HousekeepingDetailActivity marks with @Bind in the inflated layout,
 * casts it to the field's type and stores it on the activity. For the views named in the
 * activity's @OnClick, it also sets a listener that passes the click to onViewClicked. bind has to
 * run after the layout has been set, because every lookup is required. unbind sets each stored
 * field back to null and leaves the listeners on the views.
 */
package com.lanritor.baixingguanjia.ui.activity.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.lanritor.baixingguanjia.R;

/**
 * The type parameter lets the same binder fill a subclass of HousekeepingDetailActivity, because
 * only fields declared on that class are written.
 */
public class HousekeepingDetailActivity$$ViewBinder<T extends HousekeepingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local holds every lookup in turn. Each setOnClickListener uses the value stored by the
    // lookup just before it, so a lookup must not be moved between a cast and its listener.
    View view;
    // findRequiredView throws when the id is not in the layout, and the quoted text names the
    // field in that error. A layout that drops one of these ids therefore stops binding here
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.iv_detai_img, "field 'mBanner'");
    // castView casts to the declared field type, here ConvenientBanner. An id that points at a
    // different widget type fails at this step.
    target.mBanner = finder.castView(view, R.id.iv_detai_img, "field 'mBanner'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    // The description names both the field and the method because this one view is stored in mGoTV
    // and also gets a click listener.
    view = finder.findRequiredView(source, R.id.tv_car_detail_buy, "field 'mGoTV' and method 'onViewClicked'");
    target.mGoTV = finder.castView(view, R.id.tv_car_detail_buy, "field 'mGoTV'");
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has just passed on.
    // doClick receives the clicked view, so the activity can tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view calls the same onViewClicked, which branches on view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.name, "field 'mHouseNameTV'");
    target.mHouseNameTV = finder.castView(view, R.id.name, "field 'mHouseNameTV'");
    view = finder.findRequiredView(source, R.id.creatortime, "field 'mReleaseTimeTV'");
    target.mReleaseTimeTV = finder.castView(view, R.id.creatortime, "field 'mReleaseTimeTV'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPriceTV'");
    target.mPriceTV = finder.castView(view, R.id.price, "field 'mPriceTV'");
    view = finder.findRequiredView(source, R.id.rmb, "field 'mRmbTV'");
    target.mRmbTV = finder.castView(view, R.id.rmb, "field 'mRmbTV'");
    // Back arrow; onViewClicked finishes the activity for this id.
    view = finder.findRequiredView(source, R.id.iv_good_detai_back, "field 'mBack' and method 'onViewClicked'");
    target.mBack = finder.castView(view, R.id.iv_good_detai_back, "field 'mBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_good_detai_collect_select, "field 'mCollectIV'");
    target.mCollectIV = finder.castView(view, R.id.iv_good_detai_collect_select, "field 'mCollectIV'");
    view = finder.findRequiredView(source, R.id.collect_tv, "field 'mCollectTV'");
    target.mCollectTV = finder.castView(view, R.id.collect_tv, "field 'mCollectTV'");
    // Only this outer collect layout gets a listener. mCollectIV and mCollectTV above are plain
    // fields that changeCollectView redraws.
    view = finder.findRequiredView(source, R.id.ll_good_detail_collect, "field 'mCollectLL' and method 'onViewClicked'");
    target.mCollectLL = finder.castView(view, R.id.ll_good_detail_collect, "field 'mCollectLL'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.store_type, "field 'mStoreTypeTV'");
    target.mStoreTypeTV = finder.castView(view, R.id.store_type, "field 'mStoreTypeTV'");
    // mAllCollectLL gets no listener. It is bound so that the activity can hide the whole collect
    // area after an appointment is confirmed.
    view = finder.findRequiredView(source, R.id.ll_good_detail_allcollect, "field 'mAllCollectLL'");
    target.mAllCollectLL = finder.castView(view, R.id.ll_good_detail_allcollect, "field 'mAllCollectLL'");
    view = finder.findRequiredView(source, R.id.tv_good_detail_shop_cart, "field 'mLianxita'");
    target.mLianxita = finder.castView(view, R.id.tv_good_detail_shop_cart, "field 'mLianxita'");
    view = finder.findRequiredView(source, R.id.tv_one_top, "field 'tvOneTop'");
    target.tvOneTop = finder.castView(view, R.id.tv_one_top, "field 'tvOneTop'");
    view = finder.findRequiredView(source, R.id.tv_one_bottom, "field 'tvOneBottom'");
    target.tvOneBottom = finder.castView(view, R.id.tv_one_bottom, "field 'tvOneBottom'");
    view = finder.findRequiredView(source, R.id.ll_one, "field 'llOne'");
    target.llOne = finder.castView(view, R.id.ll_one, "field 'llOne'");
    view = finder.findRequiredView(source, R.id.tv_two_top, "field 'tvTwoTop'");
    target.tvTwoTop = finder.castView(view, R.id.tv_two_top, "field 'tvTwoTop'");
    view = finder.findRequiredView(source, R.id.tv_two_bottom, "field 'tvTwoBottom'");
    target.tvTwoBottom = finder.castView(view, R.id.tv_two_bottom, "field 'tvTwoBottom'");
    view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
    target.llTwo = finder.castView(view, R.id.ll_two, "field 'llTwo'");
    view = finder.findRequiredView(source, R.id.tv_three_top, "field 'tvThreeTop'");
    target.tvThreeTop = finder.castView(view, R.id.tv_three_top, "field 'tvThreeTop'");
    view = finder.findRequiredView(source, R.id.tv_three_bottom, "field 'tvThreeBottom'");
    target.tvThreeBottom = finder.castView(view, R.id.tv_three_bottom, "field 'tvThreeBottom'");
    view = finder.findRequiredView(source, R.id.ll_three, "field 'llThree'");
    target.llThree = finder.castView(view, R.id.ll_three, "field 'llThree'");
    view = finder.findRequiredView(source, R.id.tv_four_top, "field 'tvFourTop'");
    target.tvFourTop = finder.castView(view, R.id.tv_four_top, "field 'tvFourTop'");
    view = finder.findRequiredView(source, R.id.tv_four_bottom, "field 'tvFourBottom'");
    target.tvFourBottom = finder.castView(view, R.id.tv_four_bottom, "field 'tvFourBottom'");
    view = finder.findRequiredView(source, R.id.ll_four, "field 'llFour'");
    target.llFour = finder.castView(view, R.id.ll_four, "field 'llFour'");
    view = finder.findRequiredView(source, R.id.tv_body, "field 'tvBody'");
    target.tvBody = finder.castView(view, R.id.tv_body, "field 'tvBody'");
    view = finder.findRequiredView(source, R.id.ll_body, "field 'llBody'");
    target.llBody = finder.castView(view, R.id.ll_body, "field 'llBody'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.image_body, "field 'imageBody'");
    target.imageBody = finder.castView(view, R.id.image_body, "field 'imageBody'");
    view = finder.findRequiredView(source, R.id.tv_body_name, "field 'tvBodyName'");
    target.tvBodyName = finder.castView(view, R.id.tv_body_name, "field 'tvBodyName'");
    // Steward phone icon; its click opens the activity's call dialog with the steward's number.
    view = finder.findRequiredView(source, R.id.image_phone, "field 'imagePhone' and method 'onViewClicked'");
    target.imagePhone = finder.castView(view, R.id.image_phone, "field 'imagePhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pingjia_num, "field 'tvPingjiaNum'");
    target.tvPingjiaNum = finder.castView(view, R.id.tv_pingjia_num, "field 'tvPingjiaNum'");
    view = finder.findRequiredView(source, R.id.ll_chakanquanbu, "field 'llChakanquanbu'");
    target.llChakanquanbu = finder.castView(view, R.id.ll_chakanquanbu, "field 'llChakanquanbu'");
    view = finder.findRequiredView(source, R.id.ll_pingjia_title, "field 'llPingjiaTitle'");
    target.llPingjiaTitle = finder.castView(view, R.id.ll_pingjia_title, "field 'llPingjiaTitle'");
    view = finder.findRequiredView(source, R.id.image_pingjia1, "field 'imagePingjia1'");
    target.imagePingjia1 = finder.castView(view, R.id.image_pingjia1, "field 'imagePingjia1'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_name1, "field 'tvPingjiaName1'");
    target.tvPingjiaName1 = finder.castView(view, R.id.tv_pingjia_name1, "field 'tvPingjiaName1'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_content1, "field 'tvPingjiaContent1'");
    target.tvPingjiaContent1 = finder.castView(view, R.id.tv_pingjia_content1, "field 'tvPingjiaContent1'");
    view = finder.findRequiredView(source, R.id.ll_pingjia_content1, "field 'llPingjiaContent1'");
    target.llPingjiaContent1 = finder.castView(view, R.id.ll_pingjia_content1, "field 'llPingjiaContent1'");
    view = finder.findRequiredView(source, R.id.image_pingjia2, "field 'imagePingjia2'");
    target.imagePingjia2 = finder.castView(view, R.id.image_pingjia2, "field 'imagePingjia2'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_name2, "field 'tvPingjiaName2'");
    target.tvPingjiaName2 = finder.castView(view, R.id.tv_pingjia_name2, "field 'tvPingjiaName2'");
    view = finder.findRequiredView(source, R.id.tv_pingjia_content, "field 'tvPingjiaContent2'");
    target.tvPingjiaContent2 = finder.castView(view, R.id.tv_pingjia_content, "field 'tvPingjiaContent2'");
    view = finder.findRequiredView(source, R.id.ll_pingjia_content2, "field 'llPingjiaContent2'");
    target.llPingjiaContent2 = finder.castView(view, R.id.ll_pingjia_content2, "field 'llPingjiaContent2'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // This layout and tv_car_detail_buy both lead to the call-or-book branches of onViewClicked,
    // so both need listeners.
    view = finder.findRequiredView(source, R.id.lianxita_layout, "field 'lianxitaLayout' and method 'onViewClicked'");
    target.lianxitaLayout = finder.castView(view, R.id.lianxita_layout, "field 'lianxitaLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_xiangqingxinxi, "field 'imageXiangqingxinxi'");
    target.imageXiangqingxinxi = finder.castView(view, R.id.image_xiangqingxinxi, "field 'imageXiangqingxinxi'");
    view = finder.findRequiredView(source, R.id.tv_body_describe, "field 'tvBodyDescribe'");
    target.tvBodyDescribe = finder.castView(view, R.id.tv_body_describe, "field 'tvBodyDescribe'");
    // Shop row; its click opens the steward's service page once the details have loaded.
    view = finder.findRequiredView(source, R.id.ll_shopInfo, "field 'llShopInfo' and method 'onViewClicked'");
    target.llShopInfo = finder.castView(view, R.id.ll_shopInfo, "field 'llShopInfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Contact icon; onViewClicked only offers the number here after a successful appointment.
    view = finder.findRequiredView(source, R.id.phone, "field 'phone' and method 'onViewClicked'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The report button is looked up only so a listener can be attached. No field holds it, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_jubao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the same fields that bind set, in the same order.
   */
  @Override
  public void unbind(T target) {
    // After this, any activity code that reads a bound field sees null, so view access must not
    // outlive unbinding.
    target.mBanner = null;
    target.viewPager = null;
    target.mGoTV = null;
    target.mHouseNameTV = null;
    target.mReleaseTimeTV = null;
    target.mPriceTV = null;
    target.mRmbTV = null;
    target.mBack = null;
    target.mCollectIV = null;
    target.mCollectTV = null;
    target.mCollectLL = null;
    target.mStoreTypeTV = null;
    target.mAllCollectLL = null;
    target.mLianxita = null;
    target.tvOneTop = null;
    target.tvOneBottom = null;
    target.llOne = null;
    target.tvTwoTop = null;
    target.tvTwoBottom = null;
    target.llTwo = null;
    target.tvThreeTop = null;
    target.tvThreeBottom = null;
    target.llThree = null;
    target.tvFourTop = null;
    target.tvFourBottom = null;
    target.llFour = null;
    target.tvBody = null;
    target.llBody = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.imageBody = null;
    target.tvBodyName = null;
    target.imagePhone = null;
    target.tvPingjiaNum = null;
    target.llChakanquanbu = null;
    target.llPingjiaTitle = null;
    target.imagePingjia1 = null;
    target.tvPingjiaName1 = null;
    target.tvPingjiaContent1 = null;
    target.llPingjiaContent1 = null;
    target.imagePingjia2 = null;
    target.tvPingjiaName2 = null;
    target.tvPingjiaContent2 = null;
    target.llPingjiaContent2 = null;
    target.tvContent = null;
    target.lianxitaLayout = null;
    target.imageXiangqingxinxi = null;
    target.tvBodyDescribe = null;
    target.llShopInfo = null;
    target.phone = null;
  }
}
