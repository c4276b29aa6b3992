/*
 * Holds one selectable choice as a display text paired with its value.
 */
package cn.com.ralvalor.app.ui.main.bean;

import java.io.Serializable;

public class PossibleValues implements Serializable{
        public String text;
        public String value;
}
