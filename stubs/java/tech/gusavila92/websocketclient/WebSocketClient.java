// Stand-in for tech.gusavila92:java-android-websocket-client (not served by any registry): a
// WebSocket client with callbacks, built on OkHttp's WebSocket. OkHttp answers pings itself and
// hands no ping or pong frames on, so onPingReceived and onPongReceived are not called.
package tech.gusavila92.websocketclient;

import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public abstract class WebSocketClient {

    private final URI mUri;
    private int mConnectTimeoutMillis;
    private int mReadTimeoutMillis;
    /** Wait before reconnecting after a failure; negative while reconnection is off. */
    private long mReconnectWaitMillis = -1;
    private OkHttpClient mClient;
    private volatile WebSocket mWebSocket;

    public WebSocketClient(URI uri) {
        mUri = uri;
    }

    public abstract void onOpen();

    public abstract void onTextReceived(String message);

    public abstract void onBinaryReceived(byte[] data);

    public abstract void onPingReceived(byte[] data);

    public abstract void onPongReceived(byte[] data);

    public abstract void onException(Exception e);

    public abstract void onCloseReceived();

    /** Milliseconds to wait for the connection; 0 waits without limit. */
    public void setConnectTimeout(int milliseconds) {
        mConnectTimeoutMillis = milliseconds;
    }

    /** Milliseconds to wait for data while reading; 0 waits without limit. */
    public void setReadTimeout(int milliseconds) {
        mReadTimeoutMillis = milliseconds;
    }

    /** After a connection fails or breaks, connects again once {@code waitTimeMillis} have passed. */
    public void enableAutomaticReconnection(long waitTimeMillis) {
        mReconnectWaitMillis = waitTimeMillis;
    }

    /** Starts connecting in the background; onOpen or onException tells how it went. */
    public void connect() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(mConnectTimeoutMillis, TimeUnit.MILLISECONDS)
                    .readTimeout(mReadTimeoutMillis, TimeUnit.MILLISECONDS)
                    .build();
        }
        Request request = new Request.Builder().url(mUri.toString()).build();
        mWebSocket = mClient.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                WebSocketClient.this.onOpen();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                onTextReceived(text);
            }

            @Override
            public void onMessage(WebSocket webSocket, ByteString bytes) {
                onBinaryReceived(bytes.toByteArray());
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
                onCloseReceived();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onException(t instanceof Exception ? (Exception) t : new Exception(t));
                if (mReconnectWaitMillis >= 0) {
                    reconnectLater();
                }
            }
        });
    }

    private void reconnectLater() {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(mReconnectWaitMillis);
                connect();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "WebSocketClient-reconnect");
        thread.setDaemon(true);
        thread.start();
    }

    /** Sends a text frame; before the connection opens it is queued and sent once open. */
    public void send(String message) {
        mWebSocket.send(message);
    }
}
