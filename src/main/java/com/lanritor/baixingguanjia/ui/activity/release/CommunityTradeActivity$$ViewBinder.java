/*
 * Connects CommunityTradeActivity's annotated fields to the views of its inflated layout, and
 * detaches them again. bind looks up each required view by id in the source, casts it to the
 * field's declared type and stores it on the target. For the eight clickable views, bind also
 * installs a listener that passes the click to the target's single onViewClicked handler, which
 * switches on the view id. unbind later nulls every field that bind set, so the activity stops
 * holding those views, but the listeners stay on the views themselves.
 */
package com.lanritor.baixingguanjia.ui.activity.release;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class CommunityTradeActivity$$ViewBinder<T extends CommunityTradeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each findRequiredView overwrites it. A
        // listener must therefore be attached before the next lookup replaces the reference.
        View view;
        // findRequiredView throws an exception naming the quoted field and method when the id is
        // not in the layout, so every id listed here must exist in the activity's layout. The
        // quoted text only feeds that error message.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        // castView checks the found view against the field's declared type (ImageView here).
        // Changing a widget type in the layout without changing the field breaks binding when the
        // screen opens.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // DebouncingOnClickListener drops a click that arrives before the main thread has finished
        // with the previous one, so a fast double tap runs onViewClicked only once.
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
        view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");
        target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");
        view = finder.findRequiredView(source, R.id.et_merchant_name, "field 'etMerchantName'");
        target.etMerchantName = finder.castView(view, R.id.et_merchant_name, "field 'etMerchantName'");
        view = finder.findRequiredView(source, R.id.head_name, "field 'headName'");
        target.headName = finder.castView(view, R.id.head_name, "field 'headName'");
        view = finder.findRequiredView(source, R.id.head_phone, "field 'headPhone'");
        target.headPhone = finder.castView(view, R.id.head_phone, "field 'headPhone'");
        view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense'");
        target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
        // The linear container, not the image inside it, is the click target for the
        // business-licence slot. The same holds for both ID-card slots below.
        view = finder.findRequiredView(source, R.id.ll_business_license, "field 'llBusinessLicense' and method 'onViewClicked'");
        target.llBusinessLicense = finder.castView(view, R.id.ll_business_license, "field 'llBusinessLicense'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_card_positive, "field 'ivIdCardPositive'");
        target.ivIdCardPositive = finder.castView(view, R.id.iv_id_card_positive, "field 'ivIdCardPositive'");
        view = finder.findRequiredView(source, R.id.ll_id_card_positive, "field 'llIdCardPositive' and method 'onViewClicked'");
        target.llIdCardPositive = finder.castView(view, R.id.ll_id_card_positive, "field 'llIdCardPositive'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
        target.ivIdCardReverse = finder.castView(view, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
        view = finder.findRequiredView(source, R.id.ll_id_card_reverse, "field 'llIdCardReverse' and method 'onViewClicked'");
        target.llIdCardReverse = finder.castView(view, R.id.ll_id_card_reverse, "field 'llIdCardReverse'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.but_submit, "field 'butSubmit' and method 'onViewClicked'");
        target.butSubmit = finder.castView(view, R.id.but_submit, "field 'butSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // headPresentation is an EditText but still gets a click listener. Tapping it makes the
        // activity open a separate editor screen instead of only focusing the field.
        view = finder.findRequiredView(source, R.id.head_presentation, "field 'headPresentation' and method 'onViewClicked'");
        target.headPresentation = finder.castView(view, R.id.head_presentation, "field 'headPresentation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_fengmian, "field 'imageFengmian' and method 'onViewClicked'");
        target.imageFengmian = finder.castView(view, R.id.image_fengmian, "field 'imageFengmian'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.video, "field 'video' and method 'onViewClicked'");
        target.video = finder.castView(view, R.id.video, "field 'video'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // gridview is bound as a RecyclerView only. Its adapter and layout manager are set later
        // by the activity, not here.
        view = finder.findRequiredView(source, R.id.gridview, "field 'gridview'");
        target.gridview = finder.castView(view, R.id.gridview, "field 'gridview'");
        view = finder.findRequiredView(source, R.id.ed_business_time, "field 'edBusinessTime'");
        target.edBusinessTime = finder.castView(view, R.id.ed_business_time, "field 'edBusinessTime'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields lets the activity drop its view references after unbinding. Any
        // later use of these fields throws NullPointerException.
        target.back = null;
        target.title = null;
        target.rightText = null;
        target.headerLayout = null;
        target.etMerchantName = null;
        target.headName = null;
        target.headPhone = null;
        target.ivBusinessLicense = null;
        target.llBusinessLicense = null;
        target.ivIdCardPositive = null;
        target.llIdCardPositive = null;
        target.ivIdCardReverse = null;
        target.llIdCardReverse = null;
        target.butSubmit = null;
        target.headPresentation = null;
        target.imageFengmian = null;
        target.video = null;
        target.gridview = null;
        target.edBusinessTime = null;
    }
}
