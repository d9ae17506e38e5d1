// Stands in for Chestny Znak's TrueApi (HTTP) as TrueApiService calls it; the app reaches it through its setting
// overriddenTrueApiURI (e.g. http://localhost:8095). Run: java stubs/trueapi/TrueApi.java [port] (default 8095).
// Every call needs an X-API-KEY header (else 401). GET /api/v4/true-api/cdn/info names this stand-in as the one CDN
// host; GET /api/v4/true-api/cdn/health/check answers 200; POST /api/v4/true-api/codes/check {codes, fiscalDriveNumber}
// checks each code by its GS1 structure: "01" + a 14-digit GTIN whose check digit is right + "21" + a serial (tail
// after a GS character ignored). A code that fits is found, valid and sellable; one that does not gets the errorCode
// TrueApi gives: 4 for characters outside printable ASCII, 2 without a GTIN, 1 for a wrong check digit, 3 without a serial.
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.StringJoiner;
import java.util.UUID;

public class TrueApi {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8095;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + body);
            int status = 200;
            String reply;
            if (exchange.getRequestHeaders().getFirst("X-API-KEY") == null) { status = 401; reply = "{\"code\":401,\"description\":\"no api key\"}"; }
            else if (path.equals("/api/v4/true-api/cdn/info"))
                reply = "{\"code\":0,\"description\":\"OK\",\"hosts\":[{\"host\":\"http://localhost:" + port + "\"}]}";
            else if (path.equals("/api/v4/true-api/cdn/health/check")) reply = "{\"code\":0,\"description\":\"OK\"}";
            else if (path.equals("/api/v4/true-api/codes/check")) {
                StringJoiner codes = new StringJoiner(",");
                for (String code : codes(body)) codes.add(check(code));
                reply = "{\"code\":0,\"description\":\"OK\",\"codes\":[" + codes + "],\"reqId\":\"" + UUID.randomUUID()
                    + "\",\"reqTimestamp\":" + System.currentTimeMillis() + "}";
            } else { status = 404; reply = "{}"; }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("TrueApi stand-in on localhost:" + port);
    }

    /** The strings of the request's "codes" array, JSON escapes undone. */
    static java.util.List<String> codes(String body) {
        java.util.List<String> codes = new java.util.ArrayList<>();
        int i = body.indexOf('[', body.indexOf("\"codes\""));
        while (i > 0 && body.charAt(i) != ']') {
            if (body.charAt(i++) != '"') continue;
            StringBuilder code = new StringBuilder();
            for (char c; (c = body.charAt(i++)) != '"'; )
                if (c != '\\') code.append(c);
                else if ((c = body.charAt(i++)) == 'u') { code.append((char) Integer.parseInt(body.substring(i, i + 4), 16)); i += 4; }
                else code.append(c == 'n' ? '\n' : c == 't' ? '\t' : c);
            codes.add(code.toString());
        }
        return codes;
    }

    static String check(String code) {
        String part = code.split("\u001d")[0];
        int error = 0;
        if (!part.chars().allMatch(c -> c > 32 && c < 127)) error = 4;
        else if (!part.matches("01\\d{14}.*")) error = 2;
        else {
            int sum = 0;
            for (int d = 0; d < 13; d++) sum += (part.charAt(2 + d) - '0') * (d % 2 == 0 ? 3 : 1);
            if ((10 - sum % 10) % 10 != part.charAt(15) - '0') error = 1;
            else if (!part.startsWith("21", 16) || part.length() == 18) error = 3;
        }
        boolean ok = error == 0;
        String cis = code.replace("\\", "\\\\").replace("\"", "\\\"").replace("\u001d", "\\u001d");
        return "{\"cis\":\"" + cis + "\",\"valid\":" + ok + ",\"verified\":" + ok + ",\"found\":" + ok + ",\"realizable\":" + ok
            + ",\"utilised\":" + ok + ",\"isTracking\":false,\"sold\":false,\"errorCode\":" + error
            + (ok ? ",\"gtin\":\"" + part.substring(2, 16) + "\"" : "") + "}";
    }
}
