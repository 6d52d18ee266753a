/*
 * Parses JSON text with one shared Gson instance into a string-keyed map or a typed list.
 */
package com.prideza.app.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    /** A JSON object as a map, keys in document order. */
    public static Map<String, Object> GsonToMaps(String json) {
        return GSON.fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        // getParameterized builds List<cls> at run time, so elements become cls objects rather
        // than generic maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }

    public static <T> List<T> parseFromStringTolist(String json, Class<T> cls) {
        return jsonToList(json, cls);
    }
}
