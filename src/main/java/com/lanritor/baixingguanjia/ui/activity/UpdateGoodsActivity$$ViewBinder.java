/*
 * Links the edit-goods screen's four view fields to their layout ids, and later clears them. bind
 * looks up each id in the source and names the quoted field in any error about that id. It then
 * casts the view to the field's type and assigns it. unbind nulls the same four fields, so both
 * lists must stay in step.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class UpdateGoodsActivity$$ViewBinder<T extends UpdateGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.ll_class_list, "field 'llClassList'");
    target.llClassList = finder.castView(view, R.id.ll_class_list, "field 'llClassList'");
    view = finder.findRequiredView(source, R.id.ll_class, "field 'llClass'");
    target.llClass = finder.castView(view, R.id.ll_class, "field 'llClass'");
  }

  @Override public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.llClassList = null;
    target.llClass = null;
  }
}
