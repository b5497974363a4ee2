/*
 * Stand-in backend: the read-only content the server hands out (catalogue, banners, fonts,
 * app centre, printer models, plans ...), loaded from its own small data folder stubs/server/data/*.json.
 * "{base}" in those files becomes the server's URL; /static/NAME serves data/files/NAME.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Content {
    private final BackendServer server;
    private final Map<String, JsonObject> cache = new HashMap<>();

    Content(BackendServer server) { this.server = server; }

    /** The data folder: -Dserver.content=DIR, else stubs/server/data above the working directory or the compiled classes. */
    static File folder() {
        String prop = System.getProperty("server.content");
        if (prop != null) return new File(prop);
        List<File> starts = new ArrayList<>(List.of(new File("").getAbsoluteFile()));
        try {
            starts.add(new File(Content.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception | Error ignored) {
            // no code source: the working directory alone
        }
        for (File start : starts) for (File d = start; d != null; d = d.getParentFile()) {
            File f = new File(d, "stubs/server/data");
            if (f.isDirectory()) return f;
        }
        return new File("stubs/server/data");
    }

    private byte[] read(String name) throws IOException {
        File f = new File(folder(), name);
        if (f.isFile()) return Files.readAllBytes(f.toPath());
        try (InputStream in = Content.class.getResourceAsStream("/server/data/" + name)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** One data file (e.g. "catalogue"), parsed once. */
    JsonObject json(String name) {
        return cache.computeIfAbsent(name, n -> {
            try {
                byte[] b = read(n + ".json");
                if (b == null) { BackendServer.log("no data file " + n + ".json"); return new JsonObject(); }
                String text = new String(b, StandardCharsets.UTF_8).replace("{base}", server.url());
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (IOException e) { throw new IllegalStateException(e); }
        });
    }

    JsonArray array(String file, String key) {
        JsonElement e = json(file).get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray().deepCopy() : new JsonArray();
    }

    JsonObject object(String file, String key) {
        JsonElement e = json(file).get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject().deepCopy() : new JsonObject();
    }

    Object staticFile(BackendServer.Req r) throws IOException {
        String name = r.path.substring("/static/".length());
        byte[] b = name.contains("..") ? null : read("files/" + name);
        return b == null ? new BackendServer.Raw(404, "text/plain", new byte[0]) : new BackendServer.Raw(200, mime(name), b);
    }

    static String mime(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".json")) return "application/json";
        if (n.endsWith(".html")) return "text/html; charset=utf-8";
        if (n.endsWith(".txt") || n.endsWith(".csv")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }
}
