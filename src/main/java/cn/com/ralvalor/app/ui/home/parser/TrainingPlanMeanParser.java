/*
 * Turns a response string into a TrainingPlanMeanBean with fastjson.
 */
package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.TrainingPlanMeanBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 训练手段
 */
public class TrainingPlanMeanParser extends BaseParser<TrainingPlanMeanBean> {
    @Override
    public TrainingPlanMeanBean parse(String paramString) {
        TrainingPlanMeanBean response = null;
        try {
            response = JSONObject.parseObject(paramString, TrainingPlanMeanBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Null after a JSONException, whose stack trace is only printed; callers must check for
        // null before use, and other exception types pass straight through.
        return response;
    }
}
