/*
 * Shows a pull-to-refresh list of idle goods under a banner header, filtered by region, type,
 * price range and seller kind, with a keyword search mode and a search history kept on the server.
 * Each filter pop-up stores its choice in the activity's fields, resets pageFlag to 1 and calls
 * httpGetList. httpGetList posts every current field and appends the parsed IdleGoods to mList;
 * its onFinish then redraws the adapter and shows or hides the empty background. Region ids are
 * read from SPUtils in initData and again in onRestart. httpBanner fills the header ViewPager and
 * may start a Handler loop that advances it every 3000 ms; onStop removes that loop and onDestroy
 * cancels the queue.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.customView.ExpandTabView;
import com.lanritor.baixingguanjia.customView.PopViewAreaSidebar;
import com.lanritor.baixingguanjia.customView.PopViewList;
import com.lanritor.baixingguanjia.customView.PopViewMoreEdit;
import com.lanritor.baixingguanjia.entity.BannerBean;
import com.lanritor.baixingguanjia.entity.CommonType;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.IdleGoods;
import com.lanritor.baixingguanjia.entity.SearchHistoryBean;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.activity.ColumnActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.IdleGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerViewPagerAdapter;
import com.lanritor.baixingguanjia.ui.adapter.IdleGoodsListViewAdapter;
import com.lanritor.baixingguanjia.ui.adapter.SearchHistoryAdapter;
import com.lanritor.baixingguanjia.utils.JSONUtils;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 二手闲置
 */

public class IdleGoodsActivity extends BaseActivity implements BannerViewPagerAdapter.BannerClickListener{


    @Bind(R.id.back)
    ImageView mBack;
    /**
     * Its inner ListView carries headview as a header row, which is why the row click handler
     * subtracts an offset before indexing mList.
     */
    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    /**
     * Tab bar whose tabs match mViewArray by index; initData links the titles, the pop-ups and the
     * dimming view v_bg through setValue.
     */
    @Bind(R.id.expandtabTab)
    ExpandTabView expandTabView;
    /**
     * Order matters: getPositon returns the index in this list, and onRefresh uses it as the tab
     * index for setTitle. viewArea is never added, so getPositon returns -1 for it and onRefresh
     * with viewArea only closes the open pop-up.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();


    //筛选
    private PopViewAreaSidebar viewArea;      //区域
    private PopViewList viewType;       //类型
    /**
     * Returns the typed minimum and maximum as strings, which are stored in minPublisher and
     * maxPublisher.
     */
    private PopViewMoreEdit viewSales;      //价格范围

    /**
     * Seller pop-up; its chosen value is stored in categoryId, not typeId.
     */
    private PopViewList viewStore;     //商家



    /**
     * Sent as "type" on list requests; it stays null until a choice is made in viewType.
     */
    String typeId;
    /**
     * Filled from viewStore's choice and sent as "category".
     */
    String categoryId;
    /**
     * Price bounds exactly as typed, possibly empty. httpGetList parses them with Integer.parseInt
     * only when both are non-empty, and sends them in ascending order.
     */
    String maxPublisher;
    String minPublisher;

    private List<String> salesItems = Arrays.asList("不限","10万以下","10万-30万","30万-50万","50万-100万","100万以上");
    private List<String> salesItemsVaule = Arrays.asList("0","001","103","305","5010","1000000");

    /**
     * Replaced in initView by the lists built from the cached "IdleGoodsType" entries, before
     * viewType is created from them.
     */
    private List<String> typeItems = new ArrayList<>();
    private List<String> typeItemsVaule = new ArrayList<>();
    /**
     * Parallel to storeItemsVaule by index. Both lists go to viewStore, and the value it reports
     * becomes categoryId.
     */
    private List<String> storeItems = Arrays.asList("不限","商家","个人");
    private List<String> storeItemsVaule = Arrays.asList("n","4","5");

    /**
     * All requests use this queue, so onDestroy cancels them all.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * Tags used on mQueue: 0 for the goods list, 1 for banners, 10 for history and 11 for deleting
     * or adding history. Each onSucceed checks its own tag.
     */
    private final static int HTTP_REQUEST = 0;

