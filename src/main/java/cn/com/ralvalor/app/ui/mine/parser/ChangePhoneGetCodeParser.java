/*
 * Maps the JSON response to the request for a phone-change verification code onto a
 * ChangePhoneGetCodeResponse with fastjson. If parsing throws any exception, it logs a failure
 * message and returns null instead.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.mine.bean.ChangePhoneGetCodeResponse;

import com.alibaba.fastjson.JSONObject;

/**
 * 获取修改手机号码的验证码
 * 
 */
public class ChangePhoneGetCodeParser extends
		BaseParser<ChangePhoneGetCodeResponse> {

	@Override
	public ChangePhoneGetCodeResponse parse(String json) {
		ChangePhoneGetCodeResponse response = null;
		try {
			response = JSONObject.parseObject(json,
					ChangePhoneGetCodeResponse.class);
		} catch (Exception e) {
			LogUtil.log("解析失败");
		}
		return response;
	}

}
