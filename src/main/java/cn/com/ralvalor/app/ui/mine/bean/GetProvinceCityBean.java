package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

/**
 * 用户所在省市
 */
public class GetProvinceCityBean extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity {

        private String province;
        private String city;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
