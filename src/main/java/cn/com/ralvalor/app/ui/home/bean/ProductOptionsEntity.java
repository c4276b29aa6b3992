/*
 * Holds one option group: a name, an optionTypeName, a default int and a list of OptionsEntity
 * choices, each set and read through plain accessors.
 */
package cn.com.ralvalor.app.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductOptionsEntity implements Serializable {

    private String name;
    private String optionTypeName;
    /**
     * Gson maps the JSON key default to defaultX, because default is a Java keyword and cannot be
     * a field name. Changing the annotation value changes which key fills the field.
     */
    @SerializedName("default")
    private int defaultX;
    private List<OptionsEntity> options;

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionTypeName(String optionTypeName) {
        this.optionTypeName = optionTypeName;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
    }

    public void setOptions(List<OptionsEntity> options) {
        this.options = options;
    }

    public String getName() {
        return name;
    }

    public String getOptionTypeName() {
        return optionTypeName;
    }

    public int getDefaultX() {
        return defaultX;
    }

    public List<OptionsEntity> getOptions() {
        return options;
    }

}
