// Stands in for an EFTPOS card payment terminal on TCP (the driver ru.lanterix.terminal.pos.eftpos picks it by port 4001).
// Run: java stubs/eftpos/EftposTerminal.java [port] (default 4001).
// Frames as the driver writes and reads them, all cp1251 text: class char, code char, the terminal id in 10 digits,
// the content length in two hex digits, the content. Requests: 30 login (answered 31 "00" with the terminal's id),
// 10 sale (amount in 12 digits of kopecks), 1A reversal (RRN in 12 digits, then the amount), 14 credit (the amount),
// 25 report ("2" X, "3" full), 21 day totals (answered 22: per kind one letter, count in 5 digits, sum in 12).
// A sale, reversal or credit is answered 50 (taken), 5M (console text), 60 (the result: kind, amount, currency,
// yyyyMMdd, HHmmss, PAN in 15 digits, RRN in 12, response code in 2, then by ESC: authorization code, card, type,
// text), then the slip as print lines 32 (a flag, 1 on the last line, and the line; a blank line parts the client's
// copy from the cashier's); a reversal or credit with no journal payment for it is answered 54 (not found) instead.
// Reports are answered by print lines only; the day totals by 22 and print lines.
// Its rule: an amount whose kopecks are 13 is declined (05); a reversal needs a journal payment with that RRN and
// at least that amount, a credit one with at least that amount. The journal is kept until the stand-in stops;
// the X report lists it, the day totals (Z report) list and clear it.
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class EftposTerminal {
    static final Charset TEXT = Charset.forName("windows-1251");
    static final long TERMINAL_ID = 30000001L;
    static final List<String[]> journal = new ArrayList<>(); // {kind, rrn, code, kopecks}
    static long nextRrn = 300000000001L;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 4001;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("EFTPOS terminal stand-in on localhost:" + port);
            while (true) {
                Socket s = server.accept();
                new Thread(() -> { try (s) { serve(s); } catch (IOException e) { System.out.println(e); } }).start();
            }
        }
    }

    static void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        while (true) {
            byte[] head = new byte[14];
            try { in.readFully(head); } catch (EOFException e) { return; }
            byte[] content = new byte[Integer.parseInt(new String(head, 12, 2, TEXT), 16)];
            in.readFully(content);
            String type = new String(head, 0, 2, TEXT), text = new String(content, TEXT);
            System.out.println("request " + type + " " + text);
            for (String[] reply : answer(type, text)) out.write(frame(reply[0], reply[1]));
            out.flush();
        }
    }

    static synchronized List<String[]> answer(String type, String content) {
        List<String[]> r = new ArrayList<>();
        switch (type) {
            case "30" -> r.add(new String[]{"31", "00"});
            case "10", "1A", "14" -> {
                long kopecks = Long.parseLong(content.substring(type.equals("1A") ? 12 : 0));
                String rrn = type.equals("1A") ? String.valueOf(Long.parseLong(content.substring(0, 12))) : null;
                String kind = type.equals("10") ? "PAYMENT" : type.equals("1A") ? "CANCEL" : "REFUND";
                String[] paid = null;
                if (!type.equals("10")) {
                    paid = journal.stream().filter(p -> p[0].equals("PAYMENT") && (rrn == null || p[1].equals(rrn))
                        && Long.parseLong(p[3]) >= kopecks).findFirst().orElse(null);
                    if (paid == null) { r.add(new String[]{"54", ""}); break; }
                    if (rrn != null) paid[0] = "CANCELLED";
                }
                r.add(new String[]{"50", ""});
                r.add(new String[]{"5M", "Приложите карту"});
                boolean declined = type.equals("10") && kopecks % 100 == 13;
                String ref = paid != null ? paid[1] : String.valueOf(nextRrn++);
                String code = declined ? "" : paid != null ? paid[2] : String.format("%06d", 300000 + journal.size());
                if (!declined) journal.add(new String[]{kind, ref, code, String.valueOf(kopecks)});
                String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"));
                r.add(new String[]{"60", "0" + String.format("%012d%s%s%015d%012d", kopecks, "643", now, 1234L, Long.parseLong(ref))
                    + (declined ? "05" : "00") + code + "\u001BVISA\u001BVISA CREDIT\u001B" + (declined ? "ОТКАЗАНО" : "ОДОБРЕНО")});
                String slip = "EFTPOS " + kind + "\nСУММА " + kopecks / 100 + "." + String.format("%02d", kopecks % 100)
                    + "\nRRN " + ref + "\nКОД " + code + "\n" + (declined ? "ОТКАЗАНО" : "ОДОБРЕНО");
                lines(r, slip + "\n\n" + slip);
            }
            case "25" -> lines(r, report(content.equals("3") ? "ПОЛНЫЙ X-ОТЧЕТ" : "X-ОТЧЕТ"));
            case "21" -> {
                StringBuilder totals = new StringBuilder();
                for (String kind : List.of("PAYMENT", "CANCEL", "REFUND")) {
                    List<String[]> of = journal.stream().filter(p -> p[0].equals(kind)).toList();
                    totals.append(String.format("%c%05d%012d", kind.charAt(0), of.size(), of.stream().mapToLong(p -> Long.parseLong(p[3])).sum()));
                }
                r.add(new String[]{"22", totals.toString()});
                lines(r, report("Z-ОТЧЕТ"));
                journal.clear();
            }
            default -> r.add(new String[]{"5X", "12НЕВЕРНЫЙ ЗАПРОС"});
        }
        return r;
    }

    static String report(String title) {
        StringBuilder b = new StringBuilder(title + "\nТЕРМИНАЛ " + TERMINAL_ID);
        for (String[] p : journal) b.append("\n").append(p[0]).append(' ').append(p[1]).append(' ').append(p[3]);
        return b.append("\nОПЕРАЦИЙ ").append(journal.size()).toString();
    }

    static void lines(List<String[]> r, String text) {
        String[] lines = text.split("\n", -1);
        for (int i = 0; i < lines.length; i++) r.add(new String[]{"32", (i == lines.length - 1 ? "1" : "0") + lines[i]});
    }

    static byte[] frame(String type, String content) {
        byte[] c = content.getBytes(TEXT);
        return (type + String.format("%010d%02X", TERMINAL_ID, c.length) + content).getBytes(TEXT);
    }
}
