/*
 * Serializable record of one sports nutrition supplement, with all four fields held as text.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;

/**
 * 运动营养补剂
 */
public class NutritionTonicItemBean implements Serializable {

    private String name;
    private String effect;
    private String origin;
    /**
     * A String, not a number, so an amount given with its units is kept as written and nothing
     * here parses it.
     */
    private String quantityDemanded;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEffect() {
        return effect;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getQuantityDemanded() {
        return quantityDemanded;
    }

    public void setQuantityDemanded(String quantityDemanded) {
        this.quantityDemanded = quantityDemanded;
    }
}
