// Stand-in for the city-parking server's database (not the real service): the seed data.json as a
// Gson tree, fresh per server.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;

public class Store {
    private final JsonObject root;

    Store() {
        try (Reader in = new InputStreamReader(
                Store.class.getResourceAsStream("/standin/data.json"), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public JsonObject root() {
        return root;
    }

    public JsonArray array(String name) {
        return root.getAsJsonArray(name);
    }

    /** First element of the array whose key has the given value, or null. */
    public JsonObject find(String arrayName, String key, String value) {
        for (JsonElement e : array(arrayName)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Money as the server writes it: two decimals, e.g. "150.00". */
    public static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
