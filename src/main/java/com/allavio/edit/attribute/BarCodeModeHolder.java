/*
 * Keeps two parallel lists, display names and integer code types, filled together by add. Lookups
 * go from a name to its position to its type, or from a type to its position to its name, both
 * through indexOf. Each direction falls back to CODE 128, which is type 8. The names are fixed
 * strings, not localized resources, and the index getters return picker positions that follow from
 * the order of the adds.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import com.lee.editorpanel.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The barcode types of the barcode panel's picker, their code types (as GraphicalBarcode keeps
 * them) and their sample contents.
 */
public class BarCodeModeHolder {
    private static final String CODE_128 = "CODE 128";
    private static final String CODE_39 = "CODE 39";
    private static final String CODE_93 = "CODE 93";
    private static final String EAN_13 = "EAN-13";
    private static final String EAN_8 = "EAN-8";
    private static final String UPC_A = "UPC-A";
    private static final String UPC_E = "UPC-E";
    private static final String ITF = "ITF";
    private static final String CODABAR = "CODABAR";
    private static final String GS1_128 = "GS1-128";

    /**
     * codeModes and codeTypes must keep the same length and order, and add is the only code that
     * writes to them.
     */
    private final List<String> codeModes = new ArrayList<>();
    private final List<Integer> codeTypes = new ArrayList<>();

    /**
     * The call order is the picker order, and the type numbers are not sequential: CODE 128 sits
     * at position 0 with type 8, and EAN-13 at position 3 with type 3.
     */
    public BarCodeModeHolder(Context context) {
        add(CODE_128, 8);
        add(CODE_39, 6);
        add(CODE_93, 7);
        add(EAN_13, 3);
        add(EAN_8, 2);
        add(UPC_A, 0);
        add(UPC_E, 1);
        add(ITF, 4);
        add(CODABAR, 5);
        add(GS1_128, 16);
    }

    private void add(String name, int codeType) {
        codeModes.add(name);
        codeTypes.add(codeType);
    }

    public List<String> getCodeModes() {
        return codeModes;
    }

    /**
     * The code type of a picker entry; CODE 128 for an unknown one.
     */
    public int getCodeModeBySelectText(String selectText) {
        int index = codeModes.indexOf(selectText);
        // An unknown or null text resolves to 8, the same type as CODE 128's entry, which matches
        // the fallback in getSelectTextByCodeMode.
        return index < 0 ? 8 : codeTypes.get(index);
    }

    public String getSelectTextByCodeMode(int codeType) {
        // The int is boxed because List.indexOf takes an Object, so this searches for the value
        // rather than a position: 16 gives position 9 and "GS1-128", while 99 gives "CODE 128".
        int index = codeTypes.indexOf(codeType);
        return index < 0 ? CODE_128 : codeModes.get(index);
    }

    /**
     * A content the type can encode, shown until the user types one.
     */
    public String getCodeModeDefaultText(String selectText) {
        // For a text it does not know, this returns the sample content of CODE 128.
        return ImageUtils.getBarcodeDefaultValue(getCodeModeBySelectText(selectText));
    }

    /**
     * Each index getter searches the list again on every call and returns the position in add
     * order, so getGs1128Index returns 9.
     */
    public String getCode128() { return CODE_128; }
    public int getCode128Index() { return codeModes.indexOf(CODE_128); }
    public String getCode39() { return CODE_39; }
    public int getCode39Index() { return codeModes.indexOf(CODE_39); }
    public String getCode93() { return CODE_93; }
    public int getCode93Index() { return codeModes.indexOf(CODE_93); }
    public String getEn13() { return EAN_13; }
    public int getEn13Index() { return codeModes.indexOf(EAN_13); }
    public String getEn8() { return EAN_8; }
    public int getEn8Index() { return codeModes.indexOf(EAN_8); }
    public String getUpca() { return UPC_A; }
    public int getUpcaIndex() { return codeModes.indexOf(UPC_A); }
    public String getUpce() { return UPC_E; }
    public int getUpceIndex() { return codeModes.indexOf(UPC_E); }
    public String getItf() { return ITF; }
    public int getItfIndex() { return codeModes.indexOf(ITF); }
    public String getCodaBar() { return CODABAR; }
    public int getCodaBarIndex() { return codeModes.indexOf(CODABAR); }
    public String getGs128() { return GS1_128; }
    public int getGs1128Index() { return codeModes.indexOf(GS1_128); }
}
