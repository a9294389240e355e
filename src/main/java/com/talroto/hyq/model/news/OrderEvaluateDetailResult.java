/*
 * The evaluation of a service order: its score, text and time. It is Serializable so it can be put
 * into an Intent extra.
 */
package com.talroto.hyq.model.news;

import java.io.Serializable;

//<!--服务订单 评价详情-->
public class OrderEvaluateDetailResult implements Serializable {
    private float score;
    private String evaluateContent;
    /**
     * Evaluation time, kept as a long.
     */
    private long evaluateTime;

    public float getScore() {
        return score;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public long getEvaluateTime() {
        return evaluateTime;
    }
}
