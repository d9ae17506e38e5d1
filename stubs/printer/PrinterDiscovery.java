// Stands in for the UDP discovery side of a network Epson ticket printer (ENPC, UDP 3289): it answers the
// "EPSONQ" address query (reply code 23 at byte 13, MAC at bytes 15..20, IPv4 at 23..26) and the model query
// (model name from byte 19, NUL-padded to 128 bytes), each to the sender, on localhost only.
// Run: java stubs/printer/PrinterDiscovery.java [port] [model] (defaults 3289, TM-T20II); the app finds it when
// the setting lanterix.scanner.broadcast is 127.0.0.1. Printing itself is TicketPrinter.java on 9100.
import java.net.*;
import java.nio.charset.StandardCharsets;

public class PrinterDiscovery {
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3289;
        byte[] model = (args.length > 1 ? args[1] : "TM-T20II").getBytes(StandardCharsets.US_ASCII);
        byte[] mac = {0x00, 0x26, (byte) 0xab, 0x12, 0x34, 0x56};
        try (DatagramSocket socket = new DatagramSocket(port, InetAddress.getLoopbackAddress())) {
            System.out.println("printer discovery stand-in on localhost:" + port);
            byte[] buffer = new byte[64];
            while (true) {
                DatagramPacket query = new DatagramPacket(buffer, buffer.length);
                socket.receive(query);
                if (query.getLength() < 14 || !new String(buffer, 0, 6, StandardCharsets.US_ASCII).equals("EPSONQ")) continue;
                byte[] reply;
                if (buffer[6] == 3) {
                    reply = new byte[128];
                    System.arraycopy(model, 0, reply, 19, Math.min(model.length, 108));
                } else {
                    reply = new byte[37];
                    reply[13] = 23;
                    System.arraycopy(mac, 0, reply, 15, 6);
                    System.arraycopy(InetAddress.getLoopbackAddress().getAddress(), 0, reply, 23, 4);
                }
                System.arraycopy("EPSON".getBytes(StandardCharsets.US_ASCII), 0, reply, 0, 5);
                reply[5] = 'q';
                reply[6] = buffer[6];
                socket.send(new DatagramPacket(reply, reply.length, query.getSocketAddress()));
            }
        }
    }
}
