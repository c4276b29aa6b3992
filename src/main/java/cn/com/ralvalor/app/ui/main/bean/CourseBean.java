package cn.com.ralvalor.app.ui.main.bean;

import java.io.Serializable;
import java.util.List;

//课程详情bean
public class CourseBean implements Serializable {
        /**
         * All fields are strings, including prices, dates, durations and counts, so callers must
         * parse them before comparing or doing arithmetic.
         */
        public String recommendedCourse;//推荐课程
        public String progress;//课程进度
        public String topic;//课程主题
        public String imageUrl;//图片地址
        public String productType;//产品类型
        public String videoIntroUrl;//视频简介
        public String teacherName;//制作老师
        public String endTime;//上课周期结束时间
        public String courseName;//课程名称
        public String Frequency;//课时
        public String startTime;//上课周期开始时间
        public String Certificate;//证书
        public String Status;//状态
        public String Tags;//标签
        public String discountPrice;//促销价格
        public String description;//描述
        public String fullPrice;//正常价格
        public String Duration;//时长
        public List<RelatedCourses> relatedCourses;//相关课程
        public List<ProductOptions> productOptions;//产品选项
}
