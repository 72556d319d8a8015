// Backend stand-in for the app's own server: the ads users publish, pay for, revoke, and their bookings.
package server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's ads (Listings.Ad with user_id). State, from the ad: "revoked" (enabled "0"),
 * "unpaid" (its publish order, kind "ad_publish", is not paid), "ended" (past end_time, or as
 * many bookings as shares), else "running": only then is it shown on its sections (plate ids =
 * the list screens' pid) and booked. Each booking uses one share, at the unit price.
 *
 * <p>GETADUNITPRICE → 200 + data: the price of one share. SAVE_AD (new; multipart: user_id,
 * ad_name, ad_code file, video file, content, is_extend + extend (JSON rows), is_pay + money,
 * is_raffle + raffle (six {key, value}), plate (section ids, comma separated), province_id,
 * city_id, district_id, community_id, start_time and end_time "yyyy-MM-dd HH:mm", store_count)
 * → 200 + data {ad_id, order_sn, money}: the ad (with a form or a price, the booking link
 * {@code zhifu:zhifu} after its content) and its unpaid order; 201 what is wrong.
 * GETADLIST with flg (Listings): the user's ads, flg 0 unpaid or running, 1 ended or revoked:
 * 200 + data [{ad_id, ad_name, ad_code, appointment, balance}]. GETADREVOKE user_id, ad_id → 200
 * revoked (an unpaid order is cancelled); 201 not one's own, or over already.
 * ADAPPOINTMENTLIST (new) user_id, ad_id, page → the bookings of one's own ad, newest first:
 * 200 + data [{name, mobile, head_url, extend}] or 202 none.
 */
final class Ads {

    /** A section an ad is shown on: the list screen's pid and its name (CATEGORY_LIST prom_type "0"). */
    public static final class Plate {
        public String id = "";
        public String name = "";
    }

    private Ads() {
    }

    static void register(Backend b) {
        b.on("GETADUNITPRICE", r -> Reply.ok("获取成功").with("data", r.state.ad_unit_price));
        b.on("SAVE_AD", Ads::save);
        b.on("GETADREVOKE", Ads::revoke);
        b.on("ADAPPOINTMENTLIST", Ads::bookings);
    }

    static String status(State s, Listings.Ad a) {
        if ("0".equals(a.enabled)) return "revoked";
        State.Order o = s.order(a.order_sn);
        if (o != null && !"paid".equals(o.status)) return "unpaid";
        boolean over = a.end_time > 0 && a.end_time < System.currentTimeMillis() / 1000;
        return over || a.store_count > 0 && bookings(s, a).size() >= a.store_count ? "ended" : "running";
    }

    /** Whether the ad shows on list screen pid now. */
    static boolean shownOn(State s, Listings.Ad a, String pid) {
        boolean onPlate = a.pid.equals(pid);
        for (Plate p : a.plate) onPlate |= p.id.equals(pid);
        return onPlate && a.start_time <= System.currentTimeMillis() / 1000 && status(s, a).equals("running");
    }

    private static List<State.Order> bookings(State s, Listings.Ad a) {
        List<State.Order> out = new ArrayList<State.Order>();
        for (State.Order o : s.orders) {
            if (o.kind.equals("ad_booking") && o.item_id.equals(a.ad_id) && !"cancelled".equals(o.status)) out.add(o);
        }
        out.sort((x, y) -> y.create_time.compareTo(x.create_time));
        return out;
    }

    private static Listings.Ad own(Req r, State.User u) {
        for (Listings.Ad a : r.state.ads) {
            if (u != null && a.user_id.equals(u.userid) && a.ad_id.equals(r.get("ad_id").trim())) return a;
        }
        return null;
    }

    static Reply own(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        boolean over = r.get("flg").trim().equals("1");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (int i = r.state.ads.size() - 1; i >= 0; i--) {
            Listings.Ad a = r.state.ads.get(i);
            String status = status(r.state, a);
            if (!a.user_id.equals(u.userid) || over != (status.equals("ended") || status.equals("revoked"))) continue;
            int booked = bookings(r.state, a).size();
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("ad_id", a.ad_id);
            m.put("ad_name", a.ad_name);
            m.put("ad_code", a.ad_code);
            m.put("appointment", String.valueOf(booked));
            BigDecimal left = status.equals("running") ? new BigDecimal(a.unit_price).multiply(new BigDecimal(a.store_count - booked)) : BigDecimal.ZERO;
            m.put("balance", left.setScale(2, RoundingMode.HALF_UP).toPlainString());
            rows.add(m);
        }
        return Reply.ok(rows.isEmpty() ? "暂无广告" : "获取成功").with("data", rows);
    }

    static Reply revoke(Req r) {
        Listings.Ad a = own(r, r.user());
        if (a == null) return Reply.of("201", "广告不存在");
        String status = status(r.state, a);
        if (status.equals("revoked") || status.equals("ended")) return Reply.of("201", "该广告已结束，无需撤销");
        a.enabled = "0";
        State.Order o = r.state.order(a.order_sn);
        if (o != null && o.unpaid()) o.status = "cancelled";
        return Reply.ok("撤销成功");
    }

    static Reply bookings(Req r) {
        State.User u = r.user();
        Listings.Ad a = own(r, u);
        if (a == null) return Reply.of("201", "广告不存在");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Order o : bookings(r.state, a)) {
            State.User booker = r.state.user(o.user_id);
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("name", o.extra.containsKey("name") ? o.extra.get("name") : booker.nickname);
            m.put("mobile", o.extra.containsKey("mobile") ? o.extra.get("mobile") : booker.phone);
            m.put("head_url", "");
            m.put("extend", Articles.bookedForm(o, booker));
            rows.add(m);
        }
        return Reply.page(rows, r.page(), "暂无预约");
    }

    static Reply save(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        Listings.Ad a = new Listings.Ad();
        a.ad_name = r.get("ad_name").trim();
        if (a.ad_name.isEmpty()) return Reply.of("201", "请填写广告标题");
        Req.Upload cover = r.file("ad_code");
        if (cover == null) return Reply.of("201", "请上传广告封面");
        a.is_pay = r.get("is_pay").equals("1") ? "1" : "0";
        BigDecimal money = a.is_pay.equals("1") ? Orders.loose(r.get("money")) : BigDecimal.ZERO.setScale(2);
        if (money == null || a.is_pay.equals("1") && money.signum() <= 0) return Reply.of("201", "请输入正确的支付金额");
        a.is_raffle = a.is_pay.equals("1") && r.get("is_raffle").equals("1") ? "1" : "0";
        if (a.is_raffle.equals("1")) {
            String refused = Articles.prizes(r.get("raffle"), a.raffle);
            if (refused != null) return Reply.of("201", refused);
        }
        a.is_extend = r.get("is_extend").equals("1") ? "1" : "0";
        if (a.is_extend.equals("1")) {
            a.extend.add(field("username", "用户名", ""));
            a.extend.add(field("mobile", "手机号", ""));
            try {
                for (Articles.Field f : new Gson().fromJson(r.get("extend", "[]"), Articles.Field[].class)) {
                    if (f == null || f.input == null || f.input.isEmpty() || f.name == null || f.name.trim().isEmpty()) return Reply.of("201", "请填写预约资料的类型和名称");
                    a.extend.add(field(f.input, f.name.trim(), f.option == null ? "" : f.option));
                }
            } catch (RuntimeException e) {
                return Reply.of("201", "预约资料格式错误");
            }
        }
        for (String id : r.get("plate").split(",")) {
            for (Brands.Category c : r.state.brand_categories) {
                if (c.prom_type.equals("0") && c.id.equals(id.trim())) {
                    Plate p = new Plate();
                    p.id = c.id;
                    p.name = c.name;
                    a.plate.add(p);
                }
            }
        }
        if (a.plate.isEmpty()) return Reply.of("201", "请选择投放板块");
        a.community_id = r.get("community_id").trim();
        if (a.community_id.isEmpty()) return Reply.of("201", "请选择投放区域");
        a.start_time = Articles.seconds(r.get("start_time").trim() + ":00");
        a.end_time = Articles.seconds(r.get("end_time").trim() + ":00");
        if (a.start_time < 0 || a.end_time < 0) return Reply.of("201", "请选择投放时间");
        if (a.end_time <= a.start_time) return Reply.of("201", "结束时间须晚于开始时间");
        a.store_count = r.getInt("store_count", 0);
        if (a.store_count <= 0) return Reply.of("201", "请输入投放份数");

        a.ad_id = String.valueOf(r.state.nextId("ad"));
        a.user_id = u.userid;
        a.ad_code = r.state.saveUpload(cover, "ad");
        Req.Upload video = r.file("video");
        if (video != null) a.video = r.state.saveUpload(video, "ad");
        a.content = r.get("content") + (a.is_extend.equals("1") || a.is_pay.equals("1") ? Articles.LINK : "");
        a.pay_money = money.toPlainString();
        a.province_id = r.get("province_id");
        a.city_id = r.get("city_id");
        a.district_id = r.get("district_id");
        a.time = System.currentTimeMillis() / 1000;
        a.author_name = u.nickname;
        a.author_mobile = u.phone;
        a.author_company = u.xiaoquname;
        a.author_position = "广告主";
        a.unit_price = r.state.ad_unit_price;
        State.Order o = new State.Order();
        o.user_id = u.userid;
        o.kind = "ad_publish";
        o.prom_type = "0";
        o.title = "广告发布：" + a.ad_name;
        o.item_id = a.ad_id;
        o.goods.add(State.Line.of(a.ad_id, a.ad_name, a.unit_price, a.store_count, a.ad_code));
        o.amount = new BigDecimal(a.unit_price).multiply(new BigDecimal(a.store_count)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        r.state.addOrder(o, "GG");
        a.order_sn = o.order_sn;
        r.state.ads.add(a);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("ad_id", a.ad_id);
        data.put("order_sn", o.order_sn);
        data.put("money", o.amount);
        return Reply.ok("广告已提交，请支付").with("data", data);
    }

    private static Map<String, String> field(String input, String name, String option) {
        Map<String, String> f = new LinkedHashMap<String, String>();
        f.put("input", input);
        f.put("name", name);
        f.put("option", option);
        return f;
    }
}
