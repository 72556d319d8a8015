// Backend stand-in for the app's own server: the in-memory state, seeded from seed.json.
package server;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * Everything the stand-in knows. One instance per running Backend; handlers run while the
 * Backend holds this object's lock. The public fields are filled by Gson from seed.json (same
 * names as the JSON keys); a new kind of record is added as a list field here and a key there.
 */
public final class State {

    /** A user. pay_password and the Alipay account are never sent back to the app. */
    public static final class User {
        public String userid = "";
        public String username = "";
        public String nickname = "";
        public String phone = "";
        /** Community (xiaoqu) id, and its name. */
        public String xiaoqu = "";
        public String xiaoquname = "";
        public String qu_id = "";
        /** Silver (银两), a whole number as text. */
        public String user_money = "0";
        /** Gold, a whole number as text. */
        public String user_gold = "0";
        /** Wallet balance in yuan, two decimals, e.g. "100.00". */
        public String balance_money = "0.00";
        /** Six digits, or "" when none is set. */
        public String pay_password = "";
        public String alipay_account = "";
        public String alipay_name = "";
        /** Ids of the followed modules. */
        public List<Integer> follows = new ArrayList<Integer>();

        public boolean hasPayPassword() {
            return pay_password != null && !pay_password.isEmpty();
        }

        public boolean hasAlipay() {
            return alipay_account != null && !alipay_account.isEmpty();
        }
    }

    /** A module a user can follow (FollowActivity). */
    public static final class Module {
        public int id;
        public String name = "";
        /** Icon path under /files/. */
        public String tubiao = "";
    }

    /** One lucky-draw result of a user. order_sn: the order it was drawn for ("" for older records). */
    public static final class Raffle {
        public int id;
        public String user_id = "";
        public String raffle_time = "";
        public String raffle_name = "";
        public String raffle_desc = "";
        public String order_sn = "";
    }

    /**
     * A prize of a lucky draw, as the app writes and reads it: key = the prize's name ("5两黄金",
     * "20两白银", "2元现金", "洗衣液一瓶", "谢谢参与"), value = its chance in percent ("10").
     */
    public static final class Prize {
        public String key = "";
        public String value = "";

        public Prize() {
        }

