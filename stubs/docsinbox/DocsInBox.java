// Stands in for DocsInBox (dxbx.ru, EGAIS alcohol write-off), HTTP as DxBxService calls it; the app reaches it through
// the setting overriddenDocsInBoxURI = "http://localhost:<port>". Run: java stubs/docsinbox/DocsInBox.java [port] [folder]
// (defaults 8096, target/docsinbox). POST /api/integration/egais/v2/orders/{id}/close answers a QR url for the receipt;
// PUT /api/integration/egais/v2/receipts/{id}/return answers 200, or RECEIPT_RETURN_EXISTS for a receipt returned before.
// A request without an X-Dxbx-Api-Key gets 401. Each request is kept in the folder as request-N.txt (method, path, key, body).
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

public class DocsInBox {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8096;
        Path folder = Files.createDirectories(Path.of(args.length > 1 ? args[1] : "target/docsinbox"));
        String api = "/api/integration/egais/v2";
        Set<String> returned = new HashSet<>();
        int[] count = {0};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
            String key = exchange.getRequestHeaders().getFirst("X-Dxbx-Api-Key");
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 200;
            String reply;
            synchronized (returned) {
                Files.writeString(folder.resolve("request-" + ++count[0] + ".txt"), method + " " + path + "\n" + key + "\n" + body);
                System.out.println(method + " " + path + " " + body);
                String[] parts = path.startsWith(api) ? path.substring(api.length()).split("/") : new String[0];
                // Any non-empty key passes here, while the real service checks that the key is one
                // it issued.
                if (key == null || key.isEmpty()) {
                    status = 401;
                    reply = "{\"code\":\"UNAUTHORIZED\",\"message\":\"no api key\",\"traceId\":null,\"source\":\"DXBX\"}";
                } else if (parts.length == 4 && method.equals("POST") && parts[1].equals("orders") && parts[3].equals("close")) {
                    reply = "{\"url\":\"https://check.egais.ru?id=" + parts[2] + "\",\"sign\":\"sign-" + parts[2] + "\",\"receiptItems\":[]}";
                } else if (parts.length == 4 && method.equals("PUT") && parts[1].equals("receipts") && parts[3].equals("return")) {
                    if (returned.add(parts[2])) reply = "";
                    else {
                        status = 400;
                        reply = "{\"code\":\"RECEIPT_RETURN_EXISTS\",\"message\":\"returned before\",\"traceId\":null,\"source\":\"DXBX\"}";
                    }
                } else {
                    status = 404;
                    reply = "{\"code\":\"NOT_FOUND\",\"message\":\"" + path + "\",\"traceId\":null,\"source\":\"DXBX\"}";
                }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("DocsInBox stand-in on http://localhost:" + port + " folder " + folder);
    }
}
