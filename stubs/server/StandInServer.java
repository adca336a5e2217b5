// Stand-in for the school platform's HTTP API (/api2/...): answers from stubs/server/api2/*.json, takes uploads, serves files; for tests and local runs.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain HTTP server on 127.0.0.1:18080. GET and POST /api2/&lt;name&gt; answer the file
 * stubs/server/api2/&lt;name&gt;.json (relative to the working directory, the project root), or
 * {"code":404,...} when there is none; an answer that depends on one of the request's parameters
 * (its "type", an id) has its own file, &lt;name&gt;.&lt;parameter&gt;-&lt;value&gt;.json, taken first
 * when present (a page's own file comes before the others, and a page above 2 takes the page-2 file, the empty
 * last page). In an answer, {{key:default}} stands for the request's own value of that parameter (the default
 * when it was not sent), so an answer carries the room or student asked for; {{key@seconds:…}},
 * {{key@list:…}} and {{key@rooms:…}} give a sent time as seconds, a sent id list as a JSON list, and sent room
 * ids as their names (see fill).
 * POST /api2/upload takes a multipart file and answers
 * {"code":0,"img_path":"http://127.0.0.1:18080/files/&lt;stored name&gt;"}. GET /files/&lt;name&gt;
 * serves an uploaded file or one from stubs/server/files/. Every request is kept in
 * {@link #requests()}. It reads HTTP/1.1 off a ServerSocket itself (one thread per connection,
 * one answer with "Connection: close"), so a raw query holding characters java.net.URI rejects,
 * such as "|", is taken as sent, as a real web server takes it.
 */
public class StandInServer {
    public static final String HOST = "127.0.0.1";
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://" + HOST + ":" + PORT;

