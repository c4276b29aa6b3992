/*
 * Names one product option field and lists the choices it can take.
 */
package cn.com.ralvalor.app.ui.main.bean;

import java.io.Serializable;
import java.util.List;

//产品选项
public class ProductOptions implements Serializable{
        public String field;//字段
        public List<PossibleValues> possibleValues;//可能的值
}
