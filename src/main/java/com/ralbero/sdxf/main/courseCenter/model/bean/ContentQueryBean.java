package com.ralbero.sdxf.main.courseCenter.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One content (CONTENT_QUERY). The JSON keys "code" and "keywords" are mapped to codeX and
 * keywordsX. folderCodes may hold several codes separated by commas.
 */
public class ContentQueryBean {

    private String name;
    @SerializedName("code")
    private String codeX;
    @SerializedName("keywords")
    private String keywordsX;
    private String description;
    private String actors;
    private String director;
    private String originalCountry;
    private String producedYear;
    private String publishTime;
    private String showCount;
    private String showImage;
    private String source;
    private int items;
    private String updateItems;
    private String folderCodes;
    private ContentItemsBean contentItems;
    private ImageFilesBean imageFiles;
    private TopicBean topic;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCodeX() {
        return codeX;
    }

    public void setCodeX(String codeX) {
        this.codeX = codeX;
    }

    public String getKeywordsX() {
        return keywordsX;
    }

    public void setKeywordsX(String keywordsX) {
        this.keywordsX = keywordsX;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getActors() {
        return actors;
    }

    public void setActors(String actors) {
        this.actors = actors;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getOriginalCountry() {
        return originalCountry;
    }

    public void setOriginalCountry(String originalCountry) {
        this.originalCountry = originalCountry;
    }

    public String getProducedYear() {
        return producedYear;
    }

    public void setProducedYear(String producedYear) {
        this.producedYear = producedYear;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getShowCount() {
        return showCount;
    }

    public void setShowCount(String showCount) {
        this.showCount = showCount;
    }

    public String getShowImage() {
        return showImage;
    }

    public void setShowImage(String showImage) {
        this.showImage = showImage;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public String getUpdateItems() {
        return updateItems;
    }

    public void setUpdateItems(String updateItems) {
        this.updateItems = updateItems;
    }

    public String getFolderCodes() {
        return folderCodes;
    }

    public void setFolderCodes(String folderCodes) {
        this.folderCodes = folderCodes;
    }

    public ContentItemsBean getContentItems() {
        return contentItems;
    }

    public void setContentItems(ContentItemsBean contentItems) {
        this.contentItems = contentItems;
    }

    public ImageFilesBean getImageFiles() {
        return imageFiles;
    }

    public void setImageFiles(ImageFilesBean imageFiles) {
        this.imageFiles = imageFiles;
    }

    public TopicBean getTopic() {
        return topic;
    }

    public void setTopic(TopicBean topic) {
        this.topic = topic;
    }

    public static class ContentItemsBean {

        private List<ContentItemBean> contentItem;

        public List<ContentItemBean> getContentItem() {
            return contentItem;
        }

        public void setContentItem(List<ContentItemBean> contentItem) {
            this.contentItem = contentItem;
        }

        public static class ContentItemBean {

            private String itemCode;
            private String itemName;

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String itemCode) {
                this.itemCode = itemCode;
            }

            public String getItemName() {
                return itemName;
            }

            public void setItemName(String itemName) {
                this.itemName = itemName;
            }
        }
    }

    public static class ImageFilesBean {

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

    public static class TopicBean {

        private List<TopicItemBean> topicItems;

        public List<TopicItemBean> getTopicItems() {
            return topicItems;
        }

        public void setTopicItems(List<TopicItemBean> topicItems) {
            this.topicItems = topicItems;
        }

        public static class TopicItemBean {

            private String topicCode;
            private String topicName;

            public String getTopicCode() {
                return topicCode;
            }

            public void setTopicCode(String topicCode) {
                this.topicCode = topicCode;
            }

            public String getTopicName() {
                return topicName;
            }

            public void setTopicName(String topicName) {
                this.topicName = topicName;
            }
        }
    }
}
