// Stands in for a network ESC/POS ticket (kitchen) printer: raw TCP as on port 9100 (printing) and 6001 (model query).
// Run: java stubs/printer/TicketPrinter.java [port] [jobs folder] [manufacturer] [model]
// (defaults 9100, target/printer-jobs, EPSON, TM-T20II). It answers GS I B/C (manufacturer, model: "_" text NUL),
// GS I n (one id byte) and DLE EOT n (status byte 0x12: online, no error) as soon as they arrive; each connection
// that sent anything else is a job, kept as job-N.bin (the bytes) and job-N.txt (their text, commands left out,
// decoded in the code table chosen by ESC t: 17 cp866, 46 windows-1251, 0 and others cp437).
import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.file.*;
import java.util.concurrent.atomic.AtomicInteger;

public class TicketPrinter {
    static Path folder;
    static String manufacturer, model;
    static final AtomicInteger jobs = new AtomicInteger();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 9100;
        folder = Files.createDirectories(Path.of(args.length > 1 ? args[1] : "target/printer-jobs"));
        manufacturer = args.length > 2 ? args[2] : "EPSON";
        model = args.length > 3 ? args[3] : "TM-T20II";
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("ticket printer stand-in on localhost:" + port + " jobs " + folder);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket)).start();
        }
    }

    static void serve(Socket socket) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(), text = new ByteArrayOutputStream();
        StringBuilder out = new StringBuilder();
        Charset charset = Charset.forName("cp437");
        boolean job = false;
        try (socket; InputStream in = new BufferedInputStream(socket.getInputStream()); OutputStream reply = socket.getOutputStream()) {
            int b;
            while ((b = in.read()) >= 0) {
                bytes.write(b);
                if (b == 0x10 || b == 0x1b || b == 0x1c || b == 0x1d) {
                    int c = next(in, bytes);
                    if (b == 0x10 && c == 0x04) { next(in, bytes); answer(reply, new byte[]{0x12}); continue; }
                    if (b == 0x1d && c == 0x49) {
                        int n = next(in, bytes);
                        String s = n == 0x42 ? manufacturer : n == 0x43 ? model : null;
                        answer(reply, s == null ? new byte[]{0x20} : ("_" + s + "\0").getBytes(charset));
                        continue;
                    }
                    job = true;
                    out.append(text.toString(charset)); text.reset();
                    if (b == 0x1b && c == 0x74) charset = Charset.forName(switch (next(in, bytes)) { case 17 -> "cp866"; case 46 -> "windows-1251"; default -> "cp437"; });
                    else if (b == 0x1b && c == 0x24) skip(in, bytes, 2);
                    else if (b == 0x1d && c == 0x28) { int pl = next(in, bytes), ph = next(in, bytes); skip(in, bytes, pl + ph * 256); }
                    else if (b == 0x1d && c == 0x76) { skip(in, bytes, 2); int xl = next(in, bytes), xh = next(in, bytes), yl = next(in, bytes), yh = next(in, bytes); skip(in, bytes, (xl + xh * 256) * (yl + yh * 256)); }
                    else if (b == 0x1d && c == 0x56) { if (next(in, bytes) >= 65) next(in, bytes); }
                    else if (!(b == 0x1b && c == 0x40) && !(b == 0x1c && c == 0x2e)) next(in, bytes);
                } else { job = true; text.write(b); }
            }
        } catch (IOException e) {
            System.out.println("connection ended: " + e);
        }
        if (!job) return;
        out.append(text.toString(charset));
        try {
            int n = jobs.incrementAndGet();
            Files.write(folder.resolve("job-" + n + ".bin"), bytes.toByteArray());
            Files.writeString(folder.resolve("job-" + n + ".txt"), out);
            System.out.println("job " + n + ": " + bytes.size() + " bytes");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static int next(InputStream in, ByteArrayOutputStream bytes) throws IOException {
        int b = in.read();
        if (b < 0) throw new EOFException();
        bytes.write(b);
        return b;
    }

    static void skip(InputStream in, ByteArrayOutputStream bytes, int n) throws IOException {
        for (int i = 0; i < n; i++) next(in, bytes);
    }

    static void answer(OutputStream reply, byte[] answer) throws IOException {
        reply.write(answer);
        reply.flush();
    }
}
