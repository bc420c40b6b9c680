// Stand-in for the city-parking server's arrears service (not the real service): the member's unpaid
// and paid parking bills, and paying one from the balance.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ArrearsOps {

    static void register(ParkingServer server) {
        // One page of the member's records of a status (and, when given, of a plate, parked on or
        // after a time), newest first; the sums cover all of them.
        server.register("getArrearsList", (store, params, member) -> {
            String status = params.get("status");
            String carnumber = params.get("carnumber");
            Long starttime = params.get("starttime") == null ? null : Long.parseLong(params.get("starttime"));
            String paystatus = "1".equals(status) ? "0" : "2".equals(status) ? "1" : null;
            List<JsonObject> found = new ArrayList<>();
            BigDecimal pay = BigDecimal.ZERO;
            BigDecimal delay = null;
            for (JsonElement e : store.array("arrears")) {
                JsonObject a = e.getAsJsonObject();
                if (!mine(a, member) || paystatus != null && !paystatus.equals(a.get("paystatus").getAsString())) {
                    continue;
                }
                if (carnumber != null && !carnumber.equals(a.get("carplate").getAsString())
                        || starttime != null && a.get("intime").getAsLong() < starttime) {
                    continue;
                }
                found.add(a);
                pay = pay.add(new BigDecimal(a.get("shouldpay").getAsString()));
                if (a.has("delayfee")) {
                    delay = (delay == null ? BigDecimal.ZERO : delay).add(new BigDecimal(a.get("delayfee").getAsString()));
                }
            }
            found.sort(Comparator.comparingLong((JsonObject a) -> a.get("intime").getAsLong()).reversed());
            int size = MonthCardOps.intParam(params, "pagesize", 10);
            int from = (MonthCardOps.intParam(params, "pageindex", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
                page.add(view(found.get(i)));
            }
            JsonObject out = new JsonObject();
            out.add("datalist", page);
            out.addProperty("totalcount", found.size());
            out.addProperty("totalpay", Store.money(pay));
            if (delay != null) {
                out.addProperty("delay_total", Store.money(delay));
            }
            return out;
        });
        server.register("getArrearsDetail", (store, params, member) ->
                view(record(store, member, "arrearid", params.get("arrearid"))));
        // Pays one unpaid record, less an optional coupon, plus its delay fee.
        server.register("appArrearsPayByBalance", (store, params, member) -> {
            JsonObject a = record(store, member, "orderid", params.get("orderid"));
            if (!"0".equals(a.get("paystatus").getAsString())) {
                throw new ParkingServer.Refusal("欠费已缴清");
            }
            BigDecimal shouldpay = new BigDecimal(a.get("shouldpay").getAsString());
            String couponno = params.get("couponno");
            JsonObject coupon = couponno == null || couponno.isEmpty()
                    ? null : CouponOps.usable(store, member, couponno, shouldpay);
            BigDecimal due = shouldpay;
            if (coupon != null) {
                due = due.subtract(CouponOps.deduction(coupon, shouldpay));
            }
            if (a.has("delayfee")) {
                due = due.add(new BigDecimal(a.get("delayfee").getAsString()));
            }
            if (new BigDecimal(params.get("payamount")).compareTo(due) != 0) {
                throw new ParkingServer.Refusal("支付金额不符");
            }
            JsonObject out = PayOps.debit(member, due, "260");
            a.addProperty("paystatus", "1");
            if (coupon != null) {
                coupon.addProperty("used", true);
            }
            return out;
        });
    }

    private static boolean mine(JsonObject a, JsonObject member) {
        return a.get("phone").getAsString().equals(member.get("phone").getAsString());
    }

    /** The member's stored record with this key value; refuses an unknown one. */
    private static JsonObject record(Store store, JsonObject member, String key, String value) {
        JsonObject a = value == null ? null : store.find("arrears", key, value);
        if (a == null || !mine(a, member)) {
            throw new ParkingServer.Refusal("欠费记录不存在");
        }
        return a;
    }

    /** A copy for the app, with total = shouldpay + delayfee. */
    private static JsonObject view(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.remove("phone");
        BigDecimal total = new BigDecimal(a.get("shouldpay").getAsString());
        if (a.has("delayfee")) {
            total = total.add(new BigDecimal(a.get("delayfee").getAsString()));
        }
        v.addProperty("total", Store.money(total));
        return v;
    }
}
