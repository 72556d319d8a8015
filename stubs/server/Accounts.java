// Backend stand-in for the app's own server: sign-in, module follows, pay password and Alipay binding.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints about the user's account:
 * LOGIN, PUBLICS_USERFOLLOWMODULARLLIST, PUBLICS_USERFOLLOWMODULARL, SETPAYPASSWORD, BINDALIPAY.
 */
final class Accounts {

    private Accounts() {
    }

    static void register(Backend b) {
        b.on("LOGIN", new Handler() {
            public Object handle(Req r) {
                return login(r);
            }
        });
        b.on("PUBLICS_USERFOLLOWMODULARLLIST", new Handler() {
            public Object handle(Req r) {
                return followList(r);
            }
        });
        b.on("PUBLICS_USERFOLLOWMODULARL", new Handler() {
            public Object handle(Req r) {
                return follow(r);
            }
        });
        b.on("SETPAYPASSWORD", new Handler() {
            public Object handle(Req r) {
                return setPayPassword(r);
            }
        });
        b.on("BINDALIPAY", new Handler() {
            public Object handle(Req r) {
                return bindAlipay(r);
            }
        });
    }

    /** The user as the app's entity.User reads it; nothing secret. */
    static Map<String, Object> userJson(State.User u) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("userid", u.userid);
        m.put("username", u.username);
        m.put("nickname", u.nickname);
        m.put("phone", u.phone);
        m.put("xiaoqu", u.xiaoqu);
        m.put("xiaoquname", u.xiaoquname);
        m.put("qu_id", u.qu_id);
        m.put("user_money", u.user_money);
        m.put("user_gold", u.user_gold);
        m.put("balance_money", u.balance_money);
        m.put("is_set_pay_password", u.hasPayPassword());
        return m;
    }

    /** LOGIN phone → 200 + data user; empty or unknown phone → 201. */
    static Reply login(Req r) {
        String phone = r.get("phone").trim();
        if (phone.isEmpty()) return Reply.of("201", "请输入手机号");
        State.User u = r.state.userByPhone(phone);
        if (u == null) return Reply.of("201", "该手机号尚未注册");
        return Reply.ok("登录成功").with("data", userJson(u));
    }

    /** PUBLICS_USERFOLLOWMODULARLLIST uid → 200 + "date": every module with this user's follow status. */
    static Reply followList(Req r) {
        State.User u = r.state.user(r.get("uid").trim());
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Module m : r.state.modules) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("id", m.id);
            row.put("name", m.name);
            row.put("tubiao", m.tubiao);
            row.put("status", u.follows.contains(m.id) ? 1 : 0);
            rows.add(row);
        }
        return Reply.ok("获取成功").with("date", rows);
    }

    /** PUBLICS_USERFOLLOWMODULARL uid, mid, status ("1" follow, "0" unfollow) → 200. */
    static Reply follow(Req r) {
        State.User u = r.state.user(r.get("uid").trim());
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        int mid = r.getInt("mid", -1);
        if (r.state.module(mid) == null) return Reply.of("201", "该模块不存在");
        String status = r.get("status").trim();
        if (status.equals("1")) {
            if (!u.follows.contains(mid)) u.follows.add(mid);
            return Reply.ok("关注成功");
        }
        if (status.equals("0")) {
            u.follows.remove(Integer.valueOf(mid));
            return Reply.ok("已取消关注");
        }
        return Reply.of("201", "参数错误");
    }

    /** SETPAYPASSWORD user_id, pay_password (six digits) → 200; otherwise 201. */
    static Reply setPayPassword(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String pw = r.get("pay_password");
        if (!pw.matches("[0-9]{6}")) return Reply.of("201", "支付密码须为6位数字");
        u.pay_password = pw;
        return Reply.ok("支付密码设置成功");
    }

    /** BINDALIPAY user_id, alipay_account, alipay_name → 200; any of them empty → 201. */
    static Reply bindAlipay(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String account = r.get("alipay_account").trim();
        String name = r.get("alipay_name").trim();
        if (account.isEmpty()) return Reply.of("201", "请输入支付宝账号");
        if (name.isEmpty()) return Reply.of("201", "请输入真实姓名");
        u.alipay_account = account;
        u.alipay_name = name;
        return Reply.ok("支付宝绑定成功");
    }
}
