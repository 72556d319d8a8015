// Backend stand-in for the app's own server: the merchants' goods (by brand plan) with their review, and a plan's turnover.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A merchant (a user with an approved brand plan of prom_type 21, 22, 24 or 25) keeps goods of
 * that prom_type in State.goods. A saved item (new or changed) awaits review (status 0) until the
 * operators approve it (status 1, seeded here); approved and on sale (is_on_sale 1) it is what a
 * shop lists. Taking it down (is_on_sale 0) removes it from every list.
 *
 * <p>SVAEGOODS (multipart): user_id, prom_type, goods_id (to change one's own item), goods_name,
 * shop_price, market_price, store_count, goods_content (HTML), original_img (a file; kept when
 * changing an item and none is sent), video (a file), goods_images[i] (files, up to five),
 * cat_id (21: a category or sub-category, 24: a category), chandi and changjia (21),
 * home_service ("1" same-city service), is_raffle and raffle (six {key, value} prizes)
 * → 200 "商品保存成功", or 201 with what is wrong.
 * GETGOODS (prom_type, goods_id) → 200 + data (the item as the goods screens read it, with
 * sales_sum and shop_info from the owner's plan) or 202. MERCHANTGOODSLIST (user_id, prom_type, status: "" every
 * item on sale or awaiting review, "0" those awaiting review; page) → the user's goods, newest
 * first, paged. GOODSOFFSALE (user_id, goods_id) → 200 the item is taken down, 201 not one's own.
 */
public final class Merchants {

    /** A goods item of a merchant. Picture and video paths are under /files/; prices in yuan, two decimals. */
    public static final class Goods {
        public int goods_id;
        /** The merchant (the plan's user) and the plan's prom_type. */
        public String user_id = "";
        public String prom_type = "";
        public String goods_name = "";
        public String shop_price = "0.00";
        public String market_price = "0.00";
        public int store_count;
        public String original_img = "";
        public List<String> images = new ArrayList<String>();
        public String video = "";
        /** The description, HTML. */
        public String goods_content = "";
        /** A category (or sub-category) id of the prom_type, "" for 22 and 25. */
        public String cat_id = "";
        public String chandi = "";
        public String changjia = "";
        /** "1" a same-city (home) service (22). */
        public String home_service = "0";
        public String is_raffle = "0";
        public List<State.Prize> raffle = new ArrayList<State.Prize>();
        /** 0 awaiting review, 1 approved. */
        public int status;
        /** 1 on sale, 0 taken down. */
        public int is_on_sale = 1;
        public String add_time = "";
    }

    private static final List<String> GOODS_TYPES = Arrays.asList("21", "22", "24", "25");
    /** Order statuses that took no money. */
    private static final List<String> UNPAID = Arrays.asList("unpaid", "cancelled", "refunded");
    private static final int PICTURES = 5;

    private Merchants() {
    }

    static void register(Backend b) {
        b.on("SVAEGOODS", Merchants::save);
        b.on("GETGOODS", Merchants::goods);
        b.on("MERCHANTGOODSLIST", Merchants::list);
        b.on("GOODSOFFSALE", Merchants::offSale);
    }

    static Reply save(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        String promType = r.get("prom_type").trim();
        if (!GOODS_TYPES.contains(promType) || Brands.approved(r.state, u.userid, promType) == null) {
            return Reply.of("201", "店铺尚未通过审核，不能上传商品");
        }
        boolean editing = r.has("goods_id");
        Goods g = editing ? own(r) : new Goods();
        if (g == null || editing && !g.prom_type.equals(promType)) return Reply.of("201", "商品不存在");
        String name = r.get("goods_name").trim();
        BigDecimal price = Orders.loose(r.get("shop_price"));
        BigDecimal market = Orders.loose(r.get("market_price"));
        int stock = r.getInt("store_count", -1);
        if (name.isEmpty()) return Reply.of("201", "请输入商品名称");
        if (price == null || price.signum() <= 0 || market == null || market.signum() <= 0) return Reply.of("201", "请输入正确的价格");
        if (stock < 0) return Reply.of("201", "请输入正确的库存");
        String cat = r.get("cat_id").trim();
        if ((promType.equals("21") || promType.equals("24")) && categoryName(r.state, promType, cat) == null) {
            return Reply.of("201", "请选择商品分类");
        }
        if (promType.equals("21") && (r.get("chandi").trim().isEmpty() || r.get("changjia").trim().isEmpty())) {
            return Reply.of("201", "请输入产地和厂家");
        }
        Req.Upload main = r.file("original_img");
        if (main == null && g.original_img.isEmpty()) return Reply.of("201", "请上传图片");
        List<State.Prize> prizes = new ArrayList<State.Prize>();
        String isRaffle = r.get("is_raffle").equals("1") ? "1" : "0";
        if (isRaffle.equals("1")) {
            String refused = Articles.prizes(r.get("raffle"), prizes);
            if (refused != null) return Reply.of("201", refused);
        }
        g.goods_name = name;
        g.shop_price = price.toPlainString();
        g.market_price = market.toPlainString();
        g.store_count = stock;
        g.goods_content = r.get("goods_content");
        if (main != null) g.original_img = r.state.saveUpload(main, "goods");
        Req.Upload video = r.file("video");
        if (video != null) g.video = r.state.saveUpload(video, "goods");
        List<String> images = new ArrayList<String>();
        for (int i = 0; i < PICTURES; i++) {
            Req.Upload file = r.file("goods_images[" + i + "]");
            if (file != null) images.add(r.state.saveUpload(file, "goods"));
        }
        g.images = images;
        g.cat_id = promType.equals("21") || promType.equals("24") ? cat : "";
        g.chandi = promType.equals("21") ? r.get("chandi").trim() : "";
        g.changjia = promType.equals("21") ? r.get("changjia").trim() : "";
        g.home_service = promType.equals("22") && r.get("home_service").equals("1") ? "1" : "0";
        g.is_raffle = isRaffle;
        g.raffle = prizes;
        g.status = 0;
        if (!editing) {
            g.goods_id = r.state.nextId("goods");
            g.user_id = u.userid;
            g.prom_type = promType;
            g.add_time = State.now();
            r.state.goods.add(g);
        }
        return Reply.ok("商品保存成功");
    }

    static Reply goods(Req r) {
        Goods g = find(r.state, r.get("goods_id").trim());
        String promType = r.get("prom_type").trim();
        if (g == null || g.is_on_sale == 0 || !promType.isEmpty() && !promType.equals(g.prom_type)) {
            return Reply.of("202", "商品不存在");
        }
        return Reply.ok("获取成功").with("data", detail(r.state, g));
    }

    /**
     * The item as the goods screens read it (GETGOODS, HOUSEKEEPERGETGOODS), with sales_sum (the
     * count bought in paid orders) and shop_info from the owner's plan.
     */
    static Map<String, Object> detail(State s, Goods g) {
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("goods_id", String.valueOf(g.goods_id));
        d.put("goods_name", g.goods_name);
        d.put("shop_price", g.shop_price);
        d.put("market_price", g.market_price);
        d.put("store_count", String.valueOf(g.store_count));
        d.put("original_img", g.original_img);
        d.put("images", g.images);
        d.put("video", g.video);
        d.put("goods_content", g.goods_content);
        d.put("goods_content2", g.goods_content);
        d.put("cat_id", g.cat_id);
        String cat = categoryName(s, g.prom_type, g.cat_id);
        d.put("cat_name", cat == null ? "" : cat);
        d.put("chandi", g.chandi);
        d.put("changjia", g.changjia);
        d.put("home_service", g.home_service);
        d.put("is_raffle", g.is_raffle);
        d.put("raffle", g.raffle);
        d.put("status", g.status);
        d.put("sales_sum", String.valueOf(sold(s, g)));
        d.put("shop_info", shopInfo(g.user_id, Brands.plan(s, g.user_id, g.prom_type)));
        return d;
    }

    /** A shop as the goods and shop pages read it: the owner's plan's name, phone, address, cover and place. */
    static Map<String, Object> shopInfo(String userId, Brands.Plan p) {
        Map<String, Object> shop = new LinkedHashMap<String, Object>();
        shop.put("shop_user_id", userId);
        shop.put("shop_name", p == null ? "" : p.name);
        shop.put("shop_mobile", p == null ? "" : p.mobile);
        shop.put("shop_address", p == null ? "" : p.address + p.address_detailed);
        shop.put("image", p == null ? "" : p.images);
        shop.put("address_location_lat", p == null ? "" : p.address_location_lat);
        shop.put("address_location_lon", p == null ? "" : p.address_location_lon);
        return shop;
    }

    /** How many of the item paid orders hold. */
    static int sold(State s, Goods g) {
        int n = 0;
        for (State.Order o : s.orders) {
            if (!g.prom_type.equals(o.prom_type) || "supermarket".equals(o.kind) || UNPAID.contains(o.status)) continue;
            for (State.Line line : o.goods) if (line.goods_id.equals(String.valueOf(g.goods_id))) n += line.goods_num;
        }
        return n;
    }

    static Reply list(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        String promType = r.get("prom_type").trim();
        boolean waiting = r.get("status").trim().equals("0");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Goods g : newestFirst(r.state)) {
            if (!g.user_id.equals(u.userid) || !g.prom_type.equals(promType) || g.is_on_sale == 0) continue;
            if (waiting && g.status != 0) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("goods_id", String.valueOf(g.goods_id));
            row.put("goods_name", g.goods_name);
            row.put("shop_price", g.shop_price);
            row.put("original_img", g.original_img);
            row.put("status", g.status);
            rows.add(row);
        }
        return Reply.page(rows, r.page(), "暂无商品");
    }

    static Reply offSale(Req r) {
        Goods g = own(r);
        if (g == null || g.is_on_sale == 0) return Reply.of("201", "商品不存在");
        g.is_on_sale = 0;
        return Reply.ok("下架成功");
    }

    /**
     * The plan's turnover, yuan with two decimals: the lines of its owner's goods (of the plan's
     * prom_type) in orders of that prom_type that were paid (any status but unpaid, cancelled and
     * refunded).
     * Supermarket orders hold the supermarket's goods, not a merchant's.
     */
    static String turnover(State s, Brands.Plan p) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (State.Order o : s.orders) {
            if (!p.prom_type.equals(o.prom_type) || "supermarket".equals(o.kind) || UNPAID.contains(o.status)) continue;
            for (State.Line line : o.goods) {
                Goods g = find(s, line.goods_id);
                BigDecimal price = Orders.loose(line.goods_price);
                if (g == null || price == null || !g.user_id.equals(p.user_id) || !g.prom_type.equals(p.prom_type)) continue;
                sum = sum.add(price.multiply(new BigDecimal(line.goods_num)));
            }
        }
        return sum.toPlainString();
    }

    // ---- look-ups

    static Goods find(State s, String id) {
        for (Goods g : s.goods) if (String.valueOf(g.goods_id).equals(id)) return g;
        return null;
    }

    private static Goods own(Req r) {
        Goods g = find(r.state, r.get("goods_id").trim());
        return g != null && g.user_id.equals(r.userId()) ? g : null;
    }

    /** The name of the prom_type's category id, "parent——child" for a sub-category; null when there is none. */
    static String categoryName(State s, String promType, String id) {
        for (Brands.Category c : s.brand_categories) {
            if (!c.prom_type.equals(promType)) continue;
            if (c.id.equals(id)) return c.name;
            for (Brands.Category child : c.list) if (child.id.equals(id)) return c.name + "——" + child.name;
        }
        return null;
    }

    private static List<Goods> newestFirst(State s) {
        List<Goods> out = new ArrayList<Goods>(s.goods);
        Collections.sort(out, new Comparator<Goods>() {
            public int compare(Goods a, Goods b) {
                return b.goods_id - a.goods_id;
            }
        });
        return out;
    }
}
