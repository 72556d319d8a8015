// Backend stand-in for the app's own server: paying orders (balance, Alipay, WeChat) and living payments (bills, phone top-ups).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Endpoints that pay an order: BALANCEAPPPAY, PUBLIC_PROUCT_ALIPAY, PUBLIC_PROUCT_WXALIPAY
 * (an order the state holds, named by order_sn), and PAYMONEY, ADAPPPAY (living payments:
 * the order is made by the payment itself).
 *
 * <p>A balance payment is done here: the owner's pay password and balance are checked, the
 * order becomes "paid", the balance goes down and a ledger record (kind "pay") is written, so
 * the wallet shows it. Alipay and WeChat only get the parameters for the payer's SDK; no payer
 * confirms, so those orders stay unpaid.
 *
 * <p>Refusals of an order payment: 201 no such order; 205 not payable (paid, cancelled);
 * 206 order_amount sent and not the order's amount; 202 owner has no pay password; 203 wrong
 * pay password; 204 balance short.
 */
final class Orders {

    private Orders() {
    }

    static void register(Backend b) {
        b.on("BALANCEAPPPAY", new Handler() {
            public Object handle(Req r) {
                return balancePay(r);
            }
        });
        b.on("PUBLIC_PROUCT_ALIPAY", new Handler() {
            public Object handle(Req r) {
                return alipay(r);
            }
        });
        b.on("PUBLIC_PROUCT_WXALIPAY", new Handler() {
            public Object handle(Req r) {
                return wxpay(r);
            }
        });
        b.on("PAYMONEY", new Handler() {
            public Object handle(Req r) {
                return billAmounts(r);
            }
        });
        b.on("ADAPPPAY", new Handler() {
            public Object handle(Req r) {
                return livingPay(r);
            }
        });
    }

    // ---- an order the state holds

    /**
     * BALANCEAPPPAY order_sn, order_amount (optional: checked against the order when sent),
     * pay_password [, user_id: when sent, must be the owner] → 200 + data {order_sn,
     * order_amount, balance_money}: order paid, owner's balance lowered, ledger record written.
     * Refusals as in the class comment, checked in that order.
     */
    static Reply balancePay(Req r) {
        State.Order o = r.state.order(r.get("order_sn").trim());
        if (o == null) return Reply.of("201", "订单不存在");
        State.User u = r.state.user(o.user_id);
        if (u == null || (!r.userId().isEmpty() && !r.userId().equals(o.user_id))) return Reply.of("201", "订单不存在");
        Reply refused = notPayable(o, r.get("order_amount"));
        if (refused != null) return refused;
        if (!u.hasPayPassword()) return Reply.of("202", "请先设置余额支付密码");
        if (!u.pay_password.equals(r.get("pay_password"))) return Reply.of("203", "支付密码错误");
        BigDecimal amount = amountOf(o);
        BigDecimal balance = Wallet.balance(u);
        if (amount.compareTo(balance) > 0) {
            return Reply.of("204", "余额不足，当前余额" + balance.toPlainString() + "元，请充值或选择其他支付方式");
        }
        payFromBalance(r.state, u, amount, label(o) + "订单支付");
        markPaid(o, "balance");
        Notices.paid(r.state, o);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("order_sn", o.order_sn);
        data.put("order_amount", o.amount);
        data.put("balance_money", u.balance_money);
        return Reply.ok("支付成功").with("data", data);
    }

    /**
     * PUBLIC_PROUCT_ALIPAY order_sn, order_amount (optional, checked when sent) → 200 + data =
     * the Alipay order string (out_trade_no = order_sn). The order stays unpaid. 201/205/206 as
     * for a balance payment.
     */
    static Reply alipay(Req r) {
        State.Order o = r.state.order(r.get("order_sn").trim());
        if (o == null) return Reply.of("201", "订单不存在");
        Reply refused = notPayable(o, r.get("order_amount"));
        if (refused != null) return refused;
        String orderString = PayParams.alipayOrderString(r.state.pay, o.order_sn, o.amount, subject(o), "百姓管家" + label(o) + "订单");
        return Reply.ok("下单成功").with("data", orderString);
    }

    /**
     * PUBLIC_PROUCT_WXALIPAY order_sn → 200 + data {appid, partnerid, prepayid, noncestr,
     * timestamp, package, sign}. The order stays unpaid. 201/205 as for a balance payment.
     */
    static Reply wxpay(Req r) {
        State.Order o = r.state.order(r.get("order_sn").trim());
        if (o == null) return Reply.of("201", "订单不存在");
        Reply refused = notPayable(o, "");
        if (refused != null) return refused;
        return Reply.ok("下单成功").with("data", PayParams.wxAppParams(r.state.pay, o.order_sn, o.id));
    }

    /** 205 when the order cannot be paid, 206 when a claimed amount is not the order's; else null. */
    static Reply notPayable(State.Order o, String claimedAmount) {
        if ("paid".equals(o.status)) return Reply.of("205", "该订单已支付，请勿重复支付");
        if ("cancelled".equals(o.status)) return Reply.of("205", "该订单已取消，无法支付");
        if (!o.unpaid()) return Reply.of("205", "该订单当前不能支付");
        String claimed = claimedAmount == null ? "" : claimedAmount.trim();
        if (!claimed.isEmpty()) {
            BigDecimal c = loose(claimed);
            if (c == null || c.compareTo(amountOf(o)) != 0) {
                return Reply.of("206", "支付金额与订单金额不符，订单金额为" + o.amount + "元");
            }
        }
        return null;
    }

    // ---- living payments

