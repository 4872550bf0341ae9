/*
 * A non-instantiable facade whose two static methods pass every argument unchanged to FileOps,
 * which writes or reads a file's text in the given charset.
 */
package fileutil;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileHelper extends FileHelperBase {

    private FileHelper() {
    }

    public static void write(File file, String str, Charset charset, int i, Object obj) throws IOException {
        FileOps.writeText(file, str, charset, i, obj);
    }

    public static String read(File file, Charset charset, int i, Object obj) throws IOException {
        return FileOps.readText(file, charset, i, obj);
    }
}
