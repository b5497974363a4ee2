/*
 * Keeps the current printer and device type in volatile statics, derives printing decisions from
 * the kept printer, and turns a Bluetooth signal power into a distance string. setDeviceKeep both
 * stores the printer and posts it to the app-wide device info holder, and disconnectAndReconnect
 * clears it through that same setter before connecting the chosen printer for Wi-Fi setup.
 */
package com.allavio.base.common;

import com.allavio.print.ui.widget.SetWifiDialog;
import com.allavio.print.utils.PrintSettingUtils;
import com.allavio.print.utils.printer.PrintManagerFacade;
import com.allavio.provider.common.App;

import java.util.Formatter;

public class DeviceHelper {

    private static volatile int deviceType;

    /**
     * Worked through: txPower -69 gives (69 - 59) / 25 = 0.4, and 10^0.4 ≈ 2.51, so "2.51m"; -59
     * gives "1.00m". The decimal separator follows the default locale.
     */
    public static String bluetoothPower2Distance(short txPower) {
        double result;
        result = (Math.abs(txPower) - 59) / (10 * 2.5d);
        result = Math.pow(10, result);
        return new Formatter().format("%.2f", result).toString() + "m";
    }

    public static DeviceInfo getDeviceKeep() {
        return deviceKeep;
    }

    public static volatile DeviceInfo deviceKeep;

    /**
     * The field is set before the post, so code run from the post reads the new printer through
     * getDeviceKeep; null is posted the same way.
     */
    public static void setDeviceKeep(DeviceInfo deviceInfo) {
        deviceKeep = deviceInfo;
        App.INSTANCE.getDeviceInfo().postValue(deviceInfo);
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static void setDeviceType(int deviceType) {
        DeviceHelper.deviceType = deviceType;
    }

    public static boolean needShowPrintLimitLine() {
        return deviceKeep != null && (deviceKeep.isSupportPooli() || PrintSettingUtils.INSTANCE.isA200U());
    }

    public static boolean needSendOutOfSizeTip(boolean isIgnoreOutOfSize, DeviceInfo deviceInfo, int bmpWidthPx) {
        if (deviceInfo == null) {
            return false;
        }
        if (isIgnoreOutOfSize) {
            return false;
        }
        // With dpm 8 and a 384 px head the limit is 48 + 10 = 58; a 480 px bitmap gives 60 and
        // triggers the tip, while a 464 px one gives 58 and does not.
        int realPrintWidth = bmpWidthPx;
        int printerHead = deviceInfo.printerHeadWidth;
        // 正常打印模式，图片超出打印头宽度10毫米以上，则给了提示
        return (realPrintWidth / deviceInfo.dpm) > (printerHead / deviceInfo.dpm + 10.0f);
    }

    public static boolean needImagePrintCrop() {
        if (deviceKeep == null) {
            return false;
        }
        if (deviceKeep.instruct == null) {
            return false;
        }
        // Any other command language, a null one, or no kept printer yields false.
        return "CPCL".equalsIgnoreCase(deviceKeep.instruct) || ("TSPL".equalsIgnoreCase(deviceKeep.instruct)) || ("ZPL".equalsIgnoreCase(deviceKeep.instruct));
    }

    /** Connects the printer over Bluetooth to send it the Wi-Fi settings of the dialog. */
    public static void connectToDevice(DeviceInfo deviceInfo, SetWifiDialog dialog) {
        DeviceConnectKt.connectForConfigure(deviceInfo, dialog);
    }

    /** Drops the kept printer, then connects the chosen one as connectToDevice does. */
    public static void disconnectAndReconnect(DeviceInfo deviceInfo, SetWifiDialog dialog) {
        if (PrintManagerFacade.getInstance().isConnected()) {
            PrintManagerFacade.getInstance().disConnect();
        }
        setDeviceKeep(null);
        connectToDevice(deviceInfo, dialog);
    }
}
