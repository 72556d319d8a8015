/*
 * Shows a paged, filterable list of education listings with a rotating banner header, plus a
 * search mode that keeps a server-side keyword history. Location ids are first read from values
 * stored through SPUtils. After that, the area popup and the three list popups (type, object,
 * store) overwrite the id fields, and each change resets pageFlag to 1 before calling httpGetList.
 * httpGetList sends every filter together with the keyword in tiaojian. All requests share mQueue.
 * The list response replaces or extends mList, and onFinish refreshes the adapter and the
 * empty-state background. A Handler chain keyed on HTTP_REQUEST advances the banner every 3000 ms
 * while more than one banner exists.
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
import com.lanritor.baixingguanjia.customView.PopViewArea;
import com.lanritor.baixingguanjia.customView.PopViewList;
import com.lanritor.baixingguanjia.entity.BannerBean;
import com.lanritor.baixingguanjia.entity.CommonType;
import com.lanritor.baixingguanjia.entity.Education;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.Qu;
import com.lanritor.baixingguanjia.entity.SearchHistoryBean;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.entity.Shi;
import com.lanritor.baixingguanjia.entity.Xiaoqu;
import com.lanritor.baixingguanjia.ui.activity.ColumnActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.EducationDetailActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerViewPagerAdapter;
import com.lanritor.baixingguanjia.ui.adapter.EducationListViewAdapter;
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

public class EducationActivity extends BaseActivity implements BannerViewPagerAdapter.BannerClickListener {

    /**
     * This constant has two jobs: it is the what code of list requests in mQueue and the message
     * code of the banner auto-advance handler. removeMessages(HTTP_REQUEST) acts only on the
     * handler and never cancels a list request.
     */
    private static final int HTTP_REQUEST = 0;
    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.edit)
    EditText mEditText;
    private List<BannerBean.DataBean> bannerBeanData;

    @Bind(R.id.listview)
    PullToRefreshListView mListview;
    @Bind(R.id.expandtabTab)
    ExpandTabView expandTabView;
    @Bind(R.id.v_bg)
    View v_bg;
    @Bind(R.id.ll_show_layout)
    LinearLayout mLayoutShow;
    @Bind(R.id.ll_edit_layout)
    RelativeLayout mLayoutEdit;
    @Bind(R.id.one_location_text)
    TextView onelocationtext;
    @Bind(R.id.null_bg)
    RelativeLayout mNullBg;
    @Bind(R.id.ll_header_background)
    LinearLayout llHeaderBackground;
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
    @Bind(R.id.ll_listview)
    ConstraintLayout llListview;
    @Bind(R.id.layout)
    LinearLayout layout;
    /**
     * Search keyword sent as "tiaojian" with every list request. It is null before the first
     * search and "" after the clear icon is tapped. Paging and filter changes keep whatever
     * keyword is set here.
     */
    String tiaojian;

    private List<SearchHistoryBean.DataBean> data;

    /**
     * The order of this list fixes the tab index: 0 is type, 1 is object, 2 is store, matching the
     * title order built in initData. viewArea is not in the list, so getPositon returns -1 for it.
     */
    private ArrayList<View> mViewArray = new ArrayList<View>();
    private List<String> objectItems = new ArrayList<>();
    private List<String> objectItemsVaule = new ArrayList<>();
    private List<String> typeItems = new ArrayList<>();
    private List<String> typeItemsVaule = new ArrayList<>();
    /**
     * These two lists are parallel. The label at index i is shown, and the value at the same index
     * becomes categoryId. For example, the second label sends "4".
     */
    private List<String> storeItems = Arrays.asList("不限", "商家", "个人");
    private List<String> storeItemsVaule = Arrays.asList("n", "4", "5");
    private PopViewArea viewArea;
    private PopViewList viewType;
    private PopViewList viewObject;
    private PopViewList viewStore;

    private RadioGroup radioGroup;
    private CustomScrollViewPager viewPager;
    private BannerViewPagerAdapter bannerViewPagerAdapter;
    private SearchHistoryAdapter searchHistoryAdapter;
    private EducationListViewAdapter mAdapter;
    private List<Education> mList;
    /**
     * The list, history and banner requests all use this shared queue, which is cancelled in
     * onDestroy.
     */
    RequestQueue mQueue = NoHttp.newRequestQueue();
    /**
     * One-based page number sent as "page". Page 1 makes the response replace mList, and any
     * higher page appends to it.
     */
    private int pageFlag = 1;
    private ImageView bannerImage;
    private View headview;
    /**
     * Sent as "type" by the three history requests and as "pid" by the banner request.
     */
    String pid = "6";
    /**
     * The call order matters. ButterKnife.bind must run first because initView uses bound fields.
     * initView builds the popups that initData puts into mViewArray. initData fills the location
     * ids that httpBanner and httpGetList send. initListener runs last because it attaches to the
     * popups.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_education);
        ButterKnife.bind(this);
        initView();
        initData();
        httpBanner();
        showLoading();
        httpGetList();
        initListener();
    }
    private void initView() {
        layout.setBackground(getResources().getDrawable(R.drawable.header_background_zhong_lan));
        // The header is inflated against mListview without attaching it, then given
        // AbsListView.LayoutParams, the params type ListView uses for its rows. It is added as a
        // header before setAdapter is called in initData.
        headview = LayoutInflater.from(this).inflate(R.layout.item_layout_banner_header, mListview, false);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        headview.setLayoutParams(layoutParams);
        bannerImage = (ImageView) headview.findViewById(R.id.one_bannner_bgimage);
        bannerImage.setImageDrawable(getResources().getDrawable(R.drawable.bannerbg_zhong_lan));
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        viewPager = (CustomScrollViewPager) headview.findViewById(R.id.viewpager);
        radioGroup = (RadioGroup) headview.findViewById(R.id.banner_indicator);
        ListView refreshableView = mListview.getRefreshableView();
        refreshableView.addHeaderView(headview);
        bannerViewPagerAdapter = new BannerViewPagerAdapter(this);
        bannerViewPagerAdapter.setBannerClickListener(this);
        //初始化教育类型
        List<CommonType> mTList = (List<CommonType>) SPUtils.get(this, "EducationType",
                new TypeToken<List<CommonType>>() {
                }.getType());
        // getStrArray yields a map whose "items" list holds the labels and whose "itemsValue" list
        // holds the matching values. The two lists become the popup's parallel lists.
        Map<String, List<String>> map = JSONUtils.getStrArray(mTList);
        typeItems = map.get("items");
        typeItemsVaule = map.get("itemsValue");
        //初始化教育对象类型
        List<CommonType> mOList = (List<CommonType>) SPUtils.get(this, "EducationObjectType",
                new TypeToken<List<CommonType>>() {
                }.getType());
        Map<String, List<String>> objectMap = JSONUtils.getStrArray(mOList);
        objectItems = objectMap.get("items");
        objectItemsVaule = objectMap.get("itemsValue");
        viewArea = new PopViewArea(this);
        viewType = new PopViewList(this, typeItems, typeItemsVaule, 2);
        viewObject = new PopViewList(this, objectItems, objectItemsVaule, 3);
        viewStore = new PopViewList(this, storeItems, storeItemsVaule, 4);

        recyHistory.setLayoutManager(new LinearLayoutManager(this));
        searchHistoryAdapter = new SearchHistoryAdapter(this);
        initRefreshListView(mListview);
    }
    /**
     * Location comes from "MyTotalLinkage" first and from "MyLocation" only when the first is
     * absent. Deeper levels overwrite the label: if city, district and community are all present,
     * both location texts end up showing the community name. The fallback path reads only province
     * and city, so quId and xiaoquId stay null.
     */
    private void initData() {
        mViewArray.add(viewType);
        mViewArray.add(viewObject);
        mViewArray.add(viewStore);
        ArrayList<String> mTextArray = new ArrayList<String>();
        mTextArray.add(getStrgRes(R.string.sortType));
        mTextArray.add(getStrgRes(R.string.sortObj));
        mTextArray.add(getStrgRes(R.string.sortStore));
        /* 初始化个人联动 */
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
        // Titles and popups are passed in matching order, so tab i shows the title at mTextArray
        // index i and opens the popup at mViewArray index i.
        expandTabView.setValue(mTextArray, mViewArray, v_bg);
        mList = new ArrayList<>();
        // The adapter is given the mList instance itself. Later clear, add and remove calls on
        // mList appear after notifyDataSetChanged, but only if mList is never reassigned.
        mAdapter = new EducationListViewAdapter(this, R.layout.item_education_info, mList);
        mListview.setAdapter(mAdapter);
    }
    /**
     * Reloads from page 1 when the activity comes back into view, for example after area search.
     * "MyLife" takes precedence over "MyTotalLinkage", and onDestroy removes "MyLife". A stored
     * location without a district or community resets that id to "n".
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        pageFlag = 1;
        // The list is emptied before the request goes out, and httpGetList clears it again on a
        // page-1 response.
        mList.clear();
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
                // viewArea is not in mViewArray, so this call only closes any open tab popup and
                // sets no title.
                onRefresh(viewArea, mSheng.getXiaoqu().getName());
            } else {
                xiaoquId = "n";
            }
        } else {
            mSheng = (Sheng) SPUtils.get(this, "MyLocation", Sheng.class);
            if (mSheng != null) {
                shengId = mSheng.getId();
                if (mSheng.getShi() != null) {
                    shiId = mSheng.getShi().getId();
                }
            }
        }
        httpGetList();
        // The handler message is removed before it is re-sent, so at most one advance message is
        // pending. onStop removed it, and auto-advance restarts only when more than one banner was
        // loaded.
        handler.removeMessages(HTTP_REQUEST);
        if (bannerBeanData != null && bannerBeanData.size() > 1) {
            handler.sendEmptyMessageDelayed(HTTP_REQUEST, 3000);
        }
    }
    /**
     * 初始化各种监听器
     */
    private void initListener() {
        // A non-empty text field shows the search button and the clear icon and hides cancel.
        // Emptying the field reverses all three.
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
        // The chosen province s is read through its first city only. A quPos of -1 means the whole
        // city, so district and community both become "n". For example, quPos 2 with xiaoquPos -1
        // sends the third district's id and "n" for community.
        viewArea.setOnSelectListener(new PopViewArea.OnSelectListener() {
            @Override
            public void getValue(Sheng s, int quPos, int xiaoquPos, String showText) {
                shengId = s.getId();
                Log.d("参数", "getValue:  quPos" + quPos + " xiaoquPos" + xiaoquPos);
                shiId = ((Shi) s.getShiList().get(0)).getId();
                if (quPos == -1) {
                    xiaoquId = "n";
                    quId = "n";
                } else {
                    quId = ((Qu) ((Shi) s.getShiList().get(0)).getQuList().get(quPos)).getId();
                    xiaoquId = xiaoquPos == -1 ? "n" : ((Xiaoqu) ((Qu) ((Shi) s.getShiList().get(0)).getQuList().get(quPos)).getXiaoquList().get(xiaoquPos)).getId();
                }
                // Hides the dim background and closes the popup. onRefresh finds no tab for
                // viewArea, so the tab title is left unchanged.
                v_bg.setVisibility(View.GONE);
                onRefresh(viewArea, showText);
                pageFlag = 1;
                showLoading();
                httpGetList();
            }
        });
        // Each list popup follows the same pattern: store the selected value in its id field,
        // close the popup, update that tab's title, then reload from page 1 so the result replaces
        // the list. Type values are sent as "type".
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
        viewObject.setOnSelectListener(new PopViewList.OnSelectListener() {
            @Override
            public void getValue(String value, String showText) {
                // Stored as the value sent under "object".
                educationObjectId = value;
                v_bg.setVisibility(View.GONE);
                onRefresh(viewObject, showText);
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
                // The store value goes into categoryId and is sent as "category". "n" is the value
                // paired with the first label.
                categoryId = value;
                pageFlag = 1;
                showLoading();
                httpGetList();
            }
        });
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the list has two header rows before the first item
                Bundle bundle = new Bundle();
                bundle.putString("goods_type", mList.get(position - 2).getGoods_type());
                bundle.putString("goodsid", mList.get(position - 2).getFamily_id() + "");
                bundle.putString("flag", "goods");
                go(EducationDetailActivity.class, bundle);
            }
        });
        // Pulling down resets to page 1 and replaces the list. Pulling up increments pageFlag
        // before the request, so the response is appended.
        mListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageFlag = 1;
                httpGetList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                pageFlag++;
                httpGetList();
            }
        });
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Removes the listing at the index carried in the event's object. That index is into mList,
     * not a list-view position, so there is no header offset.
     */
    @Subscribe
    public void onEvent(EventFlag eventFlag) {
        if (eventFlag.getFlag().equals("offlineEducation")) {
            int position = (int) eventFlag.getObject();
            mList.remove(position);
            mAdapter.notifyDataSetChanged();
        }
    }
