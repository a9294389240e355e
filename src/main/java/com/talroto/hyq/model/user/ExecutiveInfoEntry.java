/*
 * Serializable record of one executive: a name, contact type, graduation school and time, an
 * education code, a job, a work-experience text and a list of FieldEntry objects. Every accessor
 * reads or writes its field directly. Because there is no serialVersionUID, changing the field set
 * changes the derived one, and previously serialized data stops loading.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--高管信息-->
public class ExecutiveInfoEntry implements Serializable{
    /**
     * The accessors are getHignGuanName and setHignGuanName, spelled exactly like the field, so
     * any name-based mapping must use this spelling.
     */
    private String hignGuanName;
    private String seniorExecutiveContactType;
    private String seniorExecutiveGraduationSchool;
    /**
     * Raw long stored unchanged; it reads 0 until set, so an unset time cannot be told from a zero
     * timestamp.
     */
    private long seniorExecutiveGraduationTime;
    /**
     * The setter accepts any int and no range is checked here; an unset value reads 0.
     */
    private int seniorExecutiveEducation;
    private String seniorExecutiveJob;
    private String seniorExecutiveWorkExperience;
    /**
     * Serialized with the entry, so each FieldEntry inside must be serializable, or writing fails
     * with NotSerializableException.
     */
    private ArrayList<FieldEntry> fields;

    public int getSeniorExecutiveEducation() {
        return seniorExecutiveEducation;
    }

    public void setSeniorExecutiveEducation(int seniorExecutiveEducation) {
        this.seniorExecutiveEducation = seniorExecutiveEducation;
    }

    public String getSeniorExecutiveContactType() {
        return seniorExecutiveContactType;
    }

    public void setSeniorExecutiveContactType(String seniorExecutiveContactType) {
        this.seniorExecutiveContactType = seniorExecutiveContactType;
    }

    public String getSeniorExecutiveGraduationSchool() {
        return seniorExecutiveGraduationSchool;
    }

    public void setSeniorExecutiveGraduationSchool(String seniorExecutiveGraduationSchool) {
        this.seniorExecutiveGraduationSchool = seniorExecutiveGraduationSchool;
    }

    public String getHignGuanName() {
        return hignGuanName;
    }

    public void setHignGuanName(String hignGuanName) {
        this.hignGuanName = hignGuanName;
    }

    public String getSeniorExecutiveJob() {
        return seniorExecutiveJob;
    }

    public void setSeniorExecutiveJob(String seniorExecutiveJob) {
        this.seniorExecutiveJob = seniorExecutiveJob;
    }

    public String getSeniorExecutiveWorkExperience() {
        return seniorExecutiveWorkExperience;
    }

    public void setSeniorExecutiveWorkExperience(String seniorExecutiveWorkExperience) {
        this.seniorExecutiveWorkExperience = seniorExecutiveWorkExperience;
    }

    public long getSeniorExecutiveGraduationTime() {
        return seniorExecutiveGraduationTime;
    }

    public void setSeniorExecutiveGraduationTime(long seniorExecutiveGraduationTime) {
        this.seniorExecutiveGraduationTime = seniorExecutiveGraduationTime;
    }

    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
