// Stand-in for the app's backend (token, video and wallpaper API, report, more-apps list, media, remote config); JDK only.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Serves, under the base URL the app reads from the "backend.url" setting:
 * GET api/token, api/main_url, api/video_categories, api/videos?page=&cat_id=, api/wallpaper_categories,
 * api/wallpapers?page=&cat_id= (all but token/main_url need "Authorization: Bearer <token>"), POST api/report (JSON),
 * POST console/api/api.php (form account_name), GET media/<name> and remote_config.json.
 * Data files are read from the "backend.data" setting (default stubs/server/data); "{base}" in them becomes this server's URL.
 */
public final class BackendServer {
    public static final int PAGE_SIZE = 6;
    private static final List<String> REPORTS = new CopyOnWriteArrayList<>();
    private static HttpServer server;
    private static ExecutorService executor;

    public static synchronized int start(int port) throws IOException {
        if (server != null) return server.getAddress().getPort();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", BackendServer::handle);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.start();
        return server.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
    }

    /** Bodies of the reports posted since start-up (also appended to backend-reports.jsonl under target/ or the temp dir). */
    public static List<String> reports() {
        return new ArrayList<>(REPORTS);
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running; run the app with -Dbackend.url=http://localhost:" + port + "/");
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] out = null;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> query = params(ex.getRequestURI().getRawQuery());
            boolean post = "POST".equals(ex.getRequestMethod());
            String json = null;
            if (path.startsWith("/media/")) {
                String name = path.substring(7);
                out = media(name);
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4" : "image/jpeg";
            } else if (path.equals("/api/token") || path.equals("/api/main_url") || path.equals("/remote_config.json")) {
                json = read(path.substring(path.lastIndexOf('/') + 1).replace(".json", "") + ".json");
            } else if (path.equals("/api/report") && post) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Json.parse(body);
                REPORTS.add(body);
                File dir = new File("target").isDirectory() ? new File("target") : new File(System.getProperty("java.io.tmpdir"));
                Files.write(new File(dir, "backend-reports.jsonl").toPath(), (body + "\n").getBytes(StandardCharsets.UTF_8),
                        StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                json = "{\"status\":true,\"message\":\"Report saved\"}";
            } else if (path.equals("/console/api/api.php") && post) {
                Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                Object apps = ((Map<?, ?>) Json.parse(read("more_apps.json"))).get(form.get("account_name"));
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("DATA", apps == null ? new ArrayList<>() : apps);
                res.put("MESSAGE", apps == null ? "No apps for this account" : "Success");
                json = Json.write(res);
            } else if (path.matches("/api/(video|wallpaper)(s|_categories)")) {
                if (!authorized(ex)) {
                    code = 401;
                    json = "{\"message\":\"Unauthorized\"}";
                } else {
                    String file = path.substring(5) + ".json";
                    json = path.endsWith("_categories") ? read(file) : page(file, query);
                }
            } else {
                code = 404;
                json = "{\"message\":\"Not found\"}";
            }
            if (json != null) {
                String host = ex.getRequestHeaders().getFirst("Host");
                out = json.replace("{base}", "http://" + host + "/").getBytes(StandardCharsets.UTF_8);
            }
        } catch (NoSuchFileException e) {
            code = 404;
            out = "{\"message\":\"Not found\"}".getBytes(StandardCharsets.UTF_8);
        } catch (IllegalArgumentException | ClassCastException e) {
            code = 400;
            out = "{\"message\":\"Bad request\"}".getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            code = 500;
            out = "{\"message\":\"Server error\"}".getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static boolean authorized(HttpExchange ex) throws IOException {
        Object token = ((Map<?, ?>) Json.parse(read("token.json"))).get("tokan");
        return ("Bearer " + token).equals(ex.getRequestHeaders().getFirst("Authorization"));
    }

    /** One page (1-based, PAGE_SIZE items) of the items whose cat_id matches; cat_id "0" or none means all. */
    private static String page(String file, Map<String, String> query) throws IOException {
        String cat = query.getOrDefault("cat_id", "0");
        List<Object> items = new ArrayList<>();
        for (Object item : (List<?>) Json.parse(read(file))) {
            if (cat.equals("0") || cat.equals(((Map<?, ?>) item).get("cat_id"))) items.add(item);
        }
        int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1")));
        int from = Math.min(items.size(), (page - 1) * PAGE_SIZE);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("totalPages", (items.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        res.put("recordsPage", PAGE_SIZE);
        res.put("data", items.subList(from, Math.min(items.size(), from + PAGE_SIZE)));
        return Json.write(res);
    }

    private static File dataDir() {
        return new File(System.getProperty("backend.data", "stubs/server/data"));
    }

    private static String read(String name) throws IOException {
        return new String(Files.readAllBytes(new File(dataDir(), name).toPath()), StandardCharsets.UTF_8);
    }

    /** A data/media file if present; else a generated placeholder: a colour-gradient PNG/JPEG, or a non-playable .mp4. */
    private static byte[] media(String name) throws IOException {
        if (name.contains("/") || name.contains("..")) throw new NoSuchFileException(name);
        File f = new File(dataDir(), "media/" + name);
        if (f.isFile()) return Files.readAllBytes(f.toPath());
        if (name.endsWith(".mp4")) {
            return new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
        }
        boolean png = name.endsWith(".png");
        if (!png && !name.endsWith(".jpg")) throw new NoSuchFileException(name);
        int rgb = name.hashCode() & 0x7f7f7f;
        BufferedImage img = new BufferedImage(180, 320, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < img.getHeight(); y++) {
            int shade = (y * 0x80 / img.getHeight()) * 0x010101;
            for (int x = 0; x < img.getWidth(); x++) img.setRGB(x, y, rgb + shade);
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, png ? "png" : "jpg", bos);
        return bos.toByteArray();
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }
}
