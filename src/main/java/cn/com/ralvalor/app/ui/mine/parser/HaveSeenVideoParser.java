/*
 * Maps the watched-video list JSON onto a HaveSeenVideoBean with fastjson; both video fragments
 * use it. If parsing throws any exception, it logs a failure message and returns null.
 */
package cn.com.ralvalor.app.ui.mine.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.framework.util.LogUtil;
import cn.com.ralvalor.app.ui.mine.bean.HaveSeenVideoBean;

import com.alibaba.fastjson.JSONObject;

/**
 * 请求已经观看的视频列表
 */
public class HaveSeenVideoParser extends BaseParser<HaveSeenVideoBean> {

	@Override
	public HaveSeenVideoBean parse(String json) {
		HaveSeenVideoBean response = null;
		try {
			response = JSONObject.parseObject(json, HaveSeenVideoBean.class);
		} catch (Exception e) {
			LogUtil.log("解析失败");
		}
		return response;
	}

}
