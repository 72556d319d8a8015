package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.widget.TextView;

import com.lanritor.baixingguanjia.ui.activity.BrandPlanTurnoverActivity;
import com.lanritor.baixingguanjia.ui.activity.GoodsManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.MainActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderPayActivity;
import com.lanritor.baixingguanjia.ui.activity.release.HousekeeperReleaseActivity;

import org.junit.Test;

import java.util.Arrays;

/**
 * The merchants from the start: signing up a brand plan (商家, 进店, 社区贸易, 私人管家), its
 * dashboard, its information, and its goods.
 */
public class MerchantTest extends AppTest {

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private server.Brands.Plan plan(String user, String promType) {
        for (server.Brands.Plan p : backend.state().brandplans) {
            if (p.user_id.equals(user) && p.prom_type.equals(promType)) {
                return p;
            }
        }
        return null;
    }

    /** Opens the merchant entry of the start screen and lands on the dashboard. */
    private void dashboard(int entry) {
        app.click(entry);
        Screen.settle();
        app.current(BrandPlanTurnoverActivity.class);
        Screen.settle();
    }

    @Test
    public void theDashboardShowsThePaidTurnoverAndLeadsOn() {
        // 张伟 pays his unpaid 家庭保洁 order with 王师傅家政 (29.90) by balance.
        signIn("13800000001");
        Bundle order = new Bundle();
        for (String[] pair : new String[][]{{"flag", "3"}, {"order_sn", "GJ20240530001"}, {"goods_id", "12"},
                {"goodsname", "家庭保洁2小时"}, {"image", "goods/12.png"}, {"prom_type", "25"}}) {
            order.putString(pair[0], pair[1]);
        }
        order.putFloat("price", 29.9f);
        order.putInt("payNum", 1);
        app.start(OrderPayActivity.class, order);
        app.waitForText("确认支付 ¥29.90");
        app.click(R.id.guanjiaPay);
        app.click(R.id.submit_pay);
        app.type(R.id.ed_password, "123456");
        app.waitForText("成功");
        app.back();
        app.current(MainActivity.class);
        // 王强's housekeeper plan: the order paid before (58.00) and this one; unpaid ones don't count.
        signIn("13800000003");
        dashboard(R.id.entry_merchant_25);
        assertEquals("私人管家", text(R.id.title));
        assertEquals("¥87.90", text(R.id.tv_turnover));
        app.click(R.id.iv_goods);
        app.current(GoodsManagementActivity.class);
        app.waitForText("油烟机清洗");
        app.back();
        app.click(R.id.iv_order);
        app.current(OrderManagementJindianActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("全部订单", "已支付", "已核销")));
        app.back();
        app.click(R.id.iv_seller);
        app.current(HousekeeperReleaseActivity.class);
        assertEquals(Arrays.asList("王师傅家政", "家庭保洁", "锦绣家园", "修改资料"), Arrays.asList(text(R.id.et_merchant_name),
                text(R.id.text_classify), text(R.id.et_merchant_xiaoquaddress), text(R.id.but_submit)));
    }
}
