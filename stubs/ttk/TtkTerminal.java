// Stands in for a TTK card payment terminal on TCP (the driver ru.lanterix.terminal.pos.ttk picks it by port 8888).
// Run: java stubs/ttk/TtkTerminal.java [port] (default 8888).
// Frames as the driver writes and reads them: two length bytes (big-endian, counting what follows), 0x96 0xF2, then
// BER-TLV fields whose values are text (cp1251; the receipt, tag 9C, cp866). Requests: 01 message id (PUR payment,
// REF refund, VOI cancel, SRV service with 1A subfunction: 6 info / X report, 5 full report, 2 Z report, 12 status),
// 02 client, 03 ERN, 04 amount in kopecks, 0C authorization code, 18 RRN, 5F0A request id. Replies echo 81/82/83 and
// carry 9B response code, A1 approve Y/N, A0 host text, 8C authorization code, 98 RRN, 8D date DDMM, 8E time HHMM,
// 9D terminal id and 9C receipt (lines by CR LF, copies by ~S); a payment first gets an INF (1F71 status text).
// Its rule: an amount whose kopecks are 13 is declined (05); a cancel or refund needs a journal payment with that
// RRN and code (a refund no more than was paid) or is declined (14). The journal is kept until the stand-in stops;
// the X report lists it, the Z report lists and clears it.
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.time.LocalDateTime;
import java.util.*;

