/*
 * Logs each OkHttp request and response at the chosen detail level, sending every line through the
 * given Logger at Log.INFO under the given tag. The level is read on every call, so setLevel can
 * change it while the client runs, and setLevel returns this for chaining. The request line,
 * headers and body are logged before the call proceeds. The status, final URL and elapsed
 * milliseconds are logged after it.
 */
package com.prideza.app.http.logging;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 网络请求日志：BASIC 记录请求行与响应码，HEADERS 加上头信息，BODY 再加上请求与响应内容
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Cap on the response bytes copied for logging at BODY level: 64 * 1024 = 65536, so a longer
     * body is logged only up to that size.
     */
    private static final long MAX_BODY = 64 * 1024;
    private final String tag;
    private final Logger logger;
    /**
     * volatile, so a setLevel call from one thread is seen by requests running on other threads;
     * it starts at NONE, which logs nothing.
     */
    private volatile Level level = Level.NONE;

    public LoggingInterceptor(String tag) {
        // The default logger is JdkLogHelper::log; every line still passes through log() with
        // Log.INFO and this tag.
        this(tag, JdkLogHelper::log);
    }

    public LoggingInterceptor(String tag, Logger logger) {
        this.tag = tag;
        this.logger = logger;
    }

    public LoggingInterceptor setLevel(Level level) {
        this.level = level;
        return this;
    }

    private void log(String msg) {
        logger.log(Log.INFO, tag, msg);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // At NONE nothing is logged or buffered; the request passes straight on.
        if (level == Level.NONE) {
            return chain.proceed(request);
        }
        log("--> " + request.method() + " " + request.url());
        // Compares declaration order, so HEADERS and any level declared after it also log headers.
        if (level.ordinal() >= Level.HEADERS.ordinal()) {
            log(request.headers().toString());
        }
        // Copies the request body by writing it into a fresh Buffer and reading that as UTF-8.
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log(buffer.readUtf8());
        }

        // Times only chain.proceed, meaning the network and later interceptors, not the logging
        // above.
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start);
        // response.request().url() is the final URL, which can differ from the logged request URL
        // after a redirect.
        log("<-- " + response.code() + " " + response.request().url() + " (" + tookMs + "ms)");
        if (level.ordinal() >= Level.HEADERS.ordinal()) {
            log(response.headers().toString());
        }
        if (level == Level.BODY && response.body() != null) {
            // peekBody copies the content, so the caller still reads the whole body.
            log(response.peekBody(MAX_BODY).string());
        }
        return response;
    }
}
