/*
 * Subclasses turn a JSON string into a BaseResponse subtype in parse; getParseResult creates a new
 * DataHull and stores that result as its dataEntry.
 */
package cn.com.ralvalor.app.framework.parser;

import cn.com.ralvalor.app.framework.bean.BaseResponse;
import cn.com.ralvalor.app.framework.bean.DataHull;

/**
 * 数据解析类
 *
 * T 具体的返回response的类
 */

public abstract class BaseParser<T extends BaseResponse> {

    /**
     * 解析数据并包装到DataHull中
     */
    public DataHull<T> getParseResult(String json) {
        DataHull<T> dataHull = new DataHull<T>();
        dataHull.dataEntry = parse(json);
        return dataHull;
    }

    /**
     * 解析json数据
     */
    public abstract T parse(String json);
}
