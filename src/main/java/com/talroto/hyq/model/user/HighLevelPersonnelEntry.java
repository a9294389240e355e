/*
 * Serializable record of one person: name, graduation time and school, job, an int title, a
 * certificate string, an int education code and a FieldEntry list. Each accessor stores or returns
 * its field directly, without validation. Without a declared serialVersionUID, adding or removing
 * a field changes the derived one and older serialized data no longer loads.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--高新人才-->
public class HighLevelPersonnelEntry implements Serializable{
    private String highLevelPersonnelName;
    /**
     * Raw long that reads 0 until set; no unit conversion happens here.
     */
    private long highLevelPersonnelGraduationTime;
    private String highLevelPersonnelGraduationSchool;
    private String highLevelPersonnelJob;
    /**
     * Any int is accepted; unset reads 0.
     */
    private int highLevelPersonnelTitle;
    /**
     * Held as a plain String; nothing here uploads or checks a file.
     */
    private String uploadHighLevelPersonnelTalentCertificate;
    /**
     * No range check applies, unlike the codes documented on HighTechnologyPersonEntry's education
     * field; an unset value reads 0.
     */
    private int highLevelPersonnelEducation;
    /**
     * Serialization writes every FieldEntry, so each must be serializable.
     */
    private ArrayList<FieldEntry> fields;

    public int getHighLevelPersonnelEducation() {
        return highLevelPersonnelEducation;
    }

    public void setHighLevelPersonnelEducation(int highLevelPersonnelEducation) {
        this.highLevelPersonnelEducation = highLevelPersonnelEducation;
    }

    public String getUploadHighLevelPersonnelTalentCertificate() {
        return uploadHighLevelPersonnelTalentCertificate;
    }

    public void setUploadHighLevelPersonnelTalentCertificate(String uploadHighLevelPersonnelTalentCertificate) {
        this.uploadHighLevelPersonnelTalentCertificate = uploadHighLevelPersonnelTalentCertificate;
    }

    public int getHighLevelPersonnelTitle() {
        return highLevelPersonnelTitle;
    }

    public void setHighLevelPersonnelTitle(int highLevelPersonnelTitle) {
        this.highLevelPersonnelTitle = highLevelPersonnelTitle;
    }

    public String getHighLevelPersonnelName() {
        return highLevelPersonnelName;
    }

    public void setHighLevelPersonnelName(String highLevelPersonnelName) {
        this.highLevelPersonnelName = highLevelPersonnelName;
    }

    public long getHighLevelPersonnelGraduationTime() {
        return highLevelPersonnelGraduationTime;
    }

    public void setHighLevelPersonnelGraduationTime(long highLevelPersonnelGraduationTime) {
        this.highLevelPersonnelGraduationTime = highLevelPersonnelGraduationTime;
    }

    public String getHighLevelPersonnelGraduationSchool() {
        return highLevelPersonnelGraduationSchool;
    }

    public void setHighLevelPersonnelGraduationSchool(String highLevelPersonnelGraduationSchool) {
        this.highLevelPersonnelGraduationSchool = highLevelPersonnelGraduationSchool;
    }

    public String getHighLevelPersonnelJob() {
        return highLevelPersonnelJob;
    }

    public void setHighLevelPersonnelJob(String highLevelPersonnelJob) {
        this.highLevelPersonnelJob = highLevelPersonnelJob;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
