/*
 * Generic container holding one entry of any BaseResponse subtype.
 */
package cn.com.ralvalor.app.framework.bean;

public class DataHull<T extends BaseResponse> {
    public T dataEntry;
}
