/*
 * Compares dotted firmware versions segment by segment after trimming and splitting on ".".
 * compareFirmware reports whether the second string is newer, and isEqualFirmware whether the two
 * are numerically the same. Both return false when segment counts differ, and both throw
 * NullPointerException on a null first argument.
 */
package com.allavio.print.utils;

import com.allavio.base.utils.StringUtils;

public class FirmwareUtils {

    /**
     * 从高位到低位逐位比较，最新固件版本首个不同的位数大于当前固件版本对应位数时返回true
     */
    public static boolean compareFirmware(String firmwareVersion, String afterUpgradeVersion) {

        if (firmwareVersion.equals(afterUpgradeVersion)) {
            return false;
        }

        String[] strFirmwareVersion = firmwareVersion.trim().split("\\.");
        String[] strAfterUpgradeVersion = afterUpgradeVersion.trim().split("\\.");

        if (strFirmwareVersion.length != strAfterUpgradeVersion.length) {
            return false;
        }

        // Segments rejected by StringUtils.isInteger are skipped, and the first differing numeric
        // segment decides. Example: "1.9.1" against "1.10.0" reaches the second segment, where 10
        // > 9 returns true; "2.0" against "1.9" returns false at the first segment.
        for (int i = 0; i < strFirmwareVersion.length; i++) {

            if (StringUtils.isInteger(strFirmwareVersion[i]) && StringUtils.isInteger(strAfterUpgradeVersion[i])) {
                if (Integer.parseInt(strAfterUpgradeVersion[i]) > Integer.parseInt(strFirmwareVersion[i])) {
                    return true;
                }
                if (Integer.parseInt(strAfterUpgradeVersion[i]) < Integer.parseInt(strFirmwareVersion[i])) {
                    return false;
                }
            }

        }

        return false;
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
        if (firmwareVersion.equals(afterUpgradeVersion)) {
            return true;
        }
        String[] strFirmwareVersion = firmwareVersion.trim().split("\\.");
        String[] strAfterUpgradeVersion = afterUpgradeVersion.trim().split("\\.");

        if (strFirmwareVersion.length != strAfterUpgradeVersion.length) {
            return false;
        }

        // Unlike compareFirmware, a segment rejected by StringUtils.isInteger makes the result
        // false unless the untrimmed strings were equal. "1.9" against "1.9.0" is false because
        // the counts differ.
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

}
