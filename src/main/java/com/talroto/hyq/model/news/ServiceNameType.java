package com.talroto.hyq.model.news;

/**
 * A service type, a pay way or a service period: id and name, with the type of a service type
 * and the sign of a pay way (1 cash, 2 service voucher).
 */
public class ServiceNameType {
    private int id;
    private String name;
    private int type;
    private int sign;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public int getSign() {
        return sign;
    }
}
