/*
 * Turns a JSON reply into an AgreeLicenseBean with fastjson; when the text is not valid JSON the
 * stack trace is printed and null is returned instead of throwing.
 */
package cn.com.ralvalor.app.ui.login.parser;

import cn.com.ralvalor.app.framework.parser.BaseParser;
import cn.com.ralvalor.app.ui.login.bean.AgreeLicenseBean;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

public class AgreeLicenseParser extends BaseParser<AgreeLicenseBean> {
    @Override
    public AgreeLicenseBean parse(String json) {
        AgreeLicenseBean response=null;
        try {
            response = JSONObject.parseObject(json,AgreeLicenseBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return response;
    }
}
