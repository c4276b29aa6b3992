/*
 * Each constant names one server interface and pairs its name string with a RequestMethod and a
 * retry count. Callers read these through getOpt, getRequestMethod and getRetryNumber, and no
 * setter changes them after construction. Constants built with only a name fall back to POST. The
 * retry count stays 1 unless the three-argument constructor is used.
 */
package cn.com.ralvalor.app.framework.network;

/**
 * 各个服务器接口定义类
 */

public enum ServerInterfaceDefinition {
    /**
     * 用来测试的
     */
    OPT_Test("register"),

    /**
     * 验证码
     */
    OPT_check_code("enable-user",RequestMethod.GET),

    /**
     * 正常登录
     */
    OPT_Login("auth/local",RequestMethod.POST),

    /**
     * 微信登录
     */
    OPT_wechat_Login("login/wechat",RequestMethod.GET),
    /**
     * QQ登录
     */
    OPT_qq_Login("login/qq",RequestMethod.GET),

    /**
     * 同意协议
     */
    OPT_agree_license("update-license",RequestMethod.GET),

    /**
     * 忘记密码
     */
    OPT_forgot_password("forgot-password",RequestMethod.POST),

    /**
     * 重置密码
     */
    OPT_reset_password("reset-password",RequestMethod.POST),


    /*
    教练
     */
    OPT_teachers("teachers",RequestMethod.GET),
    /**
     * 获取学生信息
     */
    OPT_student_info_get("student",RequestMethod.GET),
    /**
     *修改学生信息
     */
    OPT_student_info_put("student",RequestMethod.PUT),

    /**
     * 项目
     */
    OPT_sports("sports",RequestMethod.GET),

    /**
     * 培训计划
     */
    OPT_training_plan("training-plan-project", RequestMethod.GET),
    /**
     * 大学
     */
    OPT_universities("universities",RequestMethod.GET),

    /**
     * 高中
     */
    OPT_highschool("highschool",RequestMethod.GET),
    /**
     * 获取高中 省市
     */
    OPT_province_city_by_school("highschool",RequestMethod.GET),
    /**
     * 首次培训
     */
    OPT_first_training_program_get("training-plan-project",RequestMethod.GET),

    /**
     * 已选中的首次培训
     */
    OPT_first_training_program_selected_get("training-plan-student-project",RequestMethod.GET),
    /**
     * 首次培训
     */
    OPT_first_training_program_post("training-plan-student-project",RequestMethod.POST),

    /**
     * 首次培训
     */
    OPT_first_training_program_put("training-plan-student-project",RequestMethod.PUT),

    /**
     * 首次培训
     */
    OPT_first_training_program_delete("training-plan-student-project",RequestMethod.DELETE),
    /**
     * 后续培训
     */
    OPT_second_training_program("training-plan-standards",RequestMethod.GET),
    /*
    视频
     */
    OPT_videos("videos",RequestMethod.GET),

    /**
     * Playback uses the separate "video-stream" name with GET, not the "videos" list name.
     */
    OPT_videos_play("video-stream",RequestMethod.GET),

    /**
     * 成绩历史
     */
    OPT_training_plan_history_get("training-plan-history", RequestMethod.GET),
    /**
     * Shares its name with the GET constant above, so only the RequestMethod tells the two apart.
     */
    OPT_training_plan_history_post("training-plan-history", RequestMethod.POST),

    /**
     * 训练维度
     */
    OPT_training_plan_dimensions("training-plan-dimensions",RequestMethod.GET),

    /**
     * 学生标准（成绩数据）
     */
    OPT_training_plan_student_standards_get("training-plan-student-standards",RequestMethod.GET),
    /**
     * Same name as the GET constant above; this POST variant and the PUT one below differ from it
     * only in RequestMethod.
     */
    OPT_training_plan_student_standards_post("training-plan-student-standards",RequestMethod.POST),
    OPT_training_plan_student_standards_put("training-plan-student-standards",RequestMethod.PUT),

