/*
 * Abstract socket client fixed to one URI at construction; subclasses must supply the client's
 * callbacks.
 */
package analytics;

import java.net.URI;

import tech.gusavila92.websocketclient.WebSocketClient;

/**
 * The user-flow tracking socket: screens hand it to tracking.UserFlowTracker, which sends their
 * actions over it.
 */
public abstract class Analytics extends WebSocketClient {

    public Analytics(URI uri) {
        super(uri);
    }
}
