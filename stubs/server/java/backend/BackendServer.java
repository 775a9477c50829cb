// Backend stand-in for the app's server: a small HTTP server on 127.0.0.1 speaking the app's protocol (form fields params, auth_session, sign).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Serves every endpoint of StaticConfig under http://127.0.0.1:PORT (paths with or without the trailing slash) and
 * GET /img/* (placeholder PNGs), /files/* (uploads), /s/* (short links), /download/* (update package), /h5/* (pages).
 * The seed is read from the system property mami.seed, else stubs/server/seed.json.
 */
public class BackendServer {
    static final String SIGN_KEY = "YOUR_SIGN_KEY";

    private final HttpServer server;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Store store;

    public BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        store = new Store(new String(Files.readAllBytes(Paths.get(System.getProperty("mami.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8), getBaseUrl());
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
        server.setExecutor(pool);
    }

    /** Starts a server on the port (0 = a free one). */
    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer(port);
        backend.server.start();
        return backend;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code send_verifycode issued for this phone (null when none is pending). */
    public String lastVerifyCode(String phone) {
        return store.lastCode(phone);
    }

    public static void main(String[] args) throws IOException {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[backend] listening on " + backend.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
        if (path.startsWith("/img/")) {
            send(ex, 200, "image/png", png(0x404040 | path.hashCode() & 0xBFBFBF));
        } else if (path.startsWith("/files/")) {
            byte[] data = store.file(path);
            send(ex, data == null ? 404 : 200, path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g") ? "image/jpeg"
                    : "application/octet-stream", data == null ? new byte[0] : data);
        } else if (path.startsWith("/s/")) {
            String url = store.longUrl(path.substring(3));
            if (url != null) ex.getResponseHeaders().set("Location", url);
            send(ex, url == null ? 404 : 302, "text/plain", new byte[0]);
        } else if (path.startsWith("/download/")) {
            // streamed with no length (chunked), as download servers often answer
            ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
            ex.sendResponseHeaders(200, 0);
            ex.getResponseBody().write(("update package " + path).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/h5/")) {
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + path + "</title></head><body><h1>"
                    + path + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            api(ex, path);
        }
    }

    /** An API call: form fields (urlencoded or multipart with a file part "file"), sign check, then the store's answer. */
    private void api(HttpExchange ex, String path) throws IOException {
        Map<String, String> fields = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = ex.getRequestBody().readAllBytes(), file = null;
        String type = ex.getRequestHeaders().getFirst("Content-Type"), fileName = null;
        if (type != null && type.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : b.find() ? all.split(Pattern.quote("--" + b.group(1))) : new String[0]) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split), data = part.substring(split + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head), fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                if (fn.find()) {
                    fileName = fn.group(1);
                    file = data.getBytes(StandardCharsets.ISO_8859_1);
                } else {
                    fields.put(name.group(1), new String(data.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            form(new String(body, StandardCharsets.UTF_8), fields);
        }
        TreeMap<String, String> signed = new TreeMap<>(fields);
        String sign = signed.remove("sign");
        StringBuilder text = new StringBuilder();
        signed.forEach((k, v) -> text.append(k).append(v));
        String reply;
        int status = 200;
        if (sign == null || !sign.equalsIgnoreCase(Store.md5((text + SIGN_KEY).getBytes(StandardCharsets.UTF_8)))) {
            reply = Store.obj("code", 20001, "msg", "sign error", "alert", "Request signature is wrong").toString();
        } else {
            com.google.gson.JsonObject answer = store.call(path, fields.get("params"), fields.get("auth_session"), fileName, file);
            status = answer.get("code").getAsInt() == 404 ? 404 : 200;
            reply = answer.toString();
        }
        send(ex, status, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) ex.getResponseBody().write(body);
    }

    /** A 64x64 PNG of one colour (RGB, 8 bits a channel). */
    private static byte[] png(int rgb) throws IOException {
        byte[] raw = new byte[64 * (1 + 64 * 3)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 64 * 3);
            raw[i] = x == 0 ? 0 : (byte) (rgb >> (8 * (2 - (x - 1) % 3)));
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(raw);
        }
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(data, "IHDR", new byte[]{0, 0, 0, 64, 0, 0, 0, 64, 8, 2, 0, 0, 0});
        chunk(data, "IDAT", zipped.toByteArray());
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.writeInt(data.length);
        out.writeBytes(type);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }
}
