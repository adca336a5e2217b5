/*
 * Two UI shortcuts: a short toast through the app's own Toast wrapper, and loading the stored
 * login record's head image into an ImageView via CommonUtils.
 */
package com.lorlaro.healtht.utils;

import android.content.Context;
import android.widget.ImageView;

import com.lorlaro.healtht.AppContext;
import com.lorlaro.healtht.modules.login.model.LoginInfo;

/**
 * 界面帮助类
 */
public class UIHelper {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示登录教师的头像
     */
    public static void updatePhoto(Context context, ImageView imageView) {
        LoginInfo loginInfo = AppContext.getInstance().getLoginInfoFromDb();
        // Without a stored login record the view keeps whatever image it already shows.
        if (loginInfo != null) {
            CommonUtils.load_head(context, loginInfo.getHead_img(), imageView);
        }
    }
}
