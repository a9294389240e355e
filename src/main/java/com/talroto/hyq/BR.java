/*
 * Holds two public integer constants: _all set to 0 and news set to 1.
 */
package com.talroto.hyq;

public class BR {
    public static final int _all = 0;
    public static final int news = 1;
}
