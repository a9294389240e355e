/*
 * Serializable record of one person: name, graduation time and school, an education code, a job, a
 * recognition string, a certificate string and a FieldEntry list. Accessors read and write fields
 * directly, with no checks. The missing serialVersionUID means structural changes break reading
 * previously serialized instances.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--高新人才-->
public class HighTechnologyPersonEntry implements Serializable{
    private String highTechnologyPersonName;
    /**
     * Raw long that reads 0 until set; it is stored unchanged.
     */
    private long highTechnologyPersonGraduationTime;
    private String highTechnologyPersonGraduationSchool;
    //高新人才学历。数字1-博士，2-硕士，3-本科，4-专科，5-其他
    private int highTechnologyPersonEducation;
    private String highTechnologyPersonJob;
    /**
     * Free text; no allowed values are enforced here.
     */
    private String personnelRecognition;
    /**
     * Held as a String only; nothing in this class uploads or checks a file.
     */
    private String uploadTalentCertificate;
    /**
     * Each FieldEntry must be serializable, or writing this object fails.
     */
    private ArrayList<FieldEntry> fields;

    public String getHighTechnologyPersonJob() {
        return highTechnologyPersonJob;
    }

    public void setHighTechnologyPersonJob(String highTechnologyPersonJob) {
        this.highTechnologyPersonJob = highTechnologyPersonJob;
    }

    public int getHighTechnologyPersonEducation() {
        return highTechnologyPersonEducation;
    }

    /**
     * Stores any int, so codes outside the documented 1 to 5 are kept as given; an unset field
     * reads 0, which is not one of those codes.
     */
    public void setHighTechnologyPersonEducation(int highTechnologyPersonEducation) {
        this.highTechnologyPersonEducation = highTechnologyPersonEducation;
    }

    public long getHighTechnologyPersonGraduationTime() {
        return highTechnologyPersonGraduationTime;
    }

    public void setHighTechnologyPersonGraduationTime(long highTechnologyPersonGraduationTime) {
        this.highTechnologyPersonGraduationTime = highTechnologyPersonGraduationTime;
    }

    public String getUploadTalentCertificate() {
        return uploadTalentCertificate;
    }

    public void setUploadTalentCertificate(String uploadTalentCertificate) {
        this.uploadTalentCertificate = uploadTalentCertificate;
    }

    public String getPersonnelRecognition() {
        return personnelRecognition;
    }

    public void setPersonnelRecognition(String personnelRecognition) {
        this.personnelRecognition = personnelRecognition;
    }

    public String getHighTechnologyPersonGraduationSchool() {
        return highTechnologyPersonGraduationSchool;
    }

    public void setHighTechnologyPersonGraduationSchool(String highTechnologyPersonGraduationSchool) {
        this.highTechnologyPersonGraduationSchool = highTechnologyPersonGraduationSchool;
    }

    public String getHighTechnologyPersonName() {
        return highTechnologyPersonName;
    }

    public void setHighTechnologyPersonName(String highTechnologyPersonName) {
        this.highTechnologyPersonName = highTechnologyPersonName;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
