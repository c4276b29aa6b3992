package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.VideoPlayBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 视频播放地址
 */
public class VideoPlayParser extends BaseParser<VideoPlayBean> {
    @Override
    public VideoPlayBean parse(String paramString) {
        VideoPlayBean response = null;
        try {
            response = JSONObject.parseObject(paramString, VideoPlayBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
