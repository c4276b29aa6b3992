/*
 * Maps the paid log JSON onto a PaidListBean with fastjson. It catches only JSONException,
 * printing the stack trace and returning null; any other runtime exception propagates to the
 * caller.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.mine.bean.PaidListBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 赛豆付款日志
 * 
 * @ClassName: PaidListParser
 */

public class PaidListParser extends BaseParser<PaidListBean> {

	@Override
	public PaidListBean parse(String json) {
		PaidListBean response = null;
		try {
			response = JSONObject.parseObject(json, PaidListBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

}
