/*
 * Holds one saved record on the response itself: an int id, then standardId, level, count,
 * studentId and value as strings, and two timestamps kept as text.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;

public class PutAndPostSaveBean extends BaseResponse implements Serializable {

    private int id;
    /**
     * These numeric-looking fields are strings, so 3 and 03 compare unequal. Summing counts needs
     * Integer.parseInt, which throws NumberFormatException on text that is not a whole number.
     */
    private String standardId;
    private String level;
    private String count;
    private String studentId;
    private String value;
    /**
     * The two timestamp fields keep their upper-case names, and so do their accessors,
     * getLAST_UPDATE_TIME and getCREATE_TIME.
     */
    private String LAST_UPDATE_TIME;
    private String CREATE_TIME;

    public void setId(int id) {
        this.id = id;
    }

    public void setStandardId(String standardId) {
        this.standardId = standardId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLAST_UPDATE_TIME(String LAST_UPDATE_TIME) {
        this.LAST_UPDATE_TIME = LAST_UPDATE_TIME;
    }

    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }

    public int getId() {
        return id;
    }

    public String getStandardId() {
        return standardId;
    }

    public String getLevel() {
        return level;
    }

    public String getCount() {
        return count;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getValue() {
        return value;
    }

    public String getLAST_UPDATE_TIME() {
        return LAST_UPDATE_TIME;
    }

    public String getCREATE_TIME() {
        return CREATE_TIME;
    }

}
