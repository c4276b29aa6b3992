/*
 * Turns a response string into a SaveResultBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.SaveResultBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 保存第一步训练项目的结果
 */
public class SaveResultParser extends BaseParser<SaveResultBean> {
    @Override
    public SaveResultBean parse(String paramString) {
        SaveResultBean response = null;
        try {
            response = JSONObject.parseObject(paramString, SaveResultBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null after a JSONException, which is only printed, so callers must check; exceptions of
        // other types are not caught here.
        return response;
    }
}
