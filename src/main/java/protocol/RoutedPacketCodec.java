/*
 * Sending takes two steps: encodeMessage builds the body, then encodePackage frames it with type
 * PACKAGE_DATA. Receiving runs the other way: decodePackages splits a frame, and each data body
 * goes to decodeMessage. The other package types carry bodies that this codec only frames. Only
 * decodePackages checks lengths.
 */
package protocol;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// The Pomelo wire format. A package is a type byte, a 3-byte big-endian length and a body; a data package's body is a
// message: a flag byte (message type << 1), a base-128 id (requests and responses), a length-prefixed route (requests,
// notifies and pushes) and the JSON body.
public final class RoutedPacketCodec {
    public static final int PACKAGE_HANDSHAKE = 1;
    public static final int PACKAGE_HANDSHAKE_ACK = 2;
    public static final int PACKAGE_HEARTBEAT = 3;
    public static final int PACKAGE_DATA = 4;
    public static final int PACKAGE_KICK = 5;

    public static final int MESSAGE_REQUEST = 0;
    public static final int MESSAGE_NOTIFY = 1;
    public static final int MESSAGE_RESPONSE = 2;
    public static final int MESSAGE_PUSH = 3;

    private RoutedPacketCodec() {
    }

    public static final class Package {
        public final int type;
        public final byte[] body;

        Package(int type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    public static final class RoutedMessage {
        public final int type;
        public final int id;
        public final String route;
        private final byte[] body;

        public RoutedMessage(int type, int id, String route, byte[] body) {
            this.type = type;
            this.id = id;
            this.route = route;
            this.body = body;
        }

        // The body as JSON; null when it is not a JSON object.
        public JSONObject getBody() {
            try {
                // An empty or null body gives null rather than throwing. A new JSONObject is built
                // on every call.
                return body == null || body.length == 0 ? null : new JSONObject(new String(body, StandardCharsets.UTF_8));
            } catch (JSONException e) {
                return null;
            }
        }
    }

    public static byte[] encodePackage(int type, byte[] body) {
        // A null body is framed as a 4-byte header with length 0.
        int length = body == null ? 0 : body.length;
        byte[] out = new byte[4 + length];
        out[0] = (byte) type;
        // The length is written in three bytes, so bodies up to 16,777,215 bytes fit. Example: 300
        // becomes 00 01 2C.
        out[1] = (byte) (length >> 16);
        out[2] = (byte) (length >> 8);
        out[3] = (byte) length;
        if (length > 0) {
            System.arraycopy(body, 0, out, 4, length);
        }
        return out;
    }

    // One frame may carry several packages.
    public static List<Package> decodePackages(byte[] data) {
        List<Package> packages = new ArrayList<>();
        int offset = 0;
        // An empty array gives an empty list.
        while (offset + 4 <= data.length) {
            int type = data[offset] & 0xff;
            int length = ((data[offset + 1] & 0xff) << 16) | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
            // A header whose length runs past the data throws instead of reading into the next
            // frame.
            if (offset + 4 + length > data.length) {
                throw new IllegalArgumentException("truncated package");
            }
            byte[] body = new byte[length];
            System.arraycopy(data, offset + 4, body, 0, length);
            packages.add(new Package(type, body));
            offset += 4 + length;
        }
        // Example: 1 to 3 bytes left after the last whole package are too short for a header and
        // throw.
        if (offset != data.length) {
            throw new IllegalArgumentException("truncated package header");
        }
        return packages;
    }

    public static byte[] encodeMessage(int type, int id, String route, byte[] body) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The type sits in bits 1 to 3, and bit 0 is left clear. write(int) keeps only the low 8
        // bits.
        out.write(type << 1);
        if (type == MESSAGE_REQUEST || type == MESSAGE_RESPONSE) {
            int value = id;
            // Example: id 300 gives 0xAC (44 with the continue bit set) and then 0x02. Id 0 still
            // writes one byte, 0x00. The unsigned shift ends the loop for negative ids too, after
            // five bytes.
            do {
                int next = value >>> 7;
                out.write((value & 0x7f) | (next != 0 ? 0x80 : 0));
                value = next;
            } while (value != 0);
        }
        // Responses carry no route; requests, notifies and pushes require a non-null route.
        if (type != MESSAGE_RESPONSE) {
            byte[] routeBytes = route.getBytes(StandardCharsets.UTF_8);
            // The route length is a single byte, so at most 255 UTF-8 bytes fit.
            if (routeBytes.length > 255) {
                throw new IllegalArgumentException("route too long");
            }
            // The route bytes follow their length, and the body then takes all the remaining
            // bytes, with no length of its own.
            out.write(routeBytes.length);
            out.write(routeBytes, 0, routeBytes.length);
        }
        if (body != null) {
            out.write(body, 0, body.length);
        }
        return out.toByteArray();
    }

    public static RoutedMessage decodeMessage(byte[] data) {
        int offset = 0;
        int flag = data[offset++] & 0xff;
        // Bit 0 of the flag is ignored, and three bits give types 0 to 7.
        int type = (flag >> 1) & 0x7;
        int id = 0;
        if (type == MESSAGE_REQUEST || type == MESSAGE_RESPONSE) {
            int shift = 0;
            int b;
            // Each byte adds its low 7 bits, lowest group first, and a set high bit means another
            // byte follows. Example: 0xAC 0x02 gives 44 + (2 << 7) = 300.
            do {
                b = data[offset++] & 0xff;
                id |= (b & 0x7f) << shift;
                shift += 7;
            } while ((b & 0x80) != 0);
        }
        String route = null;
        // Responses get a null route, and notifies and pushes keep id 0.
        if (type != MESSAGE_RESPONSE) {
            int length = data[offset++] & 0xff;
            route = new String(data, offset, length, StandardCharsets.UTF_8);
            offset += length;
        }
        // Everything after the route, or after the id for responses, is the body, which may be
        // empty.
        byte[] body = new byte[data.length - offset];
        System.arraycopy(data, offset, body, 0, body.length);
        return new RoutedMessage(type, id, route, body);
    }
}
