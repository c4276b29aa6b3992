/*
 * Turns a response string into a NutritionTonicBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.NutritionTonicBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 运动营养补剂
 */
public class SportsNutritionTonicParser extends BaseParser<NutritionTonicBean> {
    @Override
    public NutritionTonicBean parse(String paramString) {
        NutritionTonicBean response = null;
        try {
            response = JSONObject.parseObject(paramString, NutritionTonicBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null after a JSONException, whose stack trace is only printed; callers must null-check,
        // and other exception types pass straight through.
        return response;
    }
}
