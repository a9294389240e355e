/*
 * Holds one mutable static flag, lOG_DEBUG_MODE, which starts out true.
 */
package com.talroto.hyq;

public class Constants {
    public static boolean lOG_DEBUG_MODE = true;
}
