/*
 * Keeps fixed display names and their code types in two parallel lists, and add appends one entry
 * to each. A picker text resolves to its type by position, and the index getters give picker
 * positions in add order.
 */
package com.allavio.edit.attribute;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The 2D code types of the QR code panel's picker and their code types (as GraphicalQRCode keeps
 * them: 9 to 15).
 */
public class QrCodeModeHolder {
    private static final String QR_CODE = "QR Code";
    private static final String PDF_417 = "PDF417";
    private static final String DATA_MATRIX = "Data Matrix";
    private static final String AZTEC = "Aztec";
    private static final String MAXI_CODE = "MaxiCode";
    private static final String RSS_14 = "GS1 DataBar";
    private static final String MICRO_QR = "Micro QR Code";

    private final List<String> codeModes = new ArrayList<>();
    private final List<Integer> codeTypes = new ArrayList<>();

    public QrCodeModeHolder(Context context) {
        // The call order sets the picker order, and it differs from the type order: QR Code comes
        // first with type 10, and PDF417 comes second with type 9.
        add(QR_CODE, 10);
        add(PDF_417, 9);
        add(DATA_MATRIX, 11);
        add(AZTEC, 12);
        add(MAXI_CODE, 13);
        add(RSS_14, 14);
        add(MICRO_QR, 15);
    }

    private void add(String name, int codeType) {
        codeModes.add(name);
        codeTypes.add(codeType);
    }

    public List<String> getCodeModes() {
        return codeModes;
    }

    /**
     * The code type of a picker entry; QR code for an unknown one.
     */
    public int getCodeModeBySelect(String selectText) {
        int index = codeModes.indexOf(selectText);
        // An unknown or null text gives 10, the type of the QR Code entry.
        return index < 0 ? 10 : codeTypes.get(index);
    }

    /**
     * Each index getter searches the list on every call, so getMicroQRCodeIndex returns 6 and
     * getQrCodeIndex returns 0.
     */
    public String getQrCode() { return QR_CODE; }
    public int getQrCodeIndex() { return codeModes.indexOf(QR_CODE); }
    public String getPdf147() { return PDF_417; }
    public int getPdf147Index() { return codeModes.indexOf(PDF_417); }
    public String getDataMatrix() { return DATA_MATRIX; }
    public int getDataMatrixIndex() { return codeModes.indexOf(DATA_MATRIX); }
    public String getAztec() { return AZTEC; }
    public int getAztecIndex() { return codeModes.indexOf(AZTEC); }
    public String getMaxiCode() { return MAXI_CODE; }
    public int getMaxiCodeIndex() { return codeModes.indexOf(MAXI_CODE); }
    public String getRss14() { return RSS_14; }
    public int getRss14Index() { return codeModes.indexOf(RSS_14); }
    public String getMicroQRCode() { return MICRO_QR; }
    public int getMicroQRCodeIndex() { return codeModes.indexOf(MICRO_QR); }
}
