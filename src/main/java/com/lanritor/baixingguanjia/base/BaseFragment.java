/*
 * Gives fragments the same screen-starting, loading-dialog, toast, string and pull-to-refresh
 * helpers that BaseActivity gives screens. Unlike BaseActivity, it has no extras hook and no
 * EventBus registration. Its showLoading takes no cancelable flag, so the dialog keeps the Dialog
 * default. The dialog is made on first use and dismissed in onDestroyView.
 */
package com.lanritor.baixingguanjia.base;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.lanritor.baixingguanjia.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * Base of the app's fragments, with the same helpers as BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Created by the first showLoading that finds a host, then reused; it stays tied to the
     * activity it was created with.
     */
    private ProgressDialog mLoading;

    public void go(Class<?> clazz) {
        go(clazz, null);
    }

    public void go(Class<?> clazz, Bundle bundle) {
        // The host activity is the Intent's context, so call go only while the fragment is
        // attached.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void showLoading() {
        // With no host, or a finishing one, nothing is shown and no dialog is created; a later
        // call tries again.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(getActivity());
            mLoading.setMessage(getString(R.string.loading));
        }
        // A second call while the dialog shows does nothing, so overlapping loads share one dialog
        // and the first hideLoading closes it.
        if (!mLoading.isShowing()) {
            mLoading.show();
        }
    }

    public void hideLoading() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public String getStrgRes(int resId) {
        return getString(resId);
    }

    public void initRefreshListView(PullToRefreshListView listView) {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so the dialog does not outlive the fragment's view.
        hideLoading();
        super.onDestroyView();
    }
}
