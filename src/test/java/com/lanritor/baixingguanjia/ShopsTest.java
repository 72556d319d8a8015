/*
 * Drives the app's shop screens through the app host and checks both what they show and what the
 * backend records. Each test signs in or stays a guest, then reaches a screen from the home grid
 * or starts it directly with the extras that screen reads. It waits for a known text before
 * acting, because replies arrive after the screen opens. Small helpers read a TextView's text,
 * wait until a view shows a value, filter the backend's saved keywords and collections for user
 * "1", and open the to-store list or a steward's page. Prices and balances asserted later follow
 * from the backend's seeded data, as traced in the tests.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.ui.activity.BaiduLocationDetatilActivity;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianShopInfoActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.HotGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MyHouseKepperGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.my.AddCommunityActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderPayActivity;
import com.lanritor.baixingguanjia.ui.activity.order.SiRenguanjiaConfirmOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.IndividualServiceActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeShequActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeShequItemActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.JindianActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shops from the home grid against the backend stand-in: to-store shops found from the
 * location fix, the community's categories, a shop's page, a steward's page and rating, goods
 * items with collecting and buying, and a hot goods item.
 */
public class ShopsTest extends AppTest {

    /**
     * Casts the found view to TextView, so it is only for ids of text views.
     */
    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private void waitFor(int id, String expected) {
        // Waits through Screen.waitFor until the view shows exactly the expected text; each check
        // syncs the app first so pending replies can update the view, and the failure message
        // reports the text actually shown.
        Screen.waitFor(() -> {
            app.sync();
            return expected.equals(text(id));
        }, () -> "for " + expected + " in " + id + ", not " + text(id));
    }

    /** The user's keywords of a group, newest last. */
    private List<String> keywords(String type) {
        // Scans every saved search in the backend's order and keeps only user "1"'s keywords of
        // the given group, so an empty list means that group's history was cleared or never
        // filled.
        List<String> out = new ArrayList<>();
        for (server.Shops.Search s : backend.state().searches) {
            if (s.user_id.equals("1") && s.type.equals(type)) out.add(s.keyword);
        }
        return out;
    }

    private void openJindian() {
        // Waits for the first shop's name, which shows only once the location fix and the shop
        // list reply have landed.
        signIn("13800000001");
        home("进店服务");
        app.current(HomeJindianActivity.class);
        app.waitForText("李师傅家电维修");
    }

    /** After the location fix the first category's to-store shops show, nearest first. */
    @Test
    public void shopsOfACategoryNearestFirstAndByServiceMode() {
        openJindian();
        // Top to bottom: the search hint, the mode, three categories, then for each shop its name,
        // contact, phone and distance; 263m before 2.325km shows the nearest shop first.
        assertEquals(Arrays.asList("请输入关键字", "到店服务", "家电维修", "美容美发", "餐饮美食",
                "李师傅家电维修", "李强", "13800000004", "263m", "清凉空调服务部", "周敏", "13800000005", "2.325km"), app.texts());
        app.click("美容美发");
        // Settling lets the 美容美发 reply land, so the repair shop's absence is not checked too
        // early.
        Screen.settle();
        assertFalse(app.texts().contains("李师傅家电维修"));
        app.click("家电维修");
        app.waitForText("李师傅家电维修");
        // ll_three_layout opens the service-mode choice; 上门服务 lists a different shop in place of
        // the to-store ones, and the header shows the chosen mode.
        app.click(R.id.ll_three_layout);
        app.click("上门服务");
        app.waitForText("锦绣家电维修部");
        assertEquals("上门服务", text(R.id.text_shangmen));
        assertFalse(app.texts().contains("李师傅家电维修"));
    }

