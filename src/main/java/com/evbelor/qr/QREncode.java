package com.evbelor.qr;

import uk.org.okapibarcode.backend.MicroQrCode;
import uk.org.okapibarcode.graphics.Rectangle;

/**
 * Micro QR encoding; the symbol itself is made by okapibarcode's MicroQrCode.
 */
public class QREncode {

    /**
     * @param version preferred Micro QR version (M1-M4 as 1-4; the encoder moves up when the data
     *                does not fit)
     * @param level   error correction 0 L, 1 M, 2 Q
     * @param hint    encoding mode hint (the encoder picks the mode itself)
     * @param casesensitive 1 keeps letter case (it is always kept)
     */
    public static QRCode QRcodeEncodeStringMQR(String string, int version, int level, int hint, int casesensitive) {
        MicroQrCode symbol = new MicroQrCode();
        symbol.setQuietZoneHorizontal(0);
        symbol.setQuietZoneVertical(0);
        symbol.setModuleWidth(1);
        if (version >= 1 && version <= 4) {
            symbol.setPreferredVersion(version);
        }
        MicroQrCode.EccMode[] modes = MicroQrCode.EccMode.values();
        symbol.setEccMode(modes[Math.max(0, Math.min(level, modes.length - 1))]);
        symbol.setContent(string);
        QRCode code = new QRCode();
        code.width = symbol.getWidth();
        code.version = (code.width - 9) / 2;
        code.data = new byte[code.width * code.width];
        for (Rectangle rect : symbol.getRectangles()) {
            for (int y = (int) rect.y; y < (int) (rect.y + rect.height); y++) {
                for (int x = (int) rect.x; x < (int) (rect.x + rect.width); x++) {
                    if (x < code.width && y < code.width) {
                        code.data[x + y * code.width] = 1;
                    }
                }
            }
        }
        return code;
    }
}
