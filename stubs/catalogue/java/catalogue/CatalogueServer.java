/*
 * Stand-in for the mod catalogue server, which can't be had here: a small HTTP server on
 * 127.0.0.1 that answers the app's "posts?include=<ids>&per_page=<n>" with the posts of those ids
 * from a JSON data file (in the include order, at most n), and serves the files that the posts'
 * download links name from the "files" folder beside that data file. routeHttpsHere() sends
 * every https URL of this JVM to it, and routeImagesHere() every fetch of the image loader (Coil,
 * which goes through its own OkHttp client), both with their path and query unchanged.
 */
package catalogue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

import coil.Coil;
import coil.ImageLoader;
import okhttp3.OkHttpClient;

public final class CatalogueServer {
    private final HttpServer server;
    private final JsonArray posts;
    private final Path filesDir;

    private CatalogueServer(Path dataFile) throws IOException {
        posts = JsonParser.parseString(Files.readString(dataFile)).getAsJsonArray();
        filesDir = dataFile.resolveSibling("files");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::answer);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    /** Starts a server on the given data file and routes every https URL to it. */
    public static CatalogueServer start(Path dataFile) throws IOException {
        CatalogueServer catalogue = new CatalogueServer(dataFile);
        routeHttpsHere(catalogue.server.getAddress().getPort());
        routeImagesHere(catalogue.server.getAddress().getPort());
        return catalogue;
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = filesDir.resolve(path.substring(path.lastIndexOf('/') + 1)).normalize();
        if (path.endsWith("/posts")) {
            byte[] body = postsFor(exchange.getRequestURI().getQuery()).toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
        } else if (file.startsWith(filesDir) && Files.isRegularFile(file)) {
            exchange.sendResponseHeaders(200, Files.size(file));
            Files.copy(file, exchange.getResponseBody());
        } else {
            exchange.sendResponseHeaders(404, -1);
        }
        exchange.close();
    }

    private JsonArray postsFor(String query) {
        List<String> include = List.of();
        int perPage = 10;
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] keyValue = pair.split("=", 2);
            if (keyValue[0].equals("include") && keyValue.length == 2) {
                include = Arrays.asList(keyValue[1].split(","));
            } else if (keyValue[0].equals("per_page") && keyValue.length == 2) {
                perPage = Integer.parseInt(keyValue[1]);
            }
        }
        JsonArray answer = new JsonArray();
        for (String id : include) {
            for (JsonElement post : posts) {
                if (answer.size() < perPage && post.getAsJsonObject().get("id").getAsString().equals(id.trim())) {
                    answer.add(post);
                }
            }
        }
        return answer;
    }

    /**
     * Sends every https URL of this JVM to the server on the given port. The handler factory can
     * be set once a JVM, and the app may be loaded more than once, so both live in System
     * properties.
     */
    public static void routeHttpsHere(int port) {
        System.setProperty("catalogue.port", String.valueOf(port));
        if (System.getProperty("catalogue.routed") == null) {
            System.setProperty("catalogue.routed", "true");
            URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return new URL("http", "127.0.0.1", Integer.getInteger("catalogue.port"), url.getFile()).openConnection();
                }
            });
        }
    }

    /** Sets the image loader of the app that runs now to one whose every fetch goes to the server on that port. */
    public static void routeImagesHere(int port) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .url(chain.request().url().newBuilder().scheme("http").host("127.0.0.1").port(port).build()).build())).build();
        Coil.setImageLoader(new ImageLoader.Builder(RuntimeEnvironment.getApplication()).okHttpClient(client).build());
    }
}
