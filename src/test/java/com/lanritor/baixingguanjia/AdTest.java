/*
 * Drives advertising end to end through the shared `app` host and the fake backend's state. One
 * test fills the publish form field by field, letting each missing field's toast appear first,
 * then pays from the balance and checks the ad on the second-hand goods list. Others check the
 * user's ads split between two tabs across a rotation and revoking, a seeded ad's booking form
 * reached from its page, an ad disabled after its banner loaded, and an ad's bookings list.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanritor.baixingguanjia.ui.activity.order.PublishAdvertisementOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.release.AdvertisementActivity;
import com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement.AppointmentListActivity;
import com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement.PublishAdvertisement2Activity;
import com.lanritor.baixingguanjia.ui.activity.release.publishadvertisement.PublishAdvertisementActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.IdleGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.MyAreasActivity;
import com.lanritor.baixingguanjia.widget.DateFormatUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Advertising from the start: publishing an ad and paying for it, the user's ads in their tabs
 * with revoking one, and an ad's bookings with each person's form entries.
 */
public class AdTest extends AppTest {

    /**
     * Searches the backend's ads by name and fails the test when none matches.
     */
    private server.Listings.Ad ad(String name) {
        for (server.Listings.Ad a : backend.state().ads) {
            if (a.ad_name.equals(name)) {
                return a;
            }
        }
        throw new AssertionError("no ad " + name);
    }

    /**
     * Each press of the submit button should show the toast for the first field still missing, so
     * the test asserts the form's check order.
     */
    private void publish(String toast) {
        app.click(R.id.but_ok);
        app.waitForText(toast);
    }

