package portal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the park portal's HTTP API (汇办事 / the park service portal), which can't be had
 * here. It answers every call that the app's Retrofit services declare
 * (network/service/{main,index,news,user,file}/NetWork*Service.java) on 127.0.0.1, keeping its
 * data in memory, seeded from the plain data file portal-data.json (stubs/data/).
 *
 * Layout: the API at http://127.0.0.1:PORT/ (CommonUrl.BASE_URL and BASE_INDEX_URL), the file
 * service at http://127.0.0.1:PORT/file/ (BASE_FILE_URL: uploads go to /file/fileUpload/upload and
 * are served back under /file/...), the H5 pages at http://127.0.0.1:PORT/h5/ (HTMLIP).
 * Replies use the envelope {"code":1,"msg":"...","data":...}; an unknown path gets 404
 * {"code":404,...}; a call that needs a user without a valid bearer token gets 401 {"code":401,...}.
 * Times are epoch milliseconds.
 */
public final class PortalServer {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;
    final Store store;
    private final ContentRoutes content;
    private final AccountRoutes account;
    private final OrderRoutes orders;

    private PortalServer(HttpServer server, ExecutorService executor) throws IOException {
        this.server = server;
        this.executor = executor;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        this.store = new Store(loadSeed(baseUrl));
        this.content = new ContentRoutes(this);
        this.account = new AccountRoutes(this);
        this.orders = new OrderRoutes(this);
        seedFiles();
    }

    ContentRoutes content() {
        return content;
    }

    AccountRoutes account() {
        return account;
    }

    OrderRoutes orders() {
        return orders;
    }

