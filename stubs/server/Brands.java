// Backend stand-in for the app's own server: the users' brand plans (merchant, store, brand number, trade, housekeeper) and their categories.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user may hold one brand plan per prom_type: 21 merchant, 22 store (进店), 23 brand number
 * (品牌号, articles), 24 community trade, 25 private housekeeper. A plan is "pending" after
 * each application or change, then "approved" or "refused" by the operators (seeded here).
 *
 * <p>GET_INFO (user_id, prom_type): 200 + data {brandplan, button_msg, turnover, shop_info (as a
 * goods item's, for the shop's page), goods_content (the introduction)} for an approved
 * plan, 203 + the same for a pending ("审核中") or refused one, 202 when there is none, 201
 * unknown user. turnover: yuan, two decimals, of the plan's paid orders (Merchants.turnover).
 * CATEGORY_LIST (prom_type): 200 + data [{id, name, list}] or 202. REGISTERED (multipart; type
 * "1".."5" names the prom_type 21, 23, 22, 24, 25): name, user_name, mobile, user_id,
 * introduction, the pictures business_license, front_identity_documents,
 * back_identity_documents (each a file or the path the plan already has), and by type: category
 * (22, 23, 25), address (21, 22), address_detailed and address_location_lat/_lon (22),
 * community_id (25: the community, whose name becomes the address), business (business hours),
 * images (the cover: required for 22) and video (a file or the path the plan has), enter_images[i]
 * (the carousel, up to five files).
 */
public final class Brands {

    /** One user's plan of one prom_type. Picture paths are under /files/. */
    public static final class Plan {
        public String user_id = "";
        public String prom_type = "";
        /** "pending", "approved" or "refused". */
        public String status = "pending";
        public String name = "";
        public String user_name = "";
        public String mobile = "";
        public String introduction = "";
        public String address = "";
        public String category_id = "";
        public String business_license = "";
        public String front_identity_documents = "";
        public String back_identity_documents = "";
        /** A shop's business hours, cover, video and carousel; a store's detailed address and coordinates; a housekeeper's community. */
        public String business = "";
        public String images = "";
        public String video = "";
        public List<String> enter_images = new ArrayList<String>();
        public String address_detailed = "";
        public String address_location_lat = "";
        public String address_location_lon = "";
        public String community_id = "";
    }

    /** A category of a prom_type's plans, with its sub-categories (list, may be empty). */
    public static final class Category {
        public String id = "";
        public String prom_type = "";
        public String name = "";
        public List<Category> list = new ArrayList<Category>();
    }

    private static final String[] TYPES = {"1", "21", "2", "23", "3", "22", "4", "24", "5", "25"};
    private static final String[] PICTURES = {"business_license", "front_identity_documents", "back_identity_documents"};
    private static final String[] MISSING = {"请上传营业执照", "请上传身份证（正面）", "请上传身份证（反面）"};
    /** The prom_types whose plans have a category. */
    private static final List<String> CATEGORISED = Arrays.asList("22", "23", "25");
    private static final int CAROUSEL = 5;

    private Brands() {
    }

    static void register(Backend b) {
        b.on("GET_INFO", Brands::info);
        b.on("CATEGORY_LIST", Brands::categories);
        b.on("REGISTERED", Brands::register);
    }

    static Reply info(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        Plan p = plan(r.state, u.userid, r.get("prom_type").trim());
        if (p == null) return Reply.of("202", "暂未入驻");
        Map<String, Object> plan = new LinkedHashMap<String, Object>();
        plan.put("name", p.name);
        plan.put("user_name", p.user_name);
        plan.put("mobile", p.mobile);
        plan.put("introduction", p.introduction);
        plan.put("address", p.address);
        plan.put("category_id", p.category_id);
        plan.put("category_name", categoryName(r.state, p.category_id));
        plan.put("type", p.prom_type);
        plan.put("status", p.status);
        for (String picture : PICTURES) plan.put(picture, picture(p, picture));
        plan.put("business", p.business);
        plan.put("images", p.images);
        plan.put("video", p.video);
        plan.put("enter_images", p.enter_images);
        plan.put("address_detailed", p.address_detailed);
        plan.put("address_location_lat", p.address_location_lat);
        plan.put("address_location_lon", p.address_location_lon);
        plan.put("community_id", p.community_id);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("brandplan", plan);
        data.put("turnover", Merchants.turnover(r.state, p));
        data.put("shop_info", Merchants.shopInfo(p.user_id, p));
        data.put("goods_content", p.introduction);
        if (p.status.equals("approved")) {
            data.put("button_msg", "修改资料");
            return Reply.ok("已入驻").with("data", data);
        }
        boolean pending = p.status.equals("pending");
        data.put("button_msg", pending ? "审核中" : "重新提交");
        return Reply.of("203", pending ? "资料审核中" : "审核未通过，请修改后重新提交").with("data", data);
    }

    static Reply categories(Req r) {
        List<Category> out = new ArrayList<Category>();
        for (Category c : r.state.brand_categories) if (c.prom_type.equals(r.get("prom_type").trim())) out.add(c);
        if (out.isEmpty()) return Reply.of("202", "暂无分类").with("data", out);
        return Reply.ok("获取成功").with("data", out);
    }

