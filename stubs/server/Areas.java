// Backend stand-in for the app's own server: the areas (province, city, district) and their communities.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * PUBLIC_DIQU walks the area tree by names: no pro → the provinces; pro → its cities;
 * pro, city → its districts; all three → {"area": [{id, name}]}. With dis as well it answers
 * the district's communities, {"xiaoqu": [{id, name, username, street, phone, wuyeid}]}, those
 * whose name holds village, paged (page). 201 when a name is not found.
 */
public final class Areas {

    /** A province, city, district or community; parent is the id of the one above ("" for a province). */
    public static final class Region {
        public String id = "";
        public String name = "";
        public String parent = "";
        /** For a community: its property manager, street, phone and property company id. */
        public String username = "";
        public String street = "";
        public String phone = "";
        public String wuyeid = "";
    }

    private Areas() {
    }

    static void register(Backend b) {
        b.on("PUBLIC_DIQU", Areas::diqu);
    }

    static Reply diqu(Req r) {
        String parent = "";
        String[] path = {r.get("pro").trim(), r.get("city").trim(), r.get("dis").trim()};
        int depth = 0;
        while (depth < path.length && !path[depth].isEmpty()) {
            Region found = child(r.state, parent, path[depth]);
            if (found == null) return Reply.of("201", "地区不存在：" + path[depth]);
            parent = found.id;
            depth++;
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        String village = r.get("village").trim();
        for (Region g : r.state.regions) {
            if (!g.parent.equals(parent) || depth == 3 && !g.name.contains(village)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("id", g.id);
            m.put("name", g.name);
            if (depth == 3) {
                m.put("username", g.username);
                m.put("street", g.street);
                m.put("phone", g.phone);
                m.put("wuyeid", g.wuyeid);
            }
            rows.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put(depth == 3 ? "xiaoqu" : "area", depth == 3 ? Reply.slice(rows, r.page()) : rows);
        return Reply.ok("获取成功").with("data", data);
    }

    private static Region child(State s, String parent, String name) {
        for (Region g : s.regions) if (g.parent.equals(parent) && g.name.equals(name)) return g;
        return null;
    }
}
