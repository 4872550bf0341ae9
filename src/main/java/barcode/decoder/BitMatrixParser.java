/*
 * Turns a sampled MaxiCode grid into codeword bytes. It walks a module map row by row and sets the
 * codeword bit that each dark module stands for.
 */
package barcode.decoder;

import com.google.zxing.common.BitMatrix;

import java.lang.reflect.Field;

// Reads the 144 six-bit codewords of a MaxiCode symbol from its 30 x 33 module matrix. Which codeword bit each
// module holds is the symbology's published module map, taken from the ZXing jar, which keeps it private.
final class BitMatrixParser {
    /**
     * The map is read once when the class loads; if reflection fails, the exception escapes the
     * static initializer and the class cannot be used.
     */
    private static final int[][] MODULE_BITS = moduleMap();
    private final BitMatrix image;

    BitMatrixParser(BitMatrix image) {
        this.image = image;
    }

    private static int[][] moduleMap() {
        try {
            Field field = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
            field.setAccessible(true);
            return (int[][]) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MaxiCode module map", e);
        }
    }

    byte[] readCodewords() {
        byte[] codewords = new byte[144];
        for (int y = 0; y < MODULE_BITS.length; y++) {
            int[] row = MODULE_BITS[y];
            for (int x = 0; x < row.length; x++) {
                int bit = row[x];
                if (bit >= 0 && image.get(x, y)) {
                    // Bit n goes to codeword n / 6, with the first of its six bits highest, so bit
                    // 13 sets 16 in codeword 2. Negative map entries and light modules leave
                    // codewords unchanged.
                    codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
                }
            }
        }
        return codewords;
    }
}
