/*
 * A readable and writable byte channel that can also report its size.
 */
package channels;

import java.io.IOException;
import java.nio.channels.ByteChannel;

// A byte channel that knows how many bytes it holds.
public interface SizedChannel extends ByteChannel {
    long size() throws IOException;
}
