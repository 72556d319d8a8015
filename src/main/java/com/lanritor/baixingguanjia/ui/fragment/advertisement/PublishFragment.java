/*
 * Fetches a list with a POST to ConnectUrl.GETADLIST for the current user and flg, and fetches it
 * again on each pull-down or pull-up. onCreateView binds the views and reads flg from the
 * arguments, then onActivityCreated wires the refresh listener and starts the first request. Each
 * request gets its own queue, shows loading when it starts, and when it finishes stops that queue,
 * hides loading and ends the refresh animation. A reply with code 200 becomes a new adapter whose
 * item clicks come back to clickItem, which opens PublishAdvertisement2Activity with the item id.
 */
package com.lanritor.baixingguanjia.ui.fragment.advertisement;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseFragment;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.GuanggaoPublishBean;
import com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement.PublishAdvertisement2Activity;
import com.lanritor.baixingguanjia.ui.adapter.GuangGaoPublishListViewAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishFragment extends BaseFragment implements GuangGaoPublishListViewAdapter.ItemClickLinstener {
    /**
     * Sent unchanged as the "flg" request parameter. The constructor keeps it in the arguments, from
     * which a fragment the system recreates takes it again.
     */
    int flg;
    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    @Bind(R.id.null_image)
    ImageView nullImage;
    @Bind(R.id.ll_listview)
    ConstraintLayout llListview;

    @Bind(R.id.null_bg)
    RelativeLayout mNullBg;
    private GuanggaoPublishBean guanggaoPublishBean;

    public PublishFragment() {
    }

    public PublishFragment(int flg) {
        Bundle args = new Bundle();
        args.putInt("flg", flg);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_publish, container, false);
        ButterKnife.bind(this, view);
        // This runs after binding, and Bundle.getInt gives 0 when the arguments hold no flg key.
        flg = getArguments().getInt("flg");
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initData goes first so the refresh listener is in place before any reply arrives, and
        // both can run here because onCreateView has already bound the views.
        initData();
        httpGetList();
    }


    private void initData() {

        // Pull-down and pull-up do the same thing: each reloads the whole list rather than adding
        // a page.
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                httpGetList();
            }
        });
    }

    /**
     * The what code given to the queue; onSucceed ignores replies tagged with any other value.
     */
    private static final int HTTP_REQUEST = 0;

    public void httpGetList() {
        Request<JSONObject> mRequest = null;
        //http POST请求
        mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.GETADLIST, RequestMethod.POST);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("flg", flg);
        // A fresh queue is built for each call and stopped again in onFinish, so calls share no
        // queue.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        mQueue.add(HTTP_REQUEST, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // A reply that comes after the view is gone has nothing to fill.
                if (what == HTTP_REQUEST && mListview != null) {
                    response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        int code = jsonObject.getInt("code");
                        if (code == 200) {


                            // The reply is parsed again, whole, into GuanggaoPublishBean. Each
                            // success builds a new adapter over its data that replaces the old
                            // one, so a refresh shows only the latest list. Codes other than 200
                            // leave the current list as it was.
                            guanggaoPublishBean = new Gson().fromJson(response.get().toString(), GuanggaoPublishBean.class);
                            GuangGaoPublishListViewAdapter adapter = new GuangGaoPublishListViewAdapter(getActivity(), R.layout.item_guanggao_publish, guanggaoPublishBean.getData());
                            adapter.setItemClickLinstener(PublishFragment.this);
                            mListview.setAdapter(adapter);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("result1", jsonObject.toString());


                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // onFinish also hides loading and ends the refresh, so a failure still clears the
                // spinner.
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                mQueue.stop();
                hideLoading();
                // After onDestroyView the unbind sets mListview to null, so a request that
                // finishes late must skip it.
                if (mListview != null) {
                    mListview.onRefreshComplete();
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields, which the response callbacks check before they touch any view.
        ButterKnife.unbind(this);
    }

    @Override
    public void clickItem(String itemId) {
        // The adapter calls this; the clicked item's id goes under the key adId in the bundle
        // passed along with the activity class.
        Bundle bundle = new Bundle();
        bundle.putString("adId", itemId);
        go(PublishAdvertisement2Activity.class, bundle);
    }
}
