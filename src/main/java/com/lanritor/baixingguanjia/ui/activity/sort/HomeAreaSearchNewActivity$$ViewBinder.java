/*
 * Connects a HomeAreaSearchNewActivity to the views in its current layout. bind looks up each
 * required view by resource id and casts it into the matching field of the target. For six of
 * those views it also installs a click listener that forwards to the target's single onClick(View)
 * method. unbind sets every one of those fields back to null. bind can only succeed after the
 * activity's content view has been set, because every lookup searches the source; the activity
 * calls ButterKnife.bind right after setContentView.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanritor.baixingguanjia.R;

/**
 * Typed to T so it also accepts subclasses of the activity; every field it writes must stay
 * non-private and keep its declared view type, or the assignments below no longer compile.
 */
public class HomeAreaSearchNewActivity$$ViewBinder<T extends HomeAreaSearchNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds the found view only long enough to cast
        // it into a field and, where needed, to attach a listener.
        View view;
        // findRequiredView throws with this description in its message when the id is absent from
        // the layout, so a renamed id stops binding with an error instead of leaving a null field;
        // the text records that the view feeds both a field and onClick.
        view = finder.findRequiredView(source, R.id.back1, "field 'mBack1' and method 'onClick'");
        // castView checks the view against the field's declared type, so a layout that uses a
        // different widget class for this id fails here with the description as its message.
        target.mBack1 = finder.castView(view, R.id.back1, "field 'mBack1'");
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a fast double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each listener passes the clicked view itself, and onClick tells the sources
                // apart by view.getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title1, "field 'mTitle1'");
        target.mTitle1 = finder.castView(view, R.id.title1, "field 'mTitle1'");
        // Like the first arrow, the header row both fills a field and is wired to onClick; the
        // description names both uses for the error message.
        view = finder.findRequiredView(source, R.id.home_header_layout, "field 'mHomeHeaderLayout' and method 'onClick'");
        target.mHomeHeaderLayout = finder.castView(view, R.id.home_header_layout, "field 'mHomeHeaderLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The plain back arrow and title are bound as fields only; no click listener is attached
        // to them here.
        view = finder.findRequiredView(source, R.id.back, "field 'mBack'");
        target.mBack = finder.castView(view, R.id.back, "field 'mBack'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.right_text, "field 'mRightText'");
        target.mRightText = finder.castView(view, R.id.right_text, "field 'mRightText'");
        view = finder.findRequiredView(source, R.id.commom_layout, "field 'mCommomLayout'");
        target.mCommomLayout = finder.castView(view, R.id.commom_layout, "field 'mCommomLayout'");
        view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
        target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
        view = finder.findRequiredView(source, R.id.layout, "field 'mLayout'");
        target.mLayout = finder.castView(view, R.id.layout, "field 'mLayout'");
        view = finder.findRequiredView(source, R.id.sheng_tv, "field 'mShengTv'");
        target.mShengTv = finder.castView(view, R.id.sheng_tv, "field 'mShengTv'");
        // The province, city, district and community rows share one pattern: the label TextView is
        // bound as a field, then the surrounding layout is bound and given a debounced listener
        // that calls onClick.
        view = finder.findRequiredView(source, R.id.sheng_layout, "field 'mShengLayout' and method 'onClick'");
        target.mShengLayout = finder.castView(view, R.id.sheng_layout, "field 'mShengLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_1, "field 'mLayout1'");
        target.mLayout1 = finder.castView(view, R.id.layout_1, "field 'mLayout1'");
        view = finder.findRequiredView(source, R.id.shi_tv, "field 'mShiTv'");
        target.mShiTv = finder.castView(view, R.id.shi_tv, "field 'mShiTv'");
        view = finder.findRequiredView(source, R.id.shi_layout, "field 'mShiLayout' and method 'onClick'");
        target.mShiLayout = finder.castView(view, R.id.shi_layout, "field 'mShiLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_3, "field 'mLayout3'");
        target.mLayout3 = finder.castView(view, R.id.layout_3, "field 'mLayout3'");
        view = finder.findRequiredView(source, R.id.qu_tv, "field 'mQuTv'");
        target.mQuTv = finder.castView(view, R.id.qu_tv, "field 'mQuTv'");
        view = finder.findRequiredView(source, R.id.qu_layout, "field 'mQuLayout' and method 'onClick'");
        target.mQuLayout = finder.castView(view, R.id.qu_layout, "field 'mQuLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.xiaoqu_tv, "field 'mXiaoquTv'");
        target.mXiaoquTv = finder.castView(view, R.id.xiaoqu_tv, "field 'mXiaoquTv'");
        view = finder.findRequiredView(source, R.id.xiaoqu_layout, "field 'mXiaoquLayout' and method 'onClick'");
        target.mXiaoquLayout = finder.castView(view, R.id.xiaoqu_layout, "field 'mXiaoquLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_2, "field 'mLayout2'");
        target.mLayout2 = finder.castView(view, R.id.layout_2, "field 'mLayout2'");
        view = finder.findRequiredView(source, R.id.submit, "field 'mSubmitTV'");
        target.mSubmitTV = finder.castView(view, R.id.submit, "field 'mSubmitTV'");
        // The field mListview takes the listview1 of the activity layout; the popup layout that
        // the activity inflates has its own listview1, which the activity looks up separately.
        view = finder.findRequiredView(source, R.id.listview1, "field 'mListview'");
        target.mListview = finder.castView(view, R.id.listview1, "field 'mListview'");
        view = finder.findRequiredView(source, R.id.pull_hone_refresh_list, "field 'pullListview'");
        target.pullListview = finder.castView(view, R.id.pull_hone_refresh_list, "field 'pullListview'");
        view = finder.findRequiredView(source, R.id.text_tip, "field 'mTextTip'");
        target.mTextTip = finder.castView(view, R.id.text_tip, "field 'mTextTip'");
        // mShowletter and mSidebar are filled here from the activity layout, but the activity's
        // showPop later reassigns both to views inside its popup.
        view = finder.findRequiredView(source, R.id.showletter, "field 'mShowletter'");
        target.mShowletter = finder.castView(view, R.id.showletter, "field 'mShowletter'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'mSidebar'");
        target.mSidebar = finder.castView(view, R.id.sidebar, "field 'mSidebar'");
        view = finder.findRequiredView(source, R.id.ll_home_list, "field 'mLlHomeList'");
        target.mLlHomeList = finder.castView(view, R.id.ll_home_list, "field 'mLlHomeList'");
        view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
        target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
        view = finder.findRequiredView(source, R.id.show_layout, "field 'mShowLayout'");
        target.mShowLayout = finder.castView(view, R.id.show_layout, "field 'mShowLayout'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlSearch'");
        target.mLlSearch = finder.castView(view, R.id.ll_search, "field 'mLlSearch'");
        view = finder.findRequiredView(source, R.id.ll_home_search, "field 'mLlHomeSearch'");
        target.mLlHomeSearch = finder.castView(view, R.id.ll_home_search, "field 'mLlHomeSearch'");
    }

    @Override
    public void unbind(T target) {
        target.mBack1 = null;
        target.mTitle1 = null;
        target.mHomeHeaderLayout = null;
        target.mBack = null;
        target.mTitle = null;
        target.mRightText = null;
        target.mCommomLayout = null;
        target.mCity = null;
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
        target.mSubmitTV = null;
        target.mListview = null;
        target.pullListview = null;
        target.mTextTip = null;
        target.mShowletter = null;
        target.mSidebar = null;
        target.mLlHomeList = null;
        target.mEdit = null;
        target.mShowLayout = null;
        target.mLlSearch = null;
        target.mLlHomeSearch = null;
    }
}
