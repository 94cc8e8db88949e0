// Stand-in for the app's backend (api.example.com), which can't be had here: a small JDK HTTP server on
// loopback with only the routes the app calls. Every answer is BaseBean JSON {code, msg, data} built from
// the server's own state; code 200 is success. The app reaches it only through NetClient.switchBaseUrl.
// Run: java -cp <classes> backend.BackendServer [port]   (port 0 or none: a free port, printed at start)
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class BackendServer {
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private int checkInCount = 0;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final List<String> signedIn = new ArrayList<>();
    private final List<String> feedbacks = new ArrayList<>();
    private final List<String> stories = new ArrayList<>();
    /** The release the update check answers with; null: none published. */
    private JsonObject release;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = new BackendServer(args.length > 0 ? Integer.parseInt(args[0]) : 0).start();
        System.out.println("backend stand-in: " + backend.baseUrl());
    }

    public BackendServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to hand to NetClient.switchBaseUrl. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public synchronized List<String> signedIn() {
        return new ArrayList<>(signedIn);
    }

    public synchronized List<String> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized List<String> stories() {
        return new ArrayList<>(stories);
    }

    /** Publishes a release for the update check; force makes it a forced update. */
    public synchronized void publishRelease(int versionCode, String versionName, String content, boolean force) {
        release = new JsonObject();
        release.addProperty("versionCode", versionCode);
        release.addProperty("versionName", versionName);
        release.addProperty("updateContent", content);
        release.addProperty("downloadUrl", baseUrl() + "app/eye-" + versionName + ".apk");
        release.addProperty("forceUpdateVersion", force);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        JsonObject body = readBody(exchange);
        Object answer;
        if ("GET".equals(method) && path.equals("/eyes/reminder/stats")) {
            answer = ok(checkIns());
        } else if ("POST".equals(method) && path.equals("/eyes/reminder/check-in")) {
            checkInCount++;
            answer = ok(checkIns());
        } else if ("POST".equals(method) && path.equals("/user/sms-code")) {
            String phone = text(body, "phone");
            String code = String.format("%06d", random.nextInt(1_000_000));
            smsCodes.put(phone, code);
            System.out.println("backend stand-in: SMS code for " + phone + " is " + code);
            answer = ok(null);
        } else if ("POST".equals(method) && path.equals("/user/login/sms")) {
            String phone = text(body, "phone");
            String code = smsCodes.get(phone);
            answer = code != null && code.equals(text(body, "code")) ? signIn(phone) : fail(400, "验证码错误");
        } else if ("POST".equals(method) && path.equals("/user/login/psd")) {
            String phone = text(body, "phone");
            answer = phone.isEmpty() || text(body, "password").isEmpty() ? fail(400, "手机号或密码为空") : signIn(phone);
        } else if ("POST".equals(method) && path.equals("/feedback")) {
            feedbacks.add(text(body, "content"));
            answer = ok(null);
        } else if ("POST".equals(method) && path.equals("/story")) {
            stories.add(text(body, "content"));
            answer = ok(null);
        } else if ("GET".equals(method) && path.equals("/app/update")) {
            answer = ok(update(query(exchange).get("versionCode")));
        } else {
            send(exchange, 404, "{\"code\":404,\"msg\":\"not found\"}");
            return;
        }
        send(exchange, 200, gson.toJson(answer));
    }

    private JsonObject checkIns() {
        JsonObject data = new JsonObject();
        data.addProperty("checkInCount", checkInCount);
        return data;
    }

    private JsonObject signIn(String phone) {
        signedIn.add(phone);
        JsonObject data = new JsonObject();
        data.addProperty("phone", phone);
        data.addProperty("token", UUID.randomUUID().toString());
        return ok(data);
    }

    /** updateStatus 0: nothing newer than the app's versionCode; 1: a newer release; 2: a newer forced one. */
    private JsonObject update(String versionCode) {
        int current = versionCode == null ? 0 : Integer.parseInt(versionCode);
        JsonObject data = release == null ? new JsonObject() : release.deepCopy();
        boolean newer = release != null && release.get("versionCode").getAsInt() > current;
        data.addProperty("updateStatus", !newer ? 0 : release.get("forceUpdateVersion").getAsBoolean() ? 2 : 1);
        return data;
    }

    private static JsonObject ok(Object data) {
        JsonObject bean = fail(200, "success");
        bean.add("data", new Gson().toJsonTree(data));
        return bean;
    }

    private static JsonObject fail(int code, String msg) {
        JsonObject bean = new JsonObject();
        bean.addProperty("code", code);
        bean.addProperty("msg", msg);
        return bean;
    }

    private static String text(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : "";
    }

    private JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return text.isEmpty() ? null : gson.fromJson(text, JsonObject.class);
        }
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
