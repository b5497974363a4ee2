/*
 * Stand-in for the app's backend server: a small working replacement on the JDK's HttpServer,
 * bound to 127.0.0.1. It keeps what the app sends (in memory, and in a data folder when one is given),
 * computes lists, pages and searches from it, and serves the uploaded files. Read-only content comes
 * from stubs/server/data/*.json. Paths: the app's own where it names them, else stubs/server/PATHS.md.
 * Independent of the app and of Android; JSON through Gson.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.zip.CRC32;

public final class BackendServer {

    static final int OK = 200, LOST_LOGIN = 201;
    static final String DEFAULT_GROUP = "默认"; // the name the app shows as "Default"
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();

    interface Handler { Object handle(Req r) throws Exception; }

    /** A non-200 reply thrown from a handler. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /** The reply wrapper the app parses: code, message, msg, success, data (+ extra top-level fields). */
    static final class Reply {
        final JsonObject body = new JsonObject();
        Reply(int code, String msg, Object data) {
            body.addProperty("code", code);
            body.addProperty("message", msg);
            body.addProperty("msg", msg);
            body.addProperty("success", code == OK);
            body.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        Reply with(String key, Object value) {
            body.add(key, value instanceof JsonElement ? (JsonElement) value : GSON.toJsonTree(value));
            return this;
        }
    }

    /** Raw bytes answered as they are (files, images). */
    static final class Raw {
        final int status; final String type; final byte[] bytes;
        Raw(int status, String type, byte[] bytes) { this.status = status; this.type = type; this.bytes = bytes; }
    }

    static Reply ok(Object data) { return new Reply(OK, "ok", data); }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, task -> {
        Thread t = new Thread(task, "backend-server");
        t.setDaemon(true);
        return t;
    });
    final Store store;
    final Content content;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> atlas = new HashMap<>();

    private BackendServer(int port, File dataDir) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        store = new Store(dataDir);
        content = new Content(this);
        new Accounts(this).register(routes, atlas);
        new Templates(this).register(routes, atlas);
        new Library(this).register(routes, atlas);
        new Cloud(this).register(routes, atlas);
        new Devices(this).register(routes, atlas);
        new Goods(this).register(routes, atlas);
        new AiLabels(this).register(routes);
        routes.put("/api/tem.distInterface/distData", this::distData);
        for (String p : new String[]{"/", "/mkblk/", "/bput/", "/mkfile/"}) routes.put(p, this::upload);
        routes.put("/files/", this::getFile);
        routes.put("/captcha/", this::getCaptcha);
        routes.put("/static/", content::staticFile);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
    }

    /** Starts on 127.0.0.1 at the port (0 = any free port), keeping everything in memory. */
    public static BackendServer start(int port) throws IOException { return start(port, null); }

    /** Same, also saving what is stored under dataDir (and reading it back on the next start). */
    public static BackendServer start(int port, File dataDir) throws IOException {
        BackendServer s = new BackendServer(port, dataDir);
        s.http.start();
        log("listening on " + s.url() + (dataDir == null ? "" : ", data in " + dataDir));
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last code issued for an account (phone, e-mail or device), as the log line shows it. */
    public synchronized String lastCode(String account) { return store.codes.get(account); }

    /** The text of an image captcha, as the log line shows it. */
    public synchronized String captcha(String sessionId) { return store.captchas.get(sessionId); }

    /** java server.BackendServer [port] [dataDir] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer s = start(port, args.length > 1 ? new File(args[1]) : null);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
    }

    static void log(String line) { System.out.println("[server] " + line); }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(this, ex);
            Object out;
            synchronized (this) {
                out = dispatch(r);
                if (!"GET".equals(r.method)) store.save();
            }
            send(ex, out);
        } catch (Throwable t) {
            log("error on " + ex.getRequestURI() + ": " + t);
            send(ex, new Reply(500, String.valueOf(t.getMessage()), null));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) throws Exception {
        Handler h = routes.get(r.path);
        String prefix = "";
        if (h == null) {
            for (String k : routes.keySet())
                if (k.length() > Math.max(1, prefix.length()) && k.endsWith("/") && r.path.startsWith(k)) prefix = k;
            h = routes.get(prefix);
        }
        if (h == null) return new Raw(404, "text/plain", ("no such path: " + r.path).getBytes(StandardCharsets.UTF_8));
        try {
            Object out = h.handle(r);
            return out instanceof Reply || out instanceof Raw ? out : ok(out);
        } catch (Fail f) {
            return new Reply(f.code, f.getMessage(), null);
        }
    }

    /** The gateway: the operation is named by "fun" (service in "requestType"), see PATHS.md. */
    private Object distData(Req r) throws Exception {
        String fun = r.s("fun", r.s("method", ""));
        if (fun.isEmpty() && r.has("cn") && r.has("sn")) fun = "checkUidMileage";
        Handler h = atlas.get(fun.toLowerCase(Locale.ROOT));
        if (h == null) throw new Fail(404, "unknown operation: " + fun);
        return h.handle(r);
    }

    private static void send(HttpExchange ex, Object out) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            status = raw.status; type = raw.type; bytes = raw.bytes;
        } else {
            bytes = GSON.toJson(((Reply) out).body).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("X-Reqid", Long.toHexString(RANDOM.nextLong()));
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // ---------------------------------------------------------------- shared helpers

    /** The user a call acts for: a Token / Login-Token header must be current; else user_id / userId. */
    JsonObject user(Req r, boolean need) {
        String token = r.header("Token"), loginToken = r.header("Login-Token");
        JsonObject u = null;
        if (!token.isEmpty() || !loginToken.isEmpty()) {
            for (JsonObject x : store.table("users").values()) {
                if ((!token.isEmpty() && token.equals(str(x, "token")))
                        || (!loginToken.isEmpty() && loginToken.equals(str(x, "loginToken")))) u = x;
            }
            if (u == null) throw new Fail(LOST_LOGIN, "login expired, please log in again");
        } else {
            String id = r.s("user_id", r.s("userId", ""));
            if (!id.isEmpty()) u = store.table("users").get(id);
        }
        if (u == null && need) throw new Fail(LOST_LOGIN, "please log in");
        return u;
    }

    String userId(Req r) { return str(user(r, true), "userId"); }

    /** The URL a stored upload key is served at. */
    String fileUrl(String key) {
        if (key == null || key.isEmpty() || key.startsWith("http")) return key == null ? "" : key;
        return url() + "/files/" + key;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int num(JsonObject o, String k) {
        try { return (int) Double.parseDouble(str(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    static JsonPrimitive number(String s) {
        try { return new JsonPrimitive(new BigDecimal(s.trim())); } catch (RuntimeException e) { return new JsonPrimitive(0); }
    }

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()); }

    static long seconds() { return System.currentTimeMillis() / 1000; }

    static String today() { return now().substring(0, 10); }

    static String random(int n, String alphabet) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return b.toString();
    }

    static String hex(byte[] bytes, String algorithm) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(bytes)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static List<String> csv(String s) {
        List<String> out = new ArrayList<>();
        for (String x : s.replace("[", "").replace("]", "").split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    /** One page of a list: page from 1, size 0 = everything. */
    static JsonArray page(List<JsonObject> rows, int page, int size) {
        JsonArray a = new JsonArray();
        int from = size <= 0 ? 0 : Math.max(0, page - 1) * size, to = size <= 0 ? rows.size() : Math.min(rows.size(), from + size);
        for (int i = from; i < to; i++) a.add(rows.get(i));
        return a;
    }

    static boolean contains(JsonObject o, String search, String... keys) {
        if (search.isEmpty()) return true;
        String s = search.toLowerCase(Locale.ROOT);
        for (String k : keys) if (str(o, k).toLowerCase(Locale.ROOT).contains(s)) return true;
        return false;
    }

    static Comparator<JsonObject> newestFirst(String key) {
        return Comparator.comparing((JsonObject o) -> str(o, key)).thenComparing(o -> num(o, "id")).reversed();
    }

    // ---------------------------------------------------------------- request

    /** A request: query, form, JSON or multipart fields flattened to strings, plus uploaded file parts. */
    static final class Req {
        final String method, path;
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        final byte[] body;
        private final HttpExchange ex;

        Req(BackendServer server, HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            URI uri = ex.getRequestURI();
            path = uri.getRawPath().replaceAll("/{2,}", "/");
            form(uri.getRawQuery());
            try (InputStream in = ex.getRequestBody()) { body = in.readAllBytes(); }
            String type = header("Content-Type").toLowerCase(Locale.ROOT);
            if (type.contains("multipart/")) multipart(header("Content-Type"));
            else if (type.contains("x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8));
            else if (body.length > 0 && (type.contains("json") || body[0] == '{')) json(new String(body, StandardCharsets.UTF_8));
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v.trim();
        }

        boolean has(String k) { return p.containsKey(k); }

        String s(String k) { return s(k, ""); }

        String s(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() || "null".equals(v) ? def : v;
        }

        int i(String k, int def) {
            try { return (int) Double.parseDouble(s(k, String.valueOf(def))); } catch (NumberFormatException e) { return def; }
        }

        /** The account of a call: "email" when accountType is 2, else "phone". */
        String account() { return s("email", s("phone", s("account", ""))); }

        private void form(String q) {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                p.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        private void json(String text) {
            JsonElement e;
            try { e = JsonParser.parseString(text); } catch (RuntimeException bad) { return; }
            if (!e.isJsonObject()) return;
            for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonNull()) continue;
                if (v.isJsonArray()) {
                    StringBuilder b = new StringBuilder();
                    for (JsonElement x : v.getAsJsonArray()) {
                        if (b.length() > 0) b.append(',');
                        b.append(x.isJsonPrimitive() ? x.getAsString() : x.toString());
                    }
                    p.put(f.getKey(), b.toString());
                } else {
                    p.put(f.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            }
        }

        private void multipart(String contentType) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) return;
            String b = contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
            byte[] delim = ("--" + b).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2; // CRLF
                int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delim, start);
                if (headEnd < 0 || next < 0) break;
                String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
                byte[] value = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
                String name = attr(head, "name"), fileName = attr(head, "filename");
                if (name != null) {
                    if (fileName != null) {
                        String key = files.containsKey(name) ? name + "#" + files.size() : name;
                        files.put(key, value);
                        fileNames.put(key, fileName);
                    } else {
                        p.put(name, new String(value, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static String attr(String head, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(head);
            return m.find() ? m.group(1) : null;
        }

        static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
                return i;
            }
            return -1;
        }
    }

    // ---------------------------------------------------------------- storage

    /** Tables of JSON records by id, issued codes, uploaded files; saved under the data folder if one is given. */
    static final class Store {
        final File dir;
        Map<String, Map<String, JsonObject>> tables = new TreeMap<>();
        long nextId = 1000;
        final Map<String, String> codes = new HashMap<>();
        final Map<String, String> captchas = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        Store(File dir) throws IOException {
            this.dir = dir;
            if (dir == null) return;
            File state = new File(dir, "state.json");
            if (state.isFile()) {
                JsonObject o = JsonParser.parseString(Files.readString(state.toPath())).getAsJsonObject();
                nextId = o.get("nextId").getAsLong();
                for (Map.Entry<String, JsonElement> t : o.getAsJsonObject("tables").entrySet()) {
                    Map<String, JsonObject> rows = table(t.getKey());
                    for (Map.Entry<String, JsonElement> row : t.getValue().getAsJsonObject().entrySet())
                        rows.put(row.getKey(), row.getValue().getAsJsonObject());
                }
            }
        }

        Map<String, JsonObject> table(String name) { return tables.computeIfAbsent(name, k -> new LinkedHashMap<>()); }

        JsonObject get(String table, String id) { return table(table).get(id); }

        /** Stores a record, giving it a new numeric id when it has none. */
        JsonObject put(String table, JsonObject o) {
            if (!o.has("id")) o.addProperty("id", nextId++);
            table(table).put(str(o, "id"), o);
            return o;
        }

        JsonObject remove(String table, String id) { return table(table).remove(id); }

        List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : table(table).values()) if (filter.test(o)) out.add(o);
            return out;
        }

        List<JsonObject> mine(String table, String userId) { return rows(table, o -> userId.equals(str(o, "user_id"))); }

        void putFile(String key, byte[] bytes) throws IOException {
            files.put(key, bytes);
            if (dir != null) {
                File f = new File(new File(dir, "files"), key.replace("..", "_"));
                f.getParentFile().mkdirs();
                Files.write(f.toPath(), bytes);
            }
        }

        byte[] file(String key) throws IOException {
            byte[] b = files.get(key);
            if (b == null && dir != null) {
                File f = new File(new File(dir, "files"), key.replace("..", "_"));
                if (f.isFile()) b = Files.readAllBytes(f.toPath());
            }
            return b;
        }

        void save() throws IOException {
            if (dir == null) return;
            dir.mkdirs();
            JsonObject o = new JsonObject();
            o.addProperty("nextId", nextId);
            o.add("tables", GSON.toJsonTree(tables));
            Files.writeString(new File(dir, "state.json").toPath(), GSON.toJson(o));
        }
    }

    // ---------------------------------------------------------------- files, uploads, captchas

    /** Serves uploaded files (/files/KEY), the server's own data files (/static/...), and image captchas. */
    Object getFile(Req r) throws IOException {
        String key = URLDecoder.decode(r.path.substring("/files/".length()), StandardCharsets.UTF_8);
        byte[] b = store.file(key);
        return b == null ? new Raw(404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)) : new Raw(200, Content.mime(key), b);
    }

    Object getCaptcha(Req r) {
        String id = r.path.substring("/captcha/".length()).replace(".png", "");
        String text = store.captchas.get(id);
        if (text == null) return new Raw(404, "text/plain", new byte[0]);
        return new Raw(200, "image/png", Png.digits(text));
    }

    /** Mints an upload token in the uploader's format (access key : sign : policy); no secret is involved. */
    String uploadToken(String bucket) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket.isEmpty() ? "files" : bucket);
        policy.addProperty("deadline", seconds() + 3600);
        String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        String token = "loopback:" + Base64.getUrlEncoder().encodeToString(random(20, "abcdef0123456789").getBytes(StandardCharsets.UTF_8)) + ":" + encoded;
        JsonObject t = new JsonObject();
        t.addProperty("id", token);
        t.addProperty("bucket", str(policy, "scope"));
        t.addProperty("deadline", seconds() + 3600);
        store.put("upload_tokens", t);
        return token;
    }

    /** The token reply: data = upload token, url = the base the stored keys are served under. */
    JsonObject tokenData(String bucket) {
        JsonObject o = new JsonObject();
        o.addProperty("data", uploadToken(bucket));
        o.addProperty("token", str(o, "data"));
        o.addProperty("url", url() + "/files/");
        return o;
    }

    private void checkUploadToken(String token) {
        String t = token.startsWith("UpToken ") ? token.substring(8) : token;
        JsonObject known = store.get("upload_tokens", t);
        // This stub only checks that it issued the token itself and that the deadline has not
        // passed. The upload service whose token format it copies also checks the sign part
        // against a secret key; the sign here is random bytes and is never verified.
        if (known == null || known.get("deadline").getAsLong() < seconds()) throw new Fail(401, "bad token");
    }

    private Object uploadReply(String key, byte[] bytes) throws IOException {
        store.putFile(key, bytes);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("hash", hex(bytes, "SHA-1"));
        o.addProperty("url", fileUrl(key));
        return new Raw(200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Raw uploadError(int status, String msg) {
        return new Raw(status, "application/json", ("{\"error\":\"" + msg + "\"}").getBytes(StandardCharsets.UTF_8));
    }

    /** The uploader's form upload (POST / with token, key, file) and its block upload (mkblk, bput, mkfile). */
    Object upload(Req r) throws IOException {
        try {
            if (r.path.equals("/")) {
                checkUploadToken(r.s("token"));
                byte[] file = r.files.get("file");
                if (file == null) return uploadError(400, "file is empty");
                String key = r.s("key", hex(file, "SHA-1"));
                return uploadReply(key, file);
            }
            checkUploadToken(r.header("Authorization"));
            String[] parts = r.path.substring(1).split("/");
            if (parts[0].equals("mkblk") || parts[0].equals("bput")) {
                // The upload service's mkblk path carries the block size and bput carries the next
                // chunk offset, and that service checks both. This stub ignores them: mkblk starts
                // a new block, and bput appends the body to the block named in the path whatever
                // offset is given.
                String blockId = parts[0].equals("mkblk") ? "blk" + (store.nextId++) : parts[1];
                ByteArrayOutputStream block = new ByteArrayOutputStream();
                byte[] before = store.files.get("#" + blockId);
                if (before != null) block.write(before);
                block.write(r.body);
                store.files.put("#" + blockId, block.toByteArray());
                CRC32 crc = new CRC32();
                crc.update(r.body);
                JsonObject o = new JsonObject();
                o.addProperty("ctx", blockId);
                o.addProperty("checksum", hex(r.body, "SHA-1"));
                o.addProperty("crc32", crc.getValue());
                o.addProperty("offset", block.size());
                o.addProperty("host", url());
                return new Raw(200, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (parts[0].equals("mkfile")) {
                String key = null;
                // The loop starts at index 2, so the file size that mkfile carries in its path is
                // skipped. The upload service checks that size against the joined blocks; this
                // stub never compares it with the assembled length.
                for (int i = 2; i + 1 < parts.length; i += 2)
                    if (parts[i].equals("key")) key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                for (String ctx : csv(new String(r.body, StandardCharsets.UTF_8))) {
                    byte[] blk = store.files.remove("#" + ctx);
                    if (blk == null) return uploadError(400, "unknown block " + ctx);
                    all.write(blk);
                }
                byte[] bytes = all.toByteArray();
                return uploadReply(key == null ? hex(bytes, "SHA-1") : key, bytes);
            }
            return uploadError(404, "no such upload path");
        } catch (Fail f) {
            return uploadError(401, f.getMessage());
        }
    }
}
