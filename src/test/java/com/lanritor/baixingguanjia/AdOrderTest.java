/*
 * Tests the ad-order list and one order's detail, driving the app through the shared `app` host
 * and reading the fake backend's state. adOrdersPageByTen adds ten unpaid ad orders for user 1
 * before signing in, then counts list rows across pull-ups and a pull-down. The other test opens a
 * seeded order, checks its booked form, pays it from the pay screen started with extras, and
 * reopens the order to see it marked paid.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.ui.activity.LuckDrawPayActivity;
import com.lanritor.baixingguanjia.ui.activity.order.AdvertisingOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.order.AdvertisingOrderDetailActivity;

import org.junit.Test;

import java.util.Arrays;

/** The user's ad orders: the list, and one order with its booked form and payment. */
public class AdOrderTest extends AppTest {

    /**
     * Starts from whatever screen is current, so that screen must hold the ad-order entry;
     * app.current asserts each screen reached after syncing the host.
     */
    private void openOrder(String adName) {
        app.click(R.id.entry_ad_order);
        app.current(AdvertisingOrderActivity.class);
        app.waitForText(adName);
        // The row is found by the ad's name in the pull-to-refresh list's inner ListView.
        Device.clickRow(app, ((PullToRefreshListView) app.find(R.id.listview)).getRefreshableView(), adName);
        app.current(AdvertisingOrderDetailActivity.class);
    }

    private int rows() {
        // Takes two off the inner ListView's adapter count, which holds rows besides the orders,
        // so ten orders read as 10.
        return ((PullToRefreshListView) app.find(R.id.listview)).getRefreshableView().getAdapter().getCount() - 2;
    }

    /** Ten orders a page: a pull-up adds the next page, a pull-down shows the first again. */
    @Test
    public void adOrdersPageByTen() {
        for (int i = 0; i < 10; i++) {
            server.State.Order o = new server.State.Order();
            o.user_id = "1";
            o.kind = "ad_booking";
            o.prom_type = "0";
            o.title = "社区义诊预约";
            o.item_id = "4";
            o.amount = "5.00";
            o.status = "unpaid";
            // The day digit runs 1 to 9, and i=9 wraps back to 1, so the day always stays one
            // valid digit after the fixed "0".
            o.create_time = "2024-05-0" + (i % 9 + 1) + " 08:00:00";
            backend.state().addOrder(o, "AD");
        }
        signIn("13800000001");
        app.click(R.id.entry_ad_order);
        app.current(AdvertisingOrderActivity.class);
        Screen.waitFor(() -> rows() == 10);
        Screen.pullUp((PullToRefreshListView) app.find(R.id.listview));
        // With ten a page, the test expects eleven orders in all: the second page adds one row,
        // and a further pull-up adds none.
        Screen.waitFor(() -> rows() == 11);
        Screen.pullUp((PullToRefreshListView) app.find(R.id.listview));
        Screen.settle();
        assertEquals(11, rows());
        Screen.pullDown((PullToRefreshListView) app.find(R.id.listview));
        Screen.waitFor(() -> rows() == 10);
    }

    @Test
    public void adOrderShowsItsFormAndWhetherItIsPaid() {
        signIn("13800000001");
        openOrder("端午社区游园会预约");
        // The message prints every text on screen when the form entries are missing.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("用户名", "张伟", "手机号", "13800000001")));
        assertFalse(app.texts().contains("已支付"));
        // Two backs leave the detail and then the list.
        app.back();
        app.back();
        // Paying the booking shows it paid in the list's detail.
        Bundle booking = new Bundle();
        // These extras are what the pay screen reads for the order it charges.
        booking.putString("orderSn", "AD20240530001");
        booking.putString("money", "15.00");
        booking.putString("title", "端午社区游园会预约");
        booking.putString("prom_type", "0");
        booking.putString("commonid", "3");
        app.start(LuckDrawPayActivity.class, booking);
        app.click(R.id.guanjiaPay);
        app.click(R.id.online_zhifu);
        app.type(R.id.ed_password, "123456");
        // Waits on the backend's order status rather than the screen, since payment completes
        // asynchronously.
        Screen.waitFor(() -> "paid".equals(backend.state().order("AD20240530001").status));
        app.back();
        openOrder("端午社区游园会预约");
        app.waitForText("已支付");
    }
}
