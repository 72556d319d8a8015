package com.lanritor.baixingguanjia.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.lanritor.baixingguanjia.R;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Base of the app's screens. onCreate hands the Intent's extras (null when there are none) to
 * getBundleExtras before the subclass's own onCreate body runs, and registers the screen with
 * EventBus when isBindEventBusHere() says so.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    private ProgressDialog mLoading;
    private boolean mBusBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        BaseAppManager.getInstance().addActivity(this);
        getBundleExtras(getIntent().getExtras());
        mBusBound = isBindEventBusHere();
        if (mBusBound && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mBusBound) {
            EventBus.getDefault().unregister(this);
        }
        BaseAppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** The Intent's extras, or null when it has none. */
    protected void getBundleExtras(Bundle extras) {
    }

    /** True when the screen has @Subscribe methods and is to be registered with EventBus. */
    protected boolean isBindEventBusHere() {
        return false;
    }

    public void go(Class<?> clazz) {
        go(clazz, null);
    }

    public void go(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void goAndFinish(Class<?> clazz) {
        go(clazz);
        finish();
    }

    public void showLoading() {
        showLoading(true);
    }

    /** Shows the loading dialog; cancelable tells whether the back key closes it. */
    public void showLoading(boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (mLoading == null) {
            mLoading = new ProgressDialog(this);
            mLoading.setMessage(getString(R.string.loading));
        }
        mLoading.setCancelable(cancelable);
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
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public String getStrgRes(int resId) {
        return getString(resId);
    }

    /** True when the list holds rows. */
    public boolean adjustList(List<?> list) {
        return list != null && !list.isEmpty();
    }

    /** Lets the list be pulled both ways: down for the first page, up for the next one. */
    public void initRefreshListView(PullToRefreshListView listView) {
        listView.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
