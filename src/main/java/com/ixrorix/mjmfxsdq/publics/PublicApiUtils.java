/*
 * Sends usage reports to the API without waiting: the reply is read as text and written to the
 * log, and errors are only logged, so callers get nothing back.
 */
package com.ixrorix.mjmfxsdq.publics;

import com.ixrorix.mjmfxsdq.utils.LogUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PublicApiUtils {

    /** Reports one user action (event) on one screen (page); the reply is only logged. */
    public static void STATISTICS(int page, int event) {
        // Signed like the ranking request: verify is the time in seconds and key is the MD5 of
        // verify with the app key. Page 3 and event 7 post "3" and "7".
        String mVerify = String.valueOf(NetParams.getProofReadingTime());
        Map<String, String> mPostParams = NetParams.getMap();
        mPostParams.put("verify", mVerify);
        mPostParams.put("key", NetParams.getKey(mVerify));
        mPostParams.put("page", String.valueOf(page));
        mPostParams.put("event", String.valueOf(event));
        OkHttpUtils.post().url("https://api.novel-app.example/statistics.php").params(mPostParams).build()
                .execute(new Callback<Object>() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        // The body is read as text only for the log.
                        return response.body().string();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e);
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        LogUtils.i(response);
                    }
                });
    }
}
