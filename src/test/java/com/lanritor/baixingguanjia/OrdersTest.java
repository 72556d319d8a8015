/*
 * Drives the signed-in user's order lists through the app host. Each test opens a category's
 * JindianOrderActivity from a launcher entry and switches status tabs with Rows.tab. It reads only
 * the current pager page's texts and taps row buttons located by the text the row shows. Questions
 * a row action asks are answered through confirm. The test then checks the toast or text, and then
 * the order's status or extra fields in backend.state(). One test first creates an order from a
 * goods detail screen and then pays it from the list.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lanritor.baixingguanjia.ui.activity.detail.HomeJindianGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.detail.MyHouseKepperGoodsDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.order.JindianOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderPayActivity;
import com.lanritor.baixingguanjia.ui.activity.order.SiRenguanjiaConfirmOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.AllStateActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The user's orders per category from the launcher's entries: the rows of each state, the
 * status tabs, and the row actions (cancel, pay, confirm receipt, delete, comment) acting on
 * the orders the backend stand-in holds.
 */
public class OrdersTest extends AppTest {

    /**
     * Every list test starts here, so the title check fails early if the entry opened another
     * category.
     */
    private void open(int entry, String title) {
        signIn("13800000001");
        app.click(entry);
        app.current(JindianOrderActivity.class);
        Screen.settle();
        assertTrue(app.texts().contains(title));
    }

