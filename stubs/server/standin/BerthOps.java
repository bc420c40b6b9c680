// Stand-in for the city-parking server's on-street berth service (not the real service).
package standin;

import com.google.gson.JsonObject;

import java.math.BigDecimal;

class BerthOps {

    static void register(ParkingServer server) {
        server.register("getBerthNowStatus", (store, params, member) -> {
            JsonObject berth = berth(store, params.get("berthcode"));
            if (!berth.get("comid").getAsString().equals(params.get("comid"))) {
                throw new ParkingServer.Refusal("泊位不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("berthcode", berth.get("berthcode").getAsString());
            out.addProperty("berthstatus", berth.get("status").getAsString());
            return out;
        });
        // Prepaid parking is charged per started hour at the berth's hourly price.
        server.register("prepaidParkTime", (store, params, member) -> {
            JsonObject berth = berth(store, params.get("berthcode"));
            int hours = (Integer.parseInt(params.get("parktime")) + 59) / 60;
            BigDecimal price = new BigDecimal(berth.get("hourprice").getAsString())
                    .multiply(BigDecimal.valueOf(hours));
            JsonObject out = new JsonObject();
            out.addProperty("parktime", params.get("parktime"));
            out.addProperty("shouldpay", Store.money(price));
            return out;
        });
    }

    private static JsonObject berth(Store store, String berthcode) {
        JsonObject berth = store.find("berths", "berthcode", berthcode);
        if (berth == null) {
            throw new ParkingServer.Refusal("泊位不存在");
        }
        return berth;
    }
}
