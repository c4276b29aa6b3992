package cn.com.ralvalor.app.ui.mine.event;

/**
 * 手机号码(from=0)或邮箱(from=1)修改成功的事件
 */
public class ChangeEmailEvent {

    private int from;
    private String name;

    public ChangeEmailEvent(int from, String name) {
        this.from = from;
        this.name = name;
    }

    public int getFrom() {
        return from;
    }

    public String getName() {
        return name;
    }
}
