/*
 * Stand-in backend: writes the image captcha as a small grey-scale PNG (digits drawn as
 * seven segments), with the JDK's Deflater and CRC32 only, so no font or AWT is needed.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class Png {
    // segments a b c d e f g of the digits 0-9
    private static final int[] SEGMENTS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};

    static byte[] digits(String text) {
        int cw = 24, h = 40, w = cw * text.length() + 8;
        byte[][] px = new byte[h][w];
        for (byte[] row : px) java.util.Arrays.fill(row, (byte) 0xFF);
        for (int i = 0; i < text.length(); i++) {
            int d = Character.digit(text.charAt(i), 10);
            if (d < 0) continue;
            int x = 6 + i * cw, y = 6, s = SEGMENTS[d], l = 14, t = 3;
            if ((s & 1) != 0) fill(px, x, y, l, t);
            if ((s & 2) != 0) fill(px, x + l, y, t, l);
            if ((s & 4) != 0) fill(px, x + l, y + l, t, l);
            if ((s & 8) != 0) fill(px, x, y + 2 * l, l + t, t);
            if ((s & 16) != 0) fill(px, x, y + l, t, l);
            if ((s & 32) != 0) fill(px, x, y, t, l);
            if ((s & 64) != 0) fill(px, x, y + l, l, t);
        }
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (byte[] row : px) { z.write(0); z.write(row); }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(ihdr);
            d.writeInt(w); d.writeInt(h); d.write(new byte[]{8, 0, 0, 0, 0});
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) { throw new IllegalStateException(e); }
    }

    private static void fill(byte[][] px, int x, int y, int w, int h) {
        for (int j = y; j < y + h && j < px.length; j++) for (int i = x; i < x + w && i < px[j].length; i++) px[j][i] = 0;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(data.length);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        d.write(t); d.write(data);
        CRC32 crc = new CRC32();
        crc.update(t); crc.update(data);
        d.writeInt((int) crc.getValue());
    }
}
