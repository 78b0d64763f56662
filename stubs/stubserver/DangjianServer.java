// Stand-in for the app's server (pcatalog2/dangjian and the upload): HTTP side, envelope, uploads and /media/ files; written for this app, not the real server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * POST /pcatalog2/dangjian answers the app's envelope, POST /pcatalog2/uploadFileServlet stores a
 * multipart "file", GET /files/<id> serves an upload, GET .../media/<name> serves the play files and
 * pages of dangjian.json (and a generated picture for any *.png). Data is read once into memory.
 */
public class DangjianServer {
    private final HttpServer http;
    private final Dangjian data;
    private final Path uploads;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private DangjianServer(int port) throws IOException {
        String path = System.getProperty("stubserver.data", "stubs/stubserver/dangjian.json");
        try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
            data = new Dangjian(new JsonParser().parse(reader).getAsJsonObject());
        }
        uploads = Files.createTempDirectory("stubserver-uploads");
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/pcatalog2/dangjian", this::dangjian);
        http.createContext("/pcatalog2/uploadFileServlet", this::upload);
        http.createContext("/", this::files);
        http.start();
    }

    public static DangjianServer start(int port) {
        try {
            return new DangjianServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        for (Path p : data.files.values()) p.toFile().delete();
        uploads.toFile().delete();
    }

    public static void main(String[] args) {
        DangjianServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(server.baseUrl());
    }

    private void dangjian(HttpExchange ex) throws IOException {
        JsonObject reply;
        try {
            JsonObject message = new JsonParser().parse(new String(read(ex), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("message");
            JsonObject header = message.getAsJsonObject("header");
            JsonObject body = message.getAsJsonObject("body");
            JsonObject request = new JsonObject();
            if (body != null) {
                for (Map.Entry<String, JsonElement> e : body.entrySet()) {
                    if (!e.getKey().equals("result") && e.getValue().isJsonObject()) {
                        request = e.getValue().getAsJsonObject();
                        break;
                    }
                }
            }
            String command = Dangjian.str(header, "command");
            JsonObject answer;
            synchronized (data) {
                answer = data.answer(command, request);
            }
            reply = success(command, Dangjian.str(header, "sequence"), answer);
        } catch (RuntimeException e) {
            reply = failure(e);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(absolute(reply, base(ex))).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] in = read(ex);
        JsonObject reply;
        try {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (!b.find()) throw new Dangjian.Fail("不是multipart请求");
            String text = new String(in, StandardCharsets.ISO_8859_1);
            String delimiter = "--" + b.group(1);
            int at = text.indexOf(delimiter);
            byte[] content = null;
            String name = "upload.bin";
            while (at >= 0 && content == null) {
                int headersEnd = text.indexOf("\r\n\r\n", at);
                int next = text.indexOf("\r\n" + delimiter, headersEnd + 4);
                if (headersEnd < 0 || next < 0) break;
                String headers = text.substring(at, headersEnd);
                if (headers.contains("name=\"file\"")) {
                    content = Arrays.copyOfRange(in, headersEnd + 4, next);
                    Matcher f = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                    if (f.find() && !f.group(1).isEmpty()) name = f.group(1).replaceAll(".*[/\\\\]", "");
                }
                at = next + 2;
            }
            if (content == null) throw new Dangjian.Fail("缺少文件");
            JsonObject file = new JsonObject();
            synchronized (data) {
                int id = data.nextFileId++;
                Path stored = uploads.resolve(id + "-" + name.replaceAll("[^\\w.\\-]", "_"));
                Files.write(stored, content);
                data.files.put(id, stored);
                file.addProperty("iconId", id);
                file.addProperty("iconString", "/files/" + id);
            }
            JsonObject answer = new JsonObject();
            answer.add("result", file);
            reply = success("FILE_UPLOAD", "", answer);
        } catch (RuntimeException e) {
            reply = failure(e);
        }
        send(ex, 200, "application/json; charset=utf-8", gson.toJson(absolute(reply, base(ex))).getBytes(StandardCharsets.UTF_8));
    }

    private void files(HttpExchange ex) throws IOException {
        read(ex);
        String path = ex.getRequestURI().getPath();
        String name = null;
        byte[] out = null;
        if (path.startsWith("/files/")) {
            Path p;
            synchronized (data) {
                p = data.files.get(Dangjian.toInt(path.substring(7), -1));
            }
            if (p != null) {
                name = p.getFileName().toString();
                out = Files.readAllBytes(p);
            }
        } else if (path.contains("/media/")) {
            name = path.substring(path.indexOf("/media/") + 7);
            JsonObject media = data.media();
            if (media.has(name)) {
                out = media.get(name).getAsString().getBytes(StandardCharsets.UTF_8);
            } else if (name.endsWith(".png")) {
                out = picture(name);
            }
        }
        if (out == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = name.endsWith(".m3u8") ? "application/vnd.apple.mpegurl" : URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, out);
    }

    /** A 160x90 picture in a colour taken from the name, so each image URL shows something. */
    private static byte[] picture(String name) throws IOException {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        int colour = 0xA00000 | (name.hashCode() & 0x3F3F);
        for (int x = 0; x < 160; x++) {
            for (int y = 0; y < 90; y++) image.setRGB(x, y, y > 70 ? 0xF5D76E : colour);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static JsonObject success(String command, String sequence, JsonObject answer) {
        JsonObject result = new JsonObject();
        result.addProperty("code", 0);
        result.addProperty("description", "success");
        JsonObject body = new JsonObject();
        body.add("result", result);
        for (Map.Entry<String, JsonElement> e : answer.entrySet()) body.add(e.getKey(), e.getValue());
        JsonObject header = new JsonObject();
        header.addProperty("action", "RESPONSE");
        header.addProperty("command", command);
        header.addProperty("sequence", sequence);
        JsonObject message = new JsonObject();
        message.addProperty("version", "1.0");
        message.add("header", header);
        message.add("body", body);
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 0);
        reply.addProperty("msg", "success");
        reply.add("data", message);
        return reply;
    }

    private static JsonObject failure(RuntimeException e) {
        if (!(e instanceof Dangjian.Fail)) e.printStackTrace();
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 1);
        reply.addProperty("msg", e instanceof Dangjian.Fail ? e.getMessage() : "请求错误: " + e);
        reply.add("data", JsonNull.INSTANCE);
        return reply;
    }

    /** Paths of this server kept in the data ("/media/...", "/files/...") become URLs with the host the client used. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) o.add(entry.getKey(), absolute(entry.getValue(), base));
            return o;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) a.add(absolute(item, base));
            return a;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/media/") || s.startsWith("/files/")) return new JsonPrimitive(base + s.substring(1));
        }
        return e;
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? baseUrl() : "http://" + host + "/";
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
