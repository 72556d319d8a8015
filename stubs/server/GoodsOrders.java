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
 * receive, 5 done). Each row's own category is its kind and state, 7 for cancelled or refunded
 * (a return taken back); a paid supermarket order is on its way at once (4), as ORDERDETAIL
 * shows it.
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
        b.on("SHOPORDERLIST", GoodsOrders::shopOrderList);
        b.on("GETORDERDETAILS", GoodsOrders::shopOrderDetails);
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
        State.Line line = State.Line.of(o.item_id, g.goods_name, new BigDecimal(g.shop_price).setScale(2).toPlainString(), num, g.original_img);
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
        if (s.equals("cancelled") || s.equals("refunded")) return 7;
        if (s.equals("paid")) return o.kind.equals("supermarket") ? 4 : 3;
        if (s.equals("shipped")) return 4;
        return 5;
    }

    private static Map<String, Object> row(State s, State.Order o, int category) {
        State.Line first = o.goods.isEmpty() ? new State.Line() : o.goods.get(0);
        boolean over = o.status.equals("cancelled") || o.status.equals("refunded");
        boolean paid = !o.unpaid() && !over;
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
        row.put("order_status", over ? 3 : paid ? 1 : 0);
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

    // ---- the merchant's side: the orders customers placed of the merchant's goods

    /**
     * The merchant's state of a paid order: mall and trade orders 2 to confirm (mall only: a
     * paid trade order is to ship at once), 3 to ship, 4 shipped, 5 done, 0 return asked, 8
     * return agreed, 6 returned; store and housekeeper orders 3 paid (to write off), 5 written
     * off; -1 unpaid or cancelled.
     */
    static int shopState(State.Order o) {
        if (o.unpaid() || o.status.equals("cancelled")) return -1;
        if (o.kind.equals("store") || o.kind.equals("housekeeper")) return o.status.equals("paid") ? 3 : 5;
        String ret = o.extra.get("return");
        if ("asked".equals(ret)) return 0;
        if ("agreed".equals(ret)) return 8;
        if ("returned".equals(ret)) return 6;
        if (o.status.equals("paid")) return "1".equals(o.extra.get("confirmed")) || o.kind.equals("trade") ? 3 : 2;
        return o.status.equals("shipped") ? 4 : 5;
    }

    /** The row category a merchant sees: 3x mall, 4x store and housekeeper, 5x trade. */
    static int shopCategory(State.Order o) {
        int tens = o.kind.equals("mall") ? 3 : o.kind.equals("trade") ? 5 : 4;
        return tens * 10 + shopState(o);
    }

    /** The order if it is of the merchant's goods of the prom_type ("" any), else null. */
    static State.Order shopOrder(State s, String shop, String promType, State.Order o) {
        if (o == null || o.kind.equals("supermarket") || !GoodsOrders.KINDS.contains(o.kind)) return null;
        if (!promType.isEmpty() && !o.kind.equals(kindOf(promType))) return null;
        Merchants.Goods g = Merchants.find(s, o.item_id);
        return g != null && g.user_id.equals(shop) ? o : null;
    }

    /**
     * SHOPORDERLIST user_id (the merchant), prom_type, category (31–36, 51–56: all, to confirm,
     * to ship, shipped, done, returns; 41 all, 42 paid, 45 written off), page → 200 + data [rows
     * as ORDERLIST's, category the merchant's (see shopState)] newest first; 202 none; 201
     * unknown user or category.
     */
    static Reply shopOrderList(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String promType = r.get("prom_type").trim();
        int category = r.getInt("category", 0);
        int tab = category % 10;
        boolean service = category / 10 == 4;
        if (kindOf(promType) == null || (service ? tab != 1 && tab != 2 && tab != 5 : category / 10 != 3 && category / 10 != 5 || tab < 1 || tab > 6)) {
            return Reply.of("201", "订单类型错误");
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = r.state.orders.size() - 1; i >= 0; i--) {
            State.Order o = shopOrder(r.state, u.userid, promType, r.state.orders.get(i));
            if (o == null || shopState(o) < 0) continue;
            int st = shopState(o);
            boolean in = tab == 1 || (service ? (tab == 2 ? st == 3 : st == 5)
                    : tab == 6 ? st == 0 || st == 6 || st == 8 : st == tab);
            if (in) rows.add(row(r.state, o, shopCategory(o)));
        }
        return Reply.page(rows, r.page(), "暂无订单");
    }

    /**
     * GETORDERDETAILS order_sn, order_prom_type → 200 + data {category (the merchant's), goods
     * [{original_img, goods_name, goods_price, goods_num}], order {order_sn, shipping_code,
     * nickname, mobile, sheng, shi, qu, community_id, address, total_amount, add_time (seconds),
     * pay_code, pay_name, community_phone, write_off_code}}; 201 no such paid order of goods.
     */
    static Reply shopOrderDetails(Req r) {
        State.Order o = r.state.order(r.get("order_sn").trim());
        String promType = r.get("order_prom_type").trim();
        if (o == null || o.kind.equals("supermarket") || !KINDS.contains(o.kind) || shopState(o) < 0
                || !promType.isEmpty() && !o.kind.equals(kindOf(promType))) return Reply.of("201", "订单不存在");
        List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
        for (State.Line l : o.goods) {
            Map<String, Object> g = new LinkedHashMap<String, Object>();
            g.put("original_img", l.image);
            g.put("goods_name", l.goods_name);
            g.put("goods_price", l.goods_price);
            g.put("goods_num", l.goods_num);
            goods.add(g);
        }
        State.User buyer = r.state.user(o.user_id);
        Supermarket.Community c = buyer == null ? null : Supermarket.community(r.state, buyer.xiaoqu);
        Map<String, Object> order = new LinkedHashMap<String, Object>();
        Map<String, Object> row = row(r.state, o, 0);
        order.put("order_sn", o.order_sn);
        order.put("shipping_code", row.get("shipping_code"));
        order.put("nickname", buyer == null ? "" : buyer.nickname);
        order.put("mobile", buyer == null ? "" : buyer.phone);
        order.put("sheng", c == null ? "" : c.pro);
        order.put("shi", c == null ? "" : c.city);
        order.put("qu", c == null ? "" : c.area);
        order.put("community_id", c == null ? "" : c.name);
        order.put("address", "");
        order.put("total_amount", o.amount);
        order.put("add_time", row.get("add_time"));
        String way = o.pay_way == null ? "" : o.pay_way;
        order.put("pay_code", way.equals("alipay") ? "1" : way.equals("wxpay") ? "2" : way.equals("balance") ? "3" : "");
        order.put("pay_name", way.equals("alipay") ? "支付宝" : way.equals("wxpay") ? "微信" : way.equals("balance") ? "余额" : "");
        order.put("community_phone", c == null || c.phone == null ? "" : c.phone);
        order.put("write_off_code", "");
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("category", shopCategory(o));
        data.put("goods", goods);
        data.put("order", order);
        return Reply.ok("获取成功").with("data", data);
    }

    /**
     * UPDATEORDERSTATUS shop_user_id, order_prom_type, order_sn, category, write_off_code (the
     * merchant's side; Supermarket's handler passes every category but "99" here) → 200 and the
     * order's next state: 11 writes off a paid store or housekeeper order with the customer's
     * code, or confirms a mall order; 12 ships a confirmed mall or a paid trade one; 15 agrees
     * to, 16 refuses a return asked; 14 takes back an agreed return. 201 unknown order or
     * category; 202 the action does not fit the order's state; 203 a wrong write-off code.
     */
    static Reply shopUpdate(Req r) {
        String category = r.get("category").trim();
        State.Order o = shopOrder(r.state, r.get("shop_user_id").trim(), r.get("order_prom_type").trim(),
                r.state.order(r.get("order_sn").trim()));
        if (o == null) return Reply.of("201", "订单不存在");
        int st = shopState(o);
        boolean service = o.kind.equals("store") || o.kind.equals("housekeeper");
        if (category.equals("11") && service) {
            if (st != 3) return Reply.of("202", st == 5 ? "该订单已核销" : "订单未支付");
            if (!writeOffCode(o).equals(r.get("write_off_code").trim())) return Reply.of("203", "核销码错误");
            o.status = "used";
            o.extra.put("use_time", State.now());
            Notices.writtenOff(r.state, o);
            return Reply.ok("核销成功");
        }
        int[] from = {2, 3, 8, 0, 0};
        List<String> codes = Arrays.asList("11", "12", "14", "15", "16");
        int i = codes.indexOf(category);
        if (i < 0) return Reply.of("201", "不支持的操作");
        if (service || st != from[i]) return Reply.of("202", "订单当前状态不能进行该操作");
        if (i == 0) o.extra.put("confirmed", "1");
        if (i == 1) o.status = "shipped";
        if (i == 1) Notices.add(r.state, o.user_id, "订单已发货", "订单" + o.order_sn + "已发货，请注意查收", 3, o.order_sn);
        if (i == 2) takeBack(r.state, o);
        if (i == 3) o.extra.put("return", "agreed");
        if (i == 4) o.extra.remove("return");
        return Reply.ok(new String[]{"确认成功", "发货成功", "退货成功", "已同意退货", "已拒绝退货"}[i]);
    }

    /**
     * A return taken back: the order is "refunded", and a balance payment goes back to the
     * buyer's balance with a ledger record (kind "refund").
     */
    private static void takeBack(State s, State.Order o) {
        o.extra.put("return", "returned");
        o.status = "refunded";
        State.User buyer = s.user(o.user_id);
        if (buyer == null || !"balance".equals(o.pay_way)) return;
        buyer.balance_money = Wallet.balance(buyer).add(new BigDecimal(o.amount)).toPlainString();
        s.record(buyer.userid, "balance", "refund", "+" + o.amount, buyer.balance_money, "退货退款：" + o.title);
    }
}
