/*
 * Exposes the app's JPUSH_MESSAGE permission name as a string constant.
 */
package com.talroto.hyq;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.talroto.hyq.permission.JPUSH_MESSAGE";
    }
}
