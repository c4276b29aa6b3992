/*
 * Maps the JSON data for the "mine" item navigation onto a MeanItem with fastjson. If parsing
 * throws any exception, it logs a failure message and returns null.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.mine.bean.MeanItem;

import com.alibaba.fastjson.JSONObject;

/**
 * 获取我的 Item 跳转的数据
 * 
 */
public class GetMeanItemParser extends BaseParser<MeanItem> {

	@Override
	public MeanItem parse(String json) {
		MeanItem response = null;
		try {
			response = JSONObject.parseObject(json, MeanItem.class);
		} catch (Exception e) {
			LogUtil.log("解析失败");
		}
		return response;
	}

}
