package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.ui.activity.BrandPlanTurnoverActivity;
import com.lanritor.baixingguanjia.ui.activity.order.JindianOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianDetailActivity;
import com.lanritor.baixingguanjia.ui.adapter.MyFragmentPagerAdapter;
import com.lanritor.baixingguanjia.widget.CustomScrollViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The merchants' orders from the brand plan's dashboard: each tab lists the orders of the
 * merchant's goods in its state, and each action on an order moves it on.
 */
public class ShopOrderTest extends AppTest {

    /** Signs in (王强 owns goods 11 and 13, 李娜 goods 16) and opens the orders of a plan. */
    private void orders(String phone, int entry) {
        signIn(phone);
        app.click(entry);
        Screen.settle();
        app.current(BrandPlanTurnoverActivity.class);
        app.click(R.id.iv_order);
        Screen.settle();
    }

    /** Shows tab i and gives its page. */
    private View tab(int i) {
        CustomScrollViewPager pager = (CustomScrollViewPager) app.find(R.id.viewpager);
        pager.setCurrentItem(i);
        Screen.settle();
        app.sync();
        return ((MyFragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
    }

    /** Opens the order's row on tab i and taps the action button. */
    private void act(int i, String goods, int button) {
        View row = Rows.find(tab(i), goods);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        AdapterView<?> list = (AdapterView<?>) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        app.sync();
        app.current(OrderManagementJindianDetailActivity.class);
        Screen.settle();
        app.click(button);
        Screen.settle();
        app.sync();
    }

    private String status(String sn) {
        return backend.state().order(sn).status;
    }

    @Test
    public void aStoreOrderIsWrittenOffWithTheCustomersCode() {
        backend.state().order("GJ20240517001").extra.put("write_off_code", "20240517");
        orders("13800000003", R.id.entry_merchant_25);
        app.current(OrderManagementJindianActivity.class);
        assertNotNull(Rows.find(tab(0), "油烟机清洗"));
        assertNotNull(Rows.find(tab(1), "已支付"));
        assertNull(Rows.find(tab(2), "油烟机清洗"));
        act(1, "油烟机清洗", R.id.btn_hexiao);
        app.click(R.id.hexiao_yes);
        assertEquals("请输入核销码", app.lastToast());
        app.type(R.id.hexiao_code, "11111111");
        app.click(R.id.hexiao_yes);
        app.waitForText("核销码错误");
        assertEquals("paid", status("GJ20240517001"));
        app.click(R.id.btn_hexiao);
        app.type(R.id.hexiao_code, "20240517");
        app.click(R.id.hexiao_yes);
        Screen.settle();
        assertEquals("核销成功", app.lastToast());
        app.current(OrderManagementJindianActivity.class);
        assertEquals("used", status("GJ20240517001"));
        assertNull(Rows.find(tab(1), "油烟机清洗"));
        assertNotNull(Rows.find(tab(2), "已核销"));
    }

    /** 张伟's paid order of 王强's 赵县雪花梨5斤装. */
    private server.State.Order mallOrder() {
        server.State.Order o = new server.State.Order();
        o.user_id = "1";
        o.kind = "mall";
        o.prom_type = "21";
        o.item_id = "11";
        o.status = "paid";
        o.pay_way = "balance";
        server.State.Line line = new server.State.Line();
        line.goods_id = "11";
        line.goods_name = "赵县雪花梨5斤装";
        line.goods_price = "39.90";
        o.goods.add(line);
        o.amount = "39.90";
        return backend.state().addOrder(o, "SC");
    }

    @Test
    public void aMallOrderIsConfirmedShippedAndAReturnTakenBack() {
        String sn = mallOrder().order_sn;
        orders("13800000003", R.id.entry_merchant_21);
        app.current(OrderManagementActivity.class);
        assertNotNull(Rows.find(tab(1), "待确认"));
        act(1, "赵县雪花梨5斤装", R.id.btn_queren);
        app.back();
        assertNull(Rows.find(tab(1), "赵县雪花梨5斤装"));
        act(2, "赵县雪花梨5斤装", R.id.btn_fahuo);
        app.current(OrderManagementActivity.class);
        assertEquals("shipped", status(sn));
        assertNotNull(Rows.find(tab(3), "已发货"));
        // 李强 asked to return the pear he paid for (seeded): agreed, then taken back
        act(5, "赵县雪花梨5斤装", R.id.btn_yes);
        app.back();
        act(5, "赵县雪花梨5斤装", R.id.btn_tuihuo);
        assertEquals("returned", backend.state().order("SC20240601001").extra.get("return"));
        app.back();
        assertNotNull(Rows.find(tab(5), "退货"));
    }

    @Test
    public void aReturnRefusedAnActionOutOfStateAndACallToTheCommunity() {
        server.State.Order o = backend.state().order("SC20240601001");
        orders("13800000003", R.id.entry_merchant_21);
        act(5, "赵县雪花梨5斤装", R.id.btn_no);
        app.back();
        assertNull(o.extra.get("return"));
        // the order is confirmed elsewhere while its detail is open
        act(1, "赵县雪花梨5斤装", R.id.ll_phone);
        o.extra.put("confirmed", "1");
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_yes));
        assertEquals("tel:0311-85551234", shadowOf(app.current()).getNextStartedActivity().getDataString());
        app.click(R.id.btn_queren);
        app.waitForText("订单当前状态不能进行该操作");
    }

    /**
     * 张伟 asked 李娜 to take back the tomatoes he paid for from his balance (seeded): taken back,
     * the money goes back to his balance, his list no longer has it to ship, her turnover leaves it out.
     */
    @Test
    public void aTradeReturnTakenBackPaysTheBuyerBack() {
        orders("13800000002", R.id.entry_merchant_24);
        act(5, "自家种小番茄1斤", R.id.btn_yes);
        app.back();
        act(5, "自家种小番茄1斤", R.id.btn_tuihuo);
        assertEquals("116.00", backend.state().user("1").balance_money);
        assertEquals("退货退款：自家种小番茄1斤", backend.state().entries("1", "balance", "refund").get(0).desc);
        app.back();
        app.back();
        app.back();
        app.click(R.id.entry_merchant_24);
        Screen.settle();
        app.current(BrandPlanTurnoverActivity.class);
        assertEquals("¥0.00", ((TextView) app.find(R.id.tv_turnover)).getText().toString());
        app.back();
        signIn("13800000001");
        app.click(R.id.entry_orders_shequ);
        Screen.settle();
        app.current(JindianOrderActivity.class);
        Rows.tab(app, "待发货");
        CustomScrollViewPager pager = (CustomScrollViewPager) app.find(R.id.viewPager);
        assertNull(Rows.find(((MyFragmentPagerAdapter) pager.getAdapter()).getItem(2).getView(), "自家种小番茄1斤"));
    }

    /** 张伟 asked 李娜 to take back her tomatoes he paid for (seeded): refused, the paid trade order is to ship. */
    @Test
    public void aTradeReturnRefusedThenThePaidOrderShipped() {
        orders("13800000002", R.id.entry_merchant_24);
        act(5, "自家种小番茄1斤", R.id.btn_no);
        app.back();
        assertNull(Rows.find(tab(1), "自家种小番茄1斤"));
        act(2, "自家种小番茄1斤", R.id.btn_fahuo);
        app.current(OrderManagementActivity.class);
        assertEquals("shipped", status("MY20240601001"));
    }
}