    /**
     * Shared with mAdapter. It is cleared when a page-1 response arrives, appended to for later
     * pages, and shortened by onEvent.
     */
    private List<IdleGoods> mList;
    private IdleGoodsListViewAdapter mAdapter;

    /**
     * Region ids sent with list and banner requests. Each stays null until it is read from SPUtils
     * or picked in viewArea; quId and xiaoquId are set to "n" when no district or community is
     * chosen.
     */
    String shengId;
    String shiId;
    String quId;
    String xiaoquId;
    /**
     * Search keyword sent as "tiaojian" on every list request. It is null before the first search
     * and "" after the clear button.
     */
    String tiaojian;
    /**
     * 1-based page number. Every filter change, search and pull-down resets it to 1, and pull-up
     * adds 1.
     */
    private int pageFlag = 1;
    Sheng mSheng;

    /**
     * Sent as "pid" on banner requests and as "type" on every history request.
     */
    String pid="3";

    private BannerViewPagerAdapter bannerViewPagerAdapter;
    private CustomScrollViewPager viewPager;

    private RadioGroup radioGroup;
    /**
     * Next page for the auto-scroll handler. It is taken from the ViewPager after banners load and
     * overwritten by onPageScrolled with the page being scrolled.
     */
    private int bannerposition = 0;
    /**
     * Banner header holding the ViewPager, its background image and the RadioGroup of indicator
     * dots.
     */
    private View headview;

    @Bind(R.id.v_bg)
    View v_bg;
    @Bind(R.id.layout)
    LinearLayout mLayout;

    private ImageView bannerImage;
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
    @Bind(R.id.ll_listview)
    ConstraintLayout llListview;



