/*
 * Plain id and name pair; id is 0 and name null until set.
 */
package cn.com.ralvalor.app.ui.home.bean;

/**
 * 省市选择项
 */
public class TempBean {

    private int id;
    private String name;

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
}
