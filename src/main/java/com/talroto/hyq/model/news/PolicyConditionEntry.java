package com.talroto.hyq.model.news;

import java.io.Serializable;

/**
 * One chosen condition of the policy check, sent to the server and passed on to the result
 * screen in an Intent extra.
 */
public class PolicyConditionEntry implements Serializable {
    /**
     * The CheckFieldEntry id.
     */
    private int id;
    /**
     * First-level option id of a select condition; left null (not sent) for the others.
     */
    private Integer parentValue;
    /**
     * A second-level option id, a date timestamp or the typed text; null when not set.
     */
    private Object value;

    public void setId(int id) {
        this.id = id;
    }

    public void setParentValue(Integer parentValue) {
        this.parentValue = parentValue;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
