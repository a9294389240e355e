package com.talroto.hyq.model.index;

/**
 * One entry of IndexContentResponse's service list. Nothing reads its members yet.
 */
public class ServiceContent {
}
