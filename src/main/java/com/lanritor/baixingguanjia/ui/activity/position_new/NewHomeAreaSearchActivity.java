/*
 * Lets the user pick a location level by level and then choose a community from a searchable,
 * paged list. Three label rows open one shared popup, and its list is filled by a POST to a single
 * address that carries the labels already chosen as parameters. Picking a different upper item
 * resets the labels below it. Once a district label is set, the text box and the pull-to-refresh
 * list drive a paged community query. Choosing a community saves the whole location to preferences
 * under the keys read at startup, closes the screen and posts an updateLocation event. onCreate
 * must call initPopWindow, initData and initListener in that order, because each uses what the
 * previous one created.
 */
package com.lanritor.baixingguanjia.ui.activity.position_new;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.customView.SideBar;
import com.lanritor.baixingguanjia.customView.adapter.PopListTextAdapter;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Pro;
import com.lanritor.baixingguanjia.entity.Qu;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.entity.Shi;
import com.lanritor.baixingguanjia.entity.Xiaoqu;
import com.lanritor.baixingguanjia.utils.JSONUtils;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 地址搜索
 */
public class NewHomeAreaSearchActivity extends BaseActivity implements View.OnClickListener{

    //Title
    @Bind(R.id.back1)
    ImageView mBack1;
    @Bind(R.id.title1)
    TextView mTitle1;
    //选择城市层
    @Bind(R.id.home_header_layout)
    LinearLayout mHomeHeaderLayout;
    @Bind(R.id.layout)
    LinearLayout mLayout;
    @Bind(R.id.sheng_tv)
    TextView mShengTv;
    @Bind(R.id.sheng_layout)
    RelativeLayout mShengLayout;
    @Bind(R.id.layout_1)
    LinearLayout mLayout1;
    @Bind(R.id.shi_tv)
    TextView mShiTv;
    @Bind(R.id.shi_layout)
    RelativeLayout mShiLayout;
    @Bind(R.id.layout_3)
    LinearLayout mLayout3;
    @Bind(R.id.qu_tv)
    TextView mQuTv;
    @Bind(R.id.qu_layout)
    RelativeLayout mQuLayout;


    @Bind(R.id.xiaoqu_tv)
    TextView mXiaoquTv;
    @Bind(R.id.xiaoqu_layout)
    RelativeLayout mXiaoquLayout;
    @Bind(R.id.layout_2)
    LinearLayout mLayout2;



