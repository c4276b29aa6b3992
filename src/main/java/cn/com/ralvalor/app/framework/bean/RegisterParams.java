package cn.com.ralvalor.app.framework.bean;

public class RegisterParams {

	/** 用户册名  不为空 不能超过16位,不能包含空格特殊字符: * :  ^ .  ' " */
	public String userName;
	
	/**用户电子邮件 ,不为空,不能超过60位*/
	public String email="user@mail.example";
	
	/**用户密码 ,不为空*/
	public String password;
	
	/*** 注册过程中的验证（ 1、通过邮箱验证，2、通过手机验证，3、无验证）*/
	public String registeType;
	
	/**手机号*/
	public String phoneNumber;
}
