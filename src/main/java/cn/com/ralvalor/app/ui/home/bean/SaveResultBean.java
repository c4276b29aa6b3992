/*
 * Extends BaseResponse with three strings, studentId, value and projectId, each stored and
 * returned unchanged. An unset one reads null, and value is text, so any numeric use needs
 * parsing.
 */
package cn.com.ralvalor.app.ui.home.bean;

import cn.com.ralvalor.app.framework.bean.BaseResponse;

public class SaveResultBean extends BaseResponse {


    private String studentId;
    private String value;
    private String projectId;

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getValue() {
        return value;
    }

    public String getProjectId() {
        return projectId;
    }
}
