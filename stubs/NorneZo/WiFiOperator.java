// Stand-in for the printer SDK's Wi-Fi link (NorneZo.WiFiOperator): a TCP connection to the printer's
// address and port, opened by the HPRTPrinterHelper device stand-in; no printer there, no link.
package NorneZo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

public class WiFiOperator {
    private static final int TIMEOUT = 3000;

    public final String ip;
    public final int port;
    public final String model;
    private Socket socket;

    public WiFiOperator(String ip, int port, String model) {
        this.ip = ip;
        this.port = port;
        this.model = model;
    }

    boolean open() {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
            return true;
        } catch (IOException e) {
            close();
            return false;
        }
    }

    void close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
    }
}
