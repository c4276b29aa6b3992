/*
 * Serializable food entry: the food's own data plus client state for the chosen portion count, the
 * selection and the delete control. count is a public field, while every other field is private
 * behind accessors.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;

/**
 * 食物
 */
public class StapleFoodItemBean implements Serializable {

    /** 选择的份数 */
    public int count;
    private int id;
    private String name;
    private int calorie;
    private String unit;
    private int type;
    /**
     * Stored, not derived: nothing here recomputes it from calorie and count, so code that changes
     * count must set it too, e.g. calorie 100 and count 3 give 300 only if the caller writes 300.
     */
    private int totalCalorie;
    private boolean selected;
    /**
     * UI state only, false until set and toggled independently of selected.
     */
    private boolean showDelete;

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

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalCalorie() {
        return totalCalorie;
    }

    public void setTotalCalorie(int totalCalorie) {
        this.totalCalorie = totalCalorie;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowDelete() {
        return showDelete;
    }

    public void setShowDelete(boolean showDelete) {
        this.showDelete = showDelete;
    }
}
