/*
 * Maps the change-email response JSON onto a ChangeEmailResponse with fastjson. If parsing throws
 * any exception, it logs a failure message and returns null, so callers must handle a null result.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.mine.bean.ChangeEmailResponse;

import com.alibaba.fastjson.JSONObject;

/**
 * 修改邮箱地址
 * 
 */
public class ChangeEmailParser extends BaseParser<ChangeEmailResponse> {

	@Override
	public ChangeEmailResponse parse(String json) {
		ChangeEmailResponse response = null;
		try {
			response = JSONObject.parseObject(json, ChangeEmailResponse.class);
		} catch (Exception e) {
			LogUtil.log("解析失败");
		}
		return response;
	}

}
