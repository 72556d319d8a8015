// Backend stand-in for the app's own server: the lucky draw that comes with a paid order (prizes, past winners, the draw).
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Endpoints CHECKRAFFLE and COMMONRAFFLE. Both take prom_type, id (the promoted item; the app
 * may send nothing), user_id and sn (the order_sn); the order must be the user's.
 *
 * <p>An order with is_raffle "1" earns one draw once paid. The draw picks one of the order's six
 * prizes (its own, else the stand-in's prize table), each with its chance in percent ("value");
 * what is left up to 100 draws nothing. The pick is seeded by the order_sn, so an order always
 * draws the same prize. A prize is paid out at once: "N两黄金" to gold, "N两白银" to silver
 * (ledger records kind "raffle"), "N元现金" to the balance (ledger kind "hongbao"); anything else
 * is a thing to collect. Every draw becomes a raffle record of the user (RAFFLERECORD).
 */
final class Raffles {

    /** Past winners shown on the draw page. */
    static final int WINNERS = 20;

    private static final String NOTHING = "谢谢参与";

    private Raffles() {
    }

    static void register(Backend b) {
        b.on("CHECKRAFFLE", new Handler() {
            public Object handle(Req r) {
                return check(r);
            }
        });
        b.on("COMMONRAFFLE", new Handler() {
            public Object handle(Req r) {
                return draw(r);
            }
        });
    }

    /**
     * CHECKRAFFLE → always {code, info, red_msg_1..red_msg_5 (Strings), data [{nickname,
     * raffle_name, raffle_time}] past winners newest first, raffle [{key, value}] the order's six
     * prizes}. 200: the order has a draw not yet made (red_msg lines say so; the pay screens
     * show them after paying). 201: unknown user or order (not the user's); 202: the order has
     * no draw; 203: its draw is made. Except for 200 the red_msg lines are "".
     */
    static Reply check(Req r) {
        State.User u = r.user();
        if (u == null) return checkReply(r.state, "201", "用户不存在，请重新登录", null, null);
        State.Order o = ownOrder(r, u);
        if (o == null) return checkReply(r.state, "201", "订单不存在", null, null);
        if (!o.hasRaffle()) return checkReply(r.state, "202", "该订单没有抽奖活动", o, null);
        if (o.drawn()) return checkReply(r.state, "203", "该订单已抽过奖", o, null);
        List<State.Prize> prizes = sixPrizes(r.state, o);
        List<String> names = new ArrayList<String>();
        for (State.Prize p : prizes) {
            if (!isNothing(p.key) && names.size() < 3) names.add(p.key);
        }
        String[] lines = {
                "恭喜您获得一次抽奖机会",
                "订单金额：¥" + o.amount,
                names.isEmpty() ? "共" + prizes.size() + "种奖品" : "奖品有" + join(names, "、") + "等",
                o.unpaid() ? "支付成功后即可抽奖" : "点击“去抽奖”立即参与",
                "每个订单限抽一次"
        };
        return checkReply(r.state, "200", "可以抽奖", o, lines);
    }

    private static Reply checkReply(State s, String code, String info, State.Order o, String[] lines) {
        Reply reply = Reply.of(code, info);
        for (int i = 0; i < 5; i++) reply.with("red_msg_" + (i + 1), lines == null ? "" : lines[i]);
        reply.with("data", winners(s));
        List<Map<String, Object>> raffle = new ArrayList<Map<String, Object>>();
        if (o != null && o.hasRaffle()) {
            for (State.Prize p : sixPrizes(s, o)) {
                Map<String, Object> row = new LinkedHashMap<String, Object>();
                row.put("key", p.key);
                row.put("value", p.value);
                raffle.add(row);
            }
        }
        reply.with("raffle", raffle);
        return reply;
    }

    /**
     * COMMONRAFFLE → 200 + data {red_msg_1..red_msg_5, raffle_name, raffle_desc}: the draw is
     * made, paid out and recorded. Every refusal is 202 with the reason in info: unknown user,
     * no such order of the user, no draw with it, not paid (or cancelled), draw already made.
     */
    static Reply draw(Req r) {
        State.User u = r.user();
        if (u == null) return Reply.of("202", "用户不存在，请重新登录");
        State.Order o = ownOrder(r, u);
        if (o == null) return Reply.of("202", "订单不存在");
        if (!o.hasRaffle()) return Reply.of("202", "该订单没有抽奖活动");
        if ("cancelled".equals(o.status)) return Reply.of("202", "该订单已取消，无法抽奖");
        if (o.unpaid()) return Reply.of("202", "订单尚未支付，支付成功后才能抽奖");
        if (o.drawn()) return Reply.of("202", "该订单已抽过奖，每个订单限抽一次");

        State.Prize prize = pick(sixPrizes(r.state, o), o.order_sn);
        String name = prize == null ? NOTHING : prize.key;
        String[] payout = payOut(r.state, u, name);
        State.Raffle rec = r.state.addRaffle(u.userid, name, payout[0], o.order_sn);
        if (!isNothing(name)) Notices.prize(r.state, u.userid, name, payout[0]);
        o.raffle_prize = name;
        o.raffle_time = rec.raffle_time;

        boolean won = !isNothing(name);
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("red_msg_1", won ? "恭喜您抽中" : "很遗憾");
        data.put("red_msg_2", name);
        data.put("red_msg_3", payout[0]);
        data.put("red_msg_4", payout[1]);
        data.put("red_msg_5", "订单号：" + o.order_sn);
        data.put("raffle_name", name);
        data.put("raffle_desc", payout[0]);
        return Reply.ok(won ? "恭喜中奖" : "很遗憾，未中奖").with("data", data);
    }

    // ---- the draw

    /** The order named by "sn" if it is the user's, else null. */
    private static State.Order ownOrder(Req r, State.User u) {
        State.Order o = r.state.order(r.get("sn").trim());
        return o != null && o.user_id.equals(u.userid) ? o : null;
    }

    /** The order's prizes (else the prize table), cut or filled up to six ("谢谢参与", chance 0). */
    static List<State.Prize> sixPrizes(State s, State.Order o) {
        List<State.Prize> out = new ArrayList<State.Prize>();
        for (State.Prize p : s.prizesOf(o)) if (out.size() < 6) out.add(p);
        while (out.size() < 6) out.add(new State.Prize(NOTHING, "0"));
        return out;
    }

    /** One prize by chance (percent), seeded by the order_sn; null = nothing. */
    static State.Prize pick(List<State.Prize> prizes, String orderSn) {
        // Spread the seed: order_sns differ in a digit or two, and Random's first draw of nearby seeds is alike.
        long seed = orderSn.hashCode() * 0x9E3779B97F4A7C15L;
        Random random = new Random(seed ^ (seed >>> 29));
        double total = 0;
        double[] weights = new double[prizes.size()];
        for (int i = 0; i < prizes.size(); i++) {
            weights[i] = chance(prizes.get(i).value);
            total += weights[i];
        }
        if (total <= 0) return prizes.isEmpty() ? null : prizes.get(random.nextInt(prizes.size()));
        double x = random.nextDouble() * Math.max(total, 100);
        for (int i = 0; i < prizes.size(); i++) {
            if (x < weights[i]) return prizes.get(i);
            x -= weights[i];
        }
        return null;
    }

    private static double chance(String value) {
        try {
            double v = Double.parseDouble(value == null ? "" : value.trim().replace("%", ""));
            return v > 0 ? v : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Pays the prize out; returns {raffle_desc, a line on the account}. Gold and silver are
     * whole numbers (rounded), cash is yuan with two decimals.
     */
    private static String[] payOut(State s, State.User u, String name) {
        if (isNothing(name)) return new String[]{"很遗憾，未中奖", "感谢您的参与"};
        String[] gold = {"两黄金", "两金币", "两金子"};
        String[] silver = {"两白银", "两银两", "两银子"};
        String[] cash = {"元现金", "元红包"};
        BigDecimal n;
        if ((n = number(name, gold)) != null) {
            long add = n.setScale(0, RoundingMode.HALF_UP).longValue();
            u.user_gold = String.valueOf(whole(u.user_gold) + add);
            s.record(u.userid, "gold", "raffle", "+" + add, u.user_gold, "抽奖获得");
            return new String[]{"已存入金币账户", "当前金币：" + u.user_gold + "两"};
        }
        if ((n = number(name, silver)) != null) {
            long add = n.setScale(0, RoundingMode.HALF_UP).longValue();
            u.user_money = String.valueOf(whole(u.user_money) + add);
            s.record(u.userid, "silver", "raffle", "+" + add, u.user_money, "抽奖获得");
            return new String[]{"已存入银两账户", "当前银两：" + u.user_money + "两"};
        }
        if ((n = number(name, cash)) != null) {
            BigDecimal add = n.setScale(2, RoundingMode.HALF_UP);
            u.balance_money = Wallet.balance(u).add(add).setScale(2, RoundingMode.HALF_UP).toPlainString();
            s.record(u.userid, "balance", "hongbao", "+" + add.toPlainString(), u.balance_money, "抽奖红包");
            return new String[]{"已存入余额", "当前余额：" + u.balance_money + "元"};
        }
        return new String[]{"请到社区服务站领取", "领取时请出示订单号"};
    }

    /** The number before one of the units ("5.00两黄金" → 5.00), or null when the name is not such a prize. */
    private static BigDecimal number(String name, String[] units) {
        for (String unit : units) {
            if (!name.endsWith(unit)) continue;
            String num = name.substring(0, name.length() - unit.length()).trim();
            if (num.matches("[0-9]+(\\.[0-9]+)?")) return new BigDecimal(num);
        }
        return null;
    }

    private static long whole(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(0, RoundingMode.HALF_UP).longValue();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean isNothing(String name) {
        return name == null || name.isEmpty() || name.contains(NOTHING) || name.contains("未中奖");
    }

    // ---- past winners

    /** Draws that won something, newest first, at most {@link #WINNERS}: {nickname, raffle_name, raffle_time}. */
    static List<Map<String, Object>> winners(State s) {
        List<State.Raffle> all = new ArrayList<State.Raffle>(s.raffles);
        Collections.sort(all, new Comparator<State.Raffle>() {
            public int compare(State.Raffle a, State.Raffle b) {
                int c = b.raffle_time.compareTo(a.raffle_time);
                return c != 0 ? c : b.id - a.id;
            }
        });
        List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
        for (State.Raffle x : all) {
            if (isNothing(x.raffle_name)) continue;
            State.User w = s.user(x.user_id);
            Map<String, Object> row = new LinkedHashMap<String, Object>();
            row.put("nickname", w == null || w.nickname.isEmpty() ? "匿名用户" : w.nickname);
            row.put("raffle_name", x.raffle_name);
            row.put("raffle_time", x.raffle_time);
            rows.add(row);
            if (rows.size() >= WINNERS) break;
        }
        return rows;
    }

    private static String join(List<String> parts, String sep) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) {
            if (sb.length() > 0) sb.append(sep);
            sb.append(p);
        }
        return sb.toString();
    }
}
