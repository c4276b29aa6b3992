/*
 * Serializable product option: a day count and its description; days is 0 when unset.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;

/**
 * 商品选项
 */
public class OptionsEntity implements Serializable {

    private int days;
    private String description;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
