package com.lee.editorpanel;

/**
 * Runtime facts the editor's drawing code reads: the printer's dots per screen pixel for the
 * label being edited, and how many ARGB pixels still fit in the heap.
 */
public class Information {

    private static float printerRatioDeviceInPX = 1f;

    public static float getPrinterRatioDeviceInPX() {
        return printerRatioDeviceInPX;
    }

    public static void setPrinterRatioDeviceInPX(float ratio) {
        printerRatioDeviceInPX = ratio;
    }

    /**
     * Free heap counted in ARGB_8888 pixels (4 bytes each), so it can be compared with
     * width * height before a bitmap is allocated.
     */
    public static long getFreeMemory() {
        Runtime runtime = Runtime.getRuntime();
        long free = runtime.maxMemory() - (runtime.totalMemory() - runtime.freeMemory());
        return free / 4;
    }
}
