/*
 * Connects JindianOrderActivity's five view fields to the views with matching ids when bind runs,
 * and clears them again in unbind.
 */
package com.lanritor.baixingguanjia.ui.activity.order;

import android.view.View;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class JindianOrderActivity$$ViewBinder<T extends JindianOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting this field text if the id is absent from the
    // layout, so all five views must exist; castView then converts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
    target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.more_iv, "field 'mMore'");
    target.mMore = finder.castView(view, R.id.more_iv, "field 'mMore'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override public void unbind(T target) {
    target.mBack = null;
    target.mTitle = null;
    target.mMore = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
