/*
 * Connects the confirm-order activity's views and clicks through ButterKnife. bind looks up each
 * view by id in the source and casts it into the matching field of the target. On the five
 * clickable views (back, address row, less, more, submit) it installs a listener that forwards to
 * target.onViewClicked. unbind nulls every field that bind filled, so bind must run first and the
 * fields must not be used after unbind.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * The type bound T lets the binder write the activity's package-visible fields directly, so those
 * fields must stay non-private.
 */
public class SiRenguanjiaConfirmOrderActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.order.SiRenguanjiaConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, with the quoted description in its message, if the layout has
        // no view with this id, so every id used here must exist in the inflated layout; castView
        // likewise fails if the view is not of the field's type.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener drops a click that arrives before the main thread has run the
        // re-enable posted by the previous click, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.image_address, "field 'imageAddress'");
        target.imageAddress = finder.castView(view, R.id.image_address, "field 'imageAddress'");
        view = finder.findRequiredView(source, R.id.username, "field 'username'");
        target.username = finder.castView(view, R.id.username, "field 'username'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = finder.castView(view, R.id.address, "field 'address'");
        view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.image_good, "field 'imageGood'");
        target.imageGood = finder.castView(view, R.id.image_good, "field 'imageGood'");
        view = finder.findRequiredView(source, R.id.good_name, "field 'goodName'");
        target.goodName = finder.castView(view, R.id.good_name, "field 'goodName'");
        view = finder.findRequiredView(source, R.id.price1, "field 'price1'");
        target.price1 = finder.castView(view, R.id.price1, "field 'price1'");
        view = finder.findRequiredView(source, R.id.goods_num, "field 'goodsNum'");
        target.goodsNum = finder.castView(view, R.id.goods_num, "field 'goodsNum'");
        // less and more are plain text views that act as buttons, and they share the single
        // onViewClicked handler with the other clickable views.
        view = finder.findRequiredView(source, R.id.less, "field 'less' and method 'onViewClicked'");
        target.less = finder.castView(view, R.id.less, "field 'less'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.num, "field 'num'");
        target.num = finder.castView(view, R.id.num, "field 'num'");
        view = finder.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
        target.more = finder.castView(view, R.id.more, "field 'more'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // Submit is debounced like the other listeners, which keeps a rapid double tap from
        // starting two order requests from one click burst.
        view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = finder.castView(view, R.id.submit, "field 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The id price fills the field sumprice, the total, while price1 holds the unit price.
        view = finder.findRequiredView(source, R.id.price, "field 'sumprice'");
        target.sumprice = finder.castView(view, R.id.price, "field 'sumprice'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same sixteen fields that bind set; the click listeners attached in bind stay
        // on the views themselves.
        target.back = null;
        target.title = null;
        target.imageAddress = null;
        target.username = null;
        target.phone = null;
        target.address = null;
        target.llAddress = null;
        target.imageGood = null;
        target.goodName = null;
        target.price1 = null;
        target.goodsNum = null;
        target.less = null;
        target.num = null;
        target.more = null;
        target.submit = null;
        target.sumprice = null;
    }
}
