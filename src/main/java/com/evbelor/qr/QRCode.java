package com.evbelor.qr;

/**
 * An encoded symbol: width x width modules, row by row; the low bit of a module is 1 when it is
 * dark.
 */
public class QRCode {
    public int version;
    public int width;
    public byte[] data;
}
