package com.prideza.app.http.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Stores and loads OkHttp cookies keyed by request URL. Removal methods return a boolean result.
 */
public interface CookieStore {

    /**
     * 保存url对应所有cookie
     * @param httpUrl
     * @param cookies
     */
    void saveCookie(HttpUrl httpUrl, List<Cookie> cookies);

    /**
     * 保存url对应的单个cookie
     * @param httpUrl
     * @param cookie
     */
    void saveCookie(HttpUrl httpUrl, Cookie cookie);

    /**
     * 加载url所有cookie
     * @param httpUrl
     * @return
     */
    List<Cookie> loadCookie(HttpUrl httpUrl);

    /**
     * 加载所有cookie
     * @return
     */
    List<Cookie> getAllCookie();

    /**
     * 获取当前url的所有Cookie
     * @param httpUrl
     * @return
     */
    List<Cookie> getCookie(HttpUrl httpUrl);

    /**
     * 移除当前url的指定Cookie
     * @param httpUrl
     * @param cookie
     * @return
     */
    boolean removeCookie(HttpUrl httpUrl, Cookie cookie);

    /**
     * 移除当前URL对应的所有cookie
     * @param httpUrl
     * @return
     */
    boolean removeCookie(HttpUrl httpUrl);

    /**
     * 移除所有的cookie
     * @return
     */
    boolean removeAllCookie();

}
