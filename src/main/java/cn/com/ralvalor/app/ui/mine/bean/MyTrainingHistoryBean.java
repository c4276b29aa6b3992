package cn.com.ralvalor.app.ui.mine.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 我的训练记录
 */
public class MyTrainingHistoryBean extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private int id;
        private int studentId;
        private String createTime;
        private List<ItemsEntity> items;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public void setItems(List<ItemsEntity> items) {
            this.items = items;
        }

        public static class ItemsEntity implements Serializable {

            private int id;
            private int tpHistoryId;
            private int tpDimensionGroupId;
            private int tpMeanId;
            private String week;
            private String day;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getTpHistoryId() {
                return tpHistoryId;
            }

            public void setTpHistoryId(int tpHistoryId) {
                this.tpHistoryId = tpHistoryId;
            }

            public int getTpDimensionGroupId() {
                return tpDimensionGroupId;
            }

            public void setTpDimensionGroupId(int tpDimensionGroupId) {
                this.tpDimensionGroupId = tpDimensionGroupId;
            }

            public int getTpMeanId() {
                return tpMeanId;
            }

            public void setTpMeanId(int tpMeanId) {
                this.tpMeanId = tpMeanId;
            }

            public String getWeek() {
                return week;
            }

            public void setWeek(String week) {
                this.week = week;
            }

            public String getDay() {
                return day;
            }

            public void setDay(String day) {
                this.day = day;
            }
        }
    }
}
