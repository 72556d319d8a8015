/*
 * Drives the supermarket screens and checks them against the backend's cart and order records.
 * Tests reach the goods through openMarket, then change counts with tap. tap finds a visible text
 * once pending replies land and presses the plus or minus of the row or cell around it. Totals are
 * read from views with waitFor, because each change goes to the backend and comes back, while cart
 * formats the backend's cart lines for a user. placeOrder drives checkout to OnLineActivity and
 * returns the new order_sn, which openOrder passes as orderSn to AllStateActivity to check the
 * order's state.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.entity.Address;
import com.lanritor.baixingguanjia.entity.EventFlag;
import com.lanritor.baixingguanjia.ui.activity.my.AddCommunityActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.AllStateActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.GoodDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.PriceActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.ShoppingActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.SuperMarketActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;

/**
 * The community supermarket from the home grid: goods and cart, the cart popup, a goods
 * item, checkout, and an order's states on AllStateActivity (opened with the orderSn its callers
 * put), against the backend stand-in.
 */
public class SupermarketTest extends AppTest {

    /** Signs in and opens the supermarket of the user's community. */
    private void openMarket(String phone, String goods) {
        // Waits for a named goods item, because the list arrives from the backend after the screen
        // opens.
        signIn(phone);
        home("小区超市");
        app.current(ShoppingActivity.class);
        app.waitForText(goods);
    }

