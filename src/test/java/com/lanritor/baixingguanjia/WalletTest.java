/*
 * Drives the wallet screens as a signed-in user, through the inherited app driver, and checks both
 * the text on screen and the balances in the inherited backend's state. Helpers open the wallet
 * for a phone, read a stored balance, and run the withdrawal and transfer forms up to their reply.
 * The tests use starting balances of 100.00 for user 1, 35.50 for user 2 and 8.00 for user 3.
 * Successful steps are checked against arithmetic on those amounts.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.base.MyApplication;
import com.lanritor.baixingguanjia.ui.activity.my.BindingAlipayActivity;
import com.lanritor.baixingguanjia.ui.activity.my.MyAccountActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.LiShiJiLuActivity;
import com.lanritor.baixingguanjia.ui.activity.my.PayPasswordActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ChongZhiActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ChoujiangActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.TiXianActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ZhangHuMingXiActivity;
import com.lanritor.baixingguanjia.ui.activity.my_xiaojinku.ZhuanZhangActivity;

import org.junit.Test;

public class WalletTest extends AppTest {

    /**
     * Signs in, enters the wallet, asserts the account-detail screen is showing and waits until
     * the balance appears with a "¥" prefix, so balance must be given with two decimals, e.g.
     * "100.00".
     */
    private void openWallet(String phone, String balance) {
        signIn(phone);
        app.click(R.id.entry_wallet);
        app.current(ZhangHuMingXiActivity.class);
        app.waitForText("¥" + balance);
    }

    private String balance(int user) {
        // Users are numbered from 1 while the backend list is zero-based, so user 1 reads index 0;
        // the stored value is a string such as "100.00" and is compared as text.
        return backend.state().users.get(user - 1).balance_money;
    }

    /** Types the amount, opens the pay-password popup and types the password into it. */
    private void withdraw(String money, String password, String reply) {
        app.type(R.id.ed_money, money);
        app.click(R.id.text_tixian);
        app.type(R.id.ed_password, password);
        app.waitForText(reply);
    }

    /** Types the payee's phone and the amount, opens the pay-password popup and types the password into it. */
    private void transfer(String phone, String money, String password, String reply) {
        app.type(R.id.ed_phone, phone);
        app.type(R.id.ed_money, money);
        app.click(R.id.text_zhuanzhang);
        app.type(R.id.ed_password, password);
        app.waitForText(reply);
    }

    @Test
    public void balancesShown() {
        openWallet("13800000001", "100.00");
        // Besides the cash balance, the wallet lists two amounts counted in 两.
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("35两", "120两")));
    }

    @Test
    public void topUpEndsUnpaidAndKeepsTheBalance() {
        openWallet("13800000001", "100.00");
        // The same id is the wallet's top-up entry here and the top-up screen's submit button on
        // the next click, which with no amount yields a toast.
        app.click(R.id.text_chongzhi);
        app.current(ChongZhiActivity.class);
        app.click(R.id.text_chongzhi);
        assertEquals("请输入充值金额", app.lastToast());
        app.type(R.id.ed_money, "10");
        app.click(R.id.alipayPay);
        app.click(R.id.text_chongzhi);
        // Neither payment route completes, so no money arrives.
        app.waitForText("您取消了支付，请到订单中支付");
        app.click(R.id.weChatPay);
        app.click(R.id.text_chongzhi);
        app.waitForText("您没有安装微信");
        app.back();
        // Back on the wallet, both the screen and the backend still show 100.00.
        app.waitForText("¥100.00");
        assertEquals("100.00", balance(1));
    }

    @Test
    public void withdrawalIsCheckedThenLowersTheBalance() {
        openWallet("13800000001", "100.00");
        app.click(R.id.text_tixian);
        app.current(TiXianActivity.class);
        // A wrong password is refused first, then 500 exceeds the 100.00 balance, and the form
        // stays open after both failures.
        withdraw("30", "111111", "支付密码错误");
        withdraw("500", "123456", "余额不足");
        app.current(TiXianActivity.class);
        // With the right password 30 goes through, leaving 100.00 - 30 = 70.00.
        withdraw("30", "123456", "提现申请已提交");
        app.current(ZhangHuMingXiActivity.class);
        app.waitForText("¥70.00");
        assertEquals("70.00", balance(1));
        // The history shows the withdrawal; the gold account its own records.
        app.click(R.id.right_text);
        app.current(LiShiJiLuActivity.class);
        // History entries use the full-width "￥：" prefix with a signed amount.
        app.waitForText("￥：-30.00");
        app.back();
        app.click(R.id.layout_gold);
        app.current(MyAccountActivity.class);
        app.waitForText("金两账户");
        app.waitForText("余额35两");
    }

    @Test
    public void withdrawalWithoutAlipayAsksToBindIt() {
        // User 3 starts at 8.00 with no Alipay binding, so the first withdrawal of 5 is refused
        // and sends the user to the binding screen.
        openWallet("13800000003", "8.00");
        app.click(R.id.text_tixian);
        withdraw("5", "654321", "请先绑定支付宝账号");
        app.current(BindingAlipayActivity.class);
        app.type(R.id.alipay_account, "wq@example.com");
        app.type(R.id.alipay_name, "王强");
        app.click(R.id.submit);
        // The reply, not only the stored binding, must have reached the screen, which then closes.
        Screen.waitFor(() -> {
            // Each poll runs app.sync before checking the current screen.
            app.sync();
            return app.current() instanceof TiXianActivity;
        });
        // Index 2 is user 3.
        assertTrue(backend.state().users.get(2).hasAlipay());
        withdraw("5", "654321", "提现申请已提交");
        // After binding, 8.00 - 5 = 3.00.
        assertEquals("3.00", balance(3));
    }

    @Test
    public void payPasswordIsSetWhereNoneIs() {
        // User 2 has no pay password, so withdrawing leads to the screen that sets one.
        openWallet("13800000002", "35.50");
        app.click(R.id.text_tixian);
        app.type(R.id.ed_money, "5");
        app.click(R.id.text_tixian);
        assertEquals("请设置余额支付密码", app.lastToast());
        app.current(PayPasswordActivity.class);
        // Five digits are refused, then two different six-digit entries, and only a matching pair
        // is accepted.
        app.type(R.id.pay_password, "12345");
        app.click(R.id.submit);
        assertEquals("请输入六位数字密码", app.lastToast());
        app.type(R.id.pay_password, "246810");
        app.type(R.id.pay_password_again, "246811");
        app.click(R.id.submit);
        assertEquals("两次输入的密码不一致", app.lastToast());
        app.type(R.id.pay_password_again, "246810");
        app.click(R.id.submit);
        // Waits for the app's own user object to record the password before reading the backend,
        // where index 1 is user 2.
        Screen.waitFor(() -> MyApplication.getUser_2().isIs_set_pay_password());
        assertEquals("246810", backend.state().users.get(1).pay_password);
    }

    @Test
    public void drawRecordsArePaged() {
        signIn("13800000001");
        app.click(R.id.entry_choujiang);
        ChoujiangActivity screen = app.current(ChoujiangActivity.class);
        PullToRefreshListView list = (PullToRefreshListView) screen.findViewById(R.id.listview);
        ListView rows = list.getRefreshableView();
        // The first page must hold at least 10 rows before its size is taken.
        Screen.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() >= 10);
        int firstPage = rows.getAdapter().getCount();
        // Pulling up loads another page, so the count grows, and pulling down refreshes back to
        // the first page's size.
        Screen.pullUp(list);
        Screen.waitFor(() -> rows.getAdapter().getCount() > firstPage);
        int bothPages = rows.getAdapter().getCount();
        Screen.pullDown(list);
        Screen.waitFor(() -> rows.getAdapter().getCount() < bothPages);
        assertEquals(firstPage, rows.getAdapter().getCount());
    }

    @Test
    public void transferMovesTheAmountToThePayee() {
        openWallet("13800000001", "100.00");
        // The wallet's transfer entry and the transfer screen's submit button have different ids.
        app.click(R.id.text_zhuanzhuang);
        app.current(ZhuanZhangActivity.class);
        transfer("13800000003", "12.5", "123456", "转账成功");
        app.current(ZhangHuMingXiActivity.class);
        // 100.00 - 12.5 = 87.50.
        app.waitForText("¥87.50");
        app.click(R.id.right_text);
        app.waitForText("转账给王强");
        app.back();
        app.back();
        // The payee, user 3, now holds 8.00 + 12.50 = 20.50.
        openWallet("13800000003", "20.50");
        app.click(R.id.right_text);
        app.waitForText("收到张伟");
        app.waitForText("￥：+12.50");
    }

    @Test
    public void transferIsCheckedBeforeTheAmountMoves() {
        // Checks run in order: the payee's phone, then the amount, then whether a pay password
        // exists.
        openWallet("13800000002", "35.50");
        app.click(R.id.text_zhuanzhuang);
        app.click(R.id.text_zhuanzhang);
        assertEquals("请输入对方手机号", app.lastToast());
        app.type(R.id.ed_phone, "13800000001");
        app.click(R.id.text_zhuanzhang);
        assertEquals("请输入金额", app.lastToast());
        // Without a pay password the user is sent to set one.
        app.type(R.id.ed_money, "5");
        app.click(R.id.text_zhuanzhang);
        assertEquals("请设置余额支付密码", app.lastToast());
        app.current(PayPasswordActivity.class);
        app.back();
        app.back();
        app.back();
        openWallet("13800000003", "8.00");
        app.click(R.id.text_zhuanzhuang);
        // Each of these replies leaves the transfer form open: an unregistered number, the user's
        // own number, a wrong password, the malformed amount ".", then 50 against a balance of
        // 8.00.
        transfer("13800000009", "5", "654321", "该手机号未注册");
        transfer("13800000003", "5", "654321", "不能给自己转账");
        transfer("13800000001", "5", "111111", "支付密码错误");
        transfer("13800000001", ".", "654321", "请输入正确的转账金额");
        transfer("13800000001", "50", "654321", "余额不足");
        app.current(ZhuanZhangActivity.class);
        // No amount moved, so both users keep their starting balances.
        assertEquals("8.00", balance(3));
        assertEquals("100.00", balance(1));
    }
}