    /**
     * Each search hides the history, narrows the list and appends its keyword to group "22" after
     * the seeded ones; text_history deletes the whole group.
     */
    @Test
    public void searchShopsKeepingTheKeywords() {
        openJindian();
        app.click(R.id.ll_show_layout);
        app.waitForText("维修");
        assertEquals(View.VISIBLE, app.find(R.id.ll_history).getVisibility());
        // The seeded history shows 空调 before 维修, the same order keywords("22") returns below.
        assertTrue(app.texts().indexOf("空调") < app.texts().indexOf("维修"));
        app.type(R.id.edit, "维修");
        assertEquals(View.VISIBLE, app.find(R.id.text_sousuo).getVisibility());
        app.click(R.id.text_sousuo);
        Screen.settle();
        assertEquals(View.GONE, app.find(R.id.ll_history).getVisibility());
        assertEquals(Arrays.asList("空调", "维修"), keywords("22"));
        assertTrue(app.texts().contains("李师傅家电维修"));
        assertFalse(app.texts().contains("清凉空调服务部"));
        app.type(R.id.edit, "服务部");
        app.click(R.id.text_sousuo);
        Screen.settle();
        // Index 5 is the first row after the five header texts (hint, mode, three categories), so
        // 清凉空调服务部 is the only shop left and comes first.
        assertEquals(Arrays.asList("清凉空调服务部"), app.texts().subList(5, 6));
        assertFalse(app.texts().contains("李师傅家电维修"));
        assertEquals(Arrays.asList("空调", "维修", "服务部"), keywords("22"));
        // The history again, and cleared.
        app.click(R.id.cha);
        app.click(R.id.text_quxiao);
        app.click(R.id.ll_show_layout);
        app.click(R.id.text_history);
        app.waitForText("删除成功");
        assertTrue(keywords("22").isEmpty());
    }

    /** A shop's page: its phone, its place on the map and its goods. */
    @Test
    public void shopPageCallsShowsThePlaceAndTheGoods() {
        openJindian();
        // Rows.click taps the list row showing that name, which opens the shop's page.
        Rows.click(app, "李师傅家电维修");
        app.current(HomeJindianShopInfoActivity.class);
        app.waitForText("石家庄市长安区建设北大街18号阳光花园底商5号");
        // This shop has a phone and an address, so its phone-and-address row is visible; the
        // community shop below hides it.
        assertEquals(View.VISIBLE, app.find(R.id.ll_dianhuaandxiangxi).getVisibility());
        app.click(R.id.shop_mobile);
        assertTrue(app.texts().contains("13800000004"));
        // Confirming 呼叫 in the number dialog starts a dial intent, not a call, so the test reads
        // it from the activity's shadow.
        Screen.click(Rows.find(app.root(), "呼叫"));
        Intent dial = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000004", dial.getData().toString());
        // The address row opens the map page, which prints the shop's coordinates.
        app.click(R.id.ll_xiangxidizhi);
        app.current(BaiduLocationDetatilActivity.class);
        assertTrue(app.texts().contains("纬度：38.045\n经度：114.516"));
        app.back();
        // tv_go_shop_info leads to the shop's goods page, showing owner, phone and each item's
        // price.
        app.click(R.id.tv_go_shop_info);
        app.current(IndividualServiceActivity.class);
        app.waitForText("洗衣机清洗");
        assertTrue(app.texts().containsAll(Arrays.asList("李师傅家电维修", "李强", "13800000004", "冰箱维修", "¥80.00", "¥50.00")));
    }

    /** A store's goods item: price, shop, its page and map, and the quantity within the stock. */
    @Test
    public void storeGoodsItemUpToItsStock() {
        signIn("13800000001");
        // Starts the goods page directly with the goodsid and promType extras its callers put.
        Bundle extras = new Bundle();
        extras.putString("goodsid", "2");
        extras.putString("promType", "22");
        app.start(HomeJindianGoodsDetailActivity.class, extras);
        app.waitForText("洗衣机清洗");
        assertTrue(app.texts().containsAll(Arrays.asList("50.00", "市场价70.00", "李师傅家电维修", "石家庄市长安区建设北大街18号阳光花园底商5号")));
        // ll_shop opens the shop's page; back returns to this item.
        app.click(R.id.ll_shop);
        app.current(IndividualServiceActivity.class);
        app.waitForText("李强");
        app.back();
        app.click(R.id.text_buy);
        app.current(SiRenguanjiaConfirmOrderActivity.class);
        app.waitForText("河北省石家庄市长安区阳光花园");
        // Two taps on more end at 2 and two on less end at 1, not 3 and 0, so the count stays
        // between 1 and the stock: 2 × 50.00 = 100.00, then 1 × 50.00 = 50.00.
        app.click(R.id.more);
        app.click(R.id.more);
        assertEquals("2", text(R.id.num));
        assertEquals("100.00", text(R.id.price));
        app.click(R.id.less);
        app.click(R.id.less);
        assertEquals("1", text(R.id.num));
        assertEquals("50.00", text(R.id.price));
    }

