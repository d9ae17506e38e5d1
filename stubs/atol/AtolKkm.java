// Stands in for an ATOL fiscal register (KKM) on the network, as the stand-in driver stubs/atol/driver (Fptr) reaches
// it: TCP, one line per driver call. Keeps the register's state: shift open or closed, shift number, document
// (receipt) number, cash in the drawer; every answer comes from the calls made.
// Usage: java stubs/atol/AtolKkm.java [port, default 5555] [serial number, default 00106]
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class AtolKkm {
    // The driver's parameter ids and values (IFptr)
    static final int DATA_TYPE = 65622, REPORT_TYPE = 65546, SUM = 65568, SERIAL = 65559, MODEL = 65579,
            VERSION = 65580, DATE_TIME = 65590, SHIFT_STATE = 65557, SHIFT_NUMBER = 65558, DOCUMENT_NUMBER = 65595,
            OPERATOR = 1021;
    static final int DT_STATUS = 0, DT_CASH_SUM = 1, DT_SHIFT_STATE = 4, RT_CLOSE_SHIFT = 0;
    static final long DAY = 24L * 3600 * 1000;

    static String serial;
    static boolean shiftOpen;
    static long shiftOpened;
    static int shiftNumber, documentNumber;
    static BigDecimal cash = BigDecimal.ZERO;
    static String operator = "";

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5555;
        serial = args.length > 1 ? args[1] : "00106";
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("ATOL register " + serial + " on localhost:" + port);
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    static void serve(Socket socket) {
        try (socket; BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
             PrintWriter out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8)) {
            String line;
            while ((line = in.readLine()) != null) {
                String[] parts = line.split("\t");
                Map<Integer, String> params = new HashMap<>();
                for (int i = 1; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    params.put(Integer.parseInt(parts[i].substring(0, eq)), parts[i].substring(eq + 1));
                }
                Map<Integer, Object> result = new HashMap<>();
                String error;
                synchronized (AtolKkm.class) {
                    error = call(parts[0], params, result);
                }
                StringBuilder reply = new StringBuilder(error == null ? "0\tОшибок нет" : error);
                result.forEach((k, v) -> reply.append('\t').append(k).append('=').append(v));
                out.println(reply);
            }
        } catch (Exception ignored) {
        }
    }

    static String call(String method, Map<Integer, String> p, Map<Integer, Object> r) {
        boolean expired = shiftOpen && System.currentTimeMillis() > shiftOpened + DAY;
        switch (method) {
            case "queryData":
                int type = Integer.parseInt(p.getOrDefault(DATA_TYPE, "0"));
                if (type == DT_CASH_SUM) {
                    r.put(SUM, cash);
                } else {
                    r.put(SHIFT_STATE, shiftOpen ? (expired ? 2 : 1) : 0);
                    r.put(SHIFT_NUMBER, shiftNumber);
                    if (type == DT_SHIFT_STATE) {
                        r.put(DATE_TIME, shiftOpened + DAY);
                    } else {
                        r.put(SERIAL, serial);
                        r.put(MODEL, "АТОЛ 30Ф");
                        r.put(VERSION, "5.8.100");
                        r.put(DATE_TIME, System.currentTimeMillis());
                        r.put(DOCUMENT_NUMBER, documentNumber);
                    }
                }
                return null;
            case "operatorLogin":
                operator = p.getOrDefault(OPERATOR, "");
                return null;
            case "openShift":
                if (shiftOpen) return "156\tСмена открыта - операция невозможна";
                shiftOpen = true;
                shiftOpened = System.currentTimeMillis();
                shiftNumber++;
                documentNumber++;
                return null;
            case "report":
                if (Integer.parseInt(p.getOrDefault(REPORT_TYPE, "-1")) == RT_CLOSE_SHIFT) {
                    if (!shiftOpen) return "73\tСмена закрыта - операция невозможна";
                    shiftOpen = false;
                }
                documentNumber++;
                return null;
            case "cashIncome":
            case "cashOutcome":
                if (!shiftOpen) return "73\tСмена закрыта - операция невозможна";
                if (expired) return "68\tСмена превысила 24 часа";
                BigDecimal sum = new BigDecimal(p.getOrDefault(SUM, "0"));
                if (method.equals("cashOutcome")) {
                    if (sum.compareTo(cash) > 0) return "80\tНе хватает наличности в кассе";
                    sum = sum.negate();
                }
                cash = cash.add(sum);
                documentNumber++;
                return null;
            case "beep":
            case "cancelReceipt":
            case "continuePrint":
                return null;
            default:
                return "4\tНеизвестная команда " + method;
        }
    }
}
