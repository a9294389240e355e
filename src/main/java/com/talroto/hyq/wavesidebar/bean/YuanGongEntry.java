package com.talroto.hyq.wavesidebar.bean;

import java.io.Serializable;

/**
 * One employee of the enterprise, or a letter header row of the employee list (type 1, holding
 * only standingInitial). Serializable because the list hands it to the view and edit screens as
 * the "entry" extra.
 */
public class YuanGongEntry implements Serializable {
    private int id;
    private String userName;
    /**
     * 1 男, any other value 女.
     */
    private int sex;
    private int age;
    private String job;
    private String contactPhone;
    /**
     * Upper-case initial of the name, A to Z; the list sorts and groups by it.
     */
    private String standingInitial;
    /**
     * 0 an employee row, 1 a letter header row.
     */
    private int type;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getJob() {
        return job;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getStandingInitial() {
        return standingInitial;
    }

    public void setStandingInitial(String standingInitial) {
        this.standingInitial = standingInitial;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Two rows are equal when they have the same type, id and initial, so two headers of one
     * letter are equal and the list builds one header per letter.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof YuanGongEntry)) return false;
        YuanGongEntry that = (YuanGongEntry) o;
        if (type != that.type || id != that.id) return false;
        return standingInitial != null ? standingInitial.equals(that.standingInitial) : that.standingInitial == null;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + type;
        result = 31 * result + (standingInitial != null ? standingInitial.hashCode() : 0);
        return result;
    }
}
