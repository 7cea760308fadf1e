// Stand-in for okhttputils' OkHttpUtils: posts a form through OkHttp 3, parses the reply on
// OkHttp's thread and delivers onResponse or onError on the main looper.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient sClient = new OkHttpClient();
    private Request.Builder mRequest = new Request.Builder();
    private FormBody.Builder mForm = new FormBody.Builder();

    /**
     * Returns nothing here; the library's initClient returns the OkHttpUtils instance.
     */
    public static void initClient(OkHttpClient client) {
        sClient = client;
    }

    public static OkHttpUtils post() {
        return new OkHttpUtils();
    }

    public OkHttpUtils url(String url) {
        mRequest.url(url);
        return this;
    }

    public OkHttpUtils tag(Object tag) {
        mRequest.tag(tag);
        return this;
    }

    public OkHttpUtils params(Map<String, String> params) {
        for (Map.Entry<String, String> param : params.entrySet()) {
            mForm.add(param.getKey(), param.getValue());
        }
        return this;
    }

    public OkHttpUtils build() {
        return this;
    }

    /**
     * Never calls the callback's onBefore or onAfter, which the library runs around each request,
     * and always passes id 0.
     */
    public <T> void execute(final Callback<T> callback) {
        sClient.newCall(mRequest.post(mForm.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, call, e, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response body = response) {
                    if (!body.isSuccessful()) {
                        throw new IOException("HTTP " + body.code());
                    }
                    deliver(callback, call, null, callback.parseNetworkResponse(body, 0));
                } catch (Exception e) {
                    deliver(callback, call, e, null);
                }
            }
        });
    }

    private static <T> void deliver(final Callback<T> callback, final Call call, final Exception e, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e != null) {
                    callback.onError(call, e, 0);
                } else {
                    callback.onResponse(result, 0);
                }
            }
        });
    }
}
