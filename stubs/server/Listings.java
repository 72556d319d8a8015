package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listings (education "6", second-hand goods "3", public welfare "8" = their goods_type), their
 * bookings and reports, and the list screens' banner ads with their detail and booking.
 * PUBLIC_EDUCATION_LIST, PUBLIC_IDLE_GOODS_LIST (also minPublisher/maxPublisher, the price), PUBLIC_WELFARE_LIST: page, tiaojian (title/content), sheng/shi/qu/xiaoqu, type, category
 * ("4" shop, "5" person), object; each "n" or empty = any; only approved listings (status).
 * The types' names are HOMEINDEX's (types). PUBLIC_SERVICE_DTEAIL goodsid,
 * goods_type → 200 + data (201 none). PUBLIC_IS_APPOINTMENT goodsid, goodstype, userid → 200
 * booked, 216 not. PUBLIC_SERVICE_APPOINTMENT → 200 booked, 212 own listing, 213 already booked.
 * PUBLIC_REPORT user_id, goodsid, goodstype, myId, content → 200, of any listing (HomeListings' too). GETADLIST type, pid, city_id, community_id →
 * 200 + data [{ad_id, ad_name, ad_code, type, time, content}] (the running ads on that section)
 * or 201 none; with flg instead, the user's own ads (Ads). GETADINFO ad_id → 200 + data (also
 * "money"; an ad that is not running only for its owner). ADAPPOINTMENT user_id, ad_id, name,
 * mobile, extend → 200 + data {order_sn, title, ad_id, red_msg_1..5, is_pay}: a State.Order
 * (kind "ad_booking", prom_type "0", the ad's raffle), unpaid when the ad asks for money; 404
 * when the ad is not running.
 * Collections of listings are PUBLIC_COLLECT's (Shops), any goodstype.
 */
public final class Listings {

    /** One listing; only its kind's id field (family_id, idleid or gyid) is set. */
    public static final class Listing {
        public String family_id;
        public String idleid;
        public String gyid;
        public String goods_type = "";
        public String userid = "";
        public String title = "";
        public String content = "";
        public String address = "";
        public String time = "";
        public String phone = "";
        public String price;
        public String video = "";
        public List<String> image_url = new ArrayList<String>();
        public String offline = "0";
        /** Its review: "approved" (listed), "pending" or "refused". */
        public String status = "approved";
        public String category = "";
        public String type = "";
        public String object = "";
        public String sheng = "";
        public String shi = "";
        public String qu = "";
        public String xiaoqu = "";
        public String gjId = "";
        public String gjPromType = "";
        public String gjName = "";
        public String gjPhone = "";
        public String gjDescribe = "";
        public String gjUrlImg = "";

        String id() {
            return family_id != null ? family_id : idleid != null ? idleid : gyid;
        }
    }

    /** A user's booking of a listing, or a report of one (content set). */
    public static final class Booking {
        public String userid = "";
        public String goodsid = "";
        public String goodstype = "";
        public String content = "";
        public String time = "";
    }

    /** A banner ad of list screen pid (its ads' "pid"), with its detail page. */
    public static final class Ad {
        public String ad_id = "";
        public String pid = "";
        public String city_id = "";
        /** The community it shows in; "" everywhere. */
        public String community_id = "";
        public String ad_name = "";
        public String ad_code = "";
        public String type = "ad";
        public long time;
        public String author_image = "";
        public String author_name = "";
        public String author_company = "";
        public String author_position = "";
        public String author_mobile = "";
        public String video = "";
        public String content = "";
        public String is_extend = "0";
        public String is_pay = "0";
        public String pay_money = "0.00";
        public List<Map<String, String>> extend = new ArrayList<Map<String, String>>();
        /** A user's published ad (Ads): its owner, publish order, sections, area, time and shares. */
        public String user_id = "";
        public String order_sn = "";
        public String enabled = "1";
        public List<Ads.Plate> plate = new ArrayList<Ads.Plate>();
        public String province_id = "";
        public String district_id = "";
        public long start_time;
        public long end_time;
        public int store_count;
        public String unit_price = "0.00";
        public String is_raffle = "0";
        public List<State.Prize> raffle = new ArrayList<State.Prize>();
    }

    private Listings() {
    }

    static void register(Backend b) {
        b.on("PUBLIC_EDUCATION_LIST", r -> list(r, "6"));
        b.on("PUBLIC_IDLE_GOODS_LIST", r -> list(r, "3"));
        b.on("PUBLIC_WELFARE_LIST", r -> list(r, "8"));
        b.on("PUBLIC_SERVICE_DTEAIL", Listings::detail);
        b.on("PUBLIC_IS_APPOINTMENT", Listings::isBooked);
        b.on("PUBLIC_SERVICE_APPOINTMENT", Listings::book);
        b.on("PUBLIC_REPORT", Listings::report);
        b.on("GETADLIST", Listings::adList);
        b.on("GETADINFO", Listings::adInfo);
        b.on("ADAPPOINTMENT", Listings::adBooking);
    }

    private static boolean any(String v) {
        return v.isEmpty() || v.equals("n") || v.equals("null");
    }

    private static boolean matches(Req r, String param, String value) {
        String wanted = r.get(param).trim();
        return any(wanted) || wanted.equals(value);
    }

    static Reply list(Req r, String kind) {
        String keyword = r.get("tiaojian").trim();
        List<Listing> rows = new ArrayList<Listing>();
        for (Listing l : r.state.listings) {
            if (!l.goods_type.equals(kind) || l.offline.equals("1") || !l.status.equals("approved")) continue;
            if (!keyword.isEmpty() && !l.title.contains(keyword) && !l.content.contains(keyword)) continue;
            if (!matches(r, "sheng", l.sheng) || !matches(r, "shi", l.shi) || !matches(r, "qu", l.qu)
                    || !matches(r, "xiaoqu", l.xiaoqu) || !matches(r, "type", l.type)
                    || !matches(r, "category", l.category) || !matches(r, "object", l.object)) continue;
            if (!inRange(l.price, r.get("minPublisher").trim(), r.get("maxPublisher").trim())) continue;
            rows.add(l);
        }
        return Reply.page(rows, r.getInt("page", 1), "暂无数据");
    }

    /** Whether price lies within min..max (whole yuan; an empty bound is open). */
    private static boolean inRange(String price, String min, String max) {
        if (any(min) && any(max)) return true;
        double p = price == null || price.isEmpty() ? 0 : Double.parseDouble(price);
        try {
            return (any(min) || p >= Double.parseDouble(min)) && (any(max) || p <= Double.parseDouble(max));
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Listing find(Req r, String typeParam) {
        String id = r.get("goodsid").trim();
        String type = r.get(typeParam).trim();
        for (Listing l : r.state.listings) {
            if (id.equals(l.id()) && type.equals(l.goods_type)) return l;
        }
        return null;
    }

    private static Booking booking(Req r, String userid, Listing l) {
        for (Booking b : r.state.bookings) {
            if (b.userid.equals(userid) && b.goodsid.equals(l.id()) && b.goodstype.equals(l.goods_type)) return b;
        }
        return null;
    }

    static Reply detail(Req r) {
        if (HomeListings.find(r.state, r.get("goods_type").trim(), r.get("goodsid").trim()) != null) return HomeListings.detail(r);
        Listing l = find(r, "goods_type");
        if (l == null) return Reply.of("201", "信息不存在");
        // The detail screens of every kind read the id as family_id.
        com.google.gson.JsonObject data = new com.google.gson.Gson().toJsonTree(l).getAsJsonObject();
        data.addProperty("family_id", l.id());
        return Reply.ok("获取成功").with("data", data);
    }

    static Reply isBooked(Req r) {
        if (HomeListings.find(r.state, r.get("goodstype").trim(), r.get("goodsid").trim()) != null) return HomeListings.isBooked(r);
        Listing l = find(r, "goodstype");
        State.User u = r.user();
        if (l == null || u == null || booking(r, u.userid, l) == null) return Reply.of("216", "未预约");
        return Reply.ok("已预约");
    }

    static Reply book(Req r) {
        if (HomeListings.find(r.state, r.get("goodstype").trim(), r.get("goodsid").trim()) != null) return HomeListings.book(r);
        Listing l = find(r, "goodstype");
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        if (l == null) return Reply.of("201", "信息不存在");
        if (l.userid.equals(u.userid)) return Reply.of("212", "不能预约自己发布的信息");
        if (booking(r, u.userid, l) != null) return Reply.of("213", "您已预约过");
        Booking b = new Booking();
        b.userid = u.userid;
        b.goodsid = l.id();
        b.goodstype = l.goods_type;
        b.time = State.now();
        r.state.bookings.add(b);
        Notices.booked(r.state, u.userid, l.title);
        return Reply.ok("预约成功");
    }

    static Reply report(Req r) {
        Listing l = find(r, "goodstype");
        HomeListings.Listing h = HomeListings.find(r.state, r.get("goodstype").trim(), r.get("goodsid").trim());
        State.User u = r.user();
        String content = r.get("content").trim();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        if (l == null && h == null) return Reply.of("201", "信息不存在");
        if (content.isEmpty()) return Reply.of("201", "请输入举报内容");
        Booking b = new Booking();
        b.userid = u.userid;
        b.goodsid = l != null ? l.id() : h.id;
        b.goodstype = l != null ? l.goods_type : h.kind;
        b.content = content;
        b.time = State.now();
        r.state.reports.add(b);
        return Reply.ok("举报成功，我们会尽快处理");
    }

    static Reply adList(Req r) {
        if (r.has("flg")) return Ads.own(r);
        String pid = r.get("pid").trim();
        String city = r.get("city_id").trim();
        String community = r.get("community_id").trim();
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (Ad a : r.state.ads) {
            if (!Ads.shownOn(r.state, a, pid) || (!any(city) && !a.city_id.isEmpty() && !a.city_id.equals(city))
                    || (!any(community) && !a.community_id.isEmpty() && !a.community_id.equals(community))) continue;
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("ad_id", a.ad_id);
            row.put("ad_name", a.ad_name);
            row.put("ad_code", a.ad_code);
            row.put("type", a.type);
            row.put("time", a.time);
            row.put("content", a.content);
            data.add(row);
        }
        if (data.isEmpty()) return Reply.of("201", "暂无广告");
        return Reply.ok("获取成功").with("data", data);
    }

    private static Ad ad(Req r) {
        for (Ad a : r.state.ads) if (a.ad_id.equals(r.get("ad_id").trim())) return a;
        return null;
    }

    static Reply adInfo(Req r) {
        Ad a = ad(r);
        if (a == null || !a.user_id.equals(r.userId()) && !Ads.status(r.state, a).equals("running")) return Reply.of("201", "广告不存在");
        com.google.gson.JsonObject data = new com.google.gson.Gson().toJsonTree(a).getAsJsonObject();
        data.addProperty("money", a.pay_money);
        return Reply.ok("获取成功").with("data", data);
    }

    static Reply adBooking(Req r) {
        Ad a = ad(r);
        State.User u = r.user();
        if (u == null) return Reply.of("404", "用户不存在，请重新登录");
        if (a == null) return Reply.of("404", "广告不存在");
        if (!Ads.status(r.state, a).equals("running")) return Reply.of("404", "该广告已结束");
        if (a.is_extend.equals("1") && (r.get("name").trim().isEmpty() || r.get("mobile").trim().isEmpty())) {
            return Reply.of("404", "请填写姓名和手机号");
        }
        State.Order o = new State.Order();
        o.user_id = u.userid;
        o.kind = "ad_booking";
        o.prom_type = "0";
        o.title = a.ad_name;
        o.item_id = a.ad_id;
        o.amount = a.is_pay.equals("1") ? a.pay_money : "0.00";
        o.status = a.is_pay.equals("1") ? "unpaid" : "paid";
        o.is_raffle = a.is_raffle;
        o.raffle = a.raffle;
        o.extra.put("name", r.get("name").trim());
        o.extra.put("mobile", r.get("mobile").trim());
        o.extra.put("extend", r.get("extend").trim());
        r.state.addOrder(o, "AD");
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("order_sn", o.order_sn);
        data.put("title", a.ad_name);
        data.put("ad_id", a.ad_id);
        data.put("red_msg_1", "预约成功");
        data.put("red_msg_2", a.ad_name);
        data.put("red_msg_3", a.is_pay.equals("1") ? "需支付" : "无需支付");
        data.put("red_msg_4", a.is_pay.equals("1") ? a.pay_money + "元" : "");
        data.put("red_msg_5", "");
        data.put("is_pay", a.is_pay);
        return Reply.ok("预约成功").with("data", data);
    }
}
