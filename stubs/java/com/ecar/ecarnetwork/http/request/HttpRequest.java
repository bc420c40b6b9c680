// Stand-in for the networking library's HttpRequest: builds Retrofit services, one Retrofit per base URL.
package com.ecar.ecarnetwork.http.request;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpRequest {
    private static final HttpRequest INSTANCE = new HttpRequest();

    private final OkHttpClient client = new OkHttpClient();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static HttpRequest getInstance() {
        return INSTANCE;
    }

    public synchronized <T> T create(Class<T> service, String baseUrl) {
        Retrofit retrofit = retrofits.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(baseUrl, retrofit);
        }
        return retrofit.create(service);
    }
}
