/*
 * Turns a JSON reply body into a GetYzmResponse or CheckYzmResponse that holds an integer code and
 * either a data string or a message. Both readers take the same steps: parse the body to an
 * object, read code, then read data or msg. Neither one throws.
 */
package com.lorlaro.healtht.modules.login;

import com.lorlaro.healtht.modules.login.vo.CheckYzmResponse;
import com.lorlaro.healtht.modules.login.vo.GetYzmResponse;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class LoginJsonUtils {
    /**
     * Example: {"code":0,"data":"x"} gives code 0 and data "x", and {"code":2,"msg":"m"} gives
     * code 2 and msg "m".
     */
    public static GetYzmResponse readGetYzmResponse(String page) {
        GetYzmResponse response = new GetYzmResponse();
        try {
            try {
                JsonParser parser = new JsonParser();
                JsonObject obj = parser.parse(page).getAsJsonObject();
                JsonElement codeElement = obj.get("code");
                // With no code key, the response is returned as constructed, and code is not set
                // to 1.
                if (codeElement == null) {
                    return response;
                }
                response.code = codeElement.getAsInt();
                if(response.code == 0){
                    response.data = obj.get("data").getAsString();
                }else {
                    response.msg = obj.get("msg").getAsString();
                }
            } catch (Exception e) {
                // Any failure lands here and sets code 1, whether the body can't be parsed or the
                // data or msg key is missing after code was read. Callers that test for 0
                // therefore see a failure.
                response.code = 1;
            }
        }catch (Throwable e){
        }
        return response;
    }

    public static CheckYzmResponse readCheckYzmResponse(String page) {
        CheckYzmResponse response = new CheckYzmResponse();
        try {
            try {
                JsonParser parser = new JsonParser();
                JsonObject obj = parser.parse(page).getAsJsonObject();
                JsonElement codeElement = obj.get("code");
                if (codeElement == null) {
                    return response;
                }
                response.code = codeElement.getAsInt();
                // Only a non-zero code reads msg. A success carries no data.
                if(response.code != 0){
                    response.msg = obj.get("msg").getAsString();
                }
            } catch (Exception e) {
                response.code = 1;
            }
        }catch (Throwable e){
        }
        return response;
    }

}
