/*
 * NaN throws in both rounding methods; out-of-range values are clamped rather than wrapped.
 */
package meltario;

// Rounding and sign helpers.
public class MathBase {
    MathBase() {
    }

    // Rounds half up; NaN has no integer value.
    public static int roundToInt(double n) {
        if (Double.isNaN(n)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Example: 3e9 returns Integer.MAX_VALUE, and a plain cast of the long result would have
        // wrapped to a negative number.
        if (n > Integer.MAX_VALUE) return Integer.MAX_VALUE;
        if (n < Integer.MIN_VALUE) return Integer.MIN_VALUE;
        // Halves go toward positive infinity: 2.5 gives 3, and -2.5 gives -2.
        return (int) Math.round(n);
    }

    public static long roundToLong(double n) {
        if (Double.isNaN(n)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        // Math.round already clamps to Long.MIN_VALUE and Long.MAX_VALUE, and infinities clamp the
        // same way.
        return Math.round(n);
    }

    /**
     * Returns -1, 0 or 1.
     */
    public static int signOfLong(long n) {
        return Long.signum(n);
    }

    public static int signOfInt(int n) {
        return Integer.signum(n);
    }
}
