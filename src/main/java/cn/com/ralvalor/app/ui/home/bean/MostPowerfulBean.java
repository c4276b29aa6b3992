/*
 * Serializable record of one selectable means, with id, name and description.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;

/**
 * 训练手段
 */
public class MostPowerfulBean implements Serializable {

    private int id;
    private String name;
    private String description;
    /**
     * Client-side selection flag: false at creation and changed only through setSelected, so a new
     * list starts with nothing selected unless the source data sets it.
     */
    private boolean selected;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
