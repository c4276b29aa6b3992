package cn.com.ralvalor.app.ui.main.bean;

/**
 * 食物篮事件：from=1 删除第 position 项；否则 msg 为食物 id，position 为新份数
 */
public class DeleteFoodEvent {

    private int position;
    private String msg;
    private int from;

    public DeleteFoodEvent(int position, String msg, int from) {
        this.position = position;
        this.msg = msg;
        this.from = from;
    }

    public int getPosition() {
        return position;
    }

    public String getMsg() {
        return msg;
    }

    public int getFrom() {
        return from;
    }
}
