// Stand-in for the old version's servers (m.client.example:9003, version, dues and tester hosts): HTTP side, session cookie, forms, uploads and files; written for this app, not the real server.
package oldserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * One server for all old hosts (the app's interceptor sends them here, path and query kept).
 * Replies are {"code":"0","data":...}; "403" without a session cookie, "1" with the message in data.
 * GET /media/*.png, *.m3u8 and *.apk are generated, /files/* are uploads, /data/* are pages.
 */
public class OldServer {
    private static final String COOKIE = "SDXFSESSID";
    private final HttpServer http;
    private final OldData data;
    private final Path uploads;
    private final Map<String, String> sessions = new HashMap<>();
    private int nextFile = 1;

    private OldServer(int port) throws IOException {
        String path = System.getProperty("oldserver.data", "stubs/oldserver/old-data.json");
        data = new OldData(JSON.parseObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Feature.OrderedField));
        uploads = Files.createTempDirectory("oldserver-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static OldServer start(int port) {
        try {
            return new OldServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        File[] files = uploads.toFile().listFiles();
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
        uploads.toFile().delete();
    }

    public static void main(String[] args) {
        OldServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = read(ex);
        String base = "http://" + (ex.getRequestHeaders().getFirst("Host") == null ? "127.0.0.1:" + port() : ex.getRequestHeaders().getFirst("Host"));
        if (path.startsWith("/media/") || path.startsWith("/files/") || (path.startsWith("/data/") && path.endsWith(".html"))) {
            file(ex, path, base);
            return;
        }
        Map<String, String> q = new LinkedHashMap<>();
        form(ex.getRequestURI().getRawQuery(), q);
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        byte[] upload = null;
        String uploadName = null;
        if (type.startsWith("multipart/") && boundary.find()) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + boundary.group(1);
            for (int at = text.indexOf(delimiter); at >= 0; ) {
                int headersEnd = text.indexOf("\r\n\r\n", at);
                int next = text.indexOf("\r\n" + delimiter, headersEnd + 4);
                if (headersEnd < 0 || next < 0) break;
                String headers = text.substring(at, headersEnd);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
                if (file.find()) {
                    upload = content;
                    uploadName = file.group(1).replaceAll(".*[/\\\\]", "");
                } else if (name.find()) {
                    q.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
                at = next + 2;
            }
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), q);
        }
        Object reply;
        boolean relative = false;
        synchronized (data) {
            String token = cookie(ex);
            JSONObject me = token == null ? null : data.account(sessions.get(token));
            try {
                if (path.equals("/user/login")) {
                    JSONObject user = data.login(q.get("login"), q.get("password"));
                    String newToken = UUID.randomUUID().toString().replace("-", "");
                    sessions.put(newToken, user.getString("id"));
                    ex.getResponseHeaders().add("Set-Cookie", COOKIE + "=" + newToken + "; Max-Age=2592000; Path=/; HttpOnly");
                    reply = user;
                } else if (OldData.OPEN.contains(path)) {
                    reply = data.answer(path, q, null);
                } else if (me == null) {
                    reply = fail("403", "登录已过期，请重新登录");
                } else if (path.startsWith("/image/image/upload")) {
                    if (upload == null) throw new OldData.Fail("缺少文件");
                    String name = (nextFile++) + "-" + (uploadName == null || uploadName.isEmpty() ? "upload.bin" : uploadName.replaceAll("[^\\w.\\-]", "_"));
                    Files.write(uploads.resolve(name), upload);
                    reply = OldData.obj("code", "0", "url", "/files/" + name);
                    relative = true;
                } else {
                    reply = data.answer(path, q, me);
                }
            } catch (OldData.Fail e) {
                reply = fail("1", e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                reply = fail("1", "请求错误: " + e);
            }
        }
        if (reply == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        Object out = relative ? reply : absolute(reply, base, null);
        send(ex, 200, "application/json; charset=utf-8", JSON.toJSONString(out, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange ex, String path, String base) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] out = null;
        if (path.startsWith("/files/")) {
            Path p = uploads.resolve(name);
            if (!name.isEmpty() && Files.isRegularFile(p)) out = Files.readAllBytes(p);
        } else if (path.startsWith("/data/")) {
            String html;
            synchronized (data) {
                html = data.page(path.substring(6), base);
            }
            if (html != null) out = html.getBytes(StandardCharsets.UTF_8);
        } else if (name.endsWith(".png")) {
            out = picture(name);
        } else if (name.endsWith(".m3u8")) {
            out = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
        } else if (name.endsWith(".apk")) {
            out = apk(name);
        }
        if (out == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, out);
    }

    private static JSONObject fail(String code, String message) {
        return OldData.obj("code", code, "data", message);
    }

    /** Paths of this server in a reply become URLs with the host the client used, except showImage and avatar (the app adds its server itself). */
    private static Object absolute(Object o, String base, String key) {
        if (o instanceof Map) {
            JSONObject copy = new JSONObject(true);
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) copy.put(String.valueOf(e.getKey()), absolute(e.getValue(), base, String.valueOf(e.getKey())));
            return copy;
        }
        if (o instanceof Iterable) {
            JSONArray copy = new JSONArray();
            for (Object item : (Iterable<?>) o) copy.add(absolute(item, base, key));
            return copy;
        }
        if (o instanceof String && !"showImage".equals(key) && !"avatar".equals(key)
                && ((String) o).matches("/(media|files|data|content)/.*")) {
            return base + o;
        }
        return o;
    }

    private static String cookie(HttpExchange ex) {
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", Collections.<String>emptyList())) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(COOKIE)) return kv[1];
            }
        }
        return null;
    }

    private static void form(String text, Map<String, String> into) throws UnsupportedEncodingException {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    /** A 160x90 picture in a colour taken from the name, so each image URL shows something. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int colour = 0xB00000 | (name.hashCode() & 0x3F3F);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 90; y++) image.setRGB(x, y, y > 70 ? 0xF5D76E : colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** The update package of the version data: a zip holding one note, as no real package of the app is here. */
    private static byte[] apk(String name) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("stand-in.txt"));
            zip.write(("stand-in update package " + name).getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
