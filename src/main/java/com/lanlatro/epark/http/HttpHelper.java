/*
 * Builds a signed form request and runs it synchronously on the calling thread, so Android forbids
 * calling it on the main thread. The response body is parsed with Gson into the given ResBaseList
 * subclass. A network failure yields a fresh instance of that class that carries only an error
 * message.
 */
package com.lanlatro.epark.http;

import com.google.gson.Gson;
import com.lanlatro.epark.publics.api.ApiConfig;
import com.lanlatro.epark.publics.bean.ResBaseList;
import com.lanlatro.epark.publics.http.params.ApiParams;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步请求：在当前线程发送已签名的请求并解析返回
 */
public class HttpHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** 网络异常时返回state为0的结果 */
    public static <T extends ResBaseList> T request(String method, Class<T> cls) {
        // The method name is added before signParams is called, the same order the model classes
        // use.
        TreeMap<String, String> params = ApiParams.getParams();
        params.put("method", method);
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : ApiParams.signParams(params).entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(ApiConfig.BASE_URL + "api").post(form.build()).build();
        // try-with-resources closes the response, and with it the body stream, after Gson has read
        // it.
        try (Response response = CLIENT.newCall(request).execute()) {
            return new Gson().fromJson(response.body().charStream(), cls);
        } catch (IOException e) {
            try {
                // The fallback is built by reflection, so cls needs an accessible no-argument
                // constructor. msg gets a network-error text and every other field keeps its
                // default.
                T failed = cls.newInstance();
                failed.msg = "网络异常";
                return failed;
            } catch (Exception inner) {
                throw new IllegalStateException(inner);
            }
        }
    }
}
