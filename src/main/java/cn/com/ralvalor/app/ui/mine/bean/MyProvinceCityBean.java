/*
 * Pairs a province name with a list of city names, and is Serializable.
 */
package cn.com.ralvalor.app.ui.mine.bean;

import java.io.Serializable;
import java.util.List;

public class MyProvinceCityBean implements Serializable {
    String provinceName;
    List<String> cityList;

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public List<String> getCityList() {
        return cityList;
    }

    public void setCityList(List<String> cityList) {
        this.cityList = cityList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyProvinceCityBean that = (MyProvinceCityBean) o;

        // Equality compares only provinceName and is null-safe, so two beans with the same
        // province but different city lists are equal, and so are two beans with null names.
        return provinceName != null ? provinceName.equals(that.provinceName) : that.provinceName == null;

    }

    @Override
    public int hashCode() {
        // The hash uses only provinceName, with 0 for null, to match equals; in a HashSet a second
        // bean with an existing province counts as a duplicate.
        return provinceName != null ? provinceName.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MyProvinceCityBean{" +
                "cityList=" + cityList +
                ", provinceName='" + provinceName + '\'' +
                '}';
    }
}
