// Backend stand-in for the app's own server: buying a shop's goods, and the user's orders by category and state, and bill payments.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders of goods are State.Orders of kind "supermarket" (prom_type 21, from LIJIXIADAN),
 * "mall" (21: the hot goods), "store" (22), "trade" (24) and "housekeeper" (25). PRECREATE makes
 * an unpaid one of a merchant's approved goods item (Merchants.Goods; stock is checked, not held;
 * the item's own prizes go with it); the pay screens pay it. A paid
 * mall or trade order is then "shipped" by the shop and "received" by the user; a paid store or
 * housekeeper order is "used" when the shop writes off its code; a received or used order may
 * be "commented". CANCLEORDER, UPDATEORDERSTATUS and PUBLIC_COMMENT_ORDER (Supermarket) move
 * them; DELETEORDER hides a finished or cancelled one from the list.
 *
 * <p>ORDERLIST's category is a tab: the tens name the kind (2 supermarket, 3 mall, 4 store, 5
 * trade, 6 housekeeper), the units the state (1 all, 2 unpaid, 3 paid, to ship or to use, 4 to
 * receive, 5 done). Each row's own category is its kind and state, 7 for cancelled; a paid
 * supermarket order is on its way at once (4), as ORDERDETAIL shows it.
 */
final class GoodsOrders {

    /** The order kinds by the tens of a category; "" where there is none. */
    static final List<String> KINDS = Arrays.asList("", "", "supermarket", "mall", "store", "trade", "housekeeper");

    private GoodsOrders() {
    }

    static void register(Backend b) {
        b.on("PRECREATE", GoodsOrders::precreate);
        b.on("PUBLIC_PROUCT_GET_DEF_ADDRESS", GoodsOrders::defaultAddress);
        b.on("ORDERLIST", GoodsOrders::orderList);
        b.on("DELETEORDER", GoodsOrders::delete);
        b.on("PAYMENTRECORDS", GoodsOrders::paymentRecords);
    }

    /** The kind of order a group's goods make. */
    static String kindOf(String promType) {
        if (promType.equals("21")) return "mall";
        if (promType.equals("22")) return "store";
        if (promType.equals("24")) return "trade";
        if (promType.equals("25") || promType.equals("99")) return "housekeeper";
        return null;
    }

    /**
     * PRECREATE goods_id, user_id, prom_type, goods_num → 200 + data {order_sn, order_amount}: a
     * new unpaid order. 201 unknown user, goods (of that group) or count; 202 off sale or more
     * than in stock.
     */
    static Reply precreate(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String promType = r.get("prom_type").trim();
        Merchants.Goods g = Merchants.find(r.state, r.get("goods_id").trim());
        String kind = kindOf(promType);
        if (g == null || g.status != 1 || kind == null || !kind.equals(kindOf(g.prom_type))) return Reply.of("201", "商品不存在");
        int num = r.getInt("goods_num", 0);
        if (num < 1) return Reply.of("201", "请选择购买数量");
        if (g.is_on_sale != 1) return Reply.of("202", "该商品已下架");
        if (num > g.store_count) return Reply.of("202", g.store_count == 0 ? "该商品已售罄" : "库存不足，仅剩" + g.store_count + "件");

        State.Order o = new State.Order();
        o.user_id = u.userid;
        o.kind = kind;
        o.prom_type = g.prom_type;
        o.title = g.goods_name;
        o.item_id = String.valueOf(g.goods_id);
        o.is_raffle = g.is_raffle;
        o.raffle = new ArrayList<State.Prize>(g.raffle);
        State.Line line = new State.Line();
        line.goods_id = o.item_id;
        line.goods_name = g.goods_name;
        line.goods_price = new BigDecimal(g.shop_price).setScale(2).toPlainString();
        line.goods_num = num;
        line.image = g.original_img;
        o.goods.add(line);
        o.amount = new BigDecimal(line.goods_price).multiply(BigDecimal.valueOf(num)).toPlainString();
        String prefix = kind.equals("mall") ? "SC" : kind.equals("store") ? "JD" : kind.equals("trade") ? "MY" : "GJ";
        r.state.addOrder(o, prefix);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("order_sn", o.order_sn);
        data.put("order_amount", o.amount);
        return Reply.ok("下单成功").with("data", data);
    }

    /**
     * PUBLIC_PROUCT_GET_DEF_ADDRESS user_id → 200 + data {shengid, shiid, quid, xiaoquid,
     * shengname, shiname, quname, xiaoquname, username, phone, longAddress}: the user's community
     * and their chosen delivery address in it. 201 unknown user; 202 the community is unknown.
     */
    static Reply defaultAddress(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        Supermarket.Community c = Supermarket.community(r.state, u.xiaoqu);
        if (c == null) return Reply.of("202", "暂无默认地址");
        Supermarket.Address a = Supermarket.defaultAddress(r.state, u.userid, u.xiaoqu);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("shengid", "");
        data.put("shiid", "");
        data.put("quid", u.qu_id);
        data.put("xiaoquid", c.id);
        data.put("shengname", c.pro);
        data.put("shiname", c.city);
        data.put("quname", c.area);
        data.put("xiaoquname", c.name);
        data.put("username", a == null ? u.nickname : a.username);
        data.put("phone", a == null ? u.phone : a.phone);
        data.put("longAddress", a == null ? "" : a.text());
        return Reply.ok("获取成功").with("data", data);
    }