    /**
     * 主食
     */
    OPT_staple_food_get("food", RequestMethod.GET),

    /**
     * 运动营养补给
     */
    OPT_sports_nutrition_tonic("nutrition",RequestMethod.GET),

    /**
     * 获取头像
     */
    OPT_show_icon("student-image",RequestMethod.GET),

    /**
     * 替换头像
     */
    OPT_upload_icon("student-image",RequestMethod.POST),

    /**
     * 发送修改手机验证码
     */
    OPT_change_phone_code("student-change-phone",RequestMethod.POST),

    /**
     * 修改手机
     */
    OPT_change_phone("student-enable-phone",RequestMethod.POST),

    /**
     * 修改邮箱
     */
    OPT_change_email("student-change-email",RequestMethod.POST),

    /*
    培训计划列表
     */
    OPT_course_list("training-plan",RequestMethod.GET),

    /*
    技术指导
     */
    OPT_training_plan_mean("training-plan-mean",RequestMethod.GET),
    /*
    post选中的技术
     */
    OPT_post_means_selected("training-plan-history-items",RequestMethod.POST),


    /**
     * Same name and method as OPT_videos, so getOpt and getRequestMethod return an identical pair
     * for both constants.
     */
    OPT_videos_get("videos",RequestMethod.GET),

    OPT_get_all_orders("purchases",RequestMethod.GET),

    OPT_create_orders("shopping-cart",RequestMethod.POST),

    OPT_get_wechat_sign("wechat-pre-order",RequestMethod.POST),

    /**
     * 获取支付宝验签
     */
    OPT_get_alipay_sign("alipay-pre-order",RequestMethod.POST),

    OPT_get_locations_date("locations",RequestMethod.GET),

    /**
     * New constants go before the semicolon on the next line, with a comma added after this one.
     */
    OPT_video_have_seen("student-videos",RequestMethod.GET)
    ;

    /**
     * Interface name returned by getOpt; several constants share one value, for example "student",
     * "highschool" and "videos".
     */
    private String opt;
    // 调用接口的方式
    private RequestMethod requestMethod = RequestMethod.POST;
    /**
     * Only the three-argument constructor changes this, so every constant listed above keeps 1.
     */
    private int retryNumber = 1;//默认重试次数为1

    /**
     * Leaves requestMethod at its POST default, so OPT_Test, the only constant built this way,
     * reports POST.
     */
    private ServerInterfaceDefinition(String opt) {
        this.opt = opt;
    }

    /**
     * Used by every constant except OPT_Test; retryNumber keeps its default of 1.
     */
    private ServerInterfaceDefinition(String opt, RequestMethod requestMethod) {
        this.opt = opt;
        this.requestMethod = requestMethod;
    }

    /**
     * Sets all three fields, for an interface that needs a retry count other than 1.
     */
    private ServerInterfaceDefinition(String opt, RequestMethod requestMethod,
                                      int retryNumber) {
        this.opt = opt;
        this.requestMethod = requestMethod;
        this.retryNumber = retryNumber;
    }

    public String getOpt() {
        return opt;
    }

    public RequestMethod getRequestMethod() {
        return requestMethod;
    }

    public int getRetryNumber() {
        return retryNumber;
    }

    /**
     * Verbs whose names are readable as strings through getRequestMethodName.
     */
    public static enum RequestMethod {
        /**
         * 采用post方式请求
         */
        POST("POST"),

        /**
         * 采用get方式请求
         */
        GET("GET"),

        /**
         * 采用put方式请求
         */
        PUT("PUT"),

        /**
         * 采用delete方式请求
         */
        DELETE("DELETE"),
        ;

        /**
         * Holds the same text as the constant's own name, for example "PUT" for PUT.
         */
        private String requestMethodName;

        private RequestMethod(String requestMethodName) {
            this.requestMethodName = requestMethodName;
        }

        public String getRequestMethodName() {
            return requestMethodName;
        }

    }

}
