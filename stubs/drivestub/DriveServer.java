/*
 * Serves the app's Drive calls from an in-memory map backed by a folder. start() reads the stored
 * metadata files into an insertion-ordered map sorted by createdTime. One synchronized handler
 * then dispatches each request by path and method (an X-HTTP-Method-Override header wins) to
 * listing, getting, deleting or uploading. create() and save() fill in the server-owned fields and
 * write metadata beside content, so a later start() on the same folder sees them again. A
 * resumable session stays in the uploads map until its last chunk arrives and becomes a file; a
 * thrown Failure, or a RuntimeException as a 400, becomes a Drive-style JSON error. rootUrl()
 * needs start() first, since it reads the running server's port.
 */
package drivestub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.zip.GZIPInputStream;

/**
 * Stands for Google Drive's REST service (Drive API v3) as the app reaches it through the
 * google-api-services-drive client built with setRootUrl(start()): a small HTTP server on 127.0.0.1
 * (a free port) keeping files in a folder, each as {@code <id>.json} (metadata) and {@code <id>.data}
 * (content). It answers files.list (q with and / or / not, parentheses, {@code '<v>' in parents},
 * {@code field = / != / contains value}), files.get (metadata, or alt=media with or without a Range),
 * files.create (metadata only, uploadType=media, multipart, and resumable with its chunk PUTs) and
 * files.delete (a folder's contents go with it). Folders are files of mimeType
 * application/vnd.google-apps.folder; "root" is the top folder. Any Authorization header or none is
 * accepted; fields, spaces and paging parameters are accepted and every stored field is returned.
 */
public final class DriveServer {
    public static final String FOLDER = "application/vnd.google-apps.folder";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Gson GSON = new Gson();

    private final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final boolean temporary;
    private File folder;
    private HttpServer server;

    /** A resumable upload session: the file's metadata and media type, the part file and the bytes received so far. */
    private static final class Upload {
        JsonObject metadata;
        String mediaType;
        File part;
        long received;
    }

    /** A request answered with a Drive error: its HTTP code, reason and message. */
    private static final class Failure extends Exception {
        final int code;
        final String reason;

        Failure(int code, String reason, String message) {
            super(message);
            this.code = code;
            this.reason = reason;
        }
    }

    /** Keeps files in a new temporary folder, removed again by stop(). */
    public DriveServer() {
        this(null);
    }

    /** Keeps files in the given folder (made when missing); what it already holds is served again. */
    public DriveServer(File folder) {
        this.folder = folder;
        this.temporary = folder == null;
    }

    /** Starts serving on 127.0.0.1 at a free port and returns the root URL, e.g. "http://127.0.0.1:PORT/". */
    public synchronized String start() throws IOException {
        if (folder == null) {
            folder = Files.createTempDirectory("drive").toFile();
        }
        folder.mkdirs();
        List<JsonObject> stored = new ArrayList<>();
        for (File f : folder.listFiles((dir, name) -> name.endsWith(".json"))) {
            stored.add(JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        stored.sort((a, b) -> a.get("createdTime").getAsString().compareTo(b.get("createdTime").getAsString()));
        for (JsonObject f : stored) {
            files.put(f.get("id").getAsString(), f);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return rootUrl();
    }

    /** Stops serving; a temporary folder is deleted with what it holds. */
    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
        if (temporary && folder != null) {
            for (File f : folder.listFiles()) {
                f.delete();
            }
            folder.delete();
            folder = null;
        }
        files.clear();
        uploads.clear();
    }

    /** The root URL the Drive client's builder is given: the service path "drive/v3/" and uploads under "upload/drive/v3/" follow it. */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> params = params(exchange.getRequestURI().getRawQuery());
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            String method = override != null ? override : exchange.getRequestMethod();
            if (path.equals("/drive/v3/files") && method.equals("GET")) {
                list(exchange, params);
            } else if (path.equals("/drive/v3/files") && method.equals("POST")) {
                send(exchange, 200, create(JsonParser.parseString(new String(body(exchange), StandardCharsets.UTF_8)).getAsJsonObject(), null, null));
            } else if (path.startsWith("/drive/v3/files/") && method.equals("GET")) {
                get(exchange, find(URLDecoder.decode(path.substring(16), "UTF-8")), "media".equals(params.get("alt")));
            } else if (path.startsWith("/drive/v3/files/") && method.equals("DELETE")) {
                delete(find(URLDecoder.decode(path.substring(16), "UTF-8")).get("id").getAsString());
                exchange.sendResponseHeaders(204, -1);
            } else if (path.equals("/upload/drive/v3/files")) {
                upload(exchange, params, method);
            } else {
                // files.update (PATCH) and files.copy end here with 404, though Drive serves both.
                throw new Failure(404, "notFound", "Not Found");
            }
        } catch (Failure e) {
            error(exchange, e.code, e.reason, e.getMessage());
        } catch (RuntimeException e) {
            error(exchange, 400, "invalid", "Invalid Value: " + e.getMessage());
        } finally {
            exchange.close();
        }
    }

