/*
 * Drives the merchant flows against the data held in backend.state(). It covers signing up each
 * kind of brand plan, the dashboard each plan opens on, editing a plan, and listing, adding,
 * editing and taking down goods. Each test signs in by phone and walks the screens through the app
 * helper. The sign-up tests check, one field at a time, the toast each form raises for the next
 * empty field. The resulting brand plan or goods record is then read straight from the backend
 * through the plan and item lookups. The goods and names helpers read rows from the tab fragments
 * of the goods screen, so they are only used while that screen is in front.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.ui.activity.BaiduLocationActivity;
import com.lanritor.baixingguanjia.ui.activity.BrandPlanTurnoverActivity;
import com.lanritor.baixingguanjia.ui.activity.GoodsManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.MainActivity;
import com.lanritor.baixingguanjia.ui.activity.RegisterMerchantActivity;
import com.lanritor.baixingguanjia.ui.activity.RichTextActivity;
import com.lanritor.baixingguanjia.ui.activity.ShequManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.UpdateGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.UploadGoodsActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderManagementJindianActivity;
import com.lanritor.baixingguanjia.ui.activity.order.OrderPayActivity;
import com.lanritor.baixingguanjia.ui.activity.release.CommunityTradeActivity;
import com.lanritor.baixingguanjia.ui.activity.release.EnterStoreActivity;
import com.lanritor.baixingguanjia.ui.activity.release.HousekeeperReleaseActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;
import com.lanritor.baixingguanjia.ui.fragment.AllGoodsFragment;
import com.lanritor.baixingguanjia.ui.fragment.AuditGoodsFragment;
import com.lanritor.baixingguanjia.utils.MultiPhotoViewActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.util.Arrays;

/**
 * The merchants from the start: signing up a brand plan (商家, 进店, 社区贸易, 私人管家), its
 * dashboard, its information, and its goods.
 */
public class MerchantTest extends AppTest {

    /**
     * Casts the found view to TextView, so asking for an id whose view is not a TextView fails
     * with ClassCastException instead of returning text.
     */
    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Returns the first brand plan whose user id and prom type both match as strings, for example
     * plan("3", "21") for user 3's type-21 plan. It returns null when none matches, so a test that
     * finds nothing fails with NullPointerException on its next field read.
     */
    private server.Brands.Plan plan(String user, String promType) {
        for (server.Brands.Plan p : backend.state().brandplans) {
            if (p.user_id.equals(user) && p.prom_type.equals(promType)) {
                return p;
            }
        }
        return null;
    }

    /**
     * Presses submit and waits for the given toast. The sign-up tests call it once per empty
     * field, each time expecting the next field's message, so the order of calls must follow the
     * order in which the form checks its fields.
     */
    private void submit(String toast) {
        app.click(R.id.but_submit);
        app.waitForText(toast);
    }

    /** Gives a picture slot a picture from the gallery, cropped. */
    private void picture(int slot) {
        app.click(slot);
        Device.galleryPicture(app, "picked.png");
    }

    /** Picks a video of the length (ms) from the gallery. */
    private void video(String name, String millis) {
        // Writes a small clip file and registers a duration for its path with Robolectric's
        // metadata shadow. Whatever reads the clip's duration then gets millis as a string:
        // "10000" is 10 s and "20000" is 20 s.
        Uri clip = Device.file(name, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // The duration is registered before the pick is answered, so it is in place when the
        // picked clip is read.
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        // Opens the video slot, then its pick button; the answer is a bare Intent whose data is
        // the clip's Uri.
        app.click(R.id.video);
        app.click(R.id.pickPhotoBtn);
        Device.answer(app, new Intent().setData(clip));
    }

    /** Writes the description on the rich-text screen. */
    private void describe(String html) {
        // Keeps the form's class so the final assertion can check that confirming the editor goes
        // back to that same form.
        Class<?> form = app.current().getClass();
        app.click(R.id.ll_wenzhangxiangqing);
        app.current(RichTextActivity.class);
        app.type(R.id.editor, html);
        app.click(R.id.right_text);
        assertEquals(form, app.current().getClass());
    }

    /** The rows of a goods tab (AllGoodsFragment or AuditGoodsFragment). */
    private ListView goods(Class<? extends Fragment> tab) {
        // Looks through the fragments attached to the current goods screen and takes the first
        // instance of the requested tab class. It returns the ListView inside that tab's
        // pull-to-refresh list.
        for (Fragment f : app.current(GoodsManagementActivity.class).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return ((PullToRefreshListView) f.getView().findViewById(R.id.goods_list)).getRefreshableView();
            }
        }
        // A missing tab fails with the tab's simple name in the message.
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** The goods names a tab shows. */
    private static java.util.List<String> names(ListView list) {
        // Reads tv_name from each laid-out child in list order and skips children without that
        // view. getChildCount counts only views currently laid out, so this reflects what is on
        // screen, not the whole adapter.
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_name);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /**
     * Returns the first laid-out row whose texts contain the given string exactly. If none does,
     * it fails and puts every text of the list in the message.
     */
    private static View row(ListView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screen.texts(list));
    }

