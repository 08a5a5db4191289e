/*
 * Stand-in for the app's HTTP server, used for runs and tests; it is NOT the real server.
 * Written from the app's callers (app/ads/FilmApi.kt, the beans and the repos) only.
 *
 * One JDK HttpServer on 127.0.0.1 serves:
 *   - the JSON API under [/api]/business/api/app/... with the envelope {"code","msg","data"}
 *     (code 200 = success; HTTP status is 200 for every envelope, since the app throws on non-2xx);
 *   - the plain-HTML source-site pages under /site/... (see SitePages), plus /media/*.m3u8
 *     playlists of three generated 12 s MP3 segments of silence and /img/* placeholder images.
 * The user is identified by the request header "token" (issued by auth/init). State is in memory.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class FilmServer {
    static final String API_PREFIX = "/business/api/app/";
    static final String TOKEN_HEADER = "token";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern SITE_PATH = Pattern.compile("/site/(\\d+)/(search|film/([\\w-]+)|play/([\\w-]+)/(\\d+)/(\\d+))/?");
    private static final byte[] PNG_1X1 = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * 12 s of silence for a playlist segment: 500 MPEG-1 Layer III frames of 24 ms (48 kHz, mono,
     * 32 kbit/s, 96 bytes), each its 4-byte header followed by zeros (empty side info and data).
     * Robolectric has no MP3 decoder: ExoPlayer leaves the track unselected and plays on its clock.
     */
    private static final byte[] SILENT_MP3_12S = new byte[500 * 96];
    static {
        for (int i = 0; i < SILENT_MP3_12S.length; i += 96) {
            SILENT_MP3_12S[i] = (byte) 0xFF;
            SILENT_MP3_12S[i + 1] = (byte) 0xFB;
            SILENT_MP3_12S[i + 2] = 0x14;
            SILENT_MP3_12S[i + 3] = (byte) 0xC0;
        }
    }

    /** The HTTP method each API route accepts ("vip/order/" is a prefix). */
    private static final Map<String, String> ROUTES = new HashMap<>();
    static {
        for (String r : List.of("auth/before", "auth/init", "auth/version", "auth/advert", "report/advert", "report/search",
                "film/awardViewing", "vip/buy", "well/report", "film/players", "film/referrals", "mine/collection",
                "mine/report-history", "report/html", "report/playing", "mine/feedback", "mine/complaint", "mine/video-request")) {
            ROUTES.put(r, "POST");
        }
        for (String r : List.of("tags/source", "tags/tabs", "tags/banners", "vip/search", "tags/classify", "free/info",
                "vip/user", "auth/info", "film/getViewing", "vip/trade", "well/well", "vip/data", "well/info",
                "mine/play-history", "mine/favorite", "vip/order/")) {
            ROUTES.put(r, "GET");
        }
    }

    /** An API failure: becomes {"code": code, "msg": msg}. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;
        ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    static final class User {
        String token, userId, userName, nickname, vipTime = "", payOrder = "";
        int riskFlag;
        long vipExpiry, viewingSeconds;
        double payPrice;
        int welfareCount;
        final Map<String, JsonObject> collections = new LinkedHashMap<>(); // key: sourceId|targetTitle
        final List<JsonObject> history = new ArrayList<>();                 // newest first
        final List<JsonObject> feedback = new ArrayList<>(), complaints = new ArrayList<>(), requests = new ArrayList<>();

        int vipFlag() { return vipExpiry > System.currentTimeMillis() ? 1 : 0; }
    }

    static final class Order {
        String orderNo, userId, subject, vipExpired = "";
        double amount;
        int days;
        long created, payTime;
        boolean paid;
    }

    private final String rawData;
    private volatile FilmData data;
    private HttpServer http;
    private ExecutorService pool;
    private int port;
    private volatile String base = "";

    private final Object lock = new Object();
    private final Map<String, User> users = new HashMap<>();   // by token
    private final Map<String, Order> orders = new HashMap<>();
    private final List<JsonObject> advertEvents = new ArrayList<>();
    private final AtomicLong seq = new AtomicLong(1000);
    private final Map<String, ApiError> faults = new ConcurrentHashMap<>();
    private final Set<String> drops = ConcurrentHashMap.newKeySet();
    private volatile int riskFlagForNewUsers = 0;
    private volatile Integer frontMatterCount = null;

    /** Loads /stubs/server/film-data.json from the classpath. */
    public FilmServer() {
        rawData = FilmData.readResource();
        data = FilmData.parse(rawData, "http://127.0.0.1:0");
    }

    /** Starts on 127.0.0.1:port (0 = any free port) and returns the bound port. */
    public synchronized int start(int port) {
        if (http != null) throw new IllegalStateException("already started");
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException("cannot bind 127.0.0.1:" + port, e);
        }
        this.port = http.getAddress().getPort();
        base = "http://127.0.0.1:" + this.port;
        data = FilmData.parse(rawData, base);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
        return this.port;
    }

    /** "http://127.0.0.1:PORT/api/" — the app's Retrofit base URL. */
    public String baseUrl() {
        return base + "/api/";
    }

    public synchronized void stop() {
        if (http == null) return;
        http.stop(0);
        pool.shutdownNow();
        http = null;
    }

    /** riskFlag given to users created by later auth/init calls. */
    public void setRiskFlagForNewUsers(int flag) { riskFlagForNewUsers = flag; }

    /** Overrides "count" in auth/before. */
    public void setFrontMatterCount(int count) { frontMatterCount = count; }

    /** Test-only payment: marks the order paid and makes its user VIP for the package's days. */
    public void markPaid(String orderNo) {
        synchronized (lock) {
            Order o = orders.get(orderNo);
            if (o == null) throw new IllegalArgumentException("unknown order " + orderNo);
            if (o.paid) return;
            User u = users.values().stream().filter(x -> x.userId.equals(o.userId)).findFirst().orElseThrow();
            long now = System.currentTimeMillis();
            u.vipExpiry = Math.max(now, u.vipExpiry) + o.days * 86_400_000L;
            u.vipTime = time(now);
            u.payOrder = o.orderNo;
            u.payPrice = o.amount;
            o.paid = true;
            o.payTime = now;
            o.vipExpired = time(u.vipExpiry);
        }
    }

    /**
     * Makes every request whose path ends with pathSuffix fail: API calls answer {"code":code,"msg":msg} (no msg when null),
     * other pages answer HTTP status code (500 if code is not 4xx/5xx). code 200 removes the rule.
     */
    public void failPath(String pathSuffix, int code, String msg) {
        if (code == 200) faults.remove(pathSuffix);
        else faults.put(pathSuffix, new ApiError(code, msg));
    }

    /** Requests whose path ends with pathSuffix get their connection closed with no response; null clears all. */
    public void closeConnectionOn(String pathSuffix) {
        if (pathSuffix == null) drops.clear();
        else drops.add(pathSuffix);
    }

    public static void main(String[] args) {
        FilmServer server = new FilmServer();
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in film server (not the real server) at " + server.baseUrl());
        System.out.println("Site pages: " + server.base + "/site/1/search?wd=KEYWORD");
    }

    // ================================================================ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (drops.stream().anyMatch(path::endsWith)) return; // closed in finally, before any response
            ApiError fault = faults.entrySet().stream().filter(e -> path.endsWith(e.getKey()))
                    .map(Map.Entry::getValue).findFirst().orElse(null);
            String p = path.startsWith("/api/") ? path.substring(4) : path;
            if (p.startsWith(API_PREFIX)) {
                Object reply;
                if (fault != null) {
                    ex.getRequestBody().readAllBytes();
                    reply = envelope(fault.code, fault.getMessage(), null);
                } else {
                    reply = apiReply(ex, p.substring(API_PREFIX.length()));
                }
                if (reply != null) { // null: already answered (wrong method)
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else if (fault != null) {
                int status = fault.code >= 400 && fault.code < 600 ? fault.code : 500;
                send(ex, status, "text/plain; charset=utf-8", String.valueOf(fault.getMessage()).getBytes(StandardCharsets.UTF_8));
            } else {
                servePage(ex, p);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private Object apiReply(HttpExchange ex, String route) throws IOException {
        String key = route.startsWith("vip/order/") ? "vip/order/" : route;
        String method = ROUTES.get(key);
        if (method != null && !method.equals(ex.getRequestMethod())) {
            send(ex, 405, "text/plain; charset=utf-8", (route + " needs " + method).getBytes(StandardCharsets.UTF_8));
            return null;
        }
        try {
            Request r = new Request(ex);
            synchronized (lock) {
                return envelope(200, "ok", api(route, r));
            }
        } catch (ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (IllegalArgumentException | IllegalStateException e) {
            return envelope(400, String.valueOf(e.getMessage()), null);
        }
    }

    private static Map<String, Object> envelope(int code, String msg, Object data) {
        return data == null ? map("code", code, "msg", msg) : map("code", code, "msg", msg, "data", data);
    }

    /** An ordered JSON object from key, value, key, value... */
    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** One parsed API request: query, JSON body or multipart body, and the token's user (may be null). */
    private final class Request {
        final Map<String, String> query = new HashMap<>();
        final byte[] body;
        final String contentType;
        final User user;
        private JsonObject json;

        Request(HttpExchange ex) {
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String kv : raw.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) query.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
                }
            }
            try {
                body = ex.getRequestBody().readAllBytes();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read body", e);
            }
            contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            synchronized (lock) {
                user = token == null ? null : users.get(token);
            }
        }

        JsonObject json() {
            if (json == null) {
                String s = new String(body, StandardCharsets.UTF_8).trim();
                try {
                    json = s.isEmpty() ? new JsonObject() : JsonParser.parseString(s).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "request body is not a JSON object");
                }
            }
            return json;
        }

        String str(String key) {
            JsonElement e = json().get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
        }

        long num(String key, long def) {
            String s = json().has(key) ? str(key) : query.get(key);
            try {
                return s == null || s.isBlank() ? def : (long) Double.parseDouble(s.trim());
            } catch (NumberFormatException e) {
                throw new ApiError(400, key + " must be a number");
            }
        }

        User needUser() {
            if (user == null) throw new ApiError(401, "not logged in: missing or unknown token header");
            return user;
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    // ================================================================ API

    private Object api(String route, Request r) {
        FilmData d = data;
        switch (route) {
            case "auth/init": return authInit(r);
            case "auth/info": return userInfo(r.needUser());
            case "auth/before": {
                JsonObject fm = d.frontMatter().deepCopy();
                if (frontMatterCount != null) fm.addProperty("count", frontMatterCount);
                return fm;
            }
            case "auth/version": return d.version();
            case "auth/advert": return d.advert();
            case "report/advert": {
                JsonObject ev = r.json().deepCopy();
                ev.addProperty("serverUserId", r.user == null ? "" : r.user.userId);
                advertEvents.add(ev);
                return "1";
            }
            case "tags/source": return d.sites();
            case "tags/tabs": return d.tabs();
            case "tags/banners": return d.banners();
            case "tags/classify": return d.classify();
            case "vip/search": return d.hotWords();
            case "vip/trade": return d.vipPackages();
            case "report/search": return reportSearch(r);
            case "report/html": return reportHtml(r);
            case "report/playing": return reportPlaying(r);
            case "free/info": {
                User u = r.needUser();
                return map("userId", u.userId, "vipFlag", u.vipFlag(), "viewingTime", u.viewingSeconds,
                        "welfareCount", u.welfareCount, "welfareTotalCount", d.welfareTotalCount());
            }
            case "vip/user": return vipInfo(r.needUser());
            case "film/awardViewing": {
                User u = r.needUser();
                long add = -1;
                for (String k : List.of("time", "watchTime", "seconds", "duration")) {
                    if (r.json().has(k)) { add = r.num(k, -1); break; }
                }
                if (add <= 0) throw new ApiError(400, "time (seconds to add) must be a positive number");
                u.viewingSeconds += add;
                return u.viewingSeconds;
            }
            case "film/getViewing": return r.needUser().viewingSeconds;
            case "vip/buy": return vipBuy(r);
            case "well/well": return page(filterByName(d.welfare(), r.query.get("name")), r);
            case "vip/data": return page(filterByName(d.vipData(), r.query.get("name")), r);
            case "well/info": return welfareInfo(r.needUser());
            case "well/report": {
                User u = r.needUser();
                if (!"reward".equals(r.str("adBehavior"))) throw new ApiError(400, "adBehavior must be \"reward\"");
                u.welfareCount++;
                return welfareInfo(u);
            }
            case "mine/play-history": return page(r.needUser().history, r);
            case "mine/favorite": return page(new ArrayList<>(r.needUser().collections.values()), r);
            case "film/players": return page(categoryFilms(f ->
                    matches(r.str("tab"), f.tab()) && matches(r.str("mediaClass"), f.mediaClass())
                            && matches(r.str("region"), f.region()) && matches(r.str("year"), f.year())), r);
            case "film/referrals": return page(categoryFilms(f -> matches(r.str("mediaClass"), f.mediaClass())), r);
            case "mine/collection": return collection(r);
            case "mine/report-history": return reportHistory(r);
            case "mine/feedback": return store(r, r.needUser().feedback, "content");
            case "mine/complaint": return store(r, r.needUser().complaints, "content");
            case "mine/video-request": return store(r, r.needUser().requests, "movieName");
            default:
                if (route.startsWith("vip/order/")) return orderStatus(r.needUser(), route.substring("vip/order/".length()));
                throw new ApiError(404, "unknown endpoint " + route);
        }
    }

    private Object authInit(Request r) {
        long n = seq.incrementAndGet();
        User u = new User();
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.userId = String.valueOf(n);
        u.userName = "user" + n;
        u.nickname = "游客" + n;
        u.riskFlag = riskFlagForNewUsers;
        users.put(u.token, u);
        return map("token", u.token, "time", String.valueOf(System.currentTimeMillis()), "userId", u.userId);
    }

    private static Map<String, Object> userInfo(User u) {
        return map("nickname", u.nickname, "userId", u.userId, "userName", u.userName,
                "riskFlag", u.riskFlag, "vipFlag", u.vipFlag());
    }

    private static Map<String, Object> vipInfo(User u) {
        return map("appType", "1004", "payOrder", u.payOrder, "payPrice", u.payPrice,
                "vipExpired", u.vipExpiry > 0 ? time(u.vipExpiry) : "", "vipFlag", u.vipFlag(), "vipTime", u.vipTime);
    }

    private Map<String, Object> welfareInfo(User u) {
        return map("currentCount", u.welfareCount, "totalCount", data.welfareTotalCount());
    }

    private static String multipartPage(Multipart mp) {
        byte[] html = mp.files.get("html");
        if (html == null) throw new ApiError(400, "missing file part \"html\"");
        return Multipart.decodePage(html);
    }

    private Object reportSearch(Request r) {
        Multipart mp = Multipart.parse(r.contentType, r.body);
        String page = multipartPage(mp);
        String keyword = mp.fields.getOrDefault("keyword", "").trim();
        for (JsonElement e : data.hotWords()) {
            JsonObject w = e.getAsJsonObject();
            if (!keyword.isEmpty() && w.get("searchName").getAsString().equals(keyword)) {
                w.addProperty("searchCount", w.get("searchCount").getAsInt() + 1);
            }
        }
        return SitePages.parseSearch(page);
    }

    private Object reportHtml(Request r) {
        Multipart mp = Multipart.parse(r.contentType, r.body);
        Map<String, Object> details = SitePages.parseDetails(multipartPage(mp));
        if (details == null) throw new ApiError(422, "no film details found in the uploaded page");
        if (((String) details.get("detailLink")).isEmpty()) details.put("detailLink", mp.fields.getOrDefault("sourceUrl", ""));
        details.put("collect", isCollected(r.user, mp.fields.getOrDefault("sourceId", ""), details));
        return details;
    }

    /** Collected if the user has this title from this site, or any of the film's page URLs. */
    @SuppressWarnings("unchecked")
    private static boolean isCollected(User u, String sourceId, Map<String, Object> details) {
        if (u == null) return false;
        if (u.collections.containsKey(sourceId + "|" + details.get("name"))) return true;
        Set<String> urls = new HashSet<>();
        urls.add((String) details.get("detailLink"));
        for (Map<String, Object> s : (List<Map<String, Object>>) details.get("sources")) {
            for (Map<String, Object> e : (List<Map<String, Object>>) s.get("episodes")) urls.add((String) e.get("url"));
        }
        return u.collections.values().stream().anyMatch(c -> urls.contains(c.get("targetUrl").getAsString()));
    }

    private Object reportPlaying(Request r) {
        Multipart mp = Multipart.parse(r.contentType, r.body);
        String url = SitePages.parsePlayUrl(multipartPage(mp));
        if (url == null) throw new ApiError(422, "no play URL found in the uploaded page");
        return Map.of("playingUrl", url);
    }

    private Object vipBuy(Request r) {
        User u = r.needUser();
        String tradeId = r.str("tradeId");
        JsonObject pack = null;
        for (JsonElement e : data.vipPackages()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(tradeId)) pack = e.getAsJsonObject();
        }
        if (pack == null) throw new ApiError(400, "unknown tradeId " + tradeId);
        Order o = new Order();
        o.created = System.currentTimeMillis();
        o.orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(o.created)) + seq.incrementAndGet();
        o.userId = u.userId;
        o.subject = "VIP " + pack.get("label").getAsString();
        double bid = pack.has("bidPrice") ? pack.get("bidPrice").getAsDouble() : 0;
        o.amount = bid > 0 ? bid : pack.get("price").getAsDouble();
        try {
            o.days = Integer.parseInt(pack.get("value").getAsString());
        } catch (RuntimeException e) {
            o.days = 30;
        }
        orders.put(o.orderNo, o);
        String biz = String.format(Locale.ROOT, "{\"out_trade_no\":\"%s\",\"total_amount\":\"%.2f\",\"subject\":\"%s\","
                + "\"product_code\":\"QUICK_MSECURITY_PAY\",\"timeout_express\":\"30m\"}", o.orderNo, o.amount, o.subject);
        // The order string has a fixed app_id and a placeholder in place of the RSA2 signature
        // that Alipay checks on every app-pay request, so the Alipay SDK cannot complete a payment
        // with it; here an order becomes paid only through markPaid.
        String orderStr = "app_id=2021000000000000&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(time(o.created), StandardCharsets.UTF_8) + "&version=1.0&sign=STUB_NOT_SIGNED";
        return map("orderNo", o.orderNo, "orderStr", orderStr, "subject", o.subject, "timeoutExpress", "30m",
                "totalAmount", o.amount, "vipExpired", "");
    }

    private Object orderStatus(User u, String orderNo) {
        Order o = orders.get(orderNo);
        if (o == null || !o.userId.equals(u.userId)) throw new ApiError(404, "order not found: " + orderNo);
        return map("orderNo", o.orderNo, "payStatus", o.paid ? 1 : 0, "payTime", o.paid ? time(o.payTime) : "",
                "subject", o.subject, "totalAmount", o.amount,
                "tradeStatus", o.paid ? "TRADE_SUCCESS" : "WAIT_BUYER_PAY", "vipExpired", o.vipExpired);
    }

    private Object collection(Request r) {
        User u = r.needUser();
        String title = r.str("targetTitle"), sourceId = r.str("sourceId"), url = r.str("targetUrl");
        long flag = r.num("flag", -1);
        if (title.isEmpty() || url.isEmpty()) throw new ApiError(400, "targetTitle and targetUrl are required");
        String key = sourceId + "|" + title;
        if (flag == 0) return u.collections.remove(key) != null ? "1" : "0";
        if (flag != 1) throw new ApiError(400, "flag must be 1 (collect) or 0 (remove)");
        JsonObject c = GSON.toJsonTree(map("id", String.valueOf(seq.incrementAndGet()), "sourceId", sourceId,
                "targetTitle", title, "targetUrl", url, "imgUrl", r.str("imgUrl"),
                "createTime", time(System.currentTimeMillis()))).getAsJsonObject();
        u.collections.remove(key);
        u.collections.put(key, c);
        return "1";
    }

    private Object reportHistory(Request r) {
        User u = r.needUser();
        String url = r.str("videoUrl");
        if (url.isEmpty()) throw new ApiError(400, "videoUrl is required");
        JsonObject h = u.history.stream().filter(x -> x.get("videoUrl").getAsString().equals(url)).findFirst().orElse(null);
        if (h == null) {
            h = new JsonObject();
            h.addProperty("id", String.valueOf(seq.incrementAndGet()));
            h.addProperty("videoId", h.get("id").getAsString());
            h.addProperty("aggregate", "");
            h.addProperty("actors", "");
        }
        u.history.remove(h);
        long pos = r.num("playPosition", 0), dur = r.num("playDuration", 0);
        h.addProperty("videoUrl", url);
        h.addProperty("videoTitle", r.str("videoTitle"));
        h.addProperty("imgUrl", r.str("imgUrl"));
        h.addProperty("sourceId", r.str("sourceId"));
        h.addProperty("playPosition", pos);
        h.addProperty("playDuration", dur);
        h.addProperty("finished", dur > 0 && pos >= dur * 95 / 100 ? 1 : 0);
        h.addProperty("playTime", time(System.currentTimeMillis()));
        u.history.add(0, h);
        return "1";
    }

    /** Stores the request body in list if its required field is non-blank; returns "1". */
    private static Object store(Request r, List<JsonObject> list, String required) {
        if (r.str(required).isBlank()) throw new ApiError(400, required + " must not be empty");
        JsonObject o = r.json().deepCopy();
        o.addProperty("createTime", time(System.currentTimeMillis()));
        list.add(o);
        return "1";
    }

    private List<Map<String, Object>> categoryFilms(Predicate<FilmData.Film> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (FilmData.Film f : data.films()) {
            if (!keep.test(f)) continue;
            int siteId = data.sites().stream().mapToInt(FilmData.Site::id).filter(f::onSite).findFirst().orElse(1);
            String score = f.filmInfo() != null && f.filmInfo().has("score") ? f.filmInfo().get("score").getAsString() : "";
            out.add(map("id", f.id(), "name", f.name(), "imageUrl", f.imgUrl(),
                    "detailLink", SitePages.detailUrl(base, siteId, f.id()), "sourceId", String.valueOf(siteId),
                    "tab", f.tab(), "mediaClass", f.mediaClass(), "region", f.region(), "year", f.year(), "score", score));
        }
        return out;
    }

    private static boolean matches(String filter, String value) {
        return filter == null || filter.isBlank() || filter.equals(value);
    }

    private static List<JsonElement> filterByName(JsonArray items, String name) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonElement e : items) {
            String n = e.getAsJsonObject().get("dataName").getAsString();
            if (name == null || name.isBlank() || n.toLowerCase(Locale.ROOT).contains(name.trim().toLowerCase(Locale.ROOT))) out.add(e);
        }
        return out;
    }

    /** PageEntity{page,size,total,pages,records} from the query (GET) or JSON body (POST); page is 1-based. */
    private static Map<String, Object> page(List<?> all, Request r) {
        int page = (int) Math.max(1, r.num("page", 1));
        int size = (int) r.num("size", 10);
        if (size <= 0) size = 10;
        int from = (int) Math.min(all.size(), (long) (page - 1) * size);
        int to = Math.min(all.size(), from + size);
        return map("page", page, "size", size, "total", all.size(), "pages", (all.size() + size - 1) / size,
                "records", new ArrayList<>(all.subList(from, to)));
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(ms));
    }

    // ================================================================ site pages, media, images

    private void servePage(HttpExchange ex, String path) throws IOException {
        FilmData d = data;
        if (path.startsWith("/media/") && path.endsWith(".m3u8")) {
            String name = path.substring("/media/".length(), path.length() - ".m3u8".length());
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:12\n#EXT-X-PLAYLIST-TYPE:VOD\n");
            for (int i = 0; i < 3; i++) playlist.append("#EXTINF:12.0,\n").append(name).append('-').append(i).append(".mp3\n");
            playlist.append("#EXT-X-ENDLIST\n");
            send(ex, 200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("/media/") && path.endsWith(".mp3")) {
            send(ex, 200, "audio/mpeg", SILENT_MP3_12S);
            return;
        }
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", PNG_1X1);
            return;
        }
        Matcher m = SITE_PATH.matcher(path);
        FilmData.Site site = m.matches() ? d.site(Integer.parseInt(m.group(1))) : null;
        String html = null;
        if (site != null && m.group(2).equals("search")) {
            String raw = ex.getRequestURI().getRawQuery();
            String kw = "";
            if (raw != null) {
                for (String kv : raw.split("&")) if (kv.startsWith("wd=")) kw = decode(kv.substring(3)).trim();
            }
            String needle = kw.toLowerCase(Locale.ROOT);
            List<FilmData.Film> hits = needle.isEmpty() ? List.of() : d.films().stream()
                    .filter(f -> f.onSite(site.id()) && f.name().toLowerCase(Locale.ROOT).contains(needle))
                    .collect(Collectors.toList());
            html = SitePages.searchPage(base, site, kw, hits);
        } else if (site != null) {
            FilmData.Film f = d.film(m.group(3) != null ? m.group(3) : m.group(4));
            if (f != null && f.onSite(site.id())) {
                if (m.group(3) != null) {
                    html = SitePages.filmPage(base, site, f, 0, 0);
                } else {
                    int s = Integer.parseInt(m.group(5)), e = Integer.parseInt(m.group(6));
                    if (s >= 1 && s <= f.sources().size() && e >= 1 && e <= f.sources().get(s - 1).episodes()) {
                        html = SitePages.filmPage(base, site, f, s, e);
                    }
                }
            }
        }
        if (html == null) send(ex, 404, "text/html; charset=utf-8", SitePages.notFoundPage(path).getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
