// Stands in for the ATOL driver's Fptr (ru.atol.drivers10.fptr): connects to the register at the address its settings
// name (TCP, the stand-in register stubs/atol/AtolKkm.java) and sends each call there as one line: the method and the
// parameters set since the last call; the register's reply line gives the error code, its description and the
// result parameters. An address where nothing answers gives LIBFPTR_ERROR_NO_CONNECTION, as the driver does.
package ru.atol.drivers10.fptr;

import android.content.Context;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Fptr implements IFptr {
    private final Map<String, String> settings = new HashMap<>();
    private final Map<Integer, String> input = new LinkedHashMap<>();
    private final Map<Integer, String> output = new HashMap<>();
    private Socket socket;
    private BufferedReader in;
    private PrintWriter out;
    private int errorCode;
    private String errorDescription = "Ошибок нет";

    public Fptr(Context context) {
    }

    private int result(int code, String description) {
        errorCode = code;
        errorDescription = description;
        return code == 0 ? 0 : -1;
    }

    public int setSingleSetting(String key, String value) { settings.put(key, value); return 0; }
    public int applySingleSettings() { return 0; }

    public int open() {
        close();
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(settings.get(LIBFPTR_SETTING_IPADDRESS),
                    Integer.parseInt(settings.getOrDefault(LIBFPTR_SETTING_IPPORT, "5555"))), 3000);
            socket.setSoTimeout(10000);
            in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            out = new PrintWriter(socket.getOutputStream(), true, StandardCharsets.UTF_8);
            return result(0, "Ошибок нет");
        } catch (Exception e) {
            socket = null;
            return result(LIBFPTR_ERROR_NO_CONNECTION, "Нет связи");
        }
    }

    public boolean isOpened() { return socket != null; }

    public int close() {
        try { if (socket != null) socket.close(); } catch (Exception ignored) { }
        socket = null;
        return 0;
    }

    public int errorCode() { return errorCode; }
    public String errorDescription() { return errorDescription; }

    public void setParam(int paramId, long value) { input.put(paramId, Long.toString(value)); }
    public void setParam(int paramId, double value) { input.put(paramId, Double.toString(value)); }
    public void setParam(int paramId, String value) { input.put(paramId, value.replace('\t', ' ').replace('\n', ' ')); }
    public void setParam(int paramId, boolean value) { input.put(paramId, Boolean.toString(value)); }
    public long getParamInt(int paramId) { return Long.parseLong(output.getOrDefault(paramId, "0")); }
    public double getParamDouble(int paramId) { return Double.parseDouble(output.getOrDefault(paramId, "0")); }
    public String getParamString(int paramId) { return output.getOrDefault(paramId, ""); }
    public boolean getParamBool(int paramId) { return Boolean.parseBoolean(output.get(paramId)); }
    public Date getParamDateTime(int paramId) { return new Date(getParamInt(paramId)); }

    // "method\tid=value..." out; "code\tdescription\tid=value..." back.
    private int call(String method) {
        StringBuilder line = new StringBuilder(method);
        input.forEach((k, v) -> line.append('\t').append(k).append('=').append(v));
        input.clear();
        output.clear();
        if (socket == null) return result(LIBFPTR_ERROR_NO_CONNECTION, "Нет связи");
        try {
            out.println(line);
            String reply = in.readLine();
            if (reply == null) throw new java.io.IOException("closed");
            String[] parts = reply.split("\t");
            for (int i = 2; i < parts.length; i++) {
                int eq = parts[i].indexOf('=');
                output.put(Integer.parseInt(parts[i].substring(0, eq)), parts[i].substring(eq + 1));
            }
            return result(Integer.parseInt(parts[0]), parts[1]);
        } catch (Exception e) {
            close();
            return result(LIBFPTR_ERROR_NO_CONNECTION, "Нет связи");
        }
    }

    public int queryData() { return call("queryData"); }
    public int beep() { return call("beep"); }
    public int operatorLogin() { return call("operatorLogin"); }
    public int openShift() { return call("openShift"); }
    public int report() { return call("report"); }
    public int cashIncome() { return call("cashIncome"); }
    public int cashOutcome() { return call("cashOutcome"); }
    public int cancelReceipt() { return call("cancelReceipt"); }
    public int continuePrint() { return call("continuePrint"); }
    public int beginNonfiscalDocument() { return call("beginNonfiscalDocument"); }
    public int endNonfiscalDocument() { return call("endNonfiscalDocument"); }
    public int printText() { return call("printText"); }
    public int printBarcode() { return call("printBarcode"); }
    public int printPicture() { return call("printPicture"); }
    public int openReceipt() { return call("openReceipt"); }
    public int registration() { return call("registration"); }
    public int payment() { return call("payment"); }
    public int closeReceipt() { return call("closeReceipt"); }
    public int checkDocumentClosed() { return call("checkDocumentClosed"); }
}
