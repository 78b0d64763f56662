package com.ralbero.sdxf.main.portal.model.bean;

import java.util.List;

/**
 * Contents of one topic (TOPICS_CONTENT_QUERY); items is the total count.
 */
public class TopicalQueryBean {

    private ContentItemsBean contentItems;

    public ContentItemsBean getContentItems() {
        return contentItems;
    }

    public void setContentItems(ContentItemsBean contentItems) {
        this.contentItems = contentItems;
    }

    public static class ContentItemsBean {

        private int items;
        private List<ContentItemBean> contentItem;

        public int getItems() {
            return items;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public List<ContentItemBean> getContentItem() {
            return contentItem;
        }

        public void setContentItem(List<ContentItemBean> contentItem) {
            this.contentItem = contentItem;
        }

        public static class ContentItemBean {

            private String itemCode;
            private String itemName;
            private String type;
            private int count;
            private String publishTime;
            private ImageFilesBean imageFiles;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public ImageFilesBean getImageFiles() {
                return imageFiles;
            }

            public void setImageFiles(ImageFilesBean imageFiles) {
                this.imageFiles = imageFiles;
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
        }
    }
}
