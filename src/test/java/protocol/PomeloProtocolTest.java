/*
 * Tests RoutedPacketCodec and the SocketClient built on it. encodeMessage builds a message from a
 * type, an id, a route and a body. encodePackage then wraps it in a frame that starts with a type
 * byte and a three-byte body length. Decoding runs the other way: decodePackages splits a frame
 * into packages, and decodeMessage reads one package body. The client test feeds whole frames into
 * onMessage and records each listener call in the order it happens.
 */
package protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import protocol.RoutedPacketCodec.RoutedMessage;
import socket.SocketClient;

@RunWith(RobolectricTestRunner.class)
public class PomeloProtocolTest {
    private static byte[] utf8(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }

    @Test
    public void aRequestCarriesItsIdRouteAndBodyThroughOnePackage() {
        byte[] message = RoutedPacketCodec.encodeMessage(RoutedPacketCodec.MESSAGE_REQUEST, 300, "connector.login", utf8("{\"a\":1}"));
        byte[] frame = RoutedPacketCodec.encodePackage(RoutedPacketCodec.PACKAGE_DATA, message);

        assertEquals(RoutedPacketCodec.PACKAGE_DATA, frame[0]);
        // The body length sits in bytes 1 to 3 as a big-endian 24-bit number. Each byte is masked
        // with 0xff so that a byte above 127 is not sign-extended into a negative int.
        assertEquals(message.length, ((frame[1] & 0xff) << 16) | ((frame[2] & 0xff) << 8) | (frame[3] & 0xff));
        RoutedPacketCodec.Package pkg = RoutedPacketCodec.decodePackages(frame).get(0);
        RoutedMessage decoded = RoutedPacketCodec.decodeMessage(pkg.body);
        // 300 is 2 × 128 + 44. So the id bytes after the first message byte should be 172 (44 plus
        // the 0x80 continuation bit) and then 2, which the last assertion checks.
        assertEquals(300, decoded.id);
        assertEquals("connector.login", decoded.route);
        assertEquals(1, decoded.getBody().optInt("a"));
        // 300 takes two base-128 groups, low group first with the continuation bit set.
        assertArrayEquals(new byte[]{(byte) (300 & 0x7f | 0x80), (byte) (300 >> 7)}, new byte[]{message[1], message[2]});
    }

    @Test
    public void aResponseHasNoRouteAndAFrameMayHoldSeveralPackages() {
        // A response may have a null route, which decodes back as null. The heartbeat below also
        // has a null body.
        byte[] response = RoutedPacketCodec.encodeMessage(RoutedPacketCodec.MESSAGE_RESPONSE, 5, null, utf8("{\"code\":0}"));
        byte[] first = RoutedPacketCodec.encodePackage(RoutedPacketCodec.PACKAGE_HEARTBEAT, null);
        byte[] second = RoutedPacketCodec.encodePackage(RoutedPacketCodec.PACKAGE_DATA, response);
        // The two frames sit back to back in one buffer of exactly their combined size.
        // decodePackages must use each length prefix to find where the next package starts.
        ByteBuffer frame = ByteBuffer.allocate(first.length + second.length).put(first).put(second);

        List<RoutedPacketCodec.Package> packages = RoutedPacketCodec.decodePackages(frame.array());

        assertEquals(2, packages.size());
        assertEquals(RoutedPacketCodec.PACKAGE_HEARTBEAT, packages.get(0).type);
        RoutedMessage decoded = RoutedPacketCodec.decodeMessage(packages.get(1).body);
        assertNull(decoded.route);
        assertEquals(5, decoded.id);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aTruncatedFrameIsRejected() {
        byte[] frame = RoutedPacketCodec.encodePackage(RoutedPacketCodec.PACKAGE_DATA, utf8("abcdef"));
        // Dropping two bytes leaves a header that promises six body bytes while only four follow.
        // decodePackages must reject this with IllegalArgumentException.
        RoutedPacketCodec.decodePackages(java.util.Arrays.copyOf(frame, frame.length - 2));
    }

    @Test
    public void theClientConnectsOnTheHandshakeDeliversPushesByRouteAndReportsKicksAndBadFrames() {
        SocketClient client = new SocketClient();
        List<String> seen = new ArrayList<>();
        client.setConnectListener((c, handshake) -> seen.add("connected " + handshake.optInt("code")));
        client.setPushListener(() -> seen.add("error"));
        client.registerRouteCallback("onExchange", result -> seen.add("push " + result.getBody().optString("item")));

        // The handshake package's JSON body reaches the connect listener, which gives "connected
        // 200".
        client.onMessage(ByteBuffer.wrap(RoutedPacketCodec.encodePackage(RoutedPacketCodec.PACKAGE_HANDSHAKE, utf8("{\"code\":200}"))));
        client.onMessage(ByteBuffer.wrap(RoutedPacketCodec.encodePackage(RoutedPacketCodec.PACKAGE_DATA,
                RoutedPacketCodec.encodeMessage(RoutedPacketCodec.MESSAGE_PUSH, 0, "onExchange", utf8("{\"item\":\"gem\"}")))));
        // The length field of this frame claims nine body bytes but only one follows. onMessage
        // must not throw; it reports the frame through the push listener as "error".
        client.onMessage(ByteBuffer.wrap(new byte[]{4, 0, 0, 9, 1}));
        client.onMessage(ByteBuffer.wrap(RoutedPacketCodec.encodePackage(RoutedPacketCodec.PACKAGE_KICK, null)));

        assertEquals(List.of("connected 200", "push gem", "error", "error"), seen);
    }

    @Test
    public void aRequestIsRefusedBeforeTheHandshake() {
        // With no handshake received, sendRequest must return false.
        assertTrue(!new SocketClient().sendRequest("connector.time", "{}", result -> { }));
    }
}
