/*
 * Maps the JSON for trainings already started onto a MyTrainingHistoryBean with fastjson. If
 * parsing throws any exception, it logs a failure message and returns null, so callers must expect
 * a null result.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.mine.bean.MyTrainingHistoryBean;

import com.alibaba.fastjson.JSONObject;

/**
 * 请求已经开始的培训
 */
public class TrainingHistoryParser extends BaseParser<MyTrainingHistoryBean> {

	@Override
	public MyTrainingHistoryBean parse(String json) {
		MyTrainingHistoryBean response = null;
		try {
			response = JSONObject.parseObject(json, MyTrainingHistoryBean.class);
		} catch (Exception e) {
			LogUtil.log("解析失败");
		}
		return response;
	}

}
