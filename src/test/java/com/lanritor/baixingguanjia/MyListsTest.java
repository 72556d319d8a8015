/*
 * Checks the user's own lists reached from the start screen: bookings by tab, published listings
 * by review state, and sent feedback. Each test creates or finds an item, reaches its list through
 * a booking, a notice or a tab, and opens a row to check that it leads to the matching detail
 * screen.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanritor.baixingguanjia.ui.activity.detail.FeedBackDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HousekeepingDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.IdleGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MyHouseKepperGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAppointmentActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyFeedBackActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyReleaseActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.MyHouseKepperActivity;

import org.junit.Test;

import java.util.Arrays;

/** The user's own lists from the start: bookings by tab, published listings by review, the feedback sent. */
public class MyListsTest extends AppTest {

    /** Booking a listing opens the bookings with it; 私人快约 holds the stewards' services; rows open what they name. */
    @Test
    public void bookingsByTab() {
        signIn("13800000001");
        home("家政");
        Rows.click(app, "家庭保洁 每小时40元");
        app.current(HousekeepingDetailActivity.class);
        app.waitForText("阳光花园大管家");
        // Booking from the detail screen raises a dialog with 取消, and btn_ok on it opens the
        // bookings list.
        app.click(R.id.tv_car_detail_buy);
        app.waitForText("取消");
        app.click(R.id.btn_ok);
        app.current(MyAppointmentActivity.class);
        app.waitForText("家庭保洁 每小时40元");
        Rows.tab(app, "私人快约");
        app.waitForText("油烟机清洗");
        // The stewards' tab holds a paid service, and the listing booked above is not among its
        // rows.
        assertTrue(app.texts().toString(), app.texts().stream().anyMatch(t -> t.endsWith("已支付")));
        assertFalse(app.texts().contains("家庭保洁 每小时40元"));
        Rows.click(app, "油烟机清洗");
        app.current(MyHouseKepperGoodsDetailActivity.class);
        app.back();
        Rows.tab(app, "接青快约");
        app.waitForText("家庭保洁 每小时40元");
        Rows.click(app, "家庭保洁 每小时40元");
        app.current(HousekeepingDetailActivity.class);
        // The booked listing's detail shows the contact number 13800000002.
        app.waitForText("13800000002");
    }

    /** A refused review's notice opens the listings at 审核失败; each tab holds its own; an empty one says so. */
    @Test
    public void releasesByReview() {
        signIn("13800000002");
        app.click(R.id.entry_messages);
        app.waitForText("您发布的八成新婴儿床未通过审核：图片与描述不符");
        // Clicks the notice row's ll_all area, which opens the listings already at the refused
        // tab, showing only refused items.
        Rows.click(app, "您发布的八成新婴儿床未通过审核：图片与描述不符", R.id.ll_all);
        app.current(MyReleaseActivity.class);
        app.waitForText("八成新婴儿床");
        assertFalse(app.texts().contains("九成新儿童自行车"));
        Rows.tab(app, "审核中");
        app.waitForText("上门遛狗");
        Rows.tab(app, "已下架");
        // An empty tab shows 暂无记录.
        app.waitForText("暂无记录");
        Rows.tab(app, "已审核");
        app.waitForText("旧书一箱");
        // The reviewed tab shows each listing together with a line of its review time followed by
        // 已审核.
        assertTrue(app.texts().containsAll(Arrays.asList("宠物寄养", "家庭保洁 每小时40元", "2024-05-23 10:00:00  已审核")));
        assertFalse(app.texts().contains("上门遛狗"));
        Rows.click(app, "旧书一箱");
        app.current(IdleGoodsDetailActivity.class);
        app.waitForText("小说散文共三十本");
    }

    /** Feedback sent from the housekeeper page: its notice opens the feedback, a row its text. */
    @Test
    public void feedbackSent() {
        signIn("13800000001");
        home("大管家");
        app.current(MyHouseKepperActivity.class);
        app.click(R.id.tv_yezhufankui);
        app.type(R.id.content_edit, "楼道灯坏了");
        app.type(R.id.phone_edit, "13800000001");
        app.click(R.id.submit);
        // The thank-you text confirms the feedback was sent before the messages are checked.
        app.waitForText("感谢您的反馈");
        app.back();
        app.click(R.id.entry_messages);
        app.waitForText("您的反馈已收到，我们会尽快处理");
        Rows.click(app, "您的反馈已收到，我们会尽快处理", R.id.ll_all);
        app.current(MyFeedBackActivity.class);
        app.waitForText("楼道灯坏了");
        Rows.click(app, "楼道灯坏了");
        app.current(FeedBackDetailActivity.class);
        assertTrue(app.texts().contains("楼道灯坏了"));
    }
}
