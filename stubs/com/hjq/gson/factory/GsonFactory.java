// Stand-in for GsonFactory (com.hjq.gson.factory): keeps the JsonCallback the application sets.
package com.hjq.gson.factory;

/**
 * The app sets the callback only; it builds its Gson instances itself, so nothing here reads JSON.
 */
public final class GsonFactory {

    private static JsonCallback sJsonCallback;

    private GsonFactory() {
    }

    public static void setJsonCallback(JsonCallback callback) {
        sJsonCallback = callback;
    }
}
