/*
 * Serializable record of one indicator result, keeping a text level and an int level side by side;
 * value is held as text.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;

/**
 * 一项指标的诊断结果
 */
public class DiagnoseTempBean implements Serializable {

    private int id;
    private String name;
    private String value;
    private int count;
    private String level;
    private int intLevel;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Boxes the int field into an Integer, so the result is never null and is 0 when the level was
     * never set.
     */
    public Integer getIntLevel() {
        return intLevel;
    }

    public void setIntLevel(int intLevel) {
        this.intLevel = intLevel;
    }
}
