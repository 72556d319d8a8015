/*
 * Connects each view field of NewHomeAreaSearchActivity to its view in the layout, and releases
 * them again. bind looks up every id in the given source through the ButterKnife Finder, casts the
 * view to the field's declared type and stores it directly in the target's field. unbind sets the
 * same fields back to null. bind has to run after the layout is set and before the activity reads
 * any of these fields, which is why the activity calls ButterKnife.bind right after
 * setContentView.
 */
package com.lanritor.baixingguanjia.ui.activity.position_new;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.customView.SideBar;

/**
 * T is bounded by the activity, so one binder serves the activity or any subclass of it. Because
 * it writes the fields directly, those fields must stay non-private in the activity.
 */
public class NewHomeAreaSearchActivity$$ViewBinder<T extends com.lanritor.baixingguanjia.ui.activity.position_new.NewHomeAreaSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses the required form. If an id is missing from source, the Finder throws, and
   * the description string names the field in that error. A layout change that drops one of these
   * ids therefore fails here rather than later through a null field. castView likewise fails when
   * the found view's class does not match the field type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back1, "field 'mBack1'");
    target.mBack1 = finder.castView(view, R.id.back1, "field 'mBack1'");
    view = finder.findRequiredView(source, R.id.title1, "field 'mTitle1'");
    target.mTitle1 = finder.castView(view, R.id.title1, "field 'mTitle1'");
    view = finder.findRequiredView(source, R.id.home_header_layout, "field 'mHomeHeaderLayout'");
    target.mHomeHeaderLayout = finder.castView(view, R.id.home_header_layout, "field 'mHomeHeaderLayout'");
    view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
    target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
    view = finder.findRequiredView(source, R.id.sheng_tv, "field 'mShengTv'");
    target.mShengTv = finder.castView(view, R.id.sheng_tv, "field 'mShengTv'");
    view = finder.findRequiredView(source, R.id.sheng_layout, "field 'mShengLayout'");
    target.mShengLayout = finder.castView(view, R.id.sheng_layout, "field 'mShengLayout'");
    view = finder.findRequiredView(source, R.id.layout_1, "field 'mLayout1'");
    target.mLayout1 = finder.castView(view, R.id.layout_1, "field 'mLayout1'");
    view = finder.findRequiredView(source, R.id.shi_tv, "field 'mShiTv'");
    target.mShiTv = finder.castView(view, R.id.shi_tv, "field 'mShiTv'");
    view = finder.findRequiredView(source, R.id.shi_layout, "field 'mShiLayout'");
    target.mShiLayout = finder.castView(view, R.id.shi_layout, "field 'mShiLayout'");
    view = finder.findRequiredView(source, R.id.layout_3, "field 'mLayout3'");
    target.mLayout3 = finder.castView(view, R.id.layout_3, "field 'mLayout3'");
    view = finder.findRequiredView(source, R.id.qu_tv, "field 'mQuTv'");
    target.mQuTv = finder.castView(view, R.id.qu_tv, "field 'mQuTv'");
    view = finder.findRequiredView(source, R.id.qu_layout, "field 'mQuLayout'");
    target.mQuLayout = finder.castView(view, R.id.qu_layout, "field 'mQuLayout'");
    view = finder.findRequiredView(source, R.id.xiaoqu_tv, "field 'mXiaoquTv'");
    target.mXiaoquTv = finder.castView(view, R.id.xiaoqu_tv, "field 'mXiaoquTv'");
    view = finder.findRequiredView(source, R.id.xiaoqu_layout, "field 'mXiaoquLayout'");
    target.mXiaoquLayout = finder.castView(view, R.id.xiaoqu_layout, "field 'mXiaoquLayout'");
    view = finder.findRequiredView(source, R.id.layout_2, "field 'mLayout2'");
    target.mLayout2 = finder.castView(view, R.id.layout_2, "field 'mLayout2'");
    // This listview1 is found in the activity layout. The activity separately finds a view with
    // the same id inside its popup layout and keeps that one in a different field, mListView.
    view = finder.findRequiredView(source, R.id.listview1, "field 'mListView1'");
    target.mListView1 = finder.castView(view, R.id.listview1, "field 'mListView1'");
    view = finder.findRequiredView(source, R.id.pull_hone_refresh_list, "field 'mPullHoneRefreshList'");
    target.mPullHoneRefreshList = finder.castView(view, R.id.pull_hone_refresh_list, "field 'mPullHoneRefreshList'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
    target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
    view = finder.findRequiredView(source, R.id.showletter, "field 'mShowletter'");
    target.mShowletter = finder.castView(view, R.id.showletter, "field 'mShowletter'");
    // The view is cast to the custom SideBar type, so the layout must declare that class for this
    // id.
    view = finder.findRequiredView(source, R.id.sidebar, "field 'mSidebar'");
    target.mSidebar = finder.castView(view, R.id.sidebar, "field 'mSidebar'");
    view = finder.findRequiredView(source, R.id.ll_home_list, "field 'mLlHomeList'");
    target.mLlHomeList = finder.castView(view, R.id.ll_home_list, "field 'mLlHomeList'");
    view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.searchedit, "field 'mSearchedit'");
    target.mSearchedit = finder.castView(view, R.id.searchedit, "field 'mSearchedit'");
    view = finder.findRequiredView(source, R.id.show_layout, "field 'mShowLayout'");
    target.mShowLayout = finder.castView(view, R.id.show_layout, "field 'mShowLayout'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
    target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
    view = finder.findRequiredView(source, R.id.ll_home_search, "field 'mLlHomeSearch'");
    target.mLlHomeSearch = finder.castView(view, R.id.ll_home_search, "field 'mLlHomeSearch'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity stops holding its views.
   * The activity's community-list reply handler looks up mTextTip and mPullHoneRefreshList again
   * if it finds them null.
   */
  @Override public void unbind(T target) {
    target.mBack1 = null;
    target.mTitle1 = null;
    target.mHomeHeaderLayout = null;
    target.mLayout = null;
    target.mShengTv = null;
    target.mShengLayout = null;
    target.mLayout1 = null;
    target.mShiTv = null;
    target.mShiLayout = null;
    target.mLayout3 = null;
    target.mQuTv = null;
    target.mQuLayout = null;
    target.mXiaoquTv = null;
    target.mXiaoquLayout = null;
    target.mLayout2 = null;
    target.mListView1 = null;
    target.mPullHoneRefreshList = null;
    target.mTextTip = null;
    target.mShowletter = null;
    target.mSidebar = null;
    target.mLlHomeList = null;
    target.mEdit = null;
    target.mSearchedit = null;
    target.mShowLayout = null;
    target.mLlSearch = null;
    target.mLlHomeSearch = null;
  }
}
