// Stands in for an INPAS card payment terminal on TCP (the driver ru.lanterix.terminal.pos.inpas picks it by port 27015).
// Run: java stubs/inpas/InpasTerminal.java [port] (default 27015).
// Frames as the driver writes and reads them: single bytes ACK 06, NAK 15, EOT 04; a message is 02, two length bytes
// (low first, counting the fields), fields (code byte, two length bytes low first, cp1251 value), then the driver's
// CRC16 (polynomial 8005, its two bytes swapped) over all before it, low byte first. Each message is answered by ACK,
// then the reply messages, each acknowledged by the driver. Requests: 25 function (26 terminal id, 1 payment,
// 29 refund, 4 cancel, 63 X report with 65 = 20 short / 21 full, 59 Z report), 0 amount in kopecks, 4 currency,
// 27 terminal id, 13 authorization code, 14 RRN. Replies: 39 status (1 done), 15 response code, 19 text,
// 6 date-time yyyyMMddHHmmss, 13, 14, 27 and 90 print data (rows by 1C, each "DF" customer or "DA" merchant, 02 03,
// text); a payment first gets a message with 25 = 21 (progress, 19 its text).
// Its rule: an amount whose kopecks are 13 is declined (05); a cancel or refund needs a journal payment with that
// RRN and code (a refund no more than was paid) or is declined (14). The journal is kept until the stand-in stops;
// the X report lists it, the Z report lists and clears it.
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;

public class InpasTerminal {
    static final Charset TEXT = Charset.forName("windows-1251");
    static final String TERMINAL_ID = "10000001";
    static final List<String[]> journal = new ArrayList<>(); // {kind, rrn, code, kopecks}
    static long nextRrn = 200000000001L;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 27015;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("INPAS terminal stand-in on localhost:" + port);
            while (true) {
                Socket s = server.accept(); // the driver keeps its connection open: one thread each
                new Thread(() -> { try (s) { serve(s); } catch (IOException e) { System.out.println(e); } }).start();
            }
        }
    }

    static void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        while (true) {
            int b = in.read();
            if (b < 0) return;
            if (b != 0x02) continue; // ACK, NAK and EOT from the driver need no answer
            byte[] head = {0x02, (byte) in.read(), (byte) in.read()};
            byte[] body = new byte[(head[1] & 0xFF) | (head[2] & 0xFF) << 8];
            in.readFully(body);
            int sum = in.read() | in.read() << 8;
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            all.write(head); all.write(body);
            if (crc(all.toByteArray()) != sum) { out.write(0x15); out.flush(); continue; }
            out.write(0x06); out.flush();
            Map<Integer, String> rq = parse(body);
            System.out.println("request " + rq);
            for (Map<Integer, String> reply : answer(rq)) {
                out.write(frame(reply)); out.flush();
                if (in.read() != 0x06) return;
            }
        }
    }

    static synchronized List<Map<Integer, String>> answer(Map<Integer, String> rq) {
        String fn = rq.getOrDefault(25, "");
        Map<Integer, String> r = new LinkedHashMap<>();
        r.put(25, fn); r.put(27, TERMINAL_ID);
        List<Map<Integer, String>> replies = new ArrayList<>();
        long kopecks = Long.parseLong(rq.getOrDefault(0, "0"));
        switch (fn) {
            case "26" -> r.put(39, "1");
            case "1" -> {
                replies.add(new LinkedHashMap<>(Map.of(25, "21", 19, "Приложите карту")));
                if (kopecks % 100 == 13) decline(r, "05", "ОТКАЗАНО");
                else approve(r, "PAYMENT", kopecks, String.valueOf(nextRrn++), String.format("%06d", 200000 + journal.size()));
            }
            case "29", "4" -> {
                String[] paid = journal.stream().filter(p -> p[0].equals("PAYMENT") && p[1].equals(rq.get(14))
                    && p[2].equals(rq.get(13)) && Long.parseLong(p[3]) >= kopecks).findFirst().orElse(null);
                if (paid == null) decline(r, "14", "ОПЕРАЦИЯ НЕ НАЙДЕНА");
                else {
                    if (fn.equals("4")) paid[0] = "CANCELLED";
                    approve(r, fn.equals("4") ? "CANCEL" : "REFUND", kopecks, paid[1], paid[2]);
                }
            }
            case "63", "59" -> {
                r.put(39, "1"); r.put(15, "00"); r.put(19, "ОДОБРЕНО");
                String title = fn.equals("59") ? "Z-ОТЧЕТ" : "21".equals(rq.get(65)) ? "ПОЛНЫЙ X-ОТЧЕТ" : "X-ОТЧЕТ";
                StringBuilder b = new StringBuilder(title + "\r\nТЕРМИНАЛ " + TERMINAL_ID);
                for (String[] p : journal) b.append("\r\n").append(p[0]).append(' ').append(p[1]).append(' ').append(p[3]);
                r.put(90, "DA\u0002\u0003" + b.append("\r\nОПЕРАЦИЙ ").append(journal.size()));
                if (fn.equals("59")) journal.clear();
            }
            default -> decline(r, "12", "НЕВЕРНЫЙ ЗАПРОС");
        }
        replies.add(r);
        return replies;
    }

    static void approve(Map<Integer, String> r, String kind, long kopecks, String rrn, String code) {
        journal.add(new String[]{kind, rrn, code, String.valueOf(kopecks)});
        r.put(39, "1"); r.put(15, "00"); r.put(19, "ОДОБРЕНО"); r.put(0, String.valueOf(kopecks));
        r.put(13, code); r.put(14, rrn);
        r.put(6, LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")));
        String slip = "INPAS " + kind + "\r\nСУММА " + kopecks / 100 + "." + String.format("%02d", kopecks % 100)
            + "\r\nRRN " + rrn + "\r\nКОД " + code;
        r.put(90, "DF\u0002\u0003" + slip + "\u001CDA\u0002\u0003" + slip);
    }

    static void decline(Map<Integer, String> r, String code, String text) {
        r.put(39, "2"); r.put(15, code); r.put(19, text); r.put(90, "DF\u0002\u0003INPAS\r\n" + text);
    }

    static Map<Integer, String> parse(byte[] b) {
        Map<Integer, String> fields = new LinkedHashMap<>();
        for (int i = 0; i < b.length; ) {
            int code = b[i], len = (b[i + 1] & 0xFF) | (b[i + 2] & 0xFF) << 8;
            fields.put(code, new String(b, i + 3, len, TEXT));
            i += 3 + len;
        }
        return fields;
    }

    static byte[] frame(Map<Integer, String> fields) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (Map.Entry<Integer, String> f : fields.entrySet()) {
            byte[] v = f.getValue().getBytes(TEXT);
            body.write(f.getKey()); body.write(v.length); body.write(v.length >> 8);
            body.write(v);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x02); out.write(body.size()); out.write(body.size() >> 8);
        body.writeTo(out);
        int sum = crc(out.toByteArray());
        out.write(sum); out.write(sum >> 8);
        return out.toByteArray();
    }

    // The driver's CRC16: table-driven, polynomial 8005, initial 0, the result's two bytes swapped.
    static int crc(byte[] bytes) {
        int crc = 0;
        for (byte x : bytes) {
            int t = (((crc >> 8) ^ x) & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) t = (t & 0x8000) != 0 ? (t << 1) ^ 0x8005 : t << 1;
            crc = (t ^ (crc << 8)) & 0xFFFF;
        }
        return (crc >> 8) | ((crc << 8) & 0xFFFF);
    }
}
