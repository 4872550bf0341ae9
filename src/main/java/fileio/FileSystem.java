/*
 * source, sink and appendingSink hand back okio streams that the caller must close. The
 * missing-file cases throw FileNotFoundException, and delete and rename report failure through
 * IOException.
 */
package fileio;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import okio.Sink;
import okio.Source;

// Access to files for code that is given a file system to work on.
public interface FileSystem {
    Source source(File file) throws FileNotFoundException;

    Sink sink(File file) throws FileNotFoundException;

    Sink appendingSink(File file) throws FileNotFoundException;

    void delete(File file) throws IOException;

    void deleteContents(File directory) throws IOException;

    boolean exists(File file);

    void rename(File from, File to) throws IOException;

    long size(File file);
}
