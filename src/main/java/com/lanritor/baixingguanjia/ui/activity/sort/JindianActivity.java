/*
 * Shows the goods of one category and promotion type passed in the starting Intent, with a search
 * mode that filters the list by keyword and keeps a per-user search history on the server.
 * onCreate reads dianId and promType, sets up both RecyclerViews and the text watcher, then loads
 * the list through getCategory. Tapping mLayoutShow opens search mode and loads history.
 * Submitting a keyword stores it in tiaojian, records it with httpAddHistory and reloads the list,
 * while cancelling clears tiaojian and reloads the unfiltered list. Each request gets its own
 * NoHttp queue, which its onFinish stops.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.GoodsListBean;
import com.lanritor.baixingguanjia.entity.SearchHistoryBean;
import com.lanritor.baixingguanjia.ui.adapter.HomeJindianGoodsAdapter;
import com.lanritor.baixingguanjia.ui.adapter.SearchHistoryAdapter;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class JindianActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.ll_show_layout)
    LinearLayout mLayoutShow;
    @Bind(R.id.ll_edit_layout)
    RelativeLayout mLayoutEdit;
    @Bind(R.id.one_location_text)
    TextView onelocationtext;
    @Bind(R.id.null_bg)
    RelativeLayout mNullBg;
    @Bind(R.id.edit)
    EditText mEditText;
    @Bind(R.id.ll_one_back)
    LinearLayout llOneBack;
    @Bind(R.id.two_location_text)
    TextView twoLocationText;
    @Bind(R.id.ll_two_menu)
    LinearLayout llTwoMenu;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ll_one_menu)
    LinearLayout llOneMenu;
    @Bind(R.id.text_quxiao)
    TextView textQuxiao;
    @Bind(R.id.ll_two_quxiao)
    LinearLayout llTwoQuxiao;
    @Bind(R.id.text_sousuo)
    TextView textSousuo;
    @Bind(R.id.cha)
    ImageView cha;
    @Bind(R.id.ll_header_background)
    LinearLayout llHeaderBackground;
    @Bind(R.id.text_history)
    TextView textHistory;
    @Bind(R.id.recy_history)
    RecyclerView recyHistory;
    @Bind(R.id.ll_history)
    RelativeLayout llHistory;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.ll_three_layout)
    LinearLayout ll_three_layout;
    @Bind(R.id.text_shangmen)
    TextView textShangmen;
    /**
     * Nothing here changes page, so every list request asks for page 1.
     */
    private int page = 1;
    /**
     * Created empty in initView so that onFinish can call getData() even when the first request
     * fails before any response replaces it.
     */
    private GoodsListBean goodsListBean;
    /**
     * Holds the latest history entries from httpHistory, the same list that is handed to
     * searchHistoryAdapter.
     */
    private List<SearchHistoryBean.DataBean> list;
    private HomeJindianGoodsAdapter homeJindianGoodsAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * Both values come from the Intent extras. promType also serves as the type that the history
     * requests read, add and delete under.
     */
    private String promType, dianId;
    /**
     * The current search keyword. It is null until the first search, set from the edit text on
     * submit, and reset to an empty string by cha and text_quxiao. It is sent both with the list
     * request and with the add-history request.
     */
    private String tiaojian;
    private static final int REQUEST_CODE = 0x01;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView so the views exist, and before initView,
        // which dereferences the bound fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jindian);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra yields null here.
        dianId = intent.getStringExtra("dianId");
        promType = intent.getStringExtra("promType");
        initView();
        getCategory();
    }

    private void initView() {
        // Starts in browse mode, with both menus hidden and ll_three_layout shown.
        llTwoMenu.setVisibility(View.GONE);
        llOneMenu.setVisibility(View.GONE);
        ll_three_layout.setVisibility(View.VISIBLE);
        goodsListBean = new GoodsListBean();

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // The adapters are created here but attached to their RecyclerViews only when data
        // arrives: homeJindianGoodsAdapter in getCategory's success path and searchHistoryAdapter
        // in httpHistory's.
        homeJindianGoodsAdapter = new HomeJindianGoodsAdapter(this);

        recyHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Checks mEditText rather than s. Non-empty text shows textSousuo and cha and
                // hides textQuxiao; empty text, whether typed away or cleared by cha, swaps them
                // back. Once the text has changed, only one of textQuxiao and textSousuo is
                // visible.
                if (!TextUtils.isEmpty(mEditText.getText())) {
                    textQuxiao.setVisibility(View.GONE);
                    textSousuo.setVisibility(View.VISIBLE);
                    cha.setVisibility(View.VISIBLE);
                } else {
                    textQuxiao.setVisibility(View.VISIBLE);
                    textSousuo.setVisibility(View.GONE);
                    cha.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 商品分类列表
     */
    private void getCategory() {
        // The keyword last searched (tiaojian) narrows the list; none lists the whole category.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GOODS_LIST, RequestMethod.POST);
        request.add("prom_type", promType);
        request.add("cat_id", dianId);
        request.add("page", page);
        request.add("tiaojian", tiaojian);

        // A fresh queue is made on every call and stopped in onFinish, so repeated loads from
        // search and cancel each create and dispose of their own queue.
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                // what echoes the 1 passed to mQueue.add, so this check matches for this
                // listener's own request.
                if (what == 1) {
                    JSONObject object = response.get();
                    try {
                        // Any code other than "200" leaves goodsListBean and the adapter as they
                        // were. A JSONException, such as a missing code field, is ignored in the
                        // same way.
                        if (object.getString("code").equals("200")) {
                            Log.e("返回数据", "商品列表onSucceed: " + response.get().toString());
                            Gson gson = new Gson();
                            goodsListBean = gson.fromJson(response.get().toString(), GoodsListBean.class);
                            // The adapter is attached again on each success before setList, so the
                            // first successful load is what makes the list appear.
                            recyclerview.setAdapter(homeJindianGoodsAdapter);
                            homeJindianGoodsAdapter.setList(goodsListBean.getData());
                        }
                    } catch (JSONException e) {
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                mQueue.stop();
                // Runs after both success and failure. When adjustList rejects the current data,
                // the empty background replaces the list. After a failure this judges the previous
                // goodsListBean, which at first is the empty one from initView.
                if (!adjustList(goodsListBean.getData())) {
                    mNullBg.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    mNullBg.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 搜索历史
     */
    public void httpHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHLIST, RequestMethod.POST);
        // getUser_2() must return a user here, since getUserid() is called on its result directly;
        // the same holds for the delete and add requests.
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", promType);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(10, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 10) {
                    JSONObject jsonObject = response.get();
                    try {
                        // On "200" the server's entries replace list and the adapter's data, and
                        // the history view is shown.
                        if (jsonObject.getString("code").equals("200")) {
                            Gson gson = new Gson();
                            SearchHistoryBean searchHistoryBean = gson.fromJson(jsonObject.toString(), SearchHistoryBean.class);
                            list = searchHistoryBean.getData();
                            searchHistoryAdapter.setList(list);
                            recyHistory.setAdapter(searchHistoryAdapter);
                            recyHistory.setVisibility(View.VISIBLE);
                        } else if (jsonObject.getString("code").equals("201")) {
                            // On "201" only notifyDataSetChanged is called, so the adapter keeps
                            // showing whatever entries it held before.
                            searchHistoryAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("history_result", jsonObject.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                requestQueue.stop();
            }
        });
    }

    /**
     * 删除所有历史
     */
    public void httpDelectHistory() {
        // Deletes all history of this type for the user.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHDELECT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", promType);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(11, request, new OnResponseListener<JSONObject>() {


            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(JindianActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            // After a successful delete, the history list is hidden and reloaded;
                            // httpHistory shows it again only if the server answers "200".
                            recyHistory.setVisibility(View.GONE);
                            httpHistory();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("history_result", jsonObject.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
            }

            @Override
            public void onFinish(int what) {
                requestQueue.stop();
            }
        });
    }

    /**
     * 添加搜索历史
     */
    private void httpAddHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDSEARCH, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", promType);
        // Sends the keyword just stored in tiaojian. The search branch calls this before
        // getCategory, and the two requests run at the same time on separate queues.
        request.add("keyword", tiaojian);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        // Uses what 11, the same number as the delete request. That is harmless because the number
        // only has to match the check in this listener's own onSucceed, and each request has its
        // own queue.
        requestQueue.add(11, request, new OnResponseListener<JSONObject>() {


            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            // A successful add reloads the history so the new keyword appears.
                            httpHistory();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("history_result", jsonObject.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
            }

            @Override
            public void onFinish(int what) {
                requestQueue.stop();
            }
        });
    }

    /**
     * ll_three_layout is registered here but has no case in the switch, so a click on it does
     * nothing.
     */
    @OnClick({R.id.back, R.id.text_history, R.id.ll_three_layout, R.id.ll_show_layout, R.id.text_quxiao, R.id.text_sousuo, R.id.cha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_history:
                // Tapping text_history deletes the whole history for this promType.
                httpDelectHistory();
                break;
            case R.id.text_sousuo:
                // tiaojian is overwritten even when the text is empty; in that case only a toast
                // is shown and nothing is requested.
                tiaojian = mEditText.getText().toString();
                if (tiaojian.isEmpty()) {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    // Records the keyword, reloads the list filtered by it, then hides the history
                    // and shows the results area.
                    httpAddHistory();
                    getCategory();
                    llHistory.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.cha:
                // Setting empty text fires the text watcher, which hides cha and textSousuo and
                // shows textQuxiao again. The list is not reloaded until the next search or
                // cancel.
                mEditText.setText("");
                tiaojian = "";
                break;
            case R.id.ll_show_layout:
                // Enters search mode: the header rows, the empty background and the list are
                // hidden, while the edit row and the history are shown and the history is fetched.
                llOneBack.setVisibility(View.GONE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.GONE);
                mLayoutEdit.setVisibility(View.VISIBLE);
                llOneMenu.setVisibility(View.GONE);
                llTwoQuxiao.setVisibility(View.VISIBLE);
                ll_three_layout.setVisibility(View.GONE);
                httpHistory();
                llHistory.setVisibility(View.VISIBLE);
                mNullBg.setVisibility(View.GONE);
                recyclerview.setVisibility(View.GONE);
                break;
            case R.id.text_quxiao:
                // Leaves search mode and reloads the unfiltered list; the edit text keeps its
                // contents.
                llOneBack.setVisibility(View.VISIBLE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.VISIBLE);
                mLayoutEdit.setVisibility(View.GONE);
                llOneMenu.setVisibility(View.GONE);
                llTwoQuxiao.setVisibility(View.GONE);
                ll_three_layout.setVisibility(View.VISIBLE);
                tiaojian = "";
                getCategory();
                llHistory.setVisibility(View.GONE);
                recyclerview.setVisibility(View.VISIBLE);
                break;

        }
    }

}
