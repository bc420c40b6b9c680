// Stand-in for the city-parking server's month-card service (not the real service).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class MonthCardOps {

    static void register(ParkingServer server) {
        // The member's cards, as copies of the stored objects.
        server.register("getPloCardList", (store, params, member) -> {
            String phone = member.get("phone").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement card : store.array("cards")) {
                if (phone.equals(card.getAsJsonObject().get("mebtel").getAsString())) {
                    list.add(card.deepCopy());
                }
            }
            JsonObject out = new JsonObject();
            out.add("datalist", list);
            return out;
        });
    }
}