    /**
     * Finds a goods record by numeric id, or returns null; item(17) is the record the upload test
     * expects the new goods to get.
     */
    private server.Merchants.Goods item(int id) {
        for (server.Merchants.Goods g : backend.state().goods) {
            if (g.goods_id == id) {
                return g;
            }
        }
        return null;
    }

    /**
     * Same pattern as submit, but for the goods form, whose save button is but_ok.
     */
    private void save(String toast) {
        app.click(R.id.but_ok);
        app.waitForText(toast);
    }

    /** Opens the merchant entry of the start screen and lands on the dashboard. */
    private void dashboard(int entry) {
        // Settles once after the click and again after the turnover screen is found, so both the
        // screen change and what that screen shows can finish before the caller reads it.
        app.click(entry);
        Screen.settle();
        app.current(BrandPlanTurnoverActivity.class);
        Screen.settle();
    }

    @Test
    public void theDashboardShowsThePaidTurnoverAndLeadsOn() {
        // 张伟 pays his unpaid 家庭保洁 order with 王师傅家政 (29.90) by balance.
        signIn("13800000001");
        // The extras the pay screen is started with are the flag, order number, goods, picture and
        // prom type as strings, the price as a float and the quantity as an int. A price of 29.9f
        // is expected to show as 29.90 on the pay button.
        Bundle order = new Bundle();
        for (String[] pair : new String[][]{{"flag", "3"}, {"order_sn", "GJ20240530001"}, {"goods_id", "12"},
                {"goodsname", "家庭保洁2小时"}, {"image", "goods/12.png"}, {"prom_type", "25"}}) {
            order.putString(pair[0], pair[1]);
        }
        order.putFloat("price", 29.9f);
        order.putInt("payNum", 1);
        app.start(OrderPayActivity.class, order);
        app.waitForText("确认支付 ¥29.90");
        // Chooses balance payment, submits, then types the password; the success text must appear
        // before going back.
        app.click(R.id.guanjiaPay);
        app.click(R.id.submit_pay);
        app.type(R.id.ed_password, "123456");
        app.waitForText("成功");
        app.back();
        app.current(MainActivity.class);
        // 王强's housekeeper plan: the order paid before (58.00) and this one; unpaid ones don't count.
        signIn("13800000003");
        // entry_merchant_25 is the start screen's entry for prom type 25, the same type as the
        // order just paid.
        dashboard(R.id.entry_merchant_25);
        assertEquals("私人管家", text(R.id.title));
        // 58.00 + 29.90 = 87.90.
        assertEquals("¥87.90", text(R.id.tv_turnover));
        // Each dashboard icon leads to its own screen: goods to goods management, orders to the
        // in-store order list with its three tabs, and seller to the housekeeper form in edit
        // mode.
        app.click(R.id.iv_goods);
        app.current(GoodsManagementActivity.class);
        app.waitForText("油烟机清洗");
        app.back();
        app.click(R.id.iv_order);
        app.current(OrderManagementJindianActivity.class);
        Screen.settle();
        assertTrue(app.texts().containsAll(Arrays.asList("全部订单", "已支付", "已核销")));
        app.back();
        app.click(R.id.iv_seller);
        app.current(HousekeeperReleaseActivity.class);
        assertEquals(Arrays.asList("王师傅家政", "家庭保洁", "锦绣家园", "修改资料"), Arrays.asList(text(R.id.et_merchant_name),
                text(R.id.text_classify), text(R.id.et_merchant_xiaoquaddress), text(R.id.but_submit)));
    }

