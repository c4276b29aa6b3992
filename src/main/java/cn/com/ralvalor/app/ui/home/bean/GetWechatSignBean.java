/*
 * Holds a response that adds a message and one DataEntity to BaseResponse. DataEntity pairs a
 * timestamp and a newSign string with an XmlEntity, and every XmlEntity field is a list of
 * strings. Callers go from getData to getXml to one list. Any of those levels is null if it was
 * never set, so each step needs a null check before the next.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

public class GetWechatSignBean extends BaseResponse{
    private String message;
    private DataEntity data;

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public DataEntity getData() {
        return data;
    }

    /**
     * Three parts of one result, all kept as strings with no parsing, so comparing or adding to
     * the timestamp needs a conversion first.
     */
    public static class DataEntity {
        private XmlEntity xml;
        private String timestamp;
        private String newSign;

        public void setXml(XmlEntity xml) {
            this.xml = xml;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setNewSign(String newSign) {
            this.newSign = newSign;
        }

        public XmlEntity getXml() {
            return xml;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getNewSign() {
            return newSign;
        }

        /**
         * Each key holds a list rather than one string, so a single value is read as get(0) after
         * checking that the list is neither null nor empty. An unset key returns null, not an
         * empty list.
         */
        public static class XmlEntity {
           /**
            * The underscored names stay as they are, and the getters and setters follow the same
            * spelling, such as getReturn_code and setReturn_code.
            */
           private List<String>  return_code;
           private List<String>  return_msg;
           private List<String> appid;
           private List<String>  mch_id;
           private List<String> nonce_str;
           private List<String> sign;
           private List<String> result_code;
           private List<String> prepay_id;
           private List<String> trade_type;

            public void setReturn_code(List<String> return_code) {
                this.return_code = return_code;
            }

            public void setReturn_msg(List<String> return_msg) {
                this.return_msg = return_msg;
            }

            public void setAppid(List<String> appid) {
                this.appid = appid;
            }

            public void setMch_id(List<String> mch_id) {
                this.mch_id = mch_id;
            }

            public void setNonce_str(List<String> nonce_str) {
                this.nonce_str = nonce_str;
            }

            public void setSign(List<String> sign) {
                this.sign = sign;
            }

            public void setResult_code(List<String> result_code) {
                this.result_code = result_code;
            }

            public void setPrepay_id(List<String> prepay_id) {
                this.prepay_id = prepay_id;
            }

            public void setTrade_type(List<String> trade_type) {
                this.trade_type = trade_type;
            }

            /**
             * Returns the stored list itself, so a caller that adds to it changes this object's
             * data too.
             */
            public List<String> getReturn_code() {
                return return_code;
            }

            public List<String> getReturn_msg() {
                return return_msg;
            }

            public List<String> getAppid() {
                return appid;
            }

            public List<String> getMch_id() {
                return mch_id;
            }

            public List<String> getNonce_str() {
                return nonce_str;
            }

            public List<String> getSign() {
                return sign;
            }

            public List<String> getResult_code() {
                return result_code;
            }

            public List<String> getPrepay_id() {
                return prepay_id;
            }

            public List<String> getTrade_type() {
                return trade_type;
            }
        }
    }
}
