package app.network;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import nl.qbusict.cupboard.Cupboard;
import nl.qbusict.cupboard.CupboardBuilder;

/**
 * Holds one lazily built shared Cupboard for the whole process.
 */
public class ApiClient {
    private static Cupboard retrofit;

    /**
     * Builds a new Cupboard from the shared one, so the shared instance itself is not changed.
     */
    public static Cupboard createService() {
        return new CupboardBuilder(getRetrofit())
                .useAnnotations()
                .build();
    }

    public static Cupboard getRetrofit() {
        // Lazy init with no locking; two first callers on different threads could each build one.
        if (retrofit == null) {
            retrofit = new CupboardBuilder()
                    .build();
        }
        return retrofit;
    }

    static {
        // Runs at class load, so the shared instance exists and register has been called before any
        // static method returns.
        getRetrofit().register(HttpTransaction.class);
    }
}
