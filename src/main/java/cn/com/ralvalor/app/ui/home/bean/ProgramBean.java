/*
 * Serializable record of one first-step project: identity, unit, a text value beside two numeric
 * values, a min and max range, a selection flag and a list of per-gender predictions. It holds
 * only plain getters and setters; nothing here checks that a value lies between minRange and
 * maxRange or that minRange does not exceed maxRange.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 第一步训练项目
 */
public class ProgramBean implements Serializable {

    private int id;
    private int projectId;
    private String name;
    private String unit;
    /**
     * Text form kept apart from value1 and value2; nothing here keeps them in step, so code that
     * edits one must update the others itself.
     */
    private String value;
    private double value1;
    private double value2;
    private double maxRange;
    private double minRange;
    /**
     * Selection state, false until set unless the source data carries it.
     */
    private boolean selected;
    /**
     * For Java serialization of a ProgramBean to succeed, the list object must itself be
     * serializable and so must each element, which is why PredictionsEntity implements
     * Serializable.
     */
    private List<PredictionsEntity> predictions;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public double getValue1() {
        return value1;
    }

    public void setValue1(double value1) {
        this.value1 = value1;
    }

    public double getValue2() {
        return value2;
    }

    public void setValue2(double value2) {
        this.value2 = value2;
    }

    public double getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(double maxRange) {
        this.maxRange = maxRange;
    }

    public double getMinRange() {
        return minRange;
    }

    public void setMinRange(double minRange) {
        this.minRange = minRange;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<PredictionsEntity> getPredictions() {
        return predictions;
    }

    public void setPredictions(List<PredictionsEntity> predictions) {
        this.predictions = predictions;
    }

    /**
     * Static nested, so it can be instantiated without a ProgramBean; gender is an int code, and
     * min and max are not checked against each other.
     */
    public static class PredictionsEntity implements Serializable {

        private int gender;
        private double min;
        private double max;

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public double getMin() {
            return min;
        }

        public void setMin(double min) {
            this.min = min;
        }

        public double getMax() {
            return max;
        }

        public void setMax(double max) {
            this.max = max;
        }
    }
}
