/*
 * Drives the app under Robolectric the way a person would: each article is reached through a home
 * tab's search, and each test then checks both what the screens show and what the backend's state
 * recorded. Helpers look up seeded articles by id, open an article through search, poll the like
 * counter, and fire the booking link by calling the web view client directly. Booking is followed
 * through a popup form whose rows are read by index, then the payment screen, then the paged
 * article-order list. Every test starts at the launcher against a reset backend, so signing in and
 * opening the article are repeated in each one.
 */
package com.lanritor.baixingguanjia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lanritor.baixingguanjia.ui.activity.ColumnActivity;
import com.lanritor.baixingguanjia.ui.activity.HomeSeachActivity;
import com.lanritor.baixingguanjia.ui.activity.LoginActivity;
import com.lanritor.baixingguanjia.ui.activity.MainActivity;
import com.lanritor.baixingguanjia.ui.activity.order.ArticleOrderActivity;
import com.lanritor.baixingguanjia.ui.activity.order.ArticleOrderDetailActivity;
import com.lanritor.baixingguanjia.ui.activity.shoppingmall.OnLineActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Reading articles from the start: search, the article with its video, likes, comments, the
 * author's phone, sharing, and booking (free, with a form, paid) through the article's link.
 */
public class ArticleTest extends AppTest {

    /**
     * Shortcut to the backend's state; tests read it after an action to check what the app's
     * requests stored.
     */
    private server.State state() {
        return backend.state();
    }

    /**
     * Linear search over the state's articles. An unknown id fails the test with an AssertionError
     * instead of returning null, so callers can read fields directly.
     */
    private server.Articles.Article article(int id) {
        for (server.Articles.Article a : state().articles) {
            if (a.id == id) {
                return a;
            }
        }
        throw new AssertionError("no article " + id);
    }

    /** From the start: search the home's article tab for the keyword and open the article titled title. */
    private void openArticle(String tab, String keyword, String title) {
        // The tab has to be showing on the home before the search entry is used; home() waits
        // until the home view holds that exact text, then taps it.
        home(tab);
        app.click(R.id.home_search);
        app.current(HomeSeachActivity.class);
        app.type(R.id.edit, keyword);
        app.click(R.id.text_sousuo);
        // The title is waited for twice: first for the search results to arrive, then for the
        // article screen to load after the tap.
        app.waitForText(title);
        app.click(title);
        app.current(ColumnActivity.class);
        app.waitForText(title);
    }

    /** Waits until the like count shows count. */
    private void likes(String count) {
        // The view is looked up once and polled; on timeout, the failure message carries the last
        // text shown.
        TextView num = (TextView) app.find(R.id.text_thumbs_num);
        Screen.waitFor(() -> count.equals(num.getText().toString()), () -> num.getText().toString());
    }

    private WebView web() {
        return (WebView) app.find(R.id.column_webview);
    }

    /** Taps the article's booking link, as the page shows it. */
    private void tapBookingLink() {
        WebView web = web();
        // Calls the client's shouldOverrideUrlLoading with the same link the page's HTML contains.
        // It must return true, meaning the app handled the link itself; sync() then runs the UI
        // work this started.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "zhifu:zhifu"));
        app.sync();
    }

