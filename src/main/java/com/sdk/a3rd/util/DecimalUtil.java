/*
 * Arithmetic on decimal values that may arrive as Double, String, Object or BigDecimal, done in
 * BigDecimal and rounded to a caller-chosen scale. The Double and Object overloads format their
 * arguments with String.valueOf and delegate to the String overloads. The String overloads parse
 * through toDec, round with HALF_UP and return plain digit strings; the Double overloads parse
 * that string back. The BigDecimal overloads skip parsing, replace null operands directly and
 * return BigDecimal, with HALF_DOWN variants beside the HALF_UP ones. Null, empty or unreadable
 * operands count as zero, except a missing divisor, which counts as one.
 */
package com.sdk.a3rd.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;

public class DecimalUtil {
    /**
     * A null Double becomes the text "null", which toDec reads as 0, so add(null, 2.5, 1) yields
     * 2.5.
     */
    public final static Double add(Double a, Double b, int scale) {
        return Double.parseDouble(add(String.valueOf(a), String.valueOf(b), scale));
    }

    public final static Double addFormatZero(Double a, int scale) {
        return Double.parseDouble(addFormatZero(String.valueOf(a), scale));
    }

    /**
     * Null operands become 0 before the String compare; compareTo ignores scale, so "1.0" and
     * "1.00" compare as equal and return 0.
     */
    public final static int compare(Object a, Object b) {
        Object _a = a;
        Object _b = b;

        if (a == null || a == "") {
            _a = 0;
        }

        if (b == null || b == "") {
            _b = 0;
        }

        return compare(String.valueOf(_a), String.valueOf(_b));
    }

    public final static Double divide(Double a, Double b, int scale) {
        // A null divisor is passed as a real null so that the String version substitutes 1; the
        // text "null" would have become a zero divisor in toDec.
        return Double.parseDouble(divide(String.valueOf(a), b == null ? null : String.valueOf(b), scale));
    }

    public final static Double multi(Double a, Double b, int scale) {
        return Double.parseDouble(multi(String.valueOf(a), String.valueOf(b), scale));
    }

    public final static Double sub(Double a, Double b, int scale) {
        return Double.parseDouble(sub(String.valueOf(a), String.valueOf(b), scale));
    }

    public final static Double toNego(Double a) {
        return Double.parseDouble(toNego(String.valueOf(a)));
    }

    public final static String add(Object a, Object b, int scale) {
        return add(String.valueOf(a), String.valueOf(b), scale);
    }

    public final static String addFormatZero(Object a, int scale) {
        return addFormatZero(String.valueOf(a), scale);
    }

    /**
     * 当前时间戳后接一个8位随机数
     */
    public static String genRandomNo() {
        // Math.random() is below 1, so the sum lies in [1E07, 1E08), and truncating to int gives
        // 10000000 to 99999999.
        return "" + System.currentTimeMillis() + (int) (Math.random() * 9E07 + 1E07);
    }

    public final static int compare(String a, String b) {
        BigDecimal a1 = toDec(a);
        BigDecimal b1 = toDec(b);

        return a1.compareTo(b1);
    }

    public final static Double divide(Object a, Object b, int scale) {
        return Double.parseDouble(divide(String.valueOf(a), b == null ? null : String.valueOf(b), scale));
    }

    public final static Double multi(Object a, Object b, int scale) {
        return Double.parseDouble(multi(String.valueOf(a), String.valueOf(b), scale));
    }

    public final static String sub(Object a, Object b, int scale) {
        return sub(String.valueOf(a), String.valueOf(b), scale);
    }

    public final static String toNego(Object a) {
        return toNego(String.valueOf(a));
    }

