/*
 * Shows a paged list of public-welfare items under a banner carousel, with three category buttons,
 * a keyword search mode and a per-user search history. onCreate binds the views, reads the saved
 * location into the id fields, then sends the list and banner requests; onRestart reloads the
 * location and sends both again. Every request goes through the shared mQueue and is told apart by
 * its what code, and each response fills dataList, the banner adapter or the history adapter in
 * its callback. The list request reads pageFlag, type and tiaojian, so each click or pull that
 * changes them sets them before calling httpGetList. A Handler loop advances the banner every 3000
 * ms while more than one banner is shown.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.entity.BannerBean;
import com.lanritor.baixingguanjia.entity.PublicWelfare;
import com.lanritor.baixingguanjia.entity.PublicWelfareBean;
import com.lanritor.baixingguanjia.entity.SearchHistoryBean;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.ui.activity.ColumnActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.PublicWelfareDetailActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerViewPagerAdapter;
import com.lanritor.baixingguanjia.ui.adapter.PublicWelfareAdapter;
import com.lanritor.baixingguanjia.ui.adapter.SearchHistoryAdapter;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;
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

public class PublicWelfareActivity extends BaseActivity implements  BannerViewPagerAdapter.BannerClickListener {

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.ll_show_layout)
    LinearLayout mLayoutShow;
    @Bind(R.id.ll_edit_layout)
    RelativeLayout mLayoutEdit;
    @Bind(R.id.one_location_text)
    TextView onelocationtext;
    @Bind(R.id.edit)
    EditText mEditText;//搜索框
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
    @Bind(R.id.listview)
    PullToRefreshListView listview;
    @Bind(R.id.btn1)
    RadioButton btn1;
    @Bind(R.id.btn2)
    RadioButton btn2;
    @Bind(R.id.btn3)
    RadioButton btn3;
    @Bind(R.id.navigation_btn)
    RadioGroup navigationBtn;
    @Bind(R.id.null_image)
    ImageView nullImage;
    @Bind(R.id.null_bg)
    RelativeLayout nullBg;
    @Bind(R.id.text_history)
    TextView textHistory;
    @Bind(R.id.recy_history)
    RecyclerView recyHistory;
    @Bind(R.id.ll_history)
    RelativeLayout llHistory;
    /**
     * Shared by httpGetList, httpBanner and the history calls.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    @Bind(R.id.layout)
    LinearLayout layout;

    /**
     * The what code for list requests, checked in the list callback. Banners use 1, history
     * queries use 10, and both deleting and adding history use 11.
     */
    private static final int HTTP_REQUEST = 0; //公益资讯列表
    /**
     * One-based page number sent with the list request. It is reset to 1 whenever the list should
     * be replaced, because a response read while it is 1 clears dataList before adding rows.
     */
    private int pageFlag = 1;
    /**
     * The same list instance is handed to publicWelfareAdapter, so responses change it in place
     * and then call notifyDataSetChanged rather than building a new adapter.
     */
    private List<PublicWelfare> dataList;
    private PublicWelfareAdapter publicWelfareAdapter;
    private PublicWelfareBean publicWelfareBean;
    private View headview;
    private RadioGroup radioGroup;
    private CustomScrollViewPager viewPager;//创建广告栏的viewpager
    private BannerViewPagerAdapter bannerViewPagerAdapter;
    /**
     * Sent as 'category'. It is null until a category button is clicked, and then holds "1", "2"
     * or "3".
     */
    private String type;
    //历史搜索
    private List<SearchHistoryBean.DataBean> data;
    private SearchHistoryAdapter searchHistoryAdapter;

    /**
     * Search keyword sent with list requests and stored in history. A category click resets it to
     * an empty string, so the list is no longer filtered by keyword.
     */
    private String tiaojian;
    /**
     * Sent as 'pid' for banners and as 'type' for every history call.
     */
    String pid = "8";//二级分类
    Sheng mSheng;//选择的地址
    /**
     * Location ids filled by initData and onRestart and sent by httpBanner. When one is absent,
     * initData leaves it null and onRestart sets it to "n".
     */
    String shengId, shiId, quId, xiaoquId;

    private List<BannerBean.DataBean> bannerBeanData;//轮播图数据
    private ImageView bannerImage;//轮播图默认背景图（无数据时用）
    /**
     * Page index the timer moves to next. Swipes also update it in onPageScrolled, so the timer
     * continues from whichever page is showing.
     */
    private int bannerposition = 0;//定时滚动的计数

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_public_welfare);
        // Binding must come before initView, which uses the bound fields. initData must come
        // before httpBanner, which sends the location ids that initData fills.
        ButterKnife.bind(this);
        initView();
        initData();
        httpGetList();
        httpBanner();
        initListener();
    }

    private void initView() {
        //设置状态栏渐变色
        layout.setBackground(getResources().getDrawable(R.drawable.header_background_zong));

        /**
         * Banner增加广告图和广告点
         */
        headview = LayoutInflater.from(PublicWelfareActivity.this).inflate(R.layout.item_layout_banner_header, listview, false);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headview.setLayoutParams(layoutParams);
        bannerImage = (ImageView) headview.findViewById(R.id.one_bannner_bgimage);
        bannerImage.setImageDrawable(getResources().getDrawable(R.drawable.bannerbg_zong));
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        viewPager = (CustomScrollViewPager) headview.findViewById(R.id.viewpager);
        radioGroup = (RadioGroup) headview.findViewById(R.id.banner_indicator);
        ListView lv = listview.getRefreshableView();
        // The header is added to the inner ListView before setAdapter is called below, which older
        // ListView versions require for headers.
        lv.addHeaderView(headview);
        bannerViewPagerAdapter = new BannerViewPagerAdapter(PublicWelfareActivity.this);
        bannerViewPagerAdapter.setBannerClickListener(this);

        //历史搜索
        recyHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(this);

        //上下拉刷新
        initRefreshListView(listview);
        dataList = new ArrayList<>();
        // The adapter holds dataList itself, so later clears and adds show up after
        // notifyDataSetChanged.
        publicWelfareAdapter = new PublicWelfareAdapter(this, R.layout.item_public_welfare_info, dataList);
        listview.setAdapter(publicWelfareAdapter);

    }

    private void initData() {
        // Prefers the 'MyTotalLinkage' location and falls back to 'MyLocation'. Each more specific
        // level overwrites the shown name: if both a city and a district are present, both labels
        // end up showing the district.
        mSheng = (Sheng) SPUtils.get(this, "MyTotalLinkage", Sheng.class);
        if (mSheng != null) {
            //地区
            shengId = mSheng.getId();
            //市
            if (mSheng.getShi() != null) {
                shiId = mSheng.getShi().getId();
                onelocationtext.setText(mSheng.getShi().getName());
                twoLocationText.setText(mSheng.getShi().getName());
            }
            //区/县
            if (mSheng.getQu() != null) {
                quId = mSheng.getQu().getId();
                onelocationtext.setText(mSheng.getQu().getName());
                twoLocationText.setText(this.mSheng.getQu().getName());
            }
            //小区
            if (mSheng.getXiaoqu() != null) {
                xiaoquId = mSheng.getXiaoqu().getId();
                onelocationtext.setText(mSheng.getXiaoqu().getName());
                twoLocationText.setText(this.mSheng.getXiaoqu().getName());
            }
        } else {
            // The fallback sets only province and city, so quId stays null and httpBanner leaves
            // out community_id.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Starting at page 1 makes the reload below replace dataList instead of appending to it.
        pageFlag = 1;
        // Unlike initData, 'MyLife' is checked first, then 'MyTotalLinkage', then 'MyLocation'.
        mSheng = (Sheng) SPUtils.get(this, "MyLife", Sheng.class);
        if (mSheng == null) {
            mSheng = (Sheng) SPUtils.get(this, "MyTotalLinkage", Sheng.class);
        }
        if (mSheng != null) {
            //地区
            shengId = mSheng.getId();
            //市
            if (mSheng.getShi() != null) {
                shiId = mSheng.getShi().getId();
                onelocationtext.setText(mSheng.getShi().getName());
                twoLocationText.setText(mSheng.getShi().getName());
            }
            //区/县
            if (mSheng.getQu() != null) {
                quId = mSheng.getQu().getId();
                onelocationtext.setText(mSheng.getQu().getName());
                twoLocationText.setText(this.mSheng.getQu().getName());
            } else {
                // A missing district is sent as "n" here, unlike in initData. Because quId is then
                // non-null, httpBanner also sends community_id, which may be "n" too.
                quId = "n";
                pageFlag = 1;
            }

            //小区
            if (mSheng.getXiaoqu() != null) {
                xiaoquId = mSheng.getXiaoqu().getId();
                onelocationtext.setText(mSheng.getXiaoqu().getName());
                twoLocationText.setText(this.mSheng.getXiaoqu().getName());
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
        // Both requests are sent again on every return to this activity, so a location chosen in
        // the area screen takes effect here.
        httpGetList();
        httpBanner();
    }


    private void initListener() {
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // With text present, the cancel label is swapped for the search label and the
                // clear icon. Emptying the field, including through the clear icon, swaps them
                // back.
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
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                Bundle bundle = new Bundle();
                // Row positions count the header rows placed ahead of the data, so two is
                // subtracted: position 2 maps to dataList item 0.
                bundle.putInt("position", i - 2);
                bundle.putString("goods_type", dataList.get(i - 2).getGoods_type());
                bundle.putString("goodsid", dataList.get(i - 2).getGyid() + "");
                bundle.putString("flag", "goods");
                go(PublicWelfareDetailActivity.class, bundle);
            }
        });
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Page 1 makes the response clear dataList, so a pull-down replaces the list.
                pageFlag = 1;
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Pull-up requests the next page.
                pageFlag++;
                // Sends the current category and keyword with the larger page number, and the rows
                // are appended because pageFlag is no longer 1.
                httpGetList();
            }
        });
    }

    /*
    轮播图定时滚动
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A single message drives the loop. Each run advances one page and queues
                    // itself again 3000 ms later, until onStop or a one-banner response removes
                    // message 0.
                    bannerposition++;
                    viewPager.setCurrentItem(bannerposition);
                    handler.sendEmptyMessageDelayed(0, 3000);
                    break;
            }
        }
    };

    private void httpBanner() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETADLIST, RequestMethod.POST);
        request.add("type", "2");
        request.add("pid", pid);
        request.add("province_id", shengId);
        request.add("city_id", shiId);
        request.add("district_id", quId);
        // community_id is sent only when a district id is set. After initData with no district,
        // quId is null and the parameter is left out.
        if (quId != null) {
            request.add("community_id", xiaoquId);
        }
        mQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    JSONObject json = response.get();
                    Log.e("首页轮播图", response.get().toString());
                    // Old indicator dots are removed first so that repeated loads, such as after
                    // onRestart, do not pile up extra dots.
                    if (radioGroup.getChildCount() > 0) {
                        radioGroup.removeAllViewsInLayout();
                    }
                    try {
                        if (json.getString("code").equals("200")) {
                            Gson gson = new Gson();
                            BannerBean bannerBean = gson.fromJson(json.toString(), BannerBean.class);
                            bannerBeanData = bannerBean.getData();
                            bannerViewPagerAdapter.setList(bannerBeanData);
                            viewPager.setAdapter(bannerViewPagerAdapter);

                            // Swiping is turned off for zero or one banner and on for two or more.
                            if(bannerBean.getData().size()<=1){
                                viewPager.setScrollable(false);
                            }else{
                                viewPager.setScrollable(true);
                            }

                            // One indicator dot is added per banner, in the same order as the
                            // banner list.
                            for (int i = 0; i < bannerBeanData.size(); i++) {
                                RadioButton button = new RadioButton(PublicWelfareActivity.this);
                                button.setWidth(30);
                                button.setHeight(30);
                                button.setButtonDrawable(R.drawable.banner_dian);
                                button.setPadding(5, 5, 5, 5);
                                radioGroup.addView(button);
                            }
                            //定时任务
                            bannerposition = viewPager.getCurrentItem();
                            if (bannerBeanData.size() > 1) {
                                // The page-change listener is added on each successful load that
                                // has more than one banner.
                                handler.sendEmptyMessageDelayed(0, 3000);
                                //选中点
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        bannerposition = position;
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // 把当前position下的点设置为选中的点
                                        if (bannerBeanData.size() <= 1) {
                                            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
                                            radioButton.setChecked(true);
                                        } else {
                                            Log.e("position", position + "");
                                            // The modulo maps any page position onto a dot: with 3
                                            // banners, position 7 gives 7 % 3 = 1, checking the
                                            // second dot.
                                            int i = position % (bannerBeanData.size());
                                            Log.e("i", i + "");
                                            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i);
                                            radioButton.setChecked(true);
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }
                                });
                            } else if (bannerBeanData.size() == 1) {
                                // With exactly one banner, any queued timer message is dropped and
                                // its single dot is checked directly.
                                handler.removeMessages(0);
                                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
                                radioButton.setChecked(true);
                            }
                        } else if (json.getString("code").equals("201")) {
                            // Code 201 shows a one-item list built here instead of server data.
                            // The dots were already cleared above, so none are shown, and the
                            // timer and swiping are both stopped.
                            BannerBean.DataBean dataBean = new BannerBean.DataBean();
                            List<BannerBean.DataBean> bannerBeanData = new ArrayList<>();
                            String ad_code = "aa";
                            dataBean.setAd_code(ad_code);
                            bannerBeanData.add(0, dataBean);
                            bannerViewPagerAdapter.setList(bannerBeanData);
                            viewPager.setAdapter(bannerViewPagerAdapter);
                            handler.removeMessages(0);
                            viewPager.setScrollable(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("banner_result", json.toString());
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
     * 公益资讯列表
     */
    public void httpGetList() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_WELFARE_LIST, RequestMethod.POST);
        // pageFlag, tiaojian and type are read when the request is built, so callers must set them
        // before calling.
        mRequest.add("page", pageFlag);
        mRequest.add("tiaojian", tiaojian);
        mRequest.add("category", type);

        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        mQueue.add(HTTP_REQUEST, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(int i, Response<JSONObject> response) {
                if (i == HTTP_REQUEST) {
                    response.getHeaders().getResponseCode();
                    JSONObject object = response.get();
                    try {
                        // pageFlag is read again when the response arrives. A page-1 response
                        // empties the list even when code is neither 200 nor 201.
                        if (pageFlag == 1) {
                            dataList.clear();
                        }
                        if (object.getInt("code") == 200) {
                            JSONArray array = object.getJSONArray("data");
                            for (int j = 0; j < array.length(); j++) {
                                JSONObject json = array.getJSONObject(j);
                                Gson gson = new Gson();
                                PublicWelfare publicWelfareBean = gson.fromJson(json.toString(), PublicWelfare.class);
                                dataList.add(publicWelfareBean);
                            }
                        } else if (object.getInt("code") == 201) {
                            // onFinish runs after this and sets nullBg again from adjustList, so
                            // this setting can be overridden.
                            nullBg.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    Log.e("result1", object.toString());
                }
            }

            @Override
            public void onFailed(int i, Response<JSONObject> response) {
            }

            // Runs after both success and failure, so the loading indicator and the pull animation
            // are ended and the adapter refreshed either way.
            @Override
            public void onFinish(int i) {
                hideLoading();
                listview.onRefreshComplete();
                publicWelfareAdapter.notifyDataSetChanged();
                // The empty view follows adjustList's verdict on dataList after the response has
                // been merged in.
                if (!adjustList(dataList)) {
                    //暂无数据
                    nullBg.setVisibility(View.VISIBLE);
                } else {
                    nullBg.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 查询历史搜索记录
     */
    public void httpHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHLIST, RequestMethod.POST);
        // The user id comes from MyApplication.getUser_2(), and pid sets the history type, so this
        // history belongs to this screen's category.
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        mQueue.add(10, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 10) {
                    JSONObject json = response.get();
                    try {
                        // Code 200 replaces the adapter's list and shows the recycler again, which
                        // httpDelectHistory hides.
                        if (json.getString("code").equals("200")) {
                            Gson gson = new Gson();

                            SearchHistoryBean historyBean = gson.fromJson(json.toString(), SearchHistoryBean.class);
                            data = historyBean.getData();

                            searchHistoryAdapter.setList(data);
                            recyHistory.setAdapter(searchHistoryAdapter);
                            recyHistory.setVisibility(View.VISIBLE);
                        } else if (json.getString("code").equals("201")) {
                            // Code 201 only refreshes the adapter with whatever list it already
                            // holds.
                            searchHistoryAdapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("history_result", json.toString());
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
     * 清空历史搜索
     */
    public void httpDelectHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHDELECT, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        mQueue.add(11, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject json = response.get();
                    try {
                        // After a successful delete, the recycler is hidden and the history is
                        // queried again, which shows it only if the server still returns entries.
                        if (json.getString("code").equals("200")) {
                            Toast.makeText(PublicWelfareActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            recyHistory.setVisibility(View.GONE);
                            httpHistory();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("history_result", json.toString());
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
     * 添加搜索时候的KeyWord
     */
    private void httpAddHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDSEARCH, RequestMethod.POST);
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        // The keyword is the trimmed text that onViewClicked stored in tiaojian just before this
        // call.
        request.add("keyword", tiaojian);
        // Uses code 11, like the delete call. Each call has its own listener, so the shared code
        // does not mix them up.
        mQueue.add(11, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {

                if (what == 11) {
                    JSONObject json = response.get();
                    try {
                        // On success, the history is reloaded so the new keyword appears.
                        if (json.getString("code").equals("200")) {
                            httpHistory();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Log.e("history_result", json.toString());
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

    @OnClick({R.id.back, R.id.ll_show_layout, R.id.ll_one_menu, R.id.text_quxiao, R.id.text_history,
            R.id.one_location_text, R.id.btn1, R.id.btn2, R.id.btn3, R.id.text_sousuo, R.id.cha})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_sousuo:
                // The trimmed text becomes the list filter. Whitespace-only input counts as empty
                // and sends nothing.
                tiaojian = mEditText.getText().toString().trim();
                if (tiaojian.isEmpty()) {
                    Toast.makeText(PublicWelfareActivity.this, "请输入关键字", Toast.LENGTH_SHORT).show();
                } else {
                    showLoading();
                    pageFlag = 1;
                    // Both requests are queued together. The list starts from page 1 with the new
                    // keyword, and the history panel is hidden while results show.
                    httpAddHistory();
                    httpGetList();
                    llHistory.setVisibility(View.GONE);

                }
                break;
            case R.id.btn1:
                // Each category button sets its own category, returns to page 1 and drops the
                // keyword, so the list reloads with only that category.
                type = "1";
                pageFlag = 1;
                tiaojian = "";
                httpGetList();
                nullBg.setVisibility(View.GONE);
                break;
            case R.id.btn2:
                type = "2";
                pageFlag = 1;
                tiaojian = "";
                httpGetList();
                nullBg.setVisibility(View.GONE);

                break;
            case R.id.btn3:
                type = "3";
                pageFlag = 1;
                tiaojian = "";
                httpGetList();
                nullBg.setVisibility(View.GONE);
                break;
            case R.id.cha:
                // Clearing the text fires the TextWatcher, which brings back the cancel label and
                // hides the search label and the clear icon.
                mEditText.setText("");
                break;
            /**
             * 设置显示搜索编辑布局
             */
            case R.id.ll_show_layout:
                // Switches the header to search mode, loads this user's history, and hides the
                // empty view so that the history shows in its place.
                llOneBack.setVisibility(View.GONE);
                llTwoMenu.setVisibility(View.VISIBLE);
                mLayoutShow.setVisibility(View.GONE);
                mLayoutEdit.setVisibility(View.VISIBLE);
                llOneMenu.setVisibility(View.GONE);
                llTwoQuxiao.setVisibility(View.VISIBLE);
                httpHistory();//查询历史记录
                llHistory.setVisibility(View.VISIBLE);
                nullBg.setVisibility(View.GONE);
                break;
            /**
             * 打开地区选择并传入当前地址
             */
            case R.id.ll_one_menu:
                Bundle bundle = new Bundle();
                // The location currently shown is passed on so that the area screen can start from
                // it. The new choice is picked up by onRestart.
                bundle.putString("selectLocation", onelocationtext.getText().toString().trim());
                go(HomeAreaSearchRewriteActivity.class, bundle);
                break;

            /**
             * 搜索取消
             */
            case R.id.text_quxiao:
                // Reverses the search-mode switch. The empty view follows the list contents.
                llOneBack.setVisibility(View.VISIBLE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.VISIBLE);
                mLayoutEdit.setVisibility(View.GONE);
                llOneMenu.setVisibility(View.VISIBLE);
                llTwoQuxiao.setVisibility(View.GONE);
                llHistory.setVisibility(View.GONE);
                nullBg.setVisibility(adjustList(dataList) ? View.GONE : View.VISIBLE);
                break;
            /**
             * 清空历史搜索记录
             */
            case R.id.text_history:
                // Only the server is asked to delete here; the on-screen list is hidden once the
                // delete succeeds.
                httpDelectHistory();
                break;
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Removing message 0 stops the banner loop while the activity is not visible. onRestart
        // calls httpBanner again, which restarts the loop when there is more than one banner.
        handler.removeMessages(0);
    }

    @Override
    public void bannerclick(String adId, String title, String time, String content, String type) {
        Bundle bundle = new Bundle();
        // Type "ad" opens MyAreasActivity and type "article" opens ColumnActivity, both with the
        // id as 'article_id'. Any other type does nothing.
        if (type.equals("ad")) {
            bundle.putString("article_id", adId);
            go(MyAreasActivity.class, bundle);

        } else if(type.equals("article")) {
            Intent intent = new Intent(this, ColumnActivity.class);
            intent.putExtra("article_id", adId);
            startActivity(intent);
        }
    }
}