    private static final File DATA_DIR = new File("stubs/server/api2");
    private static final File FILES_DIR = new File("stubs/server/files");
    private static final File UPLOAD_DIR = new File(System.getProperty("java.io.tmpdir"), "standin-uploads");
    private static final Pattern SAFE_NAME = Pattern.compile("[A-Za-z0-9_.\\-]+");
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{([A-Za-z0-9_]+)(?:@(seconds|list|rooms))?:([^}]*)\\}\\}");

    private static ServerSocket server;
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
        final ServerSocket created = new ServerSocket(PORT, 50, InetAddress.getByName(HOST));
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (!created.isClosed()) {
                    try {
                        final Socket socket = created.accept();
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                serve(socket);
                            }
                        }, "stand-in");
                        thread.setDaemon(true);
                        thread.start();
                    } catch (IOException e) {
                        // closed by stop()
                    }
                }
            }
        }, "stand-in-accept").start();
        server = created;
    }

    public static synchronized void stop() {
        if (server != null) {
            try {
                server.close();
            } catch (IOException ignored) {
            }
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

    /** Reads one request (request line, headers, a Content-Length or chunked body), answers it and closes. */
    private static void serve(Socket socket) {
        try (Socket closing = socket) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = socket.getOutputStream();
            String[] requestLine = readLine(in).split(" ");
            Map<String, List<String>> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                String name = line.substring(0, colon).trim();
                if (!headers.containsKey(name)) {
                    headers.put(name, new ArrayList<String>());
                }
                headers.get(name).add(line.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(first(headers, "Expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if ("chunked".equalsIgnoreCase(first(headers, "Transfer-Encoding"))) {
                for (int size = chunkSize(in); size > 0; size = chunkSize(in)) {
                    body.write(readBytes(in, size));
                    readLine(in);
                }
                while (!readLine(in).isEmpty()) {
                    // trailers
                }
            } else if (first(headers, "Content-Length") != null) {
                body.write(readBytes(in, Integer.parseInt(first(headers, "Content-Length").trim())));
            }
            String target = requestLine[1];
            int mark = target.indexOf('?');
            String path = mark < 0 ? target : target.substring(0, mark);
            String query = mark < 0 ? null : target.substring(mark + 1);
            if (path.startsWith("/api2/")) {
                handleApi(requestLine[0], path, query, headers, body.toByteArray(), out);
            } else if (path.startsWith("/files/")) {
                handleFile(requestLine[0], path, query, headers, out);
            } else {
                send(out, 404, "{\"code\":404,\"msg\":\"no such path\"}");
            }
        } catch (IOException | RuntimeException e) {
            // a broken request loses only its own connection
        }
    }

    private static void handleApi(String method, String path, String query, Map<String, List<String>> headers,
                                  byte[] body, OutputStream out) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(query, params);
        String contentType = first(headers, "Content-Type");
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
        REQUESTS.add(new Recorded(method, path, query, params, copyHeaders(headers), bodyText, uploads));

        String name = path.substring("/api2/".length());
        if (!uploads.isEmpty()) {
            send(out, 200, "{\"code\":0,\"msg\":\"上传成功\",\"img_path\":\"" + BASE_URL + "/files/" + uploads.get(0) + "\"}");
            return;
        }
        File data = new File(DATA_DIR, name + ".json");
        List<Map.Entry<String, String>> asked = new ArrayList<>(params.entrySet());
        asked.sort(Comparator.comparing(param -> !param.getKey().equals("page"))); // a later page is empty whatever else is asked
        for (Map.Entry<String, String> param : asked) {
            String value = param.getValue();
            if (param.getKey().equals("page") && value.matches("[3-9]|\\d{2,}")) {
                value = "2"; // a page past the kept empty page 2 is empty too
            }
            File own = new File(DATA_DIR, name + "." + param.getKey() + "-" + value + ".json");
            if (SAFE_NAME.matcher(own.getName()).matches() && own.isFile()) {
                data = own;
                break;
            }
        }
        if (SAFE_NAME.matcher(name).matches() && data.isFile()) {
            send(out, 200, fill(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8), params));
        } else {
            send(out, 404, "{\"code\":404,\"msg\":\"stand-in has no data for " + name.replace("\"", "") + "\"}");
        }
    }

    /**
     * Puts the request's own values in the answer: {{key:default}} becomes the parameter's value, or the default
     * when it was not sent. {{key@seconds:default}} takes a sent "yyyy/MM/dd HH:mm" as epoch seconds (local time),
     * {{key@list:default}} a sent "301,302" as "301","302", and {{key@rooms:default}} those room ids as the
     * names the login answer gives them ("三年级(1)班"), as the platform keeps what it was sent.
     */
    private static String fill(String answer, Map<String, String> params) throws IOException {
        Matcher m = PLACEHOLDER.matcher(answer);
        StringBuffer filled = new StringBuffer();
        while (m.find()) {
            String value = params.get(m.group(1));
            if (value == null || value.isEmpty()) {
                value = m.group(3);
            } else if ("seconds".equals(m.group(2))) {
                try {
                    value = String.valueOf(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(value).getTime() / 1000);
                } catch (ParseException e) {
                    value = m.group(3);
                }
            } else if (m.group(2) != null) {
                StringBuilder list = new StringBuilder();
                for (String id : value.split(",")) {
                    String item = "rooms".equals(m.group(2)) ? roomName(id.trim()) : id.trim();
                    list.append(list.length() == 0 ? "" : ",").append('"').append(item.replace("\"", "\\\"")).append('"');
                }
                value = list.toString();
            } else {
                value = value.replace("\\", "\\\\").replace("\"", "\\\"");
            }
            m.appendReplacement(filled, Matcher.quoteReplacement(value));
        }
        m.appendTail(filled);
        return filled.toString();
    }

    /** A room's grade and class name ("三年级(1)班") from the login answer's rooms, or the id when it has none. */
    private static String roomName(String roomId) throws IOException {
        String login = new String(Files.readAllBytes(new File(DATA_DIR, "mobileTeacherLogin.json").toPath()), StandardCharsets.UTF_8);
        JsonObject rooms = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").getAsJsonObject("rooms");
        for (Map.Entry<String, JsonElement> grade : rooms.entrySet()) {
            for (JsonElement room : grade.getValue().getAsJsonArray()) {
                JsonObject r = room.getAsJsonObject();
                if (roomId.equals(r.get("room_id").getAsString())) {
                    return r.get("grade_name").getAsString() + r.get("name").getAsString();
                }
            }
        }
        return roomId;
    }

    private static void handleFile(String method, String path, String query, Map<String, List<String>> headers,
                                   OutputStream out) throws IOException {
        REQUESTS.add(new Recorded(method, path, query, new LinkedHashMap<String, String>(), copyHeaders(headers), "",
                new ArrayList<String>()));
        String name = path.substring("/files/".length());
        File file = new File(UPLOAD_DIR, name);
        if (!file.isFile()) {
            file = new File(FILES_DIR, name);
        }
        if (!SAFE_NAME.matcher(name).matches() || !file.isFile()) {
            send(out, 404, "{\"code\":404,\"msg\":\"no such file\"}");
            return;
        }
        send(out, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
    }

    private static void send(OutputStream out, int status, String json) throws IOException {
        send(out, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, int status, String contentType, byte[] bytes) throws IOException {
        out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: " + contentType
                + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }

    /** One line of the request head, without its CR LF; empty at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int read = in.read(); read != -1 && read != '\n'; read = in.read()) {
            if (read != '\r') {
                line.write(read);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }

    private static int chunkSize(InputStream in) throws IOException {
        return Integer.parseInt(readLine(in).split(";")[0].trim(), 16);
    }

    private static byte[] readBytes(DataInputStream in, int length) throws IOException {
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return bytes;
    }

    private static String first(Map<String, List<String>> headers, String name) {
        List<String> values = headers.get(name);
        return values == null || values.isEmpty() ? null : values.get(0);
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

    private static Map<String, List<String>> copyHeaders(Map<String, List<String>> headers) {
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