    /** PAYMONEY type ("1".."4") → 200 + data [{set_money}] (whole yuan as text); 202 none set; 201 unknown type. */
    static Reply billAmounts(Req r) {
        String type = r.get("type").trim();
        if (billName(type) == null) return Reply.of("201", "缴费类型错误");
        List<String> amounts = r.state.bill_amounts.get(type);
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        if (amounts != null) {
            for (String a : amounts) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("set_money", a);
                rows.add(row);
            }
        }
        if (rows.isEmpty()) return Reply.of("202", "暂无可选金额，请输入缴费金额").with("data", rows);
        return Reply.ok("获取成功").with("data", rows);
    }

    /**
     * ADAPPPAY user_id, type ("1" 物业费, "2" 电费, "3" 水费, "4" 手机充值), phone (type 4),
     * money, pay_type ("1" Alipay, "2" WeChat, "3" balance), pay_password (pay_type 3).
     * 201: unknown user, type, phone (type 4), amount or pay_type. pay_type 1 → 200 + data =
     * Alipay order string, 2 → 200 + data = WeChat parameters: both make an unpaid order
     * (kind "living"). pay_type 3 → 202 no pay password, 203 wrong one, 204 balance short; else
     * 200 + data = the new paid order's order_sn, balance lowered, ledger record written.
     */
    static Reply livingPay(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("201", "用户不存在，请重新登录");
        String type = r.get("type").trim();
        String name = billName(type);
        if (name == null) return Reply.of("201", "缴费类型错误");
        String phone = r.get("phone").trim();
        if (type.equals("4") && !phone.matches("1[3-9][0-9]{9}")) return Reply.of("201", "请输入正确手机号");
        BigDecimal amount = Wallet.amount(r.get("money"));
        if (amount == null) return Reply.of("201", "请输入正确的缴费金额");
        String payType = r.get("pay_type").trim();
        if (!payType.equals("1") && !payType.equals("2") && !payType.equals("3")) return Reply.of("201", "请选择支付方式");

        if (payType.equals("3")) {
            if (!u.hasPayPassword()) return Reply.of("202", "请先设置余额支付密码");
            if (!u.pay_password.equals(r.get("pay_password"))) return Reply.of("203", "支付密码错误");
            BigDecimal balance = Wallet.balance(u);
            if (amount.compareTo(balance) > 0) {
                return Reply.of("204", "余额不足，当前余额" + balance.toPlainString() + "元，请充值或选择其他支付方式");
            }
        }
        State.Order o = new State.Order();
        o.user_id = u.userid;
        o.kind = "living";
        o.prom_type = "";
        o.title = type.equals("4") ? name + "（" + phone + "）" : name;
        o.item_id = type;
        o.amount = amount.toPlainString();
        o.goods.add(State.Line.of(type, name, o.amount, 1, ""));
        o.extra.put("type", type);
        o.extra.put("phone", phone);
        r.state.addOrder(o, "JF");

        if (payType.equals("1")) {
            String orderString = PayParams.alipayOrderString(r.state.pay, o.order_sn, o.amount, o.title, "百姓管家生活缴费");
            return Reply.ok("下单成功").with("data", orderString);
        }
        if (payType.equals("2")) {
            return Reply.ok("下单成功").with("data", PayParams.wxAppParams(r.state.pay, o.order_sn, o.id));
        }
        String desc = type.equals("4") ? name + "（" + Wallet.mask(phone) + "）" : name + "缴费";
        payFromBalance(r.state, u, amount, desc);
        markPaid(o, "balance");
        Notices.paid(r.state, o);
        return Reply.ok(type.equals("4") ? "充值成功" : "缴费成功").with("data", o.order_sn);
    }

    static String billName(String type) {
        if (type.equals("1")) return "物业费";
        if (type.equals("2")) return "电费";
        if (type.equals("3")) return "水费";
        if (type.equals("4")) return "手机充值";
        return null;
    }

    // ---- helpers

    /** Lowers the user's balance by amount and writes the ledger record (kind "pay"). */
    static void payFromBalance(State s, State.User u, BigDecimal amount, String desc) {
        BigDecimal left = Wallet.balance(u).subtract(amount).setScale(2, RoundingMode.HALF_UP);
        u.balance_money = left.toPlainString();
        s.record(u.userid, "balance", "pay", "-" + amount.toPlainString(), u.balance_money, desc);
    }

    static void markPaid(State.Order o, String payWay) {
        o.status = "paid";
        o.pay_way = payWay;
        o.pay_time = State.now();
    }

    static BigDecimal amountOf(State.Order o) {
        BigDecimal a = loose(o.amount);
        return a == null ? BigDecimal.ZERO.setScale(2) : a;
    }

    /**
     * An amount as a client may send it, rounded to fen: "35", "35.00", "35.0" (a float), or
     * "29.899999" (float arithmetic); null when it is not a number.
     */
    static BigDecimal loose(String text) {
        String s = text == null ? "" : text.trim();
        if (!s.matches("[0-9]+(\\.[0-9]*)?|\\.[0-9]+")) return null;
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    /** The order's kind in words, e.g. "社区超市". */
    static String label(State.Order o) {
        String k = o.kind == null ? "" : o.kind;
        if (k.equals("supermarket")) return "社区超市";
        if (k.equals("mall")) return "商城";
        if (k.equals("store")) return "进店商品";
        if (k.equals("article")) return "文章";
        if (k.equals("trade")) return "社区交易";
        if (k.equals("housekeeper")) return "私人管家";
        if (k.equals("ad_booking")) return "广告预约";
        if (k.equals("ad_publish")) return "广告发布";
        if (k.equals("living")) return "生活缴费";
        return "商品";
    }

    private static String subject(State.Order o) {
        if (o.title != null && !o.title.isEmpty()) return o.title;
        if (!o.goods.isEmpty()) return o.goods.get(0).goods_name;
        return label(o) + "订单";
    }
}
