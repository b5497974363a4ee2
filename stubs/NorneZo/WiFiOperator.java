// Stand-in for the printer SDK's Wi-Fi link (NorneZo.WiFiOperator): the address of the open Wi-Fi link
// of the HPRTPrinterHelper device stand-in.
package NorneZo;

public class WiFiOperator {
    public final String ip;
    public final int port;
    public final String model;

    public WiFiOperator(String ip, int port, String model) {
        this.ip = ip;
        this.port = port;
        this.model = model;
    }
}
