// Stand-in for the NoHttp library (com.yanzhenjie.nohttp): only the members this app calls, doing real HTTP.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One HTTP request: a URL, a method and its parameters. Parameters are sent as
 * application/x-www-form-urlencoded (UTF-8) fields for POST and as a query string for GET;
 * once a File has been added, a POST is sent as multipart/form-data instead. Adding a key
 * again adds a second value under it. A null value is sent as an empty string.
 *
 * @param <T> what the response body is parsed into.
 */
public abstract class Request<T> {

    private static final int TIMEOUT_MS = 10_000;

    private final String url;
    private final RequestMethod method;
    private final Map<String, List<Object>> params = new LinkedHashMap<>();

    protected Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Turns the body of a 2xx response into the result; throwing makes the request fail. */
    protected abstract T parse(String body) throws Exception;

    public void add(String key, String value) {
        put(key, value);
    }

    public void add(String key, int value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, float value) {
        put(key, String.valueOf(value));
    }

    public void add(String key, double value) {
        put(key, String.valueOf(value));
    }

    /** Adds a file part; the request is then sent as multipart/form-data. */
    public void add(String key, File file) {
        put(key, file);
    }

    /** The parameters added so far, by key, in the order they were first added. */
    public Map<String, List<Object>> getParamKeyValues() {
        return params;
    }

    private void put(String key, Object value) {
        List<Object> values = params.get(key);
        if (values == null) {
            values = new ArrayList<>();
            params.put(key, values);
        }
        values.add(value == null ? "" : value);
    }

    private boolean hasFiles() {
        for (List<Object> values : params.values()) {
            for (Object value : values) {
                if (value instanceof File) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the request on the calling thread. Never throws: failures come back as a failed Response. */
    Response<T> execute() {
        HttpURLConnection conn = null;
        int code = -1;
        try {
            boolean multipart = hasFiles();
            String target = url;
            if (method == RequestMethod.GET) {
                if (multipart) {
                    throw new IllegalStateException("files can only be sent with POST");
                }
                String query = formEncode();
                if (!query.isEmpty()) {
                    target = url + (url.contains("?") ? "&" : "?") + query;
                }
            }
            conn = (HttpURLConnection) new URL(target).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            conn.setRequestMethod(method.name());
            if (method == RequestMethod.POST) {
                conn.setDoOutput(true);
                if (multipart) {
                    String boundary = "----NoHttpStandIn" + UUID.randomUUID().toString().replace("-", "");
                    conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
                    try (OutputStream out = conn.getOutputStream()) {
                        writeMultipart(new DataOutputStream(out), boundary);
                    }
                } else {
                    byte[] body = formEncode().getBytes("UTF-8");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    conn.setFixedLengthStreamingMode(body.length);
                    try (OutputStream out = conn.getOutputStream()) {
                        out.write(body);
                    }
                }
            }
            code = conn.getResponseCode();
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            String body = in == null ? "" : readAll(in, charsetOf(conn.getContentType()));
            if (code < 200 || code > 299) {
                return new Response<>(new Headers(code), null,
                        new IOException("HTTP " + code + " from " + url));
            }
            return new Response<>(new Headers(code), parse(body), null);
        } catch (Exception e) {
            return new Response<>(new Headers(code), null, e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private String formEncode() throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            for (Object value : entry.getValue()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private void writeMultipart(DataOutputStream out, String boundary) throws IOException {
        for (Map.Entry<String, List<Object>> entry : params.entrySet()) {
            String name = entry.getKey().replace("\"", "%22");
            for (Object value : entry.getValue()) {
                out.write(("--" + boundary + "\r\n").getBytes("UTF-8"));
                if (value instanceof File) {
                    File file = (File) value;
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    out.write(("Content-Disposition: form-data; name=\"" + name + "\"; filename=\""
                            + file.getName().replace("\"", "%22") + "\"\r\n"
                            + "Content-Type: " + (type == null ? "application/octet-stream" : type)
                            + "\r\n\r\n").getBytes("UTF-8"));
                    try (InputStream in = new FileInputStream(file)) {
                        byte[] buf = new byte[8192];
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                        }
                    }
                } else {
                    out.write(("Content-Disposition: form-data; name=\"" + name + "\"\r\n\r\n"
                            + value).getBytes("UTF-8"));
                }
                out.write("\r\n".getBytes("UTF-8"));
            }
        }
        out.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
        out.flush();
    }

    private static String charsetOf(String contentType) {
        if (contentType != null) {
            for (String part : contentType.split(";")) {
                part = part.trim();
                if (part.regionMatches(true, 0, "charset=", 0, 8)) {
                    return part.substring(8).replace("\"", "").trim();
                }
            }
        }
        return "UTF-8";
    }

    private static String readAll(InputStream in, String charset) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) != -1; ) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString(charset);
        }
    }
}
