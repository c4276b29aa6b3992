/*
 * Serializable base for response beans, with an error code starting at -1 and a message.
 */
package cn.com.ralvalor.app.framework.bean;

import java.io.Serializable;

public abstract class BaseResponse implements Serializable {
	
	private static final long serialVersionUID = 5375804597574885028L;
	
	/** 错误码同Constants类中的Error_Code */
	public int errorCode = -1;
	
	public String errorMessage;

}
