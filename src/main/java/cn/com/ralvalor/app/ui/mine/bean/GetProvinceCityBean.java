package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.ui.main.bean.ProvinceDateBean;

/**
 * 用户所在省市: 与地区列表同样的 data[{province, city}]
 */
public class GetProvinceCityBean extends ProvinceDateBean {
}
