// Backend stand-in for the app's own server: the JSON reply object ({code, info, ...}) and paging.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * A reply as the app reads it: "code" is always a String ("200", "201", ...), "info" is a
 * message in Chinese, and further keys are added with {@link #with}.
 */
public final class Reply extends LinkedHashMap<String, Object> {

    private static final long serialVersionUID = 1L;

    /** Rows per page of every paged list; "page" starts at 1. */
    public static final int PAGE_SIZE = 10;

    private Reply(String code, String info) {
        put("code", code);
        put("info", info);
    }

    public static Reply of(String code, String info) {
        return new Reply(code, info);
    }

    public static Reply ok(String info) {
        return new Reply("200", info);
    }

    public Reply with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** The rows of page {@code page} (1-based) of {@code all}; empty past the end. */
    public static <T> List<T> slice(List<T> all, int page) {
        if (page < 1) page = 1;
        int from = (page - 1) * PAGE_SIZE;
        if (from >= all.size()) return new ArrayList<T>(); // a plain ArrayList: Gson cannot write JDK-internal lists
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
    }

    /**
     * A paged list under "data": "200" with the page's rows, or "202" with {@code emptyInfo}
     * and an empty "data" array when the page has no rows.
     */
    public static Reply page(List<?> all, int page, String emptyInfo) {
        List<?> rows = slice(all, page);
        if (rows.isEmpty()) {
            return of("202", emptyInfo).with("data", rows);
        }
        return ok("获取成功").with("data", rows);
    }
}
