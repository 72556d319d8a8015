// Backend stand-in for the app's own server: the HTTP server, the endpoint registry and /files/.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stands in for the app's backend on 127.0.0.1. Endpoints are "/api/NAME" (NAME = the
 * ConnectUrl constant's name), answered as JSON by the handler registered under NAME; files
 * are "/files/PATH". Each instance has its own state, freshly seeded from seed.json.
 *
 * <p>Start: {@code Backend b = Backend.start(0); ... b.url() ... b.stop();} or run
 * {@code java server.Backend [port]} (default 8090) and point the app at it with
 * -Dbxgj.requesturl=&lt;url&gt;.
 */
public final class Backend {

    public static final int DEFAULT_PORT = 8090;

    private volatile State state;
    private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer server;
    private ExecutorService pool;
    private volatile boolean log;

    private Backend(State state) {
        this.state = state;
        // Each area registers its endpoints here; a new area adds one line.
        Accounts.register(this);
        Wallet.register(this);
        Orders.register(this);
        Raffles.register(this);
        Supermarket.register(this);
        Articles.register(this);
        Brands.register(this);
        Areas.register(this);
        AdOrders.register(this);
        Merchants.register(this);
        Shops.register(this);
        GoodsOrders.register(this);
        Listings.register(this);
        HomeListings.register(this);
        Ads.register(this);
        Notices.register(this);
        Home.register(this);
        MyLists.register(this);
    }

    /** Puts the state back to the seed, as a new start would. */
    public void reset() {
        state = State.load();
    }

    /** Starts a stand-in on 127.0.0.1:port (0 = any free port) with a fresh seeded state. */
    public static Backend start(int port) {
        Backend b = new Backend(State.load());
        try {
            b.listen(port);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
        }
        return b;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        Backend b = start(port);
        b.log = true;
        System.out.println(b.url());
    }

    /** Registers (or replaces) the handler of endpoint NAME, i.e. "/api/NAME". */
    public void on(String name, Handler handler) {
        synchronized (handlers) {
            handlers.put(name, handler);
        }
    }

    public Set<String> endpoints() {
        synchronized (handlers) {
            return new TreeSet<String>(handlers.keySet());
        }
    }

    public State state() {
        return state;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) server.stop(0);
        if (pool != null) {
            pool.shutdownNow();
            try {
                pool.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        final AtomicInteger n = new AtomicInteger();
        pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend-stand-in-" + n.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange ex) throws IOException {
                try {
                    route(ex);
                } catch (Throwable t) {
                    t.printStackTrace();
                    try {
                        sendJson(ex, 500, Reply.of("500", "服务器内部错误"));
                    } catch (Throwable ignored) {
                        // the answer may already have been started
                    }
                } finally {
                    ex.close();
                }
            }
        });
        server.start();
    }

    private void route(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        if (log) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
        if (path.startsWith("/api/")) {
            api(ex, decode(path.substring("/api/".length())));
        } else if (path.startsWith("/files/")) {
            file(ex, decode(path.substring("/files/".length())));
        } else {
            sendJson(ex, 404, Reply.of("404", "请求的地址不存在"));
        }
    }

    private void api(HttpExchange ex, String name) throws Exception {
        while (name.endsWith("/")) name = name.substring(0, name.length() - 1);
        Handler h;
        synchronized (handlers) {
            h = handlers.get(name);
        }
        if (h == null) {
            sendJson(ex, 404, Reply.of("404", "接口不存在：" + name));
            return;
        }
        Req r;
        try {
            r = Req.read(ex, name, state);
        } catch (Req.BadRequest e) {
            sendJson(ex, 400, Reply.of("400", "请求格式错误：" + e.getMessage()));
            return;
        }
        Object out;
        synchronized (state) {
            out = h.handle(r);
        }
        sendJson(ex, 200, out);
    }

    private void file(HttpExchange ex, String path) throws IOException {
        while (path.startsWith("/")) path = path.substring(1);
        if (path.isEmpty()) {
            sendJson(ex, 404, Reply.of("404", "文件不存在"));
            return;
        }
        State.Stored stored;
        synchronized (state) {
            stored = state.file(path);
        }
        byte[] bytes;
        String type;
        if (stored != null) {
            bytes = stored.bytes;
            type = stored.contentType;
        } else {
            bytes = Files.placeholder(path);
            type = "image/png";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        if ("HEAD".equalsIgnoreCase(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
