/*
 * Tests listing screens from the home grid against the backend: the education list's publisher,
 * type, keyword and place filters, an education listing's collect, report and booking rules,
 * price-ranged second-hand goods, public welfare tabs and a banner ad's sign-up and payment. Most
 * tests sign in user 3 through openEducation, who posted some of the education listings. Each test
 * drives the screens through app and Screen and then reads the backend's state for collections,
 * reports, bookings, searches and orders.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanritor.baixingguanjia.ui.activity.detail.EducationDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.ReportActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAppointmentActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.EducationActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.IdleGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.PublicWelfareActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.PublicWelfareDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.IdleGoodsDetailActivity;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.lanritor.baixingguanjia.ui.activity.LuckDrawPayActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.MyAreasActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;

import org.junit.Test;

/**
 * Listings from the home grid against the backend stand-in: the education list with its
 * filters and search, one listing with collecting, booking and reporting.
 */
public class ListingsTest extends AppTest {

    /**
     * Signs in user 3 and waits for the education list to show 小学数学家教.
     */
    private void openEducation() {
        signIn("13800000003");
        home("教育培训");
        app.current(EducationActivity.class);
        app.waitForText("小学数学家教");
    }

    /** The list filters by seller kind, type (the start's types) and keyword; each search goes into the user's history. */
    @Test
    public void educationListFiltersAndSearches() {
        openEducation();
        assertTrue(app.texts().contains("少儿书法周末班"));
        // The 个人 publisher filter keeps 小学数学家教 and hides 少儿书法周末班.
        app.click("发布者");
        app.click("个人");
        Screen.settle();
        assertTrue(app.texts().contains("小学数学家教"));
        assertFalse(app.texts().contains("少儿书法周末班"));
        // Tapping 个人 reopens the menu so 不限 can clear the filter before the type filter is tried.
        app.click("个人");
        app.click("不限");
        Screen.settle();
        app.click("类型");
        app.click("语言培训");
        Screen.settle();
        assertTrue(app.texts().contains("成人英语口语"));
        assertFalse(app.texts().contains("少儿书法周末班") || app.texts().contains("小学数学家教"));
        app.click(R.id.ll_show_layout);
        app.type(R.id.edit, "英语");
        app.click(R.id.text_sousuo);
        Screen.settle();
        assertTrue(app.texts().contains("成人英语口语"));
        assertFalse(app.texts().contains("小学数学家教"));
        // The search keyword is stored as the newest entry in the backend's searches.
        assertEquals("英语", backend.state().searches.get(backend.state().searches.size() - 1).keyword);
        app.click(R.id.cha);
        app.click(R.id.text_quxiao);
        app.click(R.id.ll_show_layout);
        // Clearing the history removes all of user 3's searches of type 6.
        app.click(R.id.text_history);
        Screen.settle();
        assertEquals("删除成功", app.lastToast());
        assertTrue(backend.state().searches.stream().noneMatch(k -> k.user_id.equals("3") && k.type.equals("6")));
    }

    /** A listing: collect it, book it (once; not one's own), then the bookings; report it. */
    @Test
    public void educationDetailCollectBookReport() {
        openEducation();
        Rows.click(app, "少儿书法周末班");
        app.current(EducationDetailActivity.class);
        app.waitForText("每周六上午");
        app.click(R.id.ll_good_detail_collect);
        Screen.settle();
        // The collection for goods 61 is stored once.
        assertEquals(1, backend.state().collections.stream().filter(c -> c.goodsid.equals("61")).count());
        app.click(R.id.btn_jubao);
        app.current(ReportActivity.class);
        app.click(R.id.report_send);
        // An empty report is refused with a toast and nothing is sent.
        assertEquals("请输入举报内容", app.lastToast());
        app.type(R.id.report_content, "虚假信息");
        app.click(R.id.report_send);
        app.current(EducationDetailActivity.class);
        // Exactly one report reaches the backend.
        assertEquals(1, backend.state().reports.size());
        // user 3 posted it: he can't book his own
        app.click(R.id.lianxita_layout);
        Screen.settle();
        assertEquals("不能预约自己发布的信息", app.lastToast());
        app.back();
        Rows.click(app, "小学数学家教");
        app.current(EducationDetailActivity.class);
        app.waitForText("六年级数学");
        app.click(R.id.lianxita_layout);
        Screen.settle();
        // Confirming the booking goes to the user's appointments.
        app.click(R.id.btn_ok);
        app.current(MyAppointmentActivity.class);
        app.back();
        Rows.click(app, "小学数学家教");
        app.waitForText("六年级数学");
        app.click(R.id.lianxita_layout);
        Screen.settle();
        // A second booking of the same listing is refused, so the backend still holds one booking.
        assertEquals("您已预约过", app.lastToast());
        assertEquals(1, backend.state().bookings.size());
    }

