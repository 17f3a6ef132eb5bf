/*
 * Wraps one action in a JSON object with the keys UserId, SessionId, ActionType and Content, then
 * sends its text through the given socket. If building the JSON fails, the message is dropped
 * instead of being sent incomplete.
 */
package tracking;

import com.evrivo.glamera.app.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

/**
 * Sends one user-flow action over the tracking socket as a JSON text frame holding the user id,
 * the session id of this process, the action type and the action's content.
 */
public final class UserFlowTracker {

    private UserFlowTracker() {
    }

    public static void track(String userId, Analytics socket, int actionType, JSONObject content) {
        JSONObject message = new JSONObject();
        try {
            message.put("UserId", userId);
            message.put("SessionId", MyApplication.getSessionId());
            message.put("ActionType", actionType);
            // A null content removes the key, because JSONObject.put with a null value drops the
            // mapping, so the message then has no Content entry.
            message.put("Content", content);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        socket.send(message.toString());
    }
}
