/*
 * Converts a JSON string into a ProvinceDateBean with fastjson. On a JSONException the trace is
 * printed and null is returned, so callers must handle null.
 */
package cn.com.ralvalor.app.ui.main.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.main.bean.ProvinceDateBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class ProvinceDateParser extends
		BaseParser<ProvinceDateBean> {

	@Override
	public ProvinceDateBean parse(String paramString) {
		ProvinceDateBean provinceDateBean = null;
		try{
			provinceDateBean = JSONObject.parseObject(paramString,ProvinceDateBean.class);
		}catch(JSONException e){
			e.printStackTrace();
		}
		return provinceDateBean;
	}

}