    @Test
    public void signUpAsAMerchantCheckedFieldByFieldThenSeeItUnderReview() {
        signIn("13800000001");
        app.click(R.id.entry_merchant_21);
        Screen.settle();
        app.current(RegisterMerchantActivity.class);
        assertEquals("注册成为商家", text(R.id.title));
        // The classify row stays hidden on this type-21 form, while the store and housekeeper
        // forms below require a category.
        assertEquals(View.GONE, app.find(R.id.layout_classify).getVisibility());
        submit("请填写商家名称");
        app.type(R.id.et_merchant_name, "阳光花园土特产");
        submit("请填写商家地址");
        app.type(R.id.et_merchant_address, "石家庄市长安区阳光花园西门");
        submit("请填写负责人姓名");
        app.type(R.id.head_name, "张伟");
        submit("请填写负责人电话");
        app.type(R.id.head_phone, "13800000001");
        submit("请上传营业执照");
        picture(R.id.ll_business_license);
        // Once a picture is set, the license slot hides itself.
        assertEquals(View.GONE, app.find(R.id.ll_business_license).getVisibility());
        submit("请上传身份证（正面）");
        // The ID front goes through the ID-card camera path with a PNG rather than through the
        // gallery.
        Device.idCard(app, R.id.ll_id_card_positive, Device.png("front.png"));
        submit("请上传身份证（反面）");
        picture(R.id.ll_id_card_reverse);
        submit("提交成功，请等待审核");
        // User 1's new type-21 plan is stored as pending with the typed fields. The new uploads
        // get paths under uploads/brand/.
        server.Brands.Plan p = plan("1", "21");
        assertEquals(Arrays.asList("pending", "阳光花园土特产", "石家庄市长安区阳光花园西门", "张伟", "13800000001"),
                Arrays.asList(p.status, p.name, p.address, p.user_name, p.mobile));
        assertTrue(p.business_license.startsWith("uploads/brand/") && p.back_identity_documents.startsWith("uploads/brand/"));
        // Back on the start, the sign-up is greeted; 确定 opens the plan's dashboard, under review.
        app.current(MainActivity.class);
        // After the submit, the start screen shows a success dialog, and btn_ok on it opens the
        // new plan's dashboard.
        app.waitForText("注册成功");
        app.click(R.id.btn_ok);
        app.current(BrandPlanTurnoverActivity.class);
        assertEquals("商家", text(R.id.title));
        app.click(R.id.iv_seller);
        app.current(RegisterMerchantActivity.class);
        app.waitForText("阳光花园土特产");
        assertEquals("编辑商家信息", text(R.id.title));
        // While the plan is pending, the button reads 审核中, and clicking it leaves the button
        // disabled.
        assertEquals("审核中", text(R.id.but_submit));
        app.click(R.id.but_submit);
        assertFalse(app.find(R.id.but_submit).isEnabled());
    }

    @Test
    public void editTheMerchantFromItsDashboard() {
        signIn("13800000003");
        dashboard(R.id.entry_merchant_21);
        // User 3's type-21 plan shows 39.90 of turnover before any edit.
        assertEquals("¥39.90", text(R.id.tv_turnover));
        app.click(R.id.iv_seller);
        app.current(RegisterMerchantActivity.class);
        app.waitForText("锦绣特产商行");
        assertEquals("修改资料", text(R.id.but_submit));
        app.type(R.id.et_merchant_address, "石家庄市桥西区锦绣家园6号楼底商");
        submit("提交成功，请等待审核");
        app.current(BrandPlanTurnoverActivity.class);
        // Only the address was changed. The plan goes back to pending, and the license and ID-back
        // paths stay as they were stored, without the uploads/ prefix that new uploads get.
        server.Brands.Plan p = plan("3", "21");
        assertEquals(Arrays.asList("pending", "石家庄市桥西区锦绣家园6号楼底商", "brand/3_license.png", "brand/3_id_back.png"),
                Arrays.asList(p.status, p.address, p.business_license, p.back_identity_documents));
    }

