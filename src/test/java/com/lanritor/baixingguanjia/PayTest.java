/*
 * Starts each pay screen directly with the extras bundle that screen reads, then drives its
 * pay-way choice and pay button. Each test checks both the on-screen reply and backend.state():
 * the order's status and the user's balance_money. payByBalance picks the balance, taps the given
 * button and types the password into the popup. wrongPassword does the same with a bad password
 * and asserts that nothing changed. Every test signs in first, because the balance and pay
 * password belong to the signed-in user.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.lanritor.baixingguanjia.ui.activity.LuckDrawPayActivity;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderPayActivity;
import com.lanritor.baixingguanjia.ui.activity.order.PublishAdvertisementOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.LuckDrawActivity;

import org.junit.Test;

/**
 * The pay screens, started with the extras their callers put, on unpaid orders the backend
 * stand-in holds: balance payment (good, wrong password, short balance), Alipay ending unpaid,
 * and the lucky draw that follows.
 */
public class PayTest extends AppTest {

    /**
     * Users are 1-based here: balance(1) reads users.get(0). Balances compare as two-decimal
     * strings such as "100.00".
     */
    private String balance(int user) {
        return backend.state().users.get(user - 1).balance_money;
    }

    private String status(String orderSn) {
        return backend.state().order(orderSn).status;
    }

