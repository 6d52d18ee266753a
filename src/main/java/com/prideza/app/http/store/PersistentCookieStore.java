/*
 * Keeps OkHttp cookies per request host in a concurrent in-memory map and mirrors every change
 * into a private SharedPreferences file, so cookies reloaded by the constructor survive restarts.
 * Within its host a cookie is identified by name@domain, and saving an expired cookie deletes the
 * stored cookie with that token. loadCookie filters by URL match and prunes expired entries as it
 * goes, while getCookie and getAllCookie return stored cookies unfiltered. Writes use apply, so
 * disk lags briefly, but every read goes to the in-memory map.
 */
package com.prideza.app.http.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie 持久化：内存中按 host 保存，同时写入 SharedPreferences，应用重启后仍可恢复。
 * Each host keeps "host_<host>" = comma-joined cookie keys, and each cookie is stored under
 * "cookie_<key>" as the hex of its serialized SerializableHttpCookie.
 */
public class PersistentCookieStore implements CookieStore {

    /**
     * Name of the SharedPreferences file; removeAllCookie clears this whole file.
     */
    private static final String COOKIE_PREFS = "okhttp_cookie";
    private static final String HOST_PREFIX = "host_";
    private static final String COOKIE_PREFIX = "cookie_";

    /**
     * Map of request host to (name@domain token to cookie). The outer map is locked only while
     * saveCookie creates a host's inner map.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new ConcurrentHashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        // Rebuilds memory from disk. For each host_ entry, the token list is split and each
        // cookie_ value decoded. Tokens whose value is missing or fails to decode are skipped, and
        // an empty list gives the host an empty map.
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            if (!entry.getKey().startsWith(HOST_PREFIX) || entry.getValue() == null) continue;
            String host = entry.getKey().substring(HOST_PREFIX.length());
            ConcurrentHashMap<String, Cookie> hostCookies = new ConcurrentHashMap<>();
            for (String name : TextUtils.split((String) entry.getValue(), ",")) {
                Cookie cookie = decodeCookie(cookiePrefs.getString(COOKIE_PREFIX + name, null));
                if (cookie != null) hostCookies.put(name, cookie);
            }
            cookies.put(host, hostCookies);
        }
    }

    /**
     * Key of a cookie within its host: a cookie named sid for domain d gives sid@d. The path is
     * not part of the key, so a cookie with the same name and domain but another path replaces the
     * first.
     */
    private static String cookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * Compares expiresAt with the current time in milliseconds. OkHttp gives session cookies a
     * far-future expiresAt, so they pass this check and are stored and reloaded like persistent
     * cookies.
     */
    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    @Override
    public void saveCookie(HttpUrl httpUrl, List<Cookie> urlCookies) {
        // Saves cookies one at a time; each one rewrites the host's token list and applies its own
        // edit.
        for (Cookie cookie : urlCookies) {
            saveCookie(httpUrl, cookie);
        }
    }

    @Override
    public void saveCookie(HttpUrl httpUrl, Cookie cookie) {
        String host = httpUrl.host();
        ConcurrentHashMap<String, Cookie> hostCookies;
        // Checks and creates under the lock so that two concurrent first saves for one host share
        // a single inner map.
        synchronized (cookies) {
            hostCookies = cookies.get(host);
            if (hostCookies == null) {
                hostCookies = new ConcurrentHashMap<>();
                cookies.put(host, hostCookies);
            }
        }
        String token = cookieToken(cookie);
        SharedPreferences.Editor editor = cookiePrefs.edit();
        // A cookie sent already expired is the server's way of deleting it.
        if (isExpired(cookie)) {
            hostCookies.remove(token);
            editor.remove(COOKIE_PREFIX + token);
        } else {
            hostCookies.put(token, cookie);
            // If serialization fails, encodeCookie returns null and putString with null acts as a
            // remove. The token then stays in memory and in the host list with no stored value,
            // and the constructor skips it on reload.
            editor.putString(COOKIE_PREFIX + token, encodeCookie(new SerializableHttpCookie(cookie)));
        }
        // The host list is rewritten from the in-memory keys after every change, so memory and
        // disk agree on tokens; an empty map writes an empty string.
        editor.putString(HOST_PREFIX + host, TextUtils.join(",", hostCookies.keySet()));
        // apply writes to disk in the background, but memory is already updated, so a read right
        // after this sees the change.
        editor.apply();
    }

