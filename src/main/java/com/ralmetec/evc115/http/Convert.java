/*
 * Reads one value of the given type from a JSON stream using a single shared Gson. The reader is
 * neither advanced past that value nor closed here; the caller owns it.
 */
package com.ralmetec.evc115.http;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

public class Convert {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }
}
