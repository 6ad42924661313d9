// Stand-in for the outside JSON helper, written from this app's callers: Gson reading and writing.
package util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonHelper {

    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
