/*
 * Runs a keyword search over articles and lists the results. onCreate inflates the layout, binds
 * the views and prepares the list adapter, whose item click opens ColumnActivity with the clicked
 * article id. Tapping the search view reads the edit box and, if it is not empty, posts the text
 * together with the category id taken from the extras. A response whose code is "200" is parsed by
 * Gson into ArticleBean, and its article list is handed to the adapter. The request queue is
 * created on the first search and stopped in onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.entity.ArticleBean;
import com.lanritor.baixingguanjia.ui.adapter.my.HomePolicyAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeSeachActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.edit)
    EditText edit;
    @Bind(R.id.text_sousuo)
    TextView textSousuo;
    @Bind(R.id.home_listviewpolicy)
    RecyclerView homeListviewpolicy;
    /**
     * Filled from the "catid" extra in getBundleExtras and sent as cat_id with every search; it
     * stays null when there are no extras.
     */
    private String catid;
    private String searchtext;
    private HomePolicyAdapter homePolicyAdapter;
    private ArticleBean articleBean;
    private RequestQueue mQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_seach);
        // Binding has to run before initView, because initView uses homeListviewpolicy, which is
        // null until ButterKnife fills it.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        // The queue exists only after at least one search has run. Stopping it here halts pending
        // requests, and setting it to null drops the reference.
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
        super.onDestroy();
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        if (extras != null) {
            String catid = extras.getString("catid");

            this.catid = catid;
        }
    }

    private void initView() {

        // The adapter is created here but attached to the list only after the first successful
        // response, so the list stays empty until then.
        homeListviewpolicy.setLayoutManager(new LinearLayoutManager(this));
        homePolicyAdapter = new HomePolicyAdapter(HomeSeachActivity.this);
        homePolicyAdapter.setOnClikLister(new HomePolicyAdapter.OnClikLister() {
            @Override
            public void onClik(View view, int pos, String Articleid) {
                Intent intent = new Intent(HomeSeachActivity.this, ColumnActivity.class);
                intent.putExtra("article_id", Articleid);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.back, R.id.text_sousuo})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            case R.id.text_sousuo:

                // The text is not trimmed, so input made only of spaces passes the isEmpty check
                // and is sent as the query.
                searchtext = edit.getText().toString();
                if (!searchtext.isEmpty()) {

                    http();
                } else {
                    showToast("请输入关键字");
                }
                break;

        }
    }

    /**
     * Each search reuses the activity's queue and tags the request with what = 1, the value onSucceed and
     * onFinish check before acting.
     */
    private void http() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ARTICLE_ARTICLELIST, RequestMethod.POST);
        request.add("cat_id", catid);
        request.add("search", searchtext);
        if (mQueue == null) {
            mQueue = NoHttp.newRequestQueue();
        }
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading(false);
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    Log.e("搜索结果", response.get().toString());
                    try {
                        Gson gson = new Gson();
                        JSONObject jsonObject = response.get();
                        // The code is compared as a string. If the "code" key is missing,
                        // getString throws JSONException, which is caught below, and the results
                        // from the previous search stay on screen.
                        if (jsonObject.getString("code").equals("200")) {
                            articleBean = gson.fromJson(jsonObject.toString(), ArticleBean.class);

                            // Each successful search replaces the adapter's list and sets the same
                            // adapter on the list again.
                            homePolicyAdapter.setList(articleBean.getDate().getArticle_list());
                            homeListviewpolicy.setAdapter(homePolicyAdapter);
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
                // NoHttp calls onFinish after either success or failure, so the loading indicator
                // is hidden in both cases.
                if (what == 1) {
                    hideLoading();
                }

            }
        });


    }
}
