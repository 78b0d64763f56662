/*
 * Same layout as FavorListBean: paging fields from UserIdPageBean plus a content list of
 * UserPlayBean entries, all stored and returned as set, with no checks.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean;

import java.util.List;

public class UserPlayListBean extends UserIdPageBean {

    /**
     * Null until setContent runs, so callers that iterate it must handle that case.
     */
    private List<UserPlayBean> content;

    public List<UserPlayBean> getContent() {
        return content;
    }

    public void setContent(List<UserPlayBean> content) {
        this.content = content;
    }

    /**
     * Holds the same code, name, type, contentType, imageItems, timeLong and episodeNum as
     * ContentFavorBean. It has duation in place of duration and no items or updateItems, and the
     * two entry types share no common type here.
     */
    public static class UserPlayBean {

        private String code;
        private String name;
        private String type;
        private int contentType;
        /**
         * Stays null when never set, which is not the same as an empty list.
         */
        private List<ImageFileBean> imageItems;
        private int duation;
        private int timeLong;
        private int episodeNum;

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

        public int getDuation() {
            return duation;
        }

        public void setDuation(int duation) {
            this.duation = duation;
        }

        public List<ImageFileBean> getImageItems() {
            return imageItems;
        }

        public void setImageItems(List<ImageFileBean> imageItems) {
            this.imageItems = imageItems;
        }

        public int getContentType() {
            return contentType;
        }

        public void setContentType(int contentType) {
            this.contentType = contentType;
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
    }



}
