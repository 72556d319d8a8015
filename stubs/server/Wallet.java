// Backend stand-in for the app's own server: wallet balance, top-ups, withdrawal, ledger lists and raffle records.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Endpoints of the wallet ("小金库"): GETUSERMONEY, WXBALANCE, BALANCEALIPAY, ALIPAYCASH,
 * BALANCETRANSFER, MONEYRECORD, HONGBAOLIST, ACCOUNTRECORD, RAFFLERECORD.
 *
 * <p>Money is text with two decimals ("100.00"); gold and silver are whole numbers as text.
 * A top-up only creates an unpaid order: no payer app exists to confirm it, so it never
 * changes the balance. A withdrawal lowers the balance at once and writes a ledger record; a
 * transfer moves the amount to the payee's balance and writes a ledger record for each.
 */
final class Wallet {

    private Wallet() {
    }

    static void register(Backend b) {
        b.on("GETUSERMONEY", new Handler() {
            public Object handle(Req r) {
                return userMoney(r);
            }
        });
        b.on("WXBALANCE", new Handler() {
            public Object handle(Req r) {
                return wxTopUp(r);
            }
        });
        b.on("BALANCEALIPAY", new Handler() {
            public Object handle(Req r) {
                return alipayTopUp(r);
            }
        });
        b.on("ALIPAYCASH", new Handler() {
            public Object handle(Req r) {
                return withdraw(r);
            }
        });
        b.on("BALANCETRANSFER", new Handler() {
            public Object handle(Req r) {
                return transfer(r);
            }
        });
        b.on("MONEYRECORD", new Handler() {
            public Object handle(Req r) {
                return moneyRecord(r);
            }
        });
        b.on("HONGBAOLIST", new Handler() {
            public Object handle(Req r) {
                return hongbaoList(r);
            }
        });
        b.on("ACCOUNTRECORD", new Handler() {
            public Object handle(Req r) {
                return accountRecord(r);
            }
        });
        b.on("RAFFLERECORD", new Handler() {
            public Object handle(Req r) {
                return raffleRecord(r);
            }
        });
    }

    // ---- balance

    /** GETUSERMONEY userid → 200 + data {user_money, user_gold, balance_money, is_set_pay_password}. */
    static Reply userMoney(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("user_money", u.user_money);
        data.put("user_gold", u.user_gold);
        data.put("balance_money", u.balance_money);
        data.put("is_set_pay_password", u.hasPayPassword());
        return Reply.ok("获取成功").with("data", data);
    }

    // ---- top-ups

    /** WXBALANCE user_id, money → 200 + data = WeChat Pay app parameters; records an unpaid top-up. */
    static Reply wxTopUp(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        BigDecimal amount = amount(r.get("money"));
        if (amount == null) return Reply.of("201", "请输入正确的充值金额");
        State.TopUp t = newTopUp(r.state, u, "wxpay", amount);
        Map<String, Object> data = PayParams.wxAppParams(r.state.pay, t.order_sn, t.id);
        return Reply.ok("下单成功").with("data", data);
    }

    /** BALANCEALIPAY user_id, money → 200 + data = Alipay app order string; records an unpaid top-up. */
    static Reply alipayTopUp(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        BigDecimal amount = amount(r.get("money"));
        if (amount == null) return Reply.of("201", "请输入正确的充值金额");
        State.TopUp t = newTopUp(r.state, u, "alipay", amount);
        String orderString = PayParams.alipayOrderString(r.state.pay, t.order_sn, t.money, "余额充值", "百姓管家余额充值");
        return Reply.ok("下单成功").with("data", orderString);
    }

    private static State.TopUp newTopUp(State s, State.User u, String channel, BigDecimal amount) {
        State.TopUp t = new State.TopUp();
        t.id = s.nextId("topup");
        t.user_id = u.userid;
        t.channel = channel;
        t.money = amount.toPlainString();
        t.status = "unpaid";
        t.time = State.now();
        t.order_sn = "CZ" + PayParams.compactTime(new Date()) + String.format(Locale.ROOT, "%04d", t.id);
        s.topups.add(t);
        return t;
    }

    // ---- withdrawal

    /**
     * ALIPAYCASH user_id, money, pay_password. Checks in this order:
     * unknown user → 400; no pay password set → 202; wrong password → 203;
     * no Alipay account bound → 201; money not a positive amount (at most two decimals) or over
     * the balance → 204; else 200: balance lowered, ledger record (kind "withdraw") written.
     */
    static Reply withdraw(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("400", "用户不存在，请重新登录");
        if (!u.hasPayPassword()) return Reply.of("202", "请先设置余额支付密码");
        if (!u.pay_password.equals(r.get("pay_password"))) return Reply.of("203", "支付密码错误");
        if (!u.hasAlipay()) return Reply.of("201", "请先绑定支付宝账号");
        BigDecimal amount = amount(r.get("money"));
        if (amount == null) return Reply.of("204", "请输入正确的提现金额");
        BigDecimal balance = balance(u);
        if (amount.compareTo(balance) > 0) return Reply.of("204", "余额不足，当前余额" + balance.toPlainString() + "元");
        BigDecimal left = balance.subtract(amount).setScale(2, RoundingMode.HALF_UP);
        u.balance_money = left.toPlainString();
        r.state.record(u.userid, "balance", "withdraw", "-" + amount.toPlainString(), u.balance_money,
                "提现到支付宝（" + mask(u.alipay_account) + "）");
        return Reply.ok("提现申请已提交，金额" + amount.toPlainString() + "元将转入您的支付宝");
    }

    // ---- transfer

