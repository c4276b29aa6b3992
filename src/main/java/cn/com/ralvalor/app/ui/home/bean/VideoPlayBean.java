/*
 * Response tree for playback: data holds a name and a list of video entries, each entry a list of
 * files, each file one src string. Any level can be null or empty, so reaching a source such as
 * getData().getVideoUrl().get(0).getFiles().get(0).getSrc() needs a check at each step.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

import java.util.List;

/**
 * 视频播放地址
 */
public class VideoPlayBean extends BaseResponse {

    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public static class DataEntity {

        private String name;
        private List<VideoUrlEntity> videoUrl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<VideoUrlEntity> getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(List<VideoUrlEntity> videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Static nested classes, so each can be built without an outer instance; none of them
         * implements Serializable.
         */
        public static class VideoUrlEntity {

            private List<FilesEntity> files;

            public List<FilesEntity> getFiles() {
                return files;
            }

            public void setFiles(List<FilesEntity> files) {
                this.files = files;
            }

            public static class FilesEntity {

                private String src;

                public String getSrc() {
                    return src;
                }

                public void setSrc(String src) {
                    this.src = src;
                }
            }
        }
    }
}
