/*
 * Builds the signed parameter maps that request models send. getParams starts a sorted map with
 * the stored user phone, the current time and a fixed version, callers then add their own entries,
 * and signParams must run last because it hashes every entry present. TreeMap keeps the keys
 * sorted, so the signed string always has the same order.
 */
package com.lanlatro.epark.publics.http.params;

import android.content.Context;

import com.lanlatro.epark.EparkApplication;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求参数：公共参数（登录用户、时间、版本）与签名
 */
public class ApiParams {
    /** 登录用户的保存位置 */
    public static final String USER_PREFS = "epark_user";
    public static final String USER_PHONE = "phone";
    private static final String SIGN_KEY = "epark";

    public static TreeMap<String, String> getParams() {
        TreeMap<String, String> params = new TreeMap<>();
        // With no saved phone, the user entry is sent as an empty string.
        params.put("u", EparkApplication.getInstance().getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE).getString(USER_PHONE, ""));
        params.put("t", String.valueOf(System.currentTimeMillis()));
        params.put("v", "1.0");
        return params;
    }

    /** 支付请求另带客户端类型 */
    public static TreeMap<String, String> getPayParams() {
        TreeMap<String, String> params = getParams();
        params.put("clienttype", "android");
        return params;
    }

    /** 空值按""发送 */
    public static String formatValue(String value) {
        return value == null ? "" : value.trim();
    }

    /** 额外参数为"k=v&k=v"形式，签名前并入 */
    public static TreeMap<String, String> addExtraParams(TreeMap<String, String> params, String extraParams) {
        if (extraParams != null) {
            // For example "a=1&b=&c=x=y&=z&d" puts a="1", b="" and c="x=y"; "=z" and "d" are
            // skipped because the key must be non-empty. A later pair overwrites an earlier key.
            for (String pair : extraParams.split("&")) {
                int index = pair.indexOf('=');
                if (index > 0) params.put(pair.substring(0, index), pair.substring(index + 1));
            }
        }
        return params;
    }

    /**
     * sign为按键排序的"k=v"以"&"连接、再接"&key="密钥后的MD5；值为空的参数不发送
     */
    public static TreeMap<String, String> signParams(TreeMap<String, String> params) {
        // Removing any earlier sign keeps it out of its own hash, so signing twice gives the same
        // result.
        params.remove("sign");
        StringBuilder source = new StringBuilder();
        // Iterates over a copy so that removing null-valued keys from params does not break the
        // iteration.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (entry.getValue() == null) {
                params.remove(entry.getKey());
                continue;
            }
            source.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        source.append("key=").append(SIGN_KEY);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(source.toString().getBytes(Charset.forName("UTF-8")));
            // The padding keeps 32 hex digits when the digest starts with zero bits, which
            // BigInteger would otherwise drop.
            params.put("sign", String.format("%032x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return params;
    }
}
