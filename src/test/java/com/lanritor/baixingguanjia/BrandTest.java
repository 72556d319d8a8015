/*
 * Walks users through publishing and editing articles, applying for or updating the brand number,
 * and managing its orders and write-offs. Each form is submitted one missing field at a time,
 * checking every validation toast, before the test checks what the backend stored. Gallery, camera
 * and crop results are answered through Device helpers, which read the last intent the activity
 * asked for and reply to it. Backend settings such as publish_settings are changed before signing
 * in, so the screens see them when they load.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanritor.baixingguanjia.ui.activity.ColumnActivity;
import com.lanritor.baixingguanjia.ui.activity.HomeSeachActivity;
import com.lanritor.baixingguanjia.ui.activity.MainActivity;
import com.lanritor.baixingguanjia.ui.activity.PresentationActivity;
import com.lanritor.baixingguanjia.ui.activity.RegisterServiceActivity;
import com.lanritor.baixingguanjia.ui.activity.RichTextActivity;
import com.lanritor.baixingguanjia.ui.activity.ServiceManagementActivity;
import com.lanritor.baixingguanjia.ui.activity.UploadArticleActivity;
import com.lanritor.baixingguanjia.ui.activity.VideoTapeActivity;
import com.lanritor.baixingguanjia.ui.activity.sort.HomeAreaSearchRewriteActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * The brand number (品牌号, prom_type 23) from the start: publishing and editing articles.
 */
public class BrandTest extends AppTest {

    /**
     * Takes the article with the largest id as the one just published; returns null only if there
     * are no articles.
     */
    private server.Articles.Article newest() {
        server.Articles.Article last = null;
        for (server.Articles.Article a : backend.state().articles) {
            if (last == null || a.id > last.id) {
                last = a;
            }
        }
        return last;
    }

    private void publish(String toast) {
        // Presses publish and waits for the given toast, so each call checks the next validation
        // message in order.
        app.click(R.id.but_ok);
        app.waitForText(toast);
    }

    private static void confirmPicker() {
        // Presses OK on the latest dialog, so it must follow the tap that opened the picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        Screen.click(picker.findViewById(R.id.picker_ok));
    }

    /** Picks province, city, district and community on the area screen. */
    private void pickArea(String... names) {
        // Each level's list loads after the previous tap, so each name is waited for before its
        // row is tapped. Ends back on the upload screen.
        app.click(R.id.layout_quyu);
        app.current(HomeAreaSearchRewriteActivity.class);
        for (String name : names) {
            app.waitForText(name);
            Device.clickRow(app, (ListView) app.find(R.id.area_list), name);
        }
        app.current(UploadArticleActivity.class);
    }

    /** The booking form's row i (under LinearLayout_main). */
    private View field(int i) {
        // Reads from the live layout, so indexes count only rows added so far.
        return ((ViewGroup) app.find(R.id.LinearLayout_main)).getChildAt(i);
    }

