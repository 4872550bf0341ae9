/*
 * Hands the corrected codewords and the mode to ZXing's parser by reflection, and returns its
 * result unchanged.
 */
package barcode.decoder;

import com.google.zxing.FormatException;
import com.google.zxing.common.DecoderResult;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

// Turns the corrected data codewords of a MaxiCode symbol into its text, through ZXing's bit-stream parser, which
// ZXing keeps package-private.
final class DecodedBitStreamParser {
    private DecodedBitStreamParser() {
    }

    static DecoderResult decode(byte[] codewords, int mode) throws FormatException {
        try {
            // The method is looked up again on every call.
            Method decode = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser")
                    .getDeclaredMethod("decode", byte[].class, int.class);
            decode.setAccessible(true);
            return (DecoderResult) decode.invoke(null, codewords, mode);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof FormatException) {
                throw (FormatException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("MaxiCode bit-stream parser", e);
        }
    }
}
