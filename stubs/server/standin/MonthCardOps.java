// Stand-in for the city-parking server's month-card service (not the real service).
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class MonthCardOps {

    static void register(ParkingServer server) {
        // The member's active or overdue cards, as copies of the stored objects.
        server.register("getPloCardList", (store, params, member) -> {
            String phone = member.get("phone").getAsString();
            JsonArray list = new JsonArray();
            for (JsonElement e : store.array("cards")) {
                JsonObject card = e.getAsJsonObject();
                if (phone.equals(card.get("mebtel").getAsString())
                        && "1".equals(card.get("cardstatus").getAsString())) {
                    list.add(card.deepCopy());
                }
            }
            JsonObject out = new JsonObject();
            out.add("datalist", list);
            return out;
        });
        server.register("deletePloCard", (store, params, member) -> {
            JsonObject card = card(store, member, params.get("cardid"));
            if (!"3".equals(card.get("duestatus").getAsString())) {
                throw new ParkingServer.Refusal("只有已到期的月卡可以删除");
            }
            store.array("cards").remove(card);
            return new JsonObject();
        });
        // Lots selling cards, nearest first when the caller's position is known, one page of them.
        server.register("getPloList", (store, params, member) -> {
            String lat = params.get("lat");
            String lng = params.get("lng");
            boolean located = lat != null && !lat.isEmpty() && lng != null && !lng.isEmpty();
            String keyword = params.get("keyword");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : store.array("lots")) {
                JsonObject lot = e.getAsJsonObject();
                if (store.find("cardTypes", "cid", lot.get("comid").getAsString()) == null
                        || keyword != null && !lot.get("name").getAsString().contains(keyword)
                        && !lot.get("address").getAsString().contains(keyword)) {
                    continue;
                }
                JsonObject near = lot.deepCopy();
                near.addProperty("distance", !located ? 0 : metres(Double.parseDouble(lat),
                        Double.parseDouble(lng), lot.get("lat").getAsDouble(), lot.get("lng").getAsDouble()));
                found.add(near);
            }
            if (located) {
                found.sort(Comparator.comparingInt(o -> o.get("distance").getAsInt()));
            }
            int size = intParam(params, "pagesize", 10);
            JsonArray page = new JsonArray();
            int from = (intParam(params, "pageindex", 1) - 1) * size;
            for (int i = Math.max(from, 0); i < Math.min(from + size, found.size()); i++) {
                page.add(found.get(i));
            }
            JsonObject out = new JsonObject();
            out.add("datalist", page);
            return out;
        });
        server.register("getPloCardTypeList", (store, params, member) -> {
            JsonArray types = new JsonArray();
            for (JsonElement e : store.array("cardTypes")) {
                if (e.getAsJsonObject().get("cid").getAsString().equals(params.get("comid"))) {
                    types.add(e.deepCopy());
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", types);
            return out;
        });
        server.register("getPloCardAmount", MonthCardOps::quote);
        // Stores the quoted card as a pending order; paying it activates it.
        server.register("submitPloCardOrder", (store, params, member) -> {
            JsonObject card = quote(store, params, member);
            JsonArray cards = store.array("cards");
            int n = cards.size();
            String cardid;
            do {
                cardid = String.format("MC%04d", ++n);
            } while (store.find("cards", "cardid", cardid) != null);
            card.addProperty("cardid", cardid);
            card.addProperty("cardcode", "YK" + card.get("ploid").getAsString() + cardid.substring(2));
            card.addProperty("mebtel", member.get("phone").getAsString());
            card.addProperty("cardstatus", "0");
            card.addProperty("duestatus", "1");
            cards.add(card);
            return card.deepCopy();
        });
        server.register("getBindedCarnumList", (store, params, member) -> {
            JsonArray cars = new JsonArray();
            for (JsonElement e : store.array("cars")) {
                JsonObject car = e.getAsJsonObject().deepCopy();
                if (car.remove("phone").getAsString().equals(member.get("phone").getAsString())) {
                    cars.add(car);
                }
            }
            JsonObject out = new JsonObject();
            out.add("data", cars);
            return out;
        });
    }

    /** The member's stored card with this id; refuses an unknown one. */
    static JsonObject card(Store store, JsonObject member, String cardid) {
        JsonObject card = store.find("cards", "cardid", cardid);
        if (card == null || !card.get("mebtel").getAsString().equals(member.get("phone").getAsString())) {
            throw new ParkingServer.Refusal("月卡不存在");
        }
        return card;
    }

    /** Price and dates of a new card (comid, cardtypeid, carnumber) or a renewal (cardid); not stored. */
    private static JsonObject quote(Store store, Map<String, String> params, JsonObject member) {
        String cardid = params.get("cardid");
        JsonObject renewed = cardid == null || cardid.isEmpty() ? null : card(store, member, cardid);
        String comid = renewed == null ? params.get("comid") : renewed.get("cid").getAsString();
        String car = renewed == null ? params.get("carnumber") : renewed.get("carnumber").getAsString();
        String typeId = renewed == null ? params.get("cardtypeid") : renewed.get("id").getAsString();
        JsonObject type = store.find("cardTypes", "id", typeId);
        if (type == null || !type.get("cid").getAsString().equals(comid)) {
            throw new ParkingServer.Refusal("月卡类型不存在");
        }
        if (car == null || car.isEmpty()) {
            throw new ParkingServer.Refusal("请选择车辆");
        }
        int cardnum = Integer.parseInt(params.get("cardnum"));
        if (cardnum > type.get("maxnum").getAsInt()) {
            throw new ParkingServer.Refusal("超过最大办理数量");
        }
        int months = type.get("number").getAsInt() * cardnum;
        long start = Long.parseLong(params.get("starttime"));
        BigDecimal unit = new BigDecimal(type.get("unitprice").getAsString());
        JsonObject lot = store.find("lots", "comid", comid);
        JsonObject q = type.deepCopy();
        q.addProperty("ploid", lot.get("id").getAsString());
        q.addProperty("ploname", lot.get("name").getAsString());
        q.addProperty("carnumber", car);
        q.addProperty("starttime", start);
        q.addProperty("endtime", endTime(start, months));
        q.addProperty("num", cardnum);
        q.addProperty("totalprice", Store.money(unit.multiply(BigDecimal.valueOf(cardnum))));
        q.addProperty("unitpricestr", Store.money(unit) + "元/张");
        q.addProperty("validitydays", months + "个月");
        q.addProperty("paycase", renewed == null ? 1 : 2);
        if (renewed != null) {
            q.addProperty("cardid", cardid);
        }
        return q;
    }

    /** Last millisecond of a card: months after start, plus the rest of the start month from day 15 on. */
    private static long endTime(long start, int months) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(start);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int rest = day >= 15 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) - day : 0;
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, rest);
        return c.getTimeInMillis() - 1;
    }

    /** Great-circle distance in whole metres. */
    private static int metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.pow(Math.sin(dLng / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    static int intParam(Map<String, String> params, String key, int missing) {
        String v = params.get(key);
        return v == null || v.isEmpty() ? missing : Integer.parseInt(v);
    }
}
