// Stand-in for the printer SDK's helper (NorneZo.HPRTPrinterHelper): a plain device stand-in, no real
// printer. It opens a link to the address the app gives (Bluetooth MAC, or a TCP connection to the Wi-Fi
// IP/port, which fails when nothing listens there), answers status
// queries as a printer of the model named at connect (its serial is its link address; ready until an MT
// printer's alert bits are raised with setAlert, as opening its cover does), reports the
// consumable loaded with loadConsumable (tag UID and mileage), keeps the settings it is sent and reads
// them back, and stores every print job (bitmap as PNG, command bytes as .bin, one file each) under
// <filesDir>/printed/, where printedJobs() lists them. A Wi-Fi printer on this machine answers the app's
// LAN search with announce(name).
package NorneZo;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import NorneZo.bean.PrinterConfig;
import NorneZo.bean.RFIDInfo;
import NorneZo.bean.WifiParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HPRTPrinterHelper {
    private static final String TAG = "HPRTPrinterHelper";
    /** The UDP port on which the app's LAN search listens for printers. */
    private static final int SEARCH_PORT = 6000;

    public static boolean isLog;
    public static boolean isWriteLog;
    public static boolean isHex;

    /** The open link (BluetoothOperator or WiFiOperator), null when closed. */
    private static Object printer;
    private static File jobDir;
    private static int connectState;
    /** Settings the printer was sent, keyed by "type:command", as the bytes it reads back. */
    private static final Map<String, byte[]> params = new HashMap<>();
    private static int density;
    private static int paperType;
    private static WifiParameter wifiParameter;
    /** The consumable in the printer: its tag's UID (null: no tag) and the mileage the tag holds. */
    private static String tagUid;
    private static int tagMileage;
    /** The alert bits an MT printer's report carries (0: none). */
    private static int alert;

    // ---- link ----

    public static synchronized boolean connectBluetooth(Context context, String mac, String model) {
        if (mac == null || !BluetoothAdapter.checkBluetoothAddress(mac)) return false;
        return open(context, new BluetoothOperator(mac, model));
    }

    public static synchronized boolean connectWifi(Context context, String ip, int port, String model) {
        if (ip == null || ip.isEmpty() || port <= 0 || port > 65535) return false;
        WiFiOperator link = new WiFiOperator(ip, port, model);
        return link.open() && open(context, link);
    }

    private static boolean open(Context context, Object link) {
        jobDir = new File(context.getFilesDir(), "printed");
        printer = link;
        return true;
    }

    public static synchronized boolean disconnect() {
        if (printer instanceof WiFiOperator) ((WiFiOperator) printer).close();
        printer = null;
        return true;
    }

    public static boolean isConnected() {
        return printer != null;
    }

    public static Object getPrinter() {
        return printer;
    }

    public static void setConnectState(int state) {
        connectState = state;
    }

    /** Puts a consumable in the printer, as a user loads one: its tag's UID (null for none) and mileage left. */
    public static void loadConsumable(String uid, int mileage) {
        tagUid = uid;
        tagMileage = mileage;
    }

    /** Raises alert bits in the MT printer's report, as opening its cover does; 0 clears them. */
    public static void setAlert(int bits) {
        alert = bits;
    }

    /** As a printer on the network answers the app's LAN search: its name, NUL-ended, to the search port (loopback). */
    public static void announce(String name) throws IOException {
        byte[] data = (name + "\0").getBytes(StandardCharsets.UTF_8);
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.send(new DatagramPacket(data, data.length, InetAddress.getLoopbackAddress(), SEARCH_PORT));
        }
    }

    /** The serial the printer reports: the stand-in's is its link address without separators. */
    public static String getPrinterSN() {
        if (printer instanceof BluetoothOperator) return ((BluetoothOperator) printer).mac.replace(":", "");
        if (printer instanceof WiFiOperator) return ((WiFiOperator) printer).ip.replace(".", "");
        return null;
    }

    /** Print jobs kept so far, oldest first. */
    public static List<File> printedJobs() {
        File[] files = jobDir == null ? null : jobDir.listFiles();
        if (files == null) return new ArrayList<>();
        Arrays.sort(files);
        return new ArrayList<>(Arrays.asList(files));
    }

    private static synchronized File nextJob(String ext) {
        jobDir.mkdirs();
        String[] names = jobDir.list();
        return new File(jobDir, String.format("job-%04d.%s", names == null ? 1 : names.length + 1, ext));
    }

    // ---- printing ----

    public static int PrintData(byte[] data) {
        if (printer == null) return -1;
        try (OutputStream out = new FileOutputStream(nextJob("bin"))) {
            out.write(data);
            return data.length;
        } catch (IOException e) {
            Log.e(TAG, "PrintData", e);
            return -1;
        }
    }

    public static boolean printBitmap(Bitmap bitmap, int height, int typeA4, boolean compress, boolean last) {
        if (printer == null || bitmap == null) return false;
        try (OutputStream out = new FileOutputStream(nextJob("png"))) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "printBitmap", e);
            return false;
        }
    }

    public static void setPageMode() {
    }

    public static boolean changingPrintQuality(boolean notNetWork) {
        return printer != null;
    }

    // ---- settings ----

    /** Stores value as the printer would: encode 1, 2 or 4 as a little-endian number of that width, else text. */
    public static int send(int type, String command, String value, int encode, String name) {
        if (printer == null) return -1;
        byte[] bytes;
        Integer number = null;
        try {
            number = Integer.valueOf(value.trim());
        } catch (NumberFormatException ignored) {
        }
        if (type != 2 && number != null && (encode == 1 || encode == 2 || encode == 4)) {
            bytes = new byte[encode];
            for (int i = 0; i < encode; i++) bytes[i] = (byte) (number >> (8 * i));
        } else {
            bytes = value.getBytes(StandardCharsets.UTF_8);
        }
        params.put(type + ":" + command, bytes);
        return 0;
    }

    /** What the printer holds for this setting; empty when it was never set or no link is open. */
    public static byte[] getValue(int type, String command, int encode, String name) {
        byte[] v = printer == null ? null : params.get(type + ":" + command);
        return v == null ? new byte[0] : v.clone();
    }

    public static int saveParamZone() {
        return printer == null ? 1 : 0;
    }

    public static int saveParamAndResetPrinter() {
        return printer == null ? 1 : 0;
    }

    public static void restartPrint() {
    }

    public static void clearCache() {
    }

    public static void cleanRead() {
    }

    public static int setDensity(int value) {
        if (printer == null) return -1;
        density = value;
        return 0;
    }

    public static int getDensity() {
        return density;
    }

    public static int setA200UPaperType(int value) {
        if (printer == null) return -1;
        paperType = value;
        return 0;
    }

    public static int getPaperTypeV1() {
        return paperType;
    }

    public static int getHeadControlMethod() {
        return 0;
    }

    public static PrinterConfig getConfig(byte[] data) {
        return new PrinterConfig(data);
    }

    public static int setWifiParameter(WifiParameter parameter) {
        if (printer == null) return -1;
        if (parameter == null) return -2;
        wifiParameter = parameter;
        return 0;
    }

    /** The network settings last given to the printer; ip "0.0.0.0" while it has no address. */
    public static WifiParameter getWifiParameter() {
        if (printer == null || wifiParameter == null) return null;
        WifiParameter p = new WifiParameter(wifiParameter.getSsid(), wifiParameter.getPassword(),
                wifiParameter.getEncryptionType(), wifiParameter.getMode(), wifiParameter.getIp());
        if (p.getIp().isEmpty()) p.setIp("0.0.0.0");
        return p;
    }

    // ---- status ----

    /** Ready: status word 0, battery 100, auto shut-down 0, the density and paper type the printer holds. */
    public static byte[] getPrintStatus(int type) {
        if (printer == null) return null;
        return new byte[]{0, 0, 0, 100, 0, 0, (byte) density, (byte) paperType, 0};
    }

    public static byte[] getPrintStatusNotFilter(int type) {
        return getPrintStatus(type);
    }

    /** MT report: the alert bits raised (none: state normal), battery in use, thermal mode, battery 100. */
    public static byte[] getMTPrinterStatusNotFilter(int type) {
        if (printer == null) return null;
        byte[] b = new byte[17];
        b[5] = (byte) (0x01 | alert >> 8);
        b[6] = (byte) alert;
        b[9] = (byte) density;
        b[14] = 100;
        return b;
    }

    /** Ribbon left; 0 = no ribbon tag read. */
    public static int getCarbonSurplus() {
        return getNfcUid() == null ? 0 : tagMileage;
    }

    /** Ribbon number; "—" = none read. */
    public static String getCarbonNo() {
        return "—";
    }

    /** Ribbon number carried in a printer report. */
    public static String getCarbonNo(byte[] data) {
        return new String(deleteZeroByte(data), StandardCharsets.UTF_8).trim();
    }

    /** The loaded consumable's tag UID; null without a link or a tag. No template is on the tag. */
    public static String getNfcUid() {
        return printer == null ? null : tagUid;
    }

    public static String getNFCTemplate() {
        return null;
    }

    /** The consumable's tag: its UID, the ribbon left as mileage, and its template; null without a tag. */
    public static RFIDInfo getRFIDInfo() {
        String uid = getNfcUid();
        return uid == null ? null : new RFIDInfo(uid, String.valueOf(getCarbonSurplus()), getNFCTemplate());
    }

    // ---- helpers ----

    /** The bytes up to the first zero byte. */
    public static byte[] deleteZeroByte(byte[] data) {
        int n = 0;
        while (n < data.length && data[n] != 0) n++;
        return Arrays.copyOf(data, n);
    }

    public static void logcat(String msg) {
        if (isLog) Log.d(TAG, msg);
    }
}
