package com.talroto.hyq.request.user;

/**
 * Adds an employee, or changes one when id is set; id stays null when adding.
 */
public class AddYuanGongRequest {
    private int parkId;
    private Integer id;
    private String userName;
    /**
     * 1 男, 0 女.
     */
    private int sex;
    private int age;
    private String job;
    private String contactPhone;

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
