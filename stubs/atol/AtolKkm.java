// Stands in for an ATOL fiscal register (KKM) on the network, as the stand-in driver stubs/atol/driver (Fptr) reaches
// it: TCP, one line per driver call. Keeps the register's state: shift open or closed, shift number, document
// (receipt) number, cash in the drawer; every answer comes from the calls made. What it prints (non-fiscal documents
// and receipts: text lines, QR codes, pictures, items, payments) is kept as one file per document, doc-N.txt (N the
// document number), in the documents folder, and echoed on its output; a copy of one (the last, or by its number) as doc-N-copy.txt.
// Paper: the line "paperOut" (sent to its port like a driver call) takes the paper out, "paperIn" puts it back. Without
// paper a document still closes (a receipt fiscally: number, cash) but stays unprinted until continuePrint is called
// with paper in; cancelReceipt drops a receipt left open.
// Discovery: on its default port 5555 it also answers the app's ATOL discovery packet (UDP 703, as the register's
// network module does), to the sender: the 90-byte query followed by its IPv4 address, TCP port and MAC address.
// Usage: java stubs/atol/AtolKkm.java [port, default 5555] [serial number, default 00106]
//        [documents folder, default target/atol-documents]
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.math.BigDecimal;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

public class AtolKkm {
    // The driver's parameter ids and values (IFptr)
    static final int DATA_TYPE = 65622, REPORT_TYPE = 65546, SUM = 65568, SERIAL = 65559, MODEL = 65579,
            VERSION = 65580, DATE_TIME = 65590, SHIFT_STATE = 65557, SHIFT_NUMBER = 65558, DOCUMENT_NUMBER = 65595,
            OPERATOR = 1021, TEXT = 65536, RECEIPT_TYPE = 65545, BARCODE = 65552, PAYMENT_TYPE = 65564,
            PAYMENT_SUM = 65565, COMMODITY_NAME = 65631, PRICE = 65632, QUANTITY = 65633, DOCUMENT_CLOSED = 65644,
            DOCUMENT_PRINTED = 65645, INFO_DISCOUNT_SUM = 65646, MAC_ADDRESS = 65661;
    static final int RT_SELL = 1, PT_CASH = 0;
    static final int DT_STATUS = 0, DT_CASH_SUM = 1, DT_SHIFT_STATE = 4, DT_MAC_ADDRESS = 35, RT_CLOSE_SHIFT = 0, RT_LAST_DOCUMENT = 3, RT_DOC_BY_NUMBER = 8;
    static final byte[] MAC = {0x00, 0x22, 0x0b, 0x10, 0x01, 0x06};
    static final long DAY = 24L * 3600 * 1000;

