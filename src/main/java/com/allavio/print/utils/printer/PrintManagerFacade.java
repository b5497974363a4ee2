package com.allavio.print.utils.printer;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.allavio.base.common.DeviceInfo;
import com.allavio.print.data.bean.PrinterBean;
import com.allavio.provider.data.database.CloudDeviceInfo;
import com.blankj.utilcode.util.GsonUtils;
import com.allavio.print.event.PrinterUnSupportEvent;
import com.allavio.provider.common.App;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import NorneZo.HPRTPrinterHelper;

/**
 * One entry to the printer: opens and closes the Bluetooth or Wi-Fi link through the printer SDK,
 * sends settings and commands, and prints bitmaps through the printer manager of the connected
 * series (made by creteInstance).
 */
public class PrintManagerFacade {
    /** Port of a Wi-Fi printer when the device gives none. */
    public static final int DEFAULT_WIFI_PORT = 9100;
    /** Speed setting of the printer, as the SDK's setting table names it. */
    private static final String SPEED_COMMAND = "speed";
    private static final int DEFAULT_SPEED = 0;

    private static volatile PrintManagerFacade instance;

    private ESCPrinterManager printerManager = new ESCPrinterManager();

    private PrintManagerFacade() {
    }

    public static PrintManagerFacade getInstance() {
        if (instance == null) {
            synchronized (PrintManagerFacade.class) {
                if (instance == null) {
                    instance = new PrintManagerFacade();
                }
            }
        }
        return instance;
    }

    /** Picks the printer manager for the device's series. */
    public void creteInstance(DeviceInfo deviceInfo) {
        if (deviceInfo != null && deviceInfo.isMTSeries()) {
            if (!(printerManager instanceof MT8900PrinterManager)) printerManager = new MT8900PrinterManager();
        } else if (printerManager.getClass() != ESCPrinterManager.class) {
            printerManager = new ESCPrinterManager();
        }
    }

    public boolean isConnected() {
        return HPRTPrinterHelper.isConnected();
    }

    public boolean disConnect() {
        return HPRTPrinterHelper.disconnect();
    }

    /** Opens a Bluetooth link; a failure is told to the connect screens by PrinterUnSupportEvent. */
    public boolean connectBluetooth(DeviceInfo deviceInfo, boolean autoConnect) {
        boolean result = connectBluetoothNoFailEvent(deviceInfo, autoConnect);
        if (!result && !autoConnect) {
            EventBus.getDefault().post(new PrinterUnSupportEvent(-1));
        }
        return result;
    }

    public boolean connectBluetoothNoFailEvent(DeviceInfo deviceInfo, boolean autoConnect) {
        if (deviceInfo == null) return false;
        boolean result = HPRTPrinterHelper.connectBluetooth(App.CONTEXT, deviceInfo.address, modelOf(deviceInfo));
        if (result) {
            // A printer met by its address alone (a MAC link, an NFC tag) takes its Bluetooth name.
            if (deviceInfo.name == null) {
                deviceInfo.name = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(deviceInfo.address).getName();
            }
            findModel(deviceInfo);
            deviceInfo.sn = HPRTPrinterHelper.getPrinterSN();
            creteInstance(deviceInfo);
        }
        return result;
    }

    /** Opens a Wi-Fi link to the device's address (IP) on the printer port. */
    public boolean connectWifi(DeviceInfo deviceInfo) {
        if (deviceInfo == null) return false;
        boolean result = HPRTPrinterHelper.connectWifi(App.CONTEXT, deviceInfo.address, DEFAULT_WIFI_PORT, modelOf(deviceInfo));
        if (result) {
            findModel(deviceInfo);
            deviceInfo.sn = HPRTPrinterHelper.getPrinterSN();
            creteInstance(deviceInfo);
        }
        return result;
    }

    /**
     * Gives a connected device its model from the saved model list: the model of its printer name,
     * else the model whose Bluetooth name its own name starts with. Unknown devices stay unnamed.
     */
    private static void findModel(DeviceInfo deviceInfo) {
        if (deviceInfo.printerBean != null) return;
        for (CloudDeviceInfo row : LitePal.findAll(CloudDeviceInfo.class)) {
            if (row.getJson() == null) continue;
            PrinterBean bean = GsonUtils.fromJson(row.getJson(), PrinterBean.class);
            boolean byModel = bean.getModelName().equalsIgnoreCase(deviceInfo.printerName);
            boolean byName = deviceInfo.name != null && !TextUtils.isEmpty(bean.getBluetoothName())
                    && deviceInfo.name.toLowerCase().startsWith(bean.getBluetoothName().toLowerCase());
            if (byModel || byName) {
                deviceInfo.printerName = bean.getModelName();
                deviceInfo.printerBean = bean;
                deviceInfo.updatePrintParams();
                return;
            }
        }
    }

    private static String modelOf(DeviceInfo deviceInfo) {
        return TextUtils.isEmpty(deviceInfo.printerName) ? deviceInfo.name : deviceInfo.printerName;
    }

    public boolean setDensity(DeviceInfo deviceInfo, int density) {
        if (deviceInfo == null || !isConnected()) return false;
        // -1 leaves the printer's own density.
        return density == -1 || HPRTPrinterHelper.setDensity(density) == 0;
    }

    public boolean setPaperType(DeviceInfo deviceInfo, int paperType) {
        if (deviceInfo == null || !isConnected()) return false;
        return HPRTPrinterHelper.setA200UPaperType(paperType) == 0;
    }

    /** 1 when the printer learned the paper, 0 when it can't, below 0 when it failed. */
    public int setPaperLearn(DeviceInfo deviceInfo, int paperType) {
        if (deviceInfo == null || !isConnected()) return -1;
        return HPRTPrinterHelper.send(1, "pooli_study=", String.valueOf(paperType), 1, "paper learn") == 0 ? 1 : -1;
    }

    public int getPrintSpeed() {
        byte[] value = HPRTPrinterHelper.getValue(1, SPEED_COMMAND, 1, SPEED_COMMAND);
        return value.length == 0 ? DEFAULT_SPEED : value[0] & 0xff;
    }

    public int setPrintSpeed(int speed) {
        return HPRTPrinterHelper.send(1, SPEED_COMMAND, String.valueOf(speed), 1, SPEED_COMMAND);
    }

    public int resetPrintSpeed() {
        return setPrintSpeed(DEFAULT_SPEED);
    }

    public int sendCommand(int type, String command, String value, int encode, String name) {
        return HPRTPrinterHelper.send(type, command, value, encode, name);
    }

    /** Prints through the manager of the connected series; 0 when sent. */
    public int printBitmap(DeviceInfo deviceInfo, Bitmap bitmap, int perCount, int alignment, boolean isLabel,
                           boolean containImg, boolean keepPrint, int typeA4) {
        return printerManager.printBitmap(deviceInfo, bitmap, perCount, alignment, isLabel, containImg, keepPrint, typeA4);
    }
}
