// Stand-in for the city-parking server (not the real service): one signed form POST endpoint, /api,
// answered by registered operations over an in-memory Store seeded from data.json.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ParkingServer {

    /** One API method: reads the params, may change the store, returns the answer body. */
    public interface Op {
        JsonObject handle(Store store, Map<String, String> params, JsonObject member);
    }

    /** Thrown by an operation to answer {"state":0,"code":code,"msg":msg}. */
    public static class Refusal extends RuntimeException {
        final String code;

        public Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }

        /** A business refusal, code "2001". */
        public Refusal(String msg) {
            this("2001", msg);
        }
    }

    private final Store store = new Store();
    private final Map<String, Op> ops = new HashMap<>();
    private final HttpServer http;

    private ParkingServer(int port) throws IOException {
        MonthCardOps.register(this);
        BerthOps.register(this);
        PayOps.register(this);
        ArrearsOps.register(this);
        CouponOps.register(this);
        CarLifeOps.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/api", this::serve);
        http.start();
    }

    /** Starts serving on the loopback address; port 0 picks a free port. */
    public static ParkingServer start(int port) {
        try {
            return new ParkingServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        ParkingServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("Stand-in parking server at " + server.url());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    public void register(String method, Op op) {
        ops.put(method, op);
    }

    private void serve(HttpExchange exchange) throws IOException {
        JsonObject out;
        try {
            Map<String, String> params = parseForm(readBody(exchange.getRequestBody()));
            synchronized (store) {
                out = answer(params);
            }
        } catch (Refusal r) {
            out = new JsonObject();
            out.addProperty("state", 0);
            out.addProperty("code", r.code);
            out.addProperty("msg", r.getMessage());
        }
        out.addProperty("ts", System.currentTimeMillis());
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private JsonObject answer(Map<String, String> params) {
        if (!Sign.of(params).equals(params.get("sign"))) {
            throw new Refusal("1003", "签名错误");
        }
        JsonObject member = store.find("members", "phone", params.get("u"));
        String method = String.valueOf(params.get("method"));
        // the car-life services are open to visitors; everything else needs a member
        if (member == null && !method.startsWith("getCarLife")) {
            throw new Refusal("1001", "请先登录");
        }
        Op op = ops.get(method);
        if (op == null) {
            throw new Refusal("1002", "未知接口:" + method);
        }
        JsonObject out = op.handle(store, params, member);
        if (!out.has("state")) {
            out.addProperty("state", 1);
        }
        if (!out.has("msg")) {
            out.addProperty("msg", "成功");
        }
        return out;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static Map<String, String> parseForm(String body) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }
}
