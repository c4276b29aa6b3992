package cn.com.ralvalor.app.ui.main.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

/**
 * 省市列表
 */
public class ProvinceDateBean extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity extends BaseResponse {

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
