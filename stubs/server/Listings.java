// Backend stand-in for the app's own server: the community listings of the home grid's sort screens.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Listings that residents post in their community: "housekeeping" (家政), "recruit" (招聘),
 * "house" (房产), "car" (二手车) and "common" (any other home-grid module, by its cat_id).
 *
 * <p>Endpoint: PUBLIC_LISTING_LIST kind, id (the module, for "common"), xiaoqu (the user's
 * community id; "" = every community), page → 200 + data [rows, newest first, each with the
 * id key its screen reads: husbandryid, item_id, house_id, car_id or listing_id]; 202 none.
 */
public final class Listings {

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
        public String phone = "";
    }

    private Listings() {
    }

    static void register(Backend b) {
        b.on("PUBLIC_LISTING_LIST", Listings::list);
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
        List<Listing> all = r.state.listings;
        for (int i = all.size() - 1; i >= 0; i--) {
            Listing l = all.get(i);
            if (!l.kind.equals(kind) || (kind.equals("common") && !l.cat_id.equals(cat))) continue;
            if (!xiaoqu.isEmpty() && !l.xiaoqu.equals(xiaoqu)) continue;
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
}
