// Stands in for the remote-support server of the app's support session (F2, AndroidSupportService and
// com.galritec.nullterminatedstream): TCP, every command a JSON text ended by a NUL byte. It prints each command
// it gets (the app's "info" first) and sends what is typed on its standard input to the last app that connected:
// a line "log" asks for the app's full log (sendAvailableLog), any other line is typed into the app's focused field
// (performInput; \n in it is Enter, \b is Backspace). Run: java stubs/support/SupportServer.java [port]
// (default 20003). The app reaches it through the recovery screen's host/port fields (127.0.0.1 and the port),
// or the back office's "connect" command with serverUrl http://127.0.0.1:<port>.
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.regex.*;

public class SupportServer {
    static volatile OutputStream app;
    static volatile String appSource = "";

    public static void main(String[] args) throws IOException {
        ServerSocket server = new ServerSocket(args.length > 0 ? Integer.parseInt(args[0]) : 20003, 50, InetAddress.getLoopbackAddress());
        System.out.println("support server stand-in on 127.0.0.1:" + server.getLocalPort());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    new Thread(() -> read(socket)).start();
                } catch (IOException e) { return; }
            }
        });
        accept.setDaemon(true);
        accept.start();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) {
            String command = line.equals("log")
                    ? "{\"command\":\"sendAvailableLog\",\"source\":\"support\",\"destination\":" + quote(appSource) + "}"
                    : "{\"command\":\"performInput\",\"source\":\"support\",\"destination\":" + quote(appSource)
                      + ",\"input\":{\"text\":" + quote(line.replace("\\n", "\n").replace("\\b", "\b")) + "}}";
            send(command);
        }
        // Without a standard input (started in the background) it keeps showing what it gets.
        try { accept.join(); } catch (InterruptedException e) { }
    }

    static void read(Socket socket) {
        System.out.println("connected " + socket.getRemoteSocketAddress());
        try (socket) {
            app = socket.getOutputStream();
            InputStream in = new BufferedInputStream(socket.getInputStream());
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0; ) {
                if (b != 0) { frame.write(b); continue; }
                String text = frame.toString(StandardCharsets.UTF_8);
                frame.reset();
                Matcher source = Pattern.compile("^\\{\"command\":\"info\",\"source\":\"([^\"]*)\"").matcher(text);
                if (source.find()) appSource = source.group(1);
                System.out.println("got " + text);
            }
        } catch (IOException e) {
            System.out.println("connection ended: " + e);
        }
        System.out.println("disconnected " + socket.getRemoteSocketAddress());
    }

    static synchronized void send(String command) throws IOException {
        if (app == null) { System.out.println("no app connected"); return; }
        app.write(command.getBytes(StandardCharsets.UTF_8));
        app.write(0);
        app.flush();
        System.out.println("sent " + command);
    }

    static String quote(String s) {
        StringBuilder out = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') out.append('\\').append(c);
            else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
            else out.append(c);
        }
        return out.append('"').toString();
    }
}