    /**
     * Removes trailing zeros after the last dot and then a bare dot: "12.500" gives "12.5",
     * "3.000" gives "3", "100" has no dot and is returned as is, and blank input gives "0".
     */
    public static String trimFormatZero(String str) {
        if (str == null || str.trim().length() == 0) {
            return "0";
        }

        int index = str.lastIndexOf(".");
        if (index < 0) {
            return str;
        }

        StringBuffer sb = new StringBuffer();
        sb.append(str);

        // The loop stops at the first non-zero digit and never passes the dot, so zeros before the
        // dot survive ("100.0" gives "100").
        for (int i = sb.length() - 1; i > index; i--) {
            if (sb.charAt(i) == '0') {
                sb.deleteCharAt(i);
            } else {
                break;
            }
        }

        if (sb.charAt(sb.length() - 1) == '.') {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    public static String trimFormatZero(Object str) {
        // A null Object arrives as the text "null", which has no dot and is returned unchanged.
        return trimFormatZero(String.valueOf(str));
    }

    public final static String add(String a, String b, int scale) {
        String _a = a;
        String _b = b;

        // Null or empty operands count as 0; any other unreadable text also becomes 0 inside
        // toDec.
        if (a == null || a.equals("")) {
            _a = "0";
        }

        if (b == null || b.equals("")) {
            _b = "0";
        }

        BigDecimal a1 = toDec(_a);
        BigDecimal b1 = toDec(_b);

        // HALF_UP rounds a tie away from zero, so 1.005 at scale 2 gives "1.01"; toPlainString
        // never uses an exponent, so 0.0000001 at scale 8 prints as "0.00000010".
        return a1.add(b1).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * Only rounds and pads, with nothing added: "1.5" at scale 2 gives "1.50", and "2.345" gives
     * "2.35".
     */
    public final static String addFormatZero(String a, int scale) {
        BigDecimal a1 = toDec(a);
        return a1.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public final static String divide(String a, String b, int scale) {
        String _a = a;
        String _b = b;

        if (a == null || a.equals("")) {
            _a = "0";
        }

        if (b == null || b.equals("")) {
            _b = "1";
        }

        BigDecimal a1 = toDec(_a);
        BigDecimal b1 = toDec(_b);

        // The MathContext caps the quotient at 20 significant digits, so a non-terminating
        // quotient such as 1/3 does not throw; at scale 4 it gives "0.3333". A divisor that parses
        // to zero still throws ArithmeticException.
        return a1.divide(b1, new MathContext(20, RoundingMode.HALF_UP)).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public final static String multi(String a, String b, int scale) {
        String _a = a;
        String _b = b;

        if (a == null || a.equals("")) {
            _a = "0";
        }

        if (b == null || b.equals("")) {
            _b = "0";
        }

        BigDecimal a1 = toDec(_a);
        BigDecimal b1 = toDec(_b);

        return a1.multiply(b1).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public final static String sub(String a, String b, int scale) {
        String _a = a;
        String _b = b;

        if (a == null || a.equals("")) {
            _a = "0";
        }

        if (b == null || b.equals("")) {
            _b = "0";
        }

        BigDecimal a1 = toDec(_a);
        BigDecimal b1 = toDec(_b);

        return a1.subtract(b1).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public final static String toNego(String a) {
        // Zero minus a keeps the scale of a and does no rounding: "1.50" gives "-1.50", and
        // unreadable text gives "0".
        BigDecimal a1 = new BigDecimal(0);
        BigDecimal a2 = toDec(a);

        return a1.subtract(a2).toPlainString();
    }

    public final static BigDecimal add(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            // A null operand becomes zero here without string parsing, and the result stays a
            // BigDecimal at the requested scale.
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(0.0);
        }

        return _a.add(_b).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public final static BigDecimal addHalfDown(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(0.0);
        }

        // HALF_DOWN differs from add only on exact ties: 2.345 at scale 2 gives 2.34 here and 2.35
        // in add, while 2.346 gives 2.35 in both.
        return _a.add(_b).setScale(scale, BigDecimal.ROUND_HALF_DOWN);
    }

    public final static BigDecimal divide(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(1.0);
        }

        return _a.divide(_b, new MathContext(20, RoundingMode.HALF_UP)).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public final static BigDecimal divideHalfDown(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(1.0);
        }

        // HALF_DOWN applies both to the 20-digit quotient and to the final setScale.
        return _a.divide(_b, new MathContext(20, RoundingMode.HALF_DOWN)).setScale(scale, BigDecimal.ROUND_HALF_DOWN);
    }

    public final static BigDecimal multi(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(0.0);
        }

        return _a.multiply(_b).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public final static BigDecimal multi(BigDecimal a, BigDecimal b, int mode, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(0.0);
        }

        // mode is a BigDecimal rounding-mode int handed straight to setScale, and in this overload
        // it comes before scale.
        return _a.multiply(_b).setScale(scale, mode);
    }

    public final static BigDecimal multiHalfDown(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(0.0);
        }

        return _a.multiply(_b).setScale(scale, BigDecimal.ROUND_HALF_DOWN);
    }

    public final static BigDecimal sub(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(0.0);
        }

        return _a.subtract(_b).setScale(scale, BigDecimal.ROUND_HALF_UP);
    }

    public final static BigDecimal subHalfDown(BigDecimal a, BigDecimal b, int scale) {
        BigDecimal _a = a;
        BigDecimal _b = b;

        if (a == null) {
            _a = new BigDecimal(0.0);
        }

        if (b == null) {
            _b = new BigDecimal(0.0);
        }

        return _a.subtract(_b).setScale(scale, BigDecimal.ROUND_HALF_DOWN);
    }

    public final static BigDecimal toDec(String num) {
        try {
            String _num = null == num ? "" : num;
            // Commas are removed so that "1,234.50" parses as 1234.50; null, empty or other
            // unreadable text throws NumberFormatException, which is caught here, so such input
            // reads as zero.
            _num = _num.replaceAll(",", "");
            return new BigDecimal(_num);
        } catch (Exception e) {
            return new BigDecimal(0);
        }
    }
}
