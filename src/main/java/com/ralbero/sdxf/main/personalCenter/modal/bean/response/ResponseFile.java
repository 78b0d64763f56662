/*
 * Holds the result of a file upload as a FileUploadBean, which the getter returns exactly as the
 * setter last stored it.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean.response;

import com.ralbero.sdxf.main.personalCenter.modal.bean.FileUploadBean;

/**
 * class wrapper for file upload response
 *
 */
public class ResponseFile {
    private FileUploadBean result;

    public FileUploadBean getResult() {
        return result;
    }

    public void setResult(FileUploadBean result) {
        this.result = result;
    }
}