    @Override
    public List<Cookie> loadCookie(HttpUrl httpUrl) {
        List<Cookie> result = new ArrayList<>();
        // Cookies are filed under the host that sent them, so a domain cookie from one host is not
        // offered to a request for a sibling host.
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(httpUrl.host());
        if (hostCookies == null) return result;
        for (Cookie cookie : hostCookies.values()) {
            // Expired cookies are removed from memory and disk during the loop; the
            // ConcurrentHashMap iterator tolerates removal while iterating.
            if (isExpired(cookie)) {
                removeCookie(httpUrl, cookie);
            } else if (cookie.matches(httpUrl)) {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public List<Cookie> getAllCookie() {
        List<Cookie> result = new ArrayList<>();
        // Returns the stored cookies as they are, expired ones included, with no URL filtering.
        for (ConcurrentHashMap<String, Cookie> hostCookies : cookies.values()) {
            result.addAll(hostCookies.values());
        }
        return result;
    }

    @Override
    public List<Cookie> getCookie(HttpUrl httpUrl) {
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(httpUrl.host());
        // Returns a copy of the host's cookies, without the expiry and matches checks that
        // loadCookie applies.
        return hostCookies == null ? new ArrayList<>() : new ArrayList<>(hostCookies.values());
    }

    @Override
    public boolean removeCookie(HttpUrl httpUrl, Cookie cookie) {
        String host = httpUrl.host();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(host);
        String token = cookieToken(cookie);
        // Returns false when the host has no map or holds nothing under this name@domain token;
        // disk is left as it is in that case.
        if (hostCookies == null || hostCookies.remove(token) == null) return false;
        cookiePrefs.edit()
                .remove(COOKIE_PREFIX + token)
                .putString(HOST_PREFIX + host, TextUtils.join(",", hostCookies.keySet()))
                .apply();
        return true;
    }

    @Override
    public boolean removeCookie(HttpUrl httpUrl) {
        String host = httpUrl.host();
        // Drops the host's map from memory first, then removes each of its cookie_ entries and the
        // host_ entry in one edit.
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.remove(host);
        if (hostCookies == null) return false;
        SharedPreferences.Editor editor = cookiePrefs.edit();
        for (String token : hostCookies.keySet()) {
            editor.remove(COOKIE_PREFIX + token);
        }
        editor.remove(HOST_PREFIX + host).apply();
        return true;
    }

    @Override
    public boolean removeAllCookie() {
        cookies.clear();
        // Empties memory and the whole preferences file in a single apply.
        cookiePrefs.edit().clear().apply();
        return true;
    }

    /**
     * Serializes the wrapper and writes each byte as two lowercase hex digits. An IOException
     * gives null.
     */
    private static String encodeCookie(SerializableHttpCookie cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(os)) {
            out.writeObject(cookie);
        } catch (IOException e) {
            return null;
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : os.toByteArray()) {
            // b & 0xff gives a value from 0 to 255, so -1 prints as ff and each byte is always
            // exactly two digits.
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * Reverses encodeCookie: every two hex characters form one byte, for example "ff" gives 255,
     * which casts to (byte) -1.
     */
    private static Cookie decodeCookie(String hex) {
        if (hex == null) return null;
        // An odd length drops the last character. A non-hex pair makes parseInt throw
        // NumberFormatException, which propagates to the caller.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            return ((SerializableHttpCookie) in.readObject()).getCookie();
        } catch (IOException | ClassNotFoundException e) {
            // Stream or class errors give null, and the constructor skips a null cookie.
            return null;
        }
    }
}
