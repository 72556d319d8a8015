/*
 * Shows a screen of shops for one promotion type: a category grid as list header, a
 * pull-to-refresh shop list, keyword search with server-stored history and, for promType "22", a
 * popup that toggles homeService. The Baidu location client starts in onCreate; its first fix
 * stores latitude and longitude and calls getCategory. The category response fills the grid and,
 * for "22", selects the first category and calls httpGetList. Category taps (itemclick), pulls,
 * search and the popup change the shared fields dianId, tiaojian and homeService and call
 * httpGetList again, which refills mList in place. All requests share one NoHttp queue that is
 * stopped in onDestroy.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.GoodsListBean;
import com.lanritor.baixingguanjia.entity.HomeJindianCategoryBean;
import com.lanritor.baixingguanjia.entity.HomeJindianTuijianBean;
import com.lanritor.baixingguanjia.entity.SearchHistoryBean;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianShopInfoActivity;
import com.lanritor.baixingguanjia.ui.adapter.HomeJindianAdapter;
import com.lanritor.baixingguanjia.ui.adapter.HomeJindianBodyAdapter;
import com.lanritor.baixingguanjia.ui.adapter.SearchHistoryAdapter;
import com.lanritor.baixingguanjia.utils.SPUtils;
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

/*
* 到店Activity
* */
public class HomeJindianActivity extends BaseActivity implements HomeJindianAdapter.HomeJindianTitleListener {
    @Bind(R.id.back)
    ImageView back;

    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    @Bind(R.id.ll_header_background)
    LinearLayout llHeaderBackground;

    /**
     * Adapter for the header category grid; it reports taps back through itemclick and is attached
     * to titleListview only once categories arrive.
     */
    private HomeJindianAdapter homeJindianAdapter;
    private RecyclerView titleListview;
    private View headview;
    /**
     * mAdapter holds the same mList instance; httpGetList clears and refills that list in place
     * and then notifies, so mList must never be reassigned after initData.
     */
    HomeJindianBodyAdapter mAdapter;
    List<HomeJindianTuijianBean> mList;
    private PopupWindow homeService_pop;
    @Bind(R.id.ll_three_layout) LinearLayout ll_three_layout;
    @Bind(R.id.ll_show_layout)
    LinearLayout mLayoutShow;
    @Bind(R.id.ll_edit_layout)
    RelativeLayout mLayoutEdit;
    @Bind(R.id.one_location_text) TextView onelocationtext;
    @Bind(R.id.two_location_text) TextView twoLocationText;
    @Bind(R.id.edit)
    EditText mEditText;
    @Bind(R.id.ll_one_back)
    LinearLayout llOneBack;

    @Bind(R.id.ll_two_menu)
    LinearLayout llTwoMenu;
    @Bind(R.id.ll_search)
    LinearLayout llSearch;
    @Bind(R.id.ll_one_menu)
    LinearLayout llOneMenu;
    @Bind(R.id.text_quxiao) TextView textQuxiao;
    @Bind(R.id.ll_two_quxiao)
    LinearLayout llTwoQuxiao;
    @Bind(R.id.text_sousuo) TextView textSousuo;
    @Bind(R.id.cha)
    ImageView cha;
    @Bind(R.id.text_history)
    TextView textHistory;
    @Bind(R.id.recy_history)
    RecyclerView recyHistory;
    @Bind(R.id.ll_history)
    RelativeLayout llHistory;
    @Bind(R.id.text_shangmen) TextView textShangmen;
    private List<SearchHistoryBean.DataBean> data;

    private SearchHistoryAdapter searchHistoryAdapter;
    private GoodsListBean goodsListBean;
    /**
     * Search keyword sent as "search"; null until the first search, and "" after the clear icon is
     * tapped.
     */
    private String tiaojian;
    /**
     * Replaced from the launch bundle in getBundleExtras; if that key is absent it becomes null,
     * and every "22".equals check then takes the non-"22" branch.
     */
    private String promType="";
    /**
     * Reset to 1 on pull-down and incremented in httpGetList's onFinish after each list request.
     */
    private int pageFlag = 1;
    /**
     * Single queue for every request on this screen; all callbacks below go through it.
     */
    private final RequestQueue mRequestQueue = NoHttp.newRequestQueue();


