// Stand-in for the emoji catalogue server, which can't be had here: an HTTP server on 127.0.0.1
// that answers the app's getalldata_with_payment.php form POST with the catalogue JSON that
// ImageModal reads, built at each request from a folder of images: one folder per application
// name, one subfolder per category, .png files for png_emoji_data and .gif files for
// gif_emoji_data. It serves those images itself under /files/.
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class CatalogueServer {

    private final File root;
    private final HttpServer server;

    public CatalogueServer(File root) throws IOException {
        this.root = root.getCanonicalFile();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/getalldata_with_payment.php", this::catalogue);
        server.createContext("/files/", this::file);
        server.start();
    }

    /** The base URL that the app's christianemoji.base_url setting takes. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void catalogue(HttpExchange exchange) throws IOException {
        Map<String, String> form = readForm(exchange.getRequestBody());
        String application = form.get("application_name");
        if (!"POST".equals(exchange.getRequestMethod()) || application == null || form.get("user_id") == null) {
            send(exchange, 400, "text/plain", "application_name and user_id are required".getBytes(StandardCharsets.UTF_8));
            return;
        }
        File folder = new File(root, application);
        if (!isInsideRoot(folder) || !folder.isDirectory()) {
            send(exchange, 404, "text/plain", ("no catalogue for " + application).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonArray categories = new JsonArray();
        File[] categoryFolders = folder.listFiles(File::isDirectory);
        Arrays.sort(categoryFolders);
        for (File categoryFolder : categoryFolders) {
            JsonArray png = new JsonArray();
            JsonArray gif = new JsonArray();
            String icon = null;
            File[] images = categoryFolder.listFiles(File::isFile);
            Arrays.sort(images);
            for (File image : images) {
                String url = urlOf(image);
                JsonObject emoji = new JsonObject();
                if (image.getName().endsWith(".png")) {
                    emoji.addProperty("emoji_id", application + "/" + categoryFolder.getName() + "/" + image.getName());
                    emoji.addProperty("emoji_image", url);
                    emoji.addProperty("paid_free_status", "free");
                    png.add(emoji);
                } else if (image.getName().endsWith(".gif")) {
                    emoji.addProperty("emoji_image", url);
                    gif.add(emoji);
                } else {
                    continue;
                }
                icon = icon == null ? url : icon;
            }
            JsonObject category = new JsonObject();
            category.addProperty("category_id", String.valueOf(categories.size() + 1));
            category.addProperty("category_name", categoryFolder.getName());
            category.addProperty("category_icon", icon);
            category.add("png_emoji_data", png);
            category.add("gif_emoji_data", gif);
            categories.add(category);
        }
        JsonObject body = new JsonObject();
        body.add("category", categories);
        body.addProperty("promo_banner", "");
        send(exchange, 200, "application/json", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void file(HttpExchange exchange) throws IOException {
        File file = new File(root, exchange.getRequestURI().getPath().substring("/files/".length()));
        if (!isInsideRoot(file) || !file.isFile()) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        send(exchange, 200, file.getName().endsWith(".gif") ? "image/gif" : "image/png", Files.readAllBytes(file.toPath()));
    }

    private String urlOf(File image) {
        String path = "/files/" + root.toPath().relativize(image.toPath()).toString().replace(File.separatorChar, '/');
        try {
            return new URI("http", null, "127.0.0.1", server.getAddress().getPort(), path, null, null).toASCIIString();
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private boolean isInsideRoot(File file) throws IOException {
        return file.getCanonicalPath().startsWith(root.getPath() + File.separator);
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
