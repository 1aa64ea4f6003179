package com.sdk.a3rd.api;

/*
 * Each request carries the stored login token in the header "token" (empty before login); the
 * game server reads it from there. When the system property "mm.server" is set (for example
 * "http://127.0.0.1:34567"), every request goes to that scheme, host and port, path and query kept.
 */

import com.sdk.a3rd.util.PreferenceService;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit ApiService once; the token and the server setting are read on each request.
 */
public class ApiClient {
    public static final String BASE_URL = "https://game-api.example/";
    public static final String TOKEN_HEADER = "token";

    private static ApiService apiService;

    public static synchronized ApiService getApiService() {
        if (apiService == null) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor())
                    .build();
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }

    /**
     * Adds the token header and applies the mm.server setting.
     */
    static class RequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder()
                    .header(TOKEN_HEADER, PreferenceService.getInstance().getUserToken());
            String server = System.getProperty("mm.server");
            if (server != null && !server.isEmpty()) {
                HttpUrl target = HttpUrl.get(server);
                builder.url(request.url().newBuilder()
                        .scheme(target.scheme()).host(target.host()).port(target.port()).build());
            }
            return chain.proceed(builder.build());
        }
    }
}
