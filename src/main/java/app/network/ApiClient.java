package app.network;

import com.readystatesoftware.chuck.internal.data.HttpTransaction;

import oe.b_2;
import oe.c_2;

/**
 * Holds one lazily built shared b_2 for the whole process.
 */
public class ApiClient {
    private static b_2 retrofit;

    /**
     * Builds a new b_2 from the shared one, so the shared instance itself is not changed.
     */
    public static b_2 createService() {
        return new c_2(getRetrofit())
                .b()
                .a();
    }

    public static b_2 getRetrofit() {
        // Lazy init with no locking; two first callers on different threads could each build one.
        if (retrofit == null) {
            retrofit = new c_2()
                    .a();
        }
        return retrofit;
    }

    static {
        // Runs at class load, so the shared instance exists and h has been called before any
        // static method returns.
        getRetrofit().h(HttpTransaction.class);
    }
}
