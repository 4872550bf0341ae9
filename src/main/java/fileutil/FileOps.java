/*
 * The trailing Object argument is never read. Bit 2 only matters for writeText and bit 1 only for
 * readText.
 */
package fileutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

// Whole-file text reads and writes. The int is a mask of the arguments left to their defaults; a defaulted or
// missing charset is UTF-8 (bit 2 for writes, after the text; bit 1 for reads).
final class FileOps {
    private FileOps() {
    }

    private static Charset charset(Charset charset, boolean defaulted) {
        // Example: a call with charset ISO-8859-1 and the bit clear keeps ISO-8859-1; the same
        // call with the bit set, or with a null charset, uses UTF-8.
        return defaulted || charset == null ? StandardCharsets.UTF_8 : charset;
    }

    static void writeText(File file, String text, Charset charset, int defaults, Object unused) throws IOException {
        // Files.write creates the file or truncates an existing one, and replaces its whole
        // content.
        Files.write(file.toPath(), text.getBytes(charset(charset, (defaults & 2) != 0)));
    }

    static String readText(File file, Charset charset, int defaults, Object unused) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), charset(charset, (defaults & 1) != 0));
    }
}
