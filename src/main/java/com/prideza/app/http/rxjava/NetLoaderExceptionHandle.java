/*
 * Turns a failed request's Throwable into a user-facing Chinese message. The checks run in order:
 * HTTP status errors, JSON or parse errors, refused connections, TLS handshake failures, the two
 * timeout types, and finally a generic system-error text for anything else. NetLoader hands the
 * result straight to its error callbacks.
 */
package com.prideza.app.http.rxjava;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class NetLoaderExceptionHandle {

    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;

    public static String handleException(Throwable e) {

        if (e instanceof HttpException) {
            HttpException hperr = (HttpException) e;
            // Every listed code falls through to default, so every status gets the same
            // network-error text with the code appended; for example, 404 yields
            // "网络异常,请检查网络！:404".
            switch (hperr.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                default:
                    return "网络异常,请检查网络！:" + hperr.code();
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // 解析错误
            return "解析异常";

        } else if (e instanceof ConnectException) {
            return "连接失败";
        } else if (e instanceof SSLHandshakeException) {
            return "证书验证失败";
        } else if (e instanceof ConnectTimeoutException) {
            return "连接超时，请稍后重试";
        } else if (e instanceof SocketTimeoutException) {
            return "连接超时，请稍后重试";
        } else {
            // Any other throwable, such as an unexpected runtime exception from the stream, is
            // reported as a system error.
            return "系统异常";
        }
    }
}
