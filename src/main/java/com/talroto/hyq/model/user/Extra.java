/*
 * Wraps one ParkEntry; the public field and the accessors share the same reference.
 */
package com.talroto.hyq.model.user;

public class Extra {
    public ParkEntry park;

    public ParkEntry getPark() {
        return park;
    }

    public void setPark(ParkEntry park) {
        this.park = park;
    }
}