    @Test
    public void publishAnArticleCheckedFieldByField() {
        // Two form rows and two options per choice row, at most. This is why the third add below
        // is refused with "不能再添加", and a third option with "不能再添加了".
        backend.state().publish_settings.controlNum = 2;
        backend.state().publish_settings.optionNum = 2;
        signIn("13800000003");
        app.click(R.id.entry_upload_article);
        app.current(UploadArticleActivity.class);
        Screen.settle();
        // Publishing with nothing filled in. Each next step fills only the field the last toast
        // named, which fixes the order of checks: title, cover, publish time, amount, area, end
        // time, stock, chances, prizes.
        publish("请填写文章标题");
        app.type(R.id.ed_biaoti, "锦绣家园亲子运动会");
        publish("请上传文章封面");
        app.click(R.id.image_one);
        app.click(R.id.pickPhotoBtn);
        // The cover comes from the gallery; the app then asks for a crop, which is answered with a
        // cropped result.
        assertEquals(Intent.ACTION_PICK, Device.asked(app).getAction());
        Device.answer(app, new Intent().setData(Device.png("cover.png")));
        assertEquals("com.android.camera.action.CROP", Device.asked(app).getAction());
        Device.answer(app, Device.cropped());
        publish("请选择发布时间");
        app.click(R.id.tv_fabushijian);
        confirmPicker();
        // After the publish time is picked, the end time still shows its prompt; the form only
        // complains about it once the area is set.
        assertEquals("请选择结束时间", ((TextView) app.find(R.id.tv_jieshushijian)).getText().toString());
        app.click(R.id.zhifubtn);
        publish("请输入支付金额");
        app.type(R.id.ed_money, "12.50");
        publish("请选择发布区域");
        pickArea("河北省", "石家庄市", "桥西区", "锦绣家园");
        app.waitForText("河北省石家庄市桥西区锦绣家园");
        publish("请选择结束时间");
        app.click(R.id.tv_jieshushijian);
        confirmPicker();
        publish("请输入库存");
        app.type(R.id.ed_kucun, "20");
        app.click(R.id.choujiangbtn);
        // With 12.50 the three fixed prizes read 0.62, 1.25 and 0.38, matching 5%, 10% and 3% of
        // the amount, as 1.00, 2.00 and 0.60 do for the edit test's 20.00.
        assertTrue(app.texts().toString(), app.texts().containsAll(Arrays.asList("0.62两黄金", "1.25两白银", "0.38元现金")));
        publish("请输入中奖概率");
        int[] chances = {R.id.ed_zhongjian1, R.id.ed_zhongjian2, R.id.ed_zhongjian3, R.id.ed_zhongjian4, R.id.ed_zhongjian5, R.id.ed_zhongjian6};
        // Six chance fields; the fourth (i = 3) gets 40, the rest 10.
        for (int i = 0; i < chances.length; i++) {
            app.type(chances[i], i == 3 ? "40" : "10");
        }
        publish("请填写奖品");
        app.type(R.id.ed_jiangpin1, "运动水杯");
        app.type(R.id.ed_jiangpin2, "跳绳一根");
        // The booking form: a text row, a choice row with two options, no third row.
        app.click(R.id.yuyuebtn);
        // Two rows are allowed, so the third tap is refused.
        app.click(R.id.tv_tianjialeixing);
        app.click(R.id.tv_tianjialeixing);
        app.click(R.id.tv_tianjialeixing);
        assertEquals("不能再添加", app.lastToast());
        ((EditText) field(0).findViewById(R.id.ed_name)).setText("孩子年龄");
        ((EditText) field(1).findViewById(R.id.ed_name)).setText("参加项目");
        // Row 1 becomes a choice row; its second add is refused because optionNum is 2, leaving
        // two options, the second set to "拔河".
        Screen.click(field(1).findViewById(R.id.text_leixing));
        app.click(R.id.xuanzeBtn);
        ((EditText) field(1).findViewById(R.id.ed_xuanxiang1)).setText("跳绳");
        Screen.click(field(1).findViewById(R.id.image_jia));
        Screen.click(field(1).findViewById(R.id.image_jia));
        assertEquals("不能再添加了", app.lastToast());
        ViewGroup options = (ViewGroup) field(1).findViewById(R.id.LinearLayout_item_item);
        ((EditText) ((ViewGroup) options.getChildAt(1)).getChildAt(0)).setText("拔河");
        // The body, written in the rich-text screen.
        app.click(R.id.ll_wenzhangxiangqing);
        app.current(RichTextActivity.class);
        app.type(R.id.editor, "六月八日上午在小区广场举行，欢迎报名。");
        app.click(R.id.right_text);
        app.current(UploadArticleActivity.class);
        WebView body = (WebView) app.find(R.id.webview);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("欢迎报名"));
        // A video longer than 15 s from the gallery is refused, and not sent.
        Uri clip = Device.file("long.mp4", new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "20000");
        app.click(R.id.imagevideo);
        app.click(R.id.pickPhotoBtn);
        Device.answer(app, new Intent().setData(clip));
        assertEquals("视频时长已超过15秒，请重新选择", app.lastToast());
        publish("文章发布成功");
        app.current(MainActivity.class);

