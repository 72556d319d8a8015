/*
 * Binds the views of a ShoppingActivity layout to its twelve annotated fields, then clears them
 * again. bind looks up each id in the source through the ButterKnife Finder and casts the view to
 * the field's declared type. A required view that is missing makes ButterKnife throw rather than
 * leave the field null. unbind nulls the same twelve fields. ShoppingActivity.onCreate triggers
 * bind through ButterKnife.bind(this) after setContentView, because the ids exist only once the
 * layout is inflated.
 */
package com.lanritor.baixingguanjia.ui.activity.shoppingmall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanritor.baixingguanjia.R;

public class ShoppingActivity$$ViewBinder<T extends ShoppingActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is a pair: first find the view by id, then cast it. The quoted string names the
     * target field and appears only in the error raised when the view is absent or of the wrong
     * type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The single local view is reused for every lookup, so each pair must stay together. Its
        // value matters only until the cast on the following line.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.shopping_lv_left, "field 'mShoppingLvLeft'");
        target.mShoppingLvLeft = finder.castView(view, R.id.shopping_lv_left, "field 'mShoppingLvLeft'");
        view = finder.findRequiredView(source, R.id.shopping_rv_right, "field 'mShoppingRvRight'");
        target.mShoppingRvRight = finder.castView(view, R.id.shopping_rv_right, "field 'mShoppingRvRight'");
        view = finder.findRequiredView(source, R.id.shopping_gouwuche_ll, "field 'mGouwuCheLv'");
        target.mGouwuCheLv = finder.castView(view, R.id.shopping_gouwuche_ll, "field 'mGouwuCheLv'");
        view = finder.findRequiredView(source, R.id.pop_imgv, "field 'mimgv'");
        target.mimgv = finder.castView(view, R.id.pop_imgv, "field 'mimgv'");
        view = finder.findRequiredView(source, R.id.shopping_rv_gouwuche, "field 'mrv_gouwuche'");
        target.mrv_gouwuche = finder.castView(view, R.id.shopping_rv_gouwuche, "field 'mrv_gouwuche'");
        view = finder.findRequiredView(source, R.id.shopping_jiesuan, "field 'mtv_jiesuan'");
        target.mtv_jiesuan = finder.castView(view, R.id.shopping_jiesuan, "field 'mtv_jiesuan'");
        view = finder.findRequiredView(source, R.id.shopping_cart_num, "field 'mtv_cart_num'");
        target.mtv_cart_num = finder.castView(view, R.id.shopping_cart_num, "field 'mtv_cart_num'");
        view = finder.findRequiredView(source, R.id.pop_price, "field 'mtv_total_prcie'");
        target.mtv_total_prcie = finder.castView(view, R.id.pop_price, "field 'mtv_total_prcie'");
        view = finder.findRequiredView(source, R.id.shopping_peisongfei, "field 'mtv_peisongfei'");
        target.mtv_peisongfei = finder.castView(view, R.id.shopping_peisongfei, "field 'mtv_peisongfei'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'mtv_name'");
        target.mtv_name = finder.castView(view, R.id.shop_name, "field 'mtv_name'");
    }

    /**
     * Nulls the same fields in the same order as bind. ShoppingActivity's cart reply looks up
     * mtv_cart_num, mtv_total_prcie and mtv_peisongfei again by id when it finds them null.
     */
    @Override
    public void unbind(T target) {
        target.mBack = null;
        target.title = null;
        target.mShoppingLvLeft = null;
        target.mShoppingRvRight = null;
        target.mGouwuCheLv = null;
        target.mimgv = null;
        target.mrv_gouwuche = null;
        target.mtv_jiesuan = null;
        target.mtv_cart_num = null;
        target.mtv_total_prcie = null;
        target.mtv_peisongfei = null;
        target.mtv_name = null;
    }
}