//获取历史记录

    public void httpHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHLIST, RequestMethod.POST);// 发起请求
        //传参
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        mQueue.add(10, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 10) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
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

    //删除历史记录
    public void httpDelectHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.SEARCHDELECT, RequestMethod.POST);// 发起请求
        //传参
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        // Delete and add both queue with what code 11. Each callback is registered for its own
        // request, so each one handles only its own response.
        mQueue.add(11, request, new OnResponseListener<JSONObject>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 11) {
                    JSONObject jsonObject = response.get();
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            Toast.makeText(EducationActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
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
     * Records tiaojian as a keyword for this user and pid. On "200" it reloads the history, so the
     * new keyword appears in the list.
     */
    private void httpAddHistory() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.ADDSEARCH, RequestMethod.POST);// 发起请求
        //传参
        request.add("user_id", MyApplication.getUser_2().getUserid());
        request.add("type", pid);
        request.add("keyword", tiaojian);
        mQueue.add(11, request, new OnResponseListener<JSONObject>() {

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
     * 请求服务器获取banner广告
     */
    private void httpBanner() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.GETADLIST, RequestMethod.POST);// 发起请求
        //传参
        request.add("type", "2");
        request.add("pid", pid);
        request.add("province_id", shengId);
        request.add("city_id", shiId);
        request.add("district_id", quId);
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
                    JSONObject jsonObject = response.get();
                    Log.e("首页轮播图", response.get().toString());
                    // Old indicator dots are removed first, so repeated calls do not pile up dots
                    // beyond one per banner.
                    if (radioGroup.getChildCount() > 0) {
                        radioGroup.removeAllViewsInLayout();
                    }
                    try {
                        if (jsonObject.getString("code").equals("200")) {
                            BannerBean bannerBean = new Gson().fromJson(jsonObject.toString(), BannerBean.class);
                            bannerBeanData = bannerBean.getData();
                            bannerViewPagerAdapter.setList(bannerBeanData);
                            viewPager.setAdapter(bannerViewPagerAdapter);
                            // Paging by hand is turned off when zero or one banner comes back.
                            if (bannerBean.getData().size() <= 1) {
                                viewPager.setScrollable(false);
                            } else {
                                viewPager.setScrollable(true);
                            }
                            // One RadioButton is added per banner in banner order, so dot index i
                            // belongs to banner i.
                            for (int i = 0; i < bannerBeanData.size(); i++) {
                                RadioButton radioButton = new RadioButton(EducationActivity.this);
                                radioButton.setWidth(30);
                                radioButton.setHeight(30);
                                radioButton.setButtonDrawable(R.drawable.banner_dian);
                                radioButton.setPadding(5, 5, 5, 5);
                                radioGroup.addView(radioButton);
                            }
                            // Starts the handler's counter at the pager's current page.
                            // onPageScrolled keeps the counter in step when the user swipes.
                            bannerposition = viewPager.getCurrentItem();
                            if (bannerBeanData.size() > 1) {
                                handler.sendEmptyMessageDelayed(HTTP_REQUEST, 3000);
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                        bannerposition = position;
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        if (bannerBeanData.size() <= 1) {
                                            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
                                            radioButton.setChecked(true);
                                        } else {
                                            Log.e("position", position + "");
                                            // The page index is wrapped onto the dots. With 3
                                            // banners, page 7 checks dot 7 % 3 = 1. The handler
                                            // keeps incrementing bannerposition past the banner
                                            // count, and this modulo maps those pages back onto a
                                            // dot.
                                            int i = position % bannerBeanData.size();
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
                                handler.removeMessages(HTTP_REQUEST);
                                RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);
                                radioButton.setChecked(true);
                            }
                        } else if (jsonObject.getString("code").equals("201")) {
                            BannerBean.DataBean dataBean = new BannerBean.DataBean();
                            List<BannerBean.DataBean> defaultBannerData = new ArrayList<>();
                            dataBean.setAd_code("aa");
                            defaultBannerData.add(0, dataBean);
                            bannerViewPagerAdapter.setList(defaultBannerData);
                            viewPager.setAdapter(bannerViewPagerAdapter);
                            handler.removeMessages(HTTP_REQUEST);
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
     * Sends every filter field at once, so a change to one filter keeps the others and the keyword
     * in effect. The request is queued with what code HTTP_REQUEST.
     */
    public void httpGetList() {
        Request<JSONObject> mRequest = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_EDUCATION_LIST, RequestMethod.POST);
        mRequest.add("page", pageFlag);
        mRequest.add("tiaojian", tiaojian);
        mRequest.add("sheng", shengId);
        mRequest.add("shi", shiId);
        mRequest.add("qu", quId);
        mRequest.add("xiaoqu", xiaoquId);
        mRequest.add("type", typeId);
        mRequest.add("category", categoryId);
        mRequest.add("object", educationObjectId);
        Log.d("参数", mRequest.getParamKeyValues().values().toString());
        mQueue.add(HTTP_REQUEST, mRequest, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
                showLoading();
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == HTTP_REQUEST) {
                    int responseCode = response.getHeaders().getResponseCode();
                    JSONObject jsonObject = response.get();
                    try {
                        // On page 1 the old items are cleared only when a response succeeds. After
                        // a failed request, onSucceed is not called and the previous list stays on
                        // screen.
                        if (pageFlag == 1) {
                            mList.clear();
                        }
                        // This code is compared as an int here, while the other requests compare
                        // it as a string. Any other code leaves mList empty on page 1 and
                        // unchanged on later pages.
                        if (jsonObject.getInt("code") == 200) {
                            JSONArray array = jsonObject.getJSONArray("data");
                            if ((null != array) && (array.length() == 0)) {
                            }
                            // Each array element is parsed into an Education and appended in
                            // server order.
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                Gson gson = new Gson();
                                Education education = gson.fromJson(item.toString(), Education.class);
                                mList.add(education);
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

            // Runs after success or failure. It hides loading, ends the pull-to-refresh gesture,
            // refreshes the adapter, and shows the empty background when adjustList(mList) returns
            // false.
            @Override
            public void onFinish(int what) {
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
     * Closes the open popup, then sets the matching tab's title only when it differs from
     * showText. A view with position -1, such as viewArea, changes no title.
     */
    private void onRefresh(View view, String showText) {
        expandTabView.onPressBack();
        int position = getPositon(view);
        if (position >= 0 && !expandTabView.getTitle(position).equals(showText)) {
            expandTabView.setTitle(showText, position);
        }
    }

    /**
     * Compares by identity (==), not equals. Returns the first match, or -1 when the view is not
     * in mViewArray.
     */
    private int getPositon(View tView) {
        for (int i = 0; i < mViewArray.size(); i++) {
            if (mViewArray.get(i) == tView) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes only when onPressBack returns false. A true return keeps the activity open.
     */
    @Override
    public void onBackPressed() {
        if (!expandTabView.onPressBack()) {
            finish();
        }
    }

    /**
     * These eight ids are the same ones the binder attaches debouncing listeners to.
     */
    @OnClick({R.id.back, R.id.text_history, R.id.text_sousuo, R.id.ll_show_layout, R.id.cha, R.id.ll_one_menu, R.id.text_quxiao, R.id.one_location_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text_history://删除历史记录
                httpDelectHistory();
                break;
            case R.id.text_sousuo://搜索
                // The keyword is stored before either request, so the history entry and the list
                // request use the same text. pageFlag is reset so the results replace the list.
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
                break;
            case R.id.cha:
                // Clears the keyword for later requests without reloading. The list keeps its last
                // search results until the next request.
                mEditText.setText("");
                tiaojian = "";
                break;
            // Enters search mode. It swaps the header rows, loads the history, and hides the list
            // and the empty background.
            case R.id.ll_show_layout://搜索栏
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
            case R.id.ll_one_menu:
                Bundle bundle = new Bundle();
                // Passes the current location label to the area search screen. When the user
                // returns, onRestart reloads the location that screen saved.
                bundle.putString("selectLocation", onelocationtext.getText().toString().trim());
                go(HomeAreaSearchRewriteActivity.class, bundle);
                break;
            // Returns to browse mode and reloads the list with the current pageFlag and tiaojian.
            case R.id.text_quxiao://取消
                llOneBack.setVisibility(View.VISIBLE);
                llTwoMenu.setVisibility(View.GONE);
                mLayoutShow.setVisibility(View.VISIBLE);
                mLayoutEdit.setVisibility(View.GONE);
                llOneMenu.setVisibility(View.VISIBLE);
                llTwoQuxiao.setVisibility(View.GONE);
                httpGetList();
                llHistory.setVisibility(View.GONE);
                llListview.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops banner auto-advance while the screen is not visible. onRestart starts it
        // again.
        handler.removeMessages(HTTP_REQUEST);
    }

    /**
     * Removing "MyLife" means a later instance's onRestart falls back to "MyTotalLinkage". The
     * shared queue's pending requests are cancelled and the queue is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.remove(this, "MyLife");
        mQueue.cancelAll();
        mQueue.stop();
    }

    /**
     * The location ids are null until initData, onRestart or the area popup sets them. "n" marks a
     * district or community that is not chosen.
     */
    Sheng mSheng;
    String shengId;
    String shiId;
    String quId;
    String xiaoquId;
    String typeId, categoryId, educationObjectId;
    String maxPublisher, minPublisher, Searxiaoquname;

    /**
     * Page index used by auto-advance. The handler increments it, and onPageScrolled overwrites it
     * with the page being scrolled.
     */
    private int bannerposition = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == HTTP_REQUEST) {
                bannerposition++;
                viewPager.setCurrentItem(bannerposition);
                handler.sendEmptyMessageDelayed(HTTP_REQUEST, 3000);
            }
        }
    };

    /**
     * A type of "ad" opens MyAreasActivity through go with article_id. A type of "article" starts
     * ColumnActivity with the same extra, and any other type does nothing.
     */
    @Override
    public void bannerclick(String adId, String title, String time, String content, String type) {
        Bundle bundle = new Bundle();
        if (type.equals("ad")) {
            bundle.putString("article_id", adId);
            go(MyAreasActivity.class, bundle);
        } else if (type.equals("article")) {
            Intent intent = new Intent(this, ColumnActivity.class);
            intent.putExtra("article_id", adId);
            startActivity(intent);
        }


    }
}
