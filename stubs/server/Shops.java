// Backend stand-in for the app's own server: shops (进店, 社区), private stewards (私人管家), their goods, ratings, collections, feedback and search history.
package server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The shops the users browse are the approved brand plans (Brands.Plan) of a group (prom_type):
 * "22" to-store and home services (进店), "24" the community's trade (社区), "25" private
 * stewards (私人管家); they sell their approved goods on sale (Merchants.Goods), the "21" mall's
 * being the hot goods. A 22 or 25 shop sits in its plan's category, a 24 shop in the categories
 * of its goods; a 22 shop serves at the shop or at home as its goods do (home_service). A
 * steward serves its plan's community; those of the user's community are its main stewards
 * (大管家), the others personal services. A steward's score is the mean of the users' ratings
 * (one per user, the latest).
 *
 * <p>Endpoints: GETENTERLIST (shops, nearest first from lat/lng), GOODS_LIST (a category's
 * goods), HOUSEKEEPERGETGOODS (a steward's goods item), HOUSEKEEPERINDEX and HOUSEKEEPERCOMMENT
 * (a steward's page and rating), HOUSEKEEPERMAIN (the housekeeper page's stewards),
 * PUBLIC_FEEDBACK (owner feedback), PUBLIC_COLLECT (collections, any kind of item), SEARCHLIST,
 * ADDSEARCH, SEARCHDELECT (a user's keywords per group). The categories are CATEGORY_LIST's,
 * a shop's page GET_INFO's (Brands) and a goods item GETGOODS's (Merchants).
 */
public final class Shops {

    /** A user's rating of a steward: 1-5 stars and the numbers (1-6) of the labels ticked. */
    public static final class Rating {
        public String user_id = "";
        public String steward_id = "";
        public int score;
        public List<Integer> labels = new ArrayList<Integer>();
        public String time = "";
    }

    /** A keyword a user searched in a group (type = prom_type). */
    public static final class Search {
        public String user_id = "";
        public String type = "";
        public String keyword = "";
        public String time = "";
    }

    /** An item a user collected: goodstype "goods", or another kind of item, and its id. */
    public static final class Collect {
        public String userid = "";
        public String goodstype = "";
        public String goodsid = "";
        public String time = "";
    }

    /** An owner's feedback from the housekeeper page. */
    public static final class Feedback {
        public String user_id = "";
        public String xiaoquid = "";
        public String content = "";
        public String phone = "";
        public String time = "";
    }

    /** The labels a steward can be rated with, label_1..label_6. */
    static final String[] LABELS = {"服务热情", "准时守约", "技术专业", "价格实惠", "干净整洁", "值得推荐"};

    /** Where distances are measured from when a request gives no position: the city's centre. */
    static final double CENTRE_LAT = 38.0428;
    static final double CENTRE_LNG = 114.5149;

    private Shops() {
    }

    static void register(Backend b) {
        b.on("GETENTERLIST", Shops::enterList);
        b.on("GOODS_LIST", Shops::goodsList);
        b.on("HOUSEKEEPERGETGOODS", Shops::stewardGoods);
        b.on("HOUSEKEEPERINDEX", Shops::stewardIndex);
        b.on("HOUSEKEEPERCOMMENT", Shops::rate);
        b.on("HOUSEKEEPERMAIN", Shops::housekeeperMain);
        b.on("PUBLIC_FEEDBACK", Shops::feedback);
        b.on("PUBLIC_COLLECT", Shops::collect);
        b.on("SEARCHLIST", Shops::searchList);
        b.on("ADDSEARCH", Shops::addSearch);
        b.on("SEARCHDELECT", Shops::deleteSearches);
    }

    // ---- shops

    /**
     * GETENTERLIST prom_type, cat_id, home_service ("0"/"1", only for "22"), search, lat, lng,
     * xiaoqu (community id; "n" = none), page → 200 + data [{user_id, name (the shop's),
     * shop_name (the person in charge), shop_mobile, shop_price (its cheapest goods'), distance
     * (metres, 0 without a position or a place), images, original_img}], nearest first when a
     * position is sent; 202 none.
     */
    static Reply enterList(Req r) {
        String type = r.get("prom_type").trim();
        String mode = r.get("home_service").trim();
        String search = r.get("search").trim();
        double lat = number(r.get("lat"));
        double lng = number(r.get("lng"));
        final boolean located = lat != 0 || lng != 0;
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Brands.Plan p : r.state.brandplans) {
            if (!p.prom_type.equals(type) || !p.status.equals("approved") || !p.name.contains(search)) continue;
            List<Merchants.Goods> goods = onSale(r.state, p);
            String cat = r.get("cat_id").trim();
            if (!cat.isEmpty() && !cat.equals(p.category_id) && !anyGoods(goods, "cat", cat)) continue;
            if (type.equals("22") && !mode.isEmpty() && !anyGoods(goods, "mode", mode)) continue;
            if (!matches(r.get("xiaoqu"), community(r.state, p))) continue;
            BigDecimal cheapest = null;
            for (Merchants.Goods g : goods) {
                BigDecimal price = new BigDecimal(g.shop_price);
                if (cheapest == null || price.compareTo(cheapest) < 0) cheapest = price;
            }
            boolean placed = !p.address_location_lat.isEmpty() && !p.address_location_lon.isEmpty();
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("user_id", p.user_id);
            row.put("name", p.name);
            row.put("shop_name", p.user_name);
            row.put("shop_mobile", p.mobile);
            row.put("shop_price", cheapest == null ? "" : cheapest.toPlainString());
            row.put("distance", located && placed ? metres(lat, lng, number(p.address_location_lat), number(p.address_location_lon)) : 0);
            row.put("images", p.images);
            row.put("original_img", p.images);
            row.put("placed", placed);
            rows.add(row);
        }
        if (located) {
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return Long.compare(rank(a), rank(b));
                }
            });
        }
        for (Map<String, Object> row : rows) row.remove("placed");
        return Reply.page(rows, r.page(), "暂无商家");
    }

    /** Shops without a place come after those with one. */
    private static long rank(Map<String, Object> row) {
        return (Boolean) row.get("placed") ? (Integer) row.get("distance") : Long.MAX_VALUE;
    }

    /** Whether one of the goods is of the category ("cat") or serves that way ("mode"). */
    private static boolean anyGoods(List<Merchants.Goods> goods, String what, String value) {
        for (Merchants.Goods g : goods) {
            if (value.equals(what.equals("cat") ? g.cat_id : g.home_service)) return true;
        }
        return false;
    }

    /** The community a shop serves: a steward's plan's, else its owner's. */
    private static String community(State s, Brands.Plan p) {
        if (!p.community_id.isEmpty()) return p.community_id;
        State.User owner = s.user(p.user_id);
        return owner == null ? "" : owner.xiaoqu;
    }

    // ---- goods

    /**
     * GOODS_LIST prom_type, cat_id, tiaojian (a keyword in the goods' name), page → 200 + data
     * [{goods_id, goods_name, shop_name, shop_price, original_img, shop_mobile, distance (metres
     * from the city's centre, 0 for a shop without a place)}] of the category, on sale; a
     * category or keyword with no goods is an empty list, which the screen shows as such.
     */
    static Reply goodsList(Req r) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Merchants.Goods g : r.state.goods) {
            Brands.Plan p = Brands.approved(r.state, g.user_id, g.prom_type);
            if (p == null || !g.prom_type.equals(r.get("prom_type").trim()) || g.status != 1 || g.is_on_sale != 1) continue;
            if (!matches(r.get("cat_id"), g.cat_id.isEmpty() ? p.category_id : g.cat_id)) continue;
            if (!g.goods_name.contains(r.get("tiaojian").trim())) continue;
            boolean placed = !p.address_location_lat.isEmpty() && !p.address_location_lon.isEmpty();
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("goods_id", String.valueOf(g.goods_id));
            row.put("goods_name", g.goods_name);
            row.put("shop_name", p.name);
            row.put("shop_price", g.shop_price);
            row.put("original_img", g.original_img);
            row.put("shop_mobile", p.mobile);
            row.put("distance", placed ? metres(CENTRE_LAT, CENTRE_LNG, number(p.address_location_lat), number(p.address_location_lon)) : 0);
            rows.add(row);
        }
        return Reply.ok("获取成功").with("data", Reply.slice(rows, r.page()));
    }

    /** HOUSEKEEPERGETGOODS goods_id [, user_id] → 200 + data (as GETGOODS's) of a steward's goods item on sale; 202 none. */
    static Reply stewardGoods(Req r) {
        Merchants.Goods g = Merchants.find(r.state, r.get("goods_id").trim());
        if (g == null || !g.prom_type.equals("25") || g.is_on_sale != 1) return Reply.of("202", "商品不存在");
        return Reply.ok("获取成功").with("data", Merchants.detail(r.state, g));
    }

    /** A shop's approved goods on sale. */
    static List<Merchants.Goods> onSale(State s, Brands.Plan p) {
        List<Merchants.Goods> out = new ArrayList<Merchants.Goods>();
        for (Merchants.Goods g : s.goods) {
            if (g.user_id.equals(p.user_id) && g.prom_type.equals(p.prom_type) && g.status == 1 && g.is_on_sale == 1) out.add(g);
        }
        return out;
    }

    // ---- stewards

    /**
     * HOUSEKEEPERINDEX steward_id, prom_type → 200 + data {steward {user_name, phone, url_img,
     * steward_score (mean stars, one decimal), steward_label [labels ticked, most often first]},
     * goods_list [{goods_id, goods_name, shop_price, original_img}] on sale, label [the six rating
     * labels]}; 400 no such steward or shop.
     */
    static Reply stewardIndex(Req r) {
        Brands.Plan p = Brands.approved(r.state, r.get("steward_id").trim(), r.get("prom_type").trim());
        if (p == null) return Reply.of("400", "该服务者不存在");
        Map<String, Object> steward = new LinkedHashMap<String, Object>();
        steward.put("user_name", p.user_name);
        steward.put("phone", p.mobile);
        steward.put("url_img", p.images);
        final int[] counts = new int[LABELS.length];
        int sum = 0;
        int n = 0;
        for (Rating rating : r.state.ratings) {
            if (!rating.steward_id.equals(p.user_id)) continue;
            sum += rating.score;
            n++;
            for (int label : rating.labels) if (label >= 1 && label <= LABELS.length) counts[label - 1]++;
        }
        steward.put("steward_score", n == 0 ? 0 : Math.round(sum * 10.0 / n) / 10.0);
        List<Integer> ticked = new ArrayList<Integer>();
        for (int i = 0; i < LABELS.length; i++) if (counts[i] > 0) ticked.add(i);
        Collections.sort(ticked, new Comparator<Integer>() {
            public int compare(Integer a, Integer b) {
                return counts[b] != counts[a] ? counts[b] - counts[a] : a - b;
            }
        });
        List<String> labels = new ArrayList<String>();
        for (int i : ticked) labels.add(LABELS[i]);
        steward.put("steward_label", labels);
        List<Map<String, Object>> goods = new ArrayList<Map<String, Object>>();
        for (Merchants.Goods g : onSale(r.state, p)) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("goods_id", String.valueOf(g.goods_id));
            row.put("goods_name", g.goods_name);
            row.put("shop_price", g.shop_price);
            row.put("original_img", g.original_img);
            goods.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("steward", steward);
        data.put("goods_list", goods);
        List<String> all = new ArrayList<String>();
        Collections.addAll(all, LABELS);
        data.put("label", all);
        return Reply.ok("获取成功").with("data", data);
    }

    /**
     * HOUSEKEEPERCOMMENT user_id, steward_id, score ("1.0".."5.0"), label_1..label_6 ("1" ticked),
     * is_industry → 200: the user's rating of the steward (replacing an earlier one). 201 unknown
     * user or steward (no approved plan), or no stars given.
     */
    static Reply rate(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String stewardId = r.get("steward_id").trim();
        boolean known = false;
        for (Brands.Plan p : r.state.brandplans) known |= p.user_id.equals(stewardId) && p.status.equals("approved");
        if (!known) return Reply.of("201", "该服务者不存在");
        int score = (int) Math.round(number(r.get("score")));
        if (score < 1 || score > 5) return Reply.of("201", "请选择评分");
        Rating rating = null;
        for (Rating old : r.state.ratings) if (old.user_id.equals(u.userid) && old.steward_id.equals(stewardId)) rating = old;
        if (rating == null) {
            rating = new Rating();
            rating.user_id = u.userid;
            rating.steward_id = stewardId;
            r.state.ratings.add(rating);
        }
        rating.score = score;
        rating.labels = new ArrayList<Integer>();
        for (int i = 1; i <= LABELS.length; i++) if ("1".equals(r.get("label_" + i).trim())) rating.labels.add(i);
        rating.time = State.now();
        return Reply.ok("评价成功");
    }

    /**
     * HOUSEKEEPERMAIN [user_id] → 200 + {master_phone (the first main steward's, "" when the
     * user's community has none), data [personal services], data_center [the stewards of the
     * user's community]}, each {user_id, cat_motel_name, cat_motel_ico}.
     */
    static Reply housekeeperMain(Req r) {
        State.User u = r.user();
        String village = u == null ? "" : u.xiaoqu;
        String phone = "";
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> center = new ArrayList<Map<String, Object>>();
        for (Brands.Plan p : r.state.brandplans) {
            if (!p.prom_type.equals("25") || !p.status.equals("approved")) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("user_id", p.user_id);
            row.put("cat_motel_name", p.name);
            row.put("cat_motel_ico", p.images);
            boolean ours = !village.isEmpty() && village.equals(p.community_id);
            (ours ? center : data).add(row);
            if (ours && phone.isEmpty()) phone = p.mobile;
        }
        return Reply.ok("获取成功").with("master_phone", phone).with("data", data).with("data_center", center);
    }

    /** PUBLIC_FEEDBACK userid, xiaoquid, content, phone → 200: kept, and a notice (34) opens the user's feedback. 201 unknown user or an empty field. */
    static Reply feedback(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        if (r.get("content").trim().isEmpty()) return Reply.of("201", "请输入反馈内容");
        if (r.get("phone").trim().isEmpty()) return Reply.of("201", "请输入联系方式");
        Feedback f = new Feedback();
        f.user_id = u.userid;
        f.xiaoquid = r.get("xiaoquid").trim();
        f.content = r.get("content").trim();
        f.phone = r.get("phone").trim();
        f.time = State.now();
        r.state.feedbacks.add(f);
        Notices.add(r.state, u.userid, "反馈已收到", "您的反馈已收到，我们会尽快处理", 34, "");
        return Reply.ok("感谢您的反馈，我们会尽快处理");
    }

    /**
     * PUBLIC_COLLECT userid, goodstype, goodsid [, boolean "t"/"f"] → without boolean the state:
     * 206 + code1 "200" collected, 207 + code1 "201" not; with it, collects ("t": 206 + code1
     * "200") or drops it ("f": 207 + code1 "201"). 201 (code1 "201") unknown user or no item.
     */
    static Reply collect(Req r) {
        State.User u = r.user();
        String type = r.get("goodstype").trim();
        String id = r.get("goodsid").trim();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录").with("code1", "201");
        if (id.isEmpty()) return Reply.of("201", "收藏的内容不存在").with("code1", "201");
        Collect found = null;
        for (Collect c : r.state.collections) {
            if (c.userid.equals(u.userid) && c.goodstype.equals(type) && c.goodsid.equals(id)) found = c;
        }
        String wanted = r.get("boolean").trim();
        if (wanted.equals("t") && found == null) {
            found = new Collect();
            found.userid = u.userid;
            found.goodstype = type;
            found.goodsid = id;
            found.time = State.now();
            r.state.collections.add(found);
            return Reply.of("206", "收藏成功").with("code1", "200");
        }
        if (wanted.equals("f") && found != null) {
            r.state.collections.remove(found);
            return Reply.of("207", "已取消收藏").with("code1", "201");
        }
        return found != null ? Reply.of("206", "已收藏").with("code1", "200") : Reply.of("207", "未收藏").with("code1", "201");
    }

    // ---- search history

    /** SEARCHLIST user_id, type → 200 + data [{keyword}] newest first; 201 none (data []). */
    static Reply searchList(Req r) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        List<Search> mine = searches(r);
        for (int i = mine.size() - 1; i >= 0; i--) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("keyword", mine.get(i).keyword);
            data.add(row);
        }
        if (data.isEmpty()) return Reply.of("201", "暂无搜索记录").with("data", data);
        return Reply.ok("获取成功").with("data", data);
    }

    /** ADDSEARCH user_id, type, keyword → 200: the keyword is the newest (once). 201 unknown user or no keyword. */
    static Reply addSearch(Req r) {
        State.User u = r.user();
        String keyword = r.get("keyword").trim();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        if (keyword.isEmpty()) return Reply.of("201", "请输入关键字");
        for (Search old : searches(r)) if (old.keyword.equals(keyword)) r.state.searches.remove(old);
        Search s = new Search();
        s.user_id = u.userid;
        s.type = r.get("type").trim();
        s.keyword = keyword;
        s.time = State.now();
        r.state.searches.add(s);
        return Reply.ok("添加成功");
    }

    /** SEARCHDELECT user_id, type → 200: the user's keywords of that group gone. 201 unknown user. */
    static Reply deleteSearches(Req r) {
        if (r.user() == null) return Reply.of("201", "用户不存在，请重新登录");
        r.state.searches.removeAll(searches(r));
        return Reply.ok("删除成功");
    }

    /** The requesting user's keywords of the request's type, oldest first. */
    private static List<Search> searches(Req r) {
        List<Search> out = new ArrayList<Search>();
        for (Search s : r.state.searches) {
            if (s.user_id.equals(r.userId()) && s.type.equals(r.get("type").trim())) out.add(s);
        }
        return out;
    }

    // ---- helpers

    /** True when the filter is not sent (or "n") or equals the value. */
    private static boolean matches(String filter, String value) {
        String f = filter == null ? "" : filter.trim();
        return f.isEmpty() || f.equals("n") || f.equals(value);
    }

    private static double number(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Great-circle distance in whole metres. */
    static int metres(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return (int) Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }
}
