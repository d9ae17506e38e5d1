// Stands in for the online interface (loyalty/CRM, HTTP with Basic auth) whose address the back office hands out
// in its online-interface dictionary. Run: java stubs/onlineinterface/OnlineInterface.java [port] [data file]
// (defaults 8090 and stubs/onlineinterface/data.json; stubs/backoffice/data.json's onlineInterfaces entry points at
// http://localhost:8090). Answers the calls the app posts under /bonuses: filterCustomers {search, typeList, limit,
// offset} (by contact value, token key or name), getCustomer {customerGuid}, authorizeCustomer {typeList,
// customerToken {key, entry, type}} (type "guid" finds by customerGuid, else by token key) and putCustomer (the
// customer as sent: created, or replacing the one of its customerGuid, version raised). Customers are kept in the
// data file; an unknown one gives 404 UnknownCrmCustomerException, wrong credentials 401. debitHold and reverse
// {accountType {accountGuid}, customerToken {key}, amount, …} take the amount from or give it back to the
// customer's account's available balance; each is kept under "holds" (a hold's bonusTransactionId is its number
// there) and answered with {bonusTransactionId, balance}. The online store's /offer/decline {guid, comment} is kept
// under "declinedOffers".
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;

public class OnlineInterface {
    static Map<String, Object> data;
    static Path file;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        file = Path.of(args.length > 1 ? args[1] : "stubs/onlineinterface/data.json");
        data = map(new Json(Files.readString(file)).value());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", ex -> {
            try { handle(ex); } catch (Exception e) { e.printStackTrace(); reply(ex, 500, "{}"); }
        });
        server.start();
        System.out.println("online interface stand-in on http://localhost:" + port + " data " + file);
    }

    static synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        System.out.println(ex.getRequestMethod() + " " + path + " " + body);
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String expected = "Basic " + Base64.getEncoder().encodeToString(((String) data.get("credentials")).getBytes(StandardCharsets.UTF_8));
        if (!expected.equals(auth)) { reply(ex, 401, ""); return; }
        Map<String, Object> rq = body.isEmpty() ? Map.of() : map(new Json(body).value());
        List<Object> customers = list(data.get("customers"));
        switch (path) {
            case "/bonuses/filterCustomers" -> {
                String search = String.valueOf(rq.getOrDefault("search", "")).toLowerCase();
                int offset = rq.get("offset") == null ? 0 : ((Long) rq.get("offset")).intValue();
                int limit = rq.get("limit") == null ? Integer.MAX_VALUE : ((Long) rq.get("limit")).intValue();
                List<Object> found = customers.stream().filter(c -> Json.write(List.of(map(c).get("contactMethods"),
                        map(c).get("tokens"), String.valueOf(map(c).get("firstName")), String.valueOf(map(c).get("lastName"))))
                        .toLowerCase().contains(search)).skip(offset).limit(limit).toList();
                reply(ex, 200, Json.write(Map.of("customers", found)));
            }
            case "/bonuses/getCustomer" -> customer(ex, find("customerGuid", rq.get("customerGuid")));
            case "/bonuses/authorizeCustomer" -> {
                Map<String, Object> token = map(rq.get("customerToken"));
                customer(ex, "guid".equals(token.get("type")) ? find("customerGuid", token.get("key"))
                        : customers.stream().map(OnlineInterface::map).filter(c -> list(c.get("tokens")).stream()
                        .anyMatch(t -> Objects.equals(map(t).get("key"), token.get("key")))).findFirst().orElse(null));
            }
            case "/bonuses/putCustomer" -> {
                Map<String, Object> stored = find("customerGuid", rq.get("customerGuid"));
                Map<String, Object> customer = new LinkedHashMap<>(stored == null ? Map.of("id", (long) customers.size() + 1,
                        "type", "customer", "accounts", List.of()) : stored);
                customer.putAll(rq);
                customer.put("version", stored == null ? 0L : ((Long) stored.get("version")) + 1);
                if (stored != null) customers.set(customers.indexOf(stored), customer); else customers.add(customer);
                Files.writeString(file, Json.write(data) + "\n");
                reply(ex, 200, "{\"version\":" + customer.get("version") + "}");
            }
            case "/bonuses/debitHold", "/bonuses/reverse" -> {
                Map<String, Object> customer = find("customerGuid", map(rq.get("customerToken")).get("key"));
                Map<String, Object> account = customer == null ? null : list(customer.get("accounts")).stream().map(OnlineInterface::map)
                        .filter(a -> Objects.equals(map(a.get("accountType")).get("accountGuid"), map(rq.get("accountType")).get("accountGuid")))
                        .findFirst().orElse(null);
                if (account == null) { customer(ex, null); return; }
                boolean debit = path.endsWith("debitHold");
                Map<String, Object> balance = map(account.get("accountBalance"));
                java.math.BigDecimal amount = new java.math.BigDecimal(String.valueOf(rq.get("amount")));
                balance.put("available", new java.math.BigDecimal(String.valueOf(balance.get("available"))).add(debit ? amount.negate() : amount));
                List<Object> holds = list(data.computeIfAbsent("holds", k -> new ArrayList<>()));
                Map<String, Object> hold = new LinkedHashMap<>(rq);
                hold.put("operation", debit ? "debitHold" : "reverse");
                holds.add(hold);
                Files.writeString(file, Json.write(data) + "\n");
                reply(ex, 200, "{\"bonusTransactionId\":" + (debit ? holds.size() : rq.get("bonusTransactionId"))
                        + ",\"balance\":" + Json.write(balance) + "}");
            }
            case "/offer/decline" -> {
                list(data.computeIfAbsent("declinedOffers", k -> new ArrayList<>())).add(rq);
                Files.writeString(file, Json.write(data) + "\n");
                reply(ex, 200, "{}");
            }
            default -> reply(ex, 404, "");
        }
    }

    static Map<String, Object> find(String key, Object value) {
        return list(data.get("customers")).stream().map(OnlineInterface::map)
                .filter(c -> Objects.equals(c.get(key), value)).findFirst().orElse(null);
    }

    static void customer(HttpExchange ex, Map<String, Object> customer) throws IOException {
        if (customer == null) reply(ex, 404, "{\"errorCode\":\"UnknownCrmCustomerException\",\"errorDescription\":\"\"}");
        else reply(ex, 200, Json.write(customer));
    }

    static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) { return (Map<String, Object>) o; }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) { return (List<Object>) o; }

    /** A small JSON reader and writer: objects, arrays, strings, numbers (Long or Double), true, false, null. */
    static class Json {
        final String s;
        int i;

        Json(String s) { this.s = s; }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                while (skip() != '}') {
                    String key = (String) value();
                    skip(); i++; // ':'
                    m.put(key, value());
                    if (skip() == ',') i++;
                }
                i++;
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                while (skip() != ']') {
                    l.add(value());
                    if (skip() == ',') i++;
                }
                i++;
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        ch = s.charAt(++i);
                        if (ch == 'u') { ch = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16); i += 4; }
                        else ch = switch (ch) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f'; default -> ch; };
                    }
                    b.append(ch);
                }
                i++;
                return b.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            return switch (word) {
                case "true" -> true;
                case "false" -> false;
                case "null" -> null;
                default -> word.matches("-?\\d+") ? (Object) Long.parseLong(word) : (Object) Double.parseDouble(word);
            };
        }

        char skip() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        static String write(Object o) {
            if (o == null) return "null";
            if (o instanceof String str) {
                StringBuilder b = new StringBuilder("\"");
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                return b.append('"').toString();
            }
            if (o instanceof Map<?, ?> m) {
                StringJoiner j = new StringJoiner(",", "{", "}");
                m.forEach((k, v) -> j.add(write(k) + ":" + write(v)));
                return j.toString();
            }
            if (o instanceof List<?> l) {
                StringJoiner j = new StringJoiner(",", "[", "]");
                l.forEach(v -> j.add(write(v)));
                return j.toString();
            }
            return o.toString();
        }
    }
}
