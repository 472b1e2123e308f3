/*
 * A stand-in for the app's web backend, which can't be had. It listens on 127.0.0.1:80 and :443
 * (system properties standin.address, standin.http, standin.https change them), routes by the last path
 * segment (the .aspx page name), reads parameters from the query and from a form or multipart body,
 * answers JSON computed from the state in State and the reference data in stubs/data.json, and
 * serves placeholder images and the files uploaded to it.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIn {

    /** Host put in the image and file URLs the stand-in hands out (one of the app's own hosts). */
    public static final String BASE = "https://www.healthbank.example";

    /** One page: computes its answer (anything Gson writes, or a Raw) from the request and State. */
    public interface Page {
        Object answer(Req r) throws Exception;
    }

    /** A non-JSON answer. */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] body;

        public Raw(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** An uploaded file part. */
    public static final class Upload {
        public final String fileName;
        public final String type;
        public final byte[] bytes;

        public Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A parsed request: parameters from the query and the body, and the files of a multipart body. */
    public static final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, Upload> files = new HashMap<>();

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** The parameter, or "" when it is absent. */
        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int dflt) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return dflt;
            }
        }
    }

    static final Map<String, Page> PAGES = new HashMap<>();
    static JsonObject data = new JsonObject();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer http;
    private static HttpsServer https;
    private static byte[] placeholder;

    private StandIn() {
    }

    /** The address the host names are mapped to (the JVM's hosts file), else standin.address. */
    static String address() throws IOException {
        String hosts = System.getProperty("jdk.net.hosts.file");
        if (hosts != null && new File(hosts).isFile())
            return new String(read(new FileInputStream(hosts)), StandardCharsets.UTF_8).trim().split("\\s+")[0];
        return System.getProperty("standin.address", "127.0.0.1");
    }

    /** Starts both servers once per JVM (class loader); later calls do nothing. */
    public static synchronized void start() {
        if (http != null)
            return;
        try {
            data = JsonParser.parseString(new String(read(new FileInputStream(
                    System.getProperty("standin.data", "stubs/data.json"))), StandardCharsets.UTF_8)).getAsJsonObject();
            RegistrationPages.register();
            ContactPages.register();
            HealthBankPages.register();
            ConsultPages.register();
            BookingPages.register();
            HttpHandler handler = StandIn::handle;
            String address = address();
            http = HttpServer.create(new InetSocketAddress(address, Integer.getInteger("standin.http", 80)), 50);
            http.createContext("/", handler);
            http.setExecutor(Executors.newCachedThreadPool(StandIn::daemon));
            http.start();
            File jks = new File(System.getProperty("standin.keystore", "target/standin.jks"));
            if (jks.isFile()) {
                char[] pass = "changeit".toCharArray();
                KeyStore ks = KeyStore.getInstance("JKS");
                try (InputStream in = new FileInputStream(jks)) {
                    ks.load(in, pass);
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ssl = SSLContext.getInstance("TLS");
                ssl.init(kmf.getKeyManagers(), null, null);
                https = HttpsServer.create(new InetSocketAddress(address, Integer.getInteger("standin.https", 443)), 50);
                https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                https.createContext("/", handler);
                https.setExecutor(Executors.newCachedThreadPool(StandIn::daemon));
                https.start();
            } else {
                System.out.println("[standin] no keystore at " + jks + ": https is off");
            }
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("stand-in could not start", e);
        }
    }

    public static synchronized void stop() {
        if (http != null)
            http.stop(0);
        if (https != null)
            https.stop(0);
        http = null;
        https = null;
        PAGES.clear();
    }

    public static void main(String[] args) {
        start();
        System.out.println("[standin] listening on " + http.getAddress().getHostString() + ":" + http.getAddress().getPort()
                + (https != null ? " and :" + https.getAddress().getPort() : ""));
    }

    private static Thread daemon(Runnable r) {
        Thread t = new Thread(r, "standin");
        t.setDaemon(true);
        return t;
    }

    private static void handle(HttpExchange ex) {
        try {
            Req r = parse(ex);
            String path = r.path;
            String seg = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
            String page = seg.substring(seg.lastIndexOf('/') + 1).toLowerCase(Locale.ROOT);
            Object answer;
            synchronized (State.class) {
                if (State.takeFailure(page)) {
                    answer = new Raw(500, "text/plain; charset=utf-8", "server error".getBytes(StandardCharsets.UTF_8));
                } else if (State.uploads.containsKey(path)) {
                    Upload u = State.uploads.get(path);
                    answer = new Raw(200, u.type, u.bytes);
                } else if (page.matches(".*\\.(png|jpe?g|gif)")) {
                    answer = new Raw(200, "image/png", placeholder());
                } else if (PAGES.containsKey(page)) {
                    answer = PAGES.get(page).answer(r);
                } else if (!page.endsWith(".aspx") || page.matches("mobilesgps\\.aspx|questionpayment\\.aspx|bookedmobilepayment\\.aspx|patientnewquestion\\.aspx")) {
                    answer = webPage(r);
                } else {
                    answer = new Raw(404, "text/plain; charset=utf-8", ("no page " + page).getBytes(StandardCharsets.UTF_8));
                }
            }
            Raw raw = answer instanceof Raw ? (Raw) answer
                    : new Raw(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            ex.getResponseHeaders().set("Content-Type", raw.type);
            ex.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(raw.body);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                ex.sendResponseHeaders(500, -1);
            } catch (Exception ignored) {
            }
        } finally {
            ex.close();
        }
    }

    /** A small HTML page for the pages the app opens in a WebView or a browser, naming what it shows. */
    private static Raw webPage(Req r) {
        String title = r.path;
        for (String part : r.path.split("[/\\-]"))
            for (Map.Entry<String, JsonElement> kind : data.entrySet())
                if (kind.getValue().isJsonArray() && part.length() > 8)
                    for (JsonElement row : kind.getValue().getAsJsonArray())
                        if (row.isJsonObject() && row.toString().contains("\"" + part + "\""))
                            title = caption(row.getAsJsonObject());
        title = title.replace("&", "&amp;").replace("<", "&lt;");
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1></body></html>";
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String caption(JsonObject row) {
        for (String k : new String[]{"Dn", "HsCpt", "CLCpt", "DRCpt", "IMCpt", "LCpt", "PCpt", "SCpt", "C", "EXCpt"})
            if (row.has(k))
                return row.get(k).getAsString();
        return "";
    }

    private static Req parse(HttpExchange ex) throws Exception {
        Req r = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath() == null ? "/" : utf8(ex.getRequestURI().getPath()));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null)
            form(utf8(query), r.params);
        byte[] body = read(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), r);
        } else if (type.contains("json") && body.length > 0) {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject())
                for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet())
                    r.params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        return r;
    }

    /** Raw UTF-8 in the request line arrives one char per byte; this makes it text again. */
    private static String utf8(String s) {
        return s.matches("[\\x00-\\xff]*") ? new String(s.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : s;
    }

    private static void form(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty())
                continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static void multipart(byte[] body, String boundary, Req r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            String name = attr(head, "name");
            if (name == null)
                continue;
            String fileName = attr(head, "filename");
            if (fileName == null) {
                r.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
                r.files.put(name, new Upload(fileName, m.find() ? m.group(1).trim() : "application/octet-stream",
                        content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
    }

    private static String attr(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    static byte[] read(InputStream in) throws java.io.IOException {
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; )
                out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    /** The answer for an id the stand-in does not know. */
    static Raw notFound() {
        return new Raw(404, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
    }

    /** The rows of one kind of reference data. */
    static JsonArray rows(String kind) {
        return data.has(kind) ? data.getAsJsonArray(kind) : new JsonArray();
    }

    /** Rows skip..skip+take of a list. */
    static JsonArray page(JsonArray all, int skip, int take) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(skip, 0); i < all.size() && out.size() < take; i++)
            out.add(all.get(i));
        return out;
    }

    /** Today (plus some days) in the Persian calendar as {year, month, day}. */
    static int[] persian(Calendar c) {
        int gy = c.get(Calendar.YEAR), gm = c.get(Calendar.MONTH) + 1, gd = c.get(Calendar.DAY_OF_MONTH);
        int[] gdm = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + gdm[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        return days < 186 ? new int[]{jy, 1 + days / 31, 1 + days % 31}
                : new int[]{jy, 7 + (days - 186) / 30, 1 + (days - 186) % 30};
    }

    /** Now in the Persian calendar, as "1403/05/12" joined by sep. */
    static String persianDate(Calendar c, String sep) {
        int[] p = persian(c);
        return String.format(Locale.ROOT, "%d%s%02d%s%02d", p[0], sep, p[1], sep, p[2]);
    }

    static String time(Calendar c) {
        return String.format(Locale.ROOT, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
    }

    /** A 16x16 solid PNG, made once. */
    static synchronized byte[] placeholder() throws java.io.IOException {
        if (placeholder != null)
            return placeholder;
        int size = 16;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            raw.write(0);
            for (int x = 0; x < size; x++) {
                raw.write(0x4A);
                raw.write(0x90);
                raw.write(0xC8);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw.toByteArray());
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!d.finished())
            z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", z.toByteArray());
        chunk(png, "IEND", new byte[0]);
        placeholder = png.toByteArray();
        return placeholder;
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] body) throws java.io.IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        java.io.DataOutputStream out = new java.io.DataOutputStream(png);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
