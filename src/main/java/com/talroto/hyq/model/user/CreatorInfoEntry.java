/*
 * A founder's record: name, photo, job, contact, education and identity option ids, school,
 * graduation time, work experience and extra column fields. The class is Serializable and its
 * fields list holds FieldEntry, which is Serializable too, so the whole record can go into an
 * Intent extra. Every member has a getter and a setter, so an edit form can read and fill it field
 * by field.
 */
package com.talroto.hyq.model.user;

import java.io.Serializable;
import java.util.ArrayList;

//<!--创始人信息-->
public class CreatorInfoEntry implements Serializable {
    private String name;
    private String photo;
    private String job;
    /**
     * Contact as entered text, kept as a String rather than a number.
     */
    private String contactType;
    /**
     * Education and identity type are option ids; 0 when unset.
     */
    private int education;
    private int identityType;
    private String graduationSchool;
    /**
     * Milliseconds; 0 when unset.
     */
    private long graduationTime;
    private String workExperience;
    /**
     * Extra column fields, declared as ArrayList rather than List so that the field's own type is
     * Serializable.
     */
    private ArrayList<FieldEntry> fields;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getContactType() {
        return contactType;
    }

    public void setContactType(String contactType) {
        this.contactType = contactType;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }

    public String getGraduationSchool() {
        return graduationSchool;
    }

    public void setGraduationSchool(String graduationSchool) {
        this.graduationSchool = graduationSchool;
    }

    public long getGraduationTime() {
        return graduationTime;
    }

    public void setGraduationTime(long graduationTime) {
        this.graduationTime = graduationTime;
    }

    public String getWorkExperience() {
        return workExperience;
    }

    public void setWorkExperience(String workExperience) {
        this.workExperience = workExperience;
    }

    /**
     * Returns the list held here, not a copy, so changes made through it show up in this record.
     */
    public ArrayList<FieldEntry> getFields() {
        return fields;
    }

    /**
     * Stores the given list itself; passing null clears it.
     */
    public void setFields(ArrayList<FieldEntry> fields) {
        this.fields = fields;
    }
}
