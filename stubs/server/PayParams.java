// Backend stand-in for the app's own server: the Alipay order string and WeChat Pay app parameters handed to the payer SDKs.
package server;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

/**
 * What a server gives the app to start a payment in the payer's SDK. Built from the merchant
 * settings in the state ({@link State.Pay}) and the trade; the signatures are digests (no payer
 * checks them here). Nothing is paid by handing these out: no payer app confirms anything.
 */
final class PayParams {

    private PayParams() {
    }

    /**
     * The Alipay app order string (what PayTask.payV2 takes): the sorted, URL-encoded
     * parameters of alipay.trade.app.pay with out_trade_no = tradeNo, then "&amp;sign=...".
     */
    static String alipayOrderString(State.Pay pay, String tradeNo, String money, String subject, String body) {
        String biz = "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + money + "\",\"subject\":\"" + jsonText(subject) + "\",\"body\":\"" + jsonText(body)
                + "\",\"out_trade_no\":\"" + tradeNo + "\"}";
        TreeMap<String, String> p = new TreeMap<String, String>();
        p.put("app_id", pay.alipay_app_id);
        p.put("biz_content", biz);
        p.put("charset", "utf-8");
        p.put("format", "json");
        p.put("method", "alipay.trade.app.pay");
        p.put("notify_url", pay.alipay_notify_url);
        p.put("sign_type", "RSA2");
        p.put("timestamp", State.now());
        p.put("version", "1.0");
        StringBuilder unsigned = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) {
            if (unsigned.length() > 0) {
                unsigned.append('&');
                encoded.append('&');
            }
            unsigned.append(e.getKey()).append('=').append(e.getValue());
            encoded.append(e.getKey()).append('=').append(urlEncode(e.getValue()));
        }
        String sign = java.util.Base64.getEncoder().encodeToString(digest("SHA-256", unsigned.toString()));
        encoded.append("&sign=").append(urlEncode(sign));
        return encoded.toString();
    }

    /**
     * WeChat Pay app parameters (what a PayReq takes), as the app's PrePayResult.data reads
     * them: appid, partnerid, prepayid, noncestr, timestamp, package ("Sign=WXPay"), sign.
     * The prepay id is made of now and {@code serial}.
     */
    static Map<String, Object> wxAppParams(State.Pay pay, String tradeNo, int serial) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String prepayid = "wx" + compactTime(new Date()) + String.format(Locale.ROOT, "%010d", serial);
        String noncestr = md5(tradeNo + ":" + System.nanoTime()).toUpperCase(Locale.ROOT);
        TreeMap<String, String> p = new TreeMap<String, String>();
        p.put("appid", pay.wx_appid);
        p.put("noncestr", noncestr);
        p.put("package", "Sign=WXPay");
        p.put("partnerid", pay.wx_partnerid);
        p.put("prepayid", prepayid);
        p.put("timestamp", timestamp);
        StringBuilder toSign = new StringBuilder();
        for (Map.Entry<String, String> e : p.entrySet()) toSign.append(e.getKey()).append('=').append(e.getValue()).append('&');
        toSign.append("key=").append(pay.wx_key);

        Map<String, Object> data = new LinkedHashMap<String, Object>();
        data.put("appid", pay.wx_appid);
        data.put("partnerid", pay.wx_partnerid);
        data.put("prepayid", prepayid);
        data.put("noncestr", noncestr);
        data.put("timestamp", timestamp);
        data.put("package", "Sign=WXPay");
        data.put("sign", md5(toSign.toString()).toUpperCase(Locale.ROOT));
        return data;
    }

    /** "yyyyMMddHHmmss", China time. */
    static String compactTime(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(d);
    }

    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static String md5(String s) {
        return hex(digest("MD5", s));
    }

    private static byte[] digest(String algorithm, String s) {
        try {
            return MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        return sb.toString();
    }

    /** Escapes text for a JSON string value. */
    private static String jsonText(String s) {
        return s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