    /**
     * Service mode sent as home_service: "0" initially and after choosing text_daodianfuwu, "1"
     * after choosing text_shangmenfuwu.
     */
    private String homeService ="0";
    /**
     * Selected category id sent as cat_id; null until the first "22" category response or a grid
     * tap, and pull-to-refresh does nothing while it is null.
     */
    private String dianId;
    private LatLng latLng;
    /**
     * Stay 0.0 until the first location fix; only that first fix writes them.
     */
    private double latitude;
    private double longitude;
    private static final int REQUEST_CODE = 1;    //定位权限请求
    private LocationClient mLocationClient;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * True until the first fix arrives; it gates the one getCategory call from the location
     * listener and the restart in onResume.
     */
    private boolean isFirstLoc = true;
    private Sheng userSheng;
    /**
     * City id taken from the stored linkage in initView and sent as "chengshi"; null when no
     * linkage or city name is stored.
     */
    private String shi;
    private String qu;
    private String xiaoquId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_jindian);
        ButterKnife.bind(this);
        // The permission request is asynchronous, so the lines after it run at once whatever the
        // user later answers.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //请求读取定位,写入SD卡权限
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_CODE);
        }
        // initView runs before initData, so shi is already filled for any list request;
        // homeJindianAdapter and titleListview, which getCategory needs, are created in initData.
        initLocation();
        initView();
        initData();
        // This reads promType, so it relies on getBundleExtras having filled it; otherwise it is
        // still "" and the else branch runs. The "22" label set here is the same one the popup
        // sets for homeService "0", matching the field's initial value.
        if ("22".equals(promType)) {
            ll_three_layout.setVisibility(View.VISIBLE);
            textShangmen.setText("到店服务");
            llHeaderBackground.setBackground(getResources().getDrawable(R.drawable.header_title_background_qian_lan));

        } else {
            ll_three_layout.setVisibility(View.GONE);
            llHeaderBackground.setBackground(getResources().getDrawable(R.drawable.header_title_background_huang));
        }

    }

    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        mLocationClient.registerLocationListener(myListener);
        //注册监听函数
        //通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        // Battery-saving mode plus address and location description; only latitude and longitude
        // are used by this screen.
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        option.setIsNeedAddress(true);//可选，是否需要地址信息，默认为不需要，即参数为false
        option.setOpenGps(true);//可选，默认false，设置是否使用gps
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setOpenGps(true); // 打开gps
        mLocationClient.setLocOption(option);
        //调用LocationClient的start()方法，便可发起定位请求
        mLocationClient.start();
    }

    private void initData() {
        initRefreshListView(mListview);
        //商品List
        mList = new ArrayList<>();
        // The body adapter wraps mList, and promType is passed to it so rows can vary by type.
        mAdapter = new HomeJindianBodyAdapter(this, R.layout.item_layout_honejindiantuijian, mList);
        mAdapter.setPromType(promType);
        mListview.setAdapter(mAdapter);


        // Inflating against mListview with attachToRoot false resolves the layout without adding
        // it; the params are then replaced because ListView header rows need
        // AbsListView.LayoutParams.
        headview = LayoutInflater.from(this).inflate(R.layout.item_jindian_title_list, mListview, false);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headview.setLayoutParams(layoutParams);
        titleListview = (RecyclerView) headview.findViewById(R.id.titlelist);
        ListView refreshableView = mListview.getRefreshableView();
        // The header goes on the inner ListView, so it scrolls with the shop rows and shifts item
        // positions in the click listener.
        refreshableView.addHeaderView(headview);
        // Categories are shown four per row.
        titleListview.setLayoutManager(new GridLayoutManager(this, 4));

        homeJindianAdapter = new HomeJindianAdapter(this);
        // Category taps call this activity's itemclick.
        homeJindianAdapter.setHomeJindianTitleListener(this);
        recyHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter=new SearchHistoryAdapter(this);

        //搜索框输入监听
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the search button and the clear icon and hides cancel;
                // empty text reverses all three, so clearing the field restores cancel.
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


    private void initView() {
        llOneMenu.setVisibility(View.GONE);
        // Handler for taps on shop rows; it opens the detail screen for the tapped shop and passes
        // promType along.
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // position counts header rows, and the code treats the first two positions as
                // headers: position 2 maps to mList.get(0), position 5 to mList.get(3). Only
                // positions 2 and above index into mList.
                bundle.putString("goodsid",""+mList.get(position-2).getUser_id());
                bundle.putString("promType",promType);
                go(HomeJindianShopInfoActivity.class,bundle);
            }
        });
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets the page counter; both directions then reload through
                // httpGetList only once a category is chosen.
                pageFlag = 1;
                if (dianId!=null){
                    httpGetList();
                }

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                if (dianId!=null){
                    httpGetList();
                }

            }
        });

        //解析串联地址数据对象
        userSheng = (Sheng) SPUtils.get(this, "MyTotalLinkage", Sheng.class);
        // The "MyTotalLinkage" entry is preferred, and "MyStartLinkage" is used only when the
        // first is absent.
        if (userSheng == null) {
            userSheng = (Sheng) SPUtils.get(this, "MyStartLinkage", Sheng.class);
        }
        if (userSheng!=null){
            // Each id is taken only when the object exists and its name is non-empty; otherwise
            // the field stays null. Only shi is used in requests here.
            if (userSheng.getShi()!=null&& !TextUtils.isEmpty(userSheng.getShi().getName())){
                shi = userSheng.getShi().getId();
            }
            if (userSheng.getQu()!=null&& !TextUtils.isEmpty(userSheng.getQu().getName())){
                qu= userSheng.getQu().getId();
            }
            if (userSheng.getXiaoqu()!=null&& !TextUtils.isEmpty(userSheng.getXiaoqu().getName())){
                xiaoquId = userSheng.getXiaoqu().getId();
            }
        }

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        super.getBundleExtras(bundle);
        // A null bundle leaves promType at its "" default.
        if (bundle != null) {
            promType = bundle.getString("promType");
        }
    }



    /*分类列表*/
    private void getCategory() {
        // Request id 1 is shared with httpGetList; each request has its own listener, so the what
        // == 1 check does not tell them apart.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.CATEGORY_LIST, RequestMethod.POST);
        request.add("prom_type",promType);
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if (what == 1){
                    JSONObject jsonObject = response.get();
                    try {
                        // getString throws JSONException when "code" is missing; the catch below
                        // swallows it and the grid stays unchanged.
                        if (jsonObject.getString("code").equals("200")){
                            Gson gson = new Gson();
                            HomeJindianCategoryBean categoryBean = gson.fromJson(jsonObject.toString(), HomeJindianCategoryBean.class);
                            final List<HomeJindianCategoryBean.DataBean> list = categoryBean.getData();
                            // The adapter is handed the new list and re-attached on every call;
                            // cancelling the search calls this again and rebuilds the grid.
                            homeJindianAdapter.setList(list,promType);
                            titleListview.setAdapter(homeJindianAdapter);
                            // Only promType "22" auto-selects a category, and only when at least
                            // one came back; for other types the shop list stays empty until a
                            // grid tap calls itemclick.
                            if ("22".equals(promType) && list != null && !list.isEmpty()){
                                // list.get(0) is only reached when the server returned at least one category.
                                dianId =list.get(0).getId();
                                httpGetList();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Logged for every response with what == 1, including non-200 codes and ones
                    // whose parsing threw.
                    Log.e("返回数据", "onSucceed: "+response.get().toString() );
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

    /**
     * Fetches shops for the current category, service mode, keyword, position and city. Every call
     * uses the activity's shared queue.
     */
    private void httpGetList() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETENTERLIST, RequestMethod.POST);
        request.add("prom_type",promType);
        request.add("cat_id", dianId);
        // status 2 and is_on_sale 1 are fixed filters on every list request.
        request.add("status", 2);
        request.add("is_on_sale", 1);
        request.add("home_service", homeService);
        // Before the first search this sends tiaojian as null; after the clear icon it sends "".
        request.add("search", tiaojian);
        // 0.0 is sent for both when no fix has arrived yet, for example when the popup triggers a
        // reload before the location callback.
        request.add("lat", latitude);
        request.add("lng", longitude);
        request.add("chengshi", shi);
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                // showLoading here is paired with hideLoading in onFinish.
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject jsonObject = response.get();
                    try {
                        // The list is emptied before the code is checked, so any parsed response
                        // other than 200 leaves the screen showing no shops once onFinish notifies
                        // the adapter.
                        mList.clear();
                        if (jsonObject.getString("code").equals("200")) {
                            Log.e("返回数据", "商品列表onSucceed: " + response.get().toString());
                            goodsListBean = new Gson().fromJson(response.get().toString(), GoodsListBean.class);
                            JSONArray array = jsonObject.getJSONArray("data");
                            if (array != null && array.length() == 0) {
                            }

                            // Each array element is converted to a row bean on its own; if one
                            // fails, the JSONException ends the loop, and the rows added before it
                            // stay and are shown.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject1 = array.getJSONObject(i);

                                Gson gson = new Gson();
                                HomeJindianTuijianBean common = gson.fromJson(jsonObject1.toString(), HomeJindianTuijianBean.class);
                                mList.add(common);
                            }
                        } else if (jsonObject.getInt("code") == 202) {
                            mList.clear();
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
                // onFinish runs after success or failure, so the pull indicator is always stopped
                // and the adapter is always notified; after a failure mList is unchanged and the
                // old rows stay.
                hideLoading();
                mListview.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                pageFlag++;
            }
        });
    }

    //历史记录搜索
    public void httpHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHLIST, RequestMethod.POST);
        // Request id 10 marks the history response; user_id comes from the application's current
        // user.
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", promType);
        mRequestQueue.add(10, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 10) {
                    JSONObject jsonObject = response.get();
                    try {
                        // Code 200 replaces the adapter data and shows the list; code 201 only
                        // re-notifies, so the previous entries and the list's visibility stay as
                        // they were.
                        if (jsonObject.getString("code").equals("200")) {
                            Gson gson=new Gson();
                            SearchHistoryBean searchHistoryBean=gson.fromJson(jsonObject.toString(),SearchHistoryBean.class);
                            data = searchHistoryBean.getData();
                            searchHistoryAdapter.setList(data);
                            recyHistory.setAdapter(searchHistoryAdapter);
                            recyHistory.setVisibility(View.VISIBLE);
                        }
                        else if (jsonObject.getString("code").equals("201")){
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
            }
        });
    }

    public void httpDelectHistory() {
        // Deletes all stored keywords for this user and type; it has no keyword parameter.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHDELECT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", promType);
        mRequestQueue.add(11, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(HomeJindianActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            // The list is hidden first and httpHistory shows it again only on a
                            // 200 reply; a 201 reply (no history) leaves it hidden.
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
            }
        });
    }
    private void httpAddHistory() {
        // Stores tiaojian as a history keyword; it uses request id 11 like the delete call, each
        // with its own listener.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDSEARCH, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", promType);
        request.add("keyword", tiaojian);
        mRequestQueue.add(11, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            // Reloads history after a successful add, so the new keyword shows the
                            // next time history is visible.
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
            }
        });
    }

    /**
     * The ids listed here match the views the binder wires to this method; views bound without a
     * listener never reach it.
     */
    @OnClick({R.id.back, R.id.text_history, R.id.text_quxiao, R.id.text_sousuo, R.id.ll_show_layout, R.id.cha,R.id.ll_three_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_history:
                // text_history clears all stored history for this user and type.
                httpDelectHistory();
                break;

            case R.id.text_sousuo:
                tiaojian = mEditText.getText().toString();
                // An empty keyword shows a toast and sends nothing; otherwise the keyword is saved
                // and the list reloaded with it.
                if (tiaojian.isEmpty()){
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                }else {
                    httpAddHistory();
                    httpGetList();
                    llHistory.setVisibility(View.GONE);
                }
                break;
            case R.id.cha:
                // Clearing the text fires the TextWatcher, which brings the cancel button back;
                // the shop list is not reloaded until the next search, pull or category change.
                mEditText.setText("");
                tiaojian="";
                break;
            case R.id.ll_show_layout:
                // Switches the header into edit mode: the back, menu and display rows and the
                // service toggle are hidden, the edit box and cancel row are shown, and history is
                // loaded.
                llOneBack.setVisibility(View.GONE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.GONE);
                mLayoutEdit.setVisibility(View.VISIBLE);
                llOneMenu.setVisibility(View.GONE);
                llTwoQuxiao.setVisibility(View.VISIBLE);
                ll_three_layout.setVisibility(View.GONE);

                httpHistory();
                llHistory.setVisibility(View.VISIBLE);
                break;
            case R.id.text_quxiao:
                // Restores the normal header; the toggle returns only for promType "22", matching
                // onCreate.
                llOneBack.setVisibility(View.VISIBLE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.VISIBLE);
                mLayoutEdit.setVisibility(View.GONE);
                llOneMenu.setVisibility(View.GONE);
                llTwoQuxiao.setVisibility(View.GONE);
                if ("22".equals(promType)) {
                    ll_three_layout.setVisibility(View.VISIBLE);
                } else {
                    ll_three_layout.setVisibility(View.GONE);
                }
                // For "22", getCategory again selects the first category and reloads the list,
                // overwriting any category the user had picked.
                getCategory();
                llHistory.setVisibility(View.GONE);
                break;
            case R.id.ll_three_layout:
                showHomeService();

                break;
        }
    }

    private void showHomeService() {
        // A new popup is built on each tap and stored in homeService_pop, so the shared click
        // listener always dismisses the latest one.
        View inflate = LinearLayout.inflate(this, R.layout.item_layout_pop_shangmenfuwu, null);
        TextView textShangmen = (TextView) inflate.findViewById(R.id.text_shangmenfuwu);
        TextView textDaodian = (TextView) inflate.findViewById(R.id.text_daodianfuwu);
        homeService_pop = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        homeService_pop.setTouchable(true);
        homeService_pop.setOutsideTouchable(true);
        // A background drawable, even an empty one, is needed for outside touches to dismiss the
        // popup on older platform versions.
        homeService_pop.setBackgroundDrawable(new BitmapDrawable(getResources(),(Bitmap) null));
        homeService_pop.getContentView().setFocusableInTouchMode(true);
        homeService_pop.setFocusable(true);
        // Shown right below the toggle row with no offset.
        homeService_pop.showAsDropDown(ll_three_layout, 0, 0);
        textShangmen.setOnClickListener(onClickListener);
        textDaodian.setOnClickListener(onClickListener);

    }

    /**
     * Shared by both popup entries; textShangmen here is the activity's bound label, not the local
     * view of the same name in showHomeService.
     */
    private View.OnClickListener onClickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.text_shangmenfuwu:
                    textShangmen.setText("上门服务");
                    // The label is updated, homeService switches mode, and the list is reloaded
                    // with the current category and keyword before the popup is dismissed.
                    homeService="1";
                    httpGetList();
                    homeService_pop.dismiss();
                    break;
                case R.id.text_daodianfuwu:
                    textShangmen.setText("到店服务");
                    homeService="0";
                    httpGetList();
                    homeService_pop.dismiss();
                    break;
            }
        }
    };

    @Override
    public void itemclick( String dianId,String name) {
        // name is not used; only the id changes the query.
        this.dianId = dianId;
        httpGetList();
    }

    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // latLng is replaced on every fix, while latitude and longitude keep the first fix's
            // values.
            latLng = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLoc) {
                // Cleared before anything else so later fixes skip this block and getCategory runs
                // once per screen from here.
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(18.0f);
                Log.e("经纬度222", location.getLatitude() + "******" + location.getLongitude());
                latitude=location.getLatitude();
                longitude=location.getLongitude();
                //拿到经纬度，请求数据
                getCategory();
            }
        }
    }

    /**
     * The location client is stopped when the screen leaves the foreground and is started
     * again on resume while no fix has arrived yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Stopping on pause means that, once the first fix is in, the client stays stopped because
        // onResume no longer restarts it.
        mLocationClient.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoc) {
            mLocationClient.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping again here repeats the stop from onPause, which ran first in the lifecycle.
        mLocationClient.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationClient.stop();
        // Stops the shared request queue so no further queued requests are dispatched for this
        // screen.
        mRequestQueue.stop();

    }
}
