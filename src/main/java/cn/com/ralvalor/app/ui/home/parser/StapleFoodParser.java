/*
 * Turns a response string into a StapleFoodBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.StapleFoodBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 主食列表
 */
public class StapleFoodParser extends BaseParser<StapleFoodBean> {
    @Override
    public StapleFoodBean parse(String paramString) {
        StapleFoodBean response = null;
        try {
            response = JSONObject.parseObject(paramString, StapleFoodBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null when parsing throws JSONException, so callers must check for null; any other
        // exception type is not caught here.
        return response;
    }
}