    /**
     * Auto-advances the banner. A what==0 message moves to bannerposition+1 and posts another in
     * 3000 ms, so the loop continues until removeMessages(0) in onStop or in a single-banner or
     * "201" response.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==0) {   //广告
                bannerposition++;
                viewPager.setCurrentItem(bannerposition);
                // Re-posting here is what keeps the cycle running; without it the banner would
                // advance only once.
                handler.sendEmptyMessageDelayed(0, 3000);
            }

        }
    };
    private SearchHistoryAdapter searchHistoryAdapter;
    /**
     * History entries from the last "200" history response, also handed to searchHistoryAdapter.
     */
    private List<SearchHistoryBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView creates the pop-ups that initData puts into the tabs, and
        // initData sets the region ids that httpBanner and httpGetList send. Listeners are
        // attached last, once every view exists.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idle_goods);
        ButterKnife.bind(this);
        initView();
        initData();
        httpBanner();
        showLoading();
        httpGetList();
        initListener();

    }


    /**
     * Builds the banner header and adds it to the inner ListView, then creates the four pop-ups.
     * The type choices come from the cached "IdleGoodsType" list, split by JSONUtils.getStrArray
     * into the lists stored under "items" and "itemsValue".
     */
    private void initView() {
        mLayout.setBackground(getResources().getDrawable(R.drawable.header_background_shen_lan));
        headview= LayoutInflater.from(this).inflate(R.layout.item_layout_banner_header,mListview,false);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        headview.setLayoutParams(layoutParams);
        bannerImage= (ImageView) headview.findViewById(R.id.one_bannner_bgimage);
        bannerImage.setImageDrawable(getResources().getDrawable(R.drawable.bannerbg_shen_lan));
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        viewPager = (CustomScrollViewPager) headview.findViewById(R.id.viewpager);
        radioGroup= (RadioGroup) headview.findViewById(R.id.banner_indicator);
        ListView actualListView = mListview.getRefreshableView();
        // The header is added here, before initData sets the adapter, so the header row sits above
        // every goods row.
        actualListView.addHeaderView(headview);
        bannerViewPagerAdapter = new BannerViewPagerAdapter(this);
        bannerViewPagerAdapter.setBannerClickListener(this);


        List<CommonType>mTList= (List<CommonType>) SPUtils.get(this,"IdleGoodsType",new TypeToken<List<CommonType>>() {}.getType());
        //获得items和ItemsValue
        Map<String,List<String>> map = JSONUtils.getStrArray(mTList);
        typeItems = map.get("items");
        typeItemsVaule = map.get("itemsValue");

        viewArea = new PopViewAreaSidebar(this);
        viewType = new PopViewList(this, typeItems, typeItemsVaule,2);
        viewSales = new PopViewMoreEdit(this);
        viewStore = new PopViewList(this, storeItems, storeItemsVaule,4);
        recyHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        initRefreshListView(mListview);
    }

    /**
     * Tab titles are added in the same order as mViewArray, so title i belongs to pop-up i. The
     * region is read from "MyTotalLinkage", else from "MyLocation". The two labels end up showing
     * the most specific level present: community over district over city.
     */
    private void initData() {
        mViewArray.add(viewType);
        mViewArray.add(viewSales);
        mViewArray.add(viewStore);

        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add(getStrgRes(R.string.sortType));
        mTextArray.add(getStrgRes(R.string.sortScale));
        mTextArray.add(getStrgRes(R.string.sortStore));

        // Example: a saved Sheng with shi and qu but no xiaoqu leaves the labels on the qu name,
        // with xiaoquId still null.
        mSheng= (Sheng) SPUtils.get(this,"MyTotalLinkage",Sheng.class);
        if (mSheng!=null){
            shengId=mSheng.getId();
            if (mSheng.getShi()!=null){
                shiId=mSheng.getShi().getId();
                onelocationtext.setText(mSheng.getShi().getName());
                twoLocationText.setText(mSheng.getShi().getName());
            }
            if (mSheng.getQu()!=null){
                quId=mSheng.getQu().getId();
                onelocationtext.setText(mSheng.getQu().getName());
                twoLocationText.setText(mSheng.getQu().getName());
            }
            if (mSheng.getXiaoqu()!=null){
                xiaoquId=mSheng.getXiaoqu().getId();
                onelocationtext.setText(mSheng.getXiaoqu().getName());
                twoLocationText.setText(mSheng.getXiaoqu().getName());
            }
        }else {
            // This fallback reads only the province and city, so quId and xiaoquId stay null.
            mSheng= (Sheng) SPUtils.get(this,"MyLocation",Sheng.class);
            if (mSheng!=null){
                shengId=mSheng.getId();
                if (mSheng.getShi()!=null){
                    shiId=mSheng.getShi().getId();
                    onelocationtext.setText(mSheng.getShi().getName());
                    twoLocationText.setText(mSheng.getShi().getName());
                }
            }
        }


        expandTabView.setValue(mTextArray, mViewArray, v_bg);

        // mList and mAdapter are created here, so onRestart, onEvent and the response handlers can
        // use them only after onCreate.
        mList = new ArrayList<>();
        mAdapter = new IdleGoodsListViewAdapter(this, R.layout.item_idle_goods_info, mList);
        mListview.setAdapter(mAdapter);
    }


    // 定位选择后再请求数据
    @Override
    protected void onRestart() {
        // Starts again from page 1 with an empty list. The region is re-read from "MyLife", then
        // "MyTotalLinkage", then "MyLocation". Unlike initData, a missing qu or xiaoqu resets its
        // id to "n", so an earlier narrower pick is not sent with the new region.
        super.onRestart();
        pageFlag = 1;
        // The list is emptied at once, so old rows vanish while the new requests run.
        mList.clear();
        mAdapter.notifyDataSetChanged();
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
                // Only the community case calls onRefresh. Since viewArea is not in mViewArray,
                // this call only closes an open pop-up.
                onRefresh(viewArea,mSheng.getXiaoqu().getName() );
            } else {
                xiaoquId = "n";
            }
        } else {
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
        // Both the banner and the list are requested again with the region just read.
        httpBanner();
        httpGetList();
    }



    /**
     * Wires the search box, the four pop-ups, row clicks and pull-to-refresh. Each filter listener
     * follows the same order: store the choice, hide v_bg, close the pop-up and update its tab
     * title, reset pageFlag to 1, show loading, then fetch.
     */
    private void initListener() {

        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With text present, the clear icon and the search button show and cancel hides;
                // an empty box reverses all three.
                if(!TextUtils.isEmpty(mEditText.getText())){
                    cha.setVisibility(View.VISIBLE);
                    textQuxiao.setVisibility(View.GONE);
                    textSousuo.setVisibility(View.VISIBLE);
                }else {
                    cha.setVisibility(View.GONE);
                    textQuxiao.setVisibility(View.VISIBLE);
                    textSousuo.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        viewArea.setOnSelectListener(new PopViewAreaSidebar.OnSelectListener() {

            @Override
            public void getValue(Sheng mSheng, int quPos,int xiaoquPos, String showText) {
                // Only the first city in getShiList is read. quPos -1 sets both quId and xiaoquId
                // to "n"; xiaoquPos -1 sets only xiaoquId to "n". Example: quPos 2 and xiaoquPos
                // -1 give the third district's id and xiaoquId "n".
                shengId = mSheng.getId();
                Log.d("参数", "getValue:  quPos"+quPos+" xiaoquPos"+xiaoquPos);
                shiId = mSheng.getShiList().get(0).getId();
                if (quPos == -1) {
                    xiaoquId = "n";
                    quId = "n";
                } else {
                    quId = mSheng.getShiList().get(0).getQuList().get(quPos).getId();
                    xiaoquId = xiaoquPos == -1 ? "n" : mSheng.getShiList().get(0).getQuList().get(quPos).getXiaoquList().get(xiaoquPos).getId();
                }
                v_bg.setVisibility(View.GONE);
                onRefresh(viewArea, showText);
                pageFlag = 1;
                showLoading();
                httpGetList();
            }
        });

        viewType.setOnSelectListener(new PopViewList.OnSelectListener() {

            @Override
            public void getValue(String value, String showText) {
                typeId = value;
                v_bg.setVisibility(View.GONE);
                onRefresh(viewType, showText);
                pageFlag = 1;
                showLoading();
                httpGetList();
            }
        });

        viewSales.setOnSelectListener(new PopViewMoreEdit.OnSelectListener() {

            @Override
            public void getValue(String minPublisher, String maxPublisher) {
                // The fields keep the order the user typed. The swap for a reversed range happens
                // only in the tab title and in httpGetList.
                IdleGoodsActivity.this.maxPublisher = maxPublisher;
                IdleGoodsActivity.this.minPublisher = minPublisher;
                v_bg.setVisibility(View.GONE);
                // Both filled: e.g. min "50" and max "20" give the title "20-50元". Both empty: the
                // title resets to "价格". Only one filled: the concatenation shows that value alone,
                // e.g. "" and "30" give "30".
                if(!TextUtils.isEmpty(minPublisher)&&!TextUtils.isEmpty(maxPublisher)){

                    if(Integer.parseInt(IdleGoodsActivity.this.minPublisher)>Integer.parseInt(IdleGoodsActivity.this.maxPublisher)){

                        onRefresh(viewSales, maxPublisher + "-" + minPublisher + "元");
                    }else {
                        onRefresh(viewSales, minPublisher + "-" + maxPublisher + "元");
                    }
                }else if(TextUtils.isEmpty(minPublisher)&&TextUtils.isEmpty(maxPublisher)){
                    onRefresh(viewSales, "价格");
                }else {
                    onRefresh(viewSales, minPublisher + maxPublisher);

                }
                pageFlag = 1;
                showLoading();
                httpGetList();
            }
        });

        viewStore.setOnSelectListener(new PopViewList.OnSelectListener() {

            @Override
            public void getValue(String value, String showText) {
                v_bg.setVisibility(View.GONE);
                onRefresh(viewStore, showText);
                // The seller value is stored as categoryId, which httpGetList sends as "category".
                categoryId = value;
                pageFlag = 1;
                showLoading();
                httpGetList();
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position also counts the rows above the data, so the code subtracts 2 to get the
                // mList index; e.g. position 2 opens mList.get(0). That index is also passed on
                // under "position".
                bundle.putInt("position", position - 2);
                bundle.putString("goods_type", mList.get(position - 2).getGoods_type());
                bundle.putString("goodsid", mList.get(position - 2).getIdleid() + "");
                bundle.putString("flag", "goods");
                go(IdleGoodsDetailActivity.class, bundle);
            }
        });

        // Pull-down restarts from page 1. Pull-up requests the next page.
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageFlag = 1;
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The new page is appended, because onSucceed clears mList only when pageFlag is
                // 1.
                pageFlag++;
                httpGetList();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        // Returning true opts this activity into EventBus binding, so onEvent can receive
        // EventFlag posts.
        return true;
    }

    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        if (eventFlag.getFlag().equals("offlineIdle")) {
            int mPosition = (int) eventFlag.getObject();
            mList.remove(mPosition);
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Fetches the saved keywords for the user and pid. Code "200" replaces the adapter's list,
     * attaches the adapter and shows the RecyclerView; code "201" only redraws what the adapter
     * already holds.
     */
    public void httpHistory() {

        Request<JSONObject> request =  NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHLIST, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        mQueue.add(10, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if(what==10){
                    JSONObject jsonObject = response.get();

                    try {
                        if(jsonObject.getString("code").equals("200")){
                            SearchHistoryBean searchHistoryBean = new Gson().fromJson(jsonObject.toString(), SearchHistoryBean.class);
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

            }
        });
    }

    /**
     * Deletes the user's history for pid. On "200" it hides the RecyclerView and calls
     * httpHistory, so the shown list is re-fetched from the server.
     */
    public void httpDelectHistory() {

        Request<JSONObject> request =  NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHDELECT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        mQueue.add(11, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if(what==11){
                    JSONObject jsonObject = response.get();

                    try {
                        if(jsonObject.getString("code").equals("200")){
                            Toast.makeText(IdleGoodsActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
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

    /**
     * The request is built from tiaojian, so it must be set before the call. The tag is 11 like
     * the delete request, but each request has its own listener.
     */
    private void httpAddHistory() {

        Request<JSONObject> request =  NoHttp.createJsonObjectRequest(ConnectUrl.ADDSEARCH, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        request.add("keyword", tiaojian);
        mQueue.add(11, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if(what==11){
                    JSONObject jsonObject = response.get();

                    try {
                        if(jsonObject.getString("code").equals("200")){
                            // A successful add re-fetches the history, so the new keyword appears
                            // in the list.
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
     * Loads ads for pid and the current region; null region ids are added as they are.
     */
    private void httpBanner() {
        Request<JSONObject> request =  NoHttp.createJsonObjectRequest(ConnectUrl.GETADLIST, RequestMethod.POST);
        request.add("type", "2");
        request.add("pid", pid);
        request.add("province_id", shengId);
        request.add("city_id", shiId);
        request.add("district_id", quId);
        // community_id is added only when quId is non-null, so before any district is known only
        // the province, city and district keys are sent.
        if (quId!=null){
            request.add("community_id", xiaoquId);
        }
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if(what==1){
                    JSONObject jsonObject = response.get();

                    // The dots are rebuilt on every response, so the old ones are removed first to
                    // keep one dot per banner.
                    if (radioGroup.getChildCount()>0){
                        radioGroup.removeAllViewsInLayout();
                    }
                    try {
                        if(jsonObject.getString("code").equals("200")){
                            BannerBean bannerBean=  new Gson().fromJson(jsonObject.toString(),BannerBean.class);
                            List<BannerBean.DataBean> bannerBeanData = bannerBean.getData();
                            bannerViewPagerAdapter.setList( bannerBeanData);
                            viewPager.setAdapter(bannerViewPagerAdapter);
                            // Swiping is enabled only when more than one banner came back.
                            if (bannerBean.getData().size()>1){
                                viewPager.setScrollable(true);
                            }else {
                                viewPager.setScrollable(false);
                            }
                            // One RadioButton per banner, so the dot count equals the banner count
                            // and onPageSelected can index the dots by page.
                            for (int i = 0; i < bannerBeanData.size(); i++) {
                                RadioButton radioButton=new RadioButton(IdleGoodsActivity.this);
                                radioButton.setWidth(30);
                                radioButton.setHeight(30);
                                radioButton.setButtonDrawable(R.drawable.banner_dian);
                                radioButton.setPadding(5,5,5,5);
                                radioGroup.addView(radioButton);
                            }
                            // Auto-scroll starts from the page shown now, and only when there are
                            // at least two banners.
                            bannerposition = viewPager.getCurrentItem();
                            if (bannerBeanData.size()>1) {
                                handler.sendEmptyMessageDelayed(0, 3000);
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        bannerposition=position;
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // The modulo maps a page index onto the dot count; e.g.
                                        // with 3 dots, page 7 checks dot 1.
                                        int currentItem = position % radioGroup.getChildCount();
                                        ((RadioButton) radioGroup.getChildAt(currentItem)).setChecked(true);
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {

                                    }
                                });
                            }else if(bannerBeanData.size()==1){
                                // With one banner, the loop is stopped and the only dot is
                                // checked.
                                handler.removeMessages(0);
                                ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                            }

                        }else if(jsonObject.getString("code").equals("201")){
                            // Code "201" shows a single placeholder entry whose ad_code "aa"
                            // matches neither branch of bannerclick, so tapping it does nothing;
                            // the loop is stopped and swiping is disabled.
                            BannerBean.DataBean dataBean = new BannerBean.DataBean();
                            List<BannerBean.DataBean> bannerBeanData  = new ArrayList<>();
                            dataBean.setAd_code("aa");
                            bannerBeanData.add(0,dataBean);
                            bannerViewPagerAdapter.setList(bannerBeanData);
                            viewPager.setAdapter(bannerViewPagerAdapter);
                            handler.removeMessages(0);
                            viewPager.setScrollable(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("banner_result", jsonObject.toString());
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
     * Posts the page number, keyword, region ids, type, category and price bounds; null fields are
     * added unchanged. When both bounds are present, they go in ascending order, e.g. min "800"
     * and max "200" are sent as minPublisher 200 and maxPublisher 800.
     */
    public void httpGetList() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_IDLE_GOODS_LIST, RequestMethod.POST);
        mRequest.add("page", pageFlag);
        mRequest.add("tiaojian", tiaojian);
        mRequest.add("sheng", shengId);
        mRequest.add("shi", shiId);
        mRequest.add("qu", quId);
        mRequest.add("xiaoqu", xiaoquId);
        mRequest.add("type", typeId);
        mRequest.add("category", categoryId);
        if(minPublisher!=null&&maxPublisher!=null&&!minPublisher.equals("")&&!maxPublisher.equals("")) {
            if(Integer.parseInt(minPublisher)>Integer.parseInt(maxPublisher)){
                mRequest.add("minPublisher", maxPublisher);
                mRequest.add("maxPublisher", minPublisher);
            }else {
                mRequest.add("minPublisher", minPublisher);
                mRequest.add("maxPublisher", maxPublisher);
            }
        }else {
            mRequest.add("minPublisher", minPublisher);
            mRequest.add("maxPublisher", maxPublisher);
        }

        Log.d("参数",mRequest.getParamKeyValues().values().toString());

        mQueue.add(HTTP_REQUEST, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == HTTP_REQUEST) {
                    int responseCode = response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        // The clear happens in the response, so a page-1 reload keeps the old rows
                        // on screen until the new data arrives.
                        if (pageFlag == 1) {
                            mList.clear();
                        }
                        // Only code 200 adds rows. Any other code on page 1 leaves mList empty,
                        // which onFinish then shows as the empty background.
                        if (jsonObject.getInt("code") == 200) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            if (array != null && array.length() == 0) {
                            }
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject1 = array.getJSONObject(i);
                                Gson gson = new Gson();
                                IdleGoods idleGoods = gson.fromJson(jsonObject1.toString(),
                                        IdleGoods.class);
                                mList.add(idleGoods);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("result1", jsonObject.toString());
                }
            }

            @Override
            public void onFailed(int what, Response<JSONObject> response) {

            }

            @Override
            public void onFinish(int what) {
                // onFinish runs after both success and failure, so the loading indicator and the
                // pull indicator are ended here. The adapter is redrawn even after a parse error,
                // and adjustList decides whether the empty background shows.
                hideLoading();
                mListview.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                if (!adjustList(mList)) {
                    mNullBg.setVisibility(View.VISIBLE);
                } else {
                    mNullBg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Closes the open pop-up first, then sets the tab title at the view's index when the text
     * differs; a view outside mViewArray gets index -1 and no title change.
     */
    private void onRefresh(View view, String showText) {
        expandTabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
            expandTabView.setTitle(showText, position);
        }
    }

    /**
     * Compares by reference, so only the exact pop-up instances stored in mViewArray are found.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    // 监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // A false return from onPressBack is taken to mean no pop-up was open, so the activity
        // finishes; otherwise the press only closes the pop-up.
        if (!expandTabView.onPressBack()) {
            finish();
        }
    }

    /**
     * Handles the back button, history deletion, search, clearing the box, the region picker, and
     * the switch between browse mode and search mode.
     */
    @OnClick({R.id.back, R.id.one_location_text, R.id.ll_one_menu, R.id.cha, R.id.text_sousuo, R.id.text_quxiao, R.id.ll_show_layout,R.id.text_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_history:
                httpDelectHistory();
                break;

            case R.id.text_sousuo:
            {

                // An empty keyword only shows a toast. Otherwise httpAddHistory and httpGetList
                // both read tiaojian, which is why it is set first.
                tiaojian = mEditText.getText().toString();
                if (tiaojian.isEmpty()) {
                    Toast.makeText(this, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    pageFlag = 1;
                    httpAddHistory();
                    httpGetList();
                    showLoading();
                    llHistory.setVisibility(View.GONE);
                }
            }
            break;

            //清理输入框
            case R.id.cha: {
                // Clearing tiaojian makes the next list request send an empty keyword; no fetch is
                // made here.
                mEditText.setText("");
                tiaojian = "";
                break;
            }
            case R.id.ll_show_layout:
                // Enters search mode: swaps the header rows, loads the history and hides both the
                // goods list and the empty background.
                llOneBack.setVisibility(View.GONE);
                llTwoMenu.setVisibility(View.VISIBLE);
                mLayoutShow.setVisibility(View.GONE);
                mLayoutEdit.setVisibility(View.VISIBLE);
                llOneMenu.setVisibility(View.GONE);
                llTwoQuxiao.setVisibility(View.VISIBLE);
                httpHistory();
                llHistory.setVisibility(View.VISIBLE);
                llListview.setVisibility(View.GONE);
                mNullBg.setVisibility(View.GONE);
                break;
            case R.id.ll_one_menu: {
                Bundle bundle = new Bundle();
                // The current label goes to the area search screen; when this activity returns to
                // the front, onRestart re-reads the region and reloads.
                bundle.putString("selectLocation", onelocationtext.getText().toString().trim());
                go(HomeAreaSearchRewriteActivity.class, bundle);
                break;
            }
            // Leaves search mode and reloads the list from page 1 with the current keyword.
            case R.id.text_quxiao:
                llOneBack.setVisibility(View.VISIBLE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.VISIBLE);
                mLayoutEdit.setVisibility(View.GONE);
                llOneMenu.setVisibility(View.VISIBLE);
                llTwoQuxiao.setVisibility(View.GONE);
                pageFlag = 1;
                httpGetList();
                llHistory.setVisibility(View.GONE);
                llListview.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    protected void onStop() {
        // Removing message 0 stops the banner loop while the screen is hidden; httpBanner in
        // onRestart starts it again when more than one banner comes back.
        super.onStop();
        handler.removeMessages(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the "MyLife" pick, so a later onRestart falls back to "MyTotalLinkage". Every
        // request in mQueue is cancelled here.
        SPUtils.remove(this, "MyLife");
        mQueue.cancelAll();
    }

    @Override
    public void bannerclick(String id, String title, String description, String url, String ad_code) {
        Bundle bundle = new Bundle();
        if (ad_code.equals("ad")) {
            bundle.putString("article_id", id);
            go(MyAreasActivity.class,bundle);

        } else if (ad_code.equals("article")) {
            Intent intent4 = new Intent(this, ColumnActivity.class);
            intent4.putExtra("article_id", id);
            startActivity(intent4);
        }
    }

}
