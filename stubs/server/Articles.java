// Backend stand-in for the app's own server: articles (list, read, like, comment, book, publish) and their orders.
package server;

import com.google.gson.Gson;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Articles that brand numbers (prom_type 23) publish, and the bookings made through them.
 *
 * <p>Reading: ARTICLE_ARTICLELIST (cat_id, search, page → date.article_list),
 * ARTICLE_ARTICLEDETAILS (article_id, user_id → date; counts a read), ARTICLE_FABULOUS
 * (user_id, article_id, type "0" like / "1" cancel), ARTICLE_ARTICLECOMMENTS (user_id,
 * article_id, article_comment). An article with a booking form or a price gets a
 * {@code zhifu:zhifu} link at the end of its content, which the app turns into the booking.
 *
 * <p>Booking: ARTICLEAPPOINTMENT (user_id, article_id, name, mobile, extend = JSON array of
 * {input, name, option, value}) makes an order of kind "article" (prom_type 23): "unpaid" when
 * the article has a price (the pay screens then pay it), else "booked" (free, nothing to pay).
 * Its extra holds name, mobile, extend and is_write_off. GETUSERARTICLEORDERLIST lists the
 * user's article orders; GETARTICLEORDERLIST (new) the paid or booked orders of the user's own
 * articles; ARTICLEORDERWRITEOFF (new: user_id, order_sn) writes one of those off.
 *
 * <p>Publishing: ARTICLE_INFO (the author's article for editing), SAVE_ARTICLE (multipart:
 * create, filed under cat_id or else the first home article tab, or edit with article_id), GETARTICLELIST (new: the user's own articles, paged),
 * CONTROL_SETTING (how many form rows and options a form may have) and RAFFLESETTING (the
 * shares of the price a raffle's gold, silver and cash prizes are worth, in percent).
 */
public final class Articles {

    /** One article. Times are Unix seconds. money "0.00" unless is_pay is 1. */
    public static final class Article {
        public int id;
        public String user_id = "";
        public String cat_id = "";
        public String title = "";
        public String thumb = "";
        public String video = "";
        public String content = "";
        public long publish_time;
        public long add_time;
        public int click;
        public int is_extend;
        public int is_pay;
        public String money = "0.00";
        public int store_count;
        public long pay_time_end;
        /** The booking form: {input, name, option}; the first two are username and mobile. */
        public List<Field> extend = new ArrayList<Field>();
        public int is_raffle;
        public List<State.Prize> raffle = new ArrayList<State.Prize>();
        public String province_id = "";
        public String city_id = "";
        public String district_id = "";
        public String community_id = "";
        /** Ids of the users who like it. */
        public List<String> likes = new ArrayList<String>();
        public List<Comment> comments = new ArrayList<Comment>();
    }

    /** A row of a booking form; value is only filled in a booking. */
    public static final class Field {
        public String input = "";
        public String name = "";
        public String option = "";
        public String value;
    }

    public static final class Comment {
        public String user_id = "";
        public String content = "";
        public String time = "";
    }

    /** Limits of the publish forms and the raffle's prize shares (percent of the price). */
    public static final class Settings {
        public int controlNum = 5;
        public int optionNum = 10;
        public String gold = "5";
        public String silver = "10";
        public String cash = "3";
    }

    static final String LINK = "<p><a href=\"zhifu:zhifu\">立即预约</a></p>";

    private Articles() {
    }

    static void register(Backend b) {
        b.on("ARTICLE_ARTICLELIST", Articles::list);
        b.on("ARTICLE_ARTICLEDETAILS", Articles::details);
        b.on("ARTICLE_FABULOUS", Articles::like);
        b.on("ARTICLE_ARTICLECOMMENTS", Articles::comment);
        b.on("ARTICLEAPPOINTMENT", Articles::book);
        b.on("GETUSERARTICLEORDERLIST", Articles::userOrders);
        b.on("GETARTICLEORDERLIST", Articles::authorOrders);
        b.on("ARTICLEORDERWRITEOFF", Articles::writeOff);
        b.on("ARTICLE_INFO", Articles::info);
        b.on("SAVE_ARTICLE", Articles::save);
        b.on("GETARTICLELIST", Articles::ownList);
        b.on("CONTROL_SETTING", Articles::controlSetting);
        b.on("RAFFLESETTING", Articles::raffleSetting);
    }

    // ---- reading

    /** 200 + date.article_list: the articles of cat_id (any when empty) whose title or author holds search, newest first. */
    static Reply list(Req r) {
        String cat = r.get("cat_id").trim();
        String search = r.get("search").trim();
        List<Article> found = new ArrayList<Article>();
        for (Article a : newestFirst(r.state)) {
            if (!cat.isEmpty() && !cat.equals(a.cat_id)) continue;
            if (!search.isEmpty() && !a.title.contains(search) && !authorName(r.state, a).contains(search)) continue;
            found.add(a);
        }
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Article a : Reply.slice(found, r.page())) {
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("article_id", String.valueOf(a.id));
            m.put("title", a.title);
            m.put("thumb", a.thumb);
            m.put("click", String.valueOf(a.click));
            m.put("author", authorName(r.state, a));
            m.put("add_time", String.valueOf(a.add_time));
            rows.add(m);
        }
        Map<String, Object> date = new LinkedHashMap<String, Object>();
        date.put("article_list", rows);
        return Reply.ok(rows.isEmpty() ? "暂无相关文章" : "获取成功").with("date", date);
    }

    /** 200 + date (the article as ColumnActivity reads it); each read counts. 201 no such article. */
    static Reply details(Req r) {
        Article a = article(r.state, r.get("article_id"));
        if (a == null) return Reply.of("201", "文章不存在或已删除");
        a.click++;
        State.User author = r.state.user(a.user_id);
        Brands.Plan plan = Brands.approved(r.state, a.user_id, "23");
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("article_id", String.valueOf(a.id));
        d.put("title", a.title);
        d.put("author_image", "avatar/" + a.user_id + ".png");
        d.put("author_name", plan != null ? plan.user_name : author == null ? "" : author.nickname);
        d.put("author_company", authorName(r.state, a));
        d.put("author_position", plan != null ? Brands.categoryName(r.state, plan.category_id) : "作者");
        d.put("author_mobile", plan != null ? plan.mobile : author == null ? "" : author.phone);
        d.put("publish_time", a.publish_time);
        d.put("click", String.valueOf(a.click));
        d.put("video", a.video);
        d.put("content", a.is_extend == 1 || a.is_pay == 1 ? a.content + LINK : a.content);
        d.put("is_extend", String.valueOf(a.is_extend));
        d.put("is_pay", String.valueOf(a.is_pay));
        d.put("money", a.money);
        d.put("fabulous", a.likes.contains(r.userId()) ? 1 : 0);
        d.put("fabulous_num", a.likes.size());
        d.put("extend", form(a));
        return Reply.ok("获取成功").with("date", d);
    }

    /** 200 + fabulous_num; 202 guest, unknown article, liking twice or cancelling no like. */
    static Reply like(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("202", "请先登录");
        Article a = article(r.state, r.get("article_id"));
        if (a == null) return Reply.of("202", "文章不存在或已删除");
        boolean liked = a.likes.contains(u.userid);
        if (r.get("type").equals("1")) {
            if (!liked) return Reply.of("202", "您还没有点赞");
            a.likes.remove(u.userid);
            return Reply.ok("已取消点赞").with("fabulous_num", a.likes.size());
        }
        if (liked) return Reply.of("202", "您已经点过赞了");
        a.likes.add(u.userid);
        return Reply.ok("点赞成功").with("fabulous_num", a.likes.size());
    }

    /** 200 the comment is kept; 202 guest, unknown article or an empty comment. */
    static Reply comment(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("202", "请先登录");
        Article a = article(r.state, r.get("article_id"));
        if (a == null) return Reply.of("202", "文章不存在或已删除");
        String text = r.get("article_comment").trim();
        if (text.isEmpty()) return Reply.of("202", "评论内容不能为空");
        Comment c = new Comment();
        c.user_id = u.userid;
        c.content = text;
        c.time = State.now();
        a.comments.add(c);
        return Reply.ok("评论成功");
    }

    // ---- booking

    /**
     * 200 + data {is_pay, order_sn, money, title, article_id}: the order is made (a paid article
     * takes one of its places). name and mobile default to the user's. 400 no such article or
     * nothing to book; 401 unknown user; 402 a form row left empty; 403 no places left or the
     * sale ended.
     */
    static Reply book(Req r) {
        Article a = article(r.state, r.get("article_id"));
        if (a == null || a.is_extend == 0 && a.is_pay == 0) return Reply.of("400", "该文章暂不支持预约");
        State.User u = r.user();
        if (u == null) return Reply.of("401", "请先登录");
        String name = r.get("name", u.nickname).trim();
        String mobile = r.get("mobile", u.phone).trim();
        List<Field> filled = new ArrayList<Field>();
        if (a.is_extend == 1) {
            Field[] sent;
            try {
                sent = new Gson().fromJson(r.get("extend", "[]"), Field[].class);
            } catch (RuntimeException e) {
                return Reply.of("402", "预约资料格式错误");
            }
            for (Field f : a.extend) {
                String value = valueOf(sent, f.name);
                if (value.isEmpty()) return Reply.of("402", "请填写" + f.name);
                Field v = new Field();
                v.input = f.input;
                v.name = f.name;
                v.option = f.option;
                v.value = value;
                filled.add(v);
            }
        }
        if (a.is_pay == 1) {
            if (a.store_count <= 0) return Reply.of("403", "名额已满");
            if (a.pay_time_end > 0 && a.pay_time_end < System.currentTimeMillis() / 1000) return Reply.of("403", "报名已截止");
            a.store_count--;
        }
        State.Order o = new State.Order();
        o.user_id = u.userid;
        o.kind = "article";
        o.prom_type = "23";
        o.title = a.title;
        o.item_id = String.valueOf(a.id);
        o.amount = a.is_pay == 1 ? a.money : "0.00";
        o.status = a.is_pay == 1 ? "unpaid" : "booked";
        o.is_raffle = a.is_pay == 1 && a.is_raffle == 1 ? "1" : "0";
        o.raffle = new ArrayList<State.Prize>(a.raffle);
        o.goods.add(State.Line.of(o.item_id, a.title, o.amount, 1, a.thumb));
        o.extra.put("name", name);
        o.extra.put("mobile", mobile);
        o.extra.put("extend", new Gson().toJson(filled));
        o.extra.put("is_write_off", "0");
        r.state.addOrder(o, "WZ");
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("is_pay", String.valueOf(a.is_pay));
        data.put("order_sn", o.order_sn);
        data.put("money", o.amount);
        data.put("title", a.title);
        data.put("article_id", o.item_id);
        return Reply.ok(a.is_pay == 1 ? "预约成功，请支付" : "预约成功").with("data", data);
    }

    /** The value sent for the row named name, or "". */
    private static String valueOf(Field[] sent, String name) {
        if (sent != null) {
            for (Field f : sent) {
                if (f != null && name.equals(f.name) && f.value != null) return f.value.trim();
            }
        }
        return "";
    }

    /** The user's article orders, newest first, paged: {order_sn, title, publish_time, thumb, nickname, is_pay, money, write_off_code, extend}. */
    static Reply userOrders(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Order o : r.state.orders(u.userid, "article")) {
            Article a = article(r.state, o.item_id);
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("order_sn", o.order_sn);
            m.put("title", o.title);
            m.put("publish_time", String.valueOf(a == null ? seconds(o.create_time) : a.publish_time));
            m.put("thumb", a == null ? "" : a.thumb);
            m.put("nickname", a == null ? "" : authorName(r.state, a));
            m.put("is_pay", "paid".equals(o.status) ? "1" : "0");
            m.put("money", o.amount);
            m.put("write_off_code", writeOffCode(o));
            m.put("extend", bookedForm(o, u));
            rows.add(m);
        }
        return Reply.page(rows, r.page(), "暂无订单");
    }

    /** The paid or booked orders of the user's own articles, newest first, paged. */
    static Reply authorOrders(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Order o : r.state.orders) {
            if (!sold(r.state, o, u.userid)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("order_sn", o.order_sn);
            m.put("title", o.title);
            m.put("name", o.extra.containsKey("name") ? o.extra.get("name") : buyer(r.state, o).nickname);
            m.put("mobile", o.extra.containsKey("mobile") ? o.extra.get("mobile") : buyer(r.state, o).phone);
            m.put("pay_number", String.valueOf(o.goods.isEmpty() ? 1 : o.goods.get(0).goods_num));
            m.put("money", o.amount);
            m.put("pay_time", String.valueOf(seconds(o.pay_time == null || o.pay_time.isEmpty() ? o.create_time : o.pay_time)));
            m.put("is_write_off", "1".equals(o.extra.get("is_write_off")) ? "1" : "0");
            rows.add(m);
        }
        Collections.reverse(rows);
        return Reply.page(rows, r.page(), "暂无订单");
    }

    /** 200 the order is written off; 201 not an order of the user's articles that is paid or booked; 202 written off before. */
    static Reply writeOff(Req r) {
        State.User u = r.user();
        State.Order o = r.state.order(r.get("order_sn").trim());
        if (u == null || o == null || !sold(r.state, o, u.userid)) return Reply.of("201", "订单不存在");
        if ("1".equals(o.extra.get("is_write_off"))) return Reply.of("202", "该订单已核销");
        o.extra.put("is_write_off", "1");
        Notices.writtenOff(r.state, o);
        return Reply.ok("核销成功");
    }

    /** A paid or booked article order on one of author's articles. */
    private static boolean sold(State s, State.Order o, String author) {
        if (!"article".equals(o.kind) || !("paid".equals(o.status) || "booked".equals(o.status))) return false;
        Article a = article(s, o.item_id);
        return a != null && a.user_id.equals(author);
    }

    private static State.User buyer(State s, State.Order o) {
        State.User u = s.user(o.user_id);
        return u == null ? new State.User() : u;
    }

    /** The order's form as booked; an order kept without one shows the buyer's name and phone. */
    static List<Field> bookedForm(State.Order o, State.User u) {
        String json = o.extra.get("extend");
        Field[] fields = json == null ? null : new Gson().fromJson(json, Field[].class);
        List<Field> out = new ArrayList<Field>();
        out.add(filled("username", "用户名", o.extra.containsKey("name") ? o.extra.get("name") : u.nickname));
        out.add(filled("mobile", "手机号", o.extra.containsKey("mobile") ? o.extra.get("mobile") : u.phone));
        if (fields != null) {
            for (Field f : fields) {
                if (!f.input.equals("username") && !f.input.equals("mobile")) out.add(f);
            }
        }
        return out;
    }

    private static Field filled(String input, String name, String value) {
        Field f = new Field();
        f.input = input;
        f.name = name;
        f.value = value;
        return f;
    }

    /** Eight digits the buyer shows when the booking is used, the same for an order every time. */
    public static String writeOffCode(State.Order o) {
        return String.format(Locale.ROOT, "%08d", Math.abs((o.order_sn + "#bxgj").hashCode()) % 100000000);
    }

    // ---- publishing

    /** 200 + data: the author's article as UploadArticleActivity reads it; 201 no such article of the user. */
    static Reply info(Req r) {
        Article a = own(r);
        if (a == null) return Reply.of("201", "文章不存在");
        Map<String, Object> d = new LinkedHashMap<String, Object>();
        d.put("article_id", String.valueOf(a.id));
        d.put("title", a.title);
        d.put("thumb", a.thumb);
        d.put("video", a.video);
        d.put("content", a.content);
        d.put("is_extend", a.is_extend);
        d.put("is_pay", a.is_pay);
        d.put("money", a.money);
        d.put("store_count", String.valueOf(a.store_count));
        d.put("pay_time_end", String.valueOf(a.pay_time_end));
        d.put("publish_time", String.valueOf(a.publish_time));
        d.put("extend", form(a));
        d.put("is_raffle", a.is_raffle);
        d.put("raffle", a.raffle);
        return Reply.ok("获取文章成功").with("data", d);
    }

    /**
     * Creates an article, or edits the user's own one (article_id). 200 + data {article_id};
     * 201 with what is wrong: unknown user or article, no title or cover, no area, a time not
     * "yyyy-MM-dd HH:mm", no price or places for a paid article, a raffle without six chances
     * or whose chances add up past 100, a booking form that is not a JSON array of rows.
     */
    static Reply save(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        boolean editing = r.has("article_id");
        Article a = editing ? own(r) : new Article();
        if (a == null) return Reply.of("201", "文章不存在");
        String title = r.get("title").trim();
        if (title.isEmpty()) return Reply.of("201", "请填写文章标题");
        Req.Upload thumb = r.file("thumb");
        if (thumb == null && !editing) return Reply.of("201", "请上传文章封面");
        String community = r.get("community_id").trim();
        if (community.isEmpty()) return Reply.of("201", "请选择发布区域");
        long publish = seconds(r.get("publish_time").trim() + ":00");
        if (publish < 0) return Reply.of("201", "发布时间格式错误");
        int isPay = r.getInt("is_pay", 0) == 1 ? 1 : 0;
        BigDecimal money = isPay == 1 ? Orders.loose(r.get("money")) : BigDecimal.ZERO.setScale(2);
        int places = isPay == 1 ? r.getInt("store_count", -1) : 0;
        long end = isPay == 1 ? seconds(r.get("pay_time_end").trim() + ":00") : 0;
        if (money == null || isPay == 1 && money.signum() <= 0) return Reply.of("201", "请输入正确的支付金额");
        if (places < 0) return Reply.of("201", "请输入正确的库存");
        if (end < 0) return Reply.of("201", "结束时间格式错误");
        List<Field> form = new ArrayList<Field>();
        int isExtend = r.getInt("is_extend", 0) == 1 ? 1 : 0;
        if (isExtend == 1) {
            try {
                for (Field f : new Gson().fromJson(r.get("extend", "[]"), Field[].class)) {
                    if (f == null || "username".equals(f.input) || "mobile".equals(f.input)) continue;
                    if (f.input == null || f.input.isEmpty() || f.name == null || f.name.trim().isEmpty()) {
                        return Reply.of("201", "请填写预约资料的类型和名称");
                    }
                    Field kept = new Field();
                    kept.input = f.input;
                    kept.name = f.name.trim();
                    kept.option = f.option == null ? "" : f.option;
                    form.add(kept);
                }
            } catch (RuntimeException e) {
                return Reply.of("201", "预约资料格式错误");
            }
        }
        List<State.Prize> prizes = new ArrayList<State.Prize>();
        int isRaffle = isPay == 1 && r.get("is_raffle").equals("1") ? 1 : 0;
        if (isRaffle == 1) {
            String refused = prizes(r.get("raffle"), prizes);
            if (refused != null) return Reply.of("201", refused);
        }
        a.title = title;
        a.content = r.get("content");
        if (thumb != null) a.thumb = r.state.saveUpload(thumb, "article");
        Req.Upload video = r.file("video");
        if (video != null) a.video = r.state.saveUpload(video, "article");
        a.is_pay = isPay;
        a.money = money.toPlainString();
        a.store_count = places;
        a.pay_time_end = end;
        a.is_extend = isExtend;
        a.extend = form;
        a.is_raffle = isRaffle;
        a.raffle = prizes;
        a.province_id = r.get("province_id");
        a.city_id = r.get("city_id");
        a.district_id = r.get("district_id");
        a.community_id = community;
        a.publish_time = publish;
        if (!editing) {
            a.id = r.state.nextId("article");
            a.cat_id = r.get("cat_id").trim();
            if (a.cat_id.isEmpty() && !r.state.article_cats.isEmpty()) a.cat_id = r.state.article_cats.get(0).cat_id;
            a.user_id = u.userid;
            a.add_time = System.currentTimeMillis() / 1000;
            r.state.articles.add(a);
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("article_id", String.valueOf(a.id));
        return Reply.ok(editing ? "文章修改成功" : "文章发布成功").with("data", data);
    }

    /** Reads the six {key, value} prizes into out; null when fine, else what is wrong. */
    static String prizes(String json, List<State.Prize> out) {
        State.Prize[] sent;
        try {
            sent = new Gson().fromJson(json, State.Prize[].class);
        } catch (RuntimeException e) {
            sent = null;
        }
        if (sent == null || sent.length != 6) return "请填写六项奖品和中奖概率";
        BigDecimal sum = BigDecimal.ZERO;
        for (State.Prize p : sent) {
            BigDecimal chance = p == null ? null : Orders.loose(p.value);
            if (chance == null || p.key == null || p.key.trim().isEmpty()) return "请填写六项奖品和中奖概率";
            sum = sum.add(chance);
            out.add(new State.Prize(p.key.trim(), p.value.trim()));
        }
        return sum.compareTo(new BigDecimal(100)) > 0 ? "中奖概率之和不能超过100" : null;
    }

    /** The user's own articles, newest first, paged: {article_id, title, publish_time}. */
    static Reply ownList(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "请先登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (Article a : newestFirst(r.state)) {
            if (!a.user_id.equals(u.userid)) continue;
            Map<String, Object> m = new LinkedHashMap<String, Object>();
            m.put("article_id", String.valueOf(a.id));
            m.put("title", a.title);
            m.put("publish_time", String.valueOf(a.publish_time));
            rows.add(m);
        }
        return Reply.page(rows, r.page(), "暂无文章");
    }

    static Reply controlSetting(Req r) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("controlNum", r.state.publish_settings.controlNum);
        data.put("optionNum", r.state.publish_settings.optionNum);
        return Reply.ok("获取成功").with("data", data);
    }

    static Reply raffleSetting(Req r) {
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("gold", r.state.publish_settings.gold);
        data.put("silver", r.state.publish_settings.silver);
        data.put("cash", r.state.publish_settings.cash);
        return Reply.ok("获取成功").with("data", data);
    }

    // ---- helpers

    static Article article(State s, String id) {
        for (Article a : s.articles) {
            if (String.valueOf(a.id).equals(id == null ? "" : id.trim())) return a;
        }
        return null;
    }

    /** The article named by article_id if the user (user_id) wrote it, else null. */
    private static Article own(Req r) {
        Article a = article(r.state, r.get("article_id"));
        return a != null && a.user_id.equals(r.userId()) ? a : null;
    }

    static List<Article> newestFirst(State s) {
        List<Article> all = new ArrayList<Article>(s.articles);
        Collections.sort(all, (x, y) -> x.publish_time != y.publish_time ? Long.compare(y.publish_time, x.publish_time) : y.id - x.id);
        return all;
    }

    /** Who an article is by: the author's brand name, else the nickname. */
    static String authorName(State s, Article a) {
        Brands.Plan plan = Brands.approved(s, a.user_id, "23");
        if (plan != null) return plan.name;
        State.User u = s.user(a.user_id);
        return u == null ? "" : u.nickname;
    }

    /** The article's booking form as sent: username and mobile first, then its own rows. */
    private static List<Field> form(Article a) {
        List<Field> out = new ArrayList<Field>();
        if (a.is_extend == 1) {
            out.add(filled("username", "用户名", null));
            out.add(filled("mobile", "手机号", null));
            out.addAll(a.extend);
        }
        return out;
    }

    /** "yyyy-MM-dd HH:mm:ss" (China time) as Unix seconds, or -1 when it is not such a time. */
    static long seconds(String time) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        f.setLenient(false);
        try {
            return f.parse(time).getTime() / 1000;
        } catch (ParseException e) {
            return -1;
        }
    }
}
