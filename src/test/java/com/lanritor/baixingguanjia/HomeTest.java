/*
 * Tests the home screen against the backend: grid cells open their screens, article tabs and
 * search follow the chosen tab, hot goods and banners open their targets, and a location pick
 * switches the community. The tests start from the home screen, often after signIn. They go
 * through screens via click and back, and check either the launched activity's intent extras or
 * the texts shown. For timed behaviour, a test polls with Screen.waitFor or idles the main looper.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.support.v4.view.ViewPager;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.ui.activity.ColumnActivity;
import com.lanritor.baixingguanjia.ui.activity.HomeSeachActivity;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.MainActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.position_new.NewHomeAreaSearchActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.MyHouseKepperActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.CommonListActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.EducationActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeShequActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousePropertyActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousekeepingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.IdleGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.MyAreasActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.PublicWelfareActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.RecruitActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SecondhandCarActivity;

import org.junit.Test;

import java.time.Duration;

/** The home: its grid, article tabs, hot goods, banners and community, against the backend stand-in. */
public class HomeTest extends AppTest {

    /** Each grid cell opens its screen; the housekeeper and the supermarket send a guest to sign in. */
    @Test
    public void gridOpensEachScreen() {
        // A guest tapping 大管家 or 小区超市 is sent to LoginActivity, and the two screens show different
        // toasts.
        home("大管家");
        app.current(LoginActivity.class);
        assertEquals("请登录", app.lastToast());
        app.back();
        home("小区超市");
        app.current(LoginActivity.class);
        assertEquals("请先登录", app.lastToast());
        app.back();
        signIn("13800000001");
        // Each row pairs a grid label with the activity it must open for a signed-in user. 宠物服务
        // maps to CommonListActivity.
        Object[][] cells = {{"大管家", MyHouseKepperActivity.class}, {"房产", HousePropertyActivity.class},
                {"家政", HousekeepingActivity.class}, {"闲置物品", IdleGoodsActivity.class},
                {"招聘", RecruitActivity.class}, {"教育培训", EducationActivity.class},
                {"二手车", SecondhandCarActivity.class}, {"便民益民", PublicWelfareActivity.class},
                {"进店服务", HomeJindianActivity.class}, {"社区贸易", HomeShequActivity.class},
                {"小区超市", ShoppingActivity.class}, {"宠物服务", CommonListActivity.class}};
        for (Object[] cell : cells) {
            home((String) cell[0]);
            // The table holds Object values, so the class needs an unchecked cast to the Activity
            // bound that app.current takes.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) cell[1];
            app.current(screen);
            // Lets the opened screen finish its loading before back, so no pending work from one
            // cell leaks into the next.
            Screen.settle();
            app.back();
        }
    }

    /** The user's community's articles of the chosen tab; a row opens it; search stays in the tab. */
    @Test
    public void aTabReloadsItsArticles() {
        signIn("13800000001");
        // Waits until the home shows user 1's community's article and not the article of the other
        // community.
        Screen.waitFor(() -> app.texts().contains("阳光花园垃圾分类指南") && !app.texts().contains("小区停车新规解读"));
        home("邻里互助");
        app.waitForText("阳光花园二手书交换");
        assertFalse(app.texts().contains("阳光花园垃圾分类指南"));
        app.click("阳光花园二手书交换");
        app.current(ColumnActivity.class);
        // The row's article id is passed to ColumnActivity as the string extra article_id.
        assertEquals("6", app.current().getIntent().getStringExtra("article_id"));
        app.back();
        app.click(R.id.home_search);
        app.current(HomeSeachActivity.class);
        // Search gets the tab's category as catid, here 2 for the 邻里互助 tab chosen above.
        assertEquals("2", app.current().getIntent().getExtras().getString("catid"));
    }

    /** A hot item opens its goods (ended and unapproved sales stay off); banners turn and open theirs. */
    @Test
    public void aHotItemAndABannerOpenTheirs() {
        home("已售");
        app.current(HotGoodsDetailActivity.class);
        assertEquals("1", app.current().getIntent().getStringExtra("eventId"));
        assertEquals("11", app.current().getIntent().getStringExtra("goodsId"));
        app.back();
        // Only one 已售 label is on the home, so ended or unapproved sales are not listed as hot
        // goods.
        assertEquals(1, app.texts().stream().filter("已售"::equals).count());
        ViewPager banner = (ViewPager) app.find(R.id.home_banner);
        assertEquals(0, banner.getCurrentItem());
        // Advancing the main looper 3.1 seconds turns the banner from page 0 to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(1, banner.getCurrentItem());
        // Banners are matched by their text and tapped on their image view. This one opens
        // MyAreasActivity with article_id 74, and the next one opens ColumnActivity with
        // article_id 1.
        Rows.click(app, "社区家政月 首单立减", R.id.image);
        app.current(MyAreasActivity.class);
        assertEquals("74", app.current().getIntent().getExtras().getString("article_id"));
        app.back();
        Rows.click(app, "垃圾分类，从我做起", R.id.image);
        app.current(ColumnActivity.class);
        assertEquals("1", app.current().getIntent().getStringExtra("article_id"));
    }

    /** Picking another community (a province first) shows its name, banners and articles. */
    @Test
    public void theLocationPickChangesTheHome() {
        signIn("13800000001");
        Screen.waitFor(() -> app.texts().contains("阳光花园垃圾分类指南") && !app.texts().contains("小区停车新规解读"));
        app.click(R.id.home_location);
        app.current(NewHomeAreaSearchActivity.class);
        // Choosing a city before a province is refused with a toast.
        app.click(R.id.shi_layout);
        assertEquals("请选择省", app.lastToast());
        for (String place : new String[]{"河北省", "石家庄市", "桥西区"}) {
            // Each level opens from its own layout (province, city, district), then the place
            // named in it is tapped.
            app.click(place.equals("河北省") ? R.id.sheng_layout : place.equals("石家庄市") ? R.id.shi_layout : R.id.qu_layout);
            app.waitForText(place);
            app.click(place);
        }
        app.waitForText("锦绣家园");
        // A pull-up past the district's last community keeps its rows.
        Screen.pullUp((PullToRefreshListView) app.find(R.id.pull_hone_refresh_list));
        Screen.settle();
        assertEquals(View.GONE, app.find(R.id.text_tip).getVisibility());
        app.click("锦绣家园");
        // Tapping the community returns to MainActivity, which now shows 锦绣家园 with its own banner
        // and articles instead of 阳光花园's.
        app.current(MainActivity.class);
        app.waitForText("小区停车新规解读");
        assertTrue(app.texts().contains("锦绣家园"));
        assertTrue(app.texts().contains("停车新规来了"));
        assertFalse(app.texts().contains("阳光花园垃圾分类指南"));
    }
}
