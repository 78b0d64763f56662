// Stand-in for com.erongdu.wireless (network: topic query request): written from this app's callers, not the real library.
package com.erongdu.wireless.network.entity.Request;

/**
 * Topic query: the folder query fields plus "folderCode", "topicsCode", "topicsName".
 */
public class RequestTopic extends RequestFolder {
    private String folderCode;
    private String topicsCode;
    private String topicsName;

    public String getFolderCode() {
        return folderCode;
    }

    public void setFolderCode(String folderCode) {
        this.folderCode = folderCode;
    }

    public String getTopicsCode() {
        return topicsCode;
    }

    public void setTopicsCode(String topicsCode) {
        this.topicsCode = topicsCode;
    }

    public String getTopicsName() {
        return topicsName;
    }

    public void setTopicsName(String topicsName) {
        this.topicsName = topicsName;
    }
}
