// Stand-in for com.facebook.stetho:stetho-okhttp3 (not served by any registry): Stetho shows the
// network traffic in Chrome's developer tools; with no Stetho here the call just proceeds.
package com.facebook.stetho.okhttp3;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class StethoInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
