/*
 * Builds HTTP Basic credentials, either as a full "Basic ..." header value or as the bare Base64
 * text.
 */
package com.lorlaro.healtht.base;

import android.util.Base64;

import com.lorlaro.healtht.common.net.OkHttpNetCenter;

public class BaseRequestHeader extends BaseRequest{
    public static void createAuth(String userName, String passWord) {
        // Sets the header on the shared network center, so every later request carries it.
        OkHttpNetCenter.getInstance().setHeader("Authorization",createBasicValue(userName, passWord));
    }

    public static String createBasicValue(String userName, String pwd){
        // For user "a" and password "b" the encoded text is "YTpi", giving "Basic YTpi"; NO_WRAP
        // keeps the result on one line.
        String temp = userName+":"+pwd;
        StringBuilder msg = new StringBuilder();
        msg.append("Basic ");
        msg.append(Base64.encodeToString(temp.getBytes(),Base64.NO_WRAP));
        return msg.toString();
    }

    public static String createBasicUrlValue(String userName, String pwd){
        String temp = userName+":"+pwd;
        StringBuilder msg = new StringBuilder();
        msg.append(Base64.encodeToString(temp.getBytes(),Base64.NO_WRAP));
        return msg.toString();
    }

}