    /** The community's categories, one category's shops, and a shop without the phone row. */
    @Test
    public void communityCategoryShopsAndAShop() {
        signIn("13800000001");
        home("社区贸易");
        app.current(HomeShequActivity.class);
        app.waitForText("蔬菜水果");
        app.click(R.id.ll_show_layout);
        app.type(R.id.edit, "水果");
        app.click(R.id.text_sousuo);
        Screen.settle();
        // Group "24" has no seeded keywords, so the one search leaves only 水果.
        assertEquals(Arrays.asList("水果"), keywords("24"));
        app.click(R.id.cha);
        app.click(R.id.text_quxiao);
        // one_location_text opens the area search; back returns to the same categories.
        app.click(R.id.one_location_text);
        app.current(HomeAreaSearchRewriteActivity.class);
        app.back();
        app.click("蔬菜水果");
        app.current(HomeShequItemActivity.class);
        app.waitForText("阳光花园菜站");
        assertEquals("蔬菜水果", text(R.id.title));
        // The category page lists each shop's name and then its phone, under the category title.
        assertEquals(Arrays.asList("蔬菜水果", "翠湖邻里小铺", "13800000002", "阳光花园菜站", "13800000004"), app.texts());
        // Past the last page, pull-ups add nothing.
        for (int i = 0; i < 2; i++) {
            // Each pull-up asks for the next page; the rows stay identical, so a page past the end
            // appends nothing and repeating it adds no duplicates.
            Screen.pullUp((PullToRefreshListView) app.find(R.id.listview));
            Screen.settle();
        }
        assertEquals(Arrays.asList("蔬菜水果", "翠湖邻里小铺", "13800000002", "阳光花园菜站", "13800000004"), app.texts());
        app.back();
        // 手工制品 has no shops, so only its title shows.
        app.click("手工制品");
        app.current(HomeShequItemActivity.class);
        Screen.settle();
        assertEquals(Arrays.asList("手工制品"), app.texts());
        app.back();
        app.click("蔬菜水果");
        Rows.click(app, "阳光花园菜站");
        app.current(HomeJindianShopInfoActivity.class);
        app.waitForText("阳光花园菜站");
        // 阳光花园菜站 gave no phone or address, so that row is gone, and its image pager holds 2 pages.
        assertEquals(View.GONE, app.find(R.id.ll_dianhuaandxiangxi).getVisibility());
        assertEquals(2, ((android.support.v4.view.ViewPager) app.find(R.id.viewpager)).getAdapter().getCount());
    }

