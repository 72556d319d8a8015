// Backend stand-in for the app's own server: the home page (category grid, article tabs, hot goods, articles).
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The home page of a community (xiaoqu: the community id; "" for a guest with no community = all).
 *
 * <p>HOMEINDEX (new) xiaoqu → 200 + list (the grid's cells {id, name, tubiao}; the id picks the
 * screen a cell opens), articlecat (the article tabs {cat_id, cat_name}) and data (the hot goods
 * of the community whose goods item is approved and on sale and whose sale has not ended:
 * {id, goods_id, original_img, sales_sum, end_time in seconds}) and types (the listings' type
 * lists by name, each [{id, name}], which the app keeps for its list screens' filters).
 * HOMEARTICLELIST (new) cat_id, xiaoqu, page → 200 + data [{article_id, thumb, title, author,
 * click, add_time in milliseconds}], the tab's articles of the community (or of every
 * community), newest first; 202 none. The home's banners are GETADLIST's with pid "1".
 */
public final class Home {

    /** A cell of the home grid. */
    public static final class Cell {
        public String id = "";
        public String name = "";
        /** Icon path under /files/. */
        public String tubiao = "";
    }

    /** An article tab: the articles of cat_id. */
    public static final class ArticleCat {
        public String cat_id = "";
        public String cat_name = "";
    }

    /** A hot goods sale: a 21 mall goods item, sold until end_time (seconds); community_id "" everywhere. */
    public static final class Hot {
        public String id = "";
        public String goods_id = "";
        public String community_id = "";
        public long end_time;
    }

    private Home() {
    }

    static void register(Backend b) {
        b.on("HOMEINDEX", Home::index);
        b.on("HOMEARTICLELIST", Home::articles);
    }

    private static boolean of(String community, String wanted) {
        return wanted.isEmpty() || community.isEmpty() || community.equals(wanted);
    }

    static Reply index(Req r) {
        String xiaoqu = r.get("xiaoqu").trim();
        long now = System.currentTimeMillis() / 1000;
        List<Map<String, Object>> hot = new ArrayList<Map<String, Object>>();
        for (Hot h : r.state.hot_goods) {
            Merchants.Goods g = Merchants.find(r.state, h.goods_id);
            if (g == null || g.status != 1 || g.is_on_sale != 1 || h.end_time < now || !of(h.community_id, xiaoqu)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", h.id);
            m.put("goods_id", h.goods_id);
            m.put("original_img", g.original_img);
            m.put("sales_sum", String.valueOf(Merchants.sold(r.state, g)));
            m.put("end_time", h.end_time);
            hot.add(m);
        }
        return Reply.ok("获取成功").with("list", r.state.home_grid).with("articlecat", r.state.article_cats)
                .with("data", hot).with("types", r.state.listing_types);
    }

    static Reply articles(Req r) {
        String cat = r.get("cat_id").trim();
        String xiaoqu = r.get("xiaoqu").trim();
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Articles.Article a : Articles.newestFirst(r.state)) {
            if (!a.cat_id.equals(cat) || !of(a.community_id, xiaoqu)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("article_id", String.valueOf(a.id));
            m.put("thumb", a.thumb);
            m.put("title", a.title);
            m.put("author", Articles.authorName(r.state, a));
            m.put("click", String.valueOf(a.click));
            m.put("add_time", a.add_time * 1000L);
            rows.add(m);
        }
        return Reply.page(rows, r.page(), "暂无文章");
    }
}