    /**
     * Pairs must come in even count as key, value: an odd count makes pairs[i + 1] throw
     * ArrayIndexOutOfBoundsException.
     */
    private static Bundle extras(String... pairs) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            bundle.putString(pairs[i], pairs[i + 1]);
        }
        return bundle;
    }

    private static Bundle supermarketOrder(String orderSn, String money) {
        Bundle bundle = extras("order_sn", orderSn, "money", money, "prom_type", "21", "xiaoqu", "101");
        // isChaoshi is the one boolean extra; all the others are strings.
        bundle.putBoolean("isChaoshi", true);
        return bundle;
    }

    private void start(Class<? extends Activity> screen, Bundle extras) {
        app.start(screen, extras);
        app.current(screen);
        // Settling lets the screen's first loading finish before any tap.
        Screen.settle();
    }

    /** Picks the balance, taps pay and types the password into the popup. */
    private void payByBalance(int payButton, String password, String reply) {
        app.click(R.id.guanjiaPay);
        app.click(payButton);
        app.type(R.id.ed_password, password);
        app.waitForText(reply);
    }

    /** A refused payment leaves the order unpaid. */
    private void wrongPassword(int payButton, String orderSn) {
        app.click(R.id.guanjiaPay);
        app.click(payButton);
        app.type(R.id.ed_password, "111111");
        // Settles instead of waiting for a reply text, then checks the order is still unpaid.
        // Because it expects the first user's balance at 100.00, it fits only tests signed in as
        // that user with an untouched balance.
        Screen.settle();
        assertEquals("unpaid", status(orderSn));
        assertEquals("100.00", balance(1));
    }

    @Test
    public void onlineBalancePaymentThenTheDrawOnce() {
        signIn("13800000001");
        start(OnLineActivity.class, supermarketOrder("CS20240530001", "35.00"));
        payByBalance(R.id.online_zhifu, "111111", "支付密码错误");
        assertEquals("100.00", balance(1));
        payByBalance(R.id.online_zhifu, "123456", "去抽奖");
        // 100.00 − 35.00 = 65.00; the wrong password before it took nothing.
        assertEquals("65.00", balance(1));
        app.click("去抽奖");
        app.current(LuckDrawActivity.class);
        Screen.settle();
        app.click(R.id.view_prizes);
        app.waitForText("谢谢参与");
        assertEquals(6 + 1, app.texts().size());
        app.click(R.id.ll_kongbai);
        app.click(R.id.ll_luckdraw_prize);
        app.waitForText("家政服务9折券");
        // drawn() marks the order, so the second draw below is refused with 已抽过奖.
        assertTrue(backend.state().order("CS20240530001").drawn());
        app.click(R.id.ll_kongbai);
        app.click(R.id.ll_luckdraw_prize);
        app.waitForText("已抽过奖");
    }

    @Test
    public void onlineShortBalanceAndAlipayLeaveTheOrderUnpaid() {
        signIn("13800000003");
        start(OnLineActivity.class, supermarketOrder("CS20240530002", "12.50"));
        // A balance of 8.00 is short of 12.50, so the payment is refused.
        payByBalance(R.id.online_zhifu, "654321", "余额不足");
        app.click(R.id.alipayPay);
        app.click(R.id.online_zhifu);
        app.waitForText("您取消了支付，请到订单中支付");
        assertEquals("unpaid", status("CS20240530002"));
        // Cancelled Alipay leaves both the order and the 8.00 balance untouched.
        assertEquals("8.00", balance(3));
    }

    @Test
    public void onlineWithoutPayPasswordGoesToSetIt() {
        signIn("13800000002");
        Bundle article = extras("order_sn", "WZ20240530002", "money", "9.90", "title", "读书会", "commonid", "8",
                "prom_type", "23");
        start(OnLineActivity.class, article);
        app.click(R.id.guanjiaPay);
        app.click(R.id.online_zhifu);
        // This user has no pay password, so the balance choice sends them to PayPasswordActivity
        // with a toast.
        assertEquals("请设置余额支付密码", app.lastToast());
        app.current(PayPasswordActivity.class);
    }

    @Test
    public void orderPayByBalanceAndAlipay() {
        signIn("13800000001");
        Bundle goods = extras("flag", "3", "order_sn", "GJ20240530001", "goods_id", "12", "goodsname", "家庭保洁2小时",
                "image", "goods/baojie.png", "prom_type", "25");
        // Price goes in as a float and payNum as an int; the screen shows ¥29.90.
        goods.putFloat("price", 29.9f);
        goods.putInt("payNum", 1);
        start(OrderPayActivity.class, goods);
        app.waitForText("确认支付 ¥29.90");
        app.click(R.id.alipayPay);
        app.click(R.id.submit_pay);
        app.waitForText("您取消了支付，请到订单中支付");
        assertEquals("unpaid", status("GJ20240530001"));
        payByBalance(R.id.submit_pay, "111111", "支付密码错误");
        payByBalance(R.id.submit_pay, "123456", "成功");
        assertEquals("paid", status("GJ20240530001"));
        // 100.00 − 29.90 = 70.10; only the correct password charged the balance.
        assertEquals("70.10", balance(1));
    }

    @Test
    public void adBookingPayByBalanceAndAlipay() {
        signIn("13800000001");
        // This screen reads the key orderSn, not order_sn.
        start(LuckDrawPayActivity.class, extras("orderSn", "AD20240530001", "money", "15.00", "title", "端午社区游园会预约",
                "prom_type", "0", "commonid", "3"));
        app.click(R.id.alipayPay);
        app.click(R.id.online_zhifu);
        app.waitForText("您取消了支付，请到订单中支付");
        wrongPassword(R.id.online_zhifu, "AD20240530001");
        payByBalance(R.id.online_zhifu, "123456", "去抽奖");
        assertEquals("paid", status("AD20240530001"));
        // 100.00 − 15.00 = 85.00.
        assertEquals("85.00", balance(1));
    }

    @Test
    public void publishedAdPayByBalanceAndAlipay() {
        signIn("13800000001");
        // This screen reads sn and paymoney instead of order_sn and money.
        start(PublishAdvertisementOrderActivity.class, extras("sn", "GG20240530001", "paymoney", "60.00"));
        app.click(R.id.alipayPay);
        app.click(R.id.online_zhifu);
        app.waitForText("您取消了支付，请到订单中支付");
        wrongPassword(R.id.online_zhifu, "GG20240530001");
        payByBalance(R.id.online_zhifu, "123456", "成功");
        // The status is polled, since the 成功 text can appear before backend.state() shows paid.
        Screen.waitFor(() -> "paid".equals(status("GG20240530001")));
        // 100.00 − 60.00 = 40.00.
        assertEquals("40.00", balance(1));
        app.waitForText("去抽奖");
        app.click("去抽奖");
        app.current(LuckDrawActivity.class);
    }
}
