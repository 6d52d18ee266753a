package com.prideza.app.http;

import android.content.Context;

import com.prideza.app.core.App;
import com.prideza.app.http.logging.Level;
import com.prideza.app.http.logging.LoggingInterceptor;
import com.prideza.app.http.store.CookieStore;
import com.prideza.app.http.store.PersistentCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit 接口入口：APIClient.getInstance().showXxx(...)
 * The base URL is one setting: setBaseUrl(String), else the System property "prideza.api.url",
 * else DEFAULT_BASE_URL. It must end with "/". getInstance rebuilds the API when it changes.
 */
public class APIClient {

    public static final String DEFAULT_BASE_URL = "https://memberapi.example/";
    public static final String BASE_URL_PROPERTY = "prideza.api.url";

    private static String sBaseUrl;
    private static API sApi;
    private static String sApiBaseUrl;
    private static Context sApiContext;

    public static synchronized void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }

    private static String getBaseUrl() {
        return sBaseUrl != null ? sBaseUrl : System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL);
    }

    public static synchronized API getInstance() {
        String baseUrl = getBaseUrl();
        Context context = App.getInstance().getApplicationContext();
        // A new application (a restart) gets a new client, whose cookie store reloads the saved
        // cookies.
        if (sApi == null || !baseUrl.equals(sApiBaseUrl) || context != sApiContext) {
            sApi = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(createClient(context))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(API.class);
            sApiBaseUrl = baseUrl;
            sApiContext = context;
        }
        return sApi;
    }

    private static OkHttpClient createClient(Context context) {
        // The server keeps the signed-in user by a session cookie, so cookies are kept across
        // restarts.
        final CookieStore cookieStore = new PersistentCookieStore(context);
        HttpsUtils.SSLParams sslParams = HttpsUtils.getSslSocketFactory();
        return new OkHttpClient.Builder()
                .cookieJar(new CookieJar() {
                    @Override
                    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                        cookieStore.saveCookie(url, cookies);
                    }

                    @Override
                    public List<Cookie> loadForRequest(HttpUrl url) {
                        return cookieStore.loadCookie(url);
                    }
                })
                .addInterceptor(new LoggingInterceptor("APIClient").setLevel(Level.BASIC))
                .sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)
                .build();
    }
}
