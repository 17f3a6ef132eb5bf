package app.di2;

import rf.u_2;
import te.b0_2;

public class RetrofitModule {

    // Retrofit: Build and provide retrofit
    u_2 provideRetrofit(b0_2 okHttpClient) {
        return buildRetrofit(okHttpClient);
    }

    /**
     * The base URL ends with a slash so relative endpoint paths resolve under api.
     */
    private u_2 buildRetrofit(b0_2 okHttpClient) {
        return new u_2.b_2()
              .c("https://api.bookingapp.example/api/")
              .b(tf.a.f())
                .f(okHttpClient)
              .a(sf.h_2.d())
              .e();
    }
}
