/*
 * Maps the unpaid log JSON onto a NoPaidListBean with fastjson. It catches only fastjson's
 * JSONException, printing the stack trace and returning null; other runtime exceptions reach the
 * caller.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.mine.bean.NoPaidListBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 赛豆未付款日志
 * 
 * @ClassName: NoPaidListParser
 */

public class NoPaidListParser extends BaseParser<NoPaidListBean> {

	@Override
	public NoPaidListBean parse(String json) {
		NoPaidListBean response = null;
		try {
			response = JSONObject.parseObject(json, NoPaidListBean.class);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return response;
	}

}
