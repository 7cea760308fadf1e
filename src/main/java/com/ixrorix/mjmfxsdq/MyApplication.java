/*
 * Stores the application context in a static field, set first in onCreate, and installs the shared
 * OkHttpUtils client with an interceptor that can redirect API calls; getContext returns null
 * until onCreate has run.
 */
package com.ixrorix.mjmfxsdq;

import android.app.Application;
import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MyApplication extends Application {
    private static Context sContext;

    public static Context getContext() {
        return sContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = getApplicationContext();
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The system property api.url sends the API host's requests to another server.
                Request request = chain.request();
                // Read on every request, so a change applies from the next call.
                String apiUrl = System.getProperty("api.url");
                if (apiUrl != null && request.url().host().equals("api.novel-app.example")) {
                    HttpUrl target = HttpUrl.get(apiUrl);
                    // Only scheme, host and port are replaced; path and query stay, so
                    // /channel/rank.php keeps its path on the new server.
                    request = request.newBuilder().url(request.url().newBuilder()
                            .scheme(target.scheme()).host(target.host()).port(target.port()).build()).build();
                }
                return chain.proceed(request);
            }
        }).build());
    }
}
