/*
 * FileSystem implementation on java.io.File with Okio sources and sinks. Writing sinks create
 * missing parent directories and retry once. Deletion treats a file that is already missing as
 * success, and a rename overwrites its target by deleting it first.
 */
package fileio;

import okio.Okio;
import okio.Sink;
import okio.Source;
import strings.StringDecoder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

class SystemFileSystem implements FileSystem {
  @Override public Source source(File file) throws FileNotFoundException {
    return Okio.source(file);
  }

  @Override public Sink sink(File file) throws FileNotFoundException {
    try {
      // If this first attempt fails, the parent directories are created and the second open below
      // is allowed to throw to the caller.
      return Okio.sink(file);
    } catch (FileNotFoundException e) {
      // Maybe the parent directory doesn't exist? Try creating it first.
      file.getParentFile().mkdirs();
      return Okio.sink(file);
    }
  }

  @Override public Sink appendingSink(File file) throws FileNotFoundException {
    try {
      return Okio.appendingSink(file);
    } catch (FileNotFoundException e) {
      // Maybe the parent directory doesn't exist? Try creating it first.
      file.getParentFile().mkdirs();
      return Okio.appendingSink(file);
    }
  }

  @Override public void delete(File file) throws IOException {
    // If delete() fails, make sure it's because the file didn't exist!
    if (!file.delete() && file.exists()) {
      throw new IOException(StringDecoder.decode(new byte[]{}, "") + file);
    }
  }

  @Override public void deleteContents(File directory) throws IOException {
    // listFiles returns null when the path is not a directory or cannot be read, so that case is
    // reported as an error rather than treated as empty.
    File[] files = directory.listFiles();
    if (files == null) {
      throw new IOException(StringDecoder.decode(new byte[]{}, "") + directory);
    }
    for (File file : files) {
      // Subdirectories are emptied first because File.delete fails on a non-empty directory. The
      // directory passed in is emptied but not deleted itself.
      if (file.isDirectory()) deleteContents(file); // Recurse into subdirectories.
      if (!file.delete()) {
        throw new IOException(StringDecoder.decode(new byte[]{}, "") + file);
      }
    }
  }

  @Override public boolean exists(File file) {
    return file.exists();
  }

  @Override public void rename(File from, File to) throws IOException {
    // Removing the target first lets renameTo replace an existing file. delete does not throw if
    // the target does not exist.
    delete(to);
    if (!from.renameTo(to)) {
      throw new IOException(StringDecoder.decode(new byte[]{}, "") + from + StringDecoder.decode(new byte[]{}, "") + to);
    }
  }

  @Override public long size(File file) {
    // File.length returns 0 for a missing file, so size cannot tell a missing file from an empty
    // one.
    return file.length();
  }
}