        server.Articles.Article a = newest();
        assertEquals("锦绣家园亲子运动会", a.title);
        assertEquals("3", a.user_id);
        assertTrue(a.thumb.startsWith("uploads/article/"));
        assertEquals("", a.video);
        assertEquals("12.50", a.money);
        assertEquals(20, a.store_count);
        // The picked community 锦绣家园 is stored as "201"; the edit test's 阳光花园 is stored as "101".
        assertEquals("201", a.community_id);
        assertEquals(Arrays.asList("孩子年龄", "参加项目"), Arrays.asList(a.extend.get(0).name, a.extend.get(1).name));
        assertEquals("select", a.extend.get(1).input);
        assertEquals("跳绳,拔河", a.extend.get(1).option);
        // Six raffle entries: the three fixed prizes, the "谢谢参与" slot at index 3, then the two
        // typed prizes.
        assertEquals(6, a.raffle.size());
        assertEquals("0.62两黄金", a.raffle.get(0).key);
        assertEquals("谢谢参与", a.raffle.get(3).key);
        assertEquals("跳绳一根", a.raffle.get(5).key);
        // Listed among the brand number's articles, found by search and read.
        app.click(R.id.entry_service_management);
        app.click(R.id.tab_articles);
        app.waitForText("锦绣家园亲子运动会");
        app.back();
        app.click(R.id.home_search);
        app.current(HomeSeachActivity.class);
        app.type(R.id.edit, "运动会");
        app.click(R.id.text_sousuo);
        app.waitForText("锦绣家园亲子运动会");
        app.click("锦绣家园亲子运动会");
        app.current(ColumnActivity.class);
        app.waitForText("锦绣社区文化中心-文化教育");
        assertTrue(shadowOf((WebView) app.find(R.id.column_webview)).getLastLoadDataWithBaseURL().data.contains("欢迎报名"));
    }

    private void submit(String toast) {
        app.click(R.id.but_submit);
        app.waitForText(toast);
    }

    private server.Brands.Plan plan(String user) {
        for (server.Brands.Plan p : backend.state().brandplans) {
            if (p.user_id.equals(user) && p.prom_type.equals("23")) {
                return p;
            }
        }
        return null;
    }

    @Test
    public void applyForTheBrandNumberCheckedFieldByField() throws Exception {
        signIn("13800000002");
        app.click(R.id.entry_register_service);
        app.current(RegisterServiceActivity.class);
        Screen.settle();
        // As with publish, each submit names the first empty field, and the next step fills
        // exactly that one.
        submit("请填写商家名称");
        app.type(R.id.et_merchant_name, "翠湖小区便民服务站");
        submit("请选择分类");
        app.click(R.id.layout_classify);
        // The "便民服务" category is stored as category_id "2302".
        app.click("便民服务");
        submit("请填写负责人姓名");
        app.type(R.id.head_name, "李娜");
        submit("请填写负责人电话");
        app.type(R.id.head_phone, "13800000002");
        submit("请上传营业执照");
        app.click(R.id.iv_business_license);
        app.click(R.id.takePhotoBtn);
        // The camera intent carries an output Uri. Device.photo writes a picture there, an empty
        // result answers the capture, and the crop request is answered after it.
        Intent capture = Device.asked(app);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Device.photo((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        Device.answer(app, new Intent());
        Device.answer(app, Device.cropped());
        submit("请上传身份证（正面）");
        // A text file given as the ID front is refused: the same toast comes back.
        Device.idCard(app, R.id.iv_id_card_positive, Device.file("note.txt", "not a picture".getBytes()));
        submit("请上传身份证（正面）");
        Device.idCard(app, R.id.iv_id_card_positive, Device.png("front.png"));
        // Once a picture is accepted for the front, its placeholder layout is hidden.
        assertEquals(View.GONE, app.find(R.id.ll_id_card_positive).getVisibility());
        submit("请上传身份证（反面）");
        // The back, another picture, through the same camera: each side keeps its own file.
        Uri back = Device.png("back.png");
        // Appending one byte makes the back's bytes differ from the front's. The closing check,
        // that the stored files differ, therefore shows that each side uploaded its own picture.
        try (FileOutputStream out = new FileOutputStream(back.getPath(), true)) {
            out.write(1);
        }
        Device.idCard(app, R.id.iv_id_card_reverse, back);
        app.click(R.id.head_presentation);
        app.current(PresentationActivity.class);
        app.type(R.id.editor, "代收快递，家电维修登记");
        app.click(R.id.right_text);
        app.current(RegisterServiceActivity.class);
        app.waitForText("代收快递，家电维修登记");
        submit("提交成功，请等待审核");
        app.current(MainActivity.class);
        server.Brands.Plan p = plan("2");
        assertEquals("pending", p.status);
        assertEquals(Arrays.asList("翠湖小区便民服务站", "李娜", "13800000002", "2302", "代收快递，家电维修登记"),
                Arrays.asList(p.name, p.user_name, p.mobile, p.category_id, p.introduction));
        assertTrue(p.business_license.startsWith("uploads/brand/") && p.front_identity_documents.startsWith("uploads/brand/")
                && p.back_identity_documents.startsWith("uploads/brand/"));
        assertFalse(Arrays.equals(backend.state().file(p.front_identity_documents).bytes,
                backend.state().file(p.back_identity_documents).bytes));
    }

    @Test
    public void aPlanUnderReviewIsNotSentAgain() {
        // User 1's plan is already pending: the form shows it as under review and the submit
        // button is disabled. After settling, the stored plan is unchanged.
        signIn("13800000001");
        app.click(R.id.entry_register_service);
        app.waitForText("阳光花园便民服务站");
        app.waitForText("审核中");
        app.click(R.id.but_submit);
        assertTrue(!app.find(R.id.but_submit).isEnabled());
        Screen.settle();
        assertEquals("pending", plan("1").status);
        assertEquals("代收快递、家电维修登记。", plan("1").introduction);
    }

    /** The row of the list (RecyclerView or ListView) that shows text. */
    private static View row(ViewGroup list, String text) {
        // Only the list's current child views are searched, so the row has to be laid out on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text + " in " + Screen.texts(list));
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    @Test
    public void manageArticlesAndWriteOffOrders() {
        Environment.getExternalStorageDirectory().mkdirs();
        signIn("13800000003");
        app.click(R.id.entry_service_management);
        app.current(ServiceManagementActivity.class);
        app.waitForText("锦绣社区文化中心");
        assertTrue(app.texts().containsAll(Arrays.asList("文化教育", "石家庄市桥西区锦绣家园3号楼底商", "王强", "13800000003", "修改资料")));
        // The orders of the brand number's articles; one written off.
        app.click(R.id.tab_orders);
        app.waitForText("李娜");
        ViewGroup orders = (ViewGroup) app.find(R.id.service_orders);
        assertTrue(Screen.texts(row(orders, "李娜")).containsAll(Arrays.asList("周末亲子烘焙课报名", "￥20.00", "x1", "手机号:13800000002", "未核销")));
        assertTrue(Screen.texts(row(orders, "张伟")).containsAll(Arrays.asList("社区义务理发活动", "￥0.00", "未核销")));
        // Writing off sets the order's is_write_off to "1", and the row's label turns to "已核销".
        Screen.click(row(orders, "李娜").findViewById(R.id.tv_hexiao));
        app.waitForText("核销成功");
        assertEquals("1", backend.state().order("WZ20240529001").extra.get("is_write_off"));
        Screen.waitFor(() -> Screen.texts(row(orders, "李娜")).contains("已核销"));
        // The articles; one edited: a new title and a recorded video, the area chosen again.
        app.click(R.id.tab_articles);
        app.waitForText("周末亲子烘焙课报名");
        // sync() runs the start of the edit screen; its "获取文章成功" reply is awaited and settled
        // before any fields are read.
        Screen.click(row((ViewGroup) app.find(R.id.service_articles), "周末亲子烘焙课报名").findViewById(R.id.tv_bianji));
        app.sync();
        app.current(UploadArticleActivity.class);
        app.waitForText("获取文章成功");
        Screen.settle();
        assertEquals(Arrays.asList("周末亲子烘焙课报名", "20.00", "30"), Arrays.asList(text(R.id.ed_biaoti), text(R.id.ed_money), text(R.id.ed_kucun)));
        assertTrue(((CheckBox) app.find(R.id.yuyuebtn)).isChecked() && ((CheckBox) app.find(R.id.choujiangbtn)).isChecked());
        // The stored form is restored as four rows; row 1 is a choice row whose first option is
        // "上午".
        assertEquals(4, ((ViewGroup) app.find(R.id.LinearLayout_main)).getChildCount());
        assertEquals("选择", ((TextView) field(1).findViewById(R.id.text_leixing)).getText().toString());
        assertEquals("上午", ((TextView) field(1).findViewById(R.id.ed_xuanxiang1)).getText().toString());
        assertEquals(Arrays.asList("5", "15", "20", "40", "10", "10", "烘焙课代金券", "定制围裙一条"), Arrays.asList(text(R.id.ed_zhongjian1),
                text(R.id.ed_zhongjian2), text(R.id.ed_zhongjian3), text(R.id.ed_zhongjian4), text(R.id.ed_zhongjian5),
                text(R.id.ed_zhongjian6), text(R.id.ed_jiangpin1), text(R.id.ed_jiangpin2)));
        app.type(R.id.ed_biaoti, "周末亲子烘焙课（第二期）");
        // In edit mode the camera button leads to VideoTapeActivity, whose pick button gets the
        // clip from the gallery.
        app.click(R.id.imagevideo);
        app.click(R.id.takePhotoBtn);
        app.current(VideoTapeActivity.class);
        app.click(R.id.video_pick);
        Device.answer(app, new Intent().setData(Device.file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'})));
        app.current(UploadArticleActivity.class);
        // Editing asks for the area again; publishing is refused until it is picked.
        publish("请选择发布区域");
        pickArea("河北省", "石家庄市", "长安区", "阳光花园");
        publish("文章修改成功");
        app.current(ServiceManagementActivity.class);
        app.waitForText("周末亲子烘焙课（第二期）");
        // The article at index 5 of the state's list is the one with id 7, the edited article.
        server.Articles.Article a = backend.state().articles.get(5);
        assertEquals(7, a.id);
        assertEquals("周末亲子烘焙课（第二期）", a.title);
        assertTrue(a.video.startsWith("uploads/article/"));
        assertEquals("101", a.community_id);
        assertEquals(4, a.extend.size());
        // The fixed prizes follow the 20.00 amount, and the first typed prize sits at index 4.
        assertEquals(Arrays.asList("1.00两黄金", "2.00两白银", "0.60元现金", "谢谢参与", "烘焙课代金券"), Arrays.asList(a.raffle.get(0).key,
                a.raffle.get(1).key, a.raffle.get(2).key, a.raffle.get(3).key, a.raffle.get(4).key));
    }

    @Test
    public void updateTheBrandNumberFromItsManager() {
        signIn("13800000003");
        app.click(R.id.entry_service_management);
        app.waitForText("修改资料");
        // From the manager, the right-hand text opens the registration form filled in for an
        // update; its button reads "修改资料".
        app.click(R.id.right_text);
        app.current(RegisterServiceActivity.class);
        app.waitForText("锦绣社区文化中心");
        assertEquals("修改资料", text(R.id.but_submit));
        assertEquals("文化教育", text(R.id.text_classify));
        app.click(R.id.head_presentation);
        app.current(PresentationActivity.class);
        assertEquals("组织社区文化活动、兴趣课程和便民服务。", text(R.id.editor));
        app.type(R.id.editor, "组织社区文化活动和兴趣课程。");
        app.click(R.id.right_text);
        submit("提交成功，请等待审核");
        app.current(ServiceManagementActivity.class);
        server.Brands.Plan p = plan("3");
        assertEquals("pending", p.status);
        assertEquals("组织社区文化活动和兴趣课程。", p.introduction);
        // Pictures that were not picked again keep their seeded paths.
        assertEquals(Arrays.asList("brand/3_license.png", "brand/3_id_front.png", "brand/3_id_back.png"),
                Arrays.asList(p.business_license, p.front_identity_documents, p.back_identity_documents));
    }

    @Test
    public void withoutABrandNumberTheManagerOffersToApply() {
        signIn("13800000002");
        app.click(R.id.entry_service_management);
        app.waitForText("无数据");
        app.waitForText("申请入驻");
        app.click(R.id.right_text);
        app.current(RegisterServiceActivity.class);
        // The default of true means the check passes only if the intent carries "update" set to
        // false.
        assertTrue(!app.current().getIntent().getBooleanExtra("update", true));
    }
}