    @Bind(R.id.listview1)
    ListView mListView1;
    /**
     * This single list inside the popup serves all three levels. Each list reply attaches its own
     * adapter to it before redrawing.
     */
    private ListView mListView;//弹出多层级pop 选择 
    @Bind(R.id.pull_hone_refresh_list)
    PullToRefreshListView mPullHoneRefreshList;
    @Bind(R.id.text_tip)
    TextView mTextTip;
    @Bind(R.id.showletter)
    TextView mShowletter;
    @Bind(R.id.sidebar)
    SideBar mSidebar;
    @Bind(R.id.ll_home_list)
    RelativeLayout mLlHomeList;//选择小区层
    @Bind(R.id.edit)
    EditText mEdit;//搜索
    @Bind(R.id.searchedit)
    SearchView mSearchedit;
    @Bind(R.id.show_layout)
    LinearLayout mShowLayout;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.ll_home_search)
    RelativeLayout mLlHomeSearch;


    /**
     * Created once in initPopWindow and reused for every level choice. onBackPressed closes it
     * before letting the screen close.
     */
    PopupWindow locationPop;
    //省市区数据
    private Sheng mSheng;
    private Shi mShi;
    private Qu mQu;
    private Xiaoqu mXiaoqu;
    /**
     * Names read from preferences in initData. mSheng_name is also what getShengList matches to
     * preselect a row, and it keeps its startup value even after a new pick.
     */
    private String mSheng_name;
    private String mShi_name;
    private String mQu_name;
    private String mXiaoqu_name;
    private View view;//pop View
    /**
     * Backing lists of the four adapters. Replies clear and refill them in place, so each adapter
     * keeps the same list object for the life of the screen.
     */
    private List<Sheng> mlist_sheng;
    private List<Shi> mlist_shi;
    private List<Qu> mlist_qu;
    private List<Xiaoqu> mlist_xiaoqu;
    private PopListTextAdapter mShengAdapter;
    private PopListTextAdapter mShiAdapter;
    private PopListTextAdapter mQuAdapter;
    private PopListTextAdapter mXiaoquAdapter;
    /**
     * One queue per activity instance, cancelled and stopped in onDestroy.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    /**
     * 1-based page of the community query. A pull-down, a district pick or an edit to the search
     * text resets it to 1, and only a pull-up raises it. It is read both when a request is built
     * and when that request's reply arrives.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_home_area_search);
        // Binding must follow setContentView, because the views are looked up in that layout.
        ButterKnife.bind(this);
        // initPopWindow runs first because initData attaches the first-level adapter to the
        // popup's list. initListener runs last because it registers on the adapters that initData
        // creates.
        initPopWindow();
        initData();
        initListener();

    }

    /**
     * Builds the popup once. Its content is a separate layout whose listview1 becomes mListView,
     * and it fills the window in both directions.
     */
    public void initPopWindow() {
        // 初始化pop布局的参数
        view = LayoutInflater.from(this).inflate(R.layout.view_list_popuwindow_sidebar, null);
        mListView = (ListView) view.findViewById(R.id.listview1);

        locationPop = new PopupWindow();
        locationPop.setContentView(view);
        // PopupWindow浮动下拉框布局
        locationPop.setAnimationStyle(R.style.menu_popwindow_anim_style);
        locationPop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        locationPop.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        locationPop.setOutsideTouchable(true);
        locationPop.setBackgroundDrawable(new BitmapDrawable());
        // Not focusable, so key events, including back, stay with the activity, where
        // onBackPressed closes the popup.
        locationPop.setFocusable(false);
    }

    public void initData() {

        // When no object comes back, mShi, mQu and mXiaoqu stay null until they are picked from
        // the lists.
        mSheng = (Sheng) SPUtils.get(this, "MyLocation", Sheng.class);
        if (mSheng != null) {
            mShi = mSheng.getShi();//获取shi以及实例化对象
            mQu = mSheng.getQu();//获取qu并实例化对象
            mXiaoqu = mSheng.getXiaoqu();//获取xiaoqu以及实例化对象
        }

        //给其他值赋值
        mSheng_name = (String) SPUtils.get(this, "Mysheng_name", "省份");
        mShi_name = (String) SPUtils.get(this, "Myshi_name", "城市");
        mQu_name = (String) SPUtils.get(this, "Myqu_name", "区县");
        mXiaoqu_name = (String) SPUtils.get(this, "xiaoquname", "小区");

        if (mSheng_name == null || mSheng_name.equals("") || mSheng_name.equals("null")) {
            mSheng_name = "省份";
        }
        if (mShi_name == null || mShi_name.equals("") || mShi_name.equals("null")) {
            mShi_name = "城市";
        }
        if (mQu_name == null || mQu_name.equals("") || mQu_name.equals("null")) {
            mQu_name = "区县";
        }
        if (mXiaoqu_name == null || mXiaoqu_name.equals("") || mXiaoqu_name.equals("null")) {
            mXiaoqu_name = "小区";
        }
        // The title uses the community name, so it shows the placeholder when no community was
        // saved.
        mTitle1.setText("当前地区-" + mXiaoqu_name);
        mShengTv.setText(mSheng_name);
        mShiTv.setText(mShi_name);
        mQuTv.setText(mQu_name);

        // The search row is shown and filled only for a real saved community name. This setText
        // runs before initListener adds the text watcher, so it does not start a query.
        if (mXiaoqu_name != null && !mXiaoqu_name.equals("") && !mXiaoqu_name.equals("小区")) {
            mLlSearch.setVisibility(View.VISIBLE);
            mEdit.setText(mXiaoqu_name);
        }

        Intent intent = getIntent();
        intent.getExtras();
        mlist_sheng = new ArrayList<>();
        mlist_shi = new ArrayList<>();
        mlist_qu = new ArrayList<>();
        mlist_xiaoqu = new ArrayList<>();
        // Only the first-level adapter gets a background colour and its own selector. It is
        // attached to the popup list now, and each later list reply sets the adapter for its level
        // on the same list.
        mShengAdapter = new PopListTextAdapter(mlist_sheng, this, R.color.colorWhite, R.drawable.pop_list_choose_eara_item_selector, 1);
        mShengAdapter.setTextSize(13);
        mShengAdapter.setTextColor(getResources().getColor(R.color.blackText));
        mListView.setAdapter(mShengAdapter);
        mShiAdapter = new PopListTextAdapter(mlist_shi, this, 0, R.drawable.pop_list_choose_plate_item_selector, 1);
        mShiAdapter.setTextSize(13);
        mShiAdapter.setTextColor(getResources().getColor(R.color.blackText));
        mQuAdapter = new PopListTextAdapter(mlist_qu, this, 0, R.drawable.pop_list_choose_plate_item_selector, 1);
        mQuAdapter.setTextSize(13);
        mQuAdapter.setTextColor(getResources().getColor(R.color.blackText));
        mXiaoquAdapter = new PopListTextAdapter(mlist_xiaoqu, this, 0, R.drawable.pop_list_choose_plate_item_selector, 1);
        mXiaoquAdapter.setTextSize(13);
        mXiaoquAdapter.setTextColor(getResources().getColor(R.color.blackText));
        // Both pull directions are enabled. Pull-down reloads page 1 and pull-up asks for the next
        // page, and each uses the labels and search text on screen at that moment.
        mPullHoneRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        mPullHoneRefreshList.setAdapter(mXiaoquAdapter);
        mPullHoneRefreshList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getXiaoQuList(mShengTv.getText().toString(), mShiTv.getText().toString(),
                        mQuTv.getText().toString(), mEdit.getText().toString());
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Paging only advances while the list holds no more than 10 entries a page.
                if (mlist_xiaoqu.size() <= page * 10) {
                    // For example, with page 2 and 20 rows shown, 20 <= 20, so page becomes 3 and
                    // that page is requested. With 25 rows shown, nothing is requested.
                    page++;
                    getXiaoQuList(mShengTv.getText().toString(), mShiTv.getText().toString(),
                            mQuTv.getText().toString(), mEdit.getText().toString());
                }
            }
        });
    }

    /**
     * All four label rows share onClick. The adapters' item clicks apply the picks, and the text
     * watcher drives the community search.
     */
    public void initListener() {
        mBack1.setOnClickListener(this);
        mShengLayout.setOnClickListener(this);
        mShiLayout.setOnClickListener(this);
        mQuLayout.setOnClickListener(this);
        mXiaoquLayout.setOnClickListener(this);
        mShengAdapter.setOnItemClickListener(new PopListTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                
                
                // The picked row replaces mSheng, including an object restored at startup, so the
                // community pick later fills in and saves this row's object.
                mSheng = mlist_sheng.get(position);
                String sheng_name = mSheng.getName();
                // Only a different name resets the lower levels. mQuTv is set back to its
                // placeholder before mEdit is cleared, so the text watcher sees no district and
                // sends no query.
                if (!sheng_name.equals(mShengTv.getText().toString())) {
                    mTextTip.setVisibility(View.GONE);
                    mShiTv.setText("城市");
                    mQuTv.setText("区县");
                    mLlSearch.setVisibility(View.GONE);
                    mLlHomeList.setVisibility(View.GONE);
                    mEdit.setText("");
                }
                mShengTv.setText(sheng_name);
                locationPop.dismiss();
                
                
            }
        });
        mShiAdapter.setOnItemClickListener(new PopListTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // As at the first level, the district label is reset before the search text is
                // cleared, so clearing sends no query. Picking the same name keeps everything
                // below it.
                mShi = mlist_shi.get(position);
                String shi_name = mShi.getName();
                if (!shi_name.equals(mShiTv.getText().toString())) {
                    mQuTv.setText("区县");
                    mTextTip.setVisibility(View.GONE);
                    mLlSearch.setVisibility(View.GONE);
                    mLlHomeList.setVisibility(View.GONE);
                    mEdit.setText("");
                }

                mShiTv.setText(shi_name);
                locationPop.dismiss();
            }
        });
        mQuAdapter.setOnItemClickListener(new PopListTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Picking a district always opens the search row and the community list and starts
                // a fresh page-1 query with empty search text, even when the same district is
                // picked again.
                mQu = mlist_qu.get(position);
                String qu_name = mQu.getName();
                if (!qu_name.equals(mQuTv.getText().toString())) {
                    mEdit.setText("");
                    mTextTip.setVisibility(View.GONE);
                }
                mQuTv.setText(qu_name);

                mEdit.setText("");
                locationPop.dismiss();
                mLlSearch.setVisibility(View.VISIBLE);
                mLlHomeList.setVisibility(View.VISIBLE);

                page = 1;
                getXiaoQuList(mShengTv.getText().toString(), mShiTv.getText().toString(),
                        mQuTv.getText().toString(), mEdit.getText().toString());
            }
        });
        mXiaoquAdapter.setOnItemClickListener(new PopListTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mXiaoqu = mlist_xiaoqu.get(position);
                String xiaoqu_name = mXiaoqu.getName();
                mEdit.setText(xiaoqu_name);
                mEdit.setSelection(xiaoqu_name.length());
                // Hiding must come after setText, because that text change has just run the
                // watcher, which made this list visible again.
                mLlHomeList.setVisibility(View.GONE);
                //保存自己选择的地区 父节点值
                mSheng.setName(mShengTv.getText().toString());//Sheng 直接操作
                // The other picks are copied in as they stand. A level not picked during this
                // visit keeps the object restored at startup, or null if there was none.
                mSheng.setShi(mShi);
                mSheng.setQu(mQu);
                mSheng.setXiaoqu(mXiaoqu);
                // These are the keys initData reads, so the next visit restores this choice and
                // shows this name in the title and search box.
                SPUtils.put(NewHomeAreaSearchActivity.this, "MyLocation", mSheng);
                SPUtils.put(NewHomeAreaSearchActivity.this, "xiaoquname", mEdit.getText().toString());
                // finish() only marks the activity to close, so the event post after it still runs
                // in this handler.
                finish();
                EventBus.getDefault().post(new EventFlag("updateLocation",""));
            }
        });
        // The watcher does nothing while the district label shows its placeholder. Otherwise, each
        // edit, whether typed or set from code, shows the list and requests page 1 filtered by the
        // new text, with one request per change.
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Once a district is chosen, any change to the search text, including a setText
                // from code, makes the community list visible.
                if (mQuTv.getText().toString().equals("区县")) return;
                mLlHomeList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mQuTv.getText().toString().equals("区县")) return;
                // s holds the text after the change, so the query uses the new contents rather
                // than the old ones.
                page = 1;
                getXiaoQuList(mShengTv.getText().toString(), mShiTv.getText().toString(),
                        mQuTv.getText().toString(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The three level rows fetch their list and then break out to open the popup. Back, and
        // any other view including the community row, return before the popup code. A missing
        // upper level shows a toast and returns without a request.
        switch (v.getId()) {
            case R.id.back1:
                finish();
                return;
            case R.id.sheng_layout:
                getShengList();
                break;
            case R.id.shi_layout:
                String s = mShengTv.getText().toString();
                if (s == null || s.equals("") || s.equals("省份")) {
                    Toast.makeText(this, "请选择省", Toast.LENGTH_SHORT).show();
                    return;
                }
                getShiList(s);
                break;
            // The district list needs both upper labels set. They are checked against their
            // placeholders in order, so a missing first level is reported before a missing second
            // level.
            case R.id.qu_layout:

                String sheng = mShengTv.getText().toString();
                String shi = mShiTv.getText().toString();
                if (sheng == null || sheng.equals("") || sheng.equals("省份")) {
                    Toast.makeText(this, "请选择省", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (shi == null || shi.equals("") || shi.equals("城市")) {
                    Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                getQuList(sheng, shi);
                break;
            default:
                return;
        }
        // The popup opens at once under mLayout1 while the request is still running. The reply
        // then fills its list.
        popUtils(mLayout1);
    }

    //pop 方式
    private void popUtils(View v) {
        // From API 24 on, the popup is placed by absolute window position: its top is the anchor's
        // top plus the anchor's height, starting at x 0. For example, an anchor at y 300 that is
        // 120 px tall puts the popup at y 420. Older versions anchor the popup with showAsDropDown
        // instead.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            locationPop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + v.getHeight());
        } else {
            locationPop.showAsDropDown(v);
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    //获取省列表
    public void getShengList() {
        // Requests the first-level list with no parameters. Request id 1 is checked again in
        // onSucceed, and getShiList uses the same id.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                // showLoading here and hideLoading in onFinish bracket each request. onFinish also
                // runs after a failure, so the loading state does not stay on.
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        // Only a code of "200" updates the list. Any other code, a failed request
                        // or a JSON error leaves the previous rows as they were.
                        if (jsonObject.getString("code").equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            mlist_sheng.clear();
                            Pro pro = JSONUtils.getNewLocationData(data);
                            for (int i = 0; i < pro.getArea().size(); i++) {
                                Sheng sheng = new Sheng();
                                // + "" turns each value into text, so a null value becomes the
                                // text null.
                                sheng.setId(pro.getArea().get(i).getId() + "");
                                sheng.setName(pro.getArea().get(i).getName() + "");
                                sheng.setShi(null);
                                mlist_sheng.add(sheng);
                                // The row that matches the name read at startup is marked selected
                                // without a redraw. The single notify below then redraws all rows
                                // at once.
                                if (sheng.getName().equals(mSheng_name)) {
                                    mShengAdapter.setSelectedPositionNoNotify(i);
                                }
                            }
                            // Attaching the adapter again switches the shared popup list back to
                            // this level after another level used it.
                            mListView.setAdapter(mShengAdapter);
                            mShengAdapter.notifyDataSetChanged();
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
                hideLoading();
            }
        });
    }

    //通过省获取市列表
    public void getShiList(String pro) {
        // Uses the same address with the chosen first-level name sent as pro. The reply replaces
        // mlist_shi and shows it in the popup.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);
        request.add("pro", pro);
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            mlist_shi.clear();
                            JSONObject data = jsonObject.getJSONObject("data");
                            Pro pro = JSONUtils.getNewLocationData(data);
                            for (int i = 0; i < pro.getArea().size(); i++) {
                                Shi shi = new Shi();
                                shi.setId(pro.getArea().get(i).getId() + "");
                                shi.setName(pro.getArea().get(i).getName() + "");
                                // Inserting at index i into the cleared list is the same as
                                // appending the rows in order.
                                mlist_shi.add(i, shi);
                            }
                            mListView.setAdapter(mShiAdapter);
                            mShiAdapter.notifyDataSetChanged();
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
                hideLoading();
            }
        });
    }

    //获取区县列表
    public void getQuList(String pro, String city) {
        // Also sends the second-level name as city, and uses request id 2, which is matched in
        // onSucceed.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);
        request.add("pro", pro);
        request.add("city", city);
        mRequestQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 2) {
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            mlist_qu.clear();
                            JSONObject data = jsonObject.getJSONObject("data");
                            Pro pro = JSONUtils.getNewLocationData(data);
                            for (int i = 0; i < pro.getArea().size(); i++) {
                                Qu qu = new Qu();
                                Xiaoqu xiaoqu = new Xiaoqu();
                                qu.setId(pro.getArea().get(i).getId() + "");
                                qu.setName(pro.getArea().get(i).getName() + "");
                                mlist_qu.add(i, qu);
                            }
                            mListView.setAdapter(mQuAdapter);
                            mQuAdapter.notifyDataSetChanged();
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
                hideLoading();
            }
        });
    }

    //获取小区列表
    public void getXiaoQuList(String pro, String city, String dis, String text) {
        // Sends all three level names, the search text as village and the current page, with
        // request id 3, which is matched in onSucceed. It is called from the district pick, the
        // text watcher and both pull directions.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);
        request.add("pro", pro);
        request.add("city", city);
        request.add("dis", dis);
        request.add("village", text);
        request.add("page", page + "");
        mRequestQueue.add(3, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                // The two views are looked up again if their fields are null, which is the state
                // they are in after the binder's unbind.
                if (mTextTip == null) {
                    mTextTip = (TextView) findViewById(R.id.text_tip);
                }
                if (mPullHoneRefreshList == null) {
                    mPullHoneRefreshList = (PullToRefreshListView) findViewById(R.id.pull_hone_refresh_list);
                }
                // The pull indicator is stopped before the reply is checked, and again in
                // onFinish.
                mPullHoneRefreshList.onRefreshComplete();

                if (what == 3) {
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            // A reply for page 1 replaces the list, and a later page is added
                            // after the rows already shown.
                            if (page == 1) {
                                mlist_xiaoqu.clear();
                            }
                            JSONObject data = jsonObject.getJSONObject("data");
                            Pro pro = JSONUtils.getNewLocationData(data);
                            // A missing or empty community array on page 1 shows the tip text and
                            // hides the list; on a later page the rows already shown stay.
                            if (pro.getXiaoqu() == null || pro.getXiaoqu().size() == 0) {
                                if (page == 1) {
                                    mTextTip.setVisibility(View.VISIBLE);
                                    mPullHoneRefreshList.setVisibility(View.GONE);
                                }
                            } else {
                                mTextTip.setVisibility(View.GONE);
                                mPullHoneRefreshList.setVisibility(View.VISIBLE);
                                // Each row is copied into a new Xiaoqu, with every value turned
                                // into text by + "" and its flag set to false.
                                for (int i = 0; i < pro.getXiaoqu().size(); i++) {
                                    Xiaoqu xiaoqu = new Xiaoqu();
                                    xiaoqu.setId(pro.getXiaoqu().get(i).getId() + "");
                                    xiaoqu.setName(pro.getXiaoqu().get(i).getName() + "");
                                    xiaoqu.setUsername(pro.getXiaoqu().get(i).getUsername() + "");
                                    xiaoqu.setStreet(pro.getXiaoqu().get(i).getStreet() + "");
                                    xiaoqu.setPhone(pro.getXiaoqu().get(i).getPhone() + "");
                                    xiaoqu.setWuyeid(pro.getXiaoqu().get(i).getWuyeid() + "");
                                    xiaoqu.setFlag(false);
                                    mlist_xiaoqu.add(xiaoqu);
                                }
                            }

                            // The adapter is notified in both branches, so an empty page-1 reply
                            // also redraws the hidden list as empty.
                            mXiaoquAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {
                // Only the pull indicator is stopped here, and the rows already shown stay.
                mPullHoneRefreshList.onRefreshComplete();
            }

            @Override
            public void onFinish(int what) {
                hideLoading();
                mPullHoneRefreshList.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // This screen created the queue in its field, so it cancels pending requests and stops the
        // queue before super.onDestroy.
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Because the popup is not focusable, the back key reaches the activity. The first press
        // only closes the popup, and the next one leaves the screen.
        if (locationPop != null && locationPop.isShowing()) {
            locationPop.dismiss();
        } else {
            super.onBackPressed();
        }
    }
}
