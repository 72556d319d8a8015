/*
 * Tests the home grid's listing screens against the backend. Each test opens a module by its grid
 * label, waits for a listing text to show, then checks what is and isn't listed. The detail tests
 * go on to collect, report and book through the app and read the results back from the backend's
 * state. They show that a signed-in user only sees listings of their own community, and that a
 * poster cannot book their own listing.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanritor.baixingguanjia.ui.activity.detail.HousekeepingDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.RecruitDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.ReportActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.CommonListActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousePropertyActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HousekeepingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.RecruitActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SecondhandCarActivity;

import org.junit.Test;

import java.util.Arrays;

/** The home grid's listing modules, against the backend stand-in. */
public class HomeListingsTest extends AppTest {

    /** A guest sees every community's housekeeping listings, a user only their community's. */
    @Test
    public void housekeepingOfTheUsersCommunity() {
        home("家政");
        app.current(HousekeepingActivity.class);
        app.waitForText("月嫂服务");
        // As a guest both 月嫂服务 and 家庭保洁 are listed.
        assertTrue(app.texts().contains("家庭保洁 每小时40元"));
        app.back();
        signIn("13800000001");
        home("家政");
        app.current(HousekeepingActivity.class);
        app.waitForText("家庭保洁 每小时40元");
        // After user 1 signs in, the same module still lists 家庭保洁 but not 月嫂服务, which belongs to
        // another community.
        assertFalse(app.texts().contains("月嫂服务"));
    }

    /** Recruitment, houses, cars and another module each list their own kind. */
    @Test
    public void eachModuleListsItsKind() {
        home("招聘");
        app.current(RecruitActivity.class);
        app.waitForText("4000/月");
        assertTrue(app.texts().contains("阳光便利店"));
        app.back();
        home("房产");
        app.current(HousePropertyActivity.class);
        app.waitForText("150万/套");
        assertTrue(app.texts().contains("2200元/月"));
        app.back();
        home("二手车");
        app.current(SecondhandCarActivity.class);
        app.waitForText("2018年家用轿车转让");
        app.back();
        // 宠物服务 opens the generic CommonListActivity, so the check that a car listing is absent
        // shows it filters by module and does not reuse the previous list.
        home("宠物服务");
        app.current(CommonListActivity.class);
        app.waitForText("宠物寄养");
        assertTrue(app.texts().contains("宠物服务"));
        assertFalse(app.texts().contains("2018年家用轿车转让"));
    }

    /**
     * A housekeeping listing's detail: its service type, the steward of its community (the
     * description as plain text), collecting, reporting and booking it; one that goes offline
     * once booked then leaves the list.
     */
    @Test
    public void bookAndCollectAHousekeepingListing() {
        signIn("13800000001");
        home("家政");
        app.current(HousekeepingActivity.class);
        app.waitForText("家庭保洁 每小时40元");
        Rows.click(app, "家庭保洁 每小时40元");
        app.current(HousekeepingDetailActivity.class);
        app.waitForText("阳光花园大管家");
        assertTrue(app.texts().containsAll(Arrays.asList("******", "日常保洁", "代收快递、代缴费用、上门代办。")));
        app.click(R.id.ll_good_detail_collect);
        // Waits for the collection to reach the backend, matching user 1, goods type housekeeping
        // and goods id 1 together.
        Screen.waitFor(() -> backend.state().collections.stream().anyMatch(c -> c.userid.equals("1") && c.goodstype.equals("housekeeping") && c.goodsid.equals("1")));
        app.click(R.id.btn_jubao);
        app.current(ReportActivity.class);
        app.type(R.id.report_content, "电话一直打不通");
        app.click(R.id.report_send);
        app.waitForText("举报成功");
        app.current(HousekeepingDetailActivity.class);
        // Reads report 0, so this relies on the backend starting each test with no reports.
        assertEquals(Arrays.asList("1", "housekeeping", "电话一直打不通"), Arrays.asList(backend.state().reports.get(0).goodsid,
                backend.state().reports.get(0).goodstype, backend.state().reports.get(0).content));
        // Booking first brings up a dialog with 取消. Tapping btn_no there still lands back on the
        // list with one home booking recorded, and the booked listing is gone from the list.
        app.click(R.id.tv_car_detail_buy);
        app.waitForText("取消");
        app.click(R.id.btn_no);
        app.current(HousekeepingActivity.class);
        assertFalse(app.texts().contains("家庭保洁 每小时40元"));
        assertEquals(1, backend.state().home_bookings.size());
    }

    /** A recruitment listing's detail; its poster cannot book it. */
    @Test
    public void recruitDetailAndOwnListing() {
        signIn("13800000001");
        home("招聘");
        app.current(RecruitActivity.class);
        app.waitForText("招聘超市收银员");
        Rows.click(app, "招聘超市收银员");
        app.current(RecruitDetailActivity.class);
        // The salary 4000 confirms the detail loaded before booking is tried.
        app.waitForText("4000");
        app.click(R.id.tv_car_detail_buy);
        // User 1 posted this listing, so the app refuses the booking and the backend records none.
        app.waitForText("不能预约自己发布的信息");
        assertTrue(backend.state().home_bookings.isEmpty());
    }
}