    /** files.list: the files matching q (all when there is none), in the order they were created. */
    private void list(HttpExchange exchange, Map<String, String> params) throws IOException {
        String q = params.get("q");
        Predicate<JsonObject> filter = q == null || q.trim().isEmpty() ? f -> true : new Query(q).parse();
        JsonArray found = new JsonArray();
        for (JsonObject f : files.values()) {
            if (filter.test(f)) {
                found.add(f);
            }
        }
        // The whole match is one page with no nextPageToken, and orderBy is ignored, whereas Drive
        // returns at most pageSize files per page (100 by default) and sorts by orderBy when it is
        // given.
        JsonObject result = new JsonObject();
        result.addProperty("kind", "drive#fileList");
        result.addProperty("incompleteSearch", false);
        result.add("files", found);
        send(exchange, 200, result);
    }

    /** files.get: the metadata, or with alt=media the content (206 with Content-Range for a Range request). */
    private void get(HttpExchange exchange, JsonObject file, boolean media) throws IOException, Failure {
        if (!media) {
            send(exchange, 200, file);
            return;
        }
        if (FOLDER.equals(file.get("mimeType").getAsString())) {
            throw new Failure(403, "fileNotDownloadable", "Only files with binary content can be downloaded.");
        }
        try (RandomAccessFile data = new RandomAccessFile(data(file.get("id").getAsString()), "r")) {
            long total = data.length();
            long first = 0;
            long last = total - 1;
            // An empty file has no byte a range could name: it is sent whole (empty), the Range ignored.
            String range = total == 0 ? null : exchange.getRequestHeaders().getFirst("Range");
            if (range != null) {
                String[] ends = range.substring(range.indexOf('=') + 1).split("-", -1);
                first = Long.parseLong(ends[0].trim());
                if (!ends[1].trim().isEmpty()) {
                    last = Math.min(last, Long.parseLong(ends[1].trim()));
                }
                if (first >= total) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + total);
                    throw new Failure(416, "requestedRangeNotSatisfiable", "Request range not satisfiable");
                }
                exchange.getResponseHeaders().set("Content-Range", "bytes " + first + "-" + last + "/" + total);
            }
            byte[] bytes = new byte[(int) (last - first + 1)];
            data.seek(first);
            data.readFully(bytes);
            exchange.getResponseHeaders().set("Content-Type", file.get("mimeType").getAsString());
            exchange.sendResponseHeaders(range != null ? 206 : 200, bytes.length == 0 ? -1 : bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /** Removes a file, and with a folder everything under it. */
    private void delete(String id) {
        files.remove(id);
        new File(folder, id + ".json").delete();
        data(id).delete();
        for (JsonObject child : new ArrayList<>(files.values())) {
            if (child.getAsJsonArray("parents").contains(GSON.toJsonTree(id))) {
                delete(child.get("id").getAsString());
            }
        }
    }

    /** POST /upload/drive/v3/files with uploadType resumable, multipart or media, and a resumable session's PUTs. */
    private void upload(HttpExchange exchange, Map<String, String> params, String method) throws IOException, Failure {
        String type = params.get("uploadType");
        String headerType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (method.equals("PUT") && params.containsKey("upload_id")) {
            chunk(exchange, params.get("upload_id"));
        } else if (!method.equals("POST")) {
            throw new Failure(404, "notFound", "Not Found");
        } else if ("resumable".equals(type)) {
            byte[] body = body(exchange);
            JsonObject metadata = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            check(metadata);
            Upload upload = new Upload();
            String id = UUID.randomUUID().toString().replace("-", "");
            upload.metadata = metadata;
            upload.mediaType = exchange.getRequestHeaders().getFirst("X-Upload-Content-Type");
            upload.part = new File(folder, id + ".part");
            upload.part.createNewFile();
            uploads.put(id, upload);
            exchange.getResponseHeaders().set("Location", rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + id);
            exchange.sendResponseHeaders(200, -1);
        } else if ("multipart".equals(type)) {
            String body = new String(body(exchange), StandardCharsets.ISO_8859_1);
            String boundary = headerType.substring(headerType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
            String delimiter = "--" + boundary;
            List<String> heads = new ArrayList<>();
            List<String> parts = new ArrayList<>();
            int at = body.indexOf(delimiter);
            while (at >= 0 && !body.startsWith("--", at + delimiter.length())) {
                int start = body.indexOf("\r\n", at) + 2;
                int next = body.indexOf("\r\n" + delimiter, start);
                int split = body.indexOf("\r\n\r\n", start - 2);
                heads.add(body.substring(start, Math.max(start, split)));
                parts.add(body.substring(split + 4, next));
                at = next + 2;
            }
            if (parts.size() != 2) {
                throw new Failure(400, "badContent", "Multipart upload needs metadata and media parts.");
            }
            String mediaType = null;
            for (String line : heads.get(1).split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    mediaType = line.substring(13).trim();
                }
            }
            send(exchange, 200, create(JsonParser.parseString(new String(parts.get(0).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)).getAsJsonObject(), mediaType, parts.get(1).getBytes(StandardCharsets.ISO_8859_1)));
        } else if ("media".equals(type)) {
            send(exchange, 200, create(new JsonObject(), headerType, body(exchange)));
        } else {
            throw new Failure(400, "invalidParameter", "Invalid uploadType: " + type);
        }
    }

    /** One PUT of a resumable session: "Content-Range: bytes a-b/total" (or "* /total" to ask), 308 with Range until all is in. */
    private void chunk(HttpExchange exchange, String id) throws IOException, Failure {
        Upload upload = uploads.get(id);
        if (upload == null) {
            throw new Failure(404, "notFound", "No upload session " + id);
        }
        byte[] bytes = body(exchange);
        String range = exchange.getRequestHeaders().getFirst("Content-Range");
        long total = -1;
        if (range != null) {
            String[] spans = range.substring(range.indexOf(' ') + 1).split("/");
            total = spans[1].equals("*") ? -1 : Long.parseLong(spans[1]);
            if (!spans[0].equals("*")) {
                long first = Long.parseLong(spans[0].split("-")[0]);
                if (first > upload.received) {
                    throw new Failure(400, "badRange", "Chunk starts at " + first + ", " + upload.received + " bytes received");
                }
                try (RandomAccessFile part = new RandomAccessFile(upload.part, "rw")) {
                    part.seek(first);
                    part.write(bytes);
                }
                upload.received = Math.max(upload.received, first + bytes.length);
            }
        } else {
            Files.write(upload.part.toPath(), bytes);
            upload.received = total = bytes.length;
        }
        if (total >= 0 && upload.received >= total) {
            uploads.remove(id);
            JsonObject file = create(upload.metadata, upload.mediaType, null);
            String fileId = file.get("id").getAsString();
            Files.move(upload.part.toPath(), data(fileId).toPath(), StandardCopyOption.REPLACE_EXISTING);
            file.addProperty("size", String.valueOf(data(fileId).length()));
            save(file);
            send(exchange, 200, file);
            return;
        }
        if (upload.received > 0) {
            exchange.getResponseHeaders().set("Range", "bytes=0-" + (upload.received - 1));
        }
        exchange.sendResponseHeaders(308, -1);
    }

    /** Stores a new file from the posted metadata: its id, times, parents ("root" when none), type and content. */
    private JsonObject create(JsonObject metadata, String mediaType, byte[] content) throws IOException, Failure {
        check(metadata);
        JsonObject file = metadata.deepCopy();
        String id = UUID.randomUUID().toString().replace("-", "");
        String now = TIME.format(Instant.now());
        file.addProperty("kind", "drive#file");
        file.addProperty("id", id);
        if (!file.has("name")) {
            file.addProperty("name", "Untitled");
        }
        if (!file.has("mimeType")) {
            file.addProperty("mimeType", mediaType != null ? mediaType : "application/octet-stream");
        }
        // Whether named or defaulted, "root" is stored as that word, while Drive puts the top
        // folder's own id in parents, so a client reading parents back sees "root" here.
        if (!file.has("parents") || file.getAsJsonArray("parents").isEmpty()) {
            JsonArray root = new JsonArray();
            root.add("root");
            file.add("parents", root);
        }
        for (String key : new String[] {"createdTime", "modifiedTime"}) {
            if (!file.has(key)) {
                file.addProperty(key, now);
            }
        }
        for (String key : new String[] {"starred", "trashed"}) {
            if (!file.has(key)) {
                file.addProperty(key, false);
            }
        }
        if (!FOLDER.equals(file.get("mimeType").getAsString())) {
            Files.write(data(id).toPath(), content != null ? content : new byte[0]);
            file.addProperty("size", String.valueOf(data(id).length()));
        }
        // No md5Checksum, owners or version is set, unlike Drive, which fills these in, so a query
        // such as 'me' in owners matches no file here.
        save(file);
        return file;
    }

    /** As on Drive, each parent named must be "root" or a folder that is there. */
    private void check(JsonObject metadata) throws Failure {
        if (metadata.has("parents")) {
            for (JsonElement parent : metadata.getAsJsonArray("parents")) {
                String id = parent.getAsString();
                JsonObject folder = files.get(id);
                if (!id.equals("root") && (folder == null || !FOLDER.equals(folder.get("mimeType").getAsString()))) {
                    throw new Failure(404, "notFound", "File not found: " + id + ".");
                }
            }
        }
    }

    private void save(JsonObject file) throws IOException {
        String id = file.get("id").getAsString();
        files.put(id, file);
        // Written aside and moved in, so that a reader of the folder never sees a half-written file.
        File aside = new File(folder, id + ".json.part");
        Files.write(aside.toPath(), GSON.toJson(file).getBytes(StandardCharsets.UTF_8));
        Files.move(aside.toPath(), new File(folder, id + ".json").toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
    }

    private JsonObject find(String id) throws Failure {
        // "root" names no stored file, so getting or deleting "root" gives 404 here, where Drive
        // answers for the top folder.
        JsonObject file = files.get(id);
        if (file == null) {
            throw new Failure(404, "notFound", "File not found: " + id + ".");
        }
        return file;
    }

    private File data(String id) {
        return new File(folder, id + ".data");
    }

    /** The request body, unzipped when the client sent it gzip-encoded. */
    private static byte[] body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        if ("gzip".equalsIgnoreCase(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            bytes = new GZIPInputStream(new ByteArrayInputStream(bytes)).readAllBytes();
        }
        return bytes;
    }

    private static Map<String, String> params(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, JsonObject json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A Drive error body, as GoogleJsonResponseException reads it. */
    private static void error(HttpExchange exchange, int code, String reason, String message) throws IOException {
        JsonObject detail = new JsonObject();
        detail.addProperty("domain", "global");
        detail.addProperty("reason", reason);
        detail.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(detail);
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.add("errors", errors);
        JsonObject body = new JsonObject();
        body.add("error", error);
        send(exchange, code, body);
    }

    /**
     * Drive's search syntax, the part the app sends: terms {@code '<v>' in field} (an array such as
     * parents holding v) and {@code field = / != / contains value} (a quoted string, true/false or a
     * number), joined by and / or / not and parentheses.
     */
    private static final class Query {
        private final List<String> tokens = new ArrayList<>();
        private int at;

        Query(String q) {
            int n = q.length();
            for (int i = 0; i < n; ) {
                char c = q.charAt(i);
                if (Character.isWhitespace(c)) {
                    i++;
                } else if (c == '\'') {
                    // A quoted string is kept with its leading quote, so it never reads as a keyword.
                    StringBuilder sb = new StringBuilder("'");
                    for (i++; i < n && q.charAt(i) != '\''; i++) {
                        if (q.charAt(i) == '\\' && i + 1 < n) {
                            i++;
                        }
                        sb.append(q.charAt(i));
                    }
                    if (i++ >= n) {
                        throw new IllegalArgumentException("unclosed string in " + q);
                    }
                    tokens.add(sb.toString());
                } else if (c == '(' || c == ')' || c == '=') {
                    tokens.add(String.valueOf(c));
                    i++;
                } else if (q.startsWith("!=", i)) {
                    tokens.add("!=");
                    i += 2;
                } else {
                    int start = i;
                    while (i < n && !Character.isWhitespace(q.charAt(i)) && "()='!<>".indexOf(q.charAt(i)) < 0) {
                        i++;
                    }
                    // The characters < and >, which Drive accepts for comparing dates and numbers,
                    // are never read into a token, so a query using them fails here and is
                    // answered with 400.
                    if (start == i) {
                        throw new IllegalArgumentException(q);
                    }
                    tokens.add(q.substring(start, i));
                }
            }
        }

        Predicate<JsonObject> parse() {
            Predicate<JsonObject> p = or();
            if (at != tokens.size()) {
                throw new IllegalArgumentException("unexpected " + tokens.get(at));
            }
            return p;
        }

        private Predicate<JsonObject> or() {
            Predicate<JsonObject> p = and();
            while (accept("or")) {
                p = p.or(and());
            }
            return p;
        }

        private Predicate<JsonObject> and() {
            Predicate<JsonObject> p = not();
            while (accept("and")) {
                p = p.and(not());
            }
            return p;
        }

        private Predicate<JsonObject> not() {
            if (accept("not")) {
                return not().negate();
            }
            if (accept("(")) {
                Predicate<JsonObject> p = or();
                if (!accept(")")) {
                    throw new IllegalArgumentException("missing )");
                }
                return p;
            }
            String left = next();
            String op = next();
            String right = next();
            if (op.equalsIgnoreCase("in")) {
                JsonElement value = GSON.toJsonTree(value(left));
                return f -> f.has(right) && f.get(right).isJsonArray() && f.getAsJsonArray(right).contains(value);
            }
            String value = value(right);
            switch (op.toLowerCase()) {
                case "=":
                    return f -> f.has(left) && f.get(left).getAsString().equals(value);
                case "!=":
                    return f -> !f.has(left) || !f.get(left).getAsString().equals(value);
                case "contains":
                    // This matches any case-insensitive substring, whereas Drive matches a name
                    // term by prefix only, so name contains 'World' misses "HelloWorld" there but
                    // finds it here.
                    return f -> f.has(left) && f.get(left).getAsString().toLowerCase().contains(value.toLowerCase());
                default:
                    throw new IllegalArgumentException("operator " + op);
            }
        }

        private static String value(String token) {
            return token.startsWith("'") ? token.substring(1) : token;
        }

        private boolean accept(String word) {
            if (at < tokens.size() && tokens.get(at).equalsIgnoreCase(word)) {
                at++;
                return true;
            }
            return false;
        }

        private String next() {
            if (at >= tokens.size()) {
                throw new IllegalArgumentException("query ends too early");
            }
            return tokens.get(at++);
        }
    }
}
