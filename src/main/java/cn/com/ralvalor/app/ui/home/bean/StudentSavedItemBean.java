package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;

/**
 * value is a double, as typed (e.g. 13.2 seconds); the other fields are int. All default to 0 when
 * not set, so a missing level or count reads as 0.
 */
public class StudentSavedItemBean implements Serializable {
    private int id;
    /**
     * Same keys as PutAndPostSaveBean, where these are strings. Text that is not a number cannot
     * be held here, nor anything but a whole number outside value.
     */
    private int standardId;
    private int studentId;
    private double value;
    private int count;
    private int level;

    public void setId(int id) {
        this.id = id;
    }

    public void setStandardId(int standardId) {
        this.standardId = standardId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getId() {
        return id;
    }

    public int getStandardId() {
        return standardId;
    }

    public int getStudentId() {
        return studentId;
    }

    public double getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }

}
