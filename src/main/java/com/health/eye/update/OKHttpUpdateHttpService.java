/*
 * Sends the update checker's GET requests with OkHttp, adding the parameter map to the URL as
 * query parameters. The result goes to the checker's Callback. An invalid URL, a network failure,
 * a non-2xx status or a failed body read goes to onError; a successful body goes to onSuccess.
 */
package com.health.eye.update;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 使用OkHttp实现的版本检查网络请求服务
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * GET请求：参数拼接为url的查询参数
     */
    @Override
    public void asyncGet(String url, Map<String, Object> params, Callback callBack) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            callBack.onError(new IllegalArgumentException("无效的请求地址：" + url));
            return;
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value goes through String.valueOf, so a null value is sent as the text null.
            // The parameters are appended after any query already in the URL.
            urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
        }
        enqueue(new Request.Builder().url(urlBuilder.build()).get().build(), callBack);
    }

    private void enqueue(Request request, Callback callBack) {
        // OkHttp calls these methods on its worker thread, not the main thread, so the Callback
        // must not touch views directly.
        okHttpClient.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The try-with-resources block closes the body on every path, including the early
                // return for a failed status.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        callBack.onError(new IOException("请求失败，HTTP " + response.code()));
                        return;
                    }
                    callBack.onSuccess(body != null ? body.string() : "");
                } catch (IOException e) {
                    callBack.onError(e);
                }
            }
        });
    }
}
