// Stand-in for the city-parking server's car-life service (not the real service): the life services
// and the goods shops sell under each.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;

class CarLifeOps {

    static void register(ParkingServer server) {
        // The services in stored order, one page when pagesize is given.
        server.register("getCarLifeList", (store, params, member) -> {
            JsonArray all = store.array("carLifeServices");
            int size = MonthCardOps.intParam(params, "pagesize", all.size());
            int from = (MonthCardOps.intParam(params, "pageindex", 1) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < Math.min(from + size, all.size()); i++) {
                page.add(all.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("hint", "该服务暂未开放，敬请期待");
            out.add("datalist", page);
            return out;
        });
        // The goods of one service (typeid), or of all services when absent.
        server.register("getCarLifeGoods", (store, params, member) -> {
            String typeid = params.get("typeid");
            boolean all = typeid == null || typeid.isEmpty();
            String typeName = "汽车生活";
            if (!all) {
                JsonObject service = store.find("carLifeServices", "id", typeid);
                if (service == null) {
                    throw new ParkingServer.Refusal("服务不存在");
                }
                typeName = service.get("name").getAsString();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("carLifeGoods")) {
                JsonObject g = e.getAsJsonObject();
                if (all || g.get("typeId").getAsString().equals(typeid)) {
                    JsonObject v = g.deepCopy();
                    v.addProperty("priceStr", yuan(g.get("price").getAsInt()));
                    v.addProperty("hignPriceStr", yuan(g.get("hignPrice").getAsInt()));
                    list.add(v);
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("typeName", typeName);
            data.addProperty("totalRow", list.size());
            data.add("list", list);
            JsonObject out = new JsonObject();
            out.add("data", data);
            return out;
        });
    }

    /** Fen as a price text, e.g. 2500 -> "¥25.00". */
    private static String yuan(int fen) {
        return "¥" + Store.money(BigDecimal.valueOf(fen, 2));
    }
}
