package cn.com.ralvalor.app.ui.main.bean;

/**
 * 远程指导老师
 */
public class RemoteGuidanceBean {

    private String name;
    private String icon;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