    static String serial;
    static boolean shiftOpen;
    static long shiftOpened;
    static int shiftNumber, documentNumber;
    static BigDecimal cash = BigDecimal.ZERO;
    static String operator = "";
    static Path documents;
    // The document being printed (null when none is open), whether it is a receipt, its type, total and paid sum
    static StringBuilder paper;
    static boolean receipt;
    static int receiptType;
    static BigDecimal total = BigDecimal.ZERO, paid = BigDecimal.ZERO, paidCash = BigDecimal.ZERO;
    // Out of paper; the closed document that waits for the paper and its number
    static boolean noPaper;
    static String unprinted;
    static int unprintedNumber;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 5555;
        serial = args.length > 1 ? args[1] : "00106";
        documents = Files.createDirectories(Path.of(args.length > 2 ? args[2] : "target/atol-documents"));
        if (port == 5555) try {
            DatagramSocket discovery = new DatagramSocket(703, InetAddress.getLoopbackAddress());
            new Thread(() -> answerDiscovery(discovery, port)).start();
        } catch (java.net.SocketException e) {
            System.err.println("no discovery answers (UDP 703 needs root): " + e.getMessage());
        }
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("ATOL register " + serial + " on localhost:" + port);
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket)).start();
            }
        }
    }

    static void answerDiscovery(DatagramSocket socket, int port) {
        byte[] buffer = new byte[200];
        while (true) {
            try {
                DatagramPacket query = new DatagramPacket(buffer, buffer.length);
                socket.receive(query);
                if (query.getLength() != 90) continue;
                byte[] reply = java.util.Arrays.copyOf(buffer, 104);
                System.arraycopy(InetAddress.getLoopbackAddress().getAddress(), 0, reply, 90, 4);
                reply[94] = (byte) (port >> 8);
                reply[95] = (byte) port;
                System.arraycopy(MAC, 0, reply, 98, 6);
                socket.send(new DatagramPacket(reply, reply.length, query.getSocketAddress()));
            } catch (Exception ignored) {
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
                } else if (type == DT_MAC_ADDRESS) {
                    r.put(MAC_ADDRESS, String.format("%02X:%02X:%02X:%02X:%02X:%02X", MAC[0], MAC[1], MAC[2], MAC[3], MAC[4], MAC[5]));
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
                int reportType = Integer.parseInt(p.getOrDefault(REPORT_TYPE, "-1"));
                if (reportType == RT_LAST_DOCUMENT || reportType == RT_DOC_BY_NUMBER)
                    return copy(reportType == RT_LAST_DOCUMENT ? documentNumber : Integer.parseInt(p.getOrDefault(DOCUMENT_NUMBER, "0")));
                if (reportType == RT_CLOSE_SHIFT) {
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
            case "beginNonfiscalDocument":
                if (paper != null) return "82\tДокумент уже открыт";
                paper = new StringBuilder();
                receipt = false;
                return null;
            case "openReceipt":
                if (paper != null) return "82\tДокумент уже открыт";
                if (!shiftOpen) return "73\tСмена закрыта - операция невозможна";
                if (expired) return "68\tСмена превысила 24 часа";
                receiptType = Integer.parseInt(p.getOrDefault(RECEIPT_TYPE, "1"));
                paper = new StringBuilder(receiptType == RT_SELL ? "ПРИХОД\n" : "ВОЗВРАТ ПРИХОДА\n");
                receipt = true;
                total = paid = paidCash = BigDecimal.ZERO;
                return null;
            case "printText":
                if (paper == null) return "83\tДокумент не открыт";
                paper.append(p.getOrDefault(TEXT, "")).append('\n');
                return null;
            case "printBarcode":
                if (paper == null) return "83\tДокумент не открыт";
                paper.append("[QR ").append(p.getOrDefault(BARCODE, "")).append("]\n");
                return null;
            case "printPicture":
                if (paper == null) return "83\tДокумент не открыт";
                paper.append("[picture]\n");
                return null;
            case "registration": {
                if (paper == null || !receipt) return "83\tЧек не открыт";
                BigDecimal price = new BigDecimal(p.getOrDefault(PRICE, "0")), quantity = new BigDecimal(p.getOrDefault(QUANTITY, "0"));
                BigDecimal amount = price.multiply(quantity).subtract(new BigDecimal(p.getOrDefault(INFO_DISCOUNT_SUM, "0")))
                        .setScale(2, java.math.RoundingMode.HALF_UP);
                total = total.add(amount);
                paper.append(p.getOrDefault(COMMODITY_NAME, "")).append(' ').append(price).append(" x ").append(quantity)
                        .append(" = ").append(amount).append('\n');
                return null;
            }
            case "payment": {
                if (paper == null || !receipt) return "83\tЧек не открыт";
                BigDecimal amount = new BigDecimal(p.getOrDefault(PAYMENT_SUM, "0"));
                paid = paid.add(amount);
                boolean inCash = Integer.parseInt(p.getOrDefault(PAYMENT_TYPE, "0")) == PT_CASH;
                if (inCash) paidCash = paidCash.add(amount);
                paper.append(inCash ? "НАЛИЧНЫМИ " : "БЕЗНАЛИЧНЫМИ ").append(amount).append('\n');
                return null;
            }
            case "closeReceipt":
                if (paper == null || !receipt) return "83\tЧек не открыт";
                if (paid.compareTo(total) < 0) return "103\tНеверная сумма оплаты";
                if (receiptType != RT_SELL && paidCash.compareTo(cash) > 0) return "80\tНе хватает наличности в кассе";
                cash = receiptType == RT_SELL ? cash.add(paidCash) : cash.subtract(paidCash);
                paper.append("ИТОГ ").append(total).append('\n');
                return finish();
            case "endNonfiscalDocument":
                if (paper == null || receipt) return "83\tДокумент не открыт";
                return finish();
            case "checkDocumentClosed":
                r.put(DOCUMENT_CLOSED, paper == null);
                r.put(DOCUMENT_PRINTED, paper == null && unprinted == null);
                return null;
            case "cancelReceipt":
                if (receipt) paper = null;
                return null;
            case "continuePrint":
                if (unprinted == null) return null;
                if (noPaper) return "44\tНет бумаги";
                String text = unprinted;
                unprinted = null;
                return print(unprintedNumber, text);
            case "paperOut":
            case "paperIn":
                noPaper = method.equals("paperOut");
                return null;
            case "beep":
                return null;
            default:
                return "4\tНеизвестная команда " + method;
        }
    }

    // The open document is closed and printed (kept as doc-N.txt and echoed), or waits for the paper.
    static String finish() {
        documentNumber++;
        String text = paper.toString();
        paper = null;
        if (noPaper) {
            unprinted = text;
            unprintedNumber = documentNumber;
            return null;
        }
        return print(documentNumber, text);
    }

    // A copy of a printed document (the last one, or one by its number) is kept as doc-N-copy.txt; it takes no number.
    static String copy(int number) {
        try {
            Path printed = documents.resolve("doc-" + number + ".txt");
            if (!Files.exists(printed)) return "1\tДокумент " + number + " не найден";
            Files.writeString(documents.resolve("doc-" + number + "-copy.txt"), "КОПИЯ\n" + Files.readString(printed));
            return null;
        } catch (Exception e) {
            return "1\tОшибка печати: " + e.getMessage();
        }
    }

    static String print(int documentNumber, String text) {
        try {
            Files.writeString(documents.resolve("doc-" + documentNumber + ".txt"), text);
        } catch (Exception e) {
            return "1\tОшибка печати: " + e.getMessage();
        }
        System.out.print("document " + documentNumber + ":\n" + text);
        return null;
    }
}
