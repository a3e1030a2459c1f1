// Stand-in for the company's API servers (not rebuilt): answers every request from JSON files in a data folder and records what was sent.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * Plain HTTP server on 127.0.0.1. A request for {@code /a/b/c} is answered with
 * {@code <dataDir>/a/b/c.json}; when that file is missing, with {@code <dataDir>/default.json};
 * when that is missing too, with {@code {}}. Every answer has status 200 and content type
 * application/json. Each request (method, path, query, body) is printed to stdout and kept in
 * {@link #requests()}.
 */
public final class StubServer {

    /** One request as the app sent it. */
    public record Request(String method, String path, String query, String body) {
        @Override
        public String toString() {
            return method + " " + path + (query == null ? "" : "?" + query) + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final HttpServer server;
    private final File dataDir;
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());

    private StubServer(HttpServer server, File dataDir) {
        this.server = server;
        this.dataDir = dataDir;
    }

    /** Starts the server on 127.0.0.1:port; port 0 picks a free port. */
    public static StubServer start(int port, File dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(http, dataDir.getAbsoluteFile());
        http.createContext("/", stub::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Request request = new Request(exchange.getRequestMethod(), path, query, body);
            requests.add(request);
            System.out.println("[stub-server] " + request);

            byte[] answer = answerFor(path);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        }
    }

    private byte[] answerFor(String path) throws IOException {
        String relative = path.replaceAll("^/+", "").replaceAll("/+$", "");
        if (!relative.isEmpty()) {
            File file = new File(dataDir, relative + ".json");
            if (file.isFile()) {
                return Files.readAllBytes(file.toPath());
            }
        }
        File fallback = new File(dataDir, "default.json");
        if (fallback.isFile()) {
            return Files.readAllBytes(fallback.toPath());
        }
        return "{}".getBytes(StandardCharsets.UTF_8);
    }

    /** Usage: StubServer &lt;port&gt; &lt;dataDir&gt;. Runs until the process is stopped. */
    public static void main(String[] args) throws Exception {
        if (args.length != 2) {
            System.err.println("usage: StubServer <port> <dataDir>");
            System.exit(2);
        }
        StubServer stub = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("[stub-server] listening on " + stub.baseUrl() + " serving " + args[1]);
        Thread.currentThread().join();
    }
}
