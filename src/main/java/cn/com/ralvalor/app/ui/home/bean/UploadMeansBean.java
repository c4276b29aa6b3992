/*
 * Extends BaseResponse with a message string and one DataEntity record. Reading the record's
 * fields means checking getData for null first, since nothing sets it by default.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

public class UploadMeansBean extends BaseResponse {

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
     * One stored record. Only id is an int, reading 0 when unset; every other field is a string
     * that reads null.
     */
    public static class DataEntity {


        private int id;
        /**
         * The three ids are strings, so comparing one with an int such as getId needs
         * Integer.parseInt or String.valueOf first.
         */
        private String tpDimensionGroupId;
        private String tpHistoryId;
        /**
         * day and week are text as well. Nothing here checks their range or format, so sorting
         * them as strings puts 10 before 2.
         */
        private String day;
        private String tpMeanId;
        private String week;
        /**
         * The upper-case timestamp names are kept on the fields and the accessors alike.
         */
        private String LAST_UPDATE_TIME;
        private String CREATE_TIME;

        public void setId(int id) {
            this.id = id;
        }

        public void setTpDimensionGroupId(String tpDimensionGroupId) {
            this.tpDimensionGroupId = tpDimensionGroupId;
        }

        public void setTpHistoryId(String tpHistoryId) {
            this.tpHistoryId = tpHistoryId;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public void setTpMeanId(String tpMeanId) {
            this.tpMeanId = tpMeanId;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public void setLAST_UPDATE_TIME(String LAST_UPDATE_TIME) {
            this.LAST_UPDATE_TIME = LAST_UPDATE_TIME;
        }

        public void setCREATE_TIME(String CREATE_TIME) {
            this.CREATE_TIME = CREATE_TIME;
        }

        public int getId() {
            return id;
        }

        public String getTpDimensionGroupId() {
            return tpDimensionGroupId;
        }

        public String getTpHistoryId() {
            return tpHistoryId;
        }

        public String getDay() {
            return day;
        }

        public String getTpMeanId() {
            return tpMeanId;
        }

        public String getWeek() {
            return week;
        }

        public String getLAST_UPDATE_TIME() {
            return LAST_UPDATE_TIME;
        }

        public String getCREATE_TIME() {
            return CREATE_TIME;
        }
    }
}
