// Stands in for the Mattermost server (API v4) that the app's MattermostClient posts the full log (F5) and
// the SQL console's tables (F7) to: POST /api/v4/files (multipart: channel_id, files) keeps the file,
// POST /api/v4/posts keeps the post; GET / lists what was posted. Run: java stubs/mattermost/Mattermost.java
// [port] [folder] (defaults 8065 and target/stubs/mattermost). The app reaches it through the setting
// lanterix.mattermost.url = http://localhost:<port>.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.UUID;
import java.util.regex.*;

public class Mattermost {
    static Path dir;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8065;
        dir = Files.createDirectories(Path.of(args.length > 1 ? args[1] : "target/stubs/mattermost"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try { handle(ex); } catch (Exception e) { e.printStackTrace(); reply(ex, 500, "{}"); }
        });
        server.start();
        System.out.println("mattermost stand-in on http://localhost:" + port + " keeps to " + dir.toAbsolutePath());
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (ex.getRequestMethod().equals("GET")) {
            StringBuilder list = new StringBuilder();
            try (var files = Files.list(dir)) { files.sorted().forEach(f -> list.append(f.getFileName()).append('\n')); }
            Path posts = dir.resolve("posts.txt");
            if (Files.exists(posts)) list.append(Files.readString(posts));
            reply(ex, 200, list.toString());
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        // Any token after "Bearer " passes here, unlike Mattermost, which answers 401 for a token
        // it does not know.
        if (auth == null || !auth.startsWith("Bearer ")) { reply(ex, 401, "{\"id\":\"api.context.session_expired.app_error\"}"); return; }
        // The channel_id part is never read, so a file is kept even with no channel, while
        // Mattermost requires channel_id for an upload.
        if (path.equals("/api/v4/files")) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            // ISO-8859-1 keeps every byte as one char, so the file's bytes are written back unchanged.
            String text = new String(body, StandardCharsets.ISO_8859_1);
            StringBuilder infos = new StringBuilder();
            for (String part : text.split(Pattern.quote(boundary))) {
                int headersEnd = part.indexOf("\r\n\r\n");
                if (headersEnd < 0) continue;
                Matcher name = Pattern.compile("filename=\"?([^\";\r\n]+)").matcher(part.substring(0, headersEnd));
                if (!name.find()) continue;
                String content = part.substring(headersEnd + 4, part.length() - 2);
                String id = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
                String fileName = id + "_" + Path.of(name.group(1)).getFileName();
                Files.write(dir.resolve(fileName), content.getBytes(StandardCharsets.ISO_8859_1));
                System.out.println("file " + fileName + " (" + content.length() + " bytes)");
                infos.append(infos.length() == 0 ? "" : ",").append("{\"id\":\"").append(id).append("\",\"name\":\"")
                        .append(name.group(1)).append("\",\"size\":").append(content.length()).append('}');
            }
            reply(ex, 201, "{\"file_infos\":[" + infos + "]}");
        } else if (path.equals("/api/v4/posts")) {
            String post = new String(body, StandardCharsets.UTF_8);
            Files.writeString(dir.resolve("posts.txt"), post + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            System.out.println("post " + post);
            // Only a fresh id comes back, while Mattermost answers with the whole created post.
            reply(ex, 201, "{\"id\":\"" + UUID.randomUUID() + "\"}");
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