    @Test
    public void openAStoreCheckedFieldByField() {
        signIn("13800000001");
        app.click(R.id.entry_merchant_22);
        Screen.settle();
        app.current(EnterStoreActivity.class);
        submit("请填写店铺名称");
        app.type(R.id.et_merchant_name, "阳光花园理发店");
        submit("请选择店铺分类");
        app.click(R.id.layout_classify);
        app.click("美容美发");
        submit("请定位店铺位置");
        app.click(R.id.ll_location);
        app.current(BaiduLocationActivity.class);
        app.type(R.id.location_describe, "建设北大街18号");
        // A latitude of 95 lies outside −90..90, so the location screen refuses it with a toast;
        // 38.05 is then accepted with the same longitude.
        app.type(R.id.location_lat, "95");
        app.type(R.id.location_lon, "114.49");
        app.click(R.id.right_text);
        assertEquals("请填写位置和正确的经纬度", app.lastToast());
        app.type(R.id.location_lat, "38.05");
        app.click(R.id.right_text);
        app.current(EnterStoreActivity.class);
        // The described place from the location screen fills the store's positioning address.
        assertEquals("建设北大街18号", text(R.id.et_merchant_dingaddress));
        submit("请填写店铺位置");
        app.type(R.id.et_merchant_xiangaddress, "阳光花园西门底商3号");
        submit("请填写法人姓名");
        app.type(R.id.head_name, "张伟");
        submit("请填写法人电话");
        app.type(R.id.head_phone, "13800000001");
        submit("请上传营业执照");
        picture(R.id.iv_business_license);
        submit("请上传身份证（正面）");
        // A text file given as the ID front is not taken as a picture, so the same toast comes
        // back until a PNG is given.
        Device.idCard(app, R.id.iv_id_card_positive, Device.file("note.txt", "not a picture".getBytes()));
        submit("请上传身份证（正面）");
        Device.idCard(app, R.id.iv_id_card_positive, Device.png("front.png"));
        submit("请上传身份证（反面）");
        picture(R.id.iv_id_card_reverse);
        submit("请上传封面图片");
        picture(R.id.image_fengmian);
        // One carousel picture, seen full size; the description; a 10 s video.
        RecyclerView grid = (RecyclerView) app.find(R.id.gridview);
        // Clicking the empty grid's first cell adds one picture, after which the grid holds two
        // cells. Clicking the picture cell then opens the full-size viewer, titled 1/1 for one
        // picture.
        Screen.click(grid.getChildAt(0));
        Device.galleryPicture(app, "shop.png");
        Screen.frame();
        assertEquals(2, grid.getChildCount());
        Screen.click(grid.getChildAt(0));
        app.sync();
        app.current(MultiPhotoViewActivity.class);
        assertEquals("1/1", text(R.id.title));
        app.back();
        describe("剪发、烫染，欢迎光临。");
        // 10000 ms is 10 s, within the limit that the goods upload test shows refusing 20 s.
        video("shop.mp4", "10000");
        submit("提交成功，请等待审核");
        app.current(MainActivity.class);
        app.waitForText("注册成功");
        // btn_no closes the dialog and stays on the start screen.
        app.click(R.id.btn_no);
        assertEquals(MainActivity.class, app.current().getClass());
        server.Brands.Plan p = plan("1", "22");
        // 美容美发 is stored as category 2202, and the latitude and longitude are kept as the typed
        // strings.
        assertEquals(Arrays.asList("阳光花园理发店", "2202", "建设北大街18号", "阳光花园西门底商3号", "38.05", "114.49"),
                Arrays.asList(p.name, p.category_id, p.address, p.address_detailed, p.address_location_lat, p.address_location_lon));
        assertTrue(p.introduction.contains("剪发、烫染") && p.images.startsWith("uploads/brand/") && p.video.endsWith("shop.mp4")
                && p.enter_images.size() == 1);
    }