        public Prize(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    /** One line of an order: a goods item (or service, article, ad) with its unit price and count. */
    public static final class Line {
        public String goods_id = "";
        public String goods_name = "";
        /** Unit price in yuan, two decimals. */
        public String goods_price = "0.00";
        public int goods_num = 1;
        /** Image path under /files/, or "". */
        public String image = "";
        /** Chosen spec text, e.g. "500ml", or "". */
        public String spec = "";

        static Line of(String goodsId, String goodsName, String goodsPrice, int goodsNum, String image) {
            Line line = new Line();
            line.goods_id = goodsId;
            line.goods_name = goodsName;
            line.goods_price = goodsPrice;
            line.goods_num = goodsNum;
            line.image = image;
            return line;
        }
    }

    /**
     * An order of any kind, identified by order_sn. kind: "supermarket" (prom_type "21"),
     * "store" ("22"), "article" ("23"), "trade" ("24"), "housekeeper" ("25"), "ad_booking" and
     * "ad_publish" (both prom_type "0"), "living" (utility bill or phone top-up, prom_type "").
     * status: "unpaid", "paid", "cancelled", "refunded" (a return taken back); goods orders also
     * "shipped", "received", "used", "commented".
     * item_id is the promoted item the app passes along as commonid / goods_id (goods id,
     * article id or ad id; "" for a cart order). is_raffle "1": paying it earns one lucky draw,
     * with the order's own six prizes (raffle), or the stand-in's prize table when raffle is empty.
     */
    public static final class Order {
        public int id;
        public String order_sn = "";
        public String user_id = "";
        public String kind = "";
        public String prom_type = "";
        public String title = "";
        public String item_id = "";
        public List<Line> goods = new ArrayList<Line>();
        /** What the order costs, yuan, two decimals. */
        public String amount = "0.00";
        public String status = "unpaid";
        /** "balance", "alipay" or "wxpay" once paid; "" before. */
        public String pay_way = "";
        public String create_time = "";
        public String pay_time = "";
        public String is_raffle = "0";
        public List<Prize> raffle = new ArrayList<Prize>();
        /** Set when the order's draw has been made: the prize's key and the time. */
        public String raffle_prize = "";
        public String raffle_time = "";
        /** Kind-specific details, e.g. a bill's "type" and "phone", a booking's "name"/"mobile". */
        public Map<String, String> extra = new LinkedHashMap<String, String>();

        public boolean hasRaffle() {
            return "1".equals(is_raffle);
        }

        public boolean drawn() {
            return raffle_time != null && !raffle_time.isEmpty();
        }

        public boolean unpaid() {
            return "unpaid".equals(status);
        }
    }

    /**
     * One ledger record: a change of a user's balance (account "balance"), gold ("gold") or
     * silver ("silver"). kind, for balance records: "recharge" (top-up), "withdraw",
     * "hongbao" (red packet received), "pay" (payment), "transfer", "refund"; for gold/silver it is free text.
     * amount is signed ("+50.00", "-20.00", "+10"); balance is the account after the change.
     */
    public static final class Entry {
        public int id;
        public String user_id = "";
        public String account = "balance";
        public String kind = "";
        public String amount = "";
        public String balance = "";
        public String desc = "";
        public String time = "";
    }

    /** A top-up order handed to WeChat Pay or Alipay. status "unpaid" until a payer confirms (none does). */
    public static final class TopUp {
        public int id;
        public String user_id = "";
        public String order_sn = "";
        /** "wxpay" or "alipay". */
        public String channel = "";
        public String money = "";
        public String status = "unpaid";
        public String time = "";
    }

    /** Merchant settings used to build payment parameters. */
    public static final class Pay {
        public String wx_appid = "";
        public String wx_partnerid = "";
        public String wx_key = "";
        public String alipay_app_id = "";
        public String alipay_notify_url = "";
    }

    /** A stored file, served at /files/&lt;path&gt;. */
    public static final class Stored {
        public final String path;
        public final String contentType;
        public final byte[] bytes;

        Stored(String path, String contentType, byte[] bytes) {
            this.path = path;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public List<User> users = new ArrayList<User>();
    public List<Module> modules = new ArrayList<Module>();
    public List<Raffle> raffles = new ArrayList<Raffle>();
    public List<Entry> ledger = new ArrayList<Entry>();
    public List<TopUp> topups = new ArrayList<TopUp>();
    public List<Order> orders = new ArrayList<Order>();
    /** The stand-in's own prize table: the six prizes of an order with is_raffle "1" and no prizes of its own. */
    public List<Prize> prizes = new ArrayList<Prize>();
    /** Preset amounts of a living payment, by type ("1" 物业费, "2" 电费, "3" 水费, "4" 手机充值). */
    public Map<String, List<String>> bill_amounts = new LinkedHashMap<String, List<String>>();
    public Pay pay = new Pay();
    /** The community supermarket: stores, categories with goods, carts, delivery addresses. */
    public List<Supermarket.Community> communities = new ArrayList<Supermarket.Community>();
    public List<Supermarket.Category> categories = new ArrayList<Supermarket.Category>();
    public List<Supermarket.CartLine> carts = new ArrayList<Supermarket.CartLine>();
    public List<Supermarket.Address> addresses = new ArrayList<Supermarket.Address>();
    public List<Articles.Article> articles = new ArrayList<Articles.Article>();
    public Articles.Settings publish_settings = new Articles.Settings();
    public List<Brands.Plan> brandplans = new ArrayList<Brands.Plan>();
    public List<Brands.Category> brand_categories = new ArrayList<Brands.Category>();
    public List<Areas.Region> regions = new ArrayList<Areas.Region>();
    /** The merchants' goods (Merchants.Goods), of every prom_type. */
    public List<Merchants.Goods> goods = new ArrayList<Merchants.Goods>();
    public List<Shops.Rating> ratings = new ArrayList<Shops.Rating>();
    public List<Shops.Search> searches = new ArrayList<Shops.Search>();
    public List<Shops.Collect> collections = new ArrayList<Shops.Collect>();
    public List<Shops.Feedback> feedbacks = new ArrayList<Shops.Feedback>();
    public List<Listings.Listing> listings = new ArrayList<Listings.Listing>();
    /** The listings' types by list name (EducationType, EducationObjectType, IdleGoodsType, HouseKeepingType): [{id, name}]. */
    public Map<String, List<Map<String, String>>> listing_types = new LinkedHashMap<String, List<Map<String, String>>>();
    public List<Listings.Booking> bookings = new ArrayList<Listings.Booking>();
    public List<Listings.Booking> reports = new ArrayList<Listings.Booking>();
    public List<Listings.Ad> ads = new ArrayList<Listings.Ad>();
    /** The price of one share of a published ad (Ads), yuan. */
    public String ad_unit_price = "0.50";
    /** The home grid's listings (housekeeping, jobs, housing, cars, other modules) and their bookings. */
    public List<HomeListings.Listing> home_listings = new ArrayList<HomeListings.Listing>();
    public List<HomeListings.Booking> home_bookings = new ArrayList<HomeListings.Booking>();
    public List<Notices.Notice> notices = new ArrayList<Notices.Notice>();
    /** The home page: its grid's cells, article tabs and hot goods sales. */
    public List<Home.Cell> home_grid = new ArrayList<Home.Cell>();
    public List<Home.ArticleCat> article_cats = new ArrayList<Home.ArticleCat>();
    public List<Home.Hot> hot_goods = new ArrayList<Home.Hot>();

    private transient Map<String, Stored> files = new HashMap<String, Stored>();
    private transient Map<String, Integer> lastIds = new HashMap<String, Integer>();

    public State() {
    }

    // ---- loading

    /** The seed: class-path resource /server/seed.json, else the file stubs/server/seed.json. */
    public static State load() {
        InputStream in = State.class.getResourceAsStream("/server/seed.json");
        try {
            if (in == null) {
                File f = new File("stubs/server/seed.json");
                if (!f.isFile()) throw new IllegalStateException("seed.json not found on the class path (/server/seed.json) nor at " + f.getAbsolutePath());
                in = new FileInputStream(f);
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            try {
                State s = new Gson().fromJson(reader, State.class);
                s.afterLoad();
                return s;
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    private void afterLoad() {
        if (files == null) files = new HashMap<String, Stored>();
        if (lastIds == null) lastIds = new HashMap<String, Integer>();
        if (users == null) users = new ArrayList<User>();
        if (modules == null) modules = new ArrayList<Module>();
        if (raffles == null) raffles = new ArrayList<Raffle>();
        if (ledger == null) ledger = new ArrayList<Entry>();
        if (topups == null) topups = new ArrayList<TopUp>();
        if (orders == null) orders = new ArrayList<Order>();
        if (prizes == null) prizes = new ArrayList<Prize>();
        if (bill_amounts == null) bill_amounts = new LinkedHashMap<String, List<String>>();
        if (pay == null) pay = new Pay();
        if (communities == null) communities = new ArrayList<Supermarket.Community>();
        if (categories == null) categories = new ArrayList<Supermarket.Category>();
        if (carts == null) carts = new ArrayList<Supermarket.CartLine>();
        if (addresses == null) addresses = new ArrayList<Supermarket.Address>();
        if (articles == null) articles = new ArrayList<Articles.Article>();
        for (Articles.Article a : articles) seen("article", a.id);
        if (publish_settings == null) publish_settings = new Articles.Settings();
        if (brandplans == null) brandplans = new ArrayList<Brands.Plan>();
        if (brand_categories == null) brand_categories = new ArrayList<Brands.Category>();
        if (regions == null) regions = new ArrayList<Areas.Region>();
        if (goods == null) goods = new ArrayList<Merchants.Goods>();
        for (Merchants.Goods g : goods) seen("goods", g.goods_id);
        if (ratings == null) ratings = new ArrayList<Shops.Rating>();
        if (searches == null) searches = new ArrayList<Shops.Search>();
        if (collections == null) collections = new ArrayList<Shops.Collect>();
        if (feedbacks == null) feedbacks = new ArrayList<Shops.Feedback>();
        if (listings == null) listings = new ArrayList<Listings.Listing>();
        if (listing_types == null) listing_types = new LinkedHashMap<String, List<Map<String, String>>>();
        if (bookings == null) bookings = new ArrayList<Listings.Booking>();
        if (reports == null) reports = new ArrayList<Listings.Booking>();
        if (ads == null) ads = new ArrayList<Listings.Ad>();
        for (Listings.Ad a : ads) seen("ad", Integer.parseInt(a.ad_id));
        if (home_listings == null) home_listings = new ArrayList<HomeListings.Listing>();
        if (home_bookings == null) home_bookings = new ArrayList<HomeListings.Booking>();
        if (notices == null) notices = new ArrayList<Notices.Notice>();
        for (Notices.Notice n : notices) if (n.id == 0) n.id = nextId("notice"); else seen("notice", n.id);
        if (home_grid == null) home_grid = new ArrayList<Home.Cell>();
        if (article_cats == null) article_cats = new ArrayList<Home.ArticleCat>();
        if (hot_goods == null) hot_goods = new ArrayList<Home.Hot>();
        for (Order o : orders) {
            if (o.goods == null) o.goods = new ArrayList<Line>();
            if (o.raffle == null) o.raffle = new ArrayList<Prize>();
            if (o.extra == null) o.extra = new LinkedHashMap<String, String>();
            if (o.id == 0) o.id = nextId("order"); else seen("order", o.id);
        }
        for (Raffle r : raffles) if (r.order_sn == null) r.order_sn = "";
        for (User u : users) if (u.follows == null) u.follows = new ArrayList<Integer>();
        for (Raffle r : raffles) if (r.id == 0) r.id = nextId("raffle"); else seen("raffle", r.id);
        for (Entry e : ledger) if (e.id == 0) e.id = nextId("entry"); else seen("entry", e.id);
        for (TopUp t : topups) if (t.id == 0) t.id = nextId("topup"); else seen("topup", t.id);
        for (Module m : modules) seen("module", m.id);
        for (User u : users) {
            try {
                seen("user", Integer.parseInt(u.userid));
            } catch (NumberFormatException ignored) {
                // non-numeric ids do not take part in numbering
            }
        }
    }

    /** The next free id of a kind ("user", "entry", ...): one more than the highest seen. */
    public int nextId(String kind) {
        Integer last = lastIds.get(kind);
        int next = (last == null ? 0 : last) + 1;
        lastIds.put(kind, next);
        return next;
    }

    private void seen(String kind, int id) {
        Integer last = lastIds.get(kind);
        if (last == null || id > last) lastIds.put(kind, id);
    }

    // ---- look-ups

    public User user(String userid) {
        if (userid == null || userid.isEmpty()) return null;
        for (User u : users) if (userid.equals(u.userid)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    public Module module(int id) {
        for (Module m : modules) if (m.id == id) return m;
        return null;
    }

    /** The user's ledger records of one account, newest first; kind null = every kind. */
    public List<Entry> entries(String userid, String account, String kind) {
        List<Entry> out = new ArrayList<Entry>();
        for (Entry e : ledger) {
            if (!e.user_id.equals(userid) || !e.account.equals(account)) continue;
            if (kind != null && !kind.equals(e.kind)) continue;
            out.add(e);
        }
        Collections.sort(out, new Comparator<Entry>() {
            public int compare(Entry a, Entry b) {
                int c = b.time.compareTo(a.time);
                return c != 0 ? c : b.id - a.id;
            }
        });
        return out;
    }

    /** Adds a ledger record stamped now. */
    public Entry record(String userid, String account, String kind, String amount, String balance, String desc) {
        Entry e = new Entry();
        e.id = nextId("entry");
        e.user_id = userid;
        e.account = account;
        e.kind = kind;
        e.amount = amount;
        e.balance = balance;
        e.desc = desc;
        e.time = now();
        ledger.add(e);
        return e;
    }

    /** The user's raffle records, newest first. */
    public List<Raffle> raffles(String userid) {
        List<Raffle> out = new ArrayList<Raffle>();
        for (Raffle r : raffles) if (r.user_id.equals(userid)) out.add(r);
        Collections.sort(out, new Comparator<Raffle>() {
            public int compare(Raffle a, Raffle b) {
                int c = b.raffle_time.compareTo(a.raffle_time);
                return c != 0 ? c : b.id - a.id;
            }
        });
        return out;
    }

    /** The order with this order_sn, or null. */
    public Order order(String orderSn) {
        if (orderSn == null || orderSn.isEmpty()) return null;
        for (Order o : orders) if (orderSn.equals(o.order_sn)) return o;
        return null;
    }

    /**
     * Adds a new order: gives it an id, an order_sn (prefix + time + id, e.g.
     * "SH202406011230450007") when it has none, and create_time now when it has none.
     */
    public Order addOrder(Order o, String snPrefix) {
        o.id = nextId("order");
        if (o.order_sn == null || o.order_sn.isEmpty()) {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
            f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
            o.order_sn = snPrefix + f.format(new Date()) + String.format(Locale.ROOT, "%04d", o.id);
        }
        if (o.create_time == null || o.create_time.isEmpty()) o.create_time = now();
        orders.add(o);
        return o;
    }

    /** The user's orders, newest first; kind null = every kind. */
    public List<Order> orders(String userid, String kind) {
        List<Order> out = new ArrayList<Order>();
        for (Order o : orders) {
            if (!o.user_id.equals(userid)) continue;
            if (kind != null && !kind.equals(o.kind)) continue;
            out.add(o);
        }
        Collections.sort(out, new Comparator<Order>() {
            public int compare(Order a, Order b) {
                int c = b.create_time.compareTo(a.create_time);
                return c != 0 ? c : b.id - a.id;
            }
        });
        return out;
    }

    /** The six prizes of an order's draw: its own, else the prize table. */
    public List<Prize> prizesOf(Order o) {
        return o.raffle.isEmpty() ? prizes : o.raffle;
    }

    /** Adds a raffle record stamped now. */
    public Raffle addRaffle(String userid, String name, String desc, String orderSn) {
        Raffle r = new Raffle();
        r.id = nextId("raffle");
        r.user_id = userid;
        r.raffle_time = now();
        r.raffle_name = name;
        r.raffle_desc = desc;
        r.order_sn = orderSn;
        raffles.add(r);
        return r;
    }

    public Set<Integer> follows(User u) {
        return new LinkedHashSet<Integer>(u.follows);
    }

    // ---- files

    /**
     * Keeps an uploaded file and returns the path it is served under (relative to /files/),
     * e.g. "uploads/goods/3_photo.jpg". Store that path in the record that owns the file.
     */
    public String saveUpload(Req.Upload upload, String folder) {
        String name = upload.filename == null ? "" : upload.filename.replaceAll(".*[/\\\\]", "");
        name = name.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) name = "file";
        String path = "uploads/" + folder + "/" + nextId("upload") + "_" + name;
        String type = upload.contentType == null || upload.contentType.isEmpty() || upload.contentType.startsWith("application/octet-stream")
                ? Files.guessType(path) : upload.contentType;
        files.put(path, new Stored(path, type, upload.bytes));
        return path;
    }

    public Stored file(String path) {
        return files.get(path);
    }

    // ---- time

    /** Now as "yyyy-MM-dd HH:mm:ss", China time, the format of every time in the state. */
    public static String now() {
        return format(new Date());
    }

    public static String format(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(d);
    }
}
