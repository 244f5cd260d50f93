// Stand-in for the app's backend (tool-creative-service copywriting API, its web pages) and its analytics server, which do not exist here: a small HTTP server on 127.0.0.1 that answers from its own state.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

/**
 * Requests are POSTs with a flat JSON body of params; answers are {"code":0,"msg":"success","data":..}, errors
 * {"code":N,"msg":..} with an HTTP error status. Paths (under /tool-creative-service/api/ai/copywrite/):
 * listCopywriting (pageNo: that page of PAGE_SIZE records, newest first, with pageNo and totalPage),
 * delCopywriting (requestId), copywritingExtraction/new2 (compandType, source, url: a new record with status 1,
 * which the server then processes to status 2 with genResult {"genUrl":..}). /copytext/{requestId} serves a
 * finished record's text; /web/customer-service, /web/user-agreement and /web/privacy-policy are small HTML pages.
 * /sa takes the analytics SDK's posts (form fields crc, gzip=1 and data_list: URL-encoded base64 of a gzipped JSON
 * array of events) and keeps the events ({@link #events()}). Any other path gets an error.
 * Start: java -cp target/classes:{gson jar} stub.backend.BackendServer [port]
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18765;
    static final String API = "/tool-creative-service/api/ai/copywrite/";
    static final String TEXT = "/copytext/";
    static final String ANALYTICS = "/sa";
    static final int PAGE_SIZE = 10;
    static final int STATUS_EXTRACTING = 1, STATUS_DONE = 2, STATUS_FAILED = 3;
    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("/web/customer-service", page("在线客服", "客服在线时间：每天 9:00-21:00，请留言说明您的问题。"));
        PAGES.put("/web/user-agreement", page("用户协议", "使用本应用即表示您同意遵守本协议的各项条款。"));
        PAGES.put("/web/privacy-policy", page("隐私政策", "我们只在提供服务所需的范围内收集和使用您的信息。"));
    }

    private final HttpServer server;
    private final String base;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "BackendServer-worker");
        t.setDaemon(true);
        return t;
    });
    private final List<Record> records = new ArrayList<>(); // newest first
    private final Map<String, String> texts = new HashMap<>();
    private final List<JsonObject> events = new ArrayList<>();
    private int nextId = 1;

    private static final class Record {
        int id;
        String requestId, title, ctimeStr, genUrl, genResult;
        int status;

        String toJson() {
            return "{\"id\":" + id + ",\"requestId\":" + quote(requestId) + ",\"title\":" + quote(title)
                    + ",\"ctimeStr\":" + quote(ctimeStr) + ",\"status\":" + status + ",\"genUrl\":" + quote(genUrl)
                    + ",\"genResult\":" + quote(genResult) + "}";
        }
    }

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        seed();
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1:DEFAULT_PORT (the app's api_base_url). */
    public static BackendServer start() {
        return start(DEFAULT_PORT);
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        server.stop(0);
        worker.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("Backend stand-in listening on " + s.base + "/");
    }

    /** 23 records (three pages): every seventh failed, the others finished. */
    private void seed() {
        for (int i = 0; i < 23; i++) {
            Record r = newRecord(base + "/media/clip" + nextId + ".mp4",
                    String.format(Locale.US, "2024-05-%02d 10:%02d", 1 + nextId % 28, nextId % 60));
            records.add(0, r);
            if (r.id % 7 == 0) {
                r.status = STATUS_FAILED;
            } else {
                finish(r);
            }
        }
    }

    private Record newRecord(String url, String time) {
        Record r = new Record();
        r.id = nextId++;
        r.requestId = "rq" + r.id;
        String name = url.replaceAll("[?#].*$", "");
        r.title = "Copy #" + r.id + " " + name.substring(name.lastIndexOf('/') + 1);
        r.ctimeStr = time;
        r.genUrl = url;
        r.status = STATUS_EXTRACTING;
        return r;
    }

    /** The extraction: the record's text is made and served, and the record is finished. */
    private synchronized void finish(Record r) {
        texts.put(r.requestId, r.title + "\nExtracted copy of " + r.genUrl + ".\n"
                + "Line one of the script.\nLine two of the script.\nLine three of the script.");
        r.genResult = "{\"genUrl\":" + quote(base + TEXT + r.requestId) + "}";
        r.status = STATUS_DONE;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(TEXT)) {
                String text;
                synchronized (this) {
                    text = texts.get(path.substring(TEXT.length()));
                }
                if (text == null) error(ex, 404, 404, "no text at " + path);
                else send(ex, 200, "text/plain; charset=utf-8", text);
                return;
            }
            if (PAGES.containsKey(path)) {
                send(ex, 200, "text/html; charset=utf-8", PAGES.get(path));
                return;
            }
            if (path.equals(ANALYTICS)) {
                analytics(ex, body(ex.getRequestBody()));
                return;
            }
            Map<String, String> p = params(body(ex.getRequestBody()));
            switch (path) {
                case API + "listCopywriting":
                    list(ex, p);
                    break;
                case API + "delCopywriting":
                    delete(ex, p.get("requestId"));
                    break;
                case API + "copywritingExtraction/new2":
                    extract(ex, p.get("url"));
                    break;
                default:
                    error(ex, 404, 404, "unknown path " + path);
            }
        } finally {
            ex.close();
        }
    }

    private void list(HttpExchange ex, Map<String, String> p) throws IOException {
        int pageNo;
        try {
            pageNo = Integer.parseInt(p.getOrDefault("pageNo", "1"));
        } catch (NumberFormatException e) {
            pageNo = 0;
        }
        if (pageNo < 1) {
            error(ex, 400, 400, "bad pageNo");
            return;
        }
        StringBuilder list = new StringBuilder();
        int totalPage;
        synchronized (this) {
            totalPage = (records.size() + PAGE_SIZE - 1) / PAGE_SIZE;
            int from = Math.min((pageNo - 1) * PAGE_SIZE, records.size());
            for (Record r : records.subList(from, Math.min(from + PAGE_SIZE, records.size()))) {
                list.append(list.length() == 0 ? "" : ",").append(r.toJson());
            }
        }
        ok(ex, "{\"pageNo\":" + pageNo + ",\"totalPage\":" + totalPage + ",\"generateRecordDtoList\":[" + list + "]}");
    }

    private void delete(HttpExchange ex, String requestId) throws IOException {
        boolean removed;
        synchronized (this) {
            removed = records.removeIf(r -> r.requestId.equals(requestId));
            texts.remove(requestId);
        }
        if (removed) ok(ex, quote(requestId));
        else error(ex, 404, 1001, "record not found");
    }

    private void extract(HttpExchange ex, String url) throws IOException {
        if (url == null || url.isEmpty()) {
            error(ex, 400, 1002, "url is required");
            return;
        }
        Record r;
        String json;
        synchronized (this) {
            r = newRecord(url, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date()));
            records.add(0, r);
            json = r.toJson();
        }
        ok(ex, json);
        worker.execute(() -> finish(r));
    }

    /** The analytics events received so far, oldest first. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    private void analytics(HttpExchange ex, String form) throws IOException {
        Map<String, String> fields = new HashMap<>();
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        if (!"1".equals(fields.get("gzip"))) {
            error(ex, 400, 400, "only gzip=1 is understood");
            return;
        }
        JsonArray list;
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(
                Base64.getDecoder().decode(fields.getOrDefault("data_list", ""))))) {
            list = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
        } catch (IOException | RuntimeException e) {
            error(ex, 400, 400, "bad data_list: " + e);
            return;
        }
        synchronized (this) {
            for (JsonElement event : list) events.add(event.getAsJsonObject());
        }
        send(ex, 200, "text/plain; charset=utf-8", "ok");
    }

    private static String page(String title, String line) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + line + "</p></body></html>";
    }

    private static void ok(HttpExchange ex, String dataJson) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", "{\"code\":0,\"msg\":\"success\",\"data\":" + dataJson + "}");
    }

    private static void error(HttpExchange ex, int httpStatus, int code, String msg) throws IOException {
        send(ex, httpStatus, "application/json; charset=utf-8", "{\"code\":" + code + ",\"msg\":" + quote(msg) + "}");
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static final Pattern PARAM = Pattern.compile(
            "\"((?:\\\\.|[^\"\\\\])*)\"\\s*:\\s*(\"((?:\\\\.|[^\"\\\\])*)\"|[^,}\\s]+)");

    private static String body(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    /** The params of a flat JSON object body. */
    private static Map<String, String> params(String body) {
        Map<String, String> p = new HashMap<>();
        Matcher m = PARAM.matcher(body);
        while (m.find()) {
            p.put(unquote(m.group(1)), m.group(3) != null ? unquote(m.group(3)) : m.group(2));
        }
        return p;
    }

    private static String unquote(String s) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\' || i + 1 >= s.length()) {
                b.append(c);
                continue;
            }
            char e = s.charAt(++i);
            switch (e) {
                case 'n': b.append('\n'); break;
                case 't': b.append('\t'); break;
                case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break;
                case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                default: b.append(e);
            }
        }
        return b.toString();
    }

    static String quote(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c == '\n') b.append("\\n");
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.append('"').toString();
    }
}
