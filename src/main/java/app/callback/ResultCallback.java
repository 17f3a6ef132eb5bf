/*
 * Receives a finished Result, of any type argument, through onResult.
 */
package app.callback;

public interface ResultCallback {

    void onResult(Result<?> result);
}
