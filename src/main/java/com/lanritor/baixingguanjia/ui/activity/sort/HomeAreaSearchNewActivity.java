/*
 * Lets the user choose a province, city and district from lists shown in a popup, each list filled
 * by a POST to the same regional endpoint, and saves the chosen names to shared preferences when
 * the screen is left. onCreate restores the saved names, inflates the popup layout that holds all
 * three lists, and attaches an adapter to each. The header rows call showPop, which starts the
 * matching fetch and builds a fresh PopupWindow; popUtils then displays it and initShow leaves
 * only one list visible. Fetch callbacks refill the lists and notify the adapters, and item clicks
 * write the choice back to the fields and labels and dismiss the popup.
 */
package com.lanritor.baixingguanjia.ui.activity.sort;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.customView.SideBar;
import com.lanritor.baixingguanjia.customView.adapter.PopListTextAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

public class HomeAreaSearchNewActivity extends AppCompatActivity {

    @Bind(R.id.back)
    ImageView mBack;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.right_text)
    TextView mRightText;
    @Bind(R.id.commom_layout)
    LinearLayout mCommomLayout;
    @Bind(R.id.home_header_layout)
    LinearLayout mHomeHeaderLayout;
    @Bind(R.id.city)
    TextView mCity;
    @Bind(R.id.sheng_tv)
    TextView mShengTv;
    @Bind(R.id.sheng_layout)
    RelativeLayout mShengLayout;
    @Bind(R.id.shi_tv)
    TextView mShiTv;
    @Bind(R.id.shi_layout)
    RelativeLayout mShiLayout;
    @Bind(R.id.qu_tv)
    TextView mQuTv;
    @Bind(R.id.qu_layout)
    RelativeLayout mQuLayout;
    @Bind(R.id.xiaoqu_tv)
    TextView mXiaoquTv;
    @Bind(R.id.xiaoqu_layout)
    RelativeLayout mXiaoquLayout;
    @Bind(R.id.submit)
    TextView mSubmitTV;
    @Bind(R.id.pull_hone_refresh_list)
    PullToRefreshListView pullListview;
    @Bind(R.id.text_tip)
    TextView mTextTip;
    @Bind(R.id.showletter)
    TextView mShowletter;
    @Bind(R.id.sidebar)
    SideBar mSidebar;
    @Bind(R.id.listview1)
    ListView mListview;
    @Bind(R.id.ll_home_list)
    RelativeLayout mLlHomeList;
    /**
     * Rebuilt by every showPop call except the search case, so it refers to the most recently
     * built popup; item handlers and onDestroy dismiss whichever window this field holds at that
     * time.
     */
    PopupWindow locationPop;
    private List<Sheng> mShengs = new ArrayList<Sheng>();
    private Sheng mSheng;
    /**
     * The inflated popup layout holding the three lists, the side bar and the letter label; it is
     * inflated once in init and set as the content of each new PopupWindow.
     */
    private View view;
    //popupwindow中的省列表
    private ListView mListViewON;
    //popupwindow中的市列表
    private ListView mListViewTW;
    /**
     * Province, city and district lists in that order, so initShow can pick one by index 0, 1 or
     * 2.
     */
    private List<ListView> mlist;
    private PopListTextAdapter mShengAdapter;
    /**
     * Backing lists for the city and district adapters; the fetch callbacks clear and refill these
     * same objects before calling notifyDataSetChanged.
     */
    private List<Shi> shiItem = new ArrayList<Shi>();
    private List<Qu> quItem = new ArrayList<Qu>();
    private List<Xiaoqu> xiaoquItem = new ArrayList<>();
    private PopListTextAdapter mShiAdapter;
    /**
     * One queue serves every fetch on this screen; onDestroy cancels and stops it.
     */
    private RequestQueue mRequestQueue = NoHttp.newRequestQueue();
    //popupwindow中的区列表
    private ListView mListViewTH;
    private PopListTextAdapter mQuAdapter;
    @Bind(R.id.ll_search)
    LinearLayout mLlSearch;
    @Bind(R.id.edit)
    EditText mEdit;
    @Bind(R.id.ll_home_search)
    RelativeLayout mLlHomeSearch;
    @Bind(R.id.back1)
    ImageView mBack1;
    @Bind(R.id.title1)
    TextView mTitle1;
    @Bind(R.id.layout)
    LinearLayout mLayout;
    @Bind(R.id.show_layout)
    LinearLayout mShowLayout;
    @Bind(R.id.layout_1)
    LinearLayout mLayout1;
    @Bind(R.id.layout_2)
    LinearLayout mLayout2;
    @Bind(R.id.layout_3)
    LinearLayout mLayout3;
    /**
     * Hold the chosen province, city and district as the names returned by getName(), with an
     * empty string meaning no choice; the same strings are sent as request parameters, shown in
     * the labels and stored in preferences under the same keys.
     */
    private String sheng_id = "";
    private String shi_id = "";
    private String qu_id = "";
    private String xiaoqu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which searches the content for every
        // bound id, and bind must come before initData and init because both use bound views.
        // initAdapter runs last because it attaches adapters to the popup lists that init creates.
        setContentView(R.layout.activity_home_area_search_new);
        ButterKnife.bind(this);
        initData();
        init();
        initAdapter();

    }

    @OnClick({R.id.back1, R.id.home_header_layout, R.id.shi_layout, R.id.qu_layout, R.id.sheng_layout, R.id.xiaoqu_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back1:
                // Persists the four current values before finishing, so the next launch's initData
                // restores them; onBackPressed repeats the same writes for the system back key.
                SPUtils.put(this, "sheng_id", sheng_id);
                SPUtils.put(this, "shi_id", shi_id);
                SPUtils.put(this, "qu_id", qu_id);
                SPUtils.put(this, "xiaoqu", xiaoqu);
                finish();

                break;
            case R.id.sheng_layout:
                // showPop must run before popUtils, because it builds the locationPop that
                // popUtils shows; reversed, the previous popup would be shown, or none exists on
                // the first open. The second argument is ignored for flag 1. The province popup
                // anchors below mLayout1, while city and district anchor below mLayout3.
                showPop(1, "1");
                popUtils(mLayout1);
                initShow(0);
                break;
            case R.id.shi_layout:
                showPop(2, "");
                popUtils(mLayout3);
                initShow(1);
                break;
            case R.id.qu_layout:
                showPop(3, "");
                popUtils(mLayout3);
                initShow(2);
                break;

        }
    }

    public void initData() {

        // Reads back what the last exit stored; every key defaults to an empty string, so a first
        // launch leaves the labels unchanged and the title on its fixed default.
        sheng_id = (String) SPUtils.get(this, "sheng_id", "");
        shi_id = (String) SPUtils.get(this, "shi_id", "");
        qu_id = (String) SPUtils.get(this, "qu_id", "");
        xiaoqu = (String) SPUtils.get(this, "xiaoqu", "");
        if (!sheng_id.equals("")) {
            mShengTv.setText(sheng_id);
        }
        if (!shi_id.equals("")) {
            mShiTv.setText(shi_id);
        }
        if (!qu_id.equals("")) {
            mQuTv.setText(qu_id);
        }
        // With a saved province "X" the title reads the fixed prefix followed by "X"; with none,
        // it shows a built-in default place instead.
        if (!sheng_id.equals("")) {
            mTitle.setText("当前地区-" + sheng_id);
        } else {
            mTitle.setText("当前地区-石家庄市");
        }

    }

    public void init() {
        mlist = new ArrayList<>();
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent and only once; the three lists found in it are reused by every
        // popup built later.
        view = LayoutInflater.from(this).inflate(R.layout.view_list_popuwindow_sidebar, null);
        mListViewON = (ListView) view.findViewById(R.id.listview1);
        mListViewTW = (ListView) view.findViewById(R.id.listview2);
        mListViewTH = (ListView) view.findViewById(R.id.listview3);
        mlist.add(mListViewON);
        mlist.add(mListViewTW);
        mlist.add(mListViewTH);
        pullListview.setRefreshing(true);
        pullListview.onRefreshComplete();
        pullListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        pullListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Every keystroke calls showPop with flag 4, which passes the current text and the chosen
        // province, city and district to togetXiaoqu but does not replace locationPop, so typing
        // never rebuilds the popup.
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showPop(4, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initAdapter() {
        mShengAdapter = new PopListTextAdapter(mShengs, this, R.color.colorWhite, R.drawable.pop_list_choose_eara_item_selector, 1);
        mShengAdapter.setTextSize(13);
        mShengAdapter.setTextColor(getResources().getColor(R.color.blackText));
        mListViewON.setAdapter(mShengAdapter);
        mShengAdapter.setOnItemClickListener(new PopListTextAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                // Choosing a different province clears the city and district and resets their
                // labels to placeholder strings, since those belong to the old province. For
                // example, with X/Y/Z saved, picking X again keeps Y and Z, while picking W leaves
                // only W.
                if (!mShengs.get(position).getName().equals(sheng_id)) {
                    shi_id = "";
                    qu_id = "";
                    mShiTv.setText(R.string.home_area_city);
                    mQuTv.setText(R.string.home_area_district);
                }
                sheng_id = mShengs.get(position).getName();
                mShengTv.setText(sheng_id);
                // locationPop is set by now, because these lists appear on screen only as the
                // content of a popup that showPop has built.
                if (locationPop.isShowing()) {
                    locationPop.dismiss();
                }
            }
        });
        mShiAdapter = new PopListTextAdapter(shiItem, HomeAreaSearchNewActivity.this, R.color.colorWhite, R.drawable.pop_list_choose_eara_item_selector, 1);
        mShiAdapter.setTextSize(13);
        mShiAdapter.setTextColor(getResources().getColor(R.color.blackText));
        mListViewTW.setAdapter(mShiAdapter);
        mShiAdapter.setOnItemClickListener(new PopListTextAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {
                shi_id = shiItem.get(position).getName();
                mShiTv.setText(shi_id);

                if (locationPop.isShowing()) {
                    locationPop.dismiss();
                }
            }
        });

        mQuAdapter = new PopListTextAdapter(quItem, HomeAreaSearchNewActivity.this, R.color.colorWhite, R.drawable.pop_list_choose_eara_item_selector, 1);
        mQuAdapter.setTextSize(13);
        mQuAdapter.setTextColor(getResources().getColor(R.color.blackText));
        mListViewTH.setAdapter(mQuAdapter);
        mQuAdapter.setOnItemClickListener(new PopListTextAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                qu_id = quItem.get(position).getName();
                mQuTv.setText(qu_id);
                // Only the district handler changes the visibility of mLlSearch; province and city
                // picks leave it as it is.
                mLlSearch.setVisibility(View.VISIBLE);
                if (locationPop.isShowing()) {
                    locationPop.dismiss();
                }

            }
        });


    }

    private void showPop(int flag, String s) {
        //sidebar显示当前字母用的TextView
        mShowletter = (TextView) view.findViewById(R.id.showletter);
        mSidebar = (SideBar) view.findViewById(R.id.sidebar);
        mSidebar.setTextView(mShowletter);


        // The fetch is only started here and its result arrives later on its listener, so the
        // popup can open with the previous contents until notifyDataSetChanged runs.
        switch (flag) {
            case 1:
                toGetSheng();
                break;
            case 2:

                toGetShi(sheng_id);
                break;
            case 3:
                toGetQu(sheng_id, shi_id);

                break;
            case 4:
                togetXiaoqu(sheng_id, shi_id, qu_id, s);
                break;
            default:
                break;
        }

        // Flag 4 skips this block, so text changes never rebuild the popup. For the other flags, a
        // new full-screen window wraps the shared popup view. The background drawable is set
        // because, on older Android versions, PopupWindow dismisses on outside touches only when
        // it has one. setFocusable(false) leaves key focus with the activity.
        if (flag != 4) {
            locationPop = new PopupWindow();
            locationPop.setContentView(view);
            locationPop.setAnimationStyle(R.style.menu_popwindow_anim_style);
            locationPop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
            locationPop.setHeight(WindowManager.LayoutParams.MATCH_PARENT);

            locationPop.setOutsideTouchable(true);

            locationPop.setBackgroundDrawable(new BitmapDrawable());
            locationPop.setFocusable(false);
        }
    }

    /**
     * 获取省份
     */
    public void toGetSheng() {
        // Sends no parameters, unlike the city and district fetches; onSucceed checks what == 1 to
        // match the id given to add.
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);

        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        // Any code other than "200" leaves the province list as it was, and
                        // onFailed does nothing.
                        if (jsonObject.getString("code").equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            mShengs.clear();
                            Pro pro = JSONUtils.getNewLocationData(data);

                            for (int i = 0; i < pro.getArea().size(); i++) {
                                mSheng = new Sheng();
                                mSheng.setId(pro.getArea().get(i).getId() + "");
                                mSheng.setName(pro.getArea().get(i).getName() + "");
                                mSheng.setShi(null);
                                // Highlights the row whose name equals the saved province, so
                                // reopening the popup marks the earlier choice; with no saved
                                // province, this loop marks no row.
                                if (sheng_id != null && !sheng_id.equals(""))
                                    if ((pro.getArea().get(i).getName() + "").equals(sheng_id)) {
                                        mShengAdapter.setSelectedPosition(i);
                                    }
                                mShengs.add(mSheng);
                            }
                            SPUtils.put(HomeAreaSearchNewActivity.this, "Location", mShengs);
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
                if (MyApplication.getLocation() == null)
                    ;
            }
        });
    }


    public void toGetShi(String pro) {
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);
        // The province name is sent as the pro parameter, so the returned cities depend on
        // sheng_id at the moment the row is clicked.
        request.add("pro", pro);
        // Uses what = 1 like the province fetch; each add carries its own listener, so the shared
        // value does not mix up the two responses.
        mRequestQueue.add(1, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 1) {
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            JSONObject data = jsonObject.getJSONObject("data");
                            Pro pro = JSONUtils.getNewLocationData(data);
                            List<Shi> shiList = new ArrayList<>();
                            shiItem.clear();
                            for (int i = 0; i < pro.getArea().size(); i++) {
                                Shi shi = new Shi();
                                shi.setId(pro.getArea().get(i).getId() + "");
                                shi.setName(pro.getArea().get(i).getName() + "");
                                shiList.add(i, shi);
                                if (shi_id != null && !shi_id.equals("")) {
                                    if ((pro.getArea().get(i).getName() + "").equals(shi_id)) {
                                        mShiAdapter.setSelectedPosition(i);
                                    }
                                }
                                shiItem.add(shi);
                            }
                            SPUtils.put(HomeAreaSearchNewActivity.this, "Shi", shiItem);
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
            }
        });
    }

    public void toGetQu(String sheng_id, String shi_id) {
        final Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.PUBLIC_DIQU, RequestMethod.POST);
        // Sends both the province and city names; onSucceed below checks for the what value 2.
        request.add("pro", sheng_id);
        request.add("city", shi_id);
        mRequestQueue.add(2, request, new OnResponseListener<JSONObject>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<JSONObject> response) {
                if (what == 2) {
                    try {
                        JSONObject jsonObject = response.get();
                        if (jsonObject.getString("code").equals("200")) {
                            quItem.clear();
                            JSONObject data = jsonObject.getJSONObject("data");
                            Pro pro = JSONUtils.getNewLocationData(data);
                            List<Qu> quList = new ArrayList<>();
                            List<Xiaoqu> xiaoquList1 = new ArrayList<>();
                            for (int i = 0; i < pro.getArea().size(); i++) {
                                Qu qu = new Qu();
                                Xiaoqu xiaoqu = new Xiaoqu();
                                qu.setId(pro.getArea().get(i).getId() + "");
                                qu.setName(pro.getArea().get(i).getName() + "");

                                quList.add(i, qu);
                                // Marks the row matching the saved district; for example, with
                                // qu_id "Z" and "Z" as the third returned name, row 2 is selected.
                                if (qu_id != null && !qu_id.equals("")) {
                                    if ((pro.getArea().get(i).getName() + "").equals(qu_id)) {
                                        mQuAdapter.setSelectedPosition(i);
                                    }
                                }
                                quItem.add(qu);
                            }
                            SPUtils.put(HomeAreaSearchNewActivity.this, "Qu", quItem);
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
            }
        });
    }

    public void togetXiaoqu(String sheng_id, String shi_id, String qu_id, final String s) {
    }

    /**
     * Shows only the list at index flag and hides the other two with GONE, so they take no space;
     * for example, initShow(1) shows the city list and hides the province and district lists.
     */
    public void initShow(int flag) {
        for (int i = 0; i < mlist.size(); i++) {
            if (i == flag) {
                mlist.get(i).setVisibility(View.VISIBLE);
            } else {
                mlist.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void popUtils(View view) {
        // On API 24 and above, the popup is placed by explicit window coordinates: x is 0 and y is
        // just under the anchor. For example, an anchor at y 300 that is 120 pixels high gives a
        // popup top of 420. Older versions use showAsDropDown on the anchor instead.
        if (Build.VERSION.SDK_INT >= 24) {
            int[] location = new int[2];
            view.getLocationInWindow(location);

            locationPop.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + view.getHeight());
        } else {
            locationPop.showAsDropDown(view);
        }

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed starts finishing the activity first, but the preference writes after
        // it still run before this method returns, using the same keys as the back arrow.
        super.onBackPressed();
        SPUtils.put(this, "sheng_id", sheng_id);
        SPUtils.put(this, "shi_id", shi_id);
        SPUtils.put(this, "qu_id", qu_id);
        SPUtils.put(this, "xiaoqu", xiaoqu);

    }

    @Override
    protected void onDestroy() {
        // Dismisses a still-open popup so its window is not left attached to a destroyed activity.
        // It then cancels pending fetches and stops the queue, so no callback refills lists or
        // adapters after the screen is gone.
        if (locationPop != null && locationPop.isShowing()) {
            locationPop.dismiss();
        }
        mRequestQueue.cancelAll();
        mRequestQueue.stop();
        super.onDestroy();
    }
}
