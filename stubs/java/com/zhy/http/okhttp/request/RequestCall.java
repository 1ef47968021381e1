// Working replacement for com.zhy:okhttputils RequestCall: runs the request on OkHttp's threads, calls back on the main thread.
package com.zhy.http.okhttp.request;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

public class RequestCall {
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final StringCallback callback) {
        OkHttpUtils.CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request req, IOException e) {
                OkHttpUtils.MAIN.post(() -> callback.onError(req, e));
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String body = response.body().string();
                if (response.isSuccessful()) {
                    OkHttpUtils.MAIN.post(() -> callback.onResponse(body));
                } else {
                    IOException e = new IOException("HTTP " + response.code() + ": " + body);
                    OkHttpUtils.MAIN.post(() -> callback.onError(request, e));
                }
            }
        });
    }
}
