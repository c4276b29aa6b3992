/*
 * Carries a single name; being Serializable lets it pass through a Bundle.
 */
package cn.com.ralvalor.app.ui.main.bean;

import java.io.Serializable;

//课程bean
public class TabBean implements Serializable{

    public String name;
}
