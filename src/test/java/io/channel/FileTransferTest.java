/*
 * Tests FileTransfer over a FileChannel. transferIn copies a byte count from a SizedChannel into
 * the file at a position, and transferOut copies bytes from a file position out to another
 * channel. sized adapts any SeekableByteChannel to SizedChannel by delegating every call. Asking
 * for more bytes than the source holds must throw IndexOutOfBoundsException.
 */
package io.channel;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;

import org.junit.Test;

import channels.SizedChannel;

public class FileTransferTest {
    /**
     * Every method forwards to the wrapped channel, so size() reports the underlying file's
     * length.
     */
    private static SizedChannel sized(SeekableByteChannel channel) {
        return new SizedChannel() {
            public long size() throws IOException { return channel.size(); }
            public int read(ByteBuffer dst) throws IOException { return channel.read(dst); }
            public int write(ByteBuffer src) throws IOException { return channel.write(src); }
            public boolean isOpen() { return channel.isOpen(); }
            public void close() throws IOException { channel.close(); }
        };
    }

    @Test
    public void bytesGoIntoTheFileAndComeBackOutFromAPosition() throws IOException {
        Path source = Files.createTempFile("in", ".bin");
        Files.write(source, "hello world".getBytes(StandardCharsets.UTF_8));
        Path target = Files.createTempFile("file", ".bin");
        Path copy = Files.createTempFile("out", ".bin");
        // The channel is opened for both read and write, since bytes go in and then come back out
        // of it.
        try (FileChannel file = FileChannel.open(target, StandardOpenOption.READ, StandardOpenOption.WRITE);
             SeekableByteChannel in = Files.newByteChannel(source);
             SeekableByteChannel out = Files.newByteChannel(copy, StandardOpenOption.WRITE)) {
            FileTransfer transfer = new FileTransfer(file);
            // 11 is the full length of "hello world".
            transfer.transferIn(0, sized(in), 11);
            // Position 6 skips "hello " (six bytes), and five bytes from there are "world".
            transfer.transferOut(6, sized(out), 5);
        }
        assertEquals("world", new String(Files.readAllBytes(copy), StandardCharsets.UTF_8));
    }

    @Test(expected = IndexOutOfBoundsException.class)
    public void moreThanTheChannelHoldsCannotComeIn() throws IOException {
        // The new temp file is empty, so its size of 0 is less than the single byte requested.
        Path source = Files.createTempFile("in", ".bin");
        try (FileChannel file = FileChannel.open(Files.createTempFile("f", ".bin"), StandardOpenOption.WRITE);
             SeekableByteChannel in = Files.newByteChannel(source)) {
            new FileTransfer(file).transferIn(0, sized(in), 1);
        }
    }
}
