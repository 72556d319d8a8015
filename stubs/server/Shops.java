// Backend stand-in for the app's own server: shops (进店, 社区), private stewards (私人管家), their goods, ratings, collections, feedback and search history.
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A shop belongs to a group (prom_type): "22" to-store and home services (进店), "24" the
 * community's trade (社区), "25" private stewards (私人管家), "21" the mall whose goods are the
 * home's hot goods. Shops of 22 and 24 sit in a category of their group; a steward is either a
 * community's main steward (center "1", 大管家) or a personal service (center "0"). Each shop
 * sells goods; a steward's score is the mean of the users' ratings (one per user, the latest).
 *
 * <p>Endpoints: CATEGORY_LIST, GETENTERLIST (shops, nearest first from lat/lng), GET_INFO (a
 * shop's page), GOODS_LIST, GETGOODS and HOUSEKEEPERGETGOODS (goods), HOUSEKEEPERINDEX and
 * HOUSEKEEPERCOMMENT (a steward's page and rating), HOUSEKEEPERMAIN (the stewards of the
 * housekeeper page), PUBLIC_FEEDBACK (owner feedback), PUBLIC_COLLECT (collections, any kind of
 * item), SEARCHLIST, ADDSEARCH, SEARCHDELECT (a user's keywords per group).
 */
public final class Shops {

    /** A category of a group's shops. image: path under /files/. */
    public static final class Category {
        public String id = "";
        public String prom_type = "";
        public String name = "";
        public String image = "";
    }

    /**
     * A shop or steward, named by its owner's user_id. name: its headline service; user_name: the
     * person; home_service: "0" serves at the shop, "1" at the customer's home. city_id and
     * village_id: where it serves ("" = anywhere). cover: the list picture; image: the avatar.
     */
    public static final class Shop {
        public String user_id = "";
        public String prom_type = "";
        public String cat_id = "";
        public String name = "";
        public String shop_name = "";
        public String user_name = "";
        public String shop_mobile = "";
        public String shop_address = "";
        public String image = "";
        public String cover = "";
        public double lat;
        public double lng;
        public String city_id = "";
        public String village_id = "";
        public String home_service = "0";
        public String shop_price = "";
        public String video = "";
        public List<String> enter_images = new ArrayList<String>();
        public String goods_content = "";
        public String center = "0";
    }

    /** A shop's goods item. Times are Unix seconds as text ("" = no hot-goods event). */
    public static final class Goods {
        public String goods_id = "";
        public String user_id = "";
        public String prom_type = "";
        public String goods_name = "";
        public String shop_price = "0.00";
        public String market_price = "0.00";
        public String store_count = "0";
        public String original_img = "";
        public List<String> images = new ArrayList<String>();
        public String video = "";
        public String goods_content = "";
        public String is_on_sale = "1";
        public String is_raffle = "0";
        public String sales_sum = "0";
        public String event_id = "";
        public String start_time = "";
        public String end_time = "";
    }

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
        b.on("CATEGORY_LIST", Shops::categories);
        b.on("GETENTERLIST", Shops::enterList);
        b.on("GET_INFO", Shops::info);
        b.on("GOODS_LIST", Shops::goodsList);
        b.on("GETGOODS", Shops::goods);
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

    /** CATEGORY_LIST prom_type → 200 + data [{id, name, image, list []}]; 202 none. */
    static Reply categories(Req r) {
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (Category c : r.state.shop_categories) {
            if (!c.prom_type.equals(r.get("prom_type").trim())) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", c.id);
            row.put("name", c.name);
            row.put("image", c.image);
            row.put("list", new ArrayList<Object>());
            data.add(row);
        }
        if (data.isEmpty()) return Reply.of("202", "暂无分类").with("data", data);
        return Reply.ok("获取成功").with("data", data);
    }

    /**
     * GETENTERLIST prom_type, cat_id, home_service ("0"/"1", only for "22"), search, lat, lng,
     * chengshi (city id), xiaoqu (community id; "n" = none), page → 200 + data [{user_id, name,
     * shop_name, shop_mobile, shop_price, distance (metres, 0 without a position), images,
     * original_img}], nearest first when a position is sent; 202 none.
     */
    static Reply enterList(Req r) {
        String type = r.get("prom_type").trim();
        String mode = r.get("home_service").trim();
        String search = r.get("search").trim();
        double lat = number(r.get("lat"));
        double lng = number(r.get("lng"));
        boolean located = lat != 0 || lng != 0;
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Shop s : r.state.shops) {
            if (!s.prom_type.equals(type) || !matches(r.get("cat_id"), s.cat_id)) continue;
            if (type.equals("22") && !mode.isEmpty() && !s.home_service.equals(mode)) continue;
            if (!search.isEmpty() && !s.name.contains(search) && !s.shop_name.contains(search)) continue;
            if (!s.city_id.isEmpty() && !matches(r.get("chengshi"), s.city_id)) continue;
            if (!s.village_id.isEmpty() && !matches(r.get("xiaoqu"), s.village_id)) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("user_id", s.user_id);
            row.put("name", s.name);
            row.put("shop_name", s.shop_name);
            row.put("shop_mobile", s.shop_mobile);
            row.put("shop_price", s.shop_price);
            row.put("distance", located ? metres(lat, lng, s.lat, s.lng) : 0);
            row.put("images", s.cover);
            row.put("original_img", s.cover);
            rows.add(row);
        }
        if (located) {
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    return (Integer) a.get("distance") - (Integer) b.get("distance");
                }
            });
        }
        return Reply.page(rows, r.page(), "暂无商家");
    }

    /**
     * GET_INFO user_id (the shop's), prom_type → 200 + data {shop_info {shop_user_id, shop_name,
     * shop_mobile, shop_address, image, address_location_lat, address_location_lon}, brandplan
     * {video, enter_images}, goods_content (HTML)}; 202 no such shop.
     */
    static Reply info(Req r) {
        Shop s = shop(r.state, r.get("user_id").trim(), r.get("prom_type").trim());
        if (s == null) return Reply.of("202", "商家不存在");
        Map<String, Object> plan = new LinkedHashMap<String, Object>();
        plan.put("video", s.video);
        plan.put("enter_images", s.enter_images);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("shop_info", shopInfo(s));
        data.put("brandplan", plan);
        data.put("goods_content", s.goods_content);
        return Reply.ok("获取成功").with("data", data);
    }

    // ---- goods

    /**
     * GOODS_LIST prom_type, cat_id, page → 200 + data [{goods_id, goods_name, shop_name,
     * shop_price, original_img, shop_mobile, distance (metres from the city's centre)}] of the
     * category's shops, on sale; 202 none.
     */
    static Reply goodsList(Req r) {
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Goods g : r.state.shop_goods) {
            Shop s = shop(r.state, g.user_id, g.prom_type);
            if (s == null || !g.prom_type.equals(r.get("prom_type").trim()) || !matches(r.get("cat_id"), s.cat_id)) continue;
            if (!"1".equals(g.is_on_sale)) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("goods_id", g.goods_id);
            row.put("goods_name", g.goods_name);
            row.put("shop_name", s.shop_name);
            row.put("shop_price", g.shop_price);
            row.put("original_img", g.original_img);
            row.put("shop_mobile", s.shop_mobile);
            row.put("distance", metres(CENTRE_LAT, CENTRE_LNG, s.lat, s.lng));
            rows.add(row);
        }
        return Reply.page(rows, r.page(), "暂无商品");
    }

    /** GETGOODS prom_type, goods_id → 200 + data (see detail); 202 no such goods of that group. */
    static Reply goods(Req r) {
        Goods g = goods(r.state, r.get("goods_id").trim());
        if (g == null || !g.prom_type.equals(r.get("prom_type").trim())) return Reply.of("202", "商品不存在");
        return Reply.ok("获取成功").with("data", detail(r.state, g));
    }

    /** HOUSEKEEPERGETGOODS goods_id [, user_id] → 200 + data (see detail) of a steward's goods; 202 none. */
    static Reply stewardGoods(Req r) {
        Goods g = goods(r.state, r.get("goods_id").trim());
        if (g == null || !g.prom_type.equals("25")) return Reply.of("202", "商品不存在");
        return Reply.ok("获取成功").with("data", detail(r.state, g));
    }

    /**
     * A goods item as the detail screens and the order confirmation read it: goods_id,
     * goods_name, shop_price, market_price, store_count, original_img, images, video,
     * goods_content and goods_content2 (the same HTML), sales_sum, event_id, start_time,
     * end_time, is_on_sale, shop_info (as GET_INFO's).
     */
    static Map<String, Object> detail(State s, Goods g) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("goods_id", g.goods_id);
        data.put("goods_name", g.goods_name);
        data.put("shop_price", g.shop_price);
        data.put("market_price", g.market_price);
        data.put("store_count", g.store_count);
        data.put("original_img", g.original_img);
        data.put("images", g.images);
        data.put("video", g.video);
        data.put("goods_content", g.goods_content);
        data.put("goods_content2", g.goods_content);
        data.put("sales_sum", g.sales_sum);
        data.put("event_id", g.event_id);
        data.put("start_time", g.start_time);
        data.put("end_time", g.end_time);
        data.put("is_on_sale", g.is_on_sale);
        Shop shop = shop(s, g.user_id, g.prom_type);
        data.put("shop_info", shop == null ? new LinkedHashMap<String, Object>() : shopInfo(shop));
        return data;
    }

    // ---- stewards

    /**
     * HOUSEKEEPERINDEX steward_id, prom_type → 200 + data {steward {user_name, phone, url_img,
     * steward_score (mean stars, one decimal), steward_label [labels ticked, most often first]},
     * goods_list [{goods_id, goods_name, shop_price, original_img}] on sale, label [the six rating
     * labels]}; 400 no such steward.
     */
    static Reply stewardIndex(Req r) {
        Shop s = shop(r.state, r.get("steward_id").trim(), r.get("prom_type").trim());
        if (s == null) return Reply.of("400", "该服务者不存在");
        Map<String, Object> steward = new LinkedHashMap<String, Object>();
        steward.put("user_name", s.user_name);
        steward.put("phone", s.shop_mobile);
        steward.put("url_img", s.image);
        final int[] counts = new int[LABELS.length];
        int sum = 0;
        int n = 0;
        for (Rating rating : r.state.ratings) {
            if (!rating.steward_id.equals(s.user_id)) continue;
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
        for (Goods g : r.state.shop_goods) {
            if (!g.user_id.equals(s.user_id) || !g.prom_type.equals(s.prom_type) || !"1".equals(g.is_on_sale)) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("goods_id", g.goods_id);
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
     * user or steward, or no stars given.
     */
    static Reply rate(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String stewardId = r.get("steward_id").trim();
        if (shop(r.state, stewardId, "") == null) return Reply.of("201", "该服务者不存在");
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
     * HOUSEKEEPERMAIN [user_id] → 200 + {master_phone (the main steward's of the user's
     * community, else the first one's), data [personal services], data_center [main stewards]},
     * each {user_id, cat_motel_name, cat_motel_ico}.
     */
    static Reply housekeeperMain(Req r) {
        State.User u = r.user();
        String village = u == null ? "" : u.xiaoqu;
        String phone = "";
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> center = new ArrayList<Map<String, Object>>();
        for (Shop s : r.state.shops) {
            if (!s.prom_type.equals("25")) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("user_id", s.user_id);
            row.put("cat_motel_name", s.shop_name);
            row.put("cat_motel_ico", s.image);
            if ("1".equals(s.center)) {
                center.add(row);
                if (phone.isEmpty() || s.village_id.equals(village) && !village.isEmpty()) phone = s.shop_mobile;
            } else {
                data.add(row);
            }
        }
        return Reply.ok("获取成功").with("master_phone", phone).with("data", data).with("data_center", center);
    }

    /** PUBLIC_FEEDBACK userid, xiaoquid, content, phone → 200: kept. 201 unknown user or an empty field. */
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

    /** The shop of that owner in the group ("" = any group), or null. */
    static Shop shop(State s, String userId, String promType) {
        for (Shop shop : s.shops) {
            if (shop.user_id.equals(userId) && (promType.isEmpty() || shop.prom_type.equals(promType))) return shop;
        }
        return null;
    }

    static Goods goods(State s, String goodsId) {
        for (Goods g : s.shop_goods) if (g.goods_id.equals(goodsId)) return g;
        return null;
    }

    static Map<String, Object> shopInfo(Shop s) {
        Map<String, Object> info = new LinkedHashMap<String, Object>();
        info.put("shop_user_id", s.user_id);
        info.put("shop_name", s.shop_name);
        info.put("shop_mobile", s.shop_mobile);
        info.put("shop_address", s.shop_address);
        info.put("image", s.image);
        info.put("address_location_lat", String.valueOf(s.lat));
        info.put("address_location_lon", String.valueOf(s.lng));
        return info;
    }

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