    @Test
    public void searchThenReadAnArticleWithItsVideo() {
        // An empty keyword is refused with a toast. back() returns to the home, which is where
        // openArticle has to start.
        app.click(R.id.home_search);
        app.click(R.id.text_sousuo);
        assertEquals("请输入关键字", app.lastToast());
        app.back();
        openArticle("文化活动", "烘焙", "周末亲子烘焙课报名");
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("周末亲子烘焙课报名", "王强",
                "锦绣社区文化中心-文化教育", "99")));
        // The "99" found among the texts is checked against article 7's stored click count at the
        // end.
        likes("1");
        JCVideoPlayerStandard player = (JCVideoPlayerStandard) app.find(R.id.videoplayer);
        assertEquals(View.VISIBLE, player.getVisibility());
        assertTrue(player.url.endsWith("/files/article/hongbei.mp4"));
        // The body is loaded as data with a base URL, so the HTML string itself can be checked for
        // the body text and the booking link.
        String html = shadowOf(web()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("材料全包") && html.contains("zhifu:zhifu"));
        assertEquals(99, article(7).click);
    }

    @Test
    public void likeAndUnlike() {
        openArticle("文化活动", "读书会", "社区读书会报名");
        CheckBox like = (CheckBox) app.find(R.id.checkbox_thumbs);
        // A guest's like is answered with the login prompt. The two backs return to the home,
        // which signIn checks for.
        app.click(R.id.checkbox_thumbs);
        // The backend's reply says so.
        app.waitForText("请先登录");
        app.back();
        app.back();
        signIn("13800000002");
        openArticle("文化活动", "读书会", "社区读书会报名");
        // Looked up again because reopening the article creates a new activity, with a new
        // checkbox.
        like = (CheckBox) app.find(R.id.checkbox_thumbs);
        assertFalse(like.isChecked());
        app.click(R.id.checkbox_thumbs);
        likes("1");
        // Likes are kept as user ids; "2" is the user the rest of these tests pair with
        // 13800000002.
        assertTrue(article(8).likes.contains("2"));
        app.click(R.id.checkbox_thumbs);
        likes("0");
        assertTrue(article(8).likes.isEmpty());
    }

    @Test
    public void commentAsGuestThenSignedIn() {
        openArticle("社区资讯", "邻里节", "锦绣家园邻里节回顾");
        app.click(R.id.text_pinglun);
        // The dialog is kept so that, after signing in from the login screen its submit opened,
        // the same dialog can be submitted again with the text still typed in.
        Dialog comment = ShadowDialog.getLatestDialog();
        app.click("提交");
        assertEquals("请输入评论内容", app.lastToast());
        app.type(R.id.content_edit, "下次我也参加");
        app.click("提交");
        assertEquals("请先登录", app.lastToast());
        app.current(LoginActivity.class);
        app.type(R.id.phone, "13800000003");
        app.click(R.id.login);
        // settle() lets the login reply land; sync() then runs the UI posts that bring the article
        // screen back.
        Screen.settle();
        app.sync();
        app.current(ColumnActivity.class);
        Screen.click(comment.findViewById(R.id.submit));
        app.waitForText("评论成功");
        assertFalse(comment.isShowing());
        // The new comment is expected at the end of article 5's list, stored under the id of the
        // user who just signed in.
        server.Articles.Comment last = article(5).comments.get(article(5).comments.size() - 1);
        assertEquals("3", last.user_id);
        assertEquals("下次我也参加", last.content);
        app.waitForText("205");
    }

    @Test
    public void callTheAuthorAndShare() {
        openArticle("社区资讯", "停车", "小区停车新规解读");
        app.click(R.id.author_phone);
        assertTrue(app.texts().contains("13800000003"));
        Screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.my_dialog_yes));
        // getNextStartedActivity hands out started intents in order, so the dial intent is taken
        // before the share chooser is read.
        Intent dial = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000003", dial.getDataString());
        Screen.click(app.find(R.id.image_Forward));
        Intent chooser = shadowOf(app.current()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent in EXTRA_INTENT. The shared text is the title,
        // ending with the article's detail link for article_id=4.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("小区停车新规解读") && text.endsWith("/article/articleDetails_html?article_id=4"));
        assertEquals("百姓管家", send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** The booking popup's view: it stays open under the pickers. */
    private View bookingForm() {
        // The form is a PopupWindow, not a dialog, so it is taken from the application's shadow.
        // The same view stays valid while picker dialogs open over it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private TextView row(View form, int i) {
        // Each child of custom_control is one row laid out as a LinearLayout; its second child
        // (index 1) is the value view that is read and filled.
        return (TextView) ((LinearLayout) ((ViewGroup) form.findViewById(R.id.custom_control)).getChildAt(i)).getChildAt(1);
    }

    private static void confirmPicker() {
        // Pickers are dialogs, so this presses OK on whichever dialog is latest; call it right
        // after the picker opens.
        Dialog picker = ShadowDialog.getLatestDialog();
        Screen.click(picker.findViewById(R.id.picker_ok));
    }

    @Test
    public void bookWithTheFormThenPay() {
        signIn("13800000001");
        openArticle("文化活动", "烘焙", "周末亲子烘焙课报名");
        tapBookingLink();
        View form = bookingForm();
        // Name and phone come prefilled from the signed-in user; the four custom rows come from
        // the article's form.
        assertEquals("张伟", ((TextView) form.findViewById(R.id.ed_username)).getText().toString());
        assertEquals("13800000001", ((TextView) form.findViewById(R.id.ed_userphone)).getText().toString());
        assertEquals(4, ((ViewGroup) form.findViewById(R.id.custom_control)).getChildCount());
        // Submitting with all rows empty names the first one, row 0, which is the only row filled
        // before the second submit.
        Screen.click(form.findViewById(R.id.text_tijiao));
        app.waitForText("请填写孩子姓名");
        row(form, 0).setText("小明");
        Screen.click(row(form, 1));
        // Row 1 is a choice row whose options appear as tappable text. Rows 2 and 3 open date and
        // time pickers; their defaults depend on the clock, so only the format is checked.
        app.click("下午");
        assertEquals("下午", row(form, 1).getText().toString());
        Screen.click(row(form, 2));
        confirmPicker();
        assertTrue(row(form, 2).getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        Screen.click(row(form, 3));
        confirmPicker();
        assertTrue(row(form, 3).getText().toString().matches("\\d{2}:\\d{2}"));
        Screen.click(form.findViewById(R.id.text_tijiao));
        // The submit's reply opens the payment screen; sync() inside the loop runs pending UI
        // posts until it appears.
        Screen.waitFor(() -> {
            app.sync();
            return app.current() instanceof OnLineActivity;
        });
        // The order is looked up by user id "1" and kind; it stays unpaid until the payment steps
        // below. Booking also lowers the stock to 29.
        server.State.Order order = state().orders(("1"), "article").get(0);
        assertEquals("unpaid", order.status);
        assertEquals("20.00", order.amount);
        assertTrue(order.extra.get("extend"), order.extra.get("extend").contains("\"value\":\"下午\""));
        assertEquals(29, article(7).store_count);
        // Pending replies are let land before the pay buttons are used. Typing the password is the
        // last step; no confirm tap follows. The first seeded user's balance ends at 80.00 after
        // the 20.00 order.
        Screen.settle();
        app.click(R.id.guanjiaPay);
        app.click(R.id.online_zhifu);
        app.type(R.id.ed_password, "123456");
        app.waitForText("去抽奖");
        assertEquals("paid", state().order(order.order_sn).status);
        assertEquals("80.00", state().users.get(0).balance_money);
    }

    @Test
    public void payWithoutAFormAfterSigningInThenBookForFree() {
        // A guest tapping the link gets the login prompt and screen. After signing in, the app
        // returns to the article and the link is tapped again.
        openArticle("文化活动", "读书会", "社区读书会报名");
        tapBookingLink();
        assertEquals("请先登录", app.lastToast());
        app.current(LoginActivity.class);
        app.type(R.id.phone, "13800000003");
        app.click(R.id.login);
        app.waitForText("社区读书会报名");
        app.current(ColumnActivity.class);
        tapBookingLink();
        Screen.waitFor(() -> {
            app.sync();
            return app.current() instanceof OnLineActivity;
        });
        // This article has no form, so the tap creates the unpaid 9.90 order at once, named after
        // the signed-in user.
        assertEquals("unpaid", state().orders("3", "article").get(0).status);
        assertEquals("9.90", state().orders("3", "article").get(0).amount);
        assertEquals("王强", state().orders("3", "article").get(0).extra.get("name"));
        app.back();
        app.back();
        app.back();
        // This article's booking is free: filling its one row and submitting stores a "booked"
        // order of 0.00, with no payment screen awaited.
        openArticle("文化活动", "理发", "社区义务理发活动");
        // The 预约 entry under the body opens the form as the link does.
        app.click(R.id.text_yuyue);
        View form = bookingForm();
        row(form, 0).setText("1");
        Screen.click(form.findViewById(R.id.text_tijiao));
        Screen.waitFor(() -> !state().orders("3", "article").isEmpty());
        server.State.Order free = state().orders("3", "article").get(0);
        assertEquals("booked", free.status);
        assertEquals("0.00", free.amount);
    }

    private void clickRow(String text) {
        // Rows are matched on the inner ListView, not the pull-to-refresh wrapper.
        Device.clickRow(app, ((PullToRefreshListView) app.find(R.id.listview)).getRefreshableView(), text);
    }

    /** The list's rows, without the pull-to-refresh list's own header and footer. */
    private int rows() {
        PullToRefreshListView list = (PullToRefreshListView) app.find(R.id.listview);
        // For example, an adapter count of 12 means 10 order rows.
        return list.getRefreshableView().getAdapter().getCount() - 2;
    }

    @Test
    public void articleOrdersPagedAndOneOrdersForm() {
        // Ten more booked orders for user 2 make the list longer than one page. The first page
        // shows 10 rows, pulling up adds 2 (12), a second pull adds none, and pulling down reloads
        // the first 10. Each date's day is i % 9 + 1, i.e. 01 to 09, then 01 again for i = 9.
        for (int i = 0; i < 10; i++) {
            server.State.Order o = new server.State.Order();
            o.user_id = "2";
            o.kind = "article";
            o.prom_type = "23";
            o.title = "社区义务理发活动";
            o.item_id = "9";
            o.status = "booked";
            o.create_time = "2024-05-0" + (i % 9 + 1) + " 08:00:00";
            state().addOrder(o, "WZ");
        }
        signIn("13800000002");
        app.click(R.id.entry_article_order);
        app.current(ArticleOrderActivity.class);
        Screen.waitFor(() -> rows() == 10);
        assertTrue(app.texts().containsAll(java.util.Arrays.asList("社区读书会报名", "周末亲子烘焙课报名", "锦绣社区文化中心", "已支付")));
        Screen.pullUp((PullToRefreshListView) app.find(R.id.listview));
        Screen.waitFor(() -> rows() == 12);
        Screen.pullUp((PullToRefreshListView) app.find(R.id.listview));
        Screen.settle();
        assertEquals(12, rows());
        Screen.pullDown((PullToRefreshListView) app.find(R.id.listview));
        Screen.waitFor(() -> rows() == 10);
        clickRow("周末亲子烘焙课报名");
        app.current(ArticleOrderDetailActivity.class);
        app.waitForText("小雨");
        // The expected write-off code is computed by the backend from the stored order and
        // compared with the one on screen.
        String code = server.Articles.writeOffCode(state().order("WZ20240529001"));
        assertTrue(app.texts().toString(), app.texts().containsAll(java.util.Arrays.asList("核销码", code, "已支付", "20.00",
                "用户名", "李娜", "手机号", "13800000002", "孩子姓名", "课程时段", "上午", "上课日期", "2024-06-01", "到达时间", "09:30")));
        app.back();
        clickRow("社区读书会报名");
        app.current(ArticleOrderDetailActivity.class);
        // The reading-club order is not shown as paid.
        assertFalse(app.texts().contains("已支付"));
    }
}
