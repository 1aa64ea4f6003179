package com.belrenor.util;

/**
 * The SDK's string-decoding table. It holds no working table here: nothing is decoded.
 */
public final class CharTable {

    public static final char[] CHARS = new char[0];

    private CharTable() {
    }
}
