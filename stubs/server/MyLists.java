// Backend stand-in for the app's own server: the user's own lists (bookings, published listings, feedback).
package server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The signed-in user's own lists, newest first, paged: 200 + data [{goods_type, goodsid, title,
 * state, time, content}]; 202 none; 201 unknown user.
 * <ul>
 * <li>PUBLIC_MY_APPOINTMENT_LIST user_id, tab, page: tab "0" the user's bookings of listings
 * (Listings and HomeListings; state 已预约), "1" the user's private-steward (私人管家) orders
 * (goods_type "25", goodsid the steward's goods item, state the order's).</li>
 * <li>PUBLIC_MY_RELEASE_LIST user_id, tab, page: the listings the user posted, by review: "0"
 * approved and listed, "1" awaiting review, "2" taken down, "3" refused.</li>
 * <li>PUBLIC_MY_FEEDBACK_LIST user_id, page: the feedback the user sent (PUBLIC_FEEDBACK), the
 * text as title and content.</li>
 * </ul>
 */
public final class MyLists {

    private static final String[] REVIEWS = {"已审核", "审核中", "已下架", "审核失败"};

    private MyLists() {
    }

    static void register(Backend b) {
        b.on("PUBLIC_MY_APPOINTMENT_LIST", MyLists::bookings);
        b.on("PUBLIC_MY_RELEASE_LIST", MyLists::releases);
        b.on("PUBLIC_MY_FEEDBACK_LIST", MyLists::feedback);
    }

    private static Map<String, Object> row(String type, String id, String title, String state, String time, String content) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("goods_type", type);
        m.put("goodsid", id);
        m.put("title", title);
        m.put("state", state);
        m.put("time", time);
        m.put("content", content);
        return m;
    }

    /** The rows newest first, paged. */
    private static Reply page(Req r, List<Map<String, Object>> rows) {
        Collections.sort(rows, new Comparator<Map<String, Object>>() {
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return ((String) b.get("time")).compareTo((String) a.get("time"));
            }
        });
        return Reply.page(rows, r.page(), "暂无记录");
    }

    static Reply bookings(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (r.get("tab").trim().equals("1")) {
            for (State.Order o : r.state.orders) {
                if (o.user_id.equals(u.userid) && o.kind.equals("housekeeper")) {
                    rows.add(row("25", o.item_id, o.title, Notices.statusName(o.status), o.create_time, ""));
                }
            }
            return page(r, rows);
        }
        for (Listings.Booking b : r.state.bookings) {
            if (!b.userid.equals(u.userid)) continue;
            for (Listings.Listing l : r.state.listings) {
                if (l.id().equals(b.goodsid) && l.goods_type.equals(b.goodstype)) rows.add(row(l.goods_type, l.id(), l.title, "已预约", b.time, ""));
            }
        }
        for (HomeListings.Booking b : r.state.home_bookings) {
            HomeListings.Listing l = HomeListings.find(r.state, b.kind, b.listing_id);
            if (b.userid.equals(u.userid) && l != null) rows.add(row(l.kind, l.id, l.title, "已预约", b.time, ""));
        }
        return page(r, rows);
    }

    /** The review tab of a listing: pending 1, refused 3, else taken down 2 or listed 0. */
    private static int review(String status, boolean down) {
        return status.equals("pending") ? 1 : status.equals("refused") ? 3 : down ? 2 : 0;
    }

    static Reply releases(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        int tab = r.getInt("tab", 0);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Listings.Listing l : r.state.listings) {
            if (l.userid.equals(u.userid) && review(l.status, l.offline.equals("1")) == tab) {
                rows.add(row(l.goods_type, l.id(), l.title, REVIEWS[tab], l.time, ""));
            }
        }
        for (HomeListings.Listing l : r.state.home_listings) {
            if (l.userid.equals(u.userid) && review(l.status, HomeListings.takenDown(r.state, l)) == tab) {
                rows.add(row(l.kind, l.id, l.title, REVIEWS[tab], l.time, ""));
            }
        }
        return page(r, rows);
    }

    static Reply feedback(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Shops.Feedback f : r.state.feedbacks) {
            if (f.user_id.equals(u.userid)) rows.add(row("", "", f.content, "", f.time, f.content));
        }
        return page(r, rows);
    }
}
