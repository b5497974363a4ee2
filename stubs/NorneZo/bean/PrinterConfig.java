// Stand-in for the printer SDK's config block (HPRTPrinterHelper.getConfig): one byte per setting at its
// position (0 speed, 1 density, 2 paper type, further positions as the app's parameter list gives).
package NorneZo.bean;

public class PrinterConfig {
    private final byte[] data;

    public PrinterConfig(byte[] data) {
        this.data = data == null ? new byte[0] : data;
    }

    public int getPrintSpeed() {
        return at(data, 0);
    }

    public int getPrintDensity() {
        return at(data, 1);
    }

    public int getPaperType() {
        return at(data, 2);
    }

    /** The setting at position in block, as decimal text; "" when the block is shorter. */
    public String getValue(byte[] block, int position) {
        return position >= 0 && position < block.length ? String.valueOf(block[position] & 0xff) : "";
    }

    /** Writes the number value into block at position. */
    public void setValue(byte[] block, int position, String value) {
        if (position < 0 || position >= block.length) return;
        try {
            block[position] = (byte) Integer.parseInt(value.trim());
        } catch (NumberFormatException ignored) {
        }
    }

    private static int at(byte[] b, int i) {
        return i < b.length ? b[i] & 0xff : 0;
    }
}
