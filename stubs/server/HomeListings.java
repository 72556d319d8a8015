// Backend stand-in for the app's own server: the community listings of the home grid's sort screens.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * HomeListings that residents post in their community: "housekeeping" (家政), "recruit" (招聘),
 * "house" (房产), "car" (二手车) and "common" (any other home-grid module, by its cat_id).
 *
 * A listing with offline "1" is taken down once it is booked. A listing's steward (gj*) is the
 * approved private steward (Brands.Plan prom_type 25) of its community.
 *
 * <p>Endpoints: PUBLIC_LISTING_LIST kind, id (the module, for "common"), xiaoqu (the user's
 * community id; "" = every community), page → 200 + data [rows, newest first, each with the
 * id key its screen reads: husbandryid, item_id, house_id, car_id or listing_id]; 202 none.
 * PUBLIC_SERVICE_DTEAIL goodsid, goods_type → 200 + data (the row plus the steward's
 * gjId, gjName, gjPhone, gjDescribe (its introduction as plain text), gjUrlImg, gjPromType); 201 no such listing.
 * PUBLIC_IS_APPOINTMENT goodsid, goodstype, userid → 200 booked, 216 not.
 * PUBLIC_SERVICE_APPOINTMENT goodsid, goodstype, offline, userid → 200 booked; 212 the user's
 * own listing; 213 already booked, taken down or no such listing; 201 unknown user.
 * Collecting a listing is PUBLIC_COLLECT's (Shops), with goodstype = the listing's kind.
 */
public final class HomeListings {

    /** One listing; fields that a kind does not use stay "". */
    public static final class Listing {
        public String id = "";
        public String kind = "";
        public String cat_id = "";
        public String xiaoqu = "";
        public String quname = "";
        public String xiaoquname = "";
        public String userid = "";
        public String title = "";
        public String content = "";
        public String time = "";
        public String logo_url = "";
        public String price = "";
        public String area = "";
        public String host_type = "";
        public String company = "";
        public String descriptions = "";
        public String welfare = "";
        public String type = "";
        public String category = "5";
        public String offline = "0";
        /** Its review: "approved" (listed), "pending" or "refused". */
        public String status = "approved";
        public String phone = "";
        public String video = "";
        public List<String> image_url = new ArrayList<String>();
    }

    /** A user's booking of a listing. */
    public static final class Booking {
        public String userid = "";
        public String kind = "";
        public String listing_id = "";
        public String time = "";
    }

    private HomeListings() {
    }

    static void register(Backend b) {
        b.on("PUBLIC_LISTING_LIST", HomeListings::list);
    }

    static String idKey(String kind) {
        switch (kind) {
            case "housekeeping": return "husbandryid";
            case "recruit": return "item_id";
            case "house": return "house_id";
            case "car": return "car_id";
            default: return "listing_id";
        }
    }

    static Reply list(Req r) {
        String kind = r.get("kind").trim();
        String cat = r.get("id").trim();
        String xiaoqu = r.get("xiaoqu").trim();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        List<Listing> all = r.state.home_listings;
        for (int i = all.size() - 1; i >= 0; i--) {
            Listing l = all.get(i);
            if (!l.kind.equals(kind) || (kind.equals("common") && !l.cat_id.equals(cat))) continue;
            if (!xiaoqu.isEmpty() && !l.xiaoqu.equals(xiaoqu)) continue;
            if (takenDown(r.state, l) || !l.status.equals("approved")) continue;
            rows.add(row(l));
        }
        return Reply.page(rows, r.page(), "暂无信息");
    }

    static Map<String, Object> row(Listing l) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put(idKey(l.kind), l.id);
        m.put("goods_type", l.kind);
        for (java.lang.reflect.Field f : Listing.class.getFields()) {
            if (f.getName().equals("id") || f.getName().equals("kind")) continue;
            try {
                m.put(f.getName(), f.get(l));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    static Listing find(State st, String kind, String id) {
        for (Listing l : st.home_listings) {
            if (l.kind.equals(kind) && l.id.equals(id)) return l;
        }
        return null;
    }

    static Booking booking(State st, String userid, Listing l) {
        for (Booking b : st.home_bookings) {
            if (b.kind.equals(l.kind) && b.listing_id.equals(l.id) && (userid == null || b.userid.equals(userid))) return b;
        }
        return null;
    }

    static boolean takenDown(State st, Listing l) {
        return l.offline.equals("1") && booking(st, null, l) != null;
    }

    static Reply detail(Req r) {
        Listing l = find(r.state, r.get("goods_type").trim(), r.get("goodsid").trim());
        if (l == null) return Reply.of("201", "信息不存在");
        Map<String, Object> m = row(l);
        m.put("add_time", "");
        m.put("creator", nickname(r.state, l.userid));
        m.put("address", l.quname + "-" + l.xiaoquname);
        Brands.Plan gj = null;
        for (Brands.Plan p : r.state.brandplans) {
            if (p.prom_type.equals("25") && p.status.equals("approved") && p.community_id.equals(l.xiaoqu)) gj = p;
        }
        m.put("gjId", gj == null ? "" : gj.user_id);
        m.put("gjPromType", "25");
        m.put("gjName", gj == null ? "" : gj.name);
        m.put("gjPhone", gj == null ? "" : gj.mobile);
        m.put("gjDescribe", gj == null ? "" : gj.introduction.replaceAll("<[^>]*>", ""));
        m.put("gjUrlImg", gj == null || gj.enter_images.isEmpty() ? "" : gj.enter_images.get(0));
        return Reply.ok("获取成功").with("data", m);
    }

    static String nickname(State st, String userid) {
        State.User u = st.user(userid);
        return u == null ? "" : u.nickname;
    }

    static Reply isBooked(Req r) {
        Listing l = find(r.state, r.get("goodstype").trim(), r.get("goodsid").trim());
        if (l != null && booking(r.state, r.get("userid").trim(), l) != null) return Reply.ok("已预约");
        return Reply.of("216", "未预约");
    }

    static Reply book(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        Listing l = find(r.state, r.get("goodstype").trim(), r.get("goodsid").trim());
        if (l == null || takenDown(r.state, l)) return Reply.of("213", "信息已下架");
        if (l.userid.equals(u.userid)) return Reply.of("212", "不能预约自己发布的信息");
        if (booking(r.state, u.userid, l) != null) return Reply.of("213", "您已预约过");
        Booking b = new Booking();
        b.userid = u.userid;
        b.kind = l.kind;
        b.listing_id = l.id;
        b.time = State.now();
        r.state.home_bookings.add(b);
        Notices.booked(r.state, u.userid, l.title);
        return Reply.ok("预约成功");
    }
}
