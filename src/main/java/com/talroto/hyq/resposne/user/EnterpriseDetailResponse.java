/*
 * Holds one enterprise's detail record together with its numeric company id and the related check,
 * move and customer-service-manager objects. Each field has a plain getter and setter with no
 * checks, so any object field stays null until it is set.
 */
package com.talroto.hyq.resposne.user;

import com.talroto.hyq.model.user.CheckInfo;
import com.talroto.hyq.model.user.ConsumerServiceManager;
import com.talroto.hyq.model.user.EnterpriseDetail;
import com.talroto.hyq.model.user.MoveInfo;

public class EnterpriseDetailResponse {

  private EnterpriseDetail enterpriseDetail;
  /**
   * This is a primitive int, so an unset company id reads as 0 rather than null, unlike the object
   * fields.
   */
  private int companyId;
  private CheckInfo checkinfo;
  private MoveInfo moveInfo;
  private ConsumerServiceManager consumerServiceManager;

  public EnterpriseDetail getEnterpriseDetail() {
    return enterpriseDetail;
  }

  public void setEnterpriseDetail(
      EnterpriseDetail enterpriseDetail) {
    this.enterpriseDetail = enterpriseDetail;
  }

  public int getCompanyId() {
    return companyId;
  }

  public void setCompanyId(int companyId) {
    this.companyId = companyId;
  }

  public CheckInfo getCheckinfo() {
    return checkinfo;
  }

  public void setCheckinfo(CheckInfo checkinfo) {
    this.checkinfo = checkinfo;
  }

  public MoveInfo getMoveInfo() {
    return moveInfo;
  }

  public void setMoveInfo(MoveInfo moveInfo) {
    this.moveInfo = moveInfo;
  }

  public ConsumerServiceManager getConsumerServiceManager() {
    return consumerServiceManager;
  }

  public void setConsumerServiceManager(ConsumerServiceManager consumerServiceManager) {
    this.consumerServiceManager = consumerServiceManager;
  }


}
