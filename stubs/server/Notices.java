// Backend stand-in for the app's own server: the users' notifications (the message centre).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The users' notifications. Each names the screen a tap opens by its jump code, with the id that
 * screen takes in parameter (the codes the message list knows, e.g. 1 an order's detail, 2 a
 * supermarket order, 3 shipped, 4 written off, 9/10 the gold/silver account, 28 the bookings, 49
 * the red packets, 50/52/53 a plan's dashboard). The areas write them through {@link #add} and
 * the helpers below as things happen to a user.
 * <ul>
 * <li>PUBLIC_MYNEWS_LIST user_id, page → 200 + data [{id, title, content, image, add_time, state
 * ("1" unread), jump, parameter}] newest first; 202 no more; 201 unknown user.</li>
 * <li>PUBLIC_MYNEWS_CHANGE id → 200, the notice read; PUBLIC_DELETE_MYNEWS id → 200, deleted;
 * 201 unknown id.</li>
 * <li>PUBLIC_MY_ORDER_DETAILS user_id, order_sn → 200 + data {order_sn, title, kind_name,
 * amount, status_name, create_time, pay_time, supermarket_name}; 201 not the user's order.</li>
 * </ul>
 */
public final class Notices {

    /** One notification of a user. state "1" unread, "0" read. */
    public static final class Notice {
        public int id;
        public String user_id = "";
        public String title = "";
        public String content = "";
        public String image = "";
        public String add_time = "";
        public String state = "1";
        public int jump;
        public String parameter = "";
    }

    private Notices() {
    }

    static void register(Backend b) {
        b.on("PUBLIC_MYNEWS_LIST", Notices::list);
        b.on("PUBLIC_MYNEWS_CHANGE", r -> change(r, false));
        b.on("PUBLIC_DELETE_MYNEWS", r -> change(r, true));
        b.on("PUBLIC_MY_ORDER_DETAILS", Notices::orderDetails);
    }

    /** Writes an unread notice to the user, stamped now. */
    public static void add(State s, String userid, String title, String content, int jump, String parameter) {
        Notice n = new Notice();
        n.id = s.nextId("notice");
        n.user_id = userid;
        n.title = title;
        n.content = content;
        n.image = "notice/" + jump + ".png";
        n.add_time = State.now();
        n.jump = jump;
        n.parameter = parameter;
        s.notices.add(n);
    }

    /** An order paid: its buyer's notice and, for a goods order, its merchant's. */
    static void paid(State s, State.Order o) {
        boolean supermarket = o.kind.equals("supermarket");
        add(s, o.user_id, "订单支付成功", Orders.label(o) + "订单" + o.order_sn + "已支付" + o.amount + "元",
                supermarket ? 2 : 1, o.order_sn);
        int jump = o.kind.equals("mall") ? 18 : o.kind.equals("store") ? 22 : o.kind.equals("trade") ? 25 : 0;
        Merchants.Goods g = Merchants.find(s, o.item_id);
        if (jump > 0 && g != null) add(s, g.user_id, "您有新订单", "订单" + o.order_sn + "已支付，请及时处理", jump, o.order_sn);
    }

    static void writtenOff(State s, State.Order o) {
        add(s, o.user_id, "订单已核销", "订单" + o.order_sn + "已核销，感谢您的惠顾", 4, o.order_sn);
    }

    /** A booking made: the notice opens the user's bookings (tab 0). */
    static void booked(State s, String userid, String title) {
        add(s, userid, "预约成功", "您已预约" + title + "，请留意对方联系", 28, "");
    }

    /** A prize won: the notice opens the account it went to (gold, silver, red packets) or the notice itself. */
    static void prize(State s, String userid, String name, String desc) {
        int jump = desc.contains("金币") ? 9 : desc.contains("银两") ? 10 : desc.contains("余额") ? 49 : 0;
        add(s, userid, "恭喜中奖", "您抽中了" + name + "，" + desc, jump, "");
    }

    static Reply list(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        List<Notice> mine = new ArrayList<Notice>();
        for (Notice n : r.state.notices) if (n.user_id.equals(u.userid)) mine.add(n);
        Collections.sort(mine, new Comparator<Notice>() {
            public int compare(Notice a, Notice b) {
                int c = b.add_time.compareTo(a.add_time);
                return c != 0 ? c : b.id - a.id;
            }
        });
        return Reply.page(mine, r.page(), "暂无更多消息");
    }

    static Reply change(Req r, boolean delete) {
        for (Iterator<Notice> it = r.state.notices.iterator(); it.hasNext(); ) {
            Notice n = it.next();
            if (!String.valueOf(n.id).equals(r.get("id").trim())) continue;
            if (delete) it.remove(); else n.state = "0";
            return Reply.ok(delete ? "删除成功" : "已读");
        }
        return Reply.of("201", "消息不存在");
    }

    static Reply orderDetails(Req r) {
        State.Order o = r.state.order(r.get("order_sn").trim());
        if (o == null || !o.user_id.equals(r.userId())) return Reply.of("201", "订单不存在");
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("order_sn", o.order_sn);
        data.put("title", o.title.isEmpty() && !o.goods.isEmpty() ? o.goods.get(0).goods_name : o.title);
        data.put("kind_name", Orders.label(o));
        data.put("amount", o.amount);
        data.put("status_name", statusName(o.status));
        data.put("create_time", o.create_time);
        data.put("pay_time", o.pay_time);
        data.put("supermarket_name", o.kind.equals("supermarket") ? o.title : "");
        return Reply.ok("获取成功").with("data", data);
    }

    static String statusName(String status) {
        String[] codes = {"unpaid", "paid", "cancelled", "shipped", "used", "booked", "received", "commented", "refunded"};
        String[] names = {"待支付", "已支付", "已取消", "已发货", "已核销", "已预约", "已收货", "已评价", "已退款"};
        for (int i = 0; i < codes.length; i++) if (codes[i].equals(status)) return names[i];
        return status;
    }
}