    /** 张伟 in 阳光花园 puts a bag of rice (25.00; delivery 5.00) into the cart. */
    private void riceInCart() {
        // Waiting for ¥25.00 makes sure the backend accepted the rice before the caller goes on.
        openMarket("13800000001", "金龙鱼大米5kg");
        tap("金龙鱼大米5kg", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥25.00");
    }

    /** Taps a button (plus, minus) of the row or cell that shows the text, on the screen or its popup. */
    private void tap(String text, int button) {
        // A null view means the search starts at app.root().
        tap(null, text, button);
    }

    /** The same within a view, once the replies in flight have landed (they may land out of order). */
    private void tap(View within, String text, int button) {
        // Settling and syncing first lets the search see the view tree after earlier taps have
        // been answered, so a stale count is not taken for the result.
        Screen.settle();
        app.sync();
        View root = within == null ? app.root() : within;
        View view = find(root, text);
        if (view == null) throw new AssertionError("no " + text + " on " + Screen.texts(root));
        while (view.findViewById(button) == null) view = (View) view.getParent();
        Screen.click(view.findViewById(button));
        app.sync();
    }

    /**
     * Depth-first search for the first visible TextView whose text equals the given one; a view
     * that is not VISIBLE cuts off its whole subtree, so hidden rows and closed popups never
     * match.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares against any CharSequence, styled text included, without
        // converting it first.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Waits until the view shows the text. */
    private void waitFor(int id, String expected) {
        // Syncs before each check; on timeout the message also lists all texts on the screen.
        Screen.waitFor(() -> {
            app.sync();
            return expected.equals(text(id));
        }, () -> "for " + expected + " in view " + id + ", not " + text(id) + " " + app.texts());
    }

    /** The cart lines the stand-in keeps for the user, as "goods_id×num". */
    private String cart(String user) {
        // Lines come in the backend's order and are joined by spaces, e.g. "202×3 201×1"; a user
        // with no lines gets "".
        StringBuilder out = new StringBuilder();
        for (server.Supermarket.CartLine l : backend.state().carts) {
            if (l.user_id.equals(user)) out.append(out.length() == 0 ? "" : " ").append(l.goods_id).append('×').append(l.goods_num);
        }
        return out.toString();
    }

    /** From the cart bar to a placed order: checkout, place it, and the order_sn OnLineActivity got. */
    private String placeOrder(String total) {
        // Checkout must show the total, goods plus delivery, before price_xiadan places the order;
        // OnLineActivity then shows the same total with a fullwidth ￥.
        app.click(R.id.shopping_jiesuan);
        app.current(PriceActivity.class);
        waitFor(R.id.price_xiaoji, total);
        app.click(R.id.price_xiadan);
        app.waitForText("下单成功");
        app.current(OnLineActivity.class);
        app.waitForText("￥" + total);
        return app.current().getIntent().getStringExtra("order_sn");
    }

    private void openOrder(String orderSn, String state) {
        Bundle extras = new Bundle();
        // AllStateActivity reads the order from the orderSn extra; its title names the state, e.g.
        // 等待支付 while unpaid.
        extras.putString("orderSn", orderSn);
        app.start(AllStateActivity.class, extras);
        waitFor(R.id.allstate_title, state);
    }

    @Test
    public void addAndRemoveGoodsShowsTheTotal() {
        openMarket("13800000001", "金龙鱼大米5kg");
        // Checkout with an empty cart is refused with 请选择商品.
        app.click(R.id.shopping_jiesuan);
        assertEquals("请选择商品", app.lastToast());
        tap("金龙鱼大米5kg", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥25.00");
        // Below 50.00 the delivery fee of 5 applies.
        assertEquals("另需配送费5元", text(R.id.shopping_peisongfei));
        // Two waters add 4.00, so 2.00 each: 25.00 + 4.00 = 29.00, and the badge counts 3 items.
        tap("农夫山泉550ml", R.id.rv_jia);
        tap("农夫山泉550ml", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥29.00");
        assertEquals("3", text(R.id.shopping_cart_num));
        // Taking the rice out leaves 4.00; a minus at zero only shows 不能再减了.
        tap("金龙鱼大米5kg", R.id.rv_jian);
        waitFor(R.id.pop_price, "¥4.00");
        tap("金龙鱼大米5kg", R.id.rv_jian);
        assertEquals("不能再减了", app.lastToast());
        // The cart rows below the goods change counts too.
        tap(app.find(R.id.shopping_gouwuche_ll), "农夫山泉550ml", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥6.00");
        assertEquals("202×3", cart("1"));
        // Rice in again, out by its cart row: it left the cart, so its own + starts it at one.
        tap("金龙鱼大米5kg", R.id.rv_jia);
        tap(app.find(R.id.shopping_gouwuche_ll), "金龙鱼大米5kg", R.id.rv_jian);
        waitFor(R.id.pop_price, "¥6.00");
        tap("金龙鱼大米5kg", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥31.00");
        assertEquals("202×3 201×1", cart("1"));
        // A category on the left is highlighted.
        app.click("蛋奶生鲜");
        // Child 2 is 蛋奶生鲜, whose view_true marker shows while the first category's is gone.
        ViewGroup left = (ViewGroup) app.find(R.id.shopping_lv_left);
        assertEquals(View.VISIBLE, left.getChildAt(2).findViewById(R.id.view_true).getVisibility());
        assertEquals(View.GONE, left.getChildAt(0).findViewById(R.id.view_true).getVisibility());
    }

    @Test
    public void cartPopupChangesAndClearsTheCart() {
        riceInCart();
        // Rice plus one water: 25.00 + 2.00 = 27.00.
        tap("农夫山泉550ml", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥27.00");
        // pop_imgv opens the cart popup, whose total uses the fullwidth ￥ instead of the bar's ¥.
        app.click(R.id.pop_imgv);
        app.waitForText("清空购物车");
        waitFor(R.id.pop_price, "￥27.00");
        // A minus in the popup takes the water out, leaving ￥25.00 and 201×1.
        tap("农夫山泉550ml", R.id.rv_jian);
        waitFor(R.id.pop_price, "￥25.00");
        assertEquals("201×1", cart("1"));
        // shop_tv_cancle empties the backend cart; the bar shows ¥0 and hides the count badge.
        app.click(R.id.shop_tv_cancle);
        Screen.waitFor(() -> cart("1").isEmpty());
        waitFor(R.id.pop_price, "¥0");
        assertEquals(View.GONE, app.find(R.id.shopping_cart_num).getVisibility());
        // The emptied cart takes the goods' counts with it: one more rice is one in the cart.
        tap("金龙鱼大米5kg", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥25.00");
        assertEquals("201×1", cart("1"));
    }

    @Test
    public void goodsItemCountsWithinItsStock() {
        openMarket("13800000001", "金龙鱼大米5kg");
        // Eggs in 蛋奶生鲜 cost 12.50 with a stock of 2: the third plus is refused with a notice, and
        // the cart keeps 203×2.
        app.click("蛋奶生鲜");
        app.waitForText("土鸡蛋30枚");
        app.click("土鸡蛋30枚");
        app.current(GoodDetailActivity.class);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("土鸡蛋30枚", "12.50", "月销10笔")));
        app.click(R.id.rv_jia);
        waitFor(R.id.pop_price, "¥12.50");
        app.click(R.id.rv_jia);
        waitFor(R.id.rv_num, "2");
        app.click(R.id.rv_jia);
        app.waitForText("库存不足，仅剩2件");
        assertEquals("203×2", cart("1"));
        app.back();
        app.current(ShoppingActivity.class);
        // Back on the list the bar shows 2 × 12.50 = 25.00.
        waitFor(R.id.pop_price, "¥25.00");
        // Sold out: the counter gives way to a notice; no goods handed over: a toast.
        app.click("纯牛奶250ml×12");
        app.current(GoodDetailActivity.class);
        // Sold-out milk shows goods_wu and hides goods_you, the counter.
        assertEquals(View.VISIBLE, app.find(R.id.goods_wu).getVisibility());
        assertEquals(View.GONE, app.find(R.id.goods_you).getVisibility());
        // Starting the item with no extras only shows the 携带数据问题 toast.
        app.start(GoodDetailActivity.class, null);
        assertEquals("携带数据问题", app.lastToast());
    }

    @Test
    public void placedOrderIsUnpaidAndTheCartEmpty() {
        riceInCart();
        // Checkout shows the default address, the buyer, the store, the delivery time, the ¥5 fee
        // and 25.00 + 5 = 30.00.
        app.click(R.id.shopping_jiesuan);
        app.current(PriceActivity.class);
        app.waitForText("河北省石家庄市长安区阳光花园3号楼2单元5楼501");
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("张伟13800000001", "百姓管家超市（阳光花园店)",
                "尽快送达[预计30分钟内]", "¥5", "30.00")));
        // Going back to the list lets placeOrder check out again from the same cart.
        app.back();
        String orderSn = placeOrder("30.00");
        server.State.Order order = backend.state().order(orderSn);
        assertEquals("unpaid", order.status);
        assertEquals("30.00", order.amount);
        // Placing the order empties the backend cart.
        assertEquals("", cart("1"));
        openOrder(orderSn, "等待支付");
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("金龙鱼大米5kg", "X1", "¥5.00", "25.00",
                "尽快送达30分钟", "张伟  13800000001\n河北省石家庄市长安区阳光花园3号楼2单元5楼501", orderSn, "未支付")));
        // An unpaid order can still be cancelled, so allstate_cancle shows.
        assertEquals(View.VISIBLE, app.find(R.id.allstate_cancle).getVisibility());
    }

    @Test
    public void deliveryIsFreeFromFiftyYuan() {
        riceInCart();
        // Two bags of rice make 50.00, so the fee drops to 0 and the order amount is 50.00, not
        // 55.00.
        tap("金龙鱼大米5kg", R.id.rv_jia);
        waitFor(R.id.pop_price, "¥50.00");
        assertEquals("另需配送费0元", text(R.id.shopping_peisongfei));
        assertEquals("50.00", backend.state().order(placeOrder("50.00")).amount);
    }

    /** Pickup costs no delivery, also once the cart reloads on the way back from the address picker. */
    @Test
    public void pickupTotalStaysAfterTheAddressPicker() {
        // Pickup removes the 5 fee, 30.00 − 5 = 25.00; coming back from the address picker reloads
        // the cart, and both totals must still leave the fee out.
        riceInCart();
        app.click(R.id.shopping_jiesuan);
        app.current(PriceActivity.class);
        waitFor(R.id.price_xiaoji, "30.00");
        app.click(R.id.price_ll_daodian);
        app.click(R.id.price_dizhi);
        app.current(AddCommunityActivity.class);
        app.back();
        app.current(PriceActivity.class);
        Screen.settle();
        assertEquals("25.00", text(R.id.price_xiaoji));
        assertEquals("¥25.00", text(R.id.price_bot_xiaoji));
    }

    /** 锦绣家园's store does not deliver and gave no phone: pickup only, and no number to call. */
    @Test
    public void pickupOnlyStore() {
        // User 13800000003's store shows ¥19.80 without a tap, and its fee line is INVISIBLE
        // rather than showing an amount.
        openMarket("13800000003", "洗衣液2kg");
        waitFor(R.id.pop_price, "¥19.80");
        assertEquals(View.INVISIBLE, app.find(R.id.shopping_peisongfei).getVisibility());
        app.click(R.id.shopping_jiesuan);
        app.current(PriceActivity.class);
        waitFor(R.id.price_xiaoji, "19.80");
        // A delivery order is refused with a message; after switching to pickup the same button
        // places it, stored with deliver_type "1".
        app.click(R.id.price_xiadan);
        app.waitForText("该小区暂不支持配送，请选择到店自提");
        app.click(R.id.price_ll_daodian);
        assertEquals("¥19.80", text(R.id.price_bot_xiaoji));
        app.click(R.id.price_xiadan);
        app.waitForText("下单成功");
        String orderSn = app.current(OnLineActivity.class).getIntent().getStringExtra("order_sn");
        assertEquals("1", backend.state().order(orderSn).extra.get("deliver_type"));
        openOrder(orderSn, "等待支付");
        app.waitForText("到店自取");
        // The store gave no phone, so the call button only shows a toast.
        app.click(R.id.allstate_tv_dianhua);
        assertEquals("商家未提供联系方式", app.lastToast());
    }

    /** Receives the address picker's event. */
    public static class Picked {
        /**
         * Set by onEvent when a selectedAddress flag arrives; stays null otherwise.
         */
        Address address;

        /**
         * EventBus calls this for each EventFlag posted while it is registered; other flags are
         * ignored.
         */
        @Subscribe
        public void onEvent(EventFlag flag) {
            if (flag.getFlag().equals("selectedAddress")) address = (Address) flag.getObject();
        }
    }

    @Test
    public void checkoutDeliversToTheChosenAddress() {
        riceInCart();
        app.click(R.id.shopping_jiesuan);
        app.waitForText("河北省石家庄市长安区阳光花园3号楼2单元5楼501");
        app.click(R.id.price_dizhi);
        app.current(AddCommunityActivity.class);
        app.waitForText("张建国");
        Picked picked = new Picked();
        // Registering only around the pick keeps this subscriber from receiving later events; it
        // is unregistered once PriceActivity is back.
        EventBus.getDefault().register(picked);
        ListView list = (ListView) app.find(R.id.listview);
        // Position 1 is the second address, 张建国; the picker posts it and returns to checkout.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Screen.waitFor(() -> {
            app.sync();
            return app.current() instanceof PriceActivity;
        });
        EventBus.getDefault().unregister(picked);
        assertEquals("张建国", picked.address.getUsername());
        assertEquals("7号楼1单元2楼202", picked.address.getLongAddress());
        // Checkout shows the community followed by the picked long address, and the order stores
        // that long address.
        app.waitForText("河北省石家庄市长安区阳光花园7号楼1单元2楼202");
        app.click(R.id.price_xiadan);
        app.waitForText("下单成功");
        String orderSn = app.current(OnLineActivity.class).getIntent().getStringExtra("order_sn");
        assertEquals("7号楼1单元2楼202", backend.state().order(orderSn).extra.get("address"));
    }

    @Test
    public void cancelAnUnpaidOrder() {
        riceInCart();
        String orderSn = placeOrder("30.00");
        openOrder(orderSn, "等待支付");
        // Cancelling goes through a confirm dialog; the backend records cancelled with reason
        // 用户取消, and the reopened order hides the cancel button.
        app.click(R.id.allstate_cancle);
        assertTrue(app.texts().contains("确定取消该订单吗？"));
        app.click(R.id.btn_ok);
        app.waitForText("取消成功");
        assertEquals("已取消", text(R.id.allstate_title));
        server.State.Order order = backend.state().order(orderSn);
        assertEquals("cancelled", order.status);
        assertEquals("用户取消", order.extra.get("cancel_reason"));
        app.back();
        openOrder(orderSn, "已取消");
        assertEquals(View.GONE, app.find(R.id.allstate_cancle).getVisibility());
    }

    @Test
    public void confirmReceiptThenCommentOnAPaidOrder() {
        riceInCart();
        String orderSn = placeOrder("30.00");
        // Paying 30.00 by balance with the password leaves 70.00 of the first user's 100.00; 去抽奖
        // appears once it is paid.
        app.click(R.id.guanjiaPay);
        app.click(R.id.online_zhifu);
        app.type(R.id.ed_password, "123456");
        app.waitForText("去抽奖");
        assertEquals("70.00", backend.state().users.get(0).balance_money);
        openOrder(orderSn, "待收货");
        assertTrue(app.texts().contains("管家支付"));
        server.State.Order order = backend.state().order(orderSn);
        // A comment waits for the receipt; an empty one is not sent.
        app.click(R.id.allstate_pingjia);
        app.click(R.id.submit);
        assertEquals("请输入评价内容", app.lastToast());
        app.type(R.id.content_edit, "太早了");
        app.click(R.id.submit);
        Screen.settle();
        assertEquals("paid", order.status);
        // Confirming receipt sets received and returns to OnLineActivity; reopened as 已配送, the
        // comment is accepted and stored, and the order becomes commented.
        app.click(R.id.allstate_shouhuo);
        assertTrue(app.texts().contains("确定已收到货物？"));
        app.click(R.id.btn_ok);
        app.waitForText("确认收货成功");
        app.current(OnLineActivity.class);
        assertEquals("received", order.status);
        openOrder(orderSn, "已配送");
        app.click(R.id.allstate_pingjia);
        app.type(R.id.content_edit, "送货很快");
        app.click(R.id.submit);
        app.waitForText("评价成功");
        assertEquals("commented", order.status);
        assertEquals("送货很快", order.extra.get("comment"));
    }

    @Test
    public void callTheStoreOfASeededOrder() {
        signIn("13800000001");
        // A seeded order awaiting receipt; its phone icon starts a dial intent with the store's
        // number.
        openOrder("CS20240510001", "待收货");
        Screen.click(app.find(R.id.allstate_imgv_dianhua));
        Intent dial = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0311-85551234", dial.getData().toString());
    }

    @Test
    public void placeholderSupermarketPage() {
        // entry_supermarket_stub opens SuperMarketActivity, which is checked only for its title
        // text.
        app.click(R.id.entry_supermarket_stub);
        app.current(SuperMarketActivity.class);
        assertTrue(app.texts().contains("小区超市"));
    }
}
