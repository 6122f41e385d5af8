// Stands in for the app's outside servers: The Movie Database's web API (under /3, images under
// /t/p) and the app's own config server (/config, with live networks and events), plus the media
// files that its links point to (/media), the link service (/links, see LinksApi) and its subtitles
// (/subs), and the live channels' streams (/live, see LiveStream). Everything is computed from
// stubs/backend/data.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** A small HTTP server on 127.0.0.1: {@code StandInBackend.start(0)} picks a free port. */
public final class StandInBackend {
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final ExecutorService executor;
    private final File dataDir;
    private final JsonObject config;
    private final TmdbApi tmdb;
    private final LinksApi links;

    private StandInBackend(HttpServer server, ExecutorService executor, File dataDir) throws IOException {
        this.server = server;
        this.executor = executor;
        this.dataDir = dataDir;
        String base = baseUrl();
        String configText = Files.readString(new File(dataDir, "config.json").toPath()).replace("{base}", base);
        this.config = GSON.fromJson(configText, JsonObject.class);
        this.tmdb = new TmdbApi(GSON.fromJson(Files.readString(new File(dataDir, "catalogue.json").toPath()), JsonObject.class));
        this.links = new LinksApi(GSON.fromJson(Files.readString(new File(dataDir, "catalogue.json").toPath()), JsonObject.class),
                GSON.fromJson(Files.readString(new File(dataDir, "links.json").toPath()), JsonObject.class), new File(dataDir, "media"), base);
    }

    /** Starts on the given port (0 = any free one) and returns the running server. */
    public static StandInBackend start(int port) throws IOException {
        File dataDir = findDataDir();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        StandInBackend backend = new StandInBackend(server, executor, dataDir);
        server.createContext("/", backend::handle);
        server.start();
        return backend;
    }

    /** Runs until killed: {@code java backend.StandInBackend [port]} (default 8077). */
    public static void main(String[] args) throws Exception {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8077);
        System.out.println("Stand-in backend at " + backend.baseUrl());
        Thread.currentThread().join();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The live config that GET /config answers with; tests may change it. */
    public JsonObject config() {
        return config;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private static File findDataDir() {
        String configured = System.getProperty("backend.data");
        if (configured != null) {
            return new File(configured);
        }
        for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
            File data = new File(dir, "stubs/backend/data");
            if (new File(data, "catalogue.json").isFile()) {
                return data;
            }
        }
        throw new IllegalStateException("stubs/backend/data not found from " + new File("").getAbsolutePath());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            String path = uri.getPath();
            Map<String, String> query = parseQuery(uri.getRawQuery());
            if (path.startsWith("/3/")) {
                TmdbApi.Answer answer = tmdb.answer(path.substring(2), query);
                sendJson(exchange, answer.status, answer.body);
            } else if (path.startsWith("/t/p/")) {
                // Every image path, whatever its size segment and file name, gets the same
                // placeholder.png, unlike TMDB's image server, which returns the picture that the
                // path names.
                sendFile(exchange, new File(dataDir, "placeholder.png"), "image/png", 0);
            } else if (path.equals("/config")) {
                JsonElement copy;
                synchronized (config) {
                    copy = config.deepCopy();
                }
                sendJson(exchange, 200, copy);
            } else if (path.startsWith("/live/") && LiveStream.knows(config, path.substring("/live/".length()))) {
                LiveStream.send(exchange);
            } else if (path.startsWith("/links/")) {
                TmdbApi.Answer answer = links.answer(path);
                sendJson(exchange, answer.status, answer.body);
            } else if (path.startsWith("/media/") || path.startsWith("/subs/")) {
                String folder = path.startsWith("/media/") ? "media" : "subs";
                File file = new File(new File(dataDir, folder), path.substring(folder.length() + 2));
                boolean inside = file.getCanonicalPath().startsWith(new File(dataDir, folder).getCanonicalPath() + File.separator);
                if (inside && file.isFile()) {
                    sendFile(exchange, file, file.getName().endsWith(".wav") ? "audio/wav"
                            : file.getName().endsWith(".srt") ? "application/x-subrip; charset=utf-8" : "application/octet-stream",
                            query.containsKey("rate") ? Long.parseLong(query.get("rate")) : 0);
                } else {
                    sendJson(exchange, 404, TmdbApi.notFound());
                }
            } else {
                sendJson(exchange, 404, TmdbApi.notFound());
            }
        } catch (RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("success", false);
            error.addProperty("status_message", String.valueOf(e));
            sendJson(exchange, 500, error);
        } finally {
            exchange.close();
        }
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : bytes.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    /**
     * A whole file, or the part a "Range: bytes=a-b" header asks for (206), as a resumed download does.
     * A rate above 0 (the "?rate=" query, bytes per second) sends it slowly, in tenths of a second.
     */
    private static void sendFile(HttpExchange exchange, File file, String type, long rate) throws IOException {
        long length = file.length();
        long start = 0;
        long end = length - 1;
        int status = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=") && !range.contains(",")) {
            String spec = range.substring("bytes=".length()).trim();
            int dash = spec.indexOf('-');
            try {
                if (dash == 0) {
                    start = Math.max(0, length - Long.parseLong(spec.substring(1)));
                } else {
                    start = Long.parseLong(spec.substring(0, dash));
                    if (dash < spec.length() - 1) {
                        end = Math.min(end, Long.parseLong(spec.substring(dash + 1)));
                    }
                }
            } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
                start = length;
            }
            if (start >= length || start > end) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + length);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            status = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
        }
        long count = end - start + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            exchange.getResponseHeaders().set("Content-Length", Long.toString(count));
            exchange.sendResponseHeaders(status, -1);
            return;
        }
        exchange.sendResponseHeaders(status, count);
        try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = exchange.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[rate > 0 ? (int) Math.max(1, Math.min(8192, rate / 10)) : 8192];
            while (count > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
                if (read < 0) {
                    break;
                }
                out.write(buffer, 0, read);
                count -= read;
                if (rate > 0) {
                    out.flush();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }
}
