package com.ralbero.sdxf.main.learningTask.model.bean;

import java.util.List;

/**
 * One page of the user's courses (STUDY_COURSE_LIST); items is the total count.
 */
public class StudyCourseListBean {

    private int items;
    private List<CourseBean> course;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public List<CourseBean> getCourse() {
        return course;
    }

    public void setCourse(List<CourseBean> course) {
        this.course = course;
    }

    /**
     * One course; status 1, 2 or 3.
     */
    public static class CourseBean {

        private String courseId;
        private String courseName;
        private int status;
        private ImgItemsBean imgItems;

        public String getCourseId() {
            return courseId;
        }

        public void setCourseId(String courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public ImgItemsBean getImgItems() {
            return imgItems;
        }

        public void setImgItems(ImgItemsBean imgItems) {
            this.imgItems = imgItems;
        }

        public static class ImgItemsBean {

            private int items;
            private List<ImageFileBean> imageFile;

            public int getItems() {
                return items;
            }

            public void setItems(int items) {
                this.items = items;
            }

            public List<ImageFileBean> getImageFile() {
                return imageFile;
            }

            public void setImageFile(List<ImageFileBean> imageFile) {
                this.imageFile = imageFile;
            }

            public static class ImageFileBean {

                private String url;

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
