// Stands in for the webkassa.kz cloud register (HTTP JSON API: /api/Login, /api/Check, /api/MoneyOperation,
// /api/XReport, /api/ZReport). Keeps one cashbox's state: the session token, shift number, checks in the shift and
// cash in the cashbox; every answer comes from the calls made. A wrong login gives error 1, an unknown token error 2
// (the session ended: the app logs in again), another cashbox error 3, more cash out than the cashbox holds error 4.
// The app reaches it through the setting lanterix.webkassakz.url = http://localhost:<port>.
// Usage: java stubs/webkassakz/WebkassaKz.java [port, default 8099] [login] [password] [cashbox unique number]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds all state in static fields for this process only, so a restart begins again at shift 1
 * with an empty cashbox; one synchronized handler serves the calls one at a time, and each login
 * makes a new token that replaces the last, so calls with an earlier token then get error 2.
 */
public class WebkassaKz {
    static String login, password, cashbox, token;
    static int sessions, shiftNumber = 1, checks;
    static BigDecimal cash = BigDecimal.ZERO, putMoney = BigDecimal.ZERO, takeMoney = BigDecimal.ZERO;
    static LocalDateTime shiftStart = LocalDateTime.now();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        login = args.length > 1 ? args[1] : "cashier@example.kz";
        password = args.length > 2 ? args[2] : "secret";
        cashbox = args.length > 3 ? args[3] : "SWK00001";
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/", WebkassaKz::handle);
        server.start();
        System.out.println("webkassa.kz on localhost:" + port);
    }

    static synchronized void handle(HttpExchange exchange) throws java.io.IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String method = exchange.getRequestURI().getPath().substring("/api/".length());
        System.out.println(method + " " + body);
        String reply = answer(method, body);
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    static String field(String body, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"?([^\",}]*)").matcher(body);
        return m.find() ? m.group(1) : null;
    }

    static String error(int code, String text) {
        return "{\"Data\":null,\"Errors\":[{\"Code\":" + code + ",\"Text\":\"" + text + "\"}]}";
    }

    static String data(String json) {
        return "{\"Data\":" + json + ",\"Errors\":null}";
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"));
    }

    static String answer(String method, String body) {
        if (method.equals("Login")) {
            if (!login.equals(field(body, "Login")) || !password.equals(field(body, "Password")))
                return error(1, "Неверный логин или пароль");
            token = "token-" + (++sessions);
            return data("{\"Token\":\"" + token + "\"}");
        }
        if (token == null || !token.equals(field(body, "Token"))) return error(2, "Срок действия сессии истек");
        if (!cashbox.equals(field(body, "CashboxUniqueNumber"))) return error(3, "Касса не найдена");
        switch (method) {
            case "MoneyOperation": {
                BigDecimal sum = new BigDecimal(field(body, "Sum"));
                if ("1".equals(field(body, "OperationType"))) {
                    if (sum.compareTo(cash) > 0) return error(4, "Недостаточно наличных в кассе");
                    cash = cash.subtract(sum);
                    takeMoney = takeMoney.add(sum);
                } else {
                    cash = cash.add(sum);
                    putMoney = putMoney.add(sum);
                }
                return data("{\"Sum\":" + cash + ",\"DateTime\":\"" + now() + "\",\"OfflineMode\":false,\"Cashbox\":{\"UniqueNumber\":\""
                        + cashbox + "\",\"RegistrationNumber\":\"600400000001\",\"IdentityNumber\":\"1001\",\"Address\":\"Almaty\","
                        + "\"Ofd\":{\"Name\":\"OFD\",\"Host\":\"localhost\",\"Code\":1}}}");
            }
            case "Check": {
                boolean sell = "2".equals(field(body, "OperationType"));
                BigDecimal inCash = BigDecimal.ZERO;
                Matcher m = Pattern.compile("\"Sum\"\\s*:\\s*([0-9.]+)\\s*,\\s*\"PaymentType\"\\s*:\\s*0").matcher(body);
                while (m.find()) inCash = inCash.add(new BigDecimal(m.group(1)));
                if (!sell && inCash.compareTo(cash) > 0) return error(4, "Недостаточно наличных в кассе");
                cash = sell ? cash.add(inCash) : cash.subtract(inCash);
                checks++;
                return data("{\"CheckNumber\":\"" + (100000 + checks) + "\",\"DateTime\":\"" + now() + "\",\"OfflineMode\":false,"
                        + "\"ShiftNumber\":" + shiftNumber + ",\"CheckOrderNumber\":" + checks + "}");
            }
            case "XReport":
            case "ZReport": {
                // Every Sell, Buy and return section and both non-nullable totals are fixed zeros
                // whatever checks were made; only the document count, money put in and taken out
                // and the cash in the cashbox follow the calls, unlike the real service, whose
                // reports total the shift's sales and returns.
                String summary = "{\"PaymentsByTypesApiModel\":[],\"Discount\":0,\"Markup\":0,\"Taken\":0,\"Change\":0,\"Count\":0,\"VAT\":0}";
                String totals = "{\"Sell\":0,\"Buy\":0,\"ReturnSell\":0,\"ReturnBuy\":0}";
                String report = "{\"ReportNumber\":" + shiftNumber + ",\"TaxPayerName\":\"Example LLP\",\"TaxPayerIN\":\"123456789012\","
                        + "\"TaxPayerVAT\":false,\"StartOn\":\"" + shiftStart.format(DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss"))
                        + "\",\"ReportOn\":\"" + now() + "\",\"CloseOn\":" + (method.equals("ZReport") ? "\"" + now() + "\"" : "null")
                        + ",\"ShiftNumber\":" + shiftNumber + ",\"DocumentCount\":" + checks + ",\"PutMoneySum\":" + putMoney
                        + ",\"TakeMoneySum\":" + takeMoney + ",\"SumInCashbox\":" + cash + ",\"Sell\":" + summary + ",\"Buy\":" + summary
                        + ",\"ReturnSell\":" + summary + ",\"ReturnBuy\":" + summary + ",\"StartNonNullable\":" + totals
                        + ",\"EndNonNullable\":" + totals + "}";
                if (method.equals("ZReport")) {
                    shiftNumber++;
                    checks = 0;
                    putMoney = takeMoney = BigDecimal.ZERO;
                    shiftStart = LocalDateTime.now();
                }
                return data(report);
            }
            default:
                return error(5, "Неизвестный метод " + method);
        }
    }
}
