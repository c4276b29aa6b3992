/*
 * Groups a named list of MostPowerfulBean items, with equality and hashing based only on the name.
 */
package cn.com.ralvalor.app.ui.home.bean;

import java.io.Serializable;
import java.util.List;

public class SelectedMeansParentBean implements Serializable {
    String name;
    List<MostPowerfulBean> item;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<MostPowerfulBean> getItem() {
        return item;
    }

    public void setItem(List<MostPowerfulBean> item) {
        this.item = item;
    }

    /**
     * Two beans with the same name are equal even when their item lists differ, so a HashSet keeps
     * only one of them. Two null names also count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SelectedMeansParentBean that = (SelectedMeansParentBean) o;

        return name != null ? name.equals(that.name) : that.name == null;

    }

    /**
     * A null name hashes to 0, matching equals.
     */
    @Override
    public int hashCode() {
        return name != null ? name.hashCode() : 0;
    }
}
