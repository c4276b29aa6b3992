/*
 * Pairs a course id with its name for one related-course entry.
 */
package cn.com.ralvalor.app.ui.main.bean;

import java.io.Serializable;

//相关课程
public class RelatedCourses implements Serializable{
    public String courseId;
    public String courseName;
}
