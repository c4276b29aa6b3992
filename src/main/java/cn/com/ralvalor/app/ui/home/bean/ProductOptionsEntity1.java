/*
 * Holds the same option-group fields as ProductOptionsEntity, except that the list of choices is
 * named productOptionItems and is read through getProductOptionItems.
 */
package cn.com.ralvalor.app.ui.home.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductOptionsEntity1 implements Serializable {

    private String name;
    private String optionTypeName;
    @SerializedName("default")
    private int defaultX;
    /**
     * Because this field's name differs from options, Gson leaves it null when the data has only
     * an options key. The annotated default key still fills defaultX, as in ProductOptionsEntity.
     */
    private List<OptionsEntity> productOptionItems;

    public List<OptionsEntity> getProductOptionItems() {
        return productOptionItems;
    }

    public void setProductOptionItems(List<OptionsEntity> productOptionItems) {
        this.productOptionItems = productOptionItems;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptionTypeName(String optionTypeName) {
        this.optionTypeName = optionTypeName;
    }

    public void setDefaultX(int defaultX) {
        this.defaultX = defaultX;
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

}