    /**
     * ORDERLIST user_id, category (a tab, see the class comment), page → 200 + data [{order_id,
     * order_sn, category, order_prom_type, goods_id, goods_name, goods_num, goods_price,
     * spec_key_name, original_img, total_amount, supermarket_name, add_time (seconds),
     * order_status (0 open, 1 paid, 3 cancelled), pay_status, shipping_status, shipping_code
     * ("1000" pickup, "1001" delivery, "" none), write_off_code}] newest first; 202 none; 201
     * unknown user or category.
     */
    static Reply orderList(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        int category = r.getInt("category", 0);
        int tens = category / 10;
        int tab = category % 10;
        if (tens < 2 || tens >= KINDS.size() || tab < 1 || tab > 5) return Reply.of("201", "订单类型错误");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Order o : r.state.orders(u.userid, KINDS.get(tens))) {
            if ("1".equals(o.extra.get("deleted"))) continue;
            int state = state(o);
            if (tab != 1 && state != tab) continue;
            rows.add(row(r.state, o, tens * 10 + state));
        }
        return Reply.page(rows, r.page(), "暂无订单");
    }

    /** The units of an order's row category. */
    static int state(State.Order o) {
        String s = o.status;
        if (s.equals("unpaid")) return 2;
        if (s.equals("cancelled")) return 7;
        if (s.equals("paid")) return o.kind.equals("supermarket") ? 4 : 3;
        if (s.equals("shipped")) return 4;
        return 5;
    }

    private static Map<String, Object> row(State s, State.Order o, int category) {
        State.Line first = o.goods.isEmpty() ? new State.Line() : o.goods.get(0);
        boolean paid = !o.unpaid() && !o.status.equals("cancelled");
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("order_id", o.id);
        row.put("order_sn", o.order_sn);
        row.put("category", category);
        row.put("order_prom_type", o.prom_type);
        row.put("goods_id", first.goods_id);
        row.put("goods_name", first.goods_name);
        int num = 0;
        for (State.Line l : o.goods) num += l.goods_num;
        row.put("goods_num", num);
        row.put("goods_price", first.goods_price);
        row.put("spec_key_name", first.spec);
        row.put("original_img", first.image);
        row.put("total_amount", o.amount);
        row.put("supermarket_name", supermarketName(s, o));
        row.put("add_time", Supermarket.seconds(o.create_time));
        row.put("order_status", o.status.equals("cancelled") ? 3 : paid ? 1 : 0);
        row.put("pay_status", paid ? "1" : "0");
        boolean shipped = o.kind.equals("supermarket") ? paid : Arrays.asList("shipped", "received", "commented").contains(o.status);
        row.put("shipping_status", shipped ? "1" : "0");
        String deliver = o.extra.get("deliver_type");
        row.put("shipping_code", deliver == null ? "" : deliver.equals("1") ? "1000" : "1001");
        boolean service = o.kind.equals("store") || o.kind.equals("housekeeper");
        row.put("write_off_code", service && paid ? writeOffCode(o) : "");
        return row;
    }

    /** The name of a supermarket order's community ("" for other kinds). */
    private static String supermarketName(State s, State.Order o) {
        if (!o.kind.equals("supermarket")) return "";
        State.User owner = s.user(o.user_id);
        String village = o.extra.containsKey("village_id") ? o.extra.get("village_id") : owner == null ? "" : owner.xiaoqu;
        Supermarket.Community c = Supermarket.community(s, village);
        return c == null ? "" : c.name;
    }

    /** The code a paid store or housekeeper order is written off with: its own, else 8 digits from its order_sn. */
    static String writeOffCode(State.Order o) {
        String code = o.extra.get("write_off_code");
        if (code != null) return code;
        return String.format("%08d", Math.abs((long) o.order_sn.hashCode()) % 100000000L);
    }

    /**
     * DELETEORDER user_id, order_sn → 200: a cancelled or finished order of the user no longer
     * listed. 201 not the user's order of goods; 202 still open.
     */
    static Reply delete(Req r) {
        State.Order o = Supermarket.ownOrder(r, r.state.order(r.get("order_sn").trim()));
        if (o == null) return Reply.of("201", "订单不存在");
        if (state(o) != 5 && state(o) != 7) return Reply.of("202", "订单未完成，不能删除");
        o.extra.put("deleted", "1");
        return Reply.ok("删除成功");
    }

    /**
     * PAYMENTRECORDS user_id, page → 200 + list [{name, pay_time, money}]: the user's paid bills
     * and top-ups, newest first; 202 none (list []); 201 unknown user.
     */
    static Reply paymentRecords(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Order o : r.state.orders(u.userid, "living")) {
            if (!o.status.equals("paid")) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("name", o.title);
            row.put("pay_time", o.pay_time);
            row.put("money", o.amount);
            rows.add(row);
        }
        List<Map<String, Object>> page = Reply.slice(rows, r.page());
        if (page.isEmpty()) return Reply.of("202", "暂无缴费记录").with("list", page);
        return Reply.ok("获取成功").with("list", page);
    }
}
