package app.callback;

/**
 * A finished result carrying a payload of type T, handed to a ResultCallback.
 */
public class Result<T> {
}
