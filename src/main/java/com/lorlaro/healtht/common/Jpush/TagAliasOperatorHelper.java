/*
 * Sets or deletes this device's push alias through JPushInterface, as a TagAliasBean directs; one
 * shared instance, created on first use, handles every call. A null bean or one not marked as an
 * alias action is ignored. A set with a blank alias sends nothing, and any action other than the
 * two constants is dropped.
 */
package com.lorlaro.healtht.common.Jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * 设置或删除推送别名。The alias is the teacher's uid, set at login and deleted at logout.
 */
public class TagAliasOperatorHelper {

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper instance;

    private TagAliasOperatorHelper() {
    }

    public static TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    /**
     * 按action设置或删除别名；sequence identifies the call in the push service's callback.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                if (!ExampleUtil.isEmpty(tagAliasBean.alias)) {
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                }
                break;
            case ACTION_DELETE:
                // A delete needs no alias: the current one is removed whatever tagAliasBean.alias
                // holds.
                JPushInterface.deleteAlias(context, sequence);
                break;
            default:
                break;
        }
    }

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }
}
