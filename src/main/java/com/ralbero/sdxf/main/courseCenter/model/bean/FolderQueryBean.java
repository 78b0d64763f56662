/*
 * Models a paged folder response: items and totalPages are counts, pageIndex is the current page,
 * and folder lists the FolderListBean entries. The outer fields have getters only, so code outside
 * the class can fill them only through reflection. FolderListBean adds setters for code, name, use
 * and localIcon, so code can also build entries by hand, as CourseCenterPresenter does when it
 * appends its extra hot entry.
 */
package com.ralbero.sdxf.main.courseCenter.model.bean;

import java.util.List;

/**
 * 查询相关文件夹
 */
public class FolderQueryBean {

    /**
     * items : 2
     * totalPages : 2
     * pageIndex : 1
     * folder : [{"code":"M","siteCode":"O","visible":0,"sortIndex":0,"use":"O","name":"M","description":"O","withContent":"O","iconUrl":"O","parentFolderCode":"O","url":"O"}]
     */

    private int items;
    private int totalPages;
    private int pageIndex;
    private List<FolderListBean> folder;

    public int getItems() {
        return items;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Returns the field itself rather than a copy, so a caller that adds to the list, as
     * CourseCenterPresenter does, changes this bean's contents.
     */
    public List<FolderListBean> getFolder() {
        return folder;
    }

    /**
     * One folder entry, shown under a column title once the presenter has gathered all three
     * folder lists.
     */
    public static class FolderListBean {
        /**
         * code : M
         * siteCode : O
         * visible : 0                    否
         * sortIndex : 0                int类型
         * use : O                    否
         * name : M
         * description : O                否
         * withContent : O                栏目是否包含内容
         * iconUrl : O                    否
         * parentFolderCode : O    否
         * url : O
         */

        private String code;
        private String siteCode;
        private int visible;
        private int sortIndex;
        private int use;
        private String name;
        private String description;
        private String withContent;
        private String iconUrl;
        private String parentFolderCode;
        private String url;
        /**
         * localIcon is not among the sample response keys above and changes only through
         * setLocalIcon.
         */
        private int localIcon;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSiteCode() {
            return siteCode;
        }

        public int getVisible() {
            return visible;
        }

        public int getSortIndex() {
            return sortIndex;
        }

        public int getUse() {
            return use;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getWithContent() {
            return withContent;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public String getParentFolderCode() {
            return parentFolderCode;
        }

        public String getUrl() {
            return url;
        }

        public void setUse(int use) {
            this.use = use;
        }

        public int getLocalIcon() {
            return localIcon;
        }

        public void setLocalIcon(int localIcon) {
            this.localIcon = localIcon;
        }
    }
}
