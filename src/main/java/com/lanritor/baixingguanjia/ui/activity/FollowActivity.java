/*
 * Lists the modules the current user can follow in a three-column grid and toggles the follow
 * state of a tapped item. One request queue, created in initView and stopped in onDestroy, carries
 * both calls: follow() posts the user id to fetch the list, and onFollow posts a module id with
 * the new status. A successful toggle calls follow() again, so the grid is redrawn from the
 * server's answer rather than changed locally. The list given to the adapter is the same object
 * follow() clears and refills, so notifyDataSetChanged shows the new contents.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.ben.FollowBen;
import com.lanritor.baixingguanjia.listener.MyOnClikLister;
import com.lanritor.baixingguanjia.ui.adapter.my.FollowRecyclerAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FollowActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    private RequestQueue queue;
    /**
     * Read once in initView from the logged-in user and sent as uid with both requests.
     */
    private String userid;
    private FollowRecyclerAdapter adapter;
    /**
     * Shared with the adapter, so it has to be changed in place rather than replaced, or the
     * adapter keeps showing the old list.
     */
    private List<FollowBen> followBenList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.followactivity);
        ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        title.setText("关注");
        queue=NoHttp.newRequestQueue();
        userid = MyApplication.getUser_2().getUserid();
        followBenList = new ArrayList<>();
        adapter = new FollowRecyclerAdapter(this, followBenList);
        adapter.setMyOnClikLister(new MyOnClikLister() {
            @Override
            public void onClik(View view, int pos) {

                // pos indexes followBenList, which matches the adapter's rows because both use the
                // same list.
                FollowBen followBen = followBenList.get(pos);
                int status = followBen.getStatus();
                // For example, an item with status 1 sends status 0, and any other status, such as
                // 0, sends 1.
                if (status == 1){//已关注改成未关注

                    onFollow(followBen.getId(),0);
                }else {
                    onFollow(followBen.getId(),1);
                }
            }
        });
        recyclerview.setLayoutManager(new GridLayoutManager(this,3,GridLayoutManager.VERTICAL,false));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setAdapter(adapter);
        follow();
    }

    private void onFollow(int mid,int status) {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(ConnectUrl.PUBLICS_USERFOLLOWMODULARL, RequestMethod.POST);
        request.add("uid",userid);
        request.add("mid",String.valueOf(mid));
        request.add("status",String.valueOf(status));
        // The id 2 separates this reply from the list request's id 1 on the shared queue.
        queue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 2){
                    JSONObject object = response.get();
                    try {
                        // Only a 200 reply reloads the list; other codes and failed requests leave
                        // the grid as it was.
                        if (object.getString("code").equals("200")){
                            follow();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    private void follow() {
        Request<JSONObject> request= NoHttp.createJsonObjectRequest(ConnectUrl.PUBLICS_USERFOLLOWMODULARLLIST, RequestMethod.POST);
        request.add("uid",userid);
        queue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1){
                    Gson gson=new Gson();
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            // The items are read from the "date" key; a missing key throws
                            // JSONException, which is only printed, and the old list stays shown.
                            JSONArray date = jsonObject.getJSONArray("date");
                            // Clearing before the loop keeps a reload after a toggle from
                            // appending the same items twice.
                            followBenList.clear();
                            for (int i = 0; i < date.length(); i++) {
                                FollowBen followBen = gson.fromJson(date.get(i).toString(),FollowBen.class);
                                followBenList.add(followBen);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
       finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an activity destroyed before initView created the queue; pending
        // requests are cancelled before the queue is stopped so no reply is handled after the
        // screen is gone.
        if (queue != null) {
            queue.cancelAll();
            queue.stop();
        }
        super.onDestroy();
    }
}
