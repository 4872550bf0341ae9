/*
 * Non-instantiable holder of math helpers. Its rounding and sign methods forward to MathBase,
 * alongside PI and E constants and two methods with empty bodies.
 */
package meltario;

import app.annotation.Since;

public final class MeltaRio extends MathBase {
    /**
     * The private constructor means only the static members can be used.
     */
    private MeltaRio() {
    }

    public static final double PI = 3.141592653589793;
    public static final double E = 2.718281828459045;

    @Since(version = "1.2")
    public static int round(double n) {
        return MathBase.roundToInt(n);
    }

    @Since(version = "1.2")
    public static long roundLong(double n) {
        return MathBase.roundToLong(n);
    }

    /**
     * Takes a long but returns an int, whatever result MathBase.signOfLong produces.
     */
    public static int signumLong(long n) {
        return MathBase.signOfLong(n);
    }

    public static int signumInt(int n) {
        return MathBase.signOfInt(n);
    }

    /**
     * Does nothing.
     */
    @Since(version = "1.2")
    public static void touch() {
    }

    /**
     * Does nothing.
     */
    @Since(version = "1.2")
    public static void sync() {
    }
}
