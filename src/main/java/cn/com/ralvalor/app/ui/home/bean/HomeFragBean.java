/*
 * Immutable list entry: all three values are fixed by the constructor and only getters follow.
 */
package cn.com.ralvalor.app.ui.home.bean;

/**
 * 首页列表项
 */
public class HomeFragBean {

    private String title;
    private String description;
    /**
     * Passed in by the caller; nothing here checks it against the entry's real index in a list.
     */
    private int pos;

    public HomeFragBean(String title, String description, int pos) {
        this.title = title;
        this.description = description;
        this.pos = pos;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public int getPos() {
        return pos;
    }
}
