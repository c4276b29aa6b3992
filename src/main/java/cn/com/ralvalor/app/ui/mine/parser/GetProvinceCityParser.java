/*
 * Maps the province and city JSON onto a GetProvinceCityBean with fastjson. If parsing throws any
 * exception, it logs a failure message and returns null, so callers must handle a null result.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.mine.bean.GetProvinceCityBean;

import com.alibaba.fastjson.JSONObject;

/**
 * 解析Province和City的数据
 * 
 */
public class GetProvinceCityParser extends BaseParser<GetProvinceCityBean> {

	@Override
	public GetProvinceCityBean parse(String json) {
		GetProvinceCityBean response = null;
		try {
			response = JSONObject.parseObject(json, GetProvinceCityBean.class);
		} catch (Exception e) {
			LogUtil.log("解析失败");
		}
		return response;
	}

}
