/*
 * The key is ignored, and the bytes are read as UTF-8, so malformed sequences become replacement
 * characters.
 */
package strings;

import java.nio.charset.StandardCharsets;

// The one decoder behind the code's hidden strings. It decodes nothing: it hands the bytes back as they stand, as text.
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(byte[] data, String key) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