    @Test
    public void communityTradeKeepsTheIdCardAndTheVideoApart() {
        // The external storage directory is created first, because the test later waits for a file
        // the edit screen writes there.
        File external = Environment.getExternalStorageDirectory();
        external.mkdirs();
        signIn("13800000002");
        dashboard(R.id.entry_merchant_24);
        app.click(R.id.iv_seller);
        app.current(CommunityTradeActivity.class);
        app.waitForText("翠湖邻里小铺");
        assertEquals(Arrays.asList("09:00-21:00", "修改资料"), Arrays.asList(text(R.id.ed_business_time), text(R.id.but_submit)));
        // The stored carousel picture is fetched again to be sent back.
        Screen.waitFor(() -> new File(external, "temp0.jpg").length() > 0);
        Screen.settle();
        // The ID-card camera's answer goes to the ID card only, the picked video's to the video only.
        Device.idCard(app, R.id.ll_id_card_positive, Device.png("front.png"));
        // The ID slot hides once its picture is set.
        assertEquals(View.GONE, app.find(R.id.ll_id_card_positive).getVisibility());
        video("trade.mp4", "12000");
        submit("提交成功，请等待审核");
        server.Brands.Plan p = plan("2", "24");
        // The license and cover keep their stored paths. Only the ID front is a new upload, the
        // video is the new pick, and the one carousel picture that was fetched again is sent back.
        assertEquals(Arrays.asList("pending", "brand/2_license.png", "brand/2_trade_cover.png"), Arrays.asList(p.status, p.business_license, p.images));
        assertTrue(p.front_identity_documents.startsWith("uploads/brand/") && p.video.endsWith("trade.mp4") && p.enter_images.size() == 1);
    }

    @Test
    public void becomeAHousekeeperInACommunity() {
        signIn("13800000001");
        app.click(R.id.entry_merchant_25);
        Screen.settle();
        app.current(HousekeeperReleaseActivity.class);
        // The shop-picture row stays hidden on the housekeeper form.
        assertEquals(View.GONE, app.find(R.id.ll_dianpuimage).getVisibility());
        app.type(R.id.et_merchant_name, "张阿姨家政");
        submit("请选择管家类型");
        app.click(R.id.layout_classify);
        app.click("月嫂育儿");
        submit("请选择管家所在小区");
        app.click(R.id.ll_xiaoqulocation);
        app.current(HomeAreaSearchRewriteActivity.class);
        // The community is chosen by drilling down through province, city, district and community,
        // waiting for each level's row before clicking it.
        for (String name : new String[]{"河北省", "石家庄市", "长安区", "阳光花园"}) {
            app.waitForText(name);
            Device.clickRow(app, (ListView) app.find(R.id.area_list), name);
        }
        app.current(HousekeeperReleaseActivity.class);
        assertEquals("阳光花园", text(R.id.et_merchant_xiaoquaddress));
        app.type(R.id.head_name, "张伟");
        app.type(R.id.head_phone, "13800000001");
        picture(R.id.iv_business_license);
        picture(R.id.iv_id_card_positive);
        picture(R.id.iv_id_card_reverse);
        describe("月嫂育儿，持证上岗。");
        // The description comes back into the form's WebView through loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) app.find(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("持证上岗"));
        submit("提交成功，请等待审核");
        app.current(MainActivity.class);
        app.waitForText("注册成功");
        server.Brands.Plan p = plan("1", "25");
        // 月嫂育儿 is stored as category 2502, and the chosen community as id 101, with its name as
        // the address.
        assertEquals(Arrays.asList("张阿姨家政", "2502", "101", "阳光花园"), Arrays.asList(p.name, p.category_id, p.community_id, p.address));
    }

    @Test
    public void theHousekeeperInformationIsShownReadOnly() {
        signIn("13800000002");
        // User 2 has no housekeeper plan, so the list shows 无数据; user 3 then sees the plan's name,
        // type, community and contact.
        app.click(R.id.entry_shequ_management);
        app.current(ShequManagementActivity.class);
        app.waitForText("无数据");
        app.back();
        signIn("13800000003");
        app.click(R.id.entry_shequ_management);
        app.waitForText("王师傅家政");
        assertTrue(app.texts().containsAll(Arrays.asList("私人管家", "锦绣家园", "王强", "13800000003")));
    }

