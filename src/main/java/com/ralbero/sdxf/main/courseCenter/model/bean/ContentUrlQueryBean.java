/*
 * Models a play-address response in three nested levels. The outer object holds one PlayUrlsBean,
 * that holds a list of PlayUrlBean entries, and each entry has subCode, format, txtValue and url
 * strings. A caller reaches an address through getPlayUrls().getPlayUrl() and then picks an entry.
 * Any level that was never set is null, so each step needs a null check.
 */
package com.ralbero.sdxf.main.courseCenter.model.bean;

import java.util.List;

/**
 * 取内容的播放地址
 */
public class ContentUrlQueryBean {

    private PlayUrlsBean playUrls;

    public PlayUrlsBean getPlayUrls() {
        return playUrls;
    }

    public void setPlayUrls(PlayUrlsBean playUrls) {
        this.playUrls = playUrls;
    }

    public static class PlayUrlsBean {
        private List<PlayUrlBean> playUrl;

        public List<PlayUrlBean> getPlayUrl() {
            return playUrl;
        }

        public void setPlayUrl(List<PlayUrlBean> playUrl) {
            this.playUrl = playUrl;
        }

        /**
         * Each entry ties one url to its own subCode and format, so a single response can list
         * several addresses side by side.
         */
        public static class PlayUrlBean {
            /**
             * subCode : M
             * format : M
             * txtValue : M
             * url : 23xcc
             */

            private String subCode;
            private String format;
            private String txtValue;
            private String url;

            public String getSubCode() {
                return subCode;
            }

            public void setSubCode(String subCode) {
                this.subCode = subCode;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String format) {
                this.format = format;
            }

            public String getTxtValue() {
                return txtValue;
            }

            public void setTxtValue(String txtValue) {
                this.txtValue = txtValue;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
