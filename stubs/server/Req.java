// Backend stand-in for the app's own server: one request's form fields, query string, uploaded files and user lookup.
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The parsed request of an endpoint. Fields come from the query string and from the body,
 * either application/x-www-form-urlencoded or multipart/form-data (both UTF-8); body fields
 * win over query fields of the same name. A missing field, an empty one and the literal text
 * "null" (what a client sends for a null String) all read as "".
 */
public final class Req {

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** Thrown for a body that cannot be parsed; answered with HTTP 400. */
    static final class BadRequest extends Exception {
        private static final long serialVersionUID = 1L;

        BadRequest(String message) {
            super(message);
        }
    }

    private static final int MAX_BODY = 64 * 1024 * 1024;

    public final String endpoint;
    public final String method;
    public final State state;
    private final Map<String, List<String>> fields = new LinkedHashMap<String, List<String>>();
    private final List<Upload> uploads = new ArrayList<Upload>();

    private Req(String endpoint, String method, State state) {
        this.endpoint = endpoint;
        this.method = method;
        this.state = state;
    }

    /** A request built from plain fields, without HTTP (handy for calling a handler directly). */
    public static Req of(String endpoint, State state, Map<String, String> form) {
        Req r = new Req(endpoint, "POST", state);
        for (Map.Entry<String, String> e : form.entrySet()) r.add(e.getKey(), e.getValue());
        return r;
    }

    static Req read(HttpExchange ex, String endpoint, State state) throws IOException, BadRequest {
        Req r = new Req(endpoint, ex.getRequestMethod().toUpperCase(Locale.ROOT), state);
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) r.addUrlEncoded(query);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) return r;
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        Map<String, List<String>> bodyFields = new LinkedHashMap<String, List<String>>();
        if (lower.startsWith("multipart/form-data")) {
            r.parseMultipart(body, boundaryOf(type), bodyFields);
        } else {
            // Form posts; a body without a Content-Type is read the same way.
            Req tmp = new Req(endpoint, r.method, state);
            tmp.addUrlEncoded(new String(body, StandardCharsets.UTF_8));
            bodyFields.putAll(tmp.fields);
        }
        r.fields.putAll(bodyFields);
        return r;
    }

    // ---- fields

    /** The field's first value, or "" when it is missing, empty or "null". */
    public String get(String name) {
        List<String> values = fields.get(name);
        if (values == null || values.isEmpty()) return "";
        String v = values.get(0);
        return v == null || "null".equals(v) ? "" : v;
    }

    /** The field's first value, or {@code fallback} when it reads as "". */
    public String get(String name, String fallback) {
        String v = get(name);
        return v.isEmpty() ? fallback : v;
    }

    /** The first of the named fields that is not empty, or "". */
    public String first(String... names) {
        for (String n : names) {
            String v = get(n).trim();
            if (!v.isEmpty()) return v;
        }
        return "";
    }

    public int getInt(String name, int fallback) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** Every value sent under the name (a repeated field), in order. */
    public List<String> all(String name) {
        List<String> values = fields.get(name);
        return values == null ? new ArrayList<String>() : new ArrayList<String>(values);
    }

    public boolean has(String name) {
        return !get(name).isEmpty();
    }

    /** "page" as a 1-based page number; missing or invalid reads as 1. */
    public int page() {
        return Math.max(1, getInt("page", 1));
    }

    /** A copy of every field (plain collections, so Gson can write them). */
    public Map<String, List<String>> fields() {
        Map<String, List<String>> copy = new LinkedHashMap<String, List<String>>();
        for (Map.Entry<String, List<String>> e : fields.entrySet()) copy.put(e.getKey(), new ArrayList<String>(e.getValue()));
        return copy;
    }

    // ---- files

    public List<Upload> files() {
        return new ArrayList<Upload>(uploads);
    }

    public List<Upload> files(String field) {
        List<Upload> out = new ArrayList<Upload>();
        for (Upload u : uploads) if (u.field.equals(field)) out.add(u);
        return out;
    }

    /** The first file sent under the field, or null. */
    public Upload file(String field) {
        for (Upload u : uploads) if (u.field.equals(field)) return u;
        return null;
    }

    // ---- user

    /** The user named by "user_id", "userid" or "uid" (first one present), or null. */
    public State.User user() {
        return state.user(userId());
    }

    public String userId() {
        return first("user_id", "userid", "uid");
    }

    // ---- parsing

    private void add(String name, String value) {
        List<String> values = fields.get(name);
        if (values == null) {
            values = new ArrayList<String>();
            fields.put(name, values);
        }
        values.add(value);
    }

    private void addUrlEncoded(String text) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            add(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            return s; // a stray '%' is kept as typed
        }
    }

    private static String boundaryOf(String contentType) throws BadRequest {
        for (String part : contentType.split(";")) {
            String p = part.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                String b = p.substring("boundary=".length());
                if (b.length() >= 2 && b.startsWith("\"") && b.endsWith("\"")) b = b.substring(1, b.length() - 1);
                if (!b.isEmpty()) return b;
            }
        }
        throw new BadRequest("multipart body without a boundary");
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, List<String>> into) throws BadRequest {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        if (pos < 0) throw new BadRequest("multipart body without its boundary");
        pos += delimiter.length;
        while (true) {
            if (pos + 1 < body.length && body[pos] == '-' && body[pos + 1] == '-') return; // closing delimiter
            if (pos + 1 < body.length && body[pos] == '\r' && body[pos + 1] == '\n') pos += 2;
            int hEnd = indexOf(body, headerEnd, pos);
            if (hEnd < 0) throw new BadRequest("multipart part without headers");
            String headers = new String(body, pos, hEnd - pos, StandardCharsets.UTF_8);
            int start = hEnd + headerEnd.length;
            int end = indexOf(body, nextDelimiter, start);
            if (end < 0) throw new BadRequest("multipart part without an end");
            byte[] content = new byte[end - start];
            System.arraycopy(body, start, content, 0, content.length);

            String name = null;
            String filename = null;
            String partType = null;
            for (String line : headers.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
                String value = line.substring(colon + 1).trim();
                if (key.equals("content-disposition")) {
                    name = param(value, "name");
                    filename = param(value, "filename");
                } else if (key.equals("content-type")) {
                    partType = value;
                }
            }
            if (name != null) {
                if (filename != null) {
                    uploads.add(new Upload(name, filename, partType == null ? "application/octet-stream" : partType, content));
                } else {
                    List<String> values = into.get(name);
                    if (values == null) {
                        values = new ArrayList<String>();
                        into.put(name, values);
                    }
                    values.add(new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + nextDelimiter.length;
        }
    }

    /** A parameter of a Content-Disposition value, e.g. name="x"; null when absent. */
    private static String param(String header, String key) {
        for (String part : header.split(";")) {
            String p = part.trim();
            int eq = p.indexOf('=');
            if (eq < 0) continue;
            if (!p.substring(0, eq).trim().equalsIgnoreCase(key)) continue;
            String v = p.substring(eq + 1).trim();
            if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
            return v;
        }
        return null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException, BadRequest {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
            if (out.size() > MAX_BODY) throw new BadRequest("body too large");
        }
        return out.toByteArray();
    }
}