    /** Starts a portal on 127.0.0.1:port (0 = a free port). */
    public static PortalServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            ExecutorService executor = Executors.newFixedThreadPool(4, new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "portal-stand-in");
                    t.setDaemon(true);
                    return t;
                }
            });
            http.setExecutor(executor);
            final PortalServer portal = new PortalServer(http, executor);
            http.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    portal.handle(exchange);
                }
            });
            http.start();
            return portal;
        } catch (IOException e) {
            throw new IllegalStateException("portal stand-in could not start: " + e, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ — the API root (BASE_URL, BASE_INDEX_URL). */
    public String baseUrl() {
        return baseUrl;
    }

    /** http://127.0.0.1:PORT/file/ — the file service root (BASE_FILE_URL). */
    public String fileUrl() {
        return baseUrl + "file/";
    }

    /** http://127.0.0.1:PORT/h5/ — the H5 pages root (HTMLIP). */
    public String h5Url() {
        return baseUrl + "h5/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Points the app at this server: the System properties that CommonUrl reads. */
    public void applyToApp() {
        System.setProperty("hyq.api.url", baseUrl());
        System.setProperty("hyq.file.url", fileUrl());
        System.setProperty("hyq.h5.url", h5Url());
    }

    /** The last SMS code that any portal of this JVM sent to the phone, or null. */
    public static String lastCode(String phone) {
        return Store.LAST_CODES.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        PortalServer portal = start(port);
        System.out.println("portal on " + portal.baseUrl());
        Thread.currentThread().join();
    }

    // ---- seed ----

    private static JsonObject loadSeed(String baseUrl) throws IOException {
        String text = null;
        InputStream in = PortalServer.class.getResourceAsStream("/portal-data.json");
        if (in != null) {
            try {
                text = new String(readAll(in), UTF8);
            } finally {
                in.close();
            }
        } else {
            for (String p : new String[]{"stubs/data/portal-data.json", "../stubs/data/portal-data.json"}) {
                if (Files.exists(Paths.get(p))) {
                    text = new String(Files.readAllBytes(Paths.get(p)), UTF8);
                    break;
                }
            }
        }
        if (text == null) {
            throw new IOException("portal-data.json is neither on the class path nor in stubs/data/");
        }
        return Store.GSON.fromJson(text.replace("${base}", baseUrl), JsonObject.class);
    }

    /** Seeded files: {"path": ..., "type": ..., "text" or "base64": ...}. */
    private void seedFiles() {
        for (JsonObject f : store.rows("files")) {
            byte[] bytes = Store.has(f, "base64")
                    ? java.util.Base64.getDecoder().decode(Store.str(f, "base64"))
                    : Store.str(f, "text").getBytes(UTF8);
            store.files.put(Store.str(f, "path"), bytes);
            store.fileTypes.put(Store.str(f, "path"), Store.str(f, "type"));
        }
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex, readAll(ex.getRequestBody()));
            if (r.path.startsWith("/file/") && !r.path.equals("/file/fileUpload/upload")) {
                serveFile(ex, r.path.substring("/file/".length()));
                return;
            }
            if (r.path.startsWith("/h5")) {
                serveH5(ex, r);
                return;
            }
            Object data;
            synchronized (store) {
                data = route(r);
            }
            reply(ex, 200, Store.obj("code", 1, "msg", r.okMsg, "data", data));
        } catch (Halt h) {
            reply(ex, h.status, Store.obj("code", h.code, "msg", h.getMessage()));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(ex, 500, Store.obj("code", 500, "msg", "服务器错误: " + e));
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) {
        if (r.is("POST", "/file/fileUpload/upload")) {
            return upload(r);
        }
        Object[] out = new Object[1];
        if (content.handle(r, out) || account.handle(r, out) || orders.handle(r, out)) {
            return out[0];
        }
        throw new Halt(404, 404, "接口不存在: " + r.method + " " + r.rawPath);
    }

    private void reply(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = Store.GSON.toJson(body).getBytes(UTF8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(bytes);
            os.close();
        }
    }

    // ---- files ----

    private JsonObject upload(Req r) {
        String type = r.header("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) {
            throw new Halt(400, 400, "需要 multipart/form-data");
        }
        String boundary = type.substring(b + "boundary=".length()).replace("\"", "").trim();
        int semi = boundary.indexOf(';');
        if (semi >= 0) {
            boundary = boundary.substring(0, semi);
        }
        byte[] fileBytes = null;
        String fileName = null;
        String dir = "";
        for (Part p : Part.parse(r.raw, boundary)) {
            if (p.fileName != null || "files".equals(p.name)) {
                fileBytes = p.body;
                fileName = p.fileName == null ? "file" : p.fileName;
            } else if ("dir".equals(p.name)) {
                dir = new String(p.body, UTF8).trim();
            }
        }
        if (fileBytes == null) {
            throw Halt.fail("没有上传文件");
        }
        while (dir.startsWith("/")) {
            dir = dir.substring(1);
        }
        if (!dir.isEmpty() && !dir.endsWith("/")) {
            dir = dir + "/";
        }
        String path = dir + Store.token().substring(0, 12) + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        store.files.put(path, fileBytes);
        store.fileTypes.put(path, contentType(fileName));
        return Store.obj("url", fileUrl() + path, "fileSize", Math.round(fileBytes.length * 100 / 1048576.0) / 100.0);
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (n.endsWith(".png")) {
            return "image/png";
        }
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (n.endsWith(".apk")) {
            return "application/vnd.android.package-archive";
        }
        return "application/octet-stream";
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] bytes;
        String type;
        synchronized (store) {
            bytes = store.files.get(path);
            type = store.fileTypes.get(path);
        }
        if (bytes == null) {
            reply(ex, 404, Store.obj("code", 404, "msg", "文件不存在: " + path));
            return;
        }
        send(ex, 200, type == null || type.isEmpty() ? contentType(path) : type, bytes);
    }

    /** A plain page for any H5 address: its title and the parameters it was given. */
    private void serveH5(HttpExchange ex, Req r) throws IOException {
        String page = r.path.length() > 4 ? r.path.substring(4) : "";
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"><title>汇办事</title></head><body>");
        sb.append("<h3>").append(esc(page.isEmpty() ? "首页" : page)).append("</h3><ul>");
        for (Map.Entry<String, String> q : r.query.entrySet()) {
            sb.append("<li>").append(esc(q.getKey())).append(" = ").append(esc(q.getValue())).append("</li>");
        }
        sb.append("</ul></body></html>");
        send(ex, 200, "text/html;charset=UTF-8", sb.toString().getBytes(UTF8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- request ----

    /** One request: method, normalised path, query, JSON body, and the caller's session. */
    final class Req {
        final String method;
        final String rawPath;
        /** Path with repeated slashes folded and no trailing slash. */
        final String path;
        final Map<String, String> query = new HashMap<String, String>();
        final byte[] raw;
        final JsonElement body;
        private final HttpExchange ex;
        private final List<String> args = new ArrayList<String>();
        String okMsg = "成功";

        Req(HttpExchange ex, byte[] raw) throws IOException {
            this.ex = ex;
            this.raw = raw;
            this.method = ex.getRequestMethod().toUpperCase();
            this.rawPath = ex.getRequestURI().getRawPath();
            String p = URLDecoder.decode(rawPath.replace("+", "%2B"), "UTF-8").replaceAll("/{2,}", "/");
            while (p.length() > 1 && p.endsWith("/")) {
                p = p.substring(0, p.length() - 1);
            }
            this.path = p;
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String pair : q.split("&")) {
                    int eq = pair.indexOf('=');
                    String k = eq < 0 ? pair : pair.substring(0, eq);
                    String v = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                }
            }
            JsonElement b = null;
            String type = header("Content-Type");
            if (raw.length > 0 && (type == null || !type.startsWith("multipart/"))) {
                try {
                    b = Store.GSON.fromJson(new String(raw, UTF8), JsonElement.class);
                } catch (JsonParseException e) {
                    throw new Halt(400, 400, "请求体不是 JSON: " + e.getMessage());
                }
            }
            this.body = b;
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        /** Matches method and pattern ("{}" = one path segment); keeps the segments for arg(). */
        boolean is(String m, String pattern) {
            if (!method.equals(m)) {
                return false;
            }
            String[] want = pattern.split("/");
            String[] have = path.split("/");
            if (want.length != have.length) {
                return false;
            }
            List<String> found = new ArrayList<String>();
            for (int i = 0; i < want.length; i++) {
                if (want[i].equals("{}")) {
                    found.add(have[i]);
                } else if (!want[i].equals(have[i])) {
                    return false;
                }
            }
            args.clear();
            args.addAll(found);
            return true;
        }

        int arg(int i) {
            try {
                return Integer.parseInt(args.get(i));
            } catch (NumberFormatException e) {
                throw new Halt(400, 400, "路径参数不是数字: " + args.get(i));
            }
        }

        String sarg(int i) {
            return args.get(i);
        }

        JsonObject b() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        int i(String key) {
            return Store.num(b(), key);
        }

        String s(String key) {
            return Store.str(b(), key).trim();
        }

        boolean has(String key) {
            return Store.has(b(), key);
        }

        int page() {
            int p = i("page");
            return p < 1 ? 1 : p;
        }

        int pageSize() {
            int s = has("pageSize") ? i("pageSize") : i("pagesize");
            return s < 1 ? 10 : s;
        }

        /** The bearer token of the Authorization header(s), or null. */
        String bearer() {
            List<String> values = ex.getRequestHeaders().get("Authorization");
            if (values != null) {
                for (String v : values) {
                    if (v != null && v.toLowerCase().startsWith("bearer ") && v.length() > 7) {
                        return v.substring(7).trim();
                    }
                }
            }
            return null;
        }

        /** "phone:password" of a Basic Authorization header, or null. */
        String basic() {
            List<String> values = ex.getRequestHeaders().get("Authorization");
            if (values != null) {
                for (String v : values) {
                    if (v != null && v.toLowerCase().startsWith("basic ")) {
                        try {
                            return new String(java.util.Base64.getDecoder().decode(v.substring(6).trim()), UTF8);
                        } catch (IllegalArgumentException e) {
                            return null;
                        }
                    }
                }
            }
            return null;
        }

        /** The user named by the bearer access token, or null. */
        JsonObject user() {
            String t = bearer();
            Integer id = t == null ? null : store.accessTokens.get(t);
            return id == null ? null : store.userById(id);
        }

        /** The user, or 401 when the call has no valid access token. */
        JsonObject needUser() {
            JsonObject u = user();
            if (u == null) {
                throw new Halt(401, 401, bearer() == null ? "请先登录" : "登录已过期，请重新登录");
            }
            return u;
        }

        /** The park the request is about: the path/body park, else the user's, else the first. */
        int parkId(int fromRequest) {
            if (fromRequest > 0 && store.park(fromRequest) != null) {
                return fromRequest;
            }
            JsonObject u = user();
            if (u != null && Store.num(u, "parkId") > 0) {
                return Store.num(u, "parkId");
            }
            return Store.num(store.rows("parks").get(0), "id");
        }
    }

    /** Ends a request with a reply other than success. */
    static final class Halt extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final int code;

        Halt(int status, int code, String msg) {
            super(msg);
            this.status = status;
            this.code = code;
        }

        /** A refusal the app shows: HTTP 200 with code 0 and the message. */
        static Halt fail(String msg) {
            return new Halt(200, 0, msg);
        }
    }

    /** One part of a multipart body. */
    static final class Part {
        String name;
        String fileName;
        byte[] body;

        static List<Part> parse(byte[] raw, String boundary) {
            List<Part> parts = new ArrayList<Part>();
            byte[] delim = ("--" + boundary).getBytes(UTF8);
            int pos = indexOf(raw, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF
                int next = indexOf(raw, delim, start);
                if (next < 0) {
                    break;
                }
                int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(UTF8), start);
                if (headerEnd < 0 || headerEnd > next) {
                    break;
                }
                Part p = new Part();
                String headers = new String(raw, start, headerEnd - start, UTF8);
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition")) {
                        p.name = attr(line, "name");
                        p.fileName = attr(line, "filename");
                    }
                }
                int bodyStart = headerEnd + 4;
                int bodyEnd = next - 2; // CRLF before the delimiter
                p.body = java.util.Arrays.copyOfRange(raw, bodyStart, Math.max(bodyStart, bodyEnd));
                parts.add(p);
                pos = next;
            }
            return parts;
        }

        private static String attr(String line, String key) {
            String[] bits = line.split(";");
            for (String bit : bits) {
                String t = bit.trim();
                if (t.startsWith(key + "=")) {
                    return t.substring(key.length() + 1).replace("\"", "");
                }
            }
            return null;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }
}
