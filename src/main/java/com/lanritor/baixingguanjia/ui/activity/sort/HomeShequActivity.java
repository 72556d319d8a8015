/*
 * Shows a four-column grid of service categories for one promotion type and lets the user search
 * with a per-user keyword history. onCreate binds views, fills the location labels from saved
 * preferences, prepares both lists and then fetches categories. onRestart re-reads the saved
 * location whenever the activity returns to the foreground, for example after area selection. A
 * tap on a category passes the stored province, city, district and community ids to
 * HomeShequItemActivity. The header switches between browse and search modes by swapping paired
 * views' visibility, and adding or deleting a keyword reloads the history through httpHistory.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.lanritor.baixingguanjia.entity.HomeJindianCategoryBean;
import com.lanritor.baixingguanjia.entity.SearchHistoryBean;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.adapter.HomeJindianAdapter;
import com.lanritor.baixingguanjia.ui.adapter.SearchHistoryAdapter;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements HomeJindianTitleListener so the category adapter can report taps through itemclick.
 */
public class HomeShequActivity extends BaseActivity implements HomeJindianAdapter.HomeJindianTitleListener {

    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.ll_show_layout)
    LinearLayout mLayoutShow;
    @Bind(R.id.ll_edit_layout)
    RelativeLayout mLayoutEdit;
    @Bind(R.id.one_location_text)
    TextView onelocationtext;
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
    @Bind(R.id.text_history)
    TextView textHistory;
    @Bind(R.id.recy_history)
    RecyclerView recyHistory;
    @Bind(R.id.ll_history)
    RelativeLayout llHistory;
    @Bind(R.id.ll_three_layout)
    LinearLayout ll_three_layout;
    @Bind(R.id.text_shangmen)
    TextView textShangmen;
    private Bundle bundle;
    /**
     * Sent as the type of every history request, so the history shown is scoped to this value.
     */
    String pid = "24";
    @Bind(R.id.listview)
    RecyclerView mListview;
    @Bind(R.id.ll_header_background)
    LinearLayout llHeaderBackground;
    private HomeJindianAdapter homeJindianAdapter;
    private int pageFlag;
    /**
     * Location ids forwarded to the item screen. They stay null until a saved location supplies
     * them, and onRestart sets the district and community ids to "n" when those levels are absent.
     */
    String shengId;
    String shiId;
    String quId;
    String xiaoquId;
    private Sheng mSheng;
    private static final int REQUEST_CODE = 1;
    /**
     * The last history list returned with code 200; a 201 reply leaves it unchanged.
     */
    private List<SearchHistoryBean.DataBean> data;
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * The keyword being searched. It is read from the edit box on search, cleared by the cha icon
     * and sent by httpAddHistory.
     */
    String tiaojian;

    /**
     * initView and initData touch bound views, so they must run after ButterKnife.bind.
     * getCategory comes last because its success handler attaches homeJindianAdapter, which
     * initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_shequ);
        ButterKnife.bind(this);
        initView();
        initData();

        getCategory();

        // Replaces the listener the binder attached to back, so the button calls finish directly
        // instead of going through onViewClicked. Both paths end the activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Prefers the full "MyTotalLinkage" selection and falls back to "MyLocation". Each later level
     * overwrites the labels, so the most specific level present wins: with a city and a district
     * but no community, both labels show the district name.
     */
    private void initView() {
        mSheng = (Sheng) SPUtils.get(this, "MyTotalLinkage", Sheng.class);
        if (mSheng != null) {
            shengId = mSheng.getId();
            if (mSheng.getShi() != null) {
                shiId = mSheng.getShi().getId();
                onelocationtext.setText(mSheng.getShi().getName());
                twoLocationText.setText(mSheng.getShi().getName());
            }
            if (mSheng.getQu() != null) {
                quId = mSheng.getQu().getId();
                onelocationtext.setText(mSheng.getQu().getName());
                twoLocationText.setText(mSheng.getQu().getName());
            }
            if (mSheng.getXiaoqu() != null) {
                xiaoquId = mSheng.getXiaoqu().getId();
                onelocationtext.setText(mSheng.getXiaoqu().getName());
                twoLocationText.setText(mSheng.getXiaoqu().getName());
            }
        } else {
            // This fallback supplies only the province and city; the district and community ids
            // stay unset.
            mSheng = (Sheng) SPUtils.get(this, "MyLocation", Sheng.class);
            if (mSheng != null) {
                shengId = mSheng.getId();
                if (mSheng.getShi() != null) {
                    shiId = mSheng.getShi().getId();
                    onelocationtext.setText(mSheng.getShi().getName());
                    twoLocationText.setText(mSheng.getShi().getName());
                }
            }
        }
    }

    /**
     * Checks "MyLife" before "MyTotalLinkage", then "MyLocation". Unlike initView, it records a
     * missing district or community as "n", so itemclick sends that marker instead of a stale or
     * null id.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mSheng = (Sheng) SPUtils.get(this, "MyLife", Sheng.class);
        if (mSheng == null) {
            mSheng = (Sheng) SPUtils.get(this, "MyTotalLinkage", Sheng.class);
        }
        if (mSheng != null) {
            shengId = mSheng.getId();
            if (mSheng.getShi() != null) {
                shiId = mSheng.getShi().getId();
                onelocationtext.setText(mSheng.getShi().getName());
                twoLocationText.setText(mSheng.getShi().getName());
            }
            if (mSheng.getQu() != null) {
                quId = mSheng.getQu().getId();
                onelocationtext.setText(mSheng.getQu().getName());
                twoLocationText.setText(mSheng.getQu().getName());
            } else {
                quId = "n";
                pageFlag = 1;
            }
            if (mSheng.getXiaoqu() != null) {
                xiaoquId = mSheng.getXiaoqu().getId();
                onelocationtext.setText(mSheng.getXiaoqu().getName());
                twoLocationText.setText(mSheng.getXiaoqu().getName());
            } else {
                xiaoquId = "n";
            }
        } else {
            // This last fallback updates only the ids, not the labels, and leaves quId and
            // xiaoquId at their previous values.
            mSheng = (Sheng) SPUtils.get(this, "MyLocation", Sheng.class);
            if (mSheng != null) {
                shengId = mSheng.getId();
                if (mSheng.getShi() != null) {
                    shiId = mSheng.getShi().getId();
                }
            }
        }
    }

    /**
     * Prepares both lists without data. The grid gets its adapter only when getCategory succeeds,
     * and the history list only when httpHistory returns code 200.
     */
    private void initData() {
        llHeaderBackground.setBackground(getResources().getDrawable(R.drawable.header_title_background_huang));
        mListview.setLayoutManager(new GridLayoutManager(this, 4));
        homeJindianAdapter = new HomeJindianAdapter(this);
        homeJindianAdapter.setHomeJindianTitleListener(this);

        recyHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(this);

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Reads the editor's current text rather than the callback arguments. Any text shows
            // the search button and the cha icon and hides cancel; empty text reverses this.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * 获取分类
     */
    private void getCategory() {
        // Posts prom_type "24" on a new queue that onFinish stops, so each call uses one queue for
        // one request. The grid is filled only when the JSON code is "200"; any other code or a
        // parse error leaves it empty. The loading indicator opened in onStart is hidden in
        // onFailed and onFinish.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CATEGORY_LIST, RequestMethod.POST);
        request.add("prom_type", "24");
        final RequestQueue mQueue = NoHttp.newRequestQueue();
        // The request's what tag; onSucceed acts only when it comes back as 1.
        int cc = 1;
        mQueue.add(cc, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Gson gson = new Gson();
                            HomeJindianCategoryBean categoryBean = gson.fromJson(jsonObject.toString(), HomeJindianCategoryBean.class);
                            List<HomeJindianCategoryBean.DataBean> list = categoryBean.getData();
                            // The adapter receives the same type value that was sent as prom_type.
                            homeJindianAdapter.setList(list, "24");
                            mListview.setAdapter(homeJindianAdapter);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("返回数据", "onSucceed: " + response.get().toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                mQueue.stop();
            }
        });

    }

    /**
     * Bundles the tapped shop id and name with the current location ids, which may still be null,
     * or "n" as set by onRestart.
     */
    @Override
    public void itemclick(String dianId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("dianId", dianId);
        bundle.putString("dianname", name);
        bundle.putString("shengId", shengId);
        bundle.putString("shiId", shiId);
        bundle.putString("quId", quId);
        bundle.putString("xiaoquId", xiaoquId);
        go(HomeShequItemActivity.class, bundle);
    }

    @OnClick({R.id.back, R.id.ll_show_layout, R.id.ll_one_menu, R.id.one_location_text, R.id.text_quxiao, R.id.text_sousuo, R.id.cha, R.id.text_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_history:
                httpDelectHistory();
                break;
            case R.id.text_sousuo:
                tiaojian = mEditText.getText().toString();
                if (tiaojian.isEmpty()) {
                    Toast.makeText(HomeShequActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    // The loading indicator opened here is closed by the history chain.
                    // httpAddHistory hides it on a non-200 reply or a failure; on a 200 it calls
                    // httpHistory, whose onFinish hides it.
                    pageFlag = 1;
                    httpAddHistory();
                    showLoading();
                    llHistory.setVisibility(View.GONE);
                }
                break;

            // Setting empty text fires the TextWatcher, which hides the cha icon and the search
            // button and shows cancel again.
            case R.id.cha:
                mEditText.setText("");
                tiaojian = "";
                break;
            // Enters search mode. Each view shown here is hidden again by the text_quxiao case and
            // vice versa, so the two cases must stay mirrored when views change. History is
            // fetched as the panel opens.
            case R.id.ll_show_layout:
                llOneBack.setVisibility(View.GONE);
                llTwoMenu.setVisibility(View.VISIBLE);
                mLayoutShow.setVisibility(View.GONE);
                mLayoutEdit.setVisibility(View.VISIBLE);
                llOneMenu.setVisibility(View.GONE);
                llTwoQuxiao.setVisibility(View.VISIBLE);
                httpHistory();
                llHistory.setVisibility(View.VISIBLE);
                break;
            // This label and the whole menu row both open area selection with the currently shown
            // location name, trimmed.
            case R.id.one_location_text: {
                Bundle bundle = new Bundle();
                bundle.putString("selectLocation", onelocationtext.getText().toString().trim());
                go(HomeAreaSearchRewriteActivity.class, bundle);
                break;
            }
            case R.id.ll_one_menu: {
                Bundle bundle = new Bundle();
                bundle.putString("selectLocation", onelocationtext.getText().toString().trim());
                go(HomeAreaSearchRewriteActivity.class, bundle);
                break;
            }

            case R.id.text_quxiao:
                llOneBack.setVisibility(View.VISIBLE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.VISIBLE);
                mLayoutEdit.setVisibility(View.GONE);
                llOneMenu.setVisibility(View.VISIBLE);
                llTwoQuxiao.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Code "200" replaces data, reattaches the adapter and shows the list. Code "201" only
     * refreshes the adapter with its old list, so a 201 reply after a delete leaves the list
     * hidden, since only a 200 makes it visible. onFinish also hides the loading indicator a
     * search opened.
     */
    public void httpHistory() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHLIST, RequestMethod.POST);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("type", pid);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(10, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 10) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Gson gson = new Gson();
                            SearchHistoryBean searchHistoryBean = gson.fromJson(jsonObject.toString(), SearchHistoryBean.class);
                            data = searchHistoryBean.getData();

                            searchHistoryAdapter.setList(data);
                            recyHistory.setAdapter(searchHistoryAdapter);
                            recyHistory.setVisibility(View.VISIBLE);
                        } else if (jsonObject.getString("code").equals("201")) {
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
     * On code "200", shows a toast, hides the list and reloads it through httpHistory; any other
     * code changes nothing on screen.
     */
    public void httpDelectHistory() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHDELECT, RequestMethod.POST);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("type", pid);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        // Uses the same what tag, 11, as httpAddHistory. Each method creates its own queue and
        // listener, so neither sees the other's response.
        requestQueue.add(11, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(HomeShequActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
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
     * On code "200", reloads the list through httpHistory, which closes the loading indicator. On
     * any other code or a failure, it closes the indicator itself, because httpHistory will not
     * run.
     */
    private void httpAddHistory() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.ADDSEARCH, RequestMethod.POST);
        mRequest.add("user_id", MyApplication.getUser_2().getUserid());
        mRequest.add("type", pid);
        mRequest.add("keyword", tiaojian);
        final RequestQueue requestQueue = NoHttp.newRequestQueue();
        requestQueue.add(11, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            httpHistory();
                        } else {
                            hideLoading();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("history_result", jsonObject.toString());

                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                hideLoading();
            }

            @Override
            public void onFinish(int what) {
                requestQueue.stop();
            }
        });

    }
}
