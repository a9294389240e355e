/*
 * Holds a qualifications value, a logo string and a list of verification file strings.
 * Qualifications is a single String even though the header lists several numbered codes, so any
 * encoding of multiple codes is left to the code that fills or reads it.
 */
package com.talroto.hyq.resposne.news;

import java.util.List;

public class ServiceAptListResponse {
//    qualifications: 资质，1:技术人员 2：建站平台复用3:雇主 4：当前产品 5:伯乐 6：投资人签单
//    verifyFiles: 审核资料

    private String qualifications;
    private String logo;
    private List<String> verifyFiles;

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getVerifyFiles() {
        return verifyFiles;
    }

    public void setVerifyFiles(List<String> verifyFiles) {
        this.verifyFiles = verifyFiles;
    }
}
