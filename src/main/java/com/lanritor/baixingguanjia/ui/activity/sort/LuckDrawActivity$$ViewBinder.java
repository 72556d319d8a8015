/*
 * Looks up five views of a LuckDrawActivity layout by id, casts each to its widget type and stores
 * it in the matching field of the target, then attaches click listeners to two of them. bind has
 * to run before the activity reads those fields, and unbind clears all five so the activity no
 * longer holds the views.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

public class LuckDrawActivity$$ViewBinder<T extends LuckDrawActivity> implements ButterKnife.ViewBinder<T> {
    public LuckDrawActivity$$ViewBinder() {
    }

    /**
     * Each lookup carries a description naming the field, and for clickable views the method too,
     * so a missing id or wrong widget type produces an error that points at that field.
     */
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.red_background, "field 'redBackground'");
        target.redBackground = (RelativeLayout)finder.castView(view, R.id.red_background, "field 'redBackground'");
        view = (View)finder.findRequiredView(source, R.id.ll_luckdraw_prize, "field 'llLuckdrawPrize' and method 'onViewClicked'");
        target.llLuckdrawPrize = (LinearLayout)finder.castView(view, R.id.ll_luckdraw_prize, "field 'llLuckdrawPrize'");
        // The debouncing listener passes the clicked view to onViewClicked. Both clickable views
        // share this handler, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.view_prizes, "field 'viewPrizes' and method 'onViewClicked'");
        target.viewPrizes = (LinearLayout)finder.castView(view, R.id.view_prizes, "field 'viewPrizes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.prizes_list, "field 'prizesList'");
        target.prizesList = (RecyclerView)finder.castView(view, R.id.prizes_list, "field 'prizesList'");
        view = (View)finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
        target.scrollview = (ScrollView)finder.castView(view, R.id.scrollview, "field 'scrollview'");
    }

    public void unbind(T target) {
        target.redBackground = null;
        target.llLuckdrawPrize = null;
        target.viewPrizes = null;
        target.prizesList = null;
        target.scrollview = null;
    }
}