    /** Picks a time on the date picker, the day moved by days. */
    private void pickTime(int row, int days) {
        // The row's click opens a CustomDatePicker dialog, which is the latest dialog shown.
        app.click(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        DatePicker date = (DatePicker) picker.findViewById(R.id.picker_date);
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, days);
        // Sets the date on the platform DatePicker directly; on OK, the picker clamps the chosen
        // time into its begin-to-end range, and with precise time off, zeroes the hour and minute.
        date.updateDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH), day.get(java.util.Calendar.DAY_OF_MONTH));
        // A raw view click does not follow screen changes, so sync runs after it.
        Screen.click(picker.findViewById(R.id.picker_ok));
        app.sync();
    }

    /** The page of the user's ads tab i. */
    private View tab(int i) {
        // Indexes the current screen's fragments by their order in the fragment manager.
        return ((FragmentActivity) app.current()).getSupportFragmentManager().getFragments().get(i).getView();
    }

    private void openMyAd(int tab, String name) {
        app.click(R.id.entry_my_ads);
        app.current(AdvertisementActivity.class);
        Screen.settle();
        // Clicks the row holding name inside that tab's page, using the row's ll_crv view.
        Rows.click(app, tab(tab), name, R.id.ll_crv);
        app.current(PublishAdvertisement2Activity.class);
        app.waitForText(name);
    }

    @Test
    public void publishAnAdThenPayForIt() {
        signIn("13800000001");
        app.click(R.id.entry_publish_ad);
        app.current(PublishAdvertisementActivity.class);
        Screen.settle();
        publish("请填写广告标题");
        app.type(R.id.ed_biaoti, "阳光花园旧书交换日");
        publish("请上传广告封面");
        app.click(R.id.image_one);
        Device.galleryPicture(app, "cover.png");
        // Each toggle button opens the next section of the form: payment, then the raffle, then
        // bookings.
        app.click(R.id.zhifubtn);
        publish("请输入支付金额");
        app.type(R.id.ed_money, "20");
        app.click(R.id.choujiangbtn);
        // The raffle section lists its three fixed prizes before any input.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("1.00两黄金", "2.00两白银", "0.60元现金")));
        publish("请输入中奖概率");
        int[] chances = {R.id.ed_zhongjian1, R.id.ed_zhongjian2, R.id.ed_zhongjian3, R.id.ed_zhongjian4, R.id.ed_zhongjian5, R.id.ed_zhongjian6};
        // Every one of the six chance fields gets a value before the prizes are checked.
        for (int id : chances) {
            app.type(id, "10");
        }
        publish("请填写奖品");
        app.type(R.id.ed_jiangpin1, "书签一枚");
        app.type(R.id.ed_jiangpin2, "帆布袋");
        app.click(R.id.yuyuebtn);
        app.click(R.id.tv_tianjialeixing);
        app.type(R.id.ed_name, "带来几本书");
        publish("请选择投放板块");
        app.click(R.id.layout_bankuai);
        app.click("二手物品");
        app.click("完成");
        assertEquals("二手物品", ((TextView) app.find(R.id.text_bankuai)).getText().toString());
        publish("请选择投放区域");
        app.click(R.id.layout_quyu);
        app.current(HomeAreaSearchRewriteActivity.class);
        // The area list is walked level by level, waiting for each level to load before clicking
        // it.
        for (String place : new String[]{"河北省", "石家庄市", "长安区", "阳光花园"}) {
            app.waitForText(place);
            Device.clickRow(app, (ListView) app.find(R.id.area_list), place);
        }
        app.current(PublishAdvertisementActivity.class);
        publish("请选择开始时间");
        pickTime(R.id.layout_kaishi, 0);
        String start = ((TextView) app.find(R.id.tv_kaishi)).getText().toString();
        publish("请选择结束时间");
        pickTime(R.id.layout_jieshu, 30);
        publish("请输入投放份数");
        app.type(R.id.ed_toufangfenshu, "40");
        // Twenty paid over forty copies shows an estimate equal to the amount paid.
        assertEquals("预计：20.00元", ((TextView) app.find(R.id.text_yuji)).getText().toString());
        publish("广告已提交，请支付");
        app.current(PublishAdvertisementOrderActivity.class);
        app.waitForText("￥20.00");

        server.Listings.Ad ad = ad("阳光花园旧书交换日");
        // The expected list mixes Strings and an Integer, since store_count is compared as a boxed
        // number.
        assertEquals(Arrays.asList("1", "1", "1", "101", 40), Arrays.asList(ad.user_id, ad.is_pay, ad.is_raffle, ad.community_id, ad.store_count));
        assertEquals("带来几本书", ad.extend.get(2).get("name"));
        // The start picked is the start kept: the app and the backend read times in one zone.
        assertEquals(DateFormatUtils.str2Long(start, true) / 1000, ad.start_time);
        assertEquals("书签一枚", ad.raffle.get(4).key);
        assertEquals("unpaid", backend.state().order(ad.order_sn).status);
        // Paid from the balance, the ad runs: it shows on the second-hand goods list.
        app.click(R.id.guanjiaPay);
        app.click(R.id.online_zhifu);
        app.type(R.id.ed_password, "123456");
        Screen.waitFor(() -> "paid".equals(backend.state().order(ad.order_sn).status));
        // The balance is read after paying the 20.00.
        assertEquals("80.00", backend.state().users.get(0).balance_money);
        // Backs out until the main screen is on top, since onIdleGoods starts from there.
        while (!(app.current() instanceof com.lanritor.baixingguanjia.ui.activity.MainActivity)) {
            app.back();
        }
        onIdleGoods("阳光花园旧书交换日", true);
    }

    /** Whether the second-hand goods list shows the ad in its banner. */
    private void onIdleGoods(String name, boolean shown) {
        home("闲置物品");
        app.current(IdleGoodsActivity.class);
        // Settles and then syncs before reading, so the banner can load.
        Screen.settle();
        app.sync();
        assertEquals(shown, app.texts().contains(name));
        app.back();
    }

    @Test
    public void myAdsTabsThenRevokeOne() {
        signIn("13800000001");
        onIdleGoods("阳光花园周末跳蚤市场", true);
        app.click(R.id.entry_my_ads);
        app.current(AdvertisementActivity.class);
        Screen.settle();
        // Tab 0 holds the running ads with their booking count and remaining balance; tab 1 holds
        // those already over.
        assertTrue(Screen.texts(tab(0)).containsAll(Arrays.asList("阳光花园周末跳蚤市场", "2人已提交", "余额24.00")));
        assertTrue(Screen.texts(tab(1)).contains("阳光花园春季义诊"));
        assertFalse(Screen.texts(tab(0)).contains("阳光花园春季义诊"));
        // Turned, each tab keeps its own ads.
        app.rotate();
        Screen.settle();
        assertTrue(Screen.texts(tab(1)).contains("阳光花园春季义诊"));
        assertFalse(Screen.texts(tab(0)).contains("阳光花园春季义诊"));
        // An ended ad can't be revoked.
        Rows.click(app, tab(1), "阳光花园春季义诊", R.id.ll_crv);
        app.current(PublishAdvertisement2Activity.class);
        app.waitForText("公益,");
        app.click(R.id.but_ok);
        app.click("立即撤销");
        // The ended ad shows a toast instead of being revoked.
        app.waitForText("该广告已结束，无需撤销");
        app.back();
        app.current(AdvertisementActivity.class);
        Rows.click(app, tab(0), "阳光花园周末跳蚤市场", R.id.ll_crv);
        app.current(PublishAdvertisement2Activity.class);
        app.waitForText("二手物品,");
        // The detail reloads the ad's saved copies and first option into its fields.
        assertEquals(Arrays.asList("50", "小摊"), Arrays.asList(((TextView) app.find(R.id.ed_toufangfenshu)).getText().toString(),
                ((TextView) app.find(R.id.ed_xuanxiang1)).getText().toString()));
        app.click(R.id.but_ok);
        app.click("立即撤销");
        // Syncs on every try, since revoking finishes the detail screen and the list reloads
        // asynchronously; the ad must leave tab 0 and appear in tab 1.
        Screen.waitFor(() -> { app.sync(); return app.current() instanceof AdvertisementActivity
                && !Screen.texts(tab(0)).contains("阳光花园周末跳蚤市场") && Screen.texts(tab(1)).contains("阳光花园周末跳蚤市场"); });
        assertEquals("0", ad("阳光花园周末跳蚤市场").enabled);
        // No longer shown on the second-hand goods list.
        app.back();
        onIdleGoods("阳光花园周末跳蚤市场", false);
    }

    /** A seeded ad with a form: its page shows 预约, and the link in its body opens the form. */
    @Test
    public void aSeededAdsFormFromItsPage() {
        signIn("13800000004");
        home("闲置物品");
        app.current(IdleGoodsActivity.class);
        // Waits until the banner image exists and has a click listener, which shows its ads have
        // loaded.
        Screen.waitFor(() -> app.current().findViewById(R.id.image) != null && app.find(R.id.image).hasOnClickListeners());
        app.click(R.id.image);
        app.current(MyAreasActivity.class);
        app.waitForText("阳光花园周末跳蚤市场");
        assertTrue(app.texts().contains("预约"));
        WebView body = (WebView) app.find(R.id.column_webview);
        // The ad's body is loaded as HTML data, so the link is checked in the last data the
        // WebView was given.
        String html = shadowOf(body).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("zhifu:zhifu"));
        // Calls the WebView's client directly with the link's URL, since the page is never
        // rendered for a real tap.
        shadowOf(body).getWebViewClient().shouldOverrideUrlLoading(body, "zhifu:zhifu");
        app.waitForText("摊位大小");
        // The size's options, left open, then the form's close icon: the form closes.
        PopupWindow form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        app.click("请选择摊位大小");
        // The close icon is looked up in the form's own content view, because the options just
        // opened may now be the latest popup that app's lookups search.
        Screen.click(form.getContentView().findViewById(R.id.close_image));
        assertFalse(form.isShowing());
        // The 预约 entry opens the form as the link does.
        app.click(R.id.text_yuyue);
        app.waitForText("摊位大小");
    }

    /** An ad that ended after its banner showed: its page stays empty, and its buttons do nothing. */
    @Test
    public void anAdEndedSinceItsBannerShowed() {
        signIn("13800000004");
        home("闲置物品");
        app.current(IdleGoodsActivity.class);
        Screen.waitFor(() -> app.current().findViewById(R.id.image) != null && app.find(R.id.image).hasOnClickListeners());
        // Disables the ad only after the banner has loaded, so the banner still links to it while
        // the page loads empty.
        ad("阳光花园周末跳蚤市场").enabled = "0";
        app.click(R.id.image);
        app.current(MyAreasActivity.class);
        Screen.settle();
        app.click(R.id.right_image);
        app.click(R.id.author_phone);
        app.click(R.id.text_yuyue);
        // After the three taps, the screen is still the ad page and shows no ad.
        app.current(MyAreasActivity.class);
        assertFalse(app.texts().contains("阳光花园周末跳蚤市场"));
    }

    @Test
    public void anAdsBookingsWithTheirFormEntries() {
        signIn("13800000001");
        openMyAd(0, "阳光花园周末跳蚤市场");
        // The right-hand text opens the ad's bookings.
        app.click(R.id.right_text);
        app.current(AppointmentListActivity.class);
        app.waitForText("李娜");
        assertTrue(app.texts().containsAll(Arrays.asList("王强", "电话：13800000003", "电话：13800000002")));
        Rows.click(app, "李娜", R.id.ll_crv);
        app.waitForText("摊位大小");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("李娜", "13800000002", "小摊")));
        // The close icon removes the booking's form from the screen.
        app.click(R.id.image_guanbi);
        assertFalse(app.texts().contains("摊位大小"));
    }
}