    /** The shown tab's page. */
    private View page() {
        // Settling and syncing first lets a tab switch or a reply rebuild the pager before its
        // page is looked up.
        Screen.settle();
        app.sync();
        CustomScrollViewPager pager = (CustomScrollViewPager) app.find(R.id.viewPager);
        // FragmentPagerAdapter tags its fragments "android:switcher:" plus the pager id and the
        // item id, so this finds the fragment of the current item.
        return ((FragmentActivity) app.current()).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + pager.getCurrentItem()).getView();
    }

    /**
     * Limiting the texts to the current page keeps rows from the neighbouring pages the pager
     * holds off-screen out of the assertions.
     */
    private List<String> texts() {
        return Screen.texts(page());
    }

    /** Taps a button of the shown page's row that shows the text. */
    private void tap(String row, int button) {
        // Rows.click uses the first visible view showing the text and walks up to the nearest
        // ancestor holding the button id, so the row text should be unique on the page.
        Rows.click(app, page(), row, button);
    }

    private String status(String orderSn) {
        return backend.state().order(orderSn).status;
    }

    /** Answers the row action's question with 确定. */
    private void confirm(String question) {
        // Checking the question before tapping OK makes a tap on the wrong button fail here; the
        // settle and sync after OK let its request finish before the caller reads toasts or state.
        assertTrue(app.texts().contains(question));
        app.click(R.id.btn_ok);
        Screen.settle();
        app.sync();
    }

    @Test
    public void storeOrdersByState() {
        open(R.id.entry_orders_jindian, "门店订单");
        assertTrue(app.texts().containsAll(Arrays.asList("全部", "待付款", "待使用", "已完成")));
        // The 全部 page mixes states: an unpaid row with cancel and pay buttons and a delivered row
        // with a comment button.
        assertTrue(texts().containsAll(Arrays.asList("待付款", "水电维修上门", "×2", "¥90.00", "取消订单", "付款",
                "已配送", "冰箱维修", "¥80.00", "评价")));
        Rows.tab(app, "待付款");
        assertTrue(texts().contains("水电维修上门"));
        assertFalse(texts().contains("冰箱维修"));
        // Turned, the tab's page keeps its state's orders.
        app.rotate();
        Screen.settle();
        assertTrue(texts().contains("水电维修上门"));
        assertFalse(texts().contains("冰箱维修"));
        Rows.tab(app, "待使用");
        // A tab with no orders shows the null_bg view instead of rows.
        assertEquals(View.VISIBLE, page().findViewById(R.id.null_bg).getVisibility());
        Rows.tab(app, "已完成");
        // Comparing the whole list proves that only the one completed order shows, with its texts
        // in layout order.
        assertEquals(Arrays.asList("已配送", "删除", "冰箱维修", "×1", "¥80.00", "评价"), texts());
        // Tapping the row body, not a button, opens the goods detail.
        tap("冰箱维修", R.id.childs_rl);
        app.current(HomeJindianGoodsDetailActivity.class);
        app.waitForText("李师傅家电维修");
    }

    @Test
    public void cancelThenDeleteAnUnpaidOrder() {
        open(R.id.entry_orders_jindian, "门店订单");
        // Deleting while unpaid is refused with a toast and the order stays.
        tap("水电维修上门", R.id.img_activity_item_delete);
        confirm("确定删除该订单吗？");
        assertEquals("订单未完成，不能删除", app.lastToast());
        tap("水电维修上门", R.id.button1);
        confirm("确定取消该订单吗？");
        app.waitForText("取消成功");
        // Only after the cancel does the same delete go through.
        assertEquals("cancelled", status("JD20240530001"));
        tap("水电维修上门", R.id.img_activity_item_delete);
        confirm("确定删除该订单吗？");
        app.waitForText("删除成功");
        assertFalse(texts().contains("水电维修上门"));
        // The delete sets extra "deleted" to "1" on the order, which stays in backend.state().
        assertEquals("1", backend.state().order("JD20240530001").extra.get("deleted"));
    }

    /** A used store order is commented; an empty comment is not sent. */
    @Test
    public void commentAUsedStoreOrder() {
        open(R.id.entry_orders_jindian, "门店订单");
        tap("冰箱维修", R.id.button4);
        // The empty submit is refused with a toast and the status stays unchanged until the text
        // is typed.
        app.click(R.id.submit);
        assertEquals("请输入评价内容", app.lastToast());
        app.type(R.id.content_edit, "师傅很专业");
        app.click(R.id.submit);
        app.waitForText("评价成功");
        assertEquals("commented", status("JD20240520001"));
        assertEquals("师傅很专业", backend.state().order("JD20240520001").extra.get("comment"));
    }

    /** An order made from a steward's goods item is unpaid in the list; paid from there it waits to be used. */
    @Test
    public void payAPreCreatedOrderFromTheList() {
        signIn("13800000001");
        android.os.Bundle extras = new android.os.Bundle();
        extras.putString("goodsId", "6");
        extras.putString("promType", "25");
        app.start(MyHouseKepperGoodsDetailActivity.class, extras);
        app.waitForText("管道疏通");
        app.click(R.id.text_buy);
        app.current(SiRenguanjiaConfirmOrderActivity.class);
        app.click(R.id.submit);
        // The pay screen's intent carries the new order_sn. The three backs leave the order unpaid
        // and return to where the launcher entry can be tapped.
        app.waitForText("确认支付 ¥60.00");
        String orderSn = app.current().getIntent().getStringExtra("order_sn");
        app.back();
        app.back();
        app.back();
        app.click(R.id.entry_orders_guanjia);
        app.current(JindianOrderActivity.class);
        Rows.tab(app, "待付款");
        // The new order sits beside an order already unpaid in the seeded data.
        assertTrue(texts().containsAll(Arrays.asList("管道疏通", "家庭保洁2小时")));
        // button2 is the row's pay button; the pay screen shows the same ¥60.00.
        tap("管道疏通", R.id.button2);
        app.current(OrderPayActivity.class);
        app.waitForText("确认支付 ¥60.00");
        app.click(R.id.guanjiaPay);
        app.click(R.id.submit_pay);
        app.type(R.id.ed_password, "123456");
        app.waitForText("支付成功");
        app.current(JindianOrderActivity.class);
        assertEquals("paid", status(orderSn));
        Rows.tab(app, "待使用");
        assertTrue(texts().containsAll(Arrays.asList("管道疏通", "油烟机清洗")));
        // Rows waiting to be used show a write-off code.
        assertTrue(texts().stream().anyMatch(t -> t.startsWith("核销码：")));
    }

    /** A shipped trade order is received, then commented. */
    @Test
    public void confirmReceiptOfAShippedOrder() {
        open(R.id.entry_orders_shequ, "社区贸易订单");
        assertTrue(texts().containsAll(Arrays.asList("有机蔬菜套餐", "待收货", "确认收货")));
        // button3 confirms receipt; once received, the order moves to the 已完成 tab, where button4
        // opens the comment form.
        tap("有机蔬菜套餐", R.id.button3);
        confirm("确定已收到货物？");
        app.waitForText("确认收货成功");
        assertEquals("received", status("MY20240528001"));
        Rows.tab(app, "已完成");
        assertTrue(texts().contains("有机蔬菜套餐"));
        tap("有机蔬菜套餐", R.id.button4);
        app.type(R.id.content_edit, "很新鲜");
        app.click(R.id.submit);
        app.waitForText("评价成功");
        assertEquals("commented", status("MY20240528001"));
    }

    /** The supermarket's orders: paid ones on their way, an unpaid one paid online, a row opens the order. */
    @Test
    public void supermarketOrders() {
        open(R.id.entry_orders_chaoshi, "超市订单");
        assertTrue(texts().containsAll(Arrays.asList("百姓管家阳光花园店", "¥35.00", "待付款", "待收货")));
        Rows.tab(app, "待收货");
        // Exactly one row of this store stays under 待收货, so the unpaid order is not listed there.
        assertEquals(1, texts().stream().filter("百姓管家阳光花园店"::equals).count());
        Rows.tab(app, "待付款");
        tap("百姓管家阳光花园店", R.id.button2);
        app.current(OnLineActivity.class);
        app.waitForText("￥35.00");
        assertEquals("百姓管家阳光花园店", ((TextView) app.find(R.id.online_dizhi)).getText().toString());
        // The pay screen opened from the row carries the row's order_sn and store name.
        assertEquals("CS20240530001", app.current().getIntent().getStringExtra("order_sn"));
        app.back();
        tap("百姓管家阳光花园店", R.id.childs_rl);
        app.current(AllStateActivity.class);
        app.waitForText("等待支付");
    }

    @Test
    public void mallOrdersStartEmpty() {
        open(R.id.entry_orders_shangcheng, "商城订单");
        // With no mall orders for this user, the first page shows only the empty view.
        assertEquals(View.VISIBLE, page().findViewById(R.id.null_bg).getVisibility());
    }
}
