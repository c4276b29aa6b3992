/*
 * Serializable record of one purchasable plan: id, name, description, discounted price, image URL,
 * product type, its options and a selection flag.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可购买的训练计划
 */
public class PurchaseListItemBean implements Serializable {

    private int id;
    private String name;
    private String description;
    private double discountPrice;
    private String imageUrl;
    private int productType;
    /**
     * Serializing this bean with a non-null list needs both the list object and every
     * ProductOptionsEntity in it to be serializable.
     */
    private List<ProductOptionsEntity> productOptions;
    /**
     * Client-side selection flag, false until set, so a freshly built list starts with nothing
     * selected unless the source data sets it.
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

    public double getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(double discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getProductType() {
        return productType;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public List<ProductOptionsEntity> getProductOptions() {
        return productOptions;
    }

    public void setProductOptions(List<ProductOptionsEntity> productOptions) {
        this.productOptions = productOptions;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
