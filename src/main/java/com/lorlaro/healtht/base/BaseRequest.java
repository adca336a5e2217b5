/*
 * Turns a request object into parameters, either as Gson JSON or as a string map built by
 * reflection. The map holds the runtime class's declared fields, then those of its direct
 * superclass only, and skips fields named "$change" or "serialVersionUID". Values go through
 * String.valueOf, so a null field becomes the string "null".
 */
package com.lorlaro.healtht.base;

import android.text.TextUtils;

import com.lorlaro.healtht.utils.CommonUtils;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数基类，通过反射把字段转换成请求参数
 */
public class BaseRequest {
    private static final String $change = "$change";
    private static final String serialVersionUID = "serialVersionUID";

    public String getJsonParams(){
        String params = CommonUtils.getGson().toJson(this);
        if(TextUtils.isEmpty(params)){//事实上params不可能为null，gson最起码也会返回{}
            return "";
        }else{
            return params;
        }
    }

    public Map<String,String> getMapParams(){
        // getClass gives the runtime subclass, so each request type is reflected on its own
        // fields, and only one level of superclass is read.
        Class cls = getClass();//get the dynamic type of instance
        Class supCls = cls.getSuperclass();
        Field[] fields = cls.getDeclaredFields();
        Field[] supFields = supCls.getDeclaredFields();
        // getDeclaredFields never returns null, so this only catches the case where both classes
        // declare no fields; it gives an empty map, while the keyed overload returns null.
        if (fields == null || (fields.length == 0 && supFields.length==0)) {
            return new LinkedHashMap<>();
        }
        Map<String,String> postMap = new LinkedHashMap<>();
        int index = 0;
        StringBuilder sb = new StringBuilder();
        try {
            for(Field f : fields){
                f.setAccessible(true);//ignore invisiable modify
                if(!f.getName().equals("$change") && !f.getName().equals("serialVersionUID")){
                    // Static fields are included as well; the map keeps the order of
                    // getDeclaredFields, which the JVM does not tie to source order.
                    postMap.put(f.getName(), String.valueOf(f.get(this)));
                    if(index == 0){
                        sb.append(f.getName() + "=" + String.valueOf(f.get(this)));
                    }else{
                        sb.append("&" + f.getName() + "=" + String.valueOf(f.get(this)));
                    }

                    index++;
                }
            }
            //sup
            for(Field f : supFields){
                f.setAccessible(true);//ignore invisiable modify
                if(!f.getName().equals("$change") && !f.getName().equals("serialVersionUID")){
                    // A superclass field with the same name as a subclass field replaces that
                    // entry's value but keeps its place in the map.
                    postMap.put(f.getName(), String.valueOf(f.get(this)));
                    if(index == 0){
                        sb.append(f.getName() + "=" + String.valueOf(f.get(this)));
                    }else{
                        sb.append("&" + f.getName() + "=" + String.valueOf(f.get(this)));
                    }

                    index++;
                }
            }
        } catch (IllegalAccessException e) {
            // On a reflection error the map is returned with the fields read before the failure.
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return postMap;
    }

    /** key不传
     * @param keys key数组
     * @return postMap
     */
    public Map<String,String> getMapParams(String... keys){
        // Removes the named keys, but only from the runtime class's own fields: for a class with
        // fields name and age, getMapParams("age") gives {name=...} plus any superclass fields.
        Class cls = getClass();//get the dynamic type of instance
        Class supCls = cls.getSuperclass();
        Field[] fields = cls.getDeclaredFields();
        Field[] supFields = supCls.getDeclaredFields();
        if (fields == null || (fields.length == 0 && supFields.length == 0)) {
            return null;
        }
        Map<String,String> postMap = new LinkedHashMap<>();
        int index = 0;
        StringBuilder sb = new StringBuilder();
        try {
            for(Field f : fields){
                f.setAccessible(true);//ignore invisiable modify
                if(!f.getName().equals("$change") && !f.getName().equals("serialVersionUID") && !equalsFieldNames(f.getName(), keys)){
                    postMap.put(f.getName(), String.valueOf(f.get(this)));
                    if(index == 0){
                        sb.append(f.getName() + "=" + String.valueOf(f.get(this)));
                    }else{
                        sb.append("&" + f.getName() + "=" + String.valueOf(f.get(this)));
                    }
                    index++;
                }
            }
            //sup
            for(Field f : supFields){
                f.setAccessible(true);//ignore invisiable modify
                // Superclass fields are not checked against keys, so they are always included.
                if(!f.getName().equals("$change") && !f.getName().equals("serialVersionUID")){
                    postMap.put(f.getName(), String.valueOf(f.get(this)));
                    if(index == 0){
                        sb.append(f.getName() + "=" + String.valueOf(f.get(this)));
                    }else{
                        sb.append("&" + f.getName() + "=" + String.valueOf(f.get(this)));
                    }

                    index++;
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return postMap;
    }

    /**
     * Linear scan that is true if any name matches; with no keys it is false, so nothing is
     * removed.
     */
    private boolean equalsFieldNames(String compareName, String... fieldNames){
        boolean same = false;
        for(int i=0; i<fieldNames.length; i++){
            if(compareName.equals(fieldNames[i])){
                same = true;
            }
        }
        return same;
    }


}
