/*
 * Carries search filters: a keyword, an optional type, a park id and two optional flags. The boxed
 * Integer fields read null when unset, while parkId is a primitive and defaults to 0, so the two
 * kinds of field report an absent value differently.
 */
package com.talroto.hyq.request.news;

public class SearchServiceRequest {
    /**
     * keyword : 测试
     * type : 1
     * parkId : 0
     */

    private String keyword;
    private Integer type;
    private int parkId;
    private Integer isCanDeclare;
    private Integer isCanUseInnovationVoucher;

    public String getKeyword() {
        return keyword;
    }

    public Integer getType() {
        return type;
    }

    public int getParkId() {
        return parkId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setParkId(int parkId) {
        this.parkId = parkId;
    }

    public Integer getIsCanDeclare() {
        return isCanDeclare;
    }

    /**
     * An int argument is autoboxed into the Integer field, so this overload can never set it back
     * to null. The Integer overload below accepts null and can clear it.
     */
    public void setIsCanDeclare(int isCanDeclare) {
        this.isCanDeclare = isCanDeclare;
    }

    public void setIsCanDeclare(Integer isCanDeclare) {
        this.isCanDeclare = isCanDeclare;
    }

    public Integer getIsCanUseInnovationVoucher() {
        return isCanUseInnovationVoucher;
    }

    public void setIsCanUseInnovationVoucher(Integer isCanUseInnovationVoucher) {
        this.isCanUseInnovationVoucher = isCanUseInnovationVoucher;
    }
}
