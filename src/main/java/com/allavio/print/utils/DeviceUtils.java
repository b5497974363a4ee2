/*
 * Reads the bundled printer mapping asset, compares dotted firmware versions and picks a
 * compression mode for a printer. setPrinterMapping finds the mapping named like the device and
 * chooses a mode from its per-firmware list using FirmwareUtils.isEqualFirmware. It writes that
 * mode into the DeviceInfo or throws CustomException.
 */
package com.allavio.print.utils;

import NorneZo.PrinterMapping;

import android.text.TextUtils;

import com.allavio.base.common.DeviceInfo;
import com.allavio.base.data.exception.CustomException;
import com.allavio.base.utils.AppUtils;
import com.allavio.base.utils.KLogger;
import com.allavio.base.utils.StringUtils;
import com.allavio.provider.data.bean.PrintCompressModel;

import hprt.com.evteren.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * 设备工具类
 */
public class DeviceUtils {

    /**
     * 默认打印机适配列表
     *
     */
    static String defaultPrinterMapping() {
        // Lines are joined with no separator, so the asset's line breaks are dropped; on any read
        // error the error is logged and whatever was read so far, possibly nothing, is returned.
        StringBuilder builder = new StringBuilder();
        try (InputStream inputStream = AppUtils.getContext().getAssets().open("doc/PrinterMapping.json")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (Exception e) {
            KLogger.e(e.toString());
        }
        return builder.toString();
    }



    /**
     * @param firmwareVersion          当前固件版本 例如 V1.9.1
     * @param afterUpgradeVersion      最新固件版本
     * @return 当前固件版本和最新固件版本比较结果
     * 当前固件版本和最新固件版本完全相同会返回true
     * 返回false分两种情况：
     * 1. 当前固件版本和最新固件版本一个位数不同
     * 2. 当前固件版本和最新固件版本各位数相同但大小不同
     */
    public static boolean isEqualFirmware(String firmwareVersion, String afterUpgradeVersion) {
        // Same rules as FirmwareUtils.isEqualFirmware; a null first argument throws
        // NullPointerException.
        if (firmwareVersion.equals(afterUpgradeVersion)) {
            return true;
        }
        String[] strFirmwareVersion = firmwareVersion.trim().split("\\.");
        String[] strAfterUpgradeVersion = afterUpgradeVersion.trim().split("\\.");

        if (strFirmwareVersion.length != strAfterUpgradeVersion.length) {
            return false;
        }

        for (int i = 0; i < strFirmwareVersion.length; i++) {

            if (StringUtils.isInteger(strFirmwareVersion[i]) && StringUtils.isInteger(strAfterUpgradeVersion[i])) {
                if (Integer.parseInt(strFirmwareVersion[i]) == Integer.parseInt(strAfterUpgradeVersion[i])) {
                } else {
                    return false;
                }
            } else {
                return false;
            }

        }

        return true;
    }


    public static void setPrinterMapping(DeviceInfo deviceInfo) {
        PrinterMapping mapping = null;
        // Every mapping is checked, and a match on either printerName or the printerBean's
        // referToPrinter replaces any earlier match, so the last matching entry wins.
        for (PrinterMapping m : PrinterMappingPrefs.readPrinterMapping()) {
            if (deviceInfo.printerName.equalsIgnoreCase(m.printerName)) {
                KLogger.e("匹配到的设备" + m);
                mapping = m;
            }
            if (deviceInfo.printerBean.getReferToPrinter().equalsIgnoreCase(m.printerName)) {
                KLogger.e("匹配到的设备" + m);
                mapping = m;
            }
        }
        // With no match, or when the matched compress is 2, the DeviceInfo is left untouched and
        // nothing is thrown.
        if (mapping != null && mapping.compress != 2) {

            int tempCompress = PrinterMapping.MODEL_UN_KNOW;
            int newTempCompress = PrinterMapping.MODEL_UN_KNOW;

            if (mapping.compressModelList != null) {
                // A "-" entry and a "new" entry record fallback modes, and the first entry equal
                // to the device firmware sets the mode and stops the scan, so later fallbacks go
                // unread. Example: ("-",3), ("1.2.0",4), ("new",6) with firmware "1.2.0" gives
                // mode 4.
                for (PrintCompressModel flash : mapping.compressModelList) {
                    if ("-".equalsIgnoreCase(flash.getFirmwareVersion())) {
                        tempCompress = flash.getCompressMode();
                    }
                    if ("new".equalsIgnoreCase(flash.getFirmwareVersion())) {
                        newTempCompress = flash.getCompressMode();
                    }
                    if (FirmwareUtils.isEqualFirmware(flash.getFirmwareVersion(), deviceInfo.firmwareVersion)) {
                        deviceInfo.compressModel = flash.getCompressMode();
                        break;
                    }
                }
            }
            // With no firmware reported and a "-" mode recorded, that mode wins; otherwise a
            // still-unknown mode takes the "new" mode if one was recorded.
            if (TextUtils.isEmpty(deviceInfo.firmwareVersion) && PrinterMapping.MODEL_UN_KNOW != tempCompress) {//未收到版本号
                deviceInfo.compressModel = tempCompress;
            } else if (PrinterMapping.MODEL_UN_KNOW == deviceInfo.compressModel) {
                if (PrinterMapping.MODEL_UN_KNOW != newTempCompress) {
                    deviceInfo.compressModel = newTempCompress;
                }
            }
            // A mode still unknown ends in CustomException, as does mode 5, each with a string
            // resource id for its message.
            if (PrinterMapping.MODEL_UN_KNOW == deviceInfo.compressModel) {
                throw new CustomException(R.string.print_this_printer_firmware_un_register);
            }
            if (5 == deviceInfo.compressModel) {
                throw new CustomException(R.string.print_app_un_support_this_printer_firmware);
            }
        }

    }
}
