// Backend stand-in for the app's own server: the community supermarket (goods, carts, delivery addresses, its orders).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Endpoints of the community supermarket ("小区超市"): GETGOODSLIST, ADDTOCART, GETCARTDETAIL,
 * CLEARALL, ADDRESSLIST, SELECTADDRESS, LIJIXIADAN, ORDERDETAIL, CANCLEORDER, UPDATEORDERSTATUS
 * (category "99": confirm receipt) and PUBLIC_COMMENT_ORDER.
 *
 * <p>Each community (village_id = the user's xiaoqu) has its own categories of goods and its
 * settings: whether the store delivers (isdelver "1"), the delivery fee (whole yuan) and the
 * goods total from which delivery is free (free_over, "" = never). A user has one cart per
 * community. The cart's delivery fee is the community's fee unless the store does not deliver
 * or the goods reach free_over; countMoney is goods + fee.
 *
 * <p>LIJIXIADAN turns the cart into a State.Order of kind "supermarket" (prom_type "21"; amount =
 * goods, plus the fee for delivery) and empties the cart; OnLineActivity and BALANCEAPPPAY pay it.
 * Its status then goes unpaid → paid (by a payment) → received (UPDATEORDERSTATUS) → commented
 * (PUBLIC_COMMENT_ORDER), or unpaid → cancelled (CANCLEORDER); ORDERDETAIL shows each state.
 * CANCLEORDER, UPDATEORDERSTATUS and PUBLIC_COMMENT_ORDER act on the other orders of goods too
 * (GoodsOrders).
 * The order keeps its delivery details in extra (deliver_type "1" pickup / "2" delivery,
 * village_id, goods_price, shipping_price, the address, cancel_reason, comment).
 */
public final class Supermarket {

    /** A community's store and its settings. phone: the store's; "" when it gave none. */
    public static final class Community {
        public String id = "";
        public String name = "";
        public String pro = "";
        public String city = "";
        public String area = "";
        public String phone = "";
        public String isdelver = "0";
        public String deliver_fee = "0";
        public String free_over = "";
        /** Minutes a delivery takes. */
        public String distime = "";
    }

    /** A category of a community's store, with its goods. */
    public static final class Category {
        public String id = "";
        public String village_id = "";
        public String name = "";
        public List<Goods> goods = new ArrayList<Goods>();
    }

    /** A goods item. is_show "1": taken off the shelf. goods_id is numeric (the cart reads it as an int). */
    public static final class Goods {
        public String goods_id = "";
        public String cat_id = "";
        public String goods_name = "";
        public String goods_sn = "";
        public String shop_price = "0.00";
        public String market_price = "0.00";
        public String original_img = "";
        public String store_count = "0";
        public String is_show = "0";
        public String type = "0";
    }

    /** A goods item in a user's cart of one community. */
    public static final class CartLine {
        public String user_id = "";
        public String village_id = "";
        public String goods_id = "";
        public int goods_num;
    }

    /** A user's delivery address in a community. is_default "1": the one deliveries go to. */
    public static final class Address {
        public String id = "";
        public String user_id = "";
        public String village_id = "";
        public String username = "";
        public String phone = "";
        public String building = "";
        public String unit = "";
        public String floor = "";
        public String room = "";
        public String is_default = "0";

        String text() {
            return building + "号楼" + unit + "单元" + floor + "楼" + room;
        }
    }

    private Supermarket() {
    }

    static void register(Backend b) {
        b.on("GETGOODSLIST", Supermarket::goodsList);
        b.on("ADDTOCART", Supermarket::addToCart);
        b.on("GETCARTDETAIL", Supermarket::cartDetail);
        b.on("CLEARALL", Supermarket::clearAll);
        b.on("ADDRESSLIST", Supermarket::addressList);
        b.on("SELECTADDRESS", Supermarket::selectAddress);
        b.on("LIJIXIADAN", Supermarket::placeOrder);
        b.on("ORDERDETAIL", Supermarket::orderDetail);
        b.on("CANCLEORDER", Supermarket::cancelOrder);
        b.on("UPDATEORDERSTATUS", Supermarket::confirmReceipt);
        b.on("PUBLIC_COMMENT_ORDER", Supermarket::comment);
    }

    // ---- goods and cart

    /** GETGOODSLIST village_id → 200 + data [{id, name, list [goods]}]; 202 when the community has no store. */
    static Reply goodsList(Req r) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (Category c : r.state.categories) {
            if (!c.village_id.equals(r.get("village_id").trim())) continue;
            for (Goods g : c.goods) g.cat_id = c.id;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", c.id);
            row.put("name", c.name);
            row.put("list", c.goods);
            data.add(row);
        }
        if (data.isEmpty()) return Reply.of("202", "该小区暂未开通超市").with("data", data);
        return Reply.ok("获取成功").with("data", data);
    }

    /**
     * ADDTOCART village_id, user_id, goods_id, goods_num (the new count; 0 or less removes it)
     * → 200. 201: unknown user, goods or count; 202: off the shelf, or more than in stock.
     */
    static Reply addToCart(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String village = r.get("village_id").trim();
        Goods g = goods(r.state, village, r.get("goods_id").trim());
        if (g == null) return Reply.of("201", "商品不存在");
        int num;
        try {
            num = Integer.parseInt(r.get("goods_num").trim());
        } catch (NumberFormatException e) {
            return Reply.of("201", "商品数量错误");
        }
        CartLine line = line(r.state, u.userid, village, g.goods_id);
        if (num <= 0) {
            if (line != null) r.state.carts.remove(line);
            return Reply.ok("已移出购物车");
        }
        if ("1".equals(g.is_show)) return Reply.of("202", "该商品已下架");
        int stock = Integer.parseInt(g.store_count);
        if (num > stock) return Reply.of("202", stock == 0 ? "该商品已售罄" : "库存不足，仅剩" + stock + "件");
        if (line == null) {
            line = new CartLine();
            line.user_id = u.userid;
            line.village_id = village;
            line.goods_id = g.goods_id;
            r.state.carts.add(line);
        }
        line.goods_num = num;
        return Reply.ok("已加入购物车");
    }

    /**
     * GETCARTDETAIL village_id, user_id → data {cart [{goodsId, goodsName, goodsNum, goodsPrice}],
     * community {isdelver, deliverFee, pro, city, area, communityId (its name), phone, address,
     * creator, tel (building, unit, floor and room of the delivery address), distime},
     * countMoney, deliverFee}: 200, or 202 for an empty cart, 201 for an unknown user (data always
     * there: the screens read it before the code).
     */
    static Reply cartDetail(Req r) {
        State.User u = r.user();
        String village = r.get("village_id").trim();
        Cart cart = new Cart(r.state, u == null ? "" : u.userid, village);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (CartLine l : cart.lines) {
            Goods g = goods(r.state, village, l.goods_id);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("goodsId", Integer.parseInt(g.goods_id));
            row.put("goodsName", g.goods_name);
            row.put("goodsNum", l.goods_num);
            row.put("goodsPrice", g.shop_price);
            rows.add(row);
        }
        Community c = community(r.state, village);
        Address a = u == null ? null : defaultAddress(r.state, u.userid, village);
        Map<String, Object> community = new LinkedHashMap<String, Object>();
        community.put("isdelver", c == null ? "0" : c.isdelver);
        community.put("deliverFee", cart.fee.toBigInteger().toString());
        community.put("pro", c == null ? "" : c.pro);
        community.put("city", c == null ? "" : c.city);
        community.put("area", c == null ? "" : c.area);
        community.put("communityId", c == null ? "" : c.name);
        community.put("phone", a == null ? "" : a.building);
        community.put("address", a == null ? "" : a.unit);
        community.put("creator", a == null ? "" : a.floor);
        community.put("tel", a == null ? "" : a.room);
        community.put("distime", c == null ? "" : c.distime);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("cart", rows);
        data.put("community", community);
        data.put("countMoney", cart.goods.add(cart.fee));
        data.put("deliverFee", cart.fee.intValue());
        if (u == null) return Reply.of("201", "用户不存在，请重新登录").with("data", data);
        if (rows.isEmpty()) return Reply.of("202", "购物车为空").with("data", data);
        return Reply.ok("获取成功").with("data", data);
    }

    /** CLEARALL village_id, user_id → 200, the user's cart of that community emptied; 201 unknown user. */
    static Reply clearAll(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        r.state.carts.removeAll(new Cart(r.state, u.userid, r.get("village_id").trim()).lines);
        return Reply.ok("购物车已清空");
    }

    // ---- delivery addresses

    /**
     * ADDRESSLIST user_id, village_id → 200 + data [{id, name (the community's), username, phone,
     * address, street, flag (the default one)}]; 202 none.
     */
    static Reply addressList(Req r) {
        String village = r.get("village_id").trim();
        Community c = community(r.state, village);
        Address chosen = defaultAddress(r.state, r.userId(), village);
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (Address a : r.state.addresses) {
            if (!a.user_id.equals(r.userId()) || !a.village_id.equals(village)) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", a.id);
            row.put("name", c == null ? "" : c.name);
            row.put("username", a.username);
            row.put("phone", a.phone);
            row.put("address", a.text());
            row.put("street", c == null ? "" : c.pro + c.city + c.area);
            row.put("flag", a == chosen);
            data.add(row);
        }
        if (data.isEmpty()) return Reply.of("202", "暂无收货地址").with("data", data);
        return Reply.ok("获取成功").with("data", data);
    }

    /** SELECTADDRESS user_id, address_id → 200: deliveries in its community go there; 201 not the user's. */
    static Reply selectAddress(Req r) {
        Address chosen = null;
        for (Address a : r.state.addresses) if (a.id.equals(r.get("address_id").trim()) && a.user_id.equals(r.userId())) chosen = a;
        if (chosen == null) return Reply.of("201", "地址不存在");
        for (Address a : r.state.addresses) {
            if (a.user_id.equals(chosen.user_id) && a.village_id.equals(chosen.village_id)) a.is_default = a == chosen ? "1" : "0";
        }
        return Reply.ok("已选择收货地址");
    }

    // ---- orders

    /**
     * LIJIXIADAN user_id, village_id, deliver_type ("1" pickup, "2" delivery), deliver_fee
     * (ignored: the fee is computed) → 200 + data {order_sn, order_amount}: a new unpaid order,
     * the cart emptied. 201 unknown user or delivery type; 202 empty cart; 203 the store does not
     * deliver; 204 delivery without an address.
     */
    static Reply placeOrder(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String village = r.get("village_id").trim();
        String type = r.get("deliver_type").trim();
        if (!type.equals("1") && !type.equals("2")) return Reply.of("201", "请选择配送方式");
        Cart cart = new Cart(r.state, u.userid, village);
        if (cart.lines.isEmpty()) return Reply.of("202", "购物车为空，请先选择商品");
        Community c = community(r.state, village);
        Address a = defaultAddress(r.state, u.userid, village);
        boolean delivery = type.equals("2");
        if (delivery && !"1".equals(c.isdelver)) return Reply.of("203", "该小区暂不支持配送，请选择到店自提");
        if (delivery && a == null) return Reply.of("204", "请选择收货地址");
        BigDecimal fee = delivery ? cart.fee : BigDecimal.ZERO.setScale(2);

        State.Order o = new State.Order();
        o.user_id = u.userid;
        o.kind = "supermarket";
        o.prom_type = "21";
        o.title = "百姓管家" + c.name + "店";
        o.is_raffle = "1";
        for (CartLine l : cart.lines) {
            Goods g = goods(r.state, village, l.goods_id);
            o.goods.add(State.Line.of(g.goods_id, g.goods_name, g.shop_price, l.goods_num, g.original_img));
        }
        o.amount = cart.goods.add(fee).toPlainString();
        o.extra.put("village_id", village);
        o.extra.put("deliver_type", type);
        o.extra.put("goods_price", cart.goods.toPlainString());
        o.extra.put("shipping_price", delivery ? fee.toPlainString() : "");
        o.extra.put("nickname", a == null ? u.nickname : a.username);
        o.extra.put("mobile", a == null ? u.phone : a.phone);
        o.extra.put("address", a == null ? "" : a.text());
        r.state.addOrder(o, "CS");
        r.state.carts.removeAll(cart.lines);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("order_sn", o.order_sn);
        data.put("order_amount", o.amount);
        return Reply.ok("下单成功").with("data", data);
    }

    /**
     * ORDERDETAIL order_sn → 200 + data {order {order_id, order_sn, order_status (0 open, 1
     * paid, 3 cancelled, 4 received), pay_status, shipping_status, shipping_code ("1000"
     * pickup, "1001" delivery), shipping_price, goods_price, community_id (the store's name),
     * distribution_time, nickname, mobile, sheng, shi, qu, address, add_time (seconds), pay_code,
     * community_phone, cancel_reason, comment}, goods [lines], deliver_fee}; 201 no such
     * supermarket order.
     */
    static Reply orderDetail(Req r) {
        State.Order o = r.state.order(r.get("order_sn").trim());
        if (o == null || !"supermarket".equals(o.kind)) return Reply.of("201", "订单不存在");
        State.User owner = r.state.user(o.user_id);
        String village = o.extra.containsKey("village_id") ? o.extra.get("village_id") : owner == null ? "" : owner.xiaoqu;
        Community c = community(r.state, village);
        Address a = defaultAddress(r.state, o.user_id, village);
        BigDecimal goods = BigDecimal.ZERO.setScale(2);
        for (State.Line l : o.goods) goods = goods.add(new BigDecimal(l.goods_price).multiply(BigDecimal.valueOf(l.goods_num)));
        boolean pickup = "1".equals(o.extra.get("deliver_type"));
        String fee = extra(o, "shipping_price", Orders.amountOf(o).subtract(goods).toPlainString());
        String status = o.status;
        boolean paid = status.equals("paid") || status.equals("received") || status.equals("commented");

        Map<String, Object> order = new LinkedHashMap<String, Object>();
        order.put("order_id", o.id);
        order.put("order_sn", o.order_sn);
        order.put("order_status", status.equals("cancelled") ? 3 : status.equals("unpaid") ? 0 : paid && !status.equals("paid") ? 4 : 1);
        order.put("pay_status", paid ? 1 : 0);
        order.put("shipping_status", paid ? 1 : 0);
        order.put("shipping_code", pickup ? "1000" : "1001");
        order.put("shipping_price", fee);
        order.put("goods_price", extra(o, "goods_price", goods.toPlainString()));
        order.put("community_id", c == null ? "" : c.name);
        order.put("distribution_time", c == null ? "" : c.distime);
        order.put("nickname", extra(o, "nickname", owner == null ? "" : owner.nickname));
        order.put("mobile", extra(o, "mobile", owner == null ? "" : owner.phone));
        order.put("sheng", c == null ? "" : c.pro);
        order.put("shi", c == null ? "" : c.city);
        order.put("qu", c == null ? "" : c.area);
        order.put("address", extra(o, "address", a == null ? "" : a.text()));
        order.put("add_time", seconds(o.create_time));
        order.put("pay_code", o.pay_way.equals("alipay") ? "1" : o.pay_way.equals("wxpay") ? "2" : o.pay_way.equals("balance") ? "3" : "");
        order.put("community_phone", c == null ? "" : c.phone);
        order.put("cancel_reason", extra(o, "cancel_reason", ""));
        order.put("comment", extra(o, "comment", ""));
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("order", order);
        data.put("goods", o.goods);
        data.put("deliver_fee", fee.isEmpty() ? 0 : new BigDecimal(fee).intValue());
        return Reply.ok("获取成功").with("data", data);
    }

    /**
     * CANCLEORDER user_id, order_id [, reason] → 200: an unpaid order cancelled, the reason kept
     * ("用户取消" when none is sent). 201 not the user's order; 202 paid or already cancelled.
     */
    static Reply cancelOrder(Req r) {
        State.Order o = ownOrder(r, byId(r.state, r.get("order_id").trim()));
        if (o == null) return Reply.of("201", "订单不存在");
        if (o.status.equals("cancelled")) return Reply.of("202", "订单已取消");
        if (!o.unpaid()) return Reply.of("202", "订单已支付，不能取消");
        o.status = "cancelled";
        o.extra.put("cancel_reason", r.get("reason", "用户取消"));
        o.extra.put("cancel_time", State.now());
        return Reply.ok("取消成功");
    }

    /**
     * UPDATEORDERSTATUS user_id, order_sn, category "99" → 200: an order received (a supermarket
     * order once paid, a mall or trade order once shipped). 201 other category or order; 202 not
     * paid, not shipped yet, or already received.
     */
    static Reply confirmReceipt(Req r) {
        if (!r.get("category").trim().equals("99")) return GoodsOrders.shopUpdate(r);
        State.Order o = ownOrder(r, r.state.order(r.get("order_sn").trim()));
        if (o == null) return Reply.of("201", "订单不存在");
        if (o.unpaid()) return Reply.of("202", "订单未支付，不能确认收货");
        if (o.status.equals("cancelled")) return Reply.of("202", "订单已取消");
        String ready = o.kind.equals("supermarket") ? "paid" : "shipped";
        if (o.status.equals("paid") && !ready.equals("paid")) return Reply.of("202", "商家尚未发货");
        if (!o.status.equals(ready)) return Reply.of("202", "订单已确认收货");
        o.status = "received";
        o.extra.put("receive_time", State.now());
        return Reply.ok("确认收货成功");
    }

    /**
     * PUBLIC_COMMENT_ORDER content, goodstype (the order's id), user_id → 200: a received (or
     * used) order commented. 201 no text or not the user's order; 202 not received yet, or
     * commented already.
     */
    static Reply comment(Req r) {
        String content = r.get("content").trim();
        if (content.isEmpty()) return Reply.of("201", "请输入评价内容");
        State.Order o = ownOrder(r, byId(r.state, r.get("goodstype").trim()));
        if (o == null) return Reply.of("201", "订单不存在");
        if (o.status.equals("commented")) return Reply.of("202", "您已评价过该订单");
        if (!o.status.equals("received") && !o.status.equals("used")) return Reply.of("202", "确认收货后才能评价");
        o.status = "commented";
        o.extra.put("comment", content);
        o.extra.put("comment_time", State.now());
        return Reply.ok("评价成功");
    }

    // ---- helpers

    /** A user's cart in one community: its lines, the goods total and the delivery fee. */
    static final class Cart {
        final List<CartLine> lines = new ArrayList<CartLine>();
        BigDecimal goods = BigDecimal.ZERO.setScale(2);
        BigDecimal fee = BigDecimal.ZERO.setScale(2);

        Cart(State s, String userid, String village) {
            for (CartLine l : s.carts) {
                Goods g = goods(s, village, l.goods_id);
                if (!l.user_id.equals(userid) || !l.village_id.equals(village) || g == null) continue;
                lines.add(l);
                goods = goods.add(new BigDecimal(g.shop_price).multiply(BigDecimal.valueOf(l.goods_num)));
            }
            Community c = community(s, village);
            boolean free = c == null || !"1".equals(c.isdelver) || lines.isEmpty()
                    || !c.free_over.isEmpty() && goods.compareTo(new BigDecimal(c.free_over)) >= 0;
            if (!free) fee = new BigDecimal(c.deliver_fee).setScale(2, RoundingMode.HALF_UP);
        }
    }

    static Community community(State s, String village) {
        for (Community c : s.communities) if (c.id.equals(village)) return c;
        return null;
    }

    static Goods goods(State s, String village, String goodsId) {
        for (Category c : s.categories) {
            if (!c.village_id.equals(village)) continue;
            for (Goods g : c.goods) if (g.goods_id.equals(goodsId)) return g;
        }
        return null;
    }

    static CartLine line(State s, String userid, String village, String goodsId) {
        for (CartLine l : s.carts) {
            if (l.user_id.equals(userid) && l.village_id.equals(village) && l.goods_id.equals(goodsId)) return l;
        }
        return null;
    }

    /** The user's chosen address in the community, else their first one there, else null. */
    static Address defaultAddress(State s, String userid, String village) {
        Address first = null;
        for (Address a : s.addresses) {
            if (!a.user_id.equals(userid) || !a.village_id.equals(village)) continue;
            if ("1".equals(a.is_default)) return a;
            if (first == null) first = a;
        }
        return first;
    }

    static State.Order byId(State s, String id) {
        for (State.Order o : s.orders) if (String.valueOf(o.id).equals(id)) return o;
        return null;
    }

    /** The order when it is an order of goods (GoodsOrders.KINDS) of the requesting user, else null. */
    static State.Order ownOrder(Req r, State.Order o) {
        return o != null && !o.kind.isEmpty() && GoodsOrders.KINDS.contains(o.kind) && o.user_id.equals(r.userId()) ? o : null;
    }

    static String extra(State.Order o, String key, String fallback) {
        String v = o.extra.get(key);
        return v == null ? fallback : v;
    }

    /** "yyyy-MM-dd HH:mm:ss" (China time) as Unix seconds, as text. */
    static String seconds(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            return String.valueOf(f.parse(time).getTime() / 1000L);
        } catch (ParseException e) {
            return "0";
        }
    }
}