    /**
     * 200 the plan is kept and pending; 201 what is wrong (unknown user or type, an empty field, a
     * bad phone, no such category or community, no location, a missing picture, a pending plan).
     */
    static Reply register(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String promType = promType(r.get("type").trim());
        if (promType == null) return Reply.of("201", "入驻类型错误");
        Plan p = plan(r.state, u.userid, promType);
        if (p != null && p.status.equals("pending")) return Reply.of("201", "资料审核中，请勿重复提交");
        String name = r.get("name").trim();
        String userName = r.get("user_name").trim();
        String mobile = r.get("mobile").trim();
        if (name.isEmpty() || userName.isEmpty()) return Reply.of("201", "请填写名称和负责人姓名");
        if (!mobile.matches("1[3-9][0-9]{9}")) return Reply.of("201", "请填写正确的手机号");
        String category = r.get("category").trim();
        if (CATEGORISED.contains(promType) && category(r.state, promType, category) == null) return Reply.of("201", "请选择分类");
        String address = r.get("address").trim();
        if ((promType.equals("21") || promType.equals("22")) && address.isEmpty()) return Reply.of("201", "请填写地址");
        String detailed = r.get("address_detailed").trim();
        String lat = r.get("address_location_lat").trim();
        String lon = r.get("address_location_lon").trim();
        if (promType.equals("22") && (detailed.isEmpty() || !coordinate(lat, 90) || !coordinate(lon, 180))) {
            return Reply.of("201", "请定位店铺位置并填写详细地址");
        }
        Areas.Region community = null;
        if (promType.equals("25")) {
            community = community(r.state, r.get("community_id").trim());
            if (community == null) return Reply.of("201", "请选择管家所在小区");
            address = community.name;
        }
        String[] pictures = new String[PICTURES.length];
        for (int i = 0; i < PICTURES.length; i++) {
            pictures[i] = kept(r, p, PICTURES[i]);
            if (pictures[i] == null) return Reply.of("201", MISSING[i]);
        }
        String cover = kept(r, p, "images");
        if (promType.equals("22") && cover == null) return Reply.of("201", "请上传封面图片");
        String video = kept(r, p, "video");
        List<String> carousel = new ArrayList<String>();
        for (int i = 0; i < CAROUSEL; i++) {
            Req.Upload file = r.file("enter_images[" + i + "]");
            if (file != null) carousel.add(r.state.saveUpload(file, "brand"));
        }
        if (p == null) {
            p = new Plan();
            p.user_id = u.userid;
            p.prom_type = promType;
            r.state.brandplans.add(p);
        }
        p.status = "pending";
        p.name = name;
        p.user_name = userName;
        p.mobile = mobile;
        p.introduction = r.get("introduction").trim();
        p.address = address;
        p.category_id = CATEGORISED.contains(promType) ? category : "";
        p.business_license = pictures[0];
        p.front_identity_documents = pictures[1];
        p.back_identity_documents = pictures[2];
        p.business = r.get("business").trim();
        p.images = cover == null ? "" : cover;
        p.video = video == null ? "" : video;
        p.enter_images = carousel;
        p.address_detailed = detailed;
        p.address_location_lat = promType.equals("22") ? lat : "";
        p.address_location_lon = promType.equals("22") ? lon : "";
        p.community_id = community == null ? "" : community.id;
        return Reply.ok("提交成功，请等待审核");
    }

    /** The field's new file (kept), else the path the plan already has when that is what was sent; null when neither. */
    private static String kept(Req r, Plan p, String field) {
        Req.Upload file = r.file(field);
        if (file != null) return r.state.saveUpload(file, "brand");
        String sent = r.get(field).trim();
        return p != null && !sent.isEmpty() && sent.equals(picture(p, field)) ? sent : null;
    }

    private static boolean coordinate(String value, double limit) {
        try {
            return Math.abs(Double.parseDouble(value)) <= limit;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** The community (a region three levels down: province, city, district, community) of the id, or null. */
    private static Areas.Region community(State s, String id) {
        Areas.Region g = region(s, id);
        int depth = 0;
        for (Areas.Region up = g; up != null && !up.parent.isEmpty(); up = region(s, up.parent)) depth++;
        return g != null && depth == 3 ? g : null;
    }

    private static Areas.Region region(State s, String id) {
        for (Areas.Region g : s.regions) if (g.id.equals(id)) return g;
        return null;
    }

    // ---- look-ups

    /** The user's plan of the prom_type, in any status, or null. */
    static Plan plan(State s, String userid, String promType) {
        for (Plan p : s.brandplans) if (p.user_id.equals(userid) && p.prom_type.equals(promType)) return p;
        return null;
    }

    /** The user's approved plan of the prom_type, or null. */
    static Plan approved(State s, String userid, String promType) {
        Plan p = plan(s, userid, promType);
        return p != null && p.status.equals("approved") ? p : null;
    }

    static String categoryName(State s, String id) {
        for (Category c : s.brand_categories) if (c.id.equals(id)) return c.name;
        return "";
    }

    private static Category category(State s, String promType, String id) {
        for (Category c : s.brand_categories) if (c.prom_type.equals(promType) && c.id.equals(id)) return c;
        return null;
    }

    private static String promType(String type) {
        for (int i = 0; i < TYPES.length; i += 2) if (TYPES[i].equals(type)) return TYPES[i + 1];
        return null;
    }

    private static String picture(Plan p, String field) {
        if (field.equals("business_license")) return p.business_license;
        if (field.equals("front_identity_documents")) return p.front_identity_documents;
        if (field.equals("images")) return p.images;
        if (field.equals("video")) return p.video;
        return p.back_identity_documents;
    }
}
