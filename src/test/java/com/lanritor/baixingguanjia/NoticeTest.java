/*
 * Exercises the message centre against the notices held in backend.state(). It covers paging and
 * unread badges, deleting after confirmation, the screen and intent extra each jump code opens,
 * and the notices a payment writes. rowsAndBadges counts adapter rows less header and footer
 * views, but counts badges only among the children laid out. walk clears a user's notices, then
 * adds one notice per case. For each case it refreshes, taps the notice, checks the screen and one
 * extra, and goes back to the start screen before the next case.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.ui.activity.BrandPlanTurnoverActivity;
import com.lanritor.baixingguanjia.ui.activity.GoodsManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.MainActivity;
import com.lanritor.baixingguanjia.ui.activity.ServiceManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.FeedBackDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MessageDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAccountDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAppointmentActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyFeedBackActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyReleaseActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.HongBaoActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.LiShiJiLuActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.release.AdvertisementActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.AllStateActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.MyHouseKepperActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.CommonListActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.EducationActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousePropertyActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousekeepingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.IdleGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.PublicWelfareActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.RecruitActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SecondhandCarActivity;

import org.junit.Test;

/**
 * The message centre from the start's 我的消息: the seeded notices paged, read and deleted; a tap
 * on each jump kind opens its screen with the extras the code puts; a payment writes notices.
 */
public class NoticeTest extends AppTest {

    /**
     * Signs in, opens the messages and waits for the given notice to show, so the list is loaded
     * before the test goes on.
     */
    private void openMessages(String phone, String newest) {
        signIn(phone);
        app.click(R.id.entry_messages);
        app.waitForText(newest);
    }

    private PullToRefreshListView list() {
        return (PullToRefreshListView) app.find(R.id.recyclerview);
    }