    /**
     * BALANCETRANSFER user_id, mobile (the payee's phone), money, pay_password. Checked as a
     * withdrawal: unknown user → 400; no pay password set → 202; wrong password → 203; a phone
     * no user has, or the user's own → 201; money not a positive amount or over the balance →
     * 204; else 200: the amount leaves the balance for the payee's, a ledger record (kind
     * "transfer") for each.
     */
    static Reply transfer(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("400", "用户不存在，请重新登录");
        if (!u.hasPayPassword()) return Reply.of("202", "请先设置余额支付密码");
        if (!u.pay_password.equals(r.get("pay_password"))) return Reply.of("203", "支付密码错误");
        State.User payee = r.state.userByPhone(r.get("mobile").trim());
        if (payee == null) return Reply.of("201", "该手机号未注册");
        if (payee == u) return Reply.of("201", "不能给自己转账");
        BigDecimal amount = amount(r.get("money"));
        if (amount == null) return Reply.of("204", "请输入正确的转账金额");
        BigDecimal balance = balance(u);
        if (amount.compareTo(balance) > 0) return Reply.of("204", "余额不足，当前余额" + balance.toPlainString() + "元");
        u.balance_money = balance.subtract(amount).toPlainString();
        payee.balance_money = balance(payee).add(amount).toPlainString();
        r.state.record(u.userid, "balance", "transfer", "-" + amount.toPlainString(), u.balance_money,
                "转账给" + payee.nickname + "（" + mask(payee.phone) + "）");
        r.state.record(payee.userid, "balance", "transfer", "+" + amount.toPlainString(), payee.balance_money,
                "收到" + u.nickname + "（" + mask(u.phone) + "）的转账");
        return Reply.ok("转账成功，" + amount.toPlainString() + "元已转给" + payee.nickname);
    }

    // ---- lists

    /**
     * MONEYRECORD user_id, type ("1" or empty: every balance record; "2": top-ups; "3":
     * withdrawals), page → 200 + data [{create_time, money, user_balance, desc}] newest first;
     * 202 when the page is empty; 201 for an unknown user or type.
     */
    static Reply moneyRecord(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String type = r.get("type", "1").trim();
        String kind;
        if (type.equals("1")) kind = null;
        else if (type.equals("2")) kind = "recharge";
        else if (type.equals("3")) kind = "withdraw";
        else return Reply.of("201", "记录类型错误");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Entry e : r.state.entries(u.userid, "balance", kind)) rows.add(balanceRow(e));
        String empty = type.equals("2") ? "暂无充值记录" : type.equals("3") ? "暂无提现记录" : "暂无余额记录";
        return Reply.page(rows, r.page(), r.page() == 1 ? empty : "没有更多记录了");
    }

    /** HONGBAOLIST user_id, page → 200 + data [{create_time, desc, money, user_balance}] of red packets; 202 when empty. */
    static Reply hongbaoList(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Entry e : r.state.entries(u.userid, "balance", "hongbao")) rows.add(balanceRow(e));
        return Reply.page(rows, r.page(), r.page() == 1 ? "暂无红包记录" : "没有更多记录了");
    }

    private static Map<String, Object> balanceRow(State.Entry e) {
        Map<String, Object> row = new LinkedHashMap<String, Object>();
        row.put("create_time", e.time);
        row.put("money", e.amount);
        row.put("user_balance", e.balance);
        row.put("desc", e.desc);
        return row;
    }

    /**
     * ACCOUNTRECORD user_id, type ("gold" or "silver"), page → 200 + data [{pay_time,
     * pay_name, detailed, balance}] newest first (detailed = signed amount + "两", balance =
     * the account after); 202 when empty; 201 for an unknown user or type.
     */
    static Reply accountRecord(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String type = r.get("type").trim();
        if (!type.equals("gold") && !type.equals("silver")) return Reply.of("201", "记录类型错误");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Entry e : r.state.entries(u.userid, type, null)) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("pay_time", e.time);
            row.put("pay_name", e.desc);
            row.put("detailed", e.amount + "两");
            row.put("balance", e.balance);
            rows.add(row);
        }
        String empty = type.equals("gold") ? "暂无金币记录" : "暂无银两记录";
        return Reply.page(rows, r.page(), r.page() == 1 ? empty : "没有更多记录了");
    }

    /** RAFFLERECORD user_id, page → 200 + data [{raffle_time, raffle_name, raffle_desc}] newest first; 202 when empty. */
    static Reply raffleRecord(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Raffle x : r.state.raffles(u.userid)) {
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("raffle_time", x.raffle_time);
            row.put("raffle_name", x.raffle_name);
            row.put("raffle_desc", x.raffle_desc);
            rows.add(row);
        }
        return Reply.page(rows, r.page(), r.page() == 1 ? "暂无抽奖记录" : "没有更多记录了");
    }

    // ---- helpers

    /** A positive amount of yuan with at most two decimals ("12", "12.5", "0.01"), scaled to 2; else null. */
    static BigDecimal amount(String text) {
        String s = text == null ? "" : text.trim();
        if (!s.matches("[0-9]+(\\.[0-9]{0,2})?|\\.[0-9]{1,2}")) return null;
        BigDecimal v = new BigDecimal(s).setScale(2, RoundingMode.UNNECESSARY);
        return v.signum() > 0 ? v : null;
    }

    static BigDecimal balance(State.User u) {
        try {
            return new BigDecimal(u.balance_money.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** "13800000001" → "138****0001"; short accounts keep their first character. */
    static String mask(String account) {
        int at = account.indexOf('@');
        if (at > 0) return account.substring(0, Math.min(3, at)) + "***" + account.substring(at);
        if (account.length() > 7) return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
        return account.isEmpty() ? "" : account.charAt(0) + "***";
    }
}
