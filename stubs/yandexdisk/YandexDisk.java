// Stands in for Yandex Disk's REST API that YandexDiskSender uploads the data container zip to (F1):
// GET /v1/disk/resources/upload?path=<name> (header "Authorization: OAuth <token>") answers an upload link
// on this server, the PUT of the file to that link keeps it; GET / lists the kept files. Run:
// java stubs/yandexdisk/YandexDisk.java [port] [folder] (defaults 8086 and target/stubs/yandexdisk).
// The app reaches it through the setting lanterix.yandexdisk.url = http://localhost:<port>.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;

/**
 * Keeps each upload under its bare file name in one folder, so folders in the requested path are
 * dropped and a later upload of the same name overwrites the earlier one, where Yandex Disk
 * answers 409 unless overwrite=true is given.
 */
public class YandexDisk {
    static Path dir;
    static int port;

    public static void main(String[] args) throws IOException {
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8086;
        dir = Files.createDirectories(Path.of(args.length > 1 ? args[1] : "target/stubs/yandexdisk"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try { handle(ex); } catch (Exception e) { e.printStackTrace(); reply(ex, 500, "{}"); }
        });
        server.start();
        System.out.println("yandex disk stand-in on http://localhost:" + port + " keeps to " + dir.toAbsolutePath());
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (method.equals("GET") && path.equals("/v1/disk/resources/upload")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            // Any token after "OAuth " is accepted here, while Yandex Disk answers 401 to a token
            // it does not know.
            if (auth == null || !auth.startsWith("OAuth ")) { reply(ex, 401, "{\"error\":\"UnauthorizedError\"}"); return; }
            String query = ex.getRequestURI().getRawQuery();
            String name = query == null ? "" : URLDecoder.decode(query.replaceFirst("^.*\\bpath=([^&]*).*$", "$1"), StandardCharsets.UTF_8);
            String file = Path.of(name.isEmpty() ? "upload" : name).getFileName().toString();
            System.out.println("upload link asked for " + name);
            reply(ex, 200, "{\"operation_id\":\"" + System.nanoTime() + "\",\"href\":\"http://localhost:" + port
                    + "/upload/" + file + "\",\"method\":\"PUT\",\"templated\":false}");
        } else if (method.equals("PUT") && path.startsWith("/upload/")) {
            Path file = dir.resolve(Path.of(path.substring(8)).getFileName());
            Files.write(file, body);
            System.out.println("kept " + file.getFileName() + " (" + body.length + " bytes)");
            reply(ex, 201, "");
        } else if (method.equals("GET") && path.equals("/")) {
            StringBuilder list = new StringBuilder();
            try (var files = Files.list(dir)) {
                files.sorted().forEach(f -> list.append(f.getFileName()).append(' ').append(f.toFile().length()).append('\n'));
            }
            reply(ex, 200, list.toString());
        } else {
            reply(ex, 404, "{}");
        }
    }

    static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
