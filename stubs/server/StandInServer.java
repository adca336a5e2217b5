// Stand-in for the school platform's HTTP API (/api2/...): answers from stubs/server/api2/*.json, takes uploads, serves files; for tests and local runs.
package server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain HTTP server on 127.0.0.1:18080. GET and POST /api2/&lt;name&gt; answer the file
 * stubs/server/api2/&lt;name&gt;.json (relative to the working directory, the project root), or
 * {"code":404,...} when there is none. POST /api2/upload takes a multipart file and answers
 * {"code":0,"img_path":"http://127.0.0.1:18080/files/&lt;stored name&gt;"}. GET /files/&lt;name&gt;
 * serves an uploaded file or one from stubs/server/files/. Every request is kept in
 * {@link #requests()}.
 */
public class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://" + HOST + ":" + PORT;

    private static final File DATA_DIR = new File("stubs/server/api2");
    private static final File FILES_DIR = new File("stubs/server/files");
    private static final File UPLOAD_DIR = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_.\\-]+");

    private static HttpServer server;
    private static final List<Recorded> REQUESTS = Collections.synchronizedList(new ArrayList<Recorded>());

    /**
     * One request as the stand-in saw it. params holds the query parameters followed by the
     * url-encoded form parameters, in the order they came; body is the raw body as UTF-8 text
     * (for a multipart upload, only the stored file names are listed in uploads).
     */
    public static class Recorded {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, String> params;
        public final Map<String, List<String>> headers;
        public final String body;
        public final List<String> uploads;

        Recorded(String method, String path, String query, Map<String, String> params,
                 Map<String, List<String>> headers, String body, List<String> uploads) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.params = params;
            this.headers = headers;
            this.body = body;
            this.uploads = uploads;
        }

        /** First value of a header, matched case-insensitively; null when absent. */
        public String header(String name) {
            for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                    return entry.getValue().get(0);
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + " " + params;
        }
    }

    /** Starts the server once; later calls do nothing while it runs. */
    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        HttpServer created = HttpServer.create(new InetSocketAddress(HOST, PORT), 0);
        created.createContext("/api2/", new ApiHandler());
        created.createContext("/files/", new FileHandler());
        created.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "stand-in");
                thread.setDaemon(true);
                return thread;
            }
        }));
        created.start();
        server = created;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A copy of the requests seen so far, oldest first. */
    public static List<Recorded> requests() {
        synchronized (REQUESTS) {
            return new ArrayList<>(REQUESTS);
        }
    }

    public static void clearRequests() {
        REQUESTS.clear();
    }

    /** The last request whose path ends with /name, or null. */
    public static Recorded lastRequest(String name) {
        List<Recorded> list = requests();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).path.endsWith("/" + name)) {
                return list.get(i);
            }
        }
        return null;
    }

    public static void main(String[] args) throws IOException {
        start();
        System.out.println("StandInServer listening on " + BASE_URL + " (data: " + DATA_DIR.getAbsolutePath() + ")");
    }

    private static class ApiHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getRawQuery();
                byte[] body = readAll(exchange.getRequestBody());
                Map<String, String> params = new LinkedHashMap<>();
                parseForm(query, params);
                String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
                List<String> uploads = new ArrayList<>();
                String bodyText = "";
                if (contentType != null && contentType.startsWith("multipart/")) {
                    uploads = storeParts(body, contentType);
                } else {
                    bodyText = new String(body, StandardCharsets.UTF_8);
                    if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                        parseForm(bodyText, params);
                    }
                }
                REQUESTS.add(new Recorded(exchange.getRequestMethod(), path, query, params,
                        copyHeaders(exchange.getRequestHeaders()), bodyText, uploads));

                String name = path.substring("/api2/".length());
                if (!uploads.isEmpty()) {
                    send(exchange, 200, "{\"code\":0,\"msg\":\"上传成功\",\"img_path\":\"" + BASE_URL + "/files/" + uploads.get(0) + "\"}");
                    return;
                }
                File data = new File(DATA_DIR, name + ".json");
                if (SAFE_NAME.matcher(name).matches() && data.isFile()) {
                    send(exchange, 200, new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "{\"code\":404,\"msg\":\"stand-in has no data for " + name.replace("\"", "") + "\"}");
                }
            } finally {
                exchange.close();
            }
        }
    }

    private static class FileHandler implements HttpHandler {
        @Override
        public void handle(HttpExchange exchange) throws IOException {
            try {
                String path = exchange.getRequestURI().getPath();
                REQUESTS.add(new Recorded(exchange.getRequestMethod(), path, exchange.getRequestURI().getRawQuery(),
                        new LinkedHashMap<String, String>(), copyHeaders(exchange.getRequestHeaders()), "",
                        new ArrayList<String>()));
                String name = path.substring("/files/".length());
                File file = new File(UPLOAD_DIR, name);
                if (!file.isFile()) {
                    file = new File(FILES_DIR, name);
                }
                if (!SAFE_NAME.matcher(name).matches() || !file.isFile()) {
                    send(exchange, 404, "{\"code\":404,\"msg\":\"no such file\"}");
                    return;
                }
                byte[] bytes = Files.readAllBytes(file.toPath());
                exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
                exchange.sendResponseHeaders(200, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            } finally {
                exchange.close();
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int index = pair.indexOf('=');
            String key = index < 0 ? pair : pair.substring(0, index);
            String value = index < 0 ? "" : pair.substring(index + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static Map<String, List<String>> copyHeaders(Headers headers) {
        Map<String, List<String>> copy = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            copy.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        return copy;
    }

    /**
     * Stores every part that carries a filename under UPLOAD_DIR as &lt;time&gt;_&lt;filename&gt; and
     * returns the stored names.
     */
    private static List<String> storeParts(byte[] body, String contentType) throws IOException {
        List<String> stored = new ArrayList<>();
        Matcher boundaryMatcher = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!boundaryMatcher.find()) {
            return stored;
        }
        byte[] delimiter = ("--" + boundaryMatcher.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headerStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headerStart);
            if (next < 0 || headerStart >= body.length) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String partHeaders = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(partHeaders);
            if (fileName.find()) {
                String original = new File(fileName.group(1)).getName().replaceAll("[^A-Za-z0-9_.\\-]", "_");
                String storedName = System.currentTimeMillis() + "_" + original;
                UPLOAD_DIR.mkdirs();
                int dataStart = headerEnd + 4;
                int dataEnd = next - 2;
                byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
                System.arraycopy(body, dataStart, data, 0, data.length);
                Files.write(new File(UPLOAD_DIR, storedName).toPath(), data);
                stored.add(storedName);
            }
            start = next;
        }
        return stored;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
