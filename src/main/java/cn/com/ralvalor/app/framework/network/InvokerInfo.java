/*
 * Holds request constants and two endpoint addresses built from the configured server address plus
 * interface paths. The addresses are computed once, when the class is first loaded, so
 * SoftApplication.onCreate must already have read the config, and a later change to serverAddress
 * does not reach them.
 */
package cn.com.ralvalor.app.framework.network;

import cn.com.ralvalor.app.framework.application.SoftApplication;

/**
 * 接口地址和加密参数. 服务器地址来自 assets/AppConfig.json (AppInfo.serverAddress)
 */
public class InvokerInfo {

	public static final String aes_key = "R4lv4l0rSp0rt$16";

	public static final String aes_iv = "0102030405060708";

	public static final String header_key = "Accept";

	public static final String header_value = "application/json";

	/** 头像上传/下载地址, 后接 "/"+sessionId */
	public static String OPT_upload_icon = SoftApplication.softApplication.getAppInfo().serverAddress
			+ ServerInterfaceDefinition.OPT_upload_icon.getOpt();

	/** 删除已选的首次培训项目, 后接 "/"+id */
	public static String first_training_program_delete = SoftApplication.softApplication.getAppInfo().serverAddress
			+ ServerInterfaceDefinition.OPT_first_training_program_delete.getOpt();
}
