/*
 * Creates an Analytics client for the URI in the app.socketUrl system property or a built-in
 * default, sets its timeouts and reconnection, and calls connect before returning it. The seven
 * callbacks it overrides have empty bodies. If the URI string cannot be parsed, the stack trace is
 * printed and null is returned.
 */
package app.di2;

import java.net.URI;
import java.net.URISyntaxException;
import analytics.Analytics;

public class WebSocketModule {

    Analytics createSocket() {
        Analytics mWebSocketClient = null;
        try {
            URI url = new URI(System.getProperty("app.socketUrl", "wss://ws.bookingapp.example/user-flow"));
            mWebSocketClient = new Analytics(url) {

                @Override
                public void onCloseReceived() {

                }

                @Override
                public void onException(Exception ex) {

                }

                @Override
                public void onOpen() {

                }

                @Override
                public void onPingReceived(byte[] arg0) {

                }

                @Override
                public void onPongReceived(byte[] bytes) {

                }

                @Override
                public void onTextReceived(String arg0) {

                }

                @Override
                public void onBinaryReceived(byte[] bytes) {

                }
            };
            // These settings are applied before connect() so they are already in place when the
            // connection is started.
            mWebSocketClient.setConnectTimeout(10000);
            mWebSocketClient.setReadTimeout(60000);
            mWebSocketClient.enableAutomaticReconnection(10000L);
            mWebSocketClient.connect();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return mWebSocketClient;
    }
}