    /** The goods list of a category; its search narrows it and keeps the keyword. */
    @Test
    public void goodsOfACategoryAndTheirSearch() {
        signIn("13800000001");
        // entry_jindian_goods opens the to-store goods; each row shows shop, monthly price, phone
        // and distance, and 距离263米 is the same 263 m as in the shop list.
        app.click(R.id.entry_jindian_goods);
        app.current(JindianActivity.class);
        app.waitForText("水电维修上门");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("锦绣家电维修部", "45.00元/月", "冰箱维修", "李师傅家电维修",
                "13800000004", "80.00元/月", "距离263米", "洗衣机清洗")));
        app.click(R.id.ll_show_layout);
        // 清洗 keeps both cleaning items, drops 冰箱维修 and saves its keyword in the same group "22" as
        // the shop search.
        app.type(R.id.edit, "清洗");
        app.click(R.id.text_sousuo);
        Screen.settle();
        assertTrue(app.texts().containsAll(Arrays.asList("洗衣机清洗", "空调清洗")));
        assertFalse(app.texts().contains("冰箱维修"));
        assertEquals(Arrays.asList("维修", "空调", "清洗"), keywords("22"));
        // A keyword no goods have: the empty background, not the last results.
        app.click(R.id.cha);
        app.click(R.id.text_quxiao);
        app.click(R.id.ll_show_layout);
        // 电视 matches no goods, so null_bg must show instead of the previous 清洗 results.
        app.type(R.id.edit, "电视");
        app.click(R.id.text_sousuo);
        Screen.settle();
        assertEquals(View.VISIBLE, app.find(R.id.null_bg).getVisibility());
        // Cleared, the whole category again.
        app.click(R.id.cha);
        // Leaving the search reloads the whole category, so 冰箱维修 returns before the history is
        // deleted.
        app.click(R.id.text_quxiao);
        app.waitForText("冰箱维修");
        app.click(R.id.ll_show_layout);
        app.click(R.id.text_history);
        app.waitForText("删除成功");
        assertTrue(keywords("22").isEmpty());
    }

    private void openSteward() {
        // Starts the steward's page directly with steward_id "3", promType "25" and the title it
        // shows, then waits for the steward's name.
        signIn("13800000001");
        Bundle extras = new Bundle();
        extras.putString("steward_id", "3");
        extras.putString("promType", "25");
        extras.putString("title", "王师傅家政");
        app.start(IndividualServiceActivity.class, extras);
        app.waitForText("王强");
    }

    /** A steward: labels users gave, mean stars, goods; re-rating needs stars. */
    @Test
    public void stewardPageAndItsRating() {
        openSteward();
        assertTrue(app.texts().containsAll(Arrays.asList("王师傅家政", "13800000003", "服务热情", "准时守约", "干净整洁", "值得推荐",
                "家庭保洁2小时", "¥29.90", "油烟机清洗")));
        // The 0.6 delta accepts any shown rating from 3.9 to 5.1 around the mean of 4.5.
        assertEquals(4.5f, ((RatingBar) app.find(R.id.room_ratingbar)).getRating(), 0.6f);
        app.click(R.id.ll_chongxinpingfen);
        // cancelBtn with no stars sends nothing, so the backend keeps its three ratings.
        app.click(R.id.cancelBtn);
        Screen.settle();
        assertEquals(3, backend.state().ratings.size());
        app.click(R.id.ll_chongxinpingfen);
        ((RatingBar) app.find(R.id.room_ratingbar)).setRating(3);
        app.click("技术专业");
        app.click("值得推荐");
        app.click("值得推荐");
        app.click(R.id.cancelBtn);
        app.waitForText("评价成功");
        server.Shops.Rating rating = backend.state().ratings.get(3);
        assertEquals("1", rating.user_id);
        assertEquals(3, rating.score);
        assertEquals(Arrays.asList(3), rating.labels);
        // A goods row opens the steward's goods page.
        app.click("家庭保洁2小时");
        app.current(MyHouseKepperGoodsDetailActivity.class);
        app.waitForText("29.90");
    }

    private boolean collected(String goodsId) {
        // True when user "1" has a collection entry for that goods id; the tests wait on this
        // backend state, not only on the label.
        for (server.Shops.Collect c : backend.state().collections) {
            if (c.userid.equals("1") && c.goodsid.equals(goodsId)) return true;
        }
        return false;
    }

    /** A steward's goods item: collected or not, and collecting it from there. */
    @Test
    public void collectAStewardsGoodsItem() {
        openSteward();
        app.click("油烟机清洗");
        app.current(MyHouseKepperGoodsDetailActivity.class);
        app.waitForText("58.00");
        // 油烟机清洗 is already collected, so its label must read 已收藏 once its state loads.
        waitFor(R.id.collect_tv, "已收藏");
        app.back();
        app.click("家庭保洁2小时");
        app.waitForText("29.90");
        Screen.settle();
        assertEquals("收藏", text(R.id.collect_tv));
        // Collecting 家庭保洁2小时 (goods id 12) adds an entry and flips the label; the second tap
        // removes the entry again.
        app.click(R.id.ll_good_detail_collect);
        Screen.waitFor(() -> collected("12"));
        assertEquals("已收藏", text(R.id.collect_tv));
        app.click(R.id.ll_good_detail_collect);
        Screen.waitFor(() -> !collected("12"));
        // image_phone shows the steward's number 13800000003.
        app.click(R.id.image_phone);
        assertTrue(app.texts().contains("13800000003"));
    }

    @Test
    public void aGuestIsAskedToSignInToCollect() {
        // No signIn here: a guest's collect tap must raise the sign-in prompt. This page reads
        // goodsId, unlike the goodsid of the store goods page.
        Bundle extras = new Bundle();
        extras.putString("goodsId", "12");
        extras.putString("promType", "25");
        app.start(MyHouseKepperGoodsDetailActivity.class, extras);
        app.waitForText("家庭保洁2小时");
        app.click(R.id.ll_good_detail_collect);
        assertTrue(app.texts().contains("您还未登录，是否去登录？"));
        app.click("确定");
        app.current(LoginActivity.class);
    }

    /** Buying: quantity, another address, the order pre-created unpaid, then paid by balance. */
    @Test
    public void buyAStewardsGoodsItemAndPay() {
        openSteward();
        app.click("家庭保洁2小时");
        app.waitForText("29.90");
        // text_buy opens the confirm page with the buyer and the default address.
        app.click(R.id.text_buy);
        app.current(SiRenguanjiaConfirmOrderActivity.class);
        app.waitForText("河北省石家庄市长安区阳光花园");
        assertTrue(app.texts().containsAll(Arrays.asList("确认订单", "张伟", "13800000001", "家庭保洁2小时", "29.90")));
        // One tap on more: x2, and 2 × 29.90 = 59.80.
        app.click(R.id.more);
        assertEquals("x2", text(R.id.goods_num));
        assertEquals("59.80", text(R.id.price));
        // Choosing 张建国 in the address picker returns here; the shown community stays the same, and
        // the backend marks the second address as default.
        app.click(R.id.ll_address);
        app.current(AddCommunityActivity.class);
        app.waitForText("张建国");
        Rows.click(app, "张建国");
        app.current(SiRenguanjiaConfirmOrderActivity.class);
        Screen.settle();
        assertEquals("河北省石家庄市长安区阳光花园", text(R.id.address));
        assertEquals("1", backend.state().addresses.get(1).is_default);
        // submit creates the order before OrderPayActivity opens with its order_sn; it is unpaid,
        // of kind housekeeper, for 59.80.
        app.click(R.id.submit);
        Screen.settle();
        app.sync();
        app.current(OrderPayActivity.class);
        app.waitForText("确认支付 ¥59.80");
        String orderSn = app.current().getIntent().getStringExtra("order_sn");
        server.State.Order order = backend.state().order(orderSn);
        assertEquals("unpaid", order.status);
        assertEquals("housekeeper", order.kind);
        assertEquals("59.80", order.amount);
        // Balance payment with the password leaves 100.00 − 59.80 = 40.20, so the first user
        // starts with 100.00.
        app.click(R.id.guanjiaPay);
        app.click(R.id.submit_pay);
        app.type(R.id.ed_password, "123456");
        app.waitForText("支付成功");
        assertEquals("paid", order.status);
        assertEquals("40.20", backend.state().users.get(0).balance_money);
    }

    /** A hot goods item bought through OrderPayActivity; a guest is sent to sign in. */
    @Test
    public void buyAHotGoodsItem() {
        signIn("13800000001");
        // home("已售") taps the home tile showing that text; the page shows price, old price, sold
        // count and stock.
        home("已售");
        app.current(HotGoodsDetailActivity.class);
        app.waitForText("赵县雪花梨5斤装");
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("¥39.90", "¥49.90", "已售1件，库存50件")));
        // Starting at 1, three pluses and one minus give 3, so the pay page asks 3 × 39.90 =
        // 119.70.
        app.click(R.id.rv_jia);
        app.click(R.id.rv_jia);
        app.click(R.id.rv_jia);
        app.click(R.id.rv_jian);
        assertEquals("3", text(R.id.rv_num));
        app.click(R.id.hot_buy);
        app.waitForText("确认支付 ¥119.70");
        app.current(OrderPayActivity.class);
        // From this page OrderPayActivity gets the order number as orderSnStr; the housekeeper
        // flow passes it as order_sn.
        String orderSn = app.current().getIntent().getStringExtra("orderSnStr");
        assertEquals("mall", backend.state().order(orderSn).kind);
        app.click(R.id.guanjiaPay);
        app.click(R.id.submit_pay);
        app.type(R.id.ed_password, "123456");
        // 119.70 exceeds the 100.00 balance, so payment fails and the order stays unpaid.
        app.waitForText("余额不足");
        assertEquals("unpaid", backend.state().order(orderSn).status);
        app.back();
        app.current(HotGoodsDetailActivity.class);
        // Back on the detail page the count is still 3; two minuses give 1, and paying 39.90
        // leaves 100.00 − 39.90 = 60.10.
        app.click(R.id.rv_jian);
        app.click(R.id.rv_jian);
        app.click(R.id.hot_buy);
        app.waitForText("确认支付 ¥39.90");
        orderSn = app.current().getIntent().getStringExtra("orderSnStr");
        app.click(R.id.guanjiaPay);
        app.click(R.id.submit_pay);
        app.type(R.id.ed_password, "123456");
        app.waitForText("支付成功");
        assertEquals("paid", backend.state().order(orderSn).status);
        assertEquals("60.10", backend.state().users.get(0).balance_money);
    }

    @Test
    public void aGuestIsAskedToSignInToBuyAHotGoodsItem() {
        // A guest's buy tap shows 请先登录 and goes to LoginActivity; this page is started with
        // prom_type, not promType.
        Bundle extras = new Bundle();
        extras.putString("goodsId", "11");
        extras.putString("prom_type", "21");
        app.start(HotGoodsDetailActivity.class, extras);
        app.waitForText("赵县雪花梨5斤装");
        app.click(R.id.hot_buy);
        assertEquals("请先登录", app.lastToast());
        app.current(LoginActivity.class);
    }
}