    @Test
    public void theUpdateGoodsScreenShowsAndHidesItsCategories() {
        // Opens without signing in and checks that each click on the class row flips the category
        // panel between shown and hidden.
        app.click(R.id.entry_update_goods);
        app.current(UpdateGoodsActivity.class);
        assertEquals("编辑商品", text(R.id.title));
        app.click(R.id.ll_class_list);
        assertEquals(View.VISIBLE, app.find(R.id.ll_class).getVisibility());
        app.click(R.id.ll_class_list);
        assertEquals(View.GONE, app.find(R.id.ll_class).getVisibility());
    }

    @Test
    public void manageTheGoodsByTabAndTakeOneDown() {
        signIn("13800000003");
        dashboard(R.id.entry_merchant_21);
        app.click(R.id.iv_goods);
        ListView all = goods(AllGoodsFragment.class);
        ListView audit = goods(AuditGoodsFragment.class);
        // Waits until the all tab lists user 3's two type-21 goods and the audit tab lists the one
        // awaiting review.
        Screen.waitFor(() -> names(all).size() == 2 && names(audit).size() == 1);
        View pear = row(all, "赵县雪花梨5斤装");
        assertTrue(Screen.texts(pear).containsAll(Arrays.asList("¥39.90", "编辑", "下架")));
        // A row awaiting review shows exactly its name, price and 待审核, with no edit or take-down
        // actions.
        assertEquals(Arrays.asList("手工挂面2kg", "¥25.00", "待审核"), Screen.texts(row(all, "手工挂面2kg")));
        // The audit tab shows the price without the ¥ sign.
        assertEquals(Arrays.asList("手工挂面2kg", "25.00"), Screen.texts(audit));
        app.click("待审核");
        // Tapping a tab title moves the pager: 待审核 to page 1, and 全部商品 back to page 0.
        assertEquals(1, ((ViewPager) app.find(R.id.viewpager)).getCurrentItem());
        app.click("全部商品");
        Screen.click(pear.findViewById(R.id.tv_xiajia));
        app.waitForText("下架成功");
        Screen.waitFor(() -> names(all).equals(Arrays.asList("手工挂面2kg")));
        // After the take-down, record 11 has is_on_sale 0 and only one name is left in the all
        // tab.
        assertEquals(0, item(11).is_on_sale);
    }

