package com.talroto.hyq.model.user;

/**
 * The logged-in user and company, as the server sends it; also kept as Gson JSON in the
 * preferences.
 */
public class UserInfo {
    private int userId;
    private String userNo;
    private String phone;
    private String avatar;
    private int parkId;
    private String parkName;
    private String companyName;
    private String managerPhone;
    /**
     * Company data state: null before any data was sent, 0 under review.
     */
    private Integer state;
    private int settleState;
    private int companyDataPercent;
    private int messageNum;
    private int orderNum;
    /**
     * Innovation voucher balance and its clearing date (milliseconds).
     */
    private float balance;
    private long clearDate;

    public int getUserId() {
        return userId;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getParkId() {
        return parkId;
    }

    public String getParkName() {
        return parkName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getManagerPhone() {
        return managerPhone;
    }

    public Integer getState() {
        return state;
    }

    public int getSettleState() {
        return settleState;
    }

    public int getCompanyDataPercent() {
        return companyDataPercent;
    }

    public int getMessageNum() {
        return messageNum;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public float getBalance() {
        return balance;
    }

    public long getClearDate() {
        return clearDate;
    }
}
