/*
 * Maps the change-phone response JSON onto a ChangePhoneResponse with fastjson. If parsing throws
 * any exception, it logs a failure message and returns null, so callers must expect a null result.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.mine.bean.ChangePhoneResponse;

import com.alibaba.fastjson.JSONObject;

/**
 * 修改手机号码
 * 
 */
public class ChangePhoneParser extends BaseParser<ChangePhoneResponse> {

	@Override
	public ChangePhoneResponse parse(String json) {
		ChangePhoneResponse response = null;
		try {
			response = JSONObject.parseObject(json, ChangePhoneResponse.class);
		} catch (Exception e) {
			LogUtil.log("解析失败");
		}
		return response;
	}

}
