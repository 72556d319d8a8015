/*
 * Fills the seven view fields of HomeRecyclerViewPolicy.VH from an inflated row, and clears them
 * again. bind looks up each id in source through the ButterKnife finder and then casts the found
 * view to the field's declared type. If a required view is missing, the finder reports the quoted
 * field description. unbind sets every field back to null so the holder no longer refers to the
 * row's views. VH's constructor calls ButterKnife.bind on itself, and that call reaches bind here.
 */
package com.lanritor.baixingguanjia.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class HomeRecyclerViewPolicy$VH$$ViewBinder<T extends HomeRecyclerViewPolicy.VH>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for every lookup, and each find/cast pair overwrites it before use,
		// so the pairs do not depend on one another's order.
		View view;
		view = finder.findRequiredView(source, R.id.recycker_policy_img, "field 'recyckerPolicyImg'");
		// castView converts the found view to the field's type (ImageView, TextView or
		// LinearLayout) and reports the id and description if the types do not match.
		target.recyckerPolicyImg = finder.castView(view, R.id.recycker_policy_img, "field 'recyckerPolicyImg'");
		view = finder.findRequiredView(source, R.id.recycker_policy_title, "field 'recyckerPolicyTitle'");
		target.recyckerPolicyTitle = finder.castView(view, R.id.recycker_policy_title, "field 'recyckerPolicyTitle'");
		view = finder.findRequiredView(source, R.id.recycker_policy_newspaper, "field 'recyckerPolicyNewspaper'");
		target.recyckerPolicyNewspaper = finder.castView(view, R.id.recycker_policy_newspaper, "field 'recyckerPolicyNewspaper'");
		view = finder.findRequiredView(source, R.id.recycker_policy_tim, "field 'recyckerPolicyTim'");
		target.recyckerPolicyTim = finder.castView(view, R.id.recycker_policy_tim, "field 'recyckerPolicyTim'");
		view = finder.findRequiredView(source, R.id.recycker_policy_image, "field 'recyckerPolicyImage'");
		target.recyckerPolicyImage = finder.castView(view, R.id.recycker_policy_image, "field 'recyckerPolicyImage'");
		view = finder.findRequiredView(source, R.id.recycker_policy_num, "field 'recyckerPolicyNum'");
		target.recyckerPolicyNum = finder.castView(view, R.id.recycker_policy_num, "field 'recyckerPolicyNum'");
		view = finder.findRequiredView(source, R.id.recycker_policy_ll, "field 'recyckerPolicyLl'");
		target.recyckerPolicyLl = finder.castView(view, R.id.recycker_policy_ll, "field 'recyckerPolicyLl'");
	}

	@Override
	public void unbind(T target) {
		// After unbind, every field reads null until bind runs again on the same holder.
		target.recyckerPolicyImg = null;
		target.recyckerPolicyTitle = null;
		target.recyckerPolicyNewspaper = null;
		target.recyckerPolicyTim = null;
		target.recyckerPolicyImage = null;
		target.recyckerPolicyNum = null;
		target.recyckerPolicyLl = null;
	}
}
