/*
 * Binds the four views of a follow-list row holder. For each field it looks the view up by id in
 * the source, requiring it to be present, casts it to the field's type and stores it on the
 * target. unbind sets the same four fields back to null so the holder drops its view references.
 */
package com.lanritor.baixingguanjia.ui.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class FollowRecyclerAdapter$FollowVH$$ViewBinder<T extends FollowRecyclerAdapter.FollowVH> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is used in the error ButterKnife raises when the id is missing from
    // the layout or the view cannot be cast.
    view = finder.findRequiredView(source, R.id.follow_icon, "field 'followIcon'");
    target.followIcon = finder.castView(view, R.id.follow_icon, "field 'followIcon'");
    view = finder.findRequiredView(source, R.id.follow_iconName, "field 'followIconName'");
    target.followIconName = finder.castView(view, R.id.follow_iconName, "field 'followIconName'");
    view = finder.findRequiredView(source, R.id.follow_itemlayout, "field 'followItemlayout'");
    target.followItemlayout = finder.castView(view, R.id.follow_itemlayout, "field 'followItemlayout'");
    view = finder.findRequiredView(source, R.id.follow_no, "field 'followNo'");
    target.followNo = finder.castView(view, R.id.follow_no, "field 'followNo'");
  }

  @Override public void unbind(T target) {
    target.followIcon = null;
    target.followIconName = null;
    target.followItemlayout = null;
    target.followNo = null;
  }
}