    /** The notice rows shown, and how many of them carry the unread badge. */
    private int[] rowsAndBadges() {
        // Index 0 is the adapter's count less the list's header and footer views; for example, 12
        // items with one header and one footer give 10. Index 1 counts visible badges on laid-out
        // children only.
        ListView rows = list().getRefreshableView();
        int badges = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View badge = rows.getChildAt(i).findViewById(R.id.message_num);
            if (badge != null && badge.getVisibility() == View.VISIBLE) {
                badges++;
            }
        }
        return new int[]{rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount(), badges};
    }

    /**
     * Returns null once a notice is gone, which the delete test waits for.
     */
    private server.Notices.Notice notice(String userid, String title) {
        for (server.Notices.Notice n : backend.state().notices) {
            if (n.user_id.equals(userid) && n.title.equals(title)) {
                return n;
            }
        }
        return null;
    }

    @Test
    public void browsePagesAndTappingMarksRead() {
        openMessages("13800000001", "订单待支付");
        Screen.settle();
        // The first page shows 10 notices, 3 of them unread. Pulling up loads more, up to 13, and
        // pulling down resets the list to the first 10.
        assertEquals(10, rowsAndBadges()[0]);
        assertEquals(3, rowsAndBadges()[1]);
        Screen.pullUp(list());
        Screen.waitFor(() -> rowsAndBadges()[0] == 13);
        Screen.pullDown(list());
        Screen.waitFor(() -> rowsAndBadges()[0] == 10);
        // A tap marks it read and opens its screen (jump 11, parameter "6": education).
        Rows.click(app, "社区新开了几门课程，快去看看", R.id.ll_all);
        app.current(EducationActivity.class);
        // The tapped notice is stored with state "0".
        assertEquals("0", notice("1", "教育培训上新").state);
        app.back();
        app.current(MainActivity.class);
        Screen.pullDown(list());
        Screen.settle();
        // After a refresh, the unread badges drop from 3 to 2.
        assertEquals(2, rowsAndBadges()[1]);
        // Back hides the messages: the start again.
        app.back();
        // The messages' container is hidden again once back is pressed.
        assertEquals(View.GONE, ((View) app.find(R.id.main_messages).getParent()).getVisibility());
    }

    @Test
    public void deleteAfterTheConfirmation() {
        openMessages("13800000001", "订单已发货");
        // Clicks the row's delete icon; the notice is kept until 确定 is chosen.
        Rows.click(app, "订单MY20240528001已发货，请注意查收", R.id.img_activity_item_delete);
        app.waitForText("确定删除这条消息吗？");
        app.click("取消");
        assertTrue(notice("1", "订单已发货") != null);
        Rows.click(app, "订单MY20240528001已发货，请注意查收", R.id.img_activity_item_delete);
        app.click("确定");
        Screen.waitFor(() -> notice("1", "订单已发货") == null);
        // Deleting one notice takes the first page from 10 rows to 9.
        Screen.waitFor(() -> rowsAndBadges()[0] == 9);
        assertFalse(app.texts().contains("订单已发货"));
    }

    /**
     * Notice by notice ({jump, parameter, screen, "key=value" of an extra or ""}): the user gets
     * it, pulls the messages down, taps it: its screen opens with the extra; then back.
     */
    private void walk(String phone, String userid, Object[][] cases) {
        // Removes the user's existing notices, so each added notice can be found on its own.
        backend.state().notices.removeIf(n -> n.user_id.equals(userid));
        signIn(phone);
        app.click(R.id.entry_messages);
        for (int i = 0; i < cases.length; i++) {
            // Each notice gets the title 通知i and the content 跳转 plus the jump code. The case's
            // parameter is passed with the jump, which is why jump 0's detail receives
            // messagecontent=跳转0.
            server.Notices.add(backend.state(), userid, "通知" + i, "跳转" + cases[i][0], (Integer) cases[i][0], (String) cases[i][1]);
            Screen.pullDown(list());
            app.waitForText("通知" + i);
            Rows.click(app, "通知" + i, R.id.ll_all);
            // The cases array holds Objects, so the screen class needs an unchecked cast.
            @SuppressWarnings("unchecked")
            Activity screen = app.current((Class<? extends Activity>) cases[i][2]);
            String extra = (String) cases[i][3];
            if (!extra.isEmpty()) {
                Bundle extras = screen.getIntent().getExtras();
                // The key is the text before the first '=' and the expected value is everything
                // after it. String.valueOf lets an int extra such as type=1 compare as "1".
                String key = extra.substring(0, extra.indexOf('='));
                assertEquals("jump " + cases[i][0], extra.substring(key.length() + 1), String.valueOf(extras.get(key)));
            }
            Screen.settle();
            // Going back must land on the start screen before the next notice is added.
            app.back();
            app.current(MainActivity.class);
        }
    }

    @Test
    public void ordersAndAccountsJumps() {
        // Jumps that carry an order number (1, 2 and 13) pass the parameter on as orderSn or
        // goodsId; the others open a fixed screen with a fixed extra or none.
        walk("13800000001", "1", new Object[][]{
                {0, "", MessageDetailActivity.class, "messagecontent=跳转0"},
                {1, "GJ20240517001", OrderDetailActivity.class, "orderSn=GJ20240517001"},
                {2, "CS20240510001", AllStateActivity.class, "orderSn=CS20240510001"},
                {8, "", LiShiJiLuActivity.class, "type=1"},
                {9, "", MyAccountDetailActivity.class, "viewFlag=gold"},
                {49, "", HongBaoActivity.class, ""},
                {12, "", MyHouseKepperActivity.class, ""},
                {13, "11", HotGoodsDetailActivity.class, "goodsId=11"},
                {28, "", MyAppointmentActivity.class, "position=0"},
                {32, "", MyReleaseActivity.class, "position=3"}});
    }

    @Test
    public void merchantJumps() {
        // The merchant jumps pass user 3's plan type as prom_type, except jump 22, which passes
        // the parameter as orderSn.
        walk("13800000003", "3", new Object[][]{
                {15, "", GoodsManagementActivity.class, "prom_type=21"},
                {17, "", OrderManagementActivity.class, "prom_type=21"},
                {24, "", OrderManagementActivity.class, "prom_type=24"},
                {22, "JD20240530001", OrderManagementJindianDetailActivity.class, "orderSn=JD20240530001"},
                {19, "", ServiceManagementActivity.class, ""},
                {21, "", OrderManagementJindianActivity.class, "prom_type=22"},
                {26, "", AdvertisementActivity.class, "position=0"},
                {34, "", MyFeedBackActivity.class, ""},
                {35, "", FeedBackDetailActivity.class, ""},
                {50, "", BrandPlanTurnoverActivity.class, "prom_type=21"}});
    }

    @Test
    public void listingJumps() {
        // Jump 11 chooses its screen from the parameter: "12" opens shopping, and "10" opens the
        // in-store home with promType 22.
        walk("13800000001", "1", new Object[][]{
                {37, "", HousePropertyActivity.class, ""},
                {38, "", HousekeepingActivity.class, ""},
                {39, "", IdleGoodsActivity.class, ""},
                {40, "", EducationActivity.class, ""},
                {41, "", RecruitActivity.class, ""},
                {42, "", SecondhandCarActivity.class, ""},
                {43, "", PublicWelfareActivity.class, ""},
                {44, "", CommonListActivity.class, "id=16"},
                {11, "12", ShoppingActivity.class, ""},
                {11, "10", HomeJindianActivity.class, "promType=22"}});
    }

    @Test
    public void aPaymentNoticesTheBuyerAndTheMerchant() {
        signIn("13800000001");
        Bundle order = new Bundle();
        for (String[] e : new String[][]{{"order_sn", "JD20240530001"}, {"money", "90.00"}, {"title", "水电维修上门"},
                {"commonid", "15"}, {"prom_type", "22"}}) {
            order.putString(e[0], e[1]);
        }
        app.start(OnLineActivity.class, order);
        app.click(R.id.guanjiaPay);
        app.click(R.id.online_zhifu);
        app.type(R.id.ed_password, "123456");
        // Waits until the backend marks the order as paid before leaving the payment screens.
        Screen.waitFor(() -> "paid".equals(backend.state().order("JD20240530001").status));
        Screen.settle();
        // Presses back until the start screen is in front, however many screens the payment left
        // open.
        while (!(app.current() instanceof MainActivity)) {
            app.back();
        }
        app.click(R.id.entry_messages);
        app.waitForText("进店商品订单JD20240530001已支付90.00元");
        Rows.click(app, "进店商品订单JD20240530001已支付90.00元", R.id.ll_all);
        app.current(OrderDetailActivity.class);
        app.waitForText("已支付");
        assertTrue(app.texts().contains("水电维修上门"));
        app.back();
        app.back();
        // The merchant (王强, whose goods it is) is told of the new order.
        signIn("13800000003");
        app.click(R.id.entry_messages);
        app.waitForText("订单JD20240530001已支付，请及时处理");
        Rows.click(app, "订单JD20240530001已支付，请及时处理", R.id.ll_all);
        // The merchant's order detail receives order_prom_type "22" as a string, the prom_type the
        // payment was started with.
        assertEquals("22", app.current(OrderManagementJindianDetailActivity.class).getIntent().getStringExtra("order_prom_type"));
    }
}
