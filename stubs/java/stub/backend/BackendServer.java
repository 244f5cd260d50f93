// Stand-in for the app's backend (tool-creative-service copywriting API), which does not exist here: a small HTTP server on 127.0.0.1 that answers from its own state.
package stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requests are POSTs with a flat JSON body of params; answers are {"code":0,"msg":"success","data":..}, errors
 * {"code":N,"msg":..} with an HTTP error status. Paths (under /tool-creative-service/api/ai/copywrite/):
 * listCopywriting (pageNo: that page of PAGE_SIZE records, newest first, with pageNo and totalPage),
 * delCopywriting (requestId), copywritingExtraction/new2 (compandType, source, url: a new record with status 1,
 * which the server then processes to status 2 with genResult {"genUrl":..}). /copytext/{requestId} serves a
 * finished record's text. Any other path gets an error. Start: java -cp target/classes stub.backend.BackendServer [port]
 */
public final class BackendServer {
    public static final int DEFAULT_PORT = 18765;
    static final String API = "/tool-creative-service/api/ai/copywrite/";
    static final String TEXT = "/copytext/";
    static final int PAGE_SIZE = 10;
    static final int STATUS_EXTRACTING = 1, STATUS_DONE = 2, STATUS_FAILED = 3;

    private final HttpServer server;
    private final String base;
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "BackendServer-worker");
        t.setDaemon(true);
        return t;
    });
    private final List<Record> records = new ArrayList<>(); // newest first
    private final Map<String, String> texts = new HashMap<>();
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
            Map<String, String> p = params(ex.getRequestBody());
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

    /** The params of a flat JSON object body. */
    private static Map<String, String> params(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        for (int n; (n = in.read(chunk)) > 0; ) buf.write(chunk, 0, n);
        Map<String, String> p = new HashMap<>();
        Matcher m = PARAM.matcher(buf.toString("UTF-8"));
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
