package cn.com.ralvalor.app.ui.home.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.home.bean.UploadMeansBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

/**
 * 上传训练手段
 */
public class UploadMeansParser extends BaseParser<UploadMeansBean> {
    @Override
    public UploadMeansBean parse(String paramString) {
        UploadMeansBean response = null;
        try {
            response = JSONObject.parseObject(paramString, UploadMeansBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
