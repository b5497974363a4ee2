// Stand-in for the printer SDK's Bluetooth link: the address of the open Bluetooth link of the
// HPRTPrinterHelper device stand-in.
package NorneZo;

public class BluetoothOperator {
    public final String mac;
    public final String model;

    public BluetoothOperator(String mac, String model) {
        this.mac = mac;
        this.model = model;
    }
}
