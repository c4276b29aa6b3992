package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.VideosBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 视频列表
 */
public class VideosParser extends BaseParser<VideosBean> {
    @Override
    public VideosBean parse(String paramString) {
        VideosBean response = null;
        try {
            response = JSONObject.parseObject(paramString, VideosBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
