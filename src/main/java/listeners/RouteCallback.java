/*
 * Receives one decoded message, with its type, id, route and body.
 */
package listeners;

import protocol.RoutedPacketCodec.RoutedMessage;

public interface RouteCallback {
    void onResult(RoutedMessage result);
}
