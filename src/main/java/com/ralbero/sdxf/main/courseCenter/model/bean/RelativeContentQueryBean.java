/*
 * Models a paged content response: items is the result count, totalPages and pageIndex describe
 * paging, and content holds the entries. Each ContentListBean carries the entry's metadata, a play
 * count and an ImageFiles group of image URLs. It also adds two display helpers: getShowCount
 * turns the play count into a short label, and getShowImage picks one image URL by a fixed
 * fallback order. The presenters pass content on only when items is greater than zero.
 */
package com.ralbero.sdxf.main.courseCenter.model.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * 查询相关内容
 */
public class RelativeContentQueryBean {

    /**
     * items : 1
     * totalPages : 1
     * pageIndex : 1
     */

    private int items;
    private int totalPages;
    private int pageIndex;
    /**
     * Null until a setter or deserialization fills it; getItems, not this list's size, is what the
     * presenters check.
     */
    private List<ContentListBean> content;

    public int getItems() {
        return items;
    }

    public void setItems(int items) {
        this.items = items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<ContentListBean> getContent() {
        return content;
    }

    public void setContent(List<ContentListBean> content) {
        this.content = content;
    }

    public static class ContentListBean {
        /**
         * code : M
         * type : M 类型
         * activity : P   支持评论与点赞
         * sortIndex : 0
         * count : O
         * publishTime : M
         * source : O
         * staticUrl : /contents/144/951.html
         * updateItems : OO
         * url : O
         * name : M
         * items : O
         * imageFiles : M
         * thumbnail : OO
         */
        private String code;
        private int activity;
        private int sortIndex;
        /**
         * The raw play count as a number, formatted for display by getShowCount.
         */
        private int count;
        private String publishTime;
        private String source;
        private String staticUrl;
        private String type;
        private String updateItems;
        private String url;
        private String name;
        private String items;
        private ImageFiles imageFiles;
        private String thumbnail;


        public String getPublishTime() {
            return publishTime;
        }

        public String getCode() {
            return code;
        }

        public int getActivity() {
            return activity;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public int getCount() {
            return count;
        }

        /**
         * A count below 10000 is shown as is, with the 次 suffix. From 10000 up, integer division
         * first cuts the count to whole thousands, and dividing by 10.0F then gives tens of
         * thousands to one decimal, with the 万次 suffix. For 123456: 123456 / 1000 = 123, and 123 /
         * 10.0F = 12.3, giving "12.3万次". The digits are cut, not rounded: 19999 gives 19 / 10.0F,
         * so "1.9万次", and exactly 10000 gives "1.0万次".
         */
        public String getShowCount() {
            return count < 10000 ? count + "次" : count / 1000 / 10.0F + "万次";
        }

        public String getSource() {
            return source;
        }

        public String getStaticUrl() {
            return staticUrl;
        }

        public String getType() {
            return type;
        }

        public String getUpdateItems() {
            return updateItems;
        }

        public String getUrl() {
            return url;
        }

        public String getName() {
            return name;
        }

        public String getItems() {
            return items;
        }

        public ImageFiles getImageFiles() {
            return imageFiles;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setActivity(int activity) {
            this.activity = activity;
        }

        public void setSortIndex(int sortIndex) {
            this.sortIndex = sortIndex;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setStaticUrl(String staticUrl) {
            this.staticUrl = staticUrl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUpdateItems(String updateItems) {
            this.updateItems = updateItems;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setItems(String items) {
            this.items = items;
        }

        public void setImageFiles(ImageFiles imageFiles) {
            this.imageFiles = imageFiles;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        /**
         * Prefers the thumbnail string. If the thumbnail is null or empty, it falls back to the
         * URL of the first ImageFile. It returns an empty string rather than null when neither is
         * present.
         */
        public String getShowImage() {
            if (!TextUtils.isEmpty(getThumbnail()))
                return getThumbnail();

            // Each test guards the next: the ImageFiles object, its list, a non-empty list and a
            // non-empty first URL must all be present, so a missing level ends in "" instead of an
            // exception. Only the first entry is checked, so a URL held in a later entry is never
            // used.
            if (getImageFiles() != null && getImageFiles().imageFile != null && getImageFiles().imageFile.size() != 0 && !TextUtils.isEmpty(getImageFiles().imageFile.get(0).getUrl()))
                return getImageFiles().imageFile.get(0).getUrl();
            return "";
        }

        /**
         * Groups an entry's images; items is a separate count and is never compared with the list
         * length here.
         */
        public static class ImageFiles {
            /**
             * imageFile : [{"index":0,"type":"OO","url":"http://..."}]
             * items : O
             */

            private List<ImageFile> imageFile;
            private int items;

            public List<ImageFile> getImageFile() {
                return imageFile;
            }

            public int getItems() {
                return items;
            }

            public void setImageFile(List<ImageFile> imageFile) {
                this.imageFile = imageFile;
            }

            public void setItems(int items) {
                this.items = items;
            }

            /**
             * One image entry; within this file only its url is read, and only from the first
             * entry.
             */
            public static class ImageFile {
                /**
                 * index : 0
                 * type : OO
                 * url : http://...
                 */

                private String index;
                private String type;
                private String url;

                public String getIndex() {
                    return index;
                }

                public String getType() {
                    return type;
                }

                public String getUrl() {
                    return url;
                }

                public void setIndex(String index) {
                    this.index = index;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
