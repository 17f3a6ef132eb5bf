/*
 * Builds Retrofit over the given OkHttpClient. The base URL comes from the app.baseUrl system
 * property or a built-in default, Gson handles JSON bodies, and an RxJava2 call adapter is added.
 */
package app.di2;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitModule {

    // Retrofit: Build and provide retrofit
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return buildRetrofit(okHttpClient);
    }

    private Retrofit buildRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
              .baseUrl(System.getProperty("app.baseUrl", "https://api.bookingapp.example/api/"))
              .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
              .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
              .build();
    }
}
