/*
 * Runs the home screen on behalf of its activity. The activity must call created() after setting
 * its layout, then resumed() and paused() as the home shows and hides, and destroyed() at the end.
 * load() sends HOMEINDEX and GETADLIST for the community that community() resolves, and select()
 * sends HOMEARTICLELIST for one article tab. Every reply goes through Quiet and is dropped if a
 * newer load or tab request started after it was sent. The lists cells, cats and articles are
 * handed once to their adapters and refilled in place, and a self-reposting Handler runnable turns
 * the banners while turning() allows it.
 */
package com.lanritor.baixingguanjia.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lanritor.baixingguanjia.R;
import com.lanritor.baixingguanjia.base.BaseActivity;
import com.lanritor.baixingguanjia.base.ConnectUrl;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.base.ReplyListener;
import com.lanritor.baixingguanjia.ben.HomeColumn;
import com.lanritor.baixingguanjia.entity.BannerBean;
import com.lanritor.baixingguanjia.entity.CommonType;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.entity.HomeBean;
import com.lanritor.baixingguanjia.entity.Sheng;
import com.lanritor.baixingguanjia.entity.User;
import com.lanritor.baixingguanjia.ui.activity.position_new.NewHomeAreaSearchActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.MyAreasActivity;
import com.lanritor.baixingguanjia.ui.adapter.BannerViewPagerAdapter;
import com.lanritor.baixingguanjia.ui.adapter.HomePageGridviewAdapter2;
import com.lanritor.baixingguanjia.ui.adapter.HomeRecyclerHotAdapter;
import com.lanritor.baixingguanjia.ui.adapter.HomeRecyclerViewPolicy;
import com.lanritor.baixingguanjia.ui.adapter.my.HomeRecyclerTopAdapter;
import com.lanritor.baixingguanjia.utils.SPUtils;
import com.lanritor.bxgj.lib.pagegridview.PageGridView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher's home, for its community: the one picked on NewHomeAreaSearchActivity (SP
 * "MyLocation", "xiaoquname"), else the user's, else every community for a guest. It shows the
 * banners (GETADLIST pid "1", turning every 3 s while the home is shown; "ad" opens
 * MyAreasActivity, "article" ColumnActivity), the category grid, the hot goods with their
 * countdowns and the article tabs (HOMEINDEX, which also gives the listings' type lists, kept for
 * the list screens' filters), and the chosen tab's articles (HOMEARTICLELIST;
 * a row opens ColumnActivity). Search opens HomeSeachActivity in the chosen tab. A new pick
 * (EventFlag "updateLocation") or another user reloads it, keeping the chosen tab; only the
 * newest load's and tab's replies are shown. Public for EventBus.
 */
public final class HomePage implements BannerViewPagerAdapter.BannerClickListener {

    /**
     * Milliseconds between banner turns; each run of turn reposts itself with this delay, so one
     * post keeps the pager moving every 3 s.
     */
    private static final long TURN = 3000;
    /** The listings' type lists the list screens' filters read (SPUtils, List<CommonType>). */
    private static final String[] TYPES = {"EducationType", "EducationObjectType", "IdleGoodsType", "HouseKeepingType"};
    /**
     * The activity this helper works for: views, strings, SPUtils, toasts and navigation all go
     * through it.
     */
    private final BaseActivity home;
    /**
     * One request queue for the home, stopped in destroyed(). The three kinds of request share it
     * and are told apart by the what numbers 0, 1 and 2.
     */
    private final RequestQueue queue = NoHttp.newRequestQueue();
    /**
     * The grid, tabs and article adapters hold these lists by reference, so refills use clear and
     * addAll and never assign a new list.
     */
    private final List<HomeBean.ListBean> cells = new ArrayList<>();
    /**
     * The article tabs from HOMEINDEX; tab indexes into this list, and while it is empty no tab
     * can be searched or loaded.
     */
    private final List<HomeBean.ArticlecatBean> cats = new ArrayList<>();
    private final List<HomeColumn> articles = new ArrayList<>();
    /**
     * Runs turn on the thread that built the page until turning() removes it.
     */
    private final Handler turner = new Handler();
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Moves one page forward and queues the next run, so the pager keeps turning until the
            // callback is removed.
            banner.setCurrentItem(banner.getCurrentItem() + 1);
            turner.postDelayed(this, TURN);
        }
    };
    private TextView location;
    private ViewPager banner;
    private BannerViewPagerAdapter bannerAdapter;
    private HomePageGridviewAdapter2 grid;
    private HomeRecyclerHotAdapter hot;
    private HomeRecyclerTopAdapter tabs;
    private HomeRecyclerViewPolicy rows;
    /**
     * The number of banners in the last accepted GETADLIST reply; turning only starts at 2 or
     * more, since a single banner has nowhere to turn.
     */
    private int bannerCount;
    /**
     * The chosen tab's position, kept across reloads and reset to 0 when a new tab list is
     * shorter.
     */
    private int tab;
    /**
     * The load number current when a request is sent travels with its reply, and the reply is
     * ignored once this counter has moved on.
     */
    private int loads;
    /**
     * Bumped by every select(), including the one each HOMEINDEX reply makes, so a tab request
     * from before a reload is dropped as well.
     */
    private int tabLoads;
    /** Whether the home is shown, between its onResume and onPause. */
    private boolean shown;
    /** The community shown, null before the first load. */
    private String xiaoqu;

    /**
     * Only keeps the activity; nothing is looked up until created().
     */
    HomePage(BaseActivity home) {
        this.home = home;
    }

    /** The home's onCreate, after its layout is set. */
    void created() {
        // A new pick on the area screen reaches the home through onEvent, or through the community
        // check in resumed().
        location = (TextView) home.findViewById(R.id.home_location);
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                home.go(NewHomeAreaSearchActivity.class);
            }
        });
        home.findViewById(R.id.home_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Scopes the search to the chosen tab's category, or passes null while no tab list
                // has arrived.
                bundle.putString("catid", cats.isEmpty() ? null : cats.get(tab).getCat_id());
                home.go(HomeSeachActivity.class, bundle);
            }
        });
        banner = (ViewPager) home.findViewById(R.id.home_banner);
        bannerAdapter = new BannerViewPagerAdapter(home);
        bannerAdapter.setBannerClickListener(this);
        PageGridView gridView = (PageGridView) home.findViewById(R.id.home_grid);
        gridView.setRows(3);
        grid = new HomePageGridviewAdapter2(home);
        grid.setmList(cells);
        grid.setXiaoquChaoShiClickListener(new HomePageGridviewAdapter2.XiaoquChaoShiClickListener() {
            @Override
            public void xiaoquchaoshiClick() {
                // The community supermarket needs a signed-in user; a guest gets a prompt and the
                // sign-in screen instead.
                if (MyApplication.getUser_2() == null) {
                    home.showToast("请先登录");
                    home.go(LoginActivity.class);
                } else {
                    home.go(ShoppingActivity.class);
                }
            }
        });
        gridView.setAdapter(grid);
        hot = new HomeRecyclerHotAdapter(home);
        list(R.id.home_hot).setAdapter(hot);
        final PageGridView tabsView = (PageGridView) home.findViewById(R.id.home_tabs);
        tabs = new HomeRecyclerTopAdapter(home);
        tabs.setHomeClassificationBens(cats);
        tabsView.setAdapter(tabs);
        // The tabs' adapter wires no taps: each tab shown gets one here.
        tabsView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks for the tapped view's adapter position at tap time, since the same
                        // view can be reused for another tab after scrolling.
                        select(tabsView.getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        rows = new HomeRecyclerViewPolicy(home, articles);
        rows.setOnClikLister(new HomeRecyclerViewPolicy.OnClikLister() {
            @Override
            public void onClik(View v, int position) {
                // position indexes articles, the list this adapter was built on, so the tapped row
                // and its article id stay in step.
                open(ColumnActivity.class, articles.get(position).getArticle_id());
            }
        });
        list(R.id.home_articles).setAdapter(rows);
        // Unregistered only in destroyed(), so onEvent can arrive at any time in between, even
        // while the home is paused.
        EventBus.getDefault().register(this);
    }

    private RecyclerView list(int id) {
        RecyclerView list = (RecyclerView) home.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(home));
        // Turns off the list's own nested scrolling for both lists built here.
        list.setNestedScrollingEnabled(false);
        return list;
    }

    /** The home's onResume: loads it the first time and for another community; turns the banners. */
    void resumed() {
        // xiaoqu is null before the first load, so the first resume always loads. Later resumes
        // reload only when the pick or the signed-in user now yields another id, for example a
        // guest's "" turning into a user's community id after signing in.
        if (!community()[0].equals(xiaoqu)) {
            load();
        }
        // Set before turning, so a banner reply arriving later also knows to start the turning.
        shown = true;
        turning(true);
    }

    void paused() {
        // Replies that arrive while paused still update the lists, but their turning(shown) leaves
        // the pager still.
        shown = false;
        turning(false);
    }

    void destroyed() {
        // Undoes what created() and resumed() started: the turning, the pending requests and the
        // EventBus registration.
        shown = false;
        turning(false);
        queue.cancelAll();
        queue.stop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventFlag flag) {
        // Other flags are ignored. updateLocation reloads at once, even while paused, so the next
        // resume finds the same id and does not load again.
        if ("updateLocation".equals(flag.getFlag())) {
            load();
        }
    }

    /** The community's id ("" for all) and the name the home shows. */
    private String[] community() {
        // A saved pick counts only if it reaches down to a community; a pick that stops at a
        // province, city or district falls through to the user's own community.
        Sheng picked = (Sheng) SPUtils.get(home, "MyLocation", Sheng.class);
        if (picked != null && picked.getXiaoqu() != null) {
            // The community's name comes from its own SP key, defaulting to an empty name.
            return new String[]{picked.getXiaoqu().getId(), (String) SPUtils.get(home, "xiaoquname", "")};
        }
        User user = MyApplication.getUser_2();
        if (user != null) {
            return new String[]{user.getXiaoqu(), user.getXiaoquname()};
        }
        // A guest with no pick gets the id "", meaning every community, and the prompt to pick one
        // as the name.
        return new String[]{"", home.getString(R.string.home_pick_community)};
    }

    private void turning(boolean on) {
        // Always removes the pending turn first, so repeated calls never queue two runs and turn
        // the pager twice as fast.
        turner.removeCallbacks(turn);
        if (on && bannerCount > 1) {
            turner.postDelayed(turn, TURN);
        }
    }

    private void load() {
        String[] community = community();
        // Stored before sending, so resumed() compares against the community now being loaded
        // rather than the one whose reply came last.
        xiaoqu = community[0];
        location.setText(community[1]);
        // Shared by both requests below, so a load started meanwhile makes both of this load's
        // replies stale.
        final int load = ++loads;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.HOMEINDEX, RequestMethod.POST);
        request.add("xiaoqu", xiaoqu);
        queue.add(0, request, new Quiet() {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                // A stale reply from an earlier load is dropped, so an older community's data
                // never overwrites the newer one's.
                if (load != loads) {
                    return;
                }
                HomeBean bean = new Gson().fromJson(reply.toString(), HomeBean.class);
                cells.clear();
                cells.addAll(bean.getList());
                grid.setXiaoquId(xiaoqu);
                grid.notifyDataSetChanged();
                hot.setList(bean.getData());
                hot.notifyDataSetChanged();
                cats.clear();
                cats.addAll(bean.getArticlecat());
                // Keeps the chosen tab when it still exists and also requests that tab's articles
                // for the new community. For example, tab 3 survives a reload with 5 tabs but
                // falls back to 0 with 2.
                select(tab < cats.size() ? tab : 0);
                // Each type list is stored under its own key as a List<CommonType>; each key must
                // be present in the reply as an array.
                JSONObject types = reply.getJSONObject("types");
                for (String key : TYPES) {
                    SPUtils.put(home, key, new Gson().fromJson(types.getJSONArray(key).toString(),
                            new TypeToken<List<CommonType>>() { }.getType()));
                }
            }
        });
        request = NoHttp.createJsonObjectRequest(ConnectUrl.GETADLIST, RequestMethod.POST);
        request.add("type", "2");
        request.add("pid", "1");
        // Scopes the banners to the community being loaded, with "" for a guest.
        request.add("community_id", xiaoqu);
        queue.add(1, request, new Quiet() {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                if (load != loads) {
                    return;
                }
                // Any code other than "200" counts as no banners, which hides the pager.
                List<BannerBean.DataBean> banners = reply.getString("code").equals("200")
                        ? new Gson().fromJson(reply.toString(), BannerBean.class).getData() : null;
                bannerCount = banners == null ? 0 : banners.size();
                banner.setVisibility(bannerCount == 0 ? View.GONE : View.VISIBLE);
                if (bannerCount > 0) {
                    bannerAdapter.setList(banners);
                    // Setting the adapter again makes the pager rebuild its pages from the new
                    // list.
                    banner.setAdapter(bannerAdapter);
                }
                // Re-evaluates the turning for the new count, but only starts it when the home is
                // shown now.
                turning(shown);
            }
        });
    }

    /** Chooses the article tab at position and loads its articles. */
    private void select(int position) {
        // The tab and its highlight are set first and the old articles cleared at once, so the
        // list never shows another tab's rows while the request is out.
        tab = position;
        tabs.setCurrentPos(position);
        articles.clear();
        rows.notifyDataSetChanged();
        // With no tabs there is nothing to request, although the position is still recorded.
        if (cats.isEmpty()) {
            return;
        }
        // A quick second tap makes the first tap's reply stale.
        final int asked = ++tabLoads;
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(ConnectUrl.HOMEARTICLELIST, RequestMethod.POST);
        request.add("cat_id", cats.get(position).getCat_id());
        // Uses the community of the latest load, so the tab's articles follow the community shown.
        request.add("xiaoqu", xiaoqu);
        queue.add(2, request, new Quiet() {
            @Override
            protected void answer(JSONObject reply) throws JSONException {
                if (asked != tabLoads) {
                    return;
                }
                List<HomeColumn> list = new Gson().fromJson(reply.getJSONArray("data").toString(),
                        new TypeToken<List<HomeColumn>>() { }.getType());
                articles.clear();
                articles.addAll(list);
                rows.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void bannerclick(String adId, String adName, String time, String content, String type) {
        // Banner types other than "ad" and "article" do nothing on tap; both handled types pass
        // the ad id on as the article id.
        if ("ad".equals(type)) {
            open(MyAreasActivity.class, adId);
        } else if ("article".equals(type)) {
            open(ColumnActivity.class, adId);
        }
    }

    private void open(Class<?> screen, String articleId) {
        Bundle bundle = new Bundle();
        // Both target screens read the id from this extra.
        bundle.putString("article_id", articleId);
        home.go(screen, bundle);
    }

    /** The home loads without the loading dialog, part by part. */
    private abstract class Quiet extends ReplyListener {

        Quiet() {
            // ReplyListener is given the home activity.
            super(home);
        }

        /**
         * Overriding onStart with nothing is the only way Quiet differs from ReplyListener.
         */
        @Override
        public void onStart(int what) {
        }
    }
}
