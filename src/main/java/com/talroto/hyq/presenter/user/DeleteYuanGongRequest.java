package com.talroto.hyq.presenter.user;

/**
 * Deletes the employee with this id.
 */
public class DeleteYuanGongRequest {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}
