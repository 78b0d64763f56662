package com.ralbero.sdxf.main.portal.model.bean;

import java.util.List;

/**
 * One page of search results; items is the total count.
 */
public class SearchListBean {

    private int items;
    private List<SearchBean> content;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public List<SearchBean> getContent() {
        return content;
    }

    public void setContent(List<SearchBean> content) {
        this.content = content;
    }

    /**
     * One result; items and updateItems are episode counts as text.
     */
    public static class SearchBean {

        private String code;
        private String name;
        private String type;
        private String category;
        private String actor;
        private String originalCountry;
        private String producedYear;
        private String publishTime;
        private String showCount;
        private String showImage;
        private String source;
        private String items;
        private String updateItems;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getActor() {
            return actor;
        }

        public void setActor(String actor) {
            this.actor = actor;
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

        public String getItems() {
            return items;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public String getUpdateItems() {
            return updateItems;
        }

        public void setUpdateItems(String updateItems) {
            this.updateItems = updateItems;
        }
    }
}
