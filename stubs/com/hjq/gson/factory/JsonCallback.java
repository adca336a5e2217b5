// Stand-in for GsonFactory's JsonCallback (com.hjq.gson.factory): told when a JSON field's type does not match the bean's.
package com.hjq.gson.factory;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonToken;

public interface JsonCallback {

    /**
     * @param typeToken the type being read
     * @param fieldName the field whose JSON value had another type
     * @param jsonToken the JSON type that came instead
     */
    void onTypeException(TypeToken<?> typeToken, String fieldName, JsonToken jsonToken);
}
