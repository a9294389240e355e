/*
 * Bundles a user token and a park id, both fixed by the only constructor, with no accessors.
 */
package com.talroto.hyq.request.main;

public class UpdateParkIdRequest {
    /**
     token : 用户令牌
     parkId : 园区id
     */

    private String token;
    private int parkId;

    public UpdateParkIdRequest(String token, int parkId) {
        this.token = token;
        this.parkId = parkId;
    }
}
