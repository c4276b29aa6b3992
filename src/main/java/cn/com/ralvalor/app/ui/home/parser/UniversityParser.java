package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.UniversityBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 学校列表
 */
public class UniversityParser extends BaseParser<UniversityBean> {
    @Override
    public UniversityBean parse(String paramString) {
        UniversityBean response = null;
        try {
            response = JSONObject.parseObject(paramString, UniversityBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
