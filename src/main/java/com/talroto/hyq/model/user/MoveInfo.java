/*
 * Empty class with no fields or methods, so instances carry no state.
 */
package com.talroto.hyq.model.user;

public class MoveInfo {
}