public class TtkTerminal {
    static final Charset TEXT = Charset.forName("cp1251"), RECEIPT = Charset.forName("cp866");
    static final String TERMINAL_ID = "00012345";
    static final List<String[]> journal = new ArrayList<>(); // {kind, rrn, code, kopecks}
    static long nextRrn = 100000000001L;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8888;
        try (ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress())) {
            System.out.println("TTK terminal stand-in on localhost:" + port);
            while (true) {
                try (Socket s = server.accept()) { serve(s); } catch (IOException e) { System.out.println(e); }
            }
        }
    }

    static void serve(Socket s) throws IOException {
        DataInputStream in = new DataInputStream(s.getInputStream());
        OutputStream out = s.getOutputStream();
        while (true) {
            int len;
            try { len = in.readUnsignedShort(); } catch (EOFException e) { return; }
            byte[] frame = new byte[len];
            in.readFully(frame);
            Map<String, String> rq = parse(frame, 2);
            System.out.println("request " + rq);
            for (Map<String, String> reply : answer(rq)) out.write(frame(reply));
            out.flush();
        }
    }

    static synchronized List<Map<String, String>> answer(Map<String, String> rq) {
        String id = rq.getOrDefault("01", "");
        Map<String, String> r = new LinkedHashMap<>();
        r.put("81", id); r.put("82", rq.getOrDefault("02", "")); r.put("83", rq.getOrDefault("03", "0"));
        r.put("9D", TERMINAL_ID);
        List<Map<String, String>> replies = new ArrayList<>();
        long kopecks = Long.parseLong(rq.getOrDefault("04", "0"));
        switch (id) {
            case "PUR" -> {
                Map<String, String> inf = new LinkedHashMap<>(Map.of("81", "INF", "82", r.get("82"), "83", r.get("83")));
                inf.put("1F71", "Приложите карту");
                replies.add(inf);
                if (kopecks % 100 == 13) decline(r, "05", "ОТКАЗАНО");
                else approve(r, "PAYMENT", kopecks, String.valueOf(nextRrn++), String.format("%06d", 100000 + journal.size()));
            }
            case "REF", "VOI" -> {
                String[] paid = journal.stream().filter(p -> p[0].equals("PAYMENT") && p[1].equals(rq.get("18"))
                    && p[2].equals(rq.get("0C")) && Long.parseLong(p[3]) >= kopecks).findFirst().orElse(null);
                if (paid == null) decline(r, "14", "ОПЕРАЦИЯ НЕ НАЙДЕНА");
                else {
                    if (id.equals("VOI")) paid[0] = "CANCELLED";
                    approve(r, id.equals("VOI") ? "CANCEL" : "REFUND", kopecks, paid[1], paid[2]);
                }
            }
            case "SRV" -> {
                String sub = rq.getOrDefault("1A", "");
                r.put("9B", "00"); r.put("A1", "Y");
                if (!sub.equals("12")) r.put("9C", report(sub.equals("2") ? "Z-ОТЧЕТ" : "X-ОТЧЕТ"));
                if (sub.equals("2")) journal.clear();
                if (sub.equals("12")) { // status of the last operation
                    String[] last = journal.isEmpty() ? null : journal.get(journal.size() - 1);
                    if (last == null) decline(r, "14", "ОПЕРАЦИЯ НЕ НАЙДЕНА");
                    else { r.put("98", last[1]); r.put("8C", last[2]); stamp(r); }
                }
            }
            default -> decline(r, "12", "НЕВЕРНЫЙ ЗАПРОС");
        }
        replies.add(r);
        return replies;
    }

    static void approve(Map<String, String> r, String kind, long kopecks, String rrn, String code) {
        journal.add(new String[]{kind, rrn, code, String.valueOf(kopecks)});
        r.put("9B", "00"); r.put("A1", "Y"); r.put("A0", "ОДОБРЕНО"); r.put("84", String.valueOf(kopecks));
        r.put("98", rrn); r.put("8C", code);
        stamp(r);
        String slip = "ТТК " + kind + "\r\nСУММА " + kopecks / 100 + "." + String.format("%02d", kopecks % 100)
            + "\r\nRRN " + rrn + "\r\nКОД " + code;
        r.put("9C", slip + "~S" + slip);
    }

    static void decline(Map<String, String> r, String code, String text) {
        r.put("9B", code); r.put("A1", "N"); r.put("A0", text); r.put("9C", "ТТК\r\n" + text);
    }

    static void stamp(Map<String, String> r) {
        LocalDateTime now = LocalDateTime.now();
        r.put("8D", String.valueOf(now.getDayOfMonth() * 100 + now.getMonthValue()));
        r.put("8E", String.valueOf(now.getHour() * 100 + now.getMinute()));
    }

    static String report(String title) {
        StringBuilder b = new StringBuilder(title + "\r\nТЕРМИНАЛ " + TERMINAL_ID);
        for (String[] p : journal) b.append("\r\n").append(p[0]).append(' ').append(p[1]).append(' ').append(p[3]);
        return b.append("\r\nОПЕРАЦИЙ ").append(journal.size()).toString();
    }

    // BER-TLV: a tag is one byte, or more when its low five bits are all set (then while bit 8 is set);
    // a length is one byte below 0x80, else 0x81/0x82 and one or two bytes.
    static Map<String, String> parse(byte[] b, int from) {
        Map<String, String> fields = new LinkedHashMap<>();
        int i = from;
        while (i < b.length) {
            int start = i;
            if ((b[i++] & 0x1F) == 0x1F) while ((b[i++] & 0x80) != 0) { }
            String tag = hex(Arrays.copyOfRange(b, start, i));
            int len = b[i++] & 0xFF;
            if (len == 0x81) len = b[i++] & 0xFF;
            else if (len == 0x82) { len = ((b[i] & 0xFF) << 8) | (b[i + 1] & 0xFF); i += 2; }
            fields.put(tag, new String(b, i, len, TEXT));
            i += len;
        }
        return fields;
    }

    static byte[] frame(Map<String, String> fields) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(0x96); body.write(0xF2);
        for (Map.Entry<String, String> f : fields.entrySet()) {
            for (int k = 0; k < f.getKey().length(); k += 2) body.write(Integer.parseInt(f.getKey().substring(k, k + 2), 16));
            byte[] v = f.getValue().getBytes(f.getKey().equals("9C") ? RECEIPT : TEXT);
            if (v.length > 0xFF) { body.write(0x82); body.write(v.length >> 8); body.write(v.length); }
            else if (v.length >= 0x80) { body.write(0x81); body.write(v.length); }
            else body.write(v.length);
            body.write(v);
        }
        byte[] b = body.toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(b.length >> 8); out.write(b.length);
        out.write(b);
        return out.toByteArray();
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }
}
