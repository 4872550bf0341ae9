/*
 * Copies byte ranges between a wrapped FileChannel and a SizedChannel in either direction. Each
 * direction loops because a single transferFrom or transferTo call may move fewer bytes than
 * requested.
 */
package io.channel;

import channels.SizedChannel;

import java.io.IOException;
import java.nio.channels.FileChannel;

final class FileTransfer {

    private final FileChannel fileChannel;

    FileTransfer(FileChannel fc) {
        this.fileChannel = fc;
    }

    public void transferIn(long position, SizedChannel channel, long count) throws IOException {
        // count may not exceed the source channel's reported size, while transferOut checks only
        // for a negative count.
        if (count < 0L || count > channel.size()) {
            throw new IndexOutOfBoundsException();
        }
        // Each pass advances position by the bytes moved: for count 10, moving 4 and then 6 ends
        // after two passes.
        while (count > 0L) {
            long j = fileChannel.transferFrom(channel, position, count);
            position += j;
            count -= j;
        }
    }

    public void transferOut(long position, SizedChannel channel, long count) throws IOException {
        if (count < 0L) {
            throw new IndexOutOfBoundsException();
        }
        while (count > 0L) {
            long j = fileChannel.transferTo(position, count, channel);
            position += j;
            count -= j;
        }
    }
}
