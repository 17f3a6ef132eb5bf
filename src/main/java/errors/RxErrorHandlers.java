/*
 * Supplies a consumer for RxJava's global error hook that prints each error's stack trace.
 */
package errors;

import io.reactivex.functions.Consumer;

/**
 * Error handlers for RxJava's global hook.
 */
public final class RxErrorHandlers {

    /**
     * Private so the class is used only through its static factory.
     */
    private RxErrorHandlers() {
    }

    /**
     * Errors that no subscriber can take any more (e.g. after it was disposed) are only printed,
     * so they do not crash the app.
     */
    public static Consumer<Throwable> defaultHandler() {
        return Throwable::printStackTrace;
    }
}
