/*
 * Record of one second-step indicator: its standard id, its name, count and weight as text, two
 * int flags and a selection flag. Unlike most beans here it does not implement Serializable, so it
 * cannot be passed as a Serializable extra.
 */
package cn.com.ralvalor.app.ui.home.bean;

/**
 * 第二步训练指标
 */
public class SecondProgramBeanItem {

    private int standardId;
    private String name;
    private String count;
    private String weight;
    /**
     * Int codes rather than booleans; by get/set naming the accessors getIsCount and getIsRequired
     * give the properties the names isCount and isRequired.
     */
    private int isCount;
    private int isRequired;
    private boolean selected;

    public int getStandardId() {
        return standardId;
    }

    public void setStandardId(int standardId) {
        this.standardId = standardId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public int getIsCount() {
        return isCount;
    }

    public void setIsCount(int isCount) {
        this.isCount = isCount;
    }

    public int getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(int isRequired) {
        this.isRequired = isRequired;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
