/*
 * Plain bean for the logged-in user's profile, with private fields and unvalidated getters and
 * setters. It is Serializable but declares no serialVersionUID, so the computed default changes
 * whenever the fields change, and a copy written before such a change no longer reads back;
 * ObjectUtils.readObject returns null in that case.
 */
package cn.com.ralvalor.app.framework.bean;

import java.io.Serializable;

/**
 * 当前登录用户的信息
 */
public class UserInfo implements Serializable {

    /**
     * Primitive, so an unset id reads as 0, the same as a real 0; gender, age, height and the
     * other int fields behave alike.
     */
    private int id;
    /**
     * Held only in memory here; SharedPrefHelper keeps its own persisted sessionId, and nothing in
     * this class keeps the two in step.
     */
    private String sessionId;
    /**
     * String fields stay null, not empty, until set.
     */
    private String userName;
    private String realName;
    private int gender;
    private int age;
    private int height;
    /**
     * A double, unlike age and height, so fractional values are kept.
     */
    private double weight;
    private int schoolType;
    private String schoolName;
    private String highschoolName;
    private String province;
    private String city;
    private String email;
    private String phoneNumber;
    private String tutorName;
    /**
     * Stored as given; no value of this flag is interpreted in this class.
     */
    private int testplanAgreementState;

    public int getId() {
        return id;
    }

    /**
     * No setter checks ranges; zero or negative values are stored as given.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getSchoolType() {
        return schoolType;
    }

    public void setSchoolType(int schoolType) {
        this.schoolType = schoolType;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getHighschoolName() {
        return highschoolName;
    }

    public void setHighschoolName(String highschoolName) {
        this.highschoolName = highschoolName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public int getTestplanAgreementState() {
        return testplanAgreementState;
    }

    public void setTestplanAgreementState(int testplanAgreementState) {
        this.testplanAgreementState = testplanAgreementState;
    }
}
