// Stand-in for the printer vendor's byte helper utils.ByteUtils (not served): little-endian/big-endian
// int conversions, hex and merge, doing the real work.
package utils;

public class ByteUtils {

    /** Signed 16-bit little-endian value at off. */
    public static int bytes2ToInt_l(byte[] b, int off) {
        return (short) ((b[off] & 0xff) | (b[off + 1] << 8));
    }

    /** Unsigned 16-bit little-endian value at off. */
    public static int bytes2ToInt_l_and(byte[] b, int off) {
        return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8);
    }

    /** Unsigned 16-bit big-endian value at off. */
    public static int bytes2ToInt(byte[] b, int off) {
        return ((b[off] & 0xff) << 8) | (b[off + 1] & 0xff);
    }

    /** 32-bit little-endian value at off. */
    public static int bytes4ToInt_l_and(byte[] b, int off) {
        return (b[off] & 0xff) | ((b[off + 1] & 0xff) << 8) | ((b[off + 2] & 0xff) << 16) | ((b[off + 3] & 0xff) << 24);
    }

    /** Step index of value in the range from..to taken in steps of step (value clamped to the range). */
    public static int getValueByRange(int value, int from, int to, int step) {
        int v = Math.max(Math.min(from, to), Math.min(Math.max(from, to), value));
        return Math.abs(v - from) / (step == 0 ? 1 : Math.abs(step));
    }

    public static String bytetohex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(String.format("%02X", x & 0xff));
        }
        return sb.toString();
    }

    public static byte[] mergeData(byte[] a, byte[] b) {
        byte[] r = new byte[a.length + b.length];
        System.arraycopy(a, 0, r, 0, a.length);
        System.arraycopy(b, 0, r, a.length, b.length);
        return r;
    }
}
