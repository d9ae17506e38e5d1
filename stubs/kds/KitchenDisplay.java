// Stands in for a kitchen display (the iPad KDS app), HTTP as KitchenDisplayWebClientService calls it.
// Run: java stubs/kds/KitchenDisplay.java [port] [folder] (defaults 22853, target/kds-orders; its kitchenId is kds-PORT).
// GET /ping, GET /deviceInfo (the app's KitchenDisplayRequest); POST /prepare and POST /cancel are kept as
// prepare-N.json / cancel-N.json in the folder (GET /orders lists what came, in order). A cook marks a dish cooked with
// POST /cook/{orderItemGUID}: GET /cookedOrCancelled then lists it under "cooked" until POST /acknowledge names it.
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

public class KitchenDisplay {
    static Path folder;
    static final List<String> received = new ArrayList<>();
    static final Map<String, String> places = new HashMap<>(), cooked = new LinkedHashMap<>();
    static final Pattern GUID = Pattern.compile("\"guid\"\\s*:\\s*\"([^\"]+)\""),
        PLACE = Pattern.compile("^\\{\\s*\"tableOrderGUID\"\\s*:\\s*\"[^\"]*\"\\s*,\\s*\"cookingPlaceDocId\"\\s*:\\s*\"([^\"]+)\""),
        ORDER_ITEM_GUID = Pattern.compile("\"orderItemGUID\"\\s*:\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 22853;
        folder = Files.createDirectories(Path.of(args.length > 1 ? args[1] : "target/kds-orders"));
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            System.out.println(exchange.getRequestMethod() + " " + path + " " + body);
            String reply;
            int status = 200;
            synchronized (received) {
                if (path.equals("/ping")) reply = "ok";
                else if (path.equals("/deviceInfo"))
                    reply = "{\"manufacturer\":\"Apple\",\"osVersion\":\"17.0\",\"height\":768,\"appVersion\":\"1.0\","
                        + "\"kitchenId\":\"kds-" + port + "\",\"model\":\"iPad KDS\",\"width\":1024}";
                else if (path.equals("/prepare") || path.equals("/cancel")) {
                    received.add(body);
                    Files.writeString(folder.resolve(path.substring(1) + "-" + received.size() + ".json"), body);
                    Matcher place = PLACE.matcher(body);
                    String placeId = place.find() ? place.group(1) : "";
                    for (Matcher m = GUID.matcher(body); m.find(); ) places.put(m.group(1), placeId);
                    reply = "{}";
                } else if (path.equals("/orders")) reply = "[" + String.join(",", received) + "]";
                else if (path.startsWith("/cook/") && places.containsKey(path.substring(6))) {
                    cooked.put(path.substring(6), places.get(path.substring(6)));
                    reply = "{}";
                } else if (path.equals("/cookedOrCancelled")) {
                    StringJoiner items = new StringJoiner(",");
                    cooked.forEach((guid, place) -> items.add("{\"orderItemGUID\":\"" + guid + "\",\"cookingPlaceDocId\":\"" + place + "\"}"));
                    reply = "{\"cooked\":[" + items + "],\"cancelled\":[]}";
                } else if (path.equals("/acknowledge")) {
                    for (Matcher m = ORDER_ITEM_GUID.matcher(body); m.find(); ) cooked.remove(m.group(1));
                    reply = "{}";
                } else { status = 404; reply = "{}"; }
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("kitchen display stand-in on localhost:" + port + " orders " + folder);
    }
}
