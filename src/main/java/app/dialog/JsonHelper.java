package app.dialog;

import com.google.gson.Gson;

/**
 * One shared Gson for reading JSON answers.
 */
public class JsonHelper {

    public static final JsonHelper INSTANCE = new JsonHelper();

    private final Gson gson = new Gson();

    /**
     * Fields missing from the JSON keep their Java defaults; a null string gives null.
     */
    public <T> T fromJson(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
