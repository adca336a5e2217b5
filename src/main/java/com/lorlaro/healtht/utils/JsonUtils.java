package com.lorlaro.healtht.utils;

import com.lorlaro.healtht.base.CallbackBaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

import timber.log.Timber;

/**
 * JSON与对象互转（gson）
 */
public class JsonUtils {

    private static Gson gson;

    /**
     * 共用的Gson；日期按 "yyyy-MM-dd HH:mm:ss" 读写
     */
    public static Gson buildGson() {
        if (gson == null) {
            gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        }
        return gson;
    }

    public static String serialize(Object object) {
        return buildGson().toJson(object);
    }

    /**
     * 解析JSON；无法解析时返回null
     */
    public static <T> T deserialize(String json, Class<T> clazz) {
        try {
            return buildGson().fromJson(json, clazz);
        } catch (Exception e) {
            Timber.e(e, "deserialize %s", clazz.getSimpleName());
            return null;
        }
    }

    /**
     * 按泛型类型解析JSON；无法解析时返回null
     */
    public static <T> T deserialize(String json, Type type) {
        try {
            return buildGson().fromJson(json, type);
        } catch (Exception e) {
            Timber.e(e, "deserialize %s", type);
            return null;
        }
    }

    /**
     * Parses a response whose data may not match the bean (null, an empty array where an object is
     * expected). When the whole parse fails, a response is still returned with only code and msg
     * read from the JSON and data left null. Returns null only for empty or non-JSON text.
     */
    public static <T> T deserializeWithNull(String json, Class<T> clazz) {
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        try {
            return buildGson().fromJson(json, clazz);
        } catch (Exception e) {
            Timber.e(e, "deserializeWithNull %s", clazz.getSimpleName());
        }
        try {
            T response = clazz.newInstance();
            if (response instanceof CallbackBaseResponse) {
                readResponse((CallbackBaseResponse) response, json);
                return response;
            }
        } catch (Exception e) {
            Timber.e(e, "deserializeWithNull %s", clazz.getSimpleName());
        }
        return null;
    }

    /**
     * 只读出code和msg，填入给定的响应对象并返回它；解析失败时code为1
     */
    public static <T extends CallbackBaseResponse> T readResponse(T response, String json) {
        try {
            JsonObject obj = new JsonParser().parse(json).getAsJsonObject();
            JsonElement codeElement = obj.get("code");
            if (codeElement == null) {
                return response;
            }
            response.code = codeElement.getAsInt();
            JsonElement msgElement = obj.get("msg");
            if (msgElement != null && !msgElement.isJsonNull()) {
                response.msg = msgElement.getAsString();
            }
        } catch (Exception e) {
            response.code = 1;
        }
        return response;
    }
}
