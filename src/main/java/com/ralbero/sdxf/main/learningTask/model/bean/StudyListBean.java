package com.ralbero.sdxf.main.learningTask.model.bean;

import java.util.List;

/**
 * One page of study tasks (STUDY_LIST); items is the total count.
 */
public class StudyListBean {

    private int items;
    private List<StudyBean> study;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public List<StudyBean> getStudy() {
        return study;
    }

    public void setStudy(List<StudyBean> study) {
        this.study = study;
    }

    /**
     * One study task; status 1, 2 or 3.
     */
    public static class StudyBean {

        private int taskId;
        private String taskName;
        private int number;
        private String percent;
        private int status;
        private int totalScore;
        private ImageItemsBean imageItems;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public ImageItemsBean getImageItems() {
            return imageItems;
        }

        public void setImageItems(ImageItemsBean imageItems) {
            this.imageItems = imageItems;
        }

        public static class ImageItemsBean {

            private List<ImageFileBean> imageFile;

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
