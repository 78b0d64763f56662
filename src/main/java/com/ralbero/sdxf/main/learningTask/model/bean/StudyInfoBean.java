package com.ralbero.sdxf.main.learningTask.model.bean;

import java.util.List;

/**
 * One study task with its courses (STUDY_INFO).
 */
public class StudyInfoBean {

    private int taskId;
    private CourseItemsBean courseItems;

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public CourseItemsBean getCourseItems() {
        return courseItems;
    }

    public void setCourseItems(CourseItemsBean courseItems) {
        this.courseItems = courseItems;
    }

    public static class CourseItemsBean {

        private List<CourseItemBean> courseItem;

        public List<CourseItemBean> getCourseItem() {
            return courseItem;
        }

        public void setCourseItem(List<CourseItemBean> courseItem) {
            this.courseItem = courseItem;
        }

        public static class CourseItemBean {

            private String courseId;

            public String getCourseId() {
                return courseId;
            }

            public void setCourseId(String courseId) {
                this.courseId = courseId;
            }
        }
    }
}
