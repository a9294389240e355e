package com.talroto.hyq.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Sets or deletes the push alias of this device through JPush.
 */
public class TagAliasOperatorHelper {
    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static TagAliasOperatorHelper instance;

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    private TagAliasOperatorHelper() {
    }

    /**
     * Carries out one alias action; sequence tells JPush's replies apart. Tag actions and other
     * action codes are not used by the app and do nothing.
     */
    public void handleAction(Context context, int sequence, TagAliasBean tagAliasBean) {
        if (context == null || tagAliasBean == null || !tagAliasBean.isAliasAction) {
            return;
        }
        switch (tagAliasBean.action) {
            case ACTION_SET:
                if (tagAliasBean.alias != null && tagAliasBean.alias.length() > 0) {
                    JPushInterface.setAlias(context, sequence, tagAliasBean.alias);
                }
                break;
            case ACTION_DELETE:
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
