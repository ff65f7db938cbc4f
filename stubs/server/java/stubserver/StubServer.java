// Stands in for the app's backend (not available here): both network layers, in memory, on
// 127.0.0.1 at the port of BuildConfig.SERVER_URL. Data files: stubs/server/data/.
package stubserver;

import com.garrilio.accumulate.BuildConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {
    public static final String OK = "200";
    public static final String BAD_REQUEST = "400";
    public static final String BAD_SIGN = "401";
    public static final String BAD_TOKEN = "402";
    /** Must equal the app's Params secret (signature rule in Params.kt). */
    private static final String SECRET = "kb-yj-5f3c9a";
    private static final int PAGE_SIZE = 5;
    private static final Path DATA = Paths.get(System.getProperty("stubserver.data", "stubs/server/data"));
    private static StubServer running;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private JsonObject settings;
    private JsonArray offers;
    private final Map<String, String> users = new HashMap<>(); // user agent -> hkid
    private final Map<String, String> tokens = new HashMap<>(); // unused token -> hkid
    private final List<Map<String, String>> withdrawals = new ArrayList<>();
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, JsonArray> customEvents = new HashMap<>(); // hkid -> xsa
    private final Map<String, List<JsonObject>> requests = new HashMap<>(); // legacy path -> bodies
    private final Map<String, JsonObject> answers = new HashMap<>(); // path -> the kol and box it gets instead

    public static synchronized StubServer start() {
        // Another test JVM on this machine may still hold the port: wait for it, up to 15 minutes.
        long end = System.currentTimeMillis() + 900_000;
        while (running == null) {
            try {
                running = new StubServer();
            } catch (IOException e) {
                if (System.currentTimeMillis() > end) {
                    throw new IllegalStateException("stub server cannot start", e);
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException interrupted) {
                    throw new IllegalStateException(interrupted);
                }
            }
        }
        return running;
    }

    private StubServer() throws IOException {
        reset();
        URI uri = URI.create(BuildConfig.SERVER_URL);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            running = null;
        }
    }

    /** Clears users, tokens, withdrawals and events, and reloads the data files. */
    public synchronized void reset() {
        try {
            settings = JsonParser.parseString(read("settings.json")).getAsJsonObject();
            String base = BuildConfig.SERVER_URL.substring(0, BuildConfig.SERVER_URL.length() - 1);
            offers = JsonParser.parseString(read("offers.json").replace("{server}", base)).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("stub server data missing under " + DATA.toAbsolutePath(), e);
        }
        users.clear();
        tokens.clear();
        withdrawals.clear();
        events.clear();
        customEvents.clear();
        requests.clear();
        answers.clear();
    }

    /** From now on the path is answered with this kol and box (null: none) instead of its data. */
    public synchronized void setAnswer(String path, String kol, JsonElement box) {
        JsonObject given = new JsonObject();
        given.addProperty("kol", kol);
        given.add("box", box);
        answers.put(path, given);
    }

    /** Marks every withdrawal with this tid paid (status 4); false if none is known. */
    public synchronized boolean markPaid(String tid) {
        boolean found = false;
        for (Map<String, String> w : withdrawals) {
            if (tid.equals(w.get("tid"))) {
                w.put("st", "4");
                found = true;
            }
        }
        return found;
    }

    public synchronized void addCustomEvent(String uid, String dx, String nam) {
        JsonObject e = new JsonObject();
        e.addProperty("dx", dx);
        e.addProperty("nam", nam);
        customEvents.computeIfAbsent(uid, k -> new JsonArray()).add(e);
    }

    /** Sets the switch (dk.cupin5s.hsm3) that yjpz answers. */
    public synchronized void setSwitch(String hsm3) {
        settings.getAsJsonObject("dk").getAsJsonObject("cupin5s").addProperty("hsm3", hsm3);
    }

    /** Sets the VPN (hsm18) and emulator (hsm19) flags that yjpz answers; "2" blocks. */
    public synchronized void setViolationFlags(String hsm18, String hsm19) {
        JsonObject flags = settings.getAsJsonObject("dk").getAsJsonObject("cupin18s");
        flags.addProperty("hsm18", hsm18);
        flags.addProperty("hsm19", hsm19);
    }

    /** Bodies of the legacy requests (yjmvap, yjpz...) to this path, oldest first. */
    public synchronized List<JsonObject> requests(String path) {
        return new ArrayList<>(requests.getOrDefault(path, new ArrayList<>()));
    }

    /** Bodies of the events posted to yjddl, oldest first. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** Withdrawals of both layers: uid, tid, st, jb, vfz, account, name, layer ("tx" or "yjtxj"). */
    public synchronized List<Map<String, String>> withdrawals() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> w : withdrawals) copy.add(new LinkedHashMap<>(w));
        return copy;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        try (ex) {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                image(ex);
                return;
            }
            if (path.equals("track")) { // the ad-network tracking URLs (awq, ggds) of the offers
                answer(ex, OK, null);
                return;
            }
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (answers.containsKey(path)) {
                answer(ex, answers.get(path).get("kol").getAsString(), answers.get(path).get("box"));
                return;
            }
            JsonElement box;
            try {
                box = path.startsWith("yj") ? legacy(path, body.isEmpty() ? new JsonObject()
                        : JsonParser.parseString(body).getAsJsonObject()) : signed(path, body);
            } catch (Failure f) {
                answer(ex, f.kol, null);
                return;
            } catch (RuntimeException e) {
                answer(ex, BAD_REQUEST, null);
                return;
            }
            answer(ex, OK, box);
        }
    }

    private JsonElement legacy(String path, JsonObject req) throws Failure {
        requests.computeIfAbsent(path, k -> new ArrayList<>()).add(req);
        switch (path) {
            case "yjyhd": {
                String hkid = users.computeIfAbsent(str(req, "kow"), k -> String.valueOf(100001 + users.size()));
                JsonObject user = new JsonObject();
                user.addProperty("hkid", hkid);
                user.addProperty("nccot", country(str(req, "oyq")));
                return user;
            }
            case "yjpz":
                return settings.deepCopy();
            case "yjmvap": {
                int page = Math.max(1, Integer.parseInt(str(req, "tz").isEmpty() ? "1" : str(req, "tz")));
                JsonArray items = new JsonArray();
                for (int i = (page - 1) * PAGE_SIZE; i < Math.min(offers.size(), page * PAGE_SIZE); i++) {
                    items.add(offers.get(i).deepCopy());
                }
                JsonObject data = new JsonObject();
                data.add("box2", items);
                data.addProperty("zsy", String.valueOf((offers.size() + PAGE_SIZE - 1) / PAGE_SIZE));
                data.addProperty("tz", String.valueOf(page));
                return data;
            }
            case "yjddl":
                events.add(req);
                return null;
            case "yjtxj":
                // the legacy body carries no user id
                withdrawals.add(withdrawal("", str(req, "txid"), str(req, "jb"), str(req, "meji"),
                        str(req, "mail"), str(req, "tel"), "yjtxj"));
                return null;
            default:
                throw new Failure("404");
        }
    }

    private JsonElement signed(String path, String body) throws Failure {
        JsonObject env = JsonParser.parseString(new String(Base64.getMimeDecoder().decode(body.trim()),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject yj = env.getAsJsonObject("yj");
        String uid = str(yj, "hkid");
        if (!md5(str(env, "sje") + uid + SECRET).equals(str(env, "yjs"))) throw new Failure(BAD_SIGN);
        JsonObject bo = env.has("yjbo") ? env.getAsJsonObject("yjbo") : new JsonObject();
        JsonObject box = new JsonObject();
        switch (path) {
            case "token": {
                String gt = UUID.randomUUID().toString();
                tokens.put(gt, uid);
                box.addProperty("gt", gt);
                return box;
            }
            case "tx": {
                String token = null;
                for (Map.Entry<String, String> t : tokens.entrySet()) {
                    if (t.getValue().equals(uid) && txsign(t.getKey(), bo).equals(str(bo, "ecjy"))) token = t.getKey();
                }
                if (token == null) throw new Failure(BAD_TOKEN);
                tokens.remove(token);
                withdrawals.add(withdrawal(uid, str(bo, "txid"), str(bo, "jb"), str(bo, "vfz"),
                        str(bo, "tny"), str(bo, "hll"), "tx"));
                return null;
            }
            case "txlist": {
                JsonArray list = new JsonArray();
                for (Map<String, String> w : withdrawals) {
                    if (!uid.equals(w.get("uid"))) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("txid", w.get("tid"));
                    o.addProperty("st", w.get("st"));
                    o.addProperty("jb", w.get("jb"));
                    o.addProperty("vfz", w.get("vfz"));
                    list.add(o);
                }
                box.add("list", list);
                return box;
            }
            case "custom":
                box.add("xsa", customEvents.getOrDefault(uid, new JsonArray()).deepCopy());
                return box;
            default:
                throw new Failure("404");
        }
    }

    private static Map<String, String> withdrawal(String uid, String tid, String jb, String vfz,
                                                  String account, String name, String layer) {
        Map<String, String> w = new LinkedHashMap<>();
        w.put("uid", uid);
        w.put("tid", tid);
        w.put("st", "1");
        w.put("jb", jb);
        w.put("vfz", vfz);
        w.put("account", account);
        w.put("name", name);
        w.put("layer", layer);
        return w;
    }

    private static String country(String language) {
        switch (language) {
            case "pt": return "BR";
            case "ru": return "RU";
            case "in":
            case "id": return "ID";
            default: return "US";
        }
    }

    private static String txsign(String token, JsonObject bo) {
        StringBuilder s = new StringBuilder(token);
        for (String k : new String[]{"txid", "jb", "vfz", "tny", "hjj", "hkk", "hll", "hyy"}) s.append('|').append(str(bo, k));
        return md5(s.append('|').append(SECRET).toString());
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** A plain placeholder PNG: /img/NAME.png?w=W&h=H, one colour taken from NAME. */
    private static void image(HttpExchange ex) throws IOException {
        Map<String, Integer> size = new HashMap<>(Map.of("w", 96, "h", 96));
        String q = ex.getRequestURI().getQuery();
        if (q != null) {
            for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                if (p.length == 2 && size.containsKey(p[0])) size.put(p[0], Integer.parseInt(p[1]));
            }
        }
        BufferedImage img = new BufferedImage(size.get("w"), size.get("h"), BufferedImage.TYPE_INT_RGB);
        Color c = new Color(Color.HSBtoRGB((ex.getRequestURI().getPath().hashCode() & 0xff) / 255f, 0.5f, 0.9f));
        for (int y = 0; y < img.getHeight(); y++) for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        send(ex, "image/png", png.toByteArray());
    }

    private void answer(HttpExchange ex, String kol, JsonElement box) throws IOException {
        JsonObject out = new JsonObject();
        out.addProperty("kol", kol);
        if (box != null) out.add("box", box);
        send(ex, "application/json; charset=utf-8", gson.toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(DATA.resolve(name)), StandardCharsets.UTF_8);
    }

    private static final class Failure extends Exception {
        final String kol;

        Failure(String kol) {
            this.kol = kol;
        }
    }
}
