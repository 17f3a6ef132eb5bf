package app.di2;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Module that builds and starts the socket client.
 */
public class WebSocketModule {

    hg.a createSocket() {
        hg.a mWebSocketClient = null;
        try {
            // A malformed URI throws URISyntaxException, caught below, and the method then returns
            // null.
            URI url = new URI("wss://ws.bookingapp.example/user-flow");
            // All callbacks are empty, so events from this client are ignored here.
            mWebSocketClient = new hg.a(url) {

                @Override
                public void H() {

                }

                @Override
                public void I(Exception ex) {

                }

                @Override
                public void J() {

                }

                @Override
                public void K(byte[] arg0) {

                }

                @Override
                public void L(byte[] bytes) {

                }

                @Override
                public void M(String arg0) {

                }

                @Override
                public void G(byte[] bytes) {

                }
            };
            // Timeout values are in milliseconds: 10000 is 10 seconds and 60000 is one minute.
            mWebSocketClient.P(10000);
            mWebSocketClient.Q(60000);
            mWebSocketClient.y(10000L);
            // The client is started before it is returned, so callers receive an already
            // connecting instance.
            mWebSocketClient.v();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        // Null when the URI could not be parsed.
        return mWebSocketClient;
    }
}
