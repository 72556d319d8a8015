// Backend stand-in for the app's own server: the user's ad orders (the ad bookings).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * GETUSERADORDERLIST (user_id, page): the user's ad bookings, newest first, paged:
 * {order_sn, ad_name, start_time (seconds), ad_code, nickname, is_pay (int), money, extend}.
 */
final class AdOrders {

    private AdOrders() {
    }

    static void register(Backend b) {
        b.on("GETUSERADORDERLIST", AdOrders::userOrders);
    }

    static Reply userOrders(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Order o : r.state.orders(u.userid, "ad_booking")) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("order_sn", o.order_sn);
            m.put("ad_name", o.title);
            m.put("start_time", String.valueOf(Articles.seconds(o.create_time)));
            m.put("ad_code", o.goods.isEmpty() ? "" : o.goods.get(0).image);
            m.put("nickname", o.extra.containsKey("name") ? o.extra.get("name") : u.nickname);
            m.put("is_pay", "paid".equals(o.status) ? 1 : 0);
            m.put("money", o.amount);
            m.put("extend", Articles.bookedForm(o, u));
            rows.add(m);
        }
        return Reply.page(rows, r.page(), "暂无订单");
    }
}
