/*
 * A plain data holder for one paged list: paging fields come from UserIdPageBean, and the entries
 * of this page sit in content as ContentFavorBean objects. Nothing here fills or checks the
 * values. Whatever code builds the object sets them, and each getter returns exactly what was last
 * set.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean;

import java.util.List;

public class FavorListBean extends UserIdPageBean {

    /**
     * Null until setContent is called. The setter stores the list reference, so changes made
     * through the returned list are seen by every holder of this object.
     */
    private List<ContentFavorBean> content;

    public List<ContentFavorBean> getContent() {
        return content;
    }

    public void setContent(List<ContentFavorBean> content) {
        this.content = content;
    }

    /**
     * One entry of the list. Unset String and list fields stay null and unset int fields stay 0,
     * so a reader cannot tell a sent 0 from a missing value.
     */
    public static class ContentFavorBean {

        private String code;
        private String name;
        private String type;
        private int contentType;
        /**
         * Uses the same ImageFileBean element type as UserPlayBean, so images in both lists have
         * the same shape.
         */
        private List<ImageFileBean> imageItems;
        private int episodeNum;
        private int duration;
        private int timeLong;
        private int items;
        private int updateItems;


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

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
        }

        public List<ImageFileBean> getImageItems() {
            return imageItems;
        }

        public void setImageItems(List<ImageFileBean> imageItems) {
            this.imageItems = imageItems;
        }

        public int getTimeLong() {
            return timeLong;
        }

        public void setTimeLong(int timeLong) {
            this.timeLong = timeLong;
        }

        public int getEpisodeNum() {
            return episodeNum;
        }

        public void setEpisodeNum(int episodeNum) {
            this.episodeNum = episodeNum;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public int getItems() {
            return items;
        }

        public void setItems(int items) {
            this.items = items;
        }

        public int getUpdateItems() {
            return updateItems;
        }

        public void setUpdateItems(int updateItems) {
            this.updateItems = updateItems;
        }
    }
}
