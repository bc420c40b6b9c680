// Stand-in for the city-parking server's coupon service (not the real service): the member's coupons,
// their state for a price, and the deduction one gives.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

class CouponOps {

    static void register(ParkingServer server) {
        // All the member's coupons, or the not used ones for couponstatus "2"; usable ones first.
        server.register("getMebCouponList", (store, params, member) -> {
            BigDecimal price = price(params, "price");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : coupons(store, member)) {
                JsonObject v = view(c, price);
                if (!"2".equals(params.get("couponstatus")) || v.get("couponstatus").getAsInt() != 2) {
                    found.add(v);
                }
            }
            found.sort(Comparator.comparing((JsonObject v) -> !v.get("usable").getAsBoolean()));
            JsonArray list = new JsonArray();
            found.forEach(list::add);
            JsonObject out = new JsonObject();
            out.add("datalist", list);
            return out;
        });
        // The usable coupon worth most for the price; an answer without couponno when there is none.
        server.register("getUsableCoupon", (store, params, member) -> {
            BigDecimal price = price(params, "shouldpay");
            JsonObject best = new JsonObject();
            for (JsonObject c : coupons(store, member)) {
                JsonObject v = view(c, price);
                if (v.get("usable").getAsBoolean() && (!best.has("money")
                        || money(v).compareTo(money(best)) > 0)) {
                    best = v;
                }
            }
            return best;
        });
        server.register("checkCouponBycouponno", (store, params, member) -> {
            BigDecimal shouldpay = new BigDecimal(params.get("shouldpay"));
            BigDecimal deduction = deduction(usable(store, member, params.get("couponno"), shouldpay), shouldpay);
            JsonObject out = new JsonObject();
            out.addProperty("deductionfee", Store.money(deduction));
            out.addProperty("actualpay", Store.money(shouldpay.subtract(deduction)));
            return out;
        });
    }

    /** The member's stored coupon, refused unless usable for the price. */
    static JsonObject usable(Store store, JsonObject member, String couponno, BigDecimal price) {
        JsonObject c = couponno == null ? null : store.find("coupons", "couponno", couponno);
        if (c == null || !c.get("phone").getAsString().equals(member.get("phone").getAsString())
                || !view(c, price).get("usable").getAsBoolean()) {
            throw new ParkingServer.Refusal("优惠券不可用");
        }
        return c;
    }

    /** What the coupon takes off the price: its money, at most the price. */
    static BigDecimal deduction(JsonObject coupon, BigDecimal price) {
        return money(coupon).min(price);
    }

    private static List<JsonObject> coupons(Store store, JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.array("coupons")) {
            if (e.getAsJsonObject().get("phone").getAsString().equals(member.get("phone").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** A copy for the app with its state for the price (null = none) and the display texts. */
    private static JsonObject view(JsonObject c, BigDecimal price) {
        JsonObject v = c.deepCopy();
        v.remove("phone");
        BigDecimal limit = new BigDecimal(c.get("limit").getAsString());
        long end = c.get("enddate").getAsLong();
        int status = c.get("used").getAsBoolean() ? 2 : end < System.currentTimeMillis() ? 3
                : price != null && price.compareTo(limit) < 0 ? 4 : 1;
        boolean road = "road".equals(c.get("scope").getAsString());
        v.addProperty("couponstatus", status);
        v.addProperty("usable", status == 1 && road);
        v.addProperty("consumelimit", limit.signum() == 0 ? "无门槛"
                : "满" + limit.stripTrailingZeros().toPlainString() + "元可用");
        v.addProperty("channellimit", road ? "限路边停车" : "限停车场");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        day.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        v.addProperty("timelimit", "有效期至" + day.format(new Date(end)));
        return v;
    }

    private static BigDecimal money(JsonObject coupon) {
        return new BigDecimal(coupon.get("money").getAsString());
    }

    private static BigDecimal price(Map<String, String> params, String key) {
        String p = params.get(key);
        return p == null || p.isEmpty() ? null : new BigDecimal(p);
    }
}
