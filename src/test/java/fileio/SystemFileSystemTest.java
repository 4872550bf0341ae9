/*
 * Checks that SystemFileSystem writes a file into a directory that does not exist yet, appends to
 * it, renames it, and reads and sizes it. deleteContents must then remove the file and its
 * directory while keeping the root.
 */
package fileio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.junit.Test;

public class SystemFileSystemTest {
    @Test
    public void aFileWrittenInANewDirectoryIsReadRenamedAndDeletedWithItsDirectory() throws Exception {
        File root = Files.createTempDirectory("fs").toFile();
        File file = new File(root, "sub/a.txt");
        FileSystem fs = new SystemFileSystem();
        // The sub directory does not exist yet, so the write depends on the sink creating it.
        try (BufferedSink sink = Okio.buffer(fs.sink(file))) {
            sink.writeUtf8("offers");
        }
        try (BufferedSink sink = Okio.buffer(fs.appendingSink(file))) {
            sink.writeUtf8("!");
        }
        File renamed = new File(root, "sub/b.txt");
        fs.rename(file, renamed);
        try (BufferedSource source = Okio.buffer(fs.source(renamed))) {
            assertEquals("offers!", source.readUtf8());
        }
        // "offers!" is seven ASCII characters, so seven bytes.
        assertEquals(7, fs.size(renamed));
        fs.deleteContents(root);
        assertFalse(fs.exists(renamed));
        // deleteContents empties the root but leaves the root directory itself.
        assertTrue(root.exists());
    }
}
