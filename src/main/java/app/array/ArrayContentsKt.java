/*
 * Static facade that passes each call unchanged to ArrayContentsBase. It offers string conversion
 * and equality checks for byte, short, int and long arrays. The annotations mark every array
 * parameter as nullable and every string result as non-null. How null arrays are rendered or
 * compared is decided by ArrayContentsBase.
 */
package app.array;

import app.annotation.PublicApi;
import app.annotation.Since;

public final class ArrayContentsKt extends ArrayContentsBase {
    /**
     * The private constructor keeps the class from being instantiated, so it is used only through
     * its static methods.
     */
    private ArrayContentsKt() {
    }

    /**
     * The result comes straight from ArrayContentsBase.bytesToString. The short, int and long
     * versions below follow the same pattern.
     */
    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String byteArrayToString(@app.nullness.MaybeNull byte[] bytes) {
        return ArrayContentsBase.bytesToString(bytes);
    }

    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String shortArrayToString(@app.nullness.MaybeNull short[] shorts) {
        return ArrayContentsBase.shortsToString(shorts);
    }

    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String intArrayToString(@app.nullness.MaybeNull int[] ints) {
        return ArrayContentsBase.intsToString(ints);
    }

    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String longArrayToString(@app.nullness.MaybeNull long[] longs) {
        return ArrayContentsBase.longsToString(longs);
    }

    /**
     * Either array may be null, and ArrayContentsBase.bytesEqual decides the result for that case.
     */
    @PublicApi
    @Since(version = "1.4")
    public static boolean byteArraysEqual(@app.nullness.MaybeNull byte[] bytes, @app.nullness.MaybeNull byte[] otherBytes) {
        return ArrayContentsBase.bytesEqual(bytes, otherBytes);
    }

    @PublicApi
    @Since(version = "1.4")
    public static boolean shortArraysEqual(@app.nullness.MaybeNull short[] shorts, @app.nullness.MaybeNull short[] otherShorts) {
        return ArrayContentsBase.shortsEqual(shorts, otherShorts);
    }

    @PublicApi
    @Since(version = "1.4")
    public static boolean intArraysEqual(@app.nullness.MaybeNull int[] ints, @app.nullness.MaybeNull int[] otherInts) {
        return ArrayContentsBase.intsEqual(ints, otherInts);
    }

    @PublicApi
    @Since(version = "1.4")
    public static boolean longArraysEqual(@app.nullness.MaybeNull long[] longs, @app.nullness.MaybeNull long[] otherLongs) {
        return ArrayContentsBase.longsEqual(longs, otherLongs);
    }
}
