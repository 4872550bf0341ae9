/*
 * Static helpers for byte, short, int and long arrays that delegate to java.util.Arrays, usable
 * only within the package.
 */
package app.array;

import java.util.Arrays;

// The contents of primitive arrays as text, and their comparison by contents.
public class ArrayContentsBase {
    ArrayContentsBase() {
    }

    static String bytesToString(byte[] a) {
        // Arrays.toString gives "null" for a null array, "[]" for an empty one and, for example,
        // "[1, 2]" for two elements.
        return Arrays.toString(a);
    }

    static String shortsToString(short[] a) {
        return Arrays.toString(a);
    }

    static String intsToString(int[] a) {
        return Arrays.toString(a);
    }

    static String longsToString(long[] a) {
        return Arrays.toString(a);
    }

    static boolean bytesEqual(byte[] a, byte[] b) {
        // True when both arrays are null, or when they have the same length and equal elements in
        // order; a single null gives false.
        return Arrays.equals(a, b);
    }

    static boolean shortsEqual(short[] a, short[] b) {
        return Arrays.equals(a, b);
    }

    static boolean intsEqual(int[] a, int[] b) {
        return Arrays.equals(a, b);
    }

    static boolean longsEqual(long[] a, long[] b) {
        return Arrays.equals(a, b);
    }
}
