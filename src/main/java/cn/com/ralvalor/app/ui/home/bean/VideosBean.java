/*
 * Response with a list of video entries; each DataEntity is Serializable on its own, so one entry
 * can be handed on by itself, while VideosBean declares no Serializable of its own. data is null
 * when the response lacks the key.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 视频列表
 */
public class VideosBean extends BaseResponse {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public static class DataEntity implements Serializable {

        private int id;
        private String name;
        private String description;
        /**
         * Price as a double, 0 when absent.
         */
        private double discountPrice;
        private String imageUrl;
        /**
         * An int code whose values are not interpreted here.
         */
        private int videoType;
        /**
         * Client-side selection flag, false until set; since getData returns the list itself,
         * toggling it on an entry taken from that list changes the entry held by this response.
         */
        private boolean selected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getVideoType() {
            return videoType;
        }

        public void setVideoType(int videoType) {
            this.videoType = videoType;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