    /** Second-hand goods by price range (either order) and type; a row opens its listing to book. */
    @Test
    public void idleGoodsByPriceAndBooked() {
        signIn("13800000001");
        home("闲置物品");
        app.current(IdleGoodsActivity.class);
        app.waitForText("旧书一箱");
        app.click("价格");
        // The bounds are entered in reverse. The app still shows 100-400元 and filters to that
        // range: the desk stays and the book box goes.
        app.type(R.id.range_min, "400");
        app.type(R.id.range_max, "100");
        app.click(R.id.range_ok);
        Screen.settle();
        assertTrue(app.texts().contains("100-400元"));
        assertTrue(app.texts().contains("二手办公桌椅"));
        assertFalse(app.texts().contains("旧书一箱"));
        Rows.click(app, "九成新儿童自行车");
        app.current(IdleGoodsDetailActivity.class);
        app.waitForText("骑了半年");
        app.click(R.id.tv_car_detail_buy);
        Screen.settle();
        // Booking the bicycle is stored as goods 31.
        assertEquals("31", backend.state().bookings.get(0).goodsid);
    }

    /** Public welfare by category tab; a row opens its listing. */
    @Test
    public void publicWelfareByCategory() {
        signIn("13800000001");
        home("便民益民");
        app.current(PublicWelfareActivity.class);
        app.waitForText("周末敬老院探访");
        // The second category tab hides the first tab's listing.
        app.click(R.id.btn2);
        Screen.settle();
        assertFalse(app.texts().contains("周末敬老院探访"));
        Rows.click(app, "旧衣物捐赠");
        app.current(PublicWelfareDetailActivity.class);
        app.waitForText("冬衣捐往山区学校");
    }

    /** A banner ad: its page, the sign-up form from the body's link, and paying the booking. */
    @Test
    public void adSignUpAndPay() {
        openEducation();
        // The banner image gets its click listener only after the ad loads, so the test waits for
        // that before tapping.
        Screen.waitFor(() -> app.find(R.id.image).hasOnClickListeners());
        app.click(R.id.image);
        app.current(MyAreasActivity.class);
        app.waitForText("锦绣培训中心");
        WebView body = (WebView) app.find(R.id.column_webview);
        // Calls the page's WebViewClient directly with the body's sign-up link, as a tap on the
        // link would, then syncs so the form opens.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "zhifu:zhifu");
        app.sync();
        app.click(R.id.text_tijiao);
        Screen.settle();
        // Submitting the form creates an unpaid ad_booking order of 9.90 for user 3. Paying it
        // opens LuckDrawPayActivity.
        server.State.Order order = backend.state().orders("3", "ad_booking").get(0);
        assertEquals("9.90", order.amount);
        assertTrue(order.unpaid());
        app.click(R.id.text_pay);
        app.current(LuckDrawPayActivity.class);
    }

    /** The place button: a community picked there narrows the list to it. */
    @Test
    public void educationByPlace() {
        openEducation();
        app.click(R.id.ll_one_menu);
        app.current(HomeAreaSearchRewriteActivity.class);
        // Walks province, city, district and community in turn, waiting for each to load before
        // tapping it.
        for (String place : new String[] {"河北省", "石家庄市", "桥西区", "锦绣家园"}) {
            app.waitForText(place);
            Rows.click(app, place);
        }
        app.current(EducationActivity.class);
        Screen.settle();
        // Back on the list only 锦绣家园's listings remain.
        assertTrue(app.texts().contains("锦绣家园"));
        assertTrue(app.texts().contains("成人英语口语"));
        assertFalse(app.texts().contains("小学数学家教"));
    }
}
