/*
 * Builds the app's InstaService for a given interceptor. getInstaService first makes an
 * OkHttpClient with fixed timeouts and that interceptor, then wraps it in a Retrofit that parses
 * JSON with Gson and returns RxJava 2 types, and asks Retrofit for the service proxy. Nothing is
 * cached: each call makes a new client and a new Retrofit.
 */
package vn.telnevia.adm.data.network;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiFactory {

    private static final int TIMEOUT = 120;
    private static final int CONNECT_TIMEOUT = 15;
    private static final int WRITE_TIMEOUT = 60;

    private static OkHttpClient buildClient(Interceptor interceptor) {
        // All three limits count in seconds, so a response may stall up to 120 s between reads
        // before the call fails; the interceptor sees every request this client sends.
        return new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }

    public static InstaService getInstaService(Interceptor interceptor) {
        OkHttpClient client = buildClient(interceptor);
        return getRetrofit(client).create(InstaService.class);
    }

    private static Retrofit getRetrofit(OkHttpClient okHttpClient) {
        RxJava2CallAdapterFactory rxAdapter = RxJava2CallAdapterFactory.create();
        // Retrofit requires the base URL, default or overriding, to end in a slash, or baseUrl
        // throws; Gson reads Date fields only in the shown pattern, with Z as a numeric zone
        // offset.
        return new Retrofit.Builder()
                // The system property insta.api.url, where it is set, points the app at another server.
                .baseUrl(System.getProperty("insta.api.url", "https://i.instagram.com/api/v1/"))
                .addConverterFactory(GsonConverterFactory
                        .create(
                                new GsonBuilder()
                                        .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                                        .create()
                        ))
                .addCallAdapterFactory(rxAdapter)
                .client(okHttpClient)
                .build();
    }
}
