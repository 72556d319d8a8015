/*
 * Tests the private housekeeper screen a signed-in user 1 opens from the home grid. Each test
 * starts from open(), then drives the screen's sub-pages. It checks toasts for input rules,
 * started intents for calls, and the backend's state for feedback, balance and orders.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lanritor.baixingguanjia.ui.activity.shoppingmall.IndividualServiceActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.LivingPaymentActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.MyHouseKepperActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.PaymentRecordsActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * The private housekeeper from the home grid: its stewards, calling the community's
 * steward, owner feedback, paying a bill or topping up a phone, and the bill records.
 */
public class HousekeeperTest extends AppTest {

    /**
     * Signs in user 1, opens 大管家 and waits until the community steward's name is shown.
     */
    private void open() {
        signIn("13800000001");
        home("大管家");
        app.current(MyHouseKepperActivity.class);
        app.waitForText("阳光花园大管家");
    }

    @Test
    public void stewardsOfThePageAndCallingTheCommunitysOne() {
        open();
        // Texts 7 to 11 are the stewards part of the page, in order: the heading, the community
        // steward, then the personal-service heading and its two providers.
        assertEquals(Arrays.asList("大管家", "阳光花园大管家", "个人服务", "王师傅家政", "周师傅管道疏通"), app.texts().subList(7, 12));
        app.click(R.id.ll_hujiaoguanjia);
        assertTrue(app.texts().contains("13800000004"));
        // The call button dials the community steward's number as an ACTION_CALL intent, read back
        // from the started activities.
        Screen.click(Rows.find(app.root(), "呼叫"));
        Intent call = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000004", call.getData().toString());
        app.click("周师傅管道疏通");
        app.current(IndividualServiceActivity.class);
        app.waitForText("周敏");
        // A personal provider opens IndividualServiceActivity with promType 25 as a string extra.
        assertEquals("25", app.current().getIntent().getStringExtra("promType"));
    }

    @Test
    public void ownerFeedbackNeedsContentAndPhone() {
        open();
        app.click(R.id.tv_yezhufankui);
        // Submitting checks the content first and the phone second, each with its own toast.
        app.click(R.id.submit);
        assertEquals("请输入评论内容", app.lastToast());
        app.type(R.id.content_edit, "电梯经常停运");
        app.click(R.id.submit);
        assertEquals("请输入联系方式", app.lastToast());
        app.type(R.id.phone_edit, "13800000001");
        app.click(R.id.submit);
        app.waitForText("感谢您的反馈，我们会尽快处理");
        // Feedback 0 is this test's, so the backend starts with none. It is stored under user 1.
        server.Shops.Feedback feedback = backend.state().feedbacks.get(0);
        assertEquals("电梯经常停运", feedback.content);
        assertEquals("1", feedback.user_id);
    }

    /** A bill paid by balance shows first in the records. */
    @Test
    public void payABillByBalanceThenSeeItInTheRecords() {
        open();
        app.click(R.id.image_wuyefei);
        app.current(LivingPaymentActivity.class);
        app.waitForText("100");
        assertEquals("物业费", ((android.widget.TextView) app.find(R.id.title)).getText().toString());
        app.click(R.id.text_jiaofei);
        // Paying with no amount chosen is refused.
        assertEquals("请选择充值金额", app.lastToast());
        app.click("100");
        app.click(R.id.guanjiaPay);
        app.click(R.id.text_jiaofei);
        app.type(R.id.ed_password, "123456");
        app.waitForText("缴费成功");
        app.current(MyHouseKepperActivity.class);
        // Paying 100 by balance leaves user 1 with 0.00.
        assertEquals("0.00", backend.state().users.get(0).balance_money);
        app.click(R.id.ll_shenghuojiaofeijilu);
        app.current(PaymentRecordsActivity.class);
        app.waitForText("-100.00");
        java.util.List<String> texts = app.texts();
        // Drops the date lines (four digits then a dash) so the check sees only titles and
        // amounts.
        texts.removeIf(t -> t.matches("\\d{4}-.*"));
        // The new 100.00 payment is listed before the two older records.
        assertEquals(Arrays.asList("生活缴费记录", "物业费", "-100.00", "手机充值（13800000001）", "-50.00", "物业费", "-120.00"), texts);
    }

    @Test
    public void aTopUpNeedsAMobileNumber() {
        open();
        app.click(R.id.image_shoujichongzhi);
        app.current(LivingPaymentActivity.class);
        app.waitForText("50");
        app.click("50");
        // A seven-digit number is refused. The eleven-digit 13800000002 then creates an unpaid
        // order titled with that number and shows the Alipay choice.
        app.type(R.id.user_phone, "1380000");
        app.click(R.id.text_jiaofei);
        assertEquals("请输入正确手机号", app.lastToast());
        app.type(R.id.user_phone, "13800000002");
        app.click(R.id.text_jiaofei);
        app.waitForText("支付宝支付");
        Screen.settle();
        // Reads the last order, the one this top-up just created.
        server.State.Order order = backend.state().orders.get(backend.state().orders.size() - 1);
        assertEquals("手机充值（13800000002）", order.title);
        assertEquals("unpaid", order.status);
    }
}
