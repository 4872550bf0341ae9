package app.array;

import app.annotation.PublicApi;
import app.annotation.Since;

public final class ArrayContentsKt extends ReportSession {
    private ArrayContentsKt() {
    }

    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String byteArrayToString(@app.nullness.MaybeNull byte[] bytes) {
        return ReportSession.bytesToString(bytes);
    }

    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String shortArrayToString(@app.nullness.MaybeNull short[] shorts) {
        return ReportSession.shortsToString(shorts);
    }

    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String intArrayToString(@app.nullness.MaybeNull int[] ints) {
        return ReportSession.intsToString(ints);
    }

    @PublicApi
    @Since(version = "1.4")
    @app.nullness.NeverNull
    public static String longArrayToString(@app.nullness.MaybeNull long[] longs) {
        return ReportSession.longsToString(longs);
    }

    @PublicApi
    @Since(version = "1.4")
    public static boolean byteArraysEqual(@app.nullness.MaybeNull byte[] bytes, @app.nullness.MaybeNull byte[] otherBytes) {
        return ReportSession.bytesEqual(bytes, otherBytes);
    }

    @PublicApi
    @Since(version = "1.4")
    public static boolean shortArraysEqual(@app.nullness.MaybeNull short[] shorts, @app.nullness.MaybeNull short[] otherShorts) {
        return ReportSession.shortsEqual(shorts, otherShorts);
    }

    @PublicApi
    @Since(version = "1.4")
    public static boolean intArraysEqual(@app.nullness.MaybeNull int[] ints, @app.nullness.MaybeNull int[] otherInts) {
        return ReportSession.intsEqual(ints, otherInts);
    }

    @PublicApi
    @Since(version = "1.4")
    public static boolean longArraysEqual(@app.nullness.MaybeNull long[] longs, @app.nullness.MaybeNull long[] otherLongs) {
        return ReportSession.longsEqual(longs, otherLongs);
    }
}