    @Test
    public void uploadAGoodsItemCheckedFieldByField() {
        signIn("13800000003");
        dashboard(R.id.entry_merchant_21);
        app.click(R.id.iv_goods);
        app.click(R.id.right_text);
        app.current(UploadGoodsActivity.class);
        Screen.settle();
        // The upload screen's title names the plan type, here 商家 for type 21.
        assertEquals("商家", text(R.id.title));
        save("请输入商品名称");
        app.type(R.id.ed_biaoti, "藁城宫面礼盒");
        save("请输入商品售价");
        app.type(R.id.ed_shop_price, "68.00");
        save("请输入商品市场价");
        app.type(R.id.ed_market_price, "88.00");
        save("请输入产地");
        app.type(R.id.ed_chandi, "河北藁城");
        save("请输入厂家");
        app.type(R.id.ed_changjia, "藁城面业");
        save("请选择商品分类");
        app.click(R.id.layout_classify);
        app.click("食品生鲜");
        app.click("粮油调味");
        // A two-level category shows as parent——child and is stored as 210101.
        assertEquals("食品生鲜——粮油调味", text(R.id.text_classify));
        save("请输入库存");
        app.type(R.id.ed_kucun, "60");
        save("请上传图片");
        picture(R.id.image);
        save("请至少上传一张轮播图片");
        RecyclerView grid = (RecyclerView) app.find(R.id.gridview);
        Screen.click(grid.getChildAt(0));
        Device.galleryPicture(app, "noodles.png");
        // 20000 ms is over the 15 s limit, so the clip is refused and the saved goods has an empty
        // video.
        video("long.mp4", "20000");
        assertEquals("视频时长已超过15秒，请重新选择", app.lastToast());
        app.click(R.id.choujiangbtn);
        // Turning on the raffle shows three values that equal 5%, 10% and 3% of the 68.00 price:
        // 3.40, 6.80 and 2.04.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("3.40两黄金", "6.80两白银", "2.04元现金")));
        save("请输入中奖概率");
        // All six chances must be filled before prizes are asked for, and two filled prize fields
        // are then enough to save.
        int[] chances = {R.id.ed_zhongjian1, R.id.ed_zhongjian2, R.id.ed_zhongjian3, R.id.ed_zhongjian4, R.id.ed_zhongjian5, R.id.ed_zhongjian6};
        for (int chance : chances) {
            app.type(chance, "10");
        }
        save("请填写奖品");
        app.type(R.id.ed_jiangpin1, "宫面一把");
        app.type(R.id.ed_jiangpin2, "面碗一只");
        save("商品保存成功");
        // Listed as awaiting review, in both tabs.
        app.current(GoodsManagementActivity.class);
        ListView all = goods(AllGoodsFragment.class);
        ListView audit = goods(AuditGoodsFragment.class);
        // The new goods is listed first in the audit tab, ahead of the one already awaiting
        // review, and the all tab grows to three rows.
        Screen.waitFor(() -> names(audit).equals(Arrays.asList("藁城宫面礼盒", "手工挂面2kg")) && names(all).size() == 3);
        assertTrue(Screen.texts(row(all, "藁城宫面礼盒")).contains("待审核"));
        server.Merchants.Goods g = item(17);
        // The raffle's sixth entry has the second typed prize as its key.
        assertEquals(Arrays.asList("3", "21", "68.00", "88.00", "210101", "河北藁城", "藁城面业", "1", "面碗一只"),
                Arrays.asList(g.user_id, g.prom_type, g.shop_price, g.market_price, g.cat_id, g.chandi, g.changjia, g.is_raffle,
                        g.raffle.get(5).key));
        assertTrue(g.status == 0 && g.store_count == 60 && g.original_img.startsWith("uploads/goods/") && g.images.size() == 1);
        assertEquals("", g.video);
    }

    @Test
    public void editAGoodsItemAndItAwaitsReviewAgain() {
        File external = Environment.getExternalStorageDirectory();
        external.mkdirs();
        signIn("13800000003");
        dashboard(R.id.entry_merchant_25);
        app.click(R.id.iv_goods);
        ListView all = goods(AllGoodsFragment.class);
        // User 3's type-25 plan lists two goods.
        Screen.waitFor(() -> names(all).size() == 2);
        Screen.click(row(all, "油烟机清洗").findViewById(R.id.tv_bianji));
        app.sync();
        app.current(UploadGoodsActivity.class);
        app.waitForText("油烟机清洗");
        // The edit screen's title is the plan type, 私人管家 for type 25, and the fields are filled
        // from the stored goods.
        assertEquals(Arrays.asList("私人管家", "58.00", "80.00", "100"), Arrays.asList(text(R.id.title), text(R.id.ed_shop_price),
                text(R.id.ed_market_price), text(R.id.ed_kucun)));
        // The stored picture is fetched again to be sent back.
        Screen.waitFor(() -> new File(external, "temp.jpg").length() > 0);
        Screen.settle();
        app.type(R.id.ed_shop_price, "55.00");
        // Even when editing, a carousel picture must be added again before saving is accepted.
        save("请至少上传一张轮播图片");
        Screen.click(((RecyclerView) app.find(R.id.gridview)).getChildAt(0));
        Device.galleryPicture(app, "hood.png");
        save("商品保存成功");
        app.current(GoodsManagementActivity.class);
        // After the edit, the row shows 待审核 again and the record's status is 0.
        Screen.waitFor(() -> Screen.texts(row(all, "油烟机清洗")).contains("待审核"));
        server.Merchants.Goods g = item(13);
        assertTrue(g.status == 0 && g.shop_price.equals("55.00") && g.original_img.startsWith("uploads/goods/"));
    }
}
