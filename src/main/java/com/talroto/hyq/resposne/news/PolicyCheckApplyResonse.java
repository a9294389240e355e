/*
 * Declares an empty type with no fields or methods, so its instances carry no data.
 */
package com.talroto.hyq.resposne.news;

public class PolicyCheckApplyResonse {
}
