// Stand-in for the city-parking server's payment service (not the real service): balance payments
// change the store, third-party payments only answer the order string for the payment app.
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

class PayOps {

    static void register(ParkingServer server) {
        server.register("getMebBalance", (store, params, member) -> {
            JsonObject out = new JsonObject();
            out.addProperty("balance", member.get("balance").getAsString());
            return out;
        });
        server.register("payPloCardOrder", (store, params, member) -> {
            if (!"1".equals(params.get("paytype"))) {
                return thirdParty("133", params.get("cardid"), params.get("shouldpay"), "月卡");
            }
            JsonObject card = MonthCardOps.card(store, member, params.get("cardid"));
            JsonObject out = debit(member, new BigDecimal(params.get("shouldpay")), "133");
            if ("2".equals(params.get("paycase"))) {
                card.addProperty("endtime", Long.parseLong(params.get("enddate")));
                card.addProperty("num", card.get("num").getAsInt() + Integer.parseInt(params.get("cardnum")));
            } else {
                card.addProperty("cardstatus", "1");
            }
            card.addProperty("duestatus", "1");
            return out;
        });
        // Charges the sum of the records' shouldpay, as the arrears list and the pay page show it.
        server.register("appArrearsPayBatchByBalance", (store, params, member) -> {
            List<JsonObject> arrears = new ArrayList<>();
            BigDecimal sum = BigDecimal.ZERO;
            for (String orderid : new LinkedHashSet<>(Arrays.asList(params.get("orderids").split(",")))) {
                JsonObject a = store.find("arrears", "orderid", orderid);
                if (a == null || !a.get("phone").getAsString().equals(member.get("phone").getAsString())
                        || !"0".equals(a.get("paystatus").getAsString())) {
                    throw new ParkingServer.Refusal("欠费订单不存在");
                }
                sum = sum.add(new BigDecimal(a.get("shouldpay").getAsString()));
                arrears.add(a);
            }
            JsonObject out = debit(member, sum, "260");
            for (JsonObject a : arrears) {
                a.addProperty("paystatus", "1");
            }
            return out;
        });
        server.register("appArrearsPayBatchByThirdParty", (store, params, member) ->
                thirdParty("260", params.get("rechargeid"), params.get("rechargemoney"), "欠费补缴"));
    }

    /** Takes amount from the member's balance, refusing when it is short; answers the new balance. */
    static JsonObject debit(JsonObject member, BigDecimal amount, String code) {
        BigDecimal balance = new BigDecimal(member.get("balance").getAsString());
        if (balance.compareTo(amount) < 0) {
            throw new ParkingServer.Refusal("余额不足");
        }
        member.addProperty("balance", Store.money(balance.subtract(amount)));
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("msg", "支付成功");
        out.addProperty("balance", member.get("balance").getAsString());
        return out;
    }

    private static JsonObject thirdParty(String code, String tradeNo, String amount, String subject) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("payparams",
                "out_trade_no=" + tradeNo + "&total_amount=" + amount + "&subject=" + subject);
        return out;
    }
}
