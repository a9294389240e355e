/*
 * Carries one order evaluation: the order and park ids, a free-text comment and four separate star
 * scores, each behind its own getter and setter pair. The setters store whatever value they
 * receive unchanged, and all int fields read 0 until they are set.
 */
package com.talroto.hyq.request.news;

public class EvalSubmitRequest {
    /**
     * orderId : 45
     * evaluateContent : 新技术很好，实时信息同步功能还需要完善
     * starEffect : 4
     * starFee : 4
     * starLevel : 4
     * starIntegrity : 4
     */

    private int orderId;
    /**
     * parkId is not in the sample header above. Like the other ints, it reads 0 when never set.
     */
    private int parkId;
    private String evaluateContent;
    /**
     * The four star fields are independent ints. Nothing here combines them into a total or an
     * average.
     */
    private int starEffect;
    private int starFee;
    private int starLevel;
    private int starIntegrity;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getParkId() {
        return parkId;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public int getStarEffect() {
        return starEffect;
    }

    public void setStarEffect(int starEffect) {
        this.starEffect = starEffect;
    }

    public int getStarFee() {
        return starFee;
    }

    public void setStarFee(int starFee) {
        this.starFee = starFee;
    }

    public int getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(int starLevel) {
        this.starLevel = starLevel;
    }

    public int getStarIntegrity() {
        return starIntegrity;
    }

    public void setStarIntegrity(int starIntegrity) {
        this.starIntegrity = starIntegrity;
    }
}
