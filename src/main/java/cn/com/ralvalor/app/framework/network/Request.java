/*
 * Pairs an interface definition with its parameter map; the map is kept by reference, so entries
 * changed after construction are what buildHttpRequest reads.
 */
package cn.com.ralvalor.app.framework.network;

import java.util.Map;

/**
 * 一次接口请求: 接口定义和参数(info为请求体, path_param接在地址后, 其余为地址参数)
 */
public class Request {

	private ServerInterfaceDefinition opt;

	private Map<String, String> params;

	public Request(ServerInterfaceDefinition opt, Map<String, String> params) {
		this.opt = opt;
		this.params = params;
	}

	public ServerInterfaceDefinition getOpt() {
		return opt;
	}

	public Map<String, String> getParams() {
		return params;
	}
}
