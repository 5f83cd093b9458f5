/*
 * Builds the two parts of an Alipay app-pay order string. buildOrderParamMap fills the request
 * fields, buildOrderParam turns them into a URL-encoded query, and getSign signs the same pairs
 * unencoded. Both go through join, which sorts the keys, so the signed text and the sent text list
 * the fields in the same order.
 */
package com.peltelor.highup.ui.payment;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Builds the Alipay app-pay order string: the order parameters, and their signature made with the
 * RSA private key the server hands over (SHA256withRSA for RSA2, SHA1withRSA otherwise).
 */
public class OrderInfoUtil2_0 {

    /**
     * biz_content is JSON built by concatenation, so totalAmount and outTradeNo go in exactly as
     * given; the timestamp comes from the device clock and default time zone.
     */
    public static Map<String, String> buildOrderParamMap(String appId, String outTradeNo, String totalAmount, boolean rsa2) {
        Map<String, String> map = new HashMap<>();
        map.put("app_id", appId);
        map.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + totalAmount + "\",\"subject\":\"嗨企商品\",\"out_trade_no\":\"" + outTradeNo + "\"}");
        map.put("charset", "utf-8");
        map.put("method", "alipay.trade.app.pay");
        map.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // Locale.US keeps the digits ASCII whatever the device language.
        map.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        map.put("version", "1.0");
        return map;
    }

    /** key=value pairs in key order, the values URL-encoded. */
    public static String buildOrderParam(Map<String, String> map) {
        return join(map, true);
    }

    /** "sign=" and the URL-encoded signature of the key-ordered, unencoded pairs. */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        // The signature covers the raw values. Only the Base64 result is URL-encoded, since it can
        // hold '+', '/' and '='.
        String sign = sign(join(map, false), privateKey, rsa2);
        return "sign=" + encode(sign);
    }

    private static String join(Map<String, String> map, boolean encode) {
        List<String> keys = new ArrayList<>(map.keySet());
        // Natural String order, e.g. app_id, biz_content, charset, method, sign_type, timestamp,
        // version.
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            // '&' goes only between pairs, never before the first one.
            if (sb.length() > 0) sb.append('&');
            String value = map.get(key);
            sb.append(key).append('=').append(encode ? encode(value) : value);
        }
        return sb.toString();
    }

    private static String sign(String content, String privateKey, boolean rsa2) {
        try {
            // privateKey is Base64 of a PKCS#8 key; Base64.DEFAULT also accepts line breaks in it.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            Signature signature = Signature.getInstance(rsa2 ? "SHA256withRSA" : "SHA1withRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the signature on a single line before it is URL-encoded.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a bad key, gives an empty signature, so getSign then returns
            // just "sign=".
            return "";
        }
    }

    private static String encode(String s) {
        try {
            // A null value is encoded as an empty string instead of throwing.
            return URLEncoder.encode(s == null ? "" : s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }
}
