/*
 * Turns a printer status value into flag checks and into the rows of the status tip. The int is
 * kept as given; each isXxx test masks one bit, isNormal masks all five known ones, and
 * getStatusItems turns each raised bit into a StatusItem with texts from the app's resources.
 */
package com.allavio.print.data.bean;

import android.content.Context;

import com.allavio.provider.common.App;

import java.util.ArrayList;
import java.util.List;

import hprt.com.evteren.R;

/**
 * The printer's status word as it reports it (two bytes, little-endian): one bit a fault,
 * 0 when the printer is ready.
 */
public class PrinterStatus {
    /**
     * One bit per fault; the bits 0x10, 0x20 and 0x40 have no constant and no check, so they
     * affect no result here.
     */
    public static final int OPEN_COVER = 0x01;
    public static final int NO_PAPER = 0x02;
    public static final int HEIGHT_TEMP = 0x04;
    public static final int LOCATE_FAIL = 0x08;
    public static final int LOW_BATTERY = 0x80;

    private final int value;

    public PrinterStatus(int value) {
        this.value = value;
    }

    /**
     * Masking with 0xff keeps the byte unsigned: (byte) 0x82 would widen to -126, but becomes 130
     * here, so NO_PAPER and LOW_BATTERY read as set.
     */
    public PrinterStatus(byte value) {
        this(value & 0xff);
    }

    public int getValue() {
        return value;
    }

    public boolean isOpenCover() {
        return (value & OPEN_COVER) != 0;
    }

    public boolean isNoPaper() {
        return (value & NO_PAPER) != 0;
    }

    public boolean isHeightTemp() {
        return (value & HEIGHT_TEMP) != 0;
    }

    public boolean isLocateFail() {
        return (value & LOCATE_FAIL) != 0;
    }

    public boolean isLowBattery() {
        return (value & LOW_BATTERY) != 0;
    }

    /**
     * A low battery counts as not normal too, while a value carrying only unknown bits, such as
     * 0x10, is still normal.
     */
    public boolean isNormal() {
        return (value & (OPEN_COVER | NO_PAPER | HEIGHT_TEMP | LOCATE_FAIL | LOW_BATTERY)) == 0;
    }

    /** One item a raised fault, in the order the bottom tip shows them. */
    public List<StatusItem> getStatusItems() {
        Context context = App.INSTANCE.getCONTEXT();
        List<StatusItem> items = new ArrayList<>();
        // The checks run in a fixed order, so with 0x03 the list holds no paper first, then open
        // cover. The fourth argument is the status code, and -1 as the third means the tip text
        // gets no key word.
        if (isNoPaper()) {
            // Only the no-paper row carries a key word, and which string it is depends on
            // App.isCn.
            items.add(new StatusItem(context.getString(R.string.base_print_no_paper), R.string.base_print_tip_no_paper_tip,
                    App.INSTANCE.isCn() ? R.string.base_please_to_go : R.string.base_empty_text, 1, R.drawable.base_svg_no_paper));
        }
        if (isOpenCover()) {
            items.add(new StatusItem(context.getString(R.string.base_print_open_cover), R.string.base_print_open_cover_tip,
                    -1, 3, R.drawable.base_svg_open_cover));
        }
        if (isHeightTemp()) {
            items.add(new StatusItem(context.getString(R.string.base_print_height_temp), R.string.base_print_height_temp_tip,
                    -1, 4, R.drawable.base_svg_height_temp));
        }
        if (isLocateFail()) {
            items.add(new StatusItem(context.getString(R.string.base_print_locate_fail), R.string.base_print_locate_fail_tip,
                    -1, 5, R.drawable.base_svg_locate_fail));
        }
        if (isLowBattery()) {
            items.add(new StatusItem(context.getString(R.string.base_print_low_battery), R.string.base_print_low_battery_tip,
                    -1, 6, R.drawable.base_svg_low_battery));
        }
        // Empty when no known fault bit is set.
        return items;
    }

    @Override
    public String toString() {
        return "PrinterStatus{value=" + value + ", openCover=" + isOpenCover() + ", noPaper=" + isNoPaper()
                + ", heightTemp=" + isHeightTemp() + ", locateFail=" + isLocateFail() + ", lowBattery=" + isLowBattery() + "}";
    }
}
