/*
 * Stand-in backend: the AI label scan. No recognition service is rebuilt: label positioning
 * answers the bounds of what differs from the background (the corner colour) in the uploaded photo, and
 * template recognition answers a plain empty template of the size the app sent, kept as a served file.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import static server.BackendServer.*;

final class AiLabels {
    private final BackendServer s;

    AiLabels(BackendServer s) { this.s = s; }

    void register(Map<String, Handler> routes) {
        routes.put("/api/tem.ai_control_class/LabelAreaPositioning", r -> {
            JsonArray data = new JsonArray();
            data.add(area(image(r.s("images"))));
            return data;
        });
        routes.put("/api/tem.app_shared/tempDistinguishData", this::template);
    }

    /** The first uploaded photo of the comma-separated URLs; a photo not uploaded here is refused. */
    private byte[] image(String urls) throws Exception {
        String url = csv(urls).isEmpty() ? "" : csv(urls).get(0), prefix = s.url() + "/files/";
        byte[] b = url.startsWith(prefix) ? s.store.file(URLDecoder.decode(url.substring(prefix.length()), StandardCharsets.UTF_8)) : null;
        if (b == null) throw new Fail(400, "the image was not uploaded");
        return b;
    }

    /** [x, y, width, height] of the pixels that differ from the top-left corner's colour (the whole image when none do). */
    private static JsonArray area(byte[] bytes) throws Exception {
        BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
        if (img == null) throw new Fail(400, "the image can't be read");
        int w = img.getWidth(), h = img.getHeight(), bg = img.getRGB(0, 0);
        int left = w, top = h, right = -1, bottom = -1;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int c = img.getRGB(x, y), d = 0;
                for (int shift = 0; shift <= 16; shift += 8) d = Math.max(d, Math.abs((c >> shift & 0xFF) - (bg >> shift & 0xFF)));
                if (d <= 48) continue;
                left = Math.min(left, x); top = Math.min(top, y); right = Math.max(right, x); bottom = Math.max(bottom, y);
            }
        JsonArray a = new JsonArray();
        if (right < 0) { left = 0; top = 0; right = w - 1; bottom = h - 1; }
        a.add(left); a.add(top); a.add(right - left + 1); a.add(bottom - top + 1);
        return a;
    }

    /** [TemplateInfoNew]: an empty label of width x height mm, its file served, its picture the photo sent. */
    private Object template(Req r) throws Exception {
        String images = r.s("images"), width = r.s("width"), height = r.s("height");
        image(images);
        if (number(width).getAsDouble() <= 0 || number(height).getAsDouble() <= 0) throw new Fail(400, "no label size");
        String xml = "<PrtLabel>\n  <FileInfo>\n    <Height>" + height + "</Height>\n    <Width>" + width
                + "</Width>\n  </FileInfo>\n  <ObjectList/>\n</PrtLabel>\n";
        byte[] file = xml.getBytes(StandardCharsets.UTF_8);
        String key = "ai/" + hex(file, "SHA-1") + ".tprt";
        s.store.putFile(key, file);
        JsonObject t = new JsonObject();
        t.addProperty("user_id", r.s("user_id"));
        t.addProperty("name", width + "*" + height);
        t.addProperty("file_web", s.fileUrl(key));
        t.addProperty("file_pc", s.fileUrl(key));
        t.addProperty("image_address", csv(images).get(0));
        t.add("width", number(width));
        t.add("height", number(height));
        t.addProperty("size", width + "*" + height);
        t.addProperty("platform", r.i("platform", 1));
        t.addProperty("add_time", now());
        t.addProperty("update_time", now());
        JsonArray list = new JsonArray();
        list.add(s.store.put("ai_templates", t));
        return list;
    }
}
