/*
 * Extends BaseResponse with version fields; result nests another VersionBean, so the values may
 * sit one level down.
 */
package cn.com.ralvalor.app.version.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

public class VersionBean extends BaseResponse {
	
	public VersionBean result;
	
	public String url;
	
	public String downloadUrl;
	
	public String versionCode;
	
	public String versionName;

}
